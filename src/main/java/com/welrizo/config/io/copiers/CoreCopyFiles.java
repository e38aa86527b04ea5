/*
 * Copies Core files from basePath to targetPath by handing fileCopier and the core properties
 * resource to Copier. AbstractCopier.copy sets both paths before this runs.
 */
package com.welrizo.config.io.copiers;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.io.util.Copier;

public class CoreCopyFiles extends AbstractCopier {

    final String PROPERTIES_FILE = "xerox/core.properties";

    @Override
    public void copy() throws ConfigException {
        copyProcess(basePath, targetPath);
    }

    private void copyProcess(String baseDir, String targetPath) throws ConfigException {
        Copier copier = new Copier(fileCopier, PROPERTIES_FILE);
        copier.copy(baseDir, targetPath);
    }
}
