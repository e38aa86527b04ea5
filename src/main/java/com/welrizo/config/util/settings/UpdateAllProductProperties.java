package com.welrizo.config.util.settings;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Removes product sections that are no longer used from the ini file (Unix)
 * or the registry (Windows).
 *
 */
public class UpdateAllProductProperties {

    public UpdateAllProductProperties() {
    }

    public void run() {
        cleanUpSections();

    }

    // no sections are currently scheduled for removal
    private void cleanUpSections() {
    }

    private void cleanUpUnix(String sectionName) {
        File iniFile = new File("/etc/Welrizo");
        try {
            // The section is removed and saved at once; a read or write failure is logged at FINE
            // level only.
            IniFile ini = new IniFile(iniFile.getCanonicalPath(), false, false);
            Logger.global.log(Level.FINE, "delete::" + sectionName);
            ini.deleteSubject(sectionName);
            ini.saveFile();
        } catch (IOException e) {
            Logger.global.log(Level.FINE, "Failed to delete ini section. Reason::" + e.getMessage());
        }
    }

    private void cleanUpWindows(String sectionName) {
        Registry registry = null;
        try {
            registry = RegistryFactory.getRegistry();
            String keyName = "SOFTWARE\\Websense\\" + sectionName;
            // Hive 4 is the same value getTargetDirWindows passes when reading Software\Websense.
            int hive = 4;
            boolean returnError = false;
            registry.deleteKey(hive, keyName, returnError);
        } catch (ServiceException e) {
            Logger.global.log(Level.FINE, "Failed to delete key. Reason::" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Returns the date as year, abbreviated month name and day, e.g. 2005Jun07
     */
    private String GetDate() {
        // This relies on the fixed layout of Date.toString(), "EEE MMM dd HH:mm:ss zzz yyyy"; a
        // time zone abbreviation of a length other than three shifts the substring offsets.
        long curTime = System.currentTimeMillis();
        Date curDate = new Date(curTime);
        String longString = curDate.toString();
        return longString.substring(24, 28) + longString.substring(4, 7) + longString.substring(8, 10);
    }

    /**
     * returns installer version of the component.
     *
     * @return installer version in mmdd format, or "" if it was never set.
     */
    public String getinstallerVersion() {
        return installerVersion;
    }

    /**
     * @param v installer version in mmdd format. Must be
     * initilized prior to invocation of the run method.
     */
    public void setinstallerVersion(String v) {
        this.installerVersion = v;
    }

    public void setUninstall(boolean flag) {
        this.uninstall = flag;
    }

    public boolean isUninstall() {
        return uninstall;
    }
    private String installerVersion = "";
    private boolean uninstall = false;
}
