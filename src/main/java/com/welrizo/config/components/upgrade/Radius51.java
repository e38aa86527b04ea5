/*
 * Detects an existing RADIUS agent install by looking for a RADIUSAgent section. On Unix it looks
 * in the /etc/WelrizoPlugin INI file; on other systems it looks under SOFTWARE\Welrizo\RADIUSAgent
 * in the registry. checkExistance must run before exists() gives a meaningful answer. On success
 * it sets the static exists flag and publishes ra.have51 and the found path to
 * GenericPropertyCollector. The two validators pass the path back through the static installpath
 * field rather than through their return value.
 */
package com.welrizo.config.components.upgrade;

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

public class Radius51 {
    /**
     * Only this method sets exists, and it only ever sets it to true; a failed check leaves the
     * field as it was.
     */
    public static void checkExistance() {
        if (OsProperties.isUnix()) {
            if (unixValidateDatas("RADIUSAgent")) {
                Logger.global.log(Level.FINE, "Have Radius 51 Component");
                exists = true;
                GenericPropertyCollector.setBoolean("ra.have51", true);
                // installpath is read after the validator has written it, and it reaches the
                // property only when validation succeeded.
                GenericPropertyCollector.setString("ra.51installpath", installpath);
            }
        } else {
            if (win32ValidateDatas("RADIUSAgent")) {
                Logger.global.log(Level.FINE, "Have Radius 51 Component");
                GenericPropertyCollector.setBoolean("ra.have51", true);
                GenericPropertyCollector.setString("ra.51installpath", installpath);
                exists = true;
            }
        }
    }

    public static boolean exists() {
        return exists;
    }

    /* --------------------------------------------------------------------------------------*/
    /* WIN32 */
    /* --------------------------------------------------------------------------------------*/
    private static boolean win32ValidateDatas(final String sectionName) {
        final String installPath = "InstallPath";
        
        try {
            // The check has three steps, and each failure logs and returns false: the key must
            // exist, the InstallPath value must exist, and that value must be non-empty.
            final Registry regserv = RegistryFactory.getRegistry();
            // hive 4 is HKEY_LOCAL_MACHINE
            if (!regserv.keyExists(4,
                    "SOFTWARE\\Welrizo" + "\\" + sectionName)) {
                Logger.global.log(Level.FINE, sectionName + " registry key not found");
                return false;
            }
            if (!regserv.valueExists(4,
                    "SOFTWARE\\Welrizo" + "\\" + sectionName, installPath)) {
                Logger.global.log(Level.WARNING, "Install Path value does not exist");
                return false;
            }
            // The static field is written before the emptiness test, so an empty registry value
            // still overwrites installpath even though the method returns false.
            installpath = regserv.getStringValue(4,
                    "SOFTWARE\\Welrizo" + "\\" + sectionName, installPath, false);
            if (!installpath.equalsIgnoreCase("")) {
                return true;
            } else {
                Logger.global.log(Level.WARNING, "Install Path value is empty");
                return false;
            }
        } catch (ServiceException e) {
            // A registry service error is treated the same as no install found.
            Logger.global.log(Level.SEVERE, "Problem with win32 registry service", e);
            return false;
        }
    }

    /* --------------------------------------------------------------------------------------*/
    /* UNIX */
    /* --------------------------------------------------------------------------------------*/
    private static boolean unixValidateDatas(final String sectionName) {
        final String installPath = "InstallPath";

        File pluginFile = new File("/etc/WelrizoPlugin");
        // A missing plugin file means no install, logged only at FINE level.
        if (!pluginFile.exists()) {
            Logger.global.log(Level.FINE, "/etc/WelrizoPlugin does not exists");
            return false;
        }
        
        IniFile iniFile = null;
        try {
            iniFile = new IniFile("/etc/WelrizoPlugin", false, false);
        } catch (IOException e) {
            Logger.global.log(Level.SEVERE, "Problem with iniFile object", e);
            // If the INI file cannot be read, the check reports no install.
            return false;
        }

        final String[] subjects = iniFile.getSubjects();
        if (subjects.length == 0) {
            Logger.global.log(Level.WARNING, "no subjects....");
            return false;
        }

        // search for subject
        boolean exist = false;
        // Section names are compared ignoring case, so a section named "radiusagent" also counts.
        for (int i = 0; i < subjects.length; i++) {
            if (subjects[i].equalsIgnoreCase(sectionName))
                exist = true;
        }
        if (!exist) {
            Logger.global.log(Level.FINE, sectionName + " subject does not exist");
            return false;
        }

        // The value lookup uses sectionName exactly as passed; the result is stored in the shared
        // field before being tested.
        installpath = iniFile.getValue(sectionName, installPath);
        if (installpath.equalsIgnoreCase("")) {
            Logger.global.log(Level.WARNING, "Install Path does not exist");
            return false;
        }
        
        return true;
    }

    private static boolean exists = false;
    /**
     * installpath value
     */
    private static String installpath = "";

}
