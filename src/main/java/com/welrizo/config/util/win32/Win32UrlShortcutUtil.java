package com.welrizo.config.util.win32;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;

public class Win32UrlShortcutUtil {
    
    private static Logger logger = LoggingUtil.getGlobalLogger();
    
    /**
     * Selects which registry lookup getFolder performs.
     */
    enum Folder {DESKTOP, START_MENU, USER_START_MENU};
    
    /**
     * Does nothing, and raises no error, when the common desktop path is not found.
     */
    public static void createDesktopShortcut(String url, String shortcutName, String iconFile) throws IOException {
        String desktopPath = getFolder(Folder.DESKTOP);
        if ( FileUtil.fileExists(desktopPath) ) {
            writeUrlToFile(url, shortcutName, iconFile, desktopPath);
         }
    }
    
    /**
     * The legacy "Welrizo Manager" path is built from the registry desktop path before any
     * Windows 2008 override, so it is removed even when desktopPath is replaced.
     */
    public static void removeDesktopShortcut() {
        String desktopPath = getFolder(Folder.DESKTOP);
        String vailShortcut = desktopPath + File.separator + "Welrizo Manager" + ".url";
        if (OsProperties.isWin2008()){
        	desktopPath = GenericPropertyCollector.getString("main.desktop.path");
        }
        if ( FileUtil.fileExists(desktopPath) ) {
            // Deletes the fixed-name shortcut under the chosen path. The legacy file is deleted
            // only when it exists.
            FileUtil.deleteFile(desktopPath + File.separator + "TRITON - Web Security" + ".url");
            if (FileUtil.fileExists(vailShortcut)){
            	FileUtil.deleteFile(vailShortcut);
            }
            logger.log(Level.FINE, "Desktop Shortcut Removed.");
        } else {
            logger.log(Level.WARNING, "Could not find desktop shortcut: " + desktopPath + File.separator + "Web Security Manager.url");
        }
    }
    
    /**
     * Creates a fixed-name subfolder under the common programs folder and writes the shortcut into
     * it. Nothing is written if the programs folder is missing.
     */
    public static void createWelrizoShortcut(String url, String shortcutName, String iconFile) throws IOException {
        String startMenuPath = getFolder(Folder.START_MENU);
        if ( FileUtil.fileExists(startMenuPath) ) {
            String welrizoPath = startMenuPath + File.separator + "Welrizo";
            FileUtil.makeDirs(welrizoPath);
            
            writeUrlToFile(url, shortcutName, iconFile, welrizoPath);
        }
    }
    
    /**
     * Deletes the same fixed subfolder path under both the common and the current user's programs
     * folders, but only when the common folder exists. Both deletes share one try, so an
     * IOException from the first skips the second and logs both warnings.
     */
    public static void removeWelrizoStartMenu() {
        String startMenuPath = getFolder(Folder.START_MENU);
        String userMenuPath = getFolder(Folder.USER_START_MENU);
        if ( FileUtil.fileExists(startMenuPath) ) {
            String welrizoPath = startMenuPath + File.separator + "Welrizo" + File.separator + "Web Security";
            String userWSPath = userMenuPath + File.separator + "Welrizo" + File.separator + "Web Security";
            try {
                FileUtil.deleteDirectory(welrizoPath);
                logger.log(Level.FINE, "All User's Start Menu Shortcut Removed: " + welrizoPath);   
                FileUtil.deleteDirectory(userWSPath);
                logger.log(Level.FINE, "Current User Start Menu Shortcut Removed: " + userWSPath);  
            } catch (IOException e) {
                logger.log(Level.WARNING, "Could not find All User's Start Menu Shortcut Directory: " + welrizoPath);
                logger.log(Level.WARNING, "Could not find Current User Start Menu Shortcut Directory: " + userWSPath);  
            }
        }
    }
    
    public static void createDesktopFileUrlShortcut(String url, String shortcutName, String iconFile) throws IOException {
        String fileUrl = "file://" + FileUtil.convertToUnixPath(url);
        
        createDesktopShortcut(fileUrl, shortcutName, iconFile);
    }
    
    public static void createWebsensApplictionUrlShortcut(String url, String shortcutName, String iconFile) throws IOException {
        String fileUrl = "file://" + FileUtil.convertToUnixPath(url);
        createWelrizoShortcut(fileUrl, shortcutName, iconFile);    
    }
    
    /**
     * Same as writeUrlToFile, with the destination folder given directly.
     */
    public static void createFileUrl(String url, String fileName, String iconFile, String destination) throws IOException {
        writeUrlToFile(url, fileName, iconFile, destination);
    }
    
    /**
     * Writes a Windows .url file in the Welrizo temp directory, then copies it into the
     * destination. A missing icon file leaves IconFile empty.
     */
    public static void writeUrlToFile(String url, String fileName, String iconFile, String destination) throws IOException {
        logger.log(Level.FINE, "Url = " + url);
        logger.log(Level.FINE, "fileName = " + fileName);
        logger.log(Level.FINE, "iconFile = " + iconFile);
        logger.log(Level.FINE, "destination = " + destination);
        
        if ( FileUtil.fileNotExists(iconFile) ) {
            iconFile = "";
        }
        
        String workingDirectory = "";
        // WorkingDirectory is filled only when url names an existing file; otherwise it stays
        // empty. For example, C:\app\index.html gives C:\app through getFullPathNoEndSeparator.
        if ( FileUtil.fileExists(url) ) {
            workingDirectory = FilenameUtils.getFullPathNoEndSeparator(url);
        }
        String[] urlArray =  {"[InternetShortcut]",
                              "URL=" + url,
                              "Hotkey=0",
                              "IconIndex=0",
                              "IconFile=" + iconFile,
                              "WorkingDirectory=" + workingDirectory,
                              "ShowCommand=1"
                             };
        
        String tempDir = FileUtil.getWelrizoTempDir().getAbsolutePath();
        
        // The file name is used exactly as given, so it must already carry the .url extension for
        // Windows to treat the file as a shortcut.
        String strSource = tempDir + File.separatorChar + fileName;        
        logger.log(Level.FINE, "Source " + strSource);
        
        try {
            // A failed write is only logged, and the copy below is still attempted.
            FileUtil.writeFile( strSource, urlArray );
        }
        catch(IOException e) {
            logger.log(Level.SEVERE, "IOException occurred...", e);
        }
        
        String strTarget = destination + File.separatorChar + fileName;
        logger.log(Level.FINE, "Target " + strTarget);
        
        FileUtil.copyFile(strSource, strTarget);
    }
    
    /**
     * Returns null when the lookup throws ServiceException, and callers pass that value straight
     * to FileUtil.fileExists.
     */
    private static String getFolder(Folder folder) {
        String path = null;
        
        Registry registry = RegistryFactory.getRegistry();
        
        try {
            switch (folder) {
                case DESKTOP:
                    path = registry.getCommonDesktopPath();
                    break;
                case START_MENU:
                    path = registry.getCommonPrograms();
                    break;
                case USER_START_MENU:
                     path = registry.getUserPrograms();
                     break;
            }
        } catch (ServiceException e) {
        }
        
        return path;
    }
}
