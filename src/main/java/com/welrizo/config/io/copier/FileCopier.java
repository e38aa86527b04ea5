/*
 * Contract for copying and deleting files and directories by path, with every failure reported as
 * ConfigException.
 */
package com.welrizo.config.io.copier;

import com.welrizo.config.exception.ConfigException;

public interface FileCopier {
    public void copyFile(String src, String dest) throws ConfigException;
    public void copyDirectory(String src, String dest) throws ConfigException;
    public void deleteFile(String src) throws ConfigException;
    public void deleteDirectory(String src) throws ConfigException;
}
