/*
 * Copies and deletes files and directories by path. Each public call first asks the
 * MasterFileCopier singleton for an injected FileCopier and hands the whole operation to it when
 * one is set; otherwise it falls back to the local FileUtil operations. The check is repeated on
 * every call, so a copier set later also applies to instances that already exist. Failures in the
 * local path surface as ConfigException.
 */
package com.welrizo.config.io.copier;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;

import java.io.IOException;
import java.util.logging.Logger;

public class DefaultFileCopier implements FileCopier{

    private static Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Copies a file to destination using the master copier, if one is set.
     */
    public void copyFile(String src, String dest) throws ConfigException {
        FileCopier injectedFileCopier = MasterFileCopier.getInstance().getFileCopier();
        // The injected copier replaces the default path entirely, so the chmod step in the local
        // copy is not applied on this branch.
        if(injectedFileCopier != null){
            logger.fine("Using MasterFileCopier");
            injectedFileCopier.copyFile(src, dest);
        }else{
            defaultFileCopy(src, dest);
        }
    }

    /**
     * Default file copy.
     */
    private void defaultFileCopy(String src,  String dest) throws ConfigException{
        try {
            FileUtil.copyFile2(src, dest);
            // Permissions are set only after a successful copy, and an IOException from chmod is
            // wrapped the same way as a copy failure.
            FileUtil.chmod(dest, 775);
        } catch (IOException e) {
            throw new ConfigException(e);
        }
    }

    /**
     * Copies the directory to destination using the master copier, if one is set.
     */
    public void copyDirectory(String src, String dest) throws ConfigException{
        FileCopier injectedFileCopier = MasterFileCopier.getInstance().getFileCopier();
        if(injectedFileCopier != null){
            logger.fine("Using MasterFileCopier");
            injectedFileCopier.copyDirectory(src, dest);
        }else{
            defaultDirectoryCopy(src, dest);
        }
    }

    /**
     * Default copy directory.
     */
    private void defaultDirectoryCopy(String src, String dest) throws ConfigException{
        try {
            FileUtil.copyDirectory(src, dest);
            // The directory branch applies the same mode to the destination only after the whole
            // directory has been copied.
            FileUtil.chmodDirectory(dest, 775);
        } catch (IOException e) {
            throw new ConfigException(e);
        }
    }

    public void deleteFile(String src) throws ConfigException{
        FileCopier injectedFileCopier = MasterFileCopier.getInstance().getFileCopier();
        if(injectedFileCopier != null){
            logger.fine("Using MasterFileCopier");
            injectedFileCopier.deleteFile(src);
        }else{
            defaultFileDelete(src);
        }
    }

    /**
     * Default file delete.
     */
    private void defaultFileDelete(String src) throws ConfigException{
        try {
            // Catches Exception rather than IOException, so any failure while deleting, including
            // a runtime one, surfaces to the caller as ConfigException.
            FileUtil.deleteFile(src);
        } catch (Exception e) {
            throw new ConfigException(e);
        }
    }

    public void deleteDirectory(String src) throws ConfigException{
        FileCopier injectedFileCopier = MasterFileCopier.getInstance().getFileCopier();
        if(injectedFileCopier != null){
            logger.fine("Using MasterFileCopier");
            injectedFileCopier.deleteDirectory(src);
        }else{
            defaultDirectoryDelete(src);
        }
    }

    /**
     * Default directory delete.
     */
    private void defaultDirectoryDelete(String src) throws ConfigException{
        try {
            FileUtil.deleteDirectory(src);
        } catch (Exception e) {
            throw new ConfigException(e);
        }
    }
}
