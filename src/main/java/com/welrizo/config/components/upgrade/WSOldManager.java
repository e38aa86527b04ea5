/*
 * Decides whether an older Manager is present and, if so, records it in the static exists flag and
 * the global FOUND_PRE_TRIDENT_COMPONENTS property. checkExistance loads the main properties and
 * branches on the OS. On each branch, the matching validate method must succeed before the shared
 * static fields it fills are used, because those fields start as empty strings. On Unix,
 * unixValidateDatas fills installPath, install_type and language from the ini lines. On Windows,
 * win32ValidateDatas fills installPath and language from the registry.
 */
package com.welrizo.config.components.upgrade;

import com.welrizo.config.components.properties.EimMainProperties;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.io.IOException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Detects an older Manager: on Unix from the install_type in /etc/Welrizo, on Windows from
 * WSUI.exe under the registry install path.
 */
public class WSOldManager 
{
	/**
	 * Each call overwrites installPath, install_type and language from the current source, but
	 * never clears exists.
	 */
	public static void checkExistance() 
	{
		// ensures the main properties are loaded
		EimMainProperties.getInstance();
		
		if(OsProperties.isUnix())
		{
			if(unixValidateDatas())
			{
				// install_type cannot be null here, because unixValidateDatas returns false when
				// the keyword is missing. The match ignores case; any value other than the ALL or
				// MANAGER_ONLY types, for example a server-only type, leaves exists false.
				if(com.welrizo.config.components.upgrade.WSOldManager.install_type.equalsIgnoreCase("WELRIZO_ALL") ||
					com.welrizo.config.components.upgrade.WSOldManager.install_type.equalsIgnoreCase("WELRIZO_MANAGER_ONLY"))
				{
					// If there is piece of Manager 4.x is installed 
					com.welrizo.config.components.upgrade.WSOldManager.exists = true;
					Logger.global.log(Level.FINE, "Found 4.x Manager");
					// set the global property
					GenericPropertyCollector.setBoolean("FOUND_PRE_TRIDENT_COMPONENTS", true);
				}
			}
		}
		else
		{
			// WINDOWS
			if(win32ValidateDatas())
			{
			     // installPath is the App Paths Path value. For example, a Path of C:\App gives
			     // C:\App\Manager\WSUI.exe.
			     File fp = new File( installPath + File.separator + "Manager" + File.separator + "WSUI.exe");
			     if(fp.exists())
			     	{
			     		com.welrizo.config.components.upgrade.WSOldManager.exists = true;
			     		Logger.global.log(Level.FINE, "Found 4.x Manager");
			     		// set the global property
						GenericPropertyCollector.setBoolean("FOUND_PRE_TRIDENT_COMPONENTS", true);
			     	}
			 }
	    }	
	}	

	
	// *****************************
	// get Methods
	public static boolean exists()
	{
		return com.welrizo.config.components.upgrade.WSOldManager.exists;
	}
	
	private static boolean exists = false;
	/**
	 * Filled only by the Unix branch, so on Windows it stays empty.
	 */
	private static String install_type = "";
	/**
	 * Base folder for the Windows file test. On Unix it is read from the ini but not used by
	 * checkExistance.
	 */
	private static String installPath = "";
	private static String language = "";
			

	 //*****************************************************************
	 //										UNIX
	 //*****************************************************************
	 
	 private static boolean unixValidateDatas()
	 {
		 String iniFileName = "/etc/Welrizo";		 		 
		 File fp = new File(iniFileName);
		 // A missing ini file under /etc means no Unix install, and returning false skips
		 // detection.
		 if(!fp.exists())
		 {
		 	Logger.global.log(Level.FINE, "iniFile does not exists");
		 	return false;
		 }
		 
		 IniFile iniFile = null;
		 try
		 {
		 	// An IOException while loading the ini is logged and treated as no Manager installed.
		 	iniFile = new IniFile(iniFileName, false, false);
		 }
		 catch(IOException ex)
		 {
		 	Logger.global.log(Level.SEVERE, "Problem with iniFile object", ex);
			return false;
		 }
		 
		 Vector lines = iniFile.getLines();
		
		 // Acquires the install info
		 installPath = FileUtil.getLineContainsKeyword("install_path", lines);
		 // getLineContainsKeyword returns null when the keyword is absent. Both null and an empty
		 // result fail validation.
		 if(installPath == null)
		 {
		 	Logger.global.log(Level.FINE, "install_path not found in welrizo ini");
			return false;
		 }
		 else if(installPath.equalsIgnoreCase(""))
		 {
			Logger.global.log(Level.FINE, "install_path is empty in welrizo ini");
			return false;
		 }
		 // Acquires the install_type info
		 install_type = FileUtil.getLineContainsKeyword("install_type", lines);
		 // A null install_type fails validation, so checkExistance never calls equalsIgnoreCase on
		 // null. An empty value passes and simply matches neither type.
		 if(install_type == null)
		 {
		 	Logger.global.log(Level.FINE, "install_type not found in welrizo ini");
			return false;
		 }
		 // Acquires the language info
		 language = FileUtil.getLineContainsKeyword("Language", lines);
		 // Language is optional: it may be null and validation still succeeds.
		 return true;
	 }
	 
	 //****************************
	 //			WINDOWS
	 //****************************
	 
	 private static boolean win32ValidateDatas()
	 {
		 String keyName = "SOFTWARE\\Welrizo Inc\\Welrizo Enterprise";
		 String pathKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoEnterprise";
			try
			{
				Registry regserv = RegistryFactory.getRegistry();
				// Only the App Paths key is required. The product key is read only for LANGUAGE.
				if(!regserv.keyExists(4, pathKey))
				{ 
					Logger.global.log(Level.FINE, "Welrizo Enterprise Install Path registry does not exists");
					return false;
				}
				else //Acquires the path of the installation
				{
				    // The Path value becomes installPath, which checkExistance uses as the base
				    // folder for WSUI.exe.
				    installPath = regserv.getStringValue(4, pathKey, "Path", false);					
					if(regserv.valueExists(4, "SOFTWARE\\Welrizo Inc\\Welrizo Enterprise", "LANGUAGE"))
					{
						language = regserv.getStringValue(4, "SOFTWARE\\Welrizo Inc\\Welrizo Enterprise", "LANGUAGE", false);
						Logger.global.log(Level.FINE, "Language is " + language);
					}
					else
					{
						Logger.global.log(Level.FINE, "Language is set to default English");
						language = "English";
					}
					return true;
				}
			}
			catch(ServiceException ex)
			{
				// Registry failures are logged at SEVERE and return false, so no Manager is
				// reported.
				Logger.global.log(Level.SEVERE, "Problem with win32 registry service", ex);
				return false;
			}
	 }
}
