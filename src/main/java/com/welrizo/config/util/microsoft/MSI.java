package com.welrizo.config.util.microsoft;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.util.logging.Level;

/**
 * Describes Microsoft Installer installation options. Exposes the commands
 * that we want to utilize with the executable "msiexec.exe",
 * like the standard "NO_UI".
 */
public class MSI {

    public static final String MSI_EXEC = "msiexec.exe";
    public static final String NO_UI = "/qn";
    public static final String VERBOSE_LOG = "/L*v";

    /**
     * Grabs the path where msi installer (aka "msiexec.exe") is
     * located. If not found it returns an empty
     * String
     * @return String
     */
    public static String getExec() {
        // Callers get an empty string, never null, when the registry lookup fails or the file is
        // missing, so test with isEmpty rather than against null.
        String msi = "";
        try {
            // first grab the SystemFolder setting from registry
            String lib = RegistryFactory.getRegistry().getSystem32Home();
            // then concatenate the file name, we should be able to execute the
            // .msi process
            msi = lib + File.separator + MSI.MSI_EXEC;
        } catch (ServiceException se) {
            LoggingUtil.getGlobalLogger().log(Level.WARNING,
                    "Cannot retrieve location of system32 folder");
            return "";
        }

        // verify if the file exists
        if (!(new File(msi)).exists()) {
            LoggingUtil.getGlobalLogger().log(Level.WARNING, "msiexec.exe NOT found in system32 library");
            msi = "";
        }

        return msi;
    }

}
