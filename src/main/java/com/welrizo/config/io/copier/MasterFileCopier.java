/*
 * Holds a single FileCopier, created lazily on the first getInstance call, which DefaultFileCopier
 * consults before every operation. Until setFileCopier is called, getFileCopier returns null and
 * the local defaults apply.
 */
package com.welrizo.config.io.copier;

import com.welrizo.config.util.io.LoggingUtil;

import java.util.logging.Logger;

/**
 * A class used for easy access to the installation {@link FileCopier}.
 */
public class MasterFileCopier {

    private FileCopier fileCopier;
    private static Logger logger = LoggingUtil.getGlobalLogger();
    private static MasterFileCopier masterFileCopier;

    private MasterFileCopier(){

    }

    public static MasterFileCopier getInstance(){
        if(masterFileCopier == null){
            masterFileCopier = new MasterFileCopier();
        }
        return masterFileCopier;
    }

    public void setFileCopier(FileCopier fileCopier) {
        this.fileCopier = fileCopier;
        logger.fine("Using copier:: + " + fileCopier.getClass().getName());
    }

    public FileCopier getFileCopier() {
        return fileCopier;
    }
}
