/*
 * Detects an installed plug-in component named eDirectoryAgent and, when it is found, sets
 * eda.have51, eda.51installpath and a static exists flag. checkExistance chooses the validator by
 * OS. On Unix, unixValidateDatas reads the section from /etc/WelrizoPlugin; on Windows,
 * win32ValidateDatas reads a registry key built from the same section name. Each validator stores
 * the path in the shared static installpath. The path is not checked on disk, and nothing is
 * removed when detection fails.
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

public class eDirectory51 {

    /**
     * Both branches publish the same two properties; installpath is read only after the validator
     * returned true, so it holds the value just read.
     */
    public static void checkExistance() {

        if (OsProperties.isUnix()) {

            if (unixValidateDatas("eDirectoryAgent")) {

                Logger.global.log(Level.FINE, "Have eDirectory 51 Component");

                eDirectory51.exists = true;
                GenericPropertyCollector.setBoolean("eda.have51", true);
                GenericPropertyCollector.setString("eda.51installpath", installpath);
            }

        } else {

            if (win32ValidateDatas("eDirectoryAgent")) {
                Logger.global.log(Level.FINE, "Have eDirectory 51 Component");
                GenericPropertyCollector.setBoolean("eda.have51", true);
                GenericPropertyCollector.setString("eda.51installpath", installpath);
                eDirectory51.exists = true;
            }
        }

    }// checkExistance

    public static boolean exists() {
        return exists;
    }

    /**
     * The key path is the fixed SOFTWARE prefix followed by sectionName, so the call from
     * checkExistance looks under the eDirectoryAgent subkey; any ServiceException is logged and
     * turned into false.
     */
    private static boolean win32ValidateDatas(String sectionName) {

        String installPath = "InstallPath";

        try {
            Registry regserv = RegistryFactory.getRegistry();

            if (!regserv.keyExists(4, "SOFTWARE\\Websense\\" + sectionName)) {
                Logger.global.log(Level.FINE, sectionName + " registry key not found");
                return false;
            }
            if (!regserv.valueExists(4, "SOFTWARE\\Websense\\" + sectionName, "InstallPath")) {
                Logger.global.log(Level.WARNING, "Install Path value does not exist");
                return false;
            }

            // Assigns the static field installpath; the local installPath declared above is a
            // different variable.
            installpath = regserv.getStringValue(4, "SOFTWARE\\Websense\\" + sectionName, "InstallPath",
                    false);

            if (installpath.equalsIgnoreCase("")) {
                Logger.global.log(Level.WARNING, "Install Path value is empty");
                return false;
            }
            return true;
        } catch (ServiceException e) {
            Logger.global.log(Level.SEVERE, "Problem with win32 registry service", e);
            return false;
        }
    }

    private static boolean unixValidateDatas(String sectionName) {

        String installPath = "InstallPath";

        // On Unix, plug-in components are listed as sections of /etc/WelrizoPlugin rather than
        // /etc/Welrizo.
        File fp = new File("/etc/WelrizoPlugin");
        // A missing file means no plug-ins are listed, so the check ends quietly at FINE level.
        if (!fp.exists()) {
            Logger.global.log(Level.FINE, "/etc/WelrizoPlugin does not exists");
            return false;
        }

        IniFile iniFile = null;
        try {
            iniFile = new IniFile("/etc/WelrizoPlugin", false, false);
        } catch (IOException e) {
            Logger.global.log(Level.SEVERE, "Problem with iniFile object", e);
            return false;
        }

        String subjects[] = iniFile.getSubjects();
        if (subjects.length == 0) {
            Logger.global.log(Level.WARNING, "no subjects....");
            return false;
        }

        boolean exist = false;

        // Section names are matched ignoring case, but getValue below is called with sectionName
        // exactly as given.
        for (int i = 0; i < subjects.length; i++) {
            if (subjects[i].equalsIgnoreCase(sectionName)) {
                exist = true;
            }
        }

        if (!exist) {
            Logger.global.log(Level.FINE, sectionName + " subject does not exist");
            return false;
        }

        installpath = iniFile.getValue(sectionName, "InstallPath");
        if (installpath.equalsIgnoreCase("")) {
            Logger.global.log(Level.WARNING, "Install Path does not exist");
            return false;
        }
        return true;
    }

    /**
     * Only ever set to true here, so once a component is detected the flag stays true for the life
     * of the class.
     */
    private static boolean exists = false;
    /**
     * Keeps the last value read by either validator, even one that was rejected as empty.
     */
    private static String installpath = "";
}
