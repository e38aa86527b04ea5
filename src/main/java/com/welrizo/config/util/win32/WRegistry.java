/*
 * Implements Registry on Windows through the JNIWrapper registry classes. Most calls turn the int
 * hive into a root RegistryKey with mapHive, open the requested subkey with createSubKey, work on
 * its values map and close the key through closeKeyQuietly. The existence helpers swallow errors
 * and answer false, while getStringValue turns a missing value into ServiceException. The folder
 * lookups and shortcut deletion follow the same logic as RegistryUtils but call this class's own
 * methods. The constructor initialises JNIWrapper, and getInstance keeps one shared instance.
 */
package com.welrizo.config.util.win32;

import com.jniwrapper.win32.registry.RegistryKey;
import com.jniwrapper.win32.registry.RegistryKeyType;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.JNIWrapperUtil;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

public class WRegistry implements Registry {
    /**
     * Hive codes accepted by every method. mapHive turns them into the matching JNIWrapper root
     * keys, and RegistryUtils passes the raw numbers 3 and 4.
     */
    public static final int HKEY_CLASSES_ROOT = 1;

    public static final int HKEY_CURRENT_CONFIG = 2;

    public static final int HKEY_CURRENT_USER = 3;

    public static final int HKEY_LOCAL_MACHINE = 4;

    Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Instance handed out by getInstance, created on first request.
     */
    private static Registry regserv;

    /**
     * Unknown codes fall back to local machine, so hive 0 or 7 reads and writes under
     * LOCAL_MACHINE exactly like hive 4.
     */
    private RegistryKey mapHive(int hive)
    {
        RegistryKey regKey;
        switch (hive)
        {
            case HKEY_CLASSES_ROOT:
                regKey = RegistryKey.CLASSES_ROOT;
                break;
            case HKEY_CURRENT_CONFIG:
                regKey = RegistryKey.CURRENT_CONFIG;
                break;
            case HKEY_CURRENT_USER:
                regKey = RegistryKey.CURRENT_USER;
                break;
            case HKEY_LOCAL_MACHINE:
                regKey = RegistryKey.LOCAL_MACHINE;
                break;
            default:
                regKey = RegistryKey.LOCAL_MACHINE;
        }

        return regKey;
    }

    public boolean keyExists(int hive, String parentKey, String key)
    {
        // Joins the parts with one backslash; for example, parent SOFTWARE\Welrizo and key Data
        // check SOFTWARE\Welrizo\Data.
        return keyExists(hive, parentKey + "\\" + key);
    }

    public boolean keyExists(int hive, String key)
    {
        RegistryKey regKey = null;
        boolean b = false;
        try {
            regKey = mapHive(hive);
            // exists is asked of the root key with the full relative path. Any Throwable,
            // including native errors, is logged as a warning and reported as false, so callers
            // cannot tell a missing key from a failed check.
            b = regKey.exists(key);
        } catch (Throwable e) {
            this.logger.log(Level.WARNING, "Failed to check key.", e);
            b = false; return b;
        }
        finally {
            // Runs both on the normal path and after the early return in the catch block.
            closeKeyQuietly(regKey);
        }

        return b;
    }

    public boolean valueExists(int hive, String key, String valueName)
    {
        RegistryKey registryKey = null;
        boolean containsKey = false;
        try {
            // Values are listed only when the key exists, so an absent key yields false without
            // opening anything.
            if (keyExists(hive, key)) {
                registryKey = mapHive(hive);
                registryKey = registryKey.createSubKey(key, true);
                containsKey = registryKey.values().containsKey(valueName);
            }
        } catch (Exception e) {
            // Any Exception while opening the key or reading its values also yields false. The
            // finally block still closes whatever key was opened.
            containsKey = false; return containsKey;
        }
        finally {
            closeKeyQuietly(registryKey);
        }
        return containsKey;
    }

    public boolean valueExists(int hive, String key)
    {
        // Splits at the last backslash into key and value name, so SOFTWARE\Welrizo\InstallPath
        // becomes key SOFTWARE\Welrizo and value InstallPath. A string without a backslash makes
        // substring(0, -1) throw StringIndexOutOfBoundsException.
        int keyLength = key.lastIndexOf("\\");
        String keyName = key.substring(0, keyLength);
        String valueName = key.substring(keyLength + 1);

        return valueExists(hive, keyName, valueName);
    }

    public void deleteKey(int hive, String parentKey, String key, boolean log)
            throws ServiceException
    {
        // Builds the full path and deletes it from the root only when keyExists reports it. A
        // failed existence check therefore leaves the key in place without an error.
        String subKey = parentKey + "\\" + key;

        if (keyExists(hive, subKey)) {
            RegistryKey regKey = mapHive(hive);
            regKey.deleteSubKey(subKey);
        }
    }

    public void deleteKey(int hive, String key, boolean log)
            throws ServiceException
    {
        // Uses the same last-backslash split as valueExists, so a path with no backslash throws
        // before any registry access. Existence is checked here and again in the four-argument
        // overload.
        int parentLength = key.lastIndexOf("\\");
        String parentKeyName = key.substring(0, parentLength);
        String subKeyName = key.substring(parentLength + 1);

        if (keyExists(hive, key))
            deleteKey(hive, parentKeyName, subKeyName, log);
    }

    public void deleteValue(int hive, String key, String valueName, boolean log)
            throws ServiceException
    {
        // The value is removed only when valueExists confirms it. A missing value, or a failed
        // check, is logged at FINE and otherwise ignored.
        if (valueExists(hive, key, valueName)) {
            RegistryKey registryKey = null;
            registryKey = mapHive(hive);
            registryKey = registryKey.createSubKey(key, true);
            registryKey.values().remove(valueName);
        }
        else
        {
            this.logger.log(Level.FINE, "Registry not found = " + key);
        }
    }

    public String getStringValue(int hive, String keyName, String valueName, boolean expandThis) throws ServiceException
    {
        String string = null;
        RegistryKey registryKey = null;
        try {
            // Existence is checked first, so both a missing value and a failed check surface to
            // the caller as ServiceException.
            if (!(valueExists(hive, keyName, valueName))) {
                throw new ServiceException("Value does not exist.");
            }
            registryKey = mapHive(hive);
            registryKey = registryKey.createSubKey(keyName, true);
            // The stored object is converted with toString, so non-string values come back in
            // their string form.
            string = registryKey.values().get(valueName).toString();
        }
        finally {
            // Also runs when the ServiceException above is thrown while registryKey is still null,
            // which closeKeyQuietly tolerates.
            closeKeyQuietly(registryKey);
        }

        return string;
    }

    /**
     * Skips null and swallows any Throwable from close, so cleanup never replaces an exception
     * already in flight.
     */
    private void closeKeyQuietly(RegistryKey registryKey) {
        if (registryKey != null) {
            try {
                registryKey.close();
            } catch (Throwable e) {
                // closing is best effort; failures are ignored
            }
        }
    }

    public List getMultiStringValue(int hive, String keyName, String valueName) throws ServiceException
    {
        RegistryKey registryKey = null;
        registryKey = mapHive(hive);
        registryKey = registryKey.createSubKey(keyName, true);

        return registryKey.values().getEntries();
    }

    public int getDwordValue(int hive, String keyName, String valueName, boolean log) throws ServiceException
    {
        RegistryKey registryKey = null;
        // The stored object is cast to Long and narrowed by intValue, so only its low 32 bits
        // survive; for example, 4294967295L is returned as -1. A value of another type throws
        // ClassCastException once the finally block has closed the key.
        Long dwValue = Long.valueOf(-1L);
        try {
            registryKey = mapHive(hive);
            registryKey = registryKey.createSubKey(keyName, true);
            dwValue = (Long)registryKey.values().get(valueName);
        }
        finally {
            closeKeyQuietly(registryKey);
        }

        return dwValue.intValue();
    }

    public void setStringValue(int hive, String key, String valueName, boolean expandvalue, String value) throws ServiceException
    {
        // Any existing value is deleted first. The new string is then put, the key flushed and
        // finally closed.
        if (valueExists(hive, key, valueName)) {
            deleteValue(hive, key, valueName, false);
        }

        RegistryKey registryKey = null;
        registryKey = mapHive(hive);
        registryKey = registryKey.createSubKey(key, true);
        registryKey.values().put(valueName, value);
        registryKey.flush();
        closeKeyQuietly(registryKey);
    }

    public void setDwordValue(int hive, String key, String valueName, int value)
    {
        RegistryKey registryKey = null;
        registryKey = mapHive(hive);
        registryKey = registryKey.createSubKey(key, true);
        // The int is boxed and stored with an explicit DWORD type.
        registryKey.values().put(valueName, Integer.valueOf(value), RegistryKeyType.DWORD);
        closeKeyQuietly(registryKey);
    }

    public String[] getSubkeyNames(int hive, String key) throws ServiceException
    {
        // Returns an empty array rather than null when the key is missing or the check fails.
        // Otherwise the JNIWrapper list is copied into a String array in list order.
        if (keyExists(hive, key))
        {
            RegistryKey registryKey = null;
            registryKey = mapHive(hive);
            registryKey = registryKey.createSubKey(key, true);
            List subKeyList = registryKey.getSubKeyNames();
            String[] subKeyArray = new String[subKeyList.size()];
            for (int i = 0; i < subKeyList.size(); i++) {
                subKeyArray[i] = ((String)subKeyList.get(i));
            }
            return subKeyArray;
        }
        return new String[0];
    }

    public void deleteShortCut(String[] shortcutList)
    {
        try
        {
            // A failed start menu lookup is caught by the Exception handler below, so no entries
            // are deleted and the method does not throw.
            String path = getStartMenuPath();
            for (int i = 0; i < shortcutList.length; i++)
            {
                String shortcutPath = shortcutList[i];
                // Each entry is relative to the start menu folder, and entries that do not exist
                // are skipped.
                File dir = new File(path + File.separator + shortcutPath);
                this.logger.log(Level.FINE, "Shortcut Folder: \"" + dir + "\"");
                if (!(dir.exists())) {
                    continue;
                }
                this.logger.log(Level.FINE, "Deleting shortcut: \"" + dir.getAbsolutePath() + "\"");
                // Directories go through FileUtil.deleteDir and files through File.delete. An
                // IOException or other Exception on one entry ends the loop for the rest.
                if (dir.isDirectory())
                    FileUtil.deleteDir(dir);
                else {
                    dir.delete();
                }

            }

        }
        catch (IOException ioe)
        {
            this.logger.log(Level.SEVERE, "Problem with FileUtil Service", ioe);
        }
        catch (Exception e) {
            this.logger.log(Level.SEVERE, "Problem with win32 Registries", e);
        }
    }

    public void deleteDesktopShortCut(String[] shortcutList)
    {
        try
        {
            // Entries are resolved against the Common Desktop folder from local machine on every
            // OS version.
            String path = getCommonDesktopPath();
            for (int i = 0; i < shortcutList.length; i++)
            {
                String shortcutPath = shortcutList[i];
                File dir = new File(path + File.separator + shortcutPath);
                this.logger.log(Level.FINE, "Desktop Shortcut: \"" + dir + "\"");
                if (!(dir.exists())) {
                    continue;
                }
                this.logger.log(Level.FINE, "Deleting shortcut:" + dir.getAbsolutePath());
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
        catch (Exception e) {
            this.logger.log(Level.SEVERE, "Problem with win32 Registries", e);
        }
    }

    public String getCommonPrograms()
            throws ServiceException
    {
        String shellFolders = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
        String commonPrograms = "";
        // Because getStringValue throws on a missing value, the empty string comes back only when
        // the Shell Folders key is absent or its check fails.
        if (keyExists(HKEY_LOCAL_MACHINE, shellFolders)) {
            commonPrograms = getStringValue(HKEY_LOCAL_MACHINE, shellFolders, "Common Programs", false);
            this.logger.log(Level.FINE, "Common Programs " + commonPrograms);
        }

        return commonPrograms;
    }

    public String getUserPrograms()
            throws ServiceException
    {
        String shellFolders = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
        String commonPrograms = "";
        // Reads the per-user Programs value from current user. This key path differs from the
        // local machine one only in letter case, which the Windows registry ignores.
        if (keyExists(HKEY_CURRENT_USER, shellFolders)) {
            commonPrograms = getStringValue(HKEY_CURRENT_USER, shellFolders, "Programs", false);
            this.logger.log(Level.FINE, "Common Programs " + commonPrograms);
        }

        return commonPrograms;
    }

    public String getCommonFilesDir()
            throws ServiceException
    {
        String shellFolders = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion";
        String commonFilesDir = "";
        // Returns the empty string when the key is missing, and throws ServiceException when only
        // the CommonFilesDir value is missing.
        if (keyExists(HKEY_LOCAL_MACHINE, shellFolders)) {
            commonFilesDir = getStringValue(HKEY_LOCAL_MACHINE, shellFolders, "CommonFilesDir", false);
            this.logger.log(Level.FINE, "Common Programs " + commonFilesDir);
        }
        return commonFilesDir;
    }

    public String getProgramFilesDir()
            throws ServiceException
    {
        String programFilesDir = "";
        String shellFolders = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion";
        // An existing key without a ProgramFilesDir value makes getStringValue throw
        // ServiceException.
        if (keyExists(HKEY_LOCAL_MACHINE, shellFolders)) {
            programFilesDir = getStringValue(HKEY_LOCAL_MACHINE, shellFolders, "ProgramFilesDir", false);
            this.logger.log(Level.FINE, "Program Files " + programFilesDir);
        }
        return programFilesDir;
    }

    public String getStartMenuPath()
            throws ServiceException
    {
        String regKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
        String valueName = "Common Programs";
        int hive = HKEY_LOCAL_MACHINE;
        // On Windows 98 and ME the start menu comes from the current user Programs value. Every
        // other OS name uses Common Programs from local machine.
        if ((OsProperties.getShortOsName().equalsIgnoreCase("ME")) || (OsProperties.getShortOsName().equalsIgnoreCase("98")))
        {
            valueName = "Programs";
            hive = HKEY_CURRENT_USER;
            this.logger.log(Level.FINE, "In 98 or ME, change hive to CURRENT_USER");
        }
        this.logger.log(Level.FINE, "hive: " + hive);
        this.logger.log(Level.FINE, "key: SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders");
        this.logger.log(Level.FINE, "value: " + valueName);
        // A missing value propagates as ServiceException, which both shortcut deletion methods
        // catch.
        String path = getStringValue(hive, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders", valueName, false);
        this.logger.log(Level.FINE, "path: " + path);
        return path;
    }

    public String getCommonDesktopPath()
            throws ServiceException
    {
        String regKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
        String valueName = "Common Desktop";
        int hive = HKEY_LOCAL_MACHINE;
        this.logger.log(Level.FINE, "hive: " + hive);
        this.logger.log(Level.FINE, "key: SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders");
        this.logger.log(Level.FINE, "value: " + valueName);
        String path = getStringValue(hive, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders", valueName, false);
        this.logger.log(Level.FINE, "path: " + path);
        return path;
    }

    public String getSystem32Home()
            throws ServiceException
    {
        String windowsHome = getWindowsHome();
        // For example, a SystemRoot of C:\Windows yields C:\Windows\system32.
        String sys32Path = windowsHome + File.separator + "system32";

        return sys32Path;
    }

    public String getWindowsHome()
            throws ServiceException
    {
        String key = "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion";
        String windowsHome = null;
        try
        {
            windowsHome = getStringValue(HKEY_LOCAL_MACHINE, key, "SystemRoot", true);
        }
        catch (ServiceException e) {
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

    public String getInstallPath()
            throws ServiceException
    {
        String key = "SOFTWARE\\Welrizo";
        // Reads InstallPath under the product key in local machine. A missing value throws
        // ServiceException.
        String installHome = getStringValue(HKEY_LOCAL_MACHINE, key, "InstallPath", true);
        return installHome;
    }

    protected WRegistry()
    {
        try
        {
            // JNIWrapper is set up before any registry call. A setup failure is only logged, and
            // construction still completes.
            JNIWrapperUtil.setUp();
        }
        catch (WelrizoInstallerException e)
        {
            this.logger.severe("Failed to set up JNIWrapper.");
        }
    }

    /**
     * Reads InstallPath from local machine in an endless loop and prints each result. A
     * ServiceException is printed and the loop goes on, so the method never returns normally.
     */
    private void endlessTest() {
        while (true) {
            try {
                String path = getStringValue(HKEY_LOCAL_MACHINE, "SOFTWARE\\Welrizo", "InstallPath", false);
                System.out.println(path);
            }
            catch (ServiceException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prints the outcome of two existence checks. The first goes through the three-argument
     * overload, which joins the parent path and Stop. The second passes the joined path written
     * out, so both calls check the identical string.
     */
    public static void main(String[] args)
    {
        WRegistry registry = new WRegistry();
        String pathKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoEnterprise";
        try
        {
            boolean b = registry.keyExists(HKEY_LOCAL_MACHINE, "SOFTWARE\\Apache Software Foundation\\Procrun 2.0\\Tomcat6\\Parameters", "Stop");
            System.out.println("billy bob::" + b);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try
        {
            boolean b = registry.keyExists(HKEY_LOCAL_MACHINE,
                    "SOFTWARE\\Apache Software Foundation\\Procrun 2.0\\Tomcat6\\Parameters\\Stop");
            System.out.println("7zip " + b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared instance on first use and returns that same object afterwards.
     * RegistryFactory constructs its own WRegistry instead of calling this.
     */
    protected static Registry getInstance() {
        if (regserv == null)
            regserv = new WRegistry();
        return regserv;
    }
}
