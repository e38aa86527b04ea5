package com.welrizo.config.io.copiers;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.io.copier.DefaultFileCopier;
import com.welrizo.config.io.copier.FileCopier;

/**
 * Abstract class for copiers. All Copier classes must extend this one.
 * It keeps the copy(String) method as parent class's method, and forces child class
 * to implement the copy() method.
 */
public abstract class AbstractCopier {
    /**
     * Subclasses reach the injected copier through this field, so setFileCopier must be called
     * before copy to take effect.
     */
    protected FileCopier fileCopier = new DefaultFileCopier();
    protected String targetPath;
    protected String basePath;

    protected abstract void copy() throws ConfigException;

    /**
     * Copies the files to target, using the target as base path.
     * <p/>
     * This method is not to be overridden in the child classes.
     *
     * @param targetPath the directory to which files are to be copied.
     * @throws ConfigException
     */
    public void copy(final String targetPath) throws ConfigException {
        this.targetPath = targetPath;
        // With one argument, files are copied from and to the same directory.
        this.basePath = targetPath;
        copy();
    }

    /**
     * Copies the files to target.
     * <p/>
     * This method is not to be overridden in the child classes.
     *
     * @param basePath the directory from which files are to be copied.
     * @param targetPath the directory to which files are to be copied.
     * @throws ConfigException
     */
    public void copy(final String basePath, final String targetPath) throws ConfigException {
        this.targetPath = targetPath;
        this.basePath = basePath;
        // The fields are overwritten on each call, so one instance must not run two copies at
        // once.
        copy();
    }

    protected void setFileCopier(FileCopier fileCopier) {
        this.fileCopier = fileCopier;
    }

    protected FileCopier getFileCopier() {
        return fileCopier;
    }
}
