/*
 * Resolves Windows folder paths and the product install path by reading fixed registry values
 * through the Registry given to the constructor. It also deletes named shortcut files or folders
 * under the start menu or common desktop folder. The hive numbers 3 and 4 are the codes WRegistry
 * maps to current user and local machine. Path lookups let the registry's ServiceException
 * propagate, while both delete methods catch and log every Exception instead of throwing.
 */
package com.welrizo.config.util.win32;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

public class RegistryUtils {
    private Registry registry;
    Logger logger = LoggingUtil.getGlobalLogger();

    public RegistryUtils(Registry registry) {
        this.registry = registry;
    }

    public String getStartMenuPath()
            throws ServiceException
    {
        String regKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
        String valueName = "Common Programs";
        int hive = 4;
        // Windows 98 and ME read the per-user Programs value, so both the value name and the hive
        // change. Every other OS name reads Common Programs from hive 4.
        if ((OsProperties.getShortOsName().equalsIgnoreCase("ME")) || (OsProperties.getShortOsName().equalsIgnoreCase("98")))
        {
            valueName = "Programs";
            hive = 3;
            this.logger.log(Level.FINE, "In 98 or ME, change hive to CURRENT_USER");
        }
        this.logger.log(Level.FINE, "hive: " + hive);
        this.logger.log(Level.FINE, "key: SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders");
        this.logger.log(Level.FINE, "value: " + valueName);
        // With WRegistry behind this object, a missing value raises ServiceException rather than
        // returning null.
        String path = this.registry.getStringValue(hive, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders", valueName, false);
        this.logger.log(Level.FINE, "path: " + path);
        return path;
    }

    public String getInstallPath()
            throws ServiceException
    {
        String key = "SOFTWARE\\Welrizo";
        // Reads InstallPath under the product key in hive 4. Any lookup failure propagates as
        // ServiceException.
        String installHome = this.registry.getStringValue(4, key, "InstallPath", true);
        return installHome;
    }

    public void deleteDesktopShortCut(String[] shortcutList)
    {
        try
        {
            // The desktop folder is looked up once. If that lookup throws, the handlers below log
            // it and nothing is deleted.
            String path = getCommonDesktopPath();
            for (int i = 0; i < shortcutList.length; i++)
            {
                String shortcutPath = shortcutList[i];
                // Each entry is relative to the desktop folder; for example, folder
                // C:\Users\Public\Desktop and entry App.lnk give C:\Users\Public\Desktop\App.lnk.
                // Entries that do not exist are skipped silently.
                File dir = new File(path + File.separator + shortcutPath);
                if (!(dir.exists())) {
                    continue;
                }
                this.logger.log(Level.FINE, "Deleting shortcut:" + dir.getAbsolutePath());
                // Folders are removed recursively through FileUtil.deleteDir and files through
                // File.delete. An exception on any entry ends the loop, so later entries stay in
                // place.
                if (dir.isDirectory())
                    FileUtil.deleteDir(dir);
                else
                    dir.delete();
            }
        }
        catch (IOException e2) {
            this.logger.log(Level.SEVERE, "Problem with FileUtil Service", e2);
        }
        catch (Exception e) {
            // Catches the ServiceException from the path lookup and runtime failures such as a
            // null shortcut list, so the method only logs.
            this.logger.log(Level.SEVERE, "Problem with win32 Registries", e);
        }
    }

    public String getCommonDesktopPath()
            throws ServiceException
    {
        String regKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
        String valueName = "Common Desktop";
        int hive = 4;
        this.logger.log(Level.FINE, "hive: " + hive);
        this.logger.log(Level.FINE, "key: SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders");
        this.logger.log(Level.FINE, "value: " + valueName);
        // Unlike getStartMenuPath, this always reads Common Desktop from hive 4, whatever the OS.
        String path = this.registry.getStringValue(hive, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders", valueName, false);
        this.logger.log(Level.FINE, "path: " + path);
        return path;
    }

    public String getWindowsHome()
            throws ServiceException
    {
        String key = "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion";
        String windowsHome = null;
        try {
            // SystemRoot is read from local machine. The windir environment variable is consulted
            // only after this read throws.
            windowsHome = this.registry.getStringValue(4, key, "SystemRoot", true);
        }
        catch (ServiceException e)
        {
            windowsHome = System.getenv("windir");
            // The warning is logged only when windir is also null or empty.
            if (StringUtils.isEmpty(windowsHome)) {
                windowsHome = "unset";
                LoggingUtil.getGlobalLogger().log(Level.WARNING, "Windows home could not be retrieved from the registry or the env variable", e);
            }
            throw e;
        }

        return windowsHome;
    }

    public String getUserPrograms()
            throws ServiceException
    {
        String shellFolders = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
        String commonPrograms = "";
        // Hive 3 is current user. If the Shell Folders key is absent, the empty string is returned
        // instead of an error.
        if (this.registry.keyExists(3, shellFolders)) {
            commonPrograms = this.registry.getStringValue(3, shellFolders, "Programs", false);
            this.logger.log(Level.FINE, "Common Programs " + commonPrograms);
        }
        return commonPrograms;
    }

    public String getSystem32Home()
            throws ServiceException
    {
        String windowsHome = getWindowsHome();
        // Appends system32 to the Windows folder, so C:\Windows becomes C:\Windows\system32. A
        // ServiceException from getWindowsHome passes straight through.
        String sys32Path = windowsHome + File.separator + "system32";

        return sys32Path;
    }

    public String getProgramFilesDir()
            throws ServiceException
    {
        String programFilesDir = "";

        String shellFolders = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion";
        // The empty string comes back only when the CurrentVersion key is missing. A missing
        // ProgramFilesDir value under an existing key is left to getStringValue, which in
        // WRegistry throws.
        if (this.registry.keyExists(4, shellFolders)) {
            programFilesDir = this.registry.getStringValue(4, shellFolders, "ProgramFilesDir", false);
            this.logger.log(Level.FINE, "Program Files " + programFilesDir);
        }
        return programFilesDir;
    }
    public String getCommonFilesDir()
            throws ServiceException
    {
        String shellFolders = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion";
        String commonFilesDir = "";
        if (this.registry.keyExists(4, shellFolders)) {
            commonFilesDir = this.registry.getStringValue(4, shellFolders, "CommonFilesDir", false);
            this.logger.log(Level.FINE, "Common Programs " + commonFilesDir);
        }
        return commonFilesDir;
    }

    public String getCommonPrograms()
            throws ServiceException
    {
        String shellFolders = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
        String commonPrograms = "";
        // Reads Common Programs from local machine. It is the counterpart of getUserPrograms,
        // which reads Programs from hive 3.
        if (this.registry.keyExists(4, shellFolders)) {
            commonPrograms = this.registry.getStringValue(4, shellFolders, "Common Programs", false);
            this.logger.log(Level.FINE, "Common Programs " + commonPrograms);
        }
        return commonPrograms;
    }

    public void deleteShortCut(String[] shortcutList)
    {
        try
        {
            // Entries are resolved against the start menu path, which on 98 and ME comes from the
            // current user hive.
            String path = getStartMenuPath();
            for (int i = 0; i < shortcutList.length; i++)
            {
                String shortcutPath = shortcutList[i];
                File dir = new File(path + File.separator + shortcutPath);
                // Each candidate is logged before the existence check, so skipped entries also
                // appear in the FINE log.
                this.logger.log(Level.FINE, "Shortcut: \"" + dir + "\"");
                if (!(dir.exists())) {
                    continue;
                }
                this.logger.log(Level.FINE, "Deleting shortcut: \"" + dir.getAbsolutePath() + "\"");
                if (dir.isDirectory())
                    FileUtil.deleteDir(dir);
                else
                    dir.delete();
            }
        }
        catch (IOException e2)
        {
            this.logger.log(Level.SEVERE, "Problem with FileUtil Service", e2);
        }
        catch (Exception e)
        {
            this.logger.log(Level.SEVERE, "Problem with win32 Registries", e);
        }
    }
}
