/*
 * Copies the initial database files through Copier, using the initdb properties resource. The copy
 * is skipped entirely when the install mode is upgrade, so an upgrade run copies nothing through
 * this copier.
 */
package com.welrizo.config.io.copiers;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;
import com.welrizo.config.io.util.Copier;

public class InitDBCopyFiles extends AbstractCopier {

    final String PROPERTIES_FILE = "xerox/initdb.properties";

    @Override
    public void copy() throws ConfigException {
        copyProcess(basePath, targetPath);
    }
    
    private void copyProcess(String baseDir, String targetPath) throws ConfigException {
        Copier copier = new Copier(fileCopier, PROPERTIES_FILE);
        if (InstallMode.getMode() != ModeEnum.IN_UPGRADE_MODE) {
            copier.copy(baseDir, targetPath);
        }
    }
}
