/*
 * Looks for an earlier 5.x install and, when its recorded install directory still exists,
 * publishes the detection through GenericPropertyCollector and a static flag; when the directory
 * is gone it deletes the stale markers instead. checkExistance picks a branch by OS. On Unix,
 * unixValidateDatas reads the path from the /etc/Welrizo ini file; on Windows, win32ValidateDatas
 * reads it from the registry. Each validator writes the shared static installPath, which
 * checkExistance then tests on disk. exists() only reports what an earlier checkExistance call
 * found, so it must be called after checkExistance.
 */
package com.welrizo.config.components.upgrade;

import com.welrizo.config.components.properties.EimMainProperties;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Detects an earlier Welrizo Enterprise 5.x install, records its install path in
 * GenericPropertyCollector, and removes leftover markers when the recorded path no longer exists
 * on disk.
 */
public class WSOldTrident {

    public WSOldTrident() {
    }

    /**
     * Either validator returning false leaves everything untouched; only a readable, non-empty
     * path leads to either recording the detection or cleaning up.
     */
    public static void checkExistance() {

        // The returned instance is discarded; only the call itself is made here.
        EimMainProperties.getInstance();

        if (OsProperties.isUnix()) {
            if (unixValidateDatas()) {
                File fp = new File(installPath);
                // Detection requires the directory to still exist; a path that only lingers in the
                // ini file is treated as a removed install.
                if (fp.exists()) {
                    Logger.global.log(Level.FINE, "Found Welrizo Enterprise 5.x");
                    GenericPropertyCollector.setBoolean("FOUND_SOFTWARE_WELRIZO", true);
                    GenericPropertyCollector.setString("main.installpath", installPath);
                    exists = true;
                } else {
                    Logger.global.log(Level.FINE, "Install path does not exists...");
                    Logger.global.log(Level.FINE, "Removing /etc/Welrizo");

                    // Deleting /etc/Welrizo removes the very file unixValidateDatas reads, so a
                    // later call stops at its file-existence check; the boolean results of delete
                    // are ignored.
                    fp = new File("/etc/Welrizo");
                    if (fp.exists()) {
                        fp.delete();
                    }

                    fp = new File("/etc/WelrizoSP");

                    if (fp.exists()) {
                        fp.delete();
                    }
                }
            }
        } else {
            if (win32ValidateDatas()) {
                // Same on-disk test as the Unix branch, with the path taken from the registry
                // value instead of the ini file.
                File fp = new File(installPath);
                if (fp.exists()) {
                    Logger.global.log(Level.FINE, "Found Welrizo Enterprise 5.x");
                    GenericPropertyCollector.setBoolean("FOUND_SOFTWARE_WELRIZO", true);
                    GenericPropertyCollector.setString("main.installpath", installPath);
                    // Both branches record detection in the exists flag.
                    exists = true;
                } else {
                    Logger.global.log(Level.FINE, "EIM Install path does not exists...");
                    Logger.global.log(Level.FINE, "Removing HKLM\\Software\\Welrizo");
                    String mainKey = "SOFTWARE\\Welrizo";
                    try {
                        Registry registry = RegistryFactory.getRegistry();

                        // Removing the key makes a later win32ValidateDatas return false at its
                        // first check; a ServiceException here is only logged, so checkExistance
                        // does not throw it.
                        if (registry.keyExists(4, mainKey)) {
                            registry.deleteKey(4, mainKey, false);
                        }
                    } catch (ServiceException e) {
                        Logger.global.log(Level.SEVERE, "Service exception occurred...", e);
                    }
                }
            }
        }
    }

    public static boolean exists() {
        return exists;
    }

    /**
     * Returns true only after storing a non-empty InstallPath value from the key into installPath;
     * a missing key, missing value or empty string gives false, and a registry ServiceException is
     * logged at SEVERE and also gives false.
     */
    private static boolean win32ValidateDatas() {
        String mainKey = "SOFTWARE\\Welrizo";
        String installPathKey = "InstallPath";

        try {
            Registry regserv = RegistryFactory.getRegistry();

            if (!regserv.keyExists(4, mainKey)) {
                Logger.global.log(Level.FINE, "Welrizo Enterprise Registry key not found");
                return false;
            }

            if (!regserv.valueExists(4, mainKey, installPathKey)) {
                Logger.global.log(Level.WARNING, "EIM InstallPath registry value not found");
                return false;
            }

            installPath = regserv.getStringValue(4, mainKey, installPathKey, false);
            if (installPath.equalsIgnoreCase("")) {
                Logger.global.log(Level.WARNING, "EIM InstallPath is empty");
                return false;
            }
            return true;
        } catch (ServiceException e) {
            Logger.global.log(Level.SEVERE, "Problem with win32 registry service", e);
        }

        return false;
    }

    /**
     * Reads the InstallPath from the "Welrizo" section of the /etc/Welrizo ini file; returns
     * false on a missing file, an unreadable file, a missing section or an empty value.
     */
    private static boolean unixValidateDatas() {

        String iniFileName = "/etc/Welrizo";
        String subkey = "Welrizo";
        String installPathKey = "InstallPath";

        File fp = new File("/etc/Welrizo");
        if (!fp.exists()) {
            Logger.global.log(Level.FINE, "iniFile does not exists");
            return false;
        }

        IniFile iniFile = null;
        try {
            iniFile = new IniFile("/etc/Welrizo", false, false);
        } catch (IOException e) {
            Logger.global.log(Level.SEVERE, "Problem with iniFile object", e);
            return false;
        }

        // Subjects are the section names of the ini file, so a file with none cannot hold the
        // InstallPath value.
        String subjects[] = iniFile.getSubjects();
        if (subjects.length == 0) {
            Logger.global.log(Level.WARNING, "no subjects....");
            return false;
        }

        boolean exist = false;

        // The section name match ignores case, so "welrizo" counts as the section.
        for (int i = 0; i < subjects.length; i++) {
            if (subjects[i].equalsIgnoreCase("Welrizo")) {
                exist = true;
            }
        }

        if (!exist) {
            Logger.global.log(Level.WARNING, "no subjects....");
            return false;
        }

        installPath = iniFile.getValue("Welrizo", "InstallPath");
        if (installPath.equalsIgnoreCase("")) {
            Logger.global.log(Level.WARNING, "install path value is empty");
            return false;
        }

        return true;
    }

    /**
     * Set to true on detection and never reset to false by this class.
     */
    private static boolean exists = false;
    /**
     * Written by the validators and read by checkExistance; a validator that fails before reading
     * a value leaves the previous value in place.
     */
    private static String installPath = "@empty";

}
