/*
 * Detects an older Server or filter installation and stops configuration by throwing
 * ConfigException when one is found. checkExistance loads the main properties and branches on the
 * OS. On Unix, unixValidateDatas reads ini keywords into the static fields, unixGetVersion takes
 * the last word of the integration line, and then version and install_type decide. On Windows,
 * win32ValidateDatas reads installPath, productCode and language from the registry. After that, a
 * service key, the MSP DLL under installPath, or checkISAFilter decides. A hit sets exists, sets
 * the global FOUND_PRE_TRIDENT_COMPONENTS property and throws with a message key.
 */
package com.welrizo.config.components.upgrade;

import com.welrizo.config.components.properties.EimMainProperties;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.io.IOException;
import java.util.Vector;
import java.util.logging.Level;

public class WSOldServer
{
	/**
	 * Callers must handle ConfigException, since it is how the presence of an older Server is
	 * signalled. exists, isFilter and version keep their values after the throw, so the getters
	 * can still be read.
	 */
	public static void checkExistance() throws ConfigException
	{
		// ensures the main properties are loaded
		EimMainProperties.getInstance();
		if(OsProperties.isUnix())
		{
			if(unixValidateDatas())
			{
				// version is computed only on this Unix branch. On Windows, getVersion returns
				// whatever an earlier call left, which is initially empty.
				version = unixGetVersion();
				// On Linux, any version other than 4.4.0 or 4.4.1 counts as old. That includes an
				// empty version, which comes from an empty integration line or one ending in a
				// space. An integration line ending in 4.4.1 falls through to the install_type
				// test, as does every non-Linux Unix.
				if(OsProperties.isLinux() && !(version.equalsIgnoreCase("4.4.0") || version.equalsIgnoreCase("4.4.1")))
				{
					com.welrizo.config.components.upgrade.WSOldServer.exists = true; 
				} 
				else
				{
					// install_type is never null here, because unixValidateDatas turns a missing
					// value into an empty string, which matches neither type.
					if(com.welrizo.config.components.upgrade.WSOldServer.install_type.equalsIgnoreCase("WELRIZO_ALL") ||
						com.welrizo.config.components.upgrade.WSOldServer.install_type.equalsIgnoreCase("WELRIZO_SERVER_ONLY"))
					{
						// If there is a piece of 4.x Server installed
						com.welrizo.config.components.upgrade.WSOldServer.exists = true;
					}
				}
				if(exists())
				{
					LoggingUtil.getGlobalLogger().log(Level.FINE, "Found 4.x Server: Version:" + com.welrizo.config.components.upgrade.WSOldServer.version);
					// set the global property
					GenericPropertyCollector.setBoolean("FOUND_PRE_TRIDENT_COMPONENTS", true);	
					// The exception is thrown after the global property is set, so that property
					// stays true for whoever catches it.
					throw new ConfigException("0503.UnSupportedPanel4x_win.content");
					
				}
			}
		}
		else
		{	
			// WINDOWS
			if(win32ValidateDatas())
			{
				String serverKey = "SYSTEM\\CurrentControlSet\\Services\\WelrizoServer";			
				Registry regserv = RegistryFactory.getRegistry();
				// The tests run in priority order. First comes the server service key, then the
				// MSP DLL directly in installPath, which also marks a filter, then the ISA folder
				// through checkISAFilter.
				if(regserv.keyExists(4, serverKey))
				{
					LoggingUtil.getGlobalLogger().log(Level.FINE, " Have Old Welrizo Server");
					com.welrizo.config.components.upgrade.WSOldServer.exists = true;
				}
				else
				{
				
					// Server registry does not exists
					String mspdllFileName = installPath + File.separator + "Welrizo-MSP.dll";
					// For example, a Path of C:\App gives C:\App\Welrizo-MSP.dll. Finding it sets
					// both exists and isFilter.
					File fp = new File(mspdllFileName);
					if(fp.exists())
					{
						// Have Welrizo Filter
						LoggingUtil.getGlobalLogger().log(Level.FINE, " Have Welrizo Filter");
						com.welrizo.config.components.upgrade.WSOldServer.exists = true;
						com.welrizo.config.components.upgrade.WSOldServer.isFilter = true;
					}
					else
					{
						// let's check the key entires in ISA folder
						checkISAFilter();
					}
				}
			
				// checkISAFilter may have set exists as well, so the static flag decides whether
				// to throw.
				if(exists())
				{
					LoggingUtil.getGlobalLogger().log(Level.FINE, "Found 4.x Server: Version:" + com.welrizo.config.components.upgrade.WSOldServer.version);
					GenericPropertyCollector.setBoolean("FOUND_PRE_TRIDENT_COMPONENTS", true);	
					throw new ConfigException("0503.UnSupportedPanel4x_win.content");
				}
			}	
		}
	}	
	
	
	// ***********************************
	
	public static boolean exists()
	{
		return com.welrizo.config.components.upgrade.WSOldServer.exists;
	}
	
	public static String getVersion()
	{
		return com.welrizo.config.components.upgrade.WSOldServer.version;
	}
	
	public static boolean isFilter()
	{
		return com.welrizo.config.components.upgrade.WSOldServer.isFilter;
	}
	
	private static boolean exists = false;
	/**
	 * True only when the older install was found through the MSP DLL, either in installPath or in
	 * the ISA folder, rather than through the service key.
	 */
	private static boolean isFilter = false;
	private static String install_type = "";
	private static String ws_setup_type = "";
	/**
	 * Holds the integration line on Unix and the registry product code on Windows. unixGetVersion
	 * parses it.
	 */
	private static String productCode = "";
	private static String installPath = "";
	private static String language = "";
	private static String version = "";
	/**
	 * Folder read by checkISAFilter from whichever value name was found.
	 */
	private static String isaInstallPath = "";
	
	/**
	 * Reads the ISA folder from isaKey, trying isaPathValue first and isaPathValue2 only when the
	 * first is absent. It then looks for the MSP DLL in that folder. A missing folder or DLL
	 * changes nothing. A ServiceException is logged and swallowed, leaving exists and isFilter as
	 * they were, so checkExistance then does not throw.
	 */
	private static void checkISAFilter()
	{
		String isaKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\Microsoft ISA Server";
		String isaPathValue = "InstallationLocation";
		String isaPathValue2 = "InstallationLocaltion";
		
		
		
		try
		{
			
			Registry regserv = RegistryFactory.getRegistry();
			if(regserv.valueExists(4, isaKey, isaPathValue))
			{
				isaInstallPath = 	regserv.getStringValue(4, isaKey, isaPathValue, false);			
				File dir = new File(isaInstallPath);
				if(dir.exists())
				{
					File fp2 = new File(dir.getAbsolutePath() + File.separator + "Welrizo-MSP.dll");
					if(fp2.exists())
					{
						// Have WS Filter
						LoggingUtil.getGlobalLogger().log(Level.FINE, " Have Welrizo Filter");
						com.welrizo.config.components.upgrade.WSOldServer.exists = true;
						com.welrizo.config.components.upgrade.WSOldServer.isFilter = true;
					}
				}
			
			} // end if
			else if(regserv.valueExists(4, isaKey, isaPathValue2))
			{
				isaInstallPath = 	regserv.getStringValue(4, isaKey, isaPathValue2, false);			
				File dir = new File(isaInstallPath);
				if(dir.exists())
				{
					File fp2 = new File(dir.getAbsolutePath() + File.separator + "Welrizo-MSP.dll");
					if(fp2.exists())
					{
						// Have WS Filter
						LoggingUtil.getGlobalLogger().log(Level.FINE, " Have Welrizo Filter");
						com.welrizo.config.components.upgrade.WSOldServer.exists = true;
						com.welrizo.config.components.upgrade.WSOldServer.isFilter = true;
					}
				}
			}
			
			// else nothing to do 
			
		}
		catch(ServiceException ex)
		{
			LoggingUtil.getGlobalLogger().log(Level.SEVERE, " Problem with win32registry entry on ISA", ex);
		
		}
	}
		
	
 //*******************************************************************
 //											UNIX
 //*******************************************************************
 
	 private static boolean unixValidateDatas()
	 {
		 String iniFileName = "/etc/Welrizo";		 		 
		 File fp = new File(iniFileName);
		 if(!fp.exists())
		 {
		 	LoggingUtil.getGlobalLogger().log(Level.FINE, " iniFile does not exists");
		 	return false;
		 }
		 
		 IniFile iniFile = null;
		 try
		 {
		 	// A failure to load the ini is logged and treated as no Server install.
		 	iniFile = new IniFile(iniFileName, false, false);
		 }
		 catch(IOException ex)
		 {
		 	LoggingUtil.getGlobalLogger().log(Level.SEVERE, " Problem with iniFile object", ex);
			return false;
		 }
		 
		 Vector lines = iniFile.getLines();
		
		 // Acquires the ProductCode info
		 productCode = FileUtil.getLineContainsKeyword("integration", lines);		 
		 // integration is required because unixGetVersion parses it, and a null there would break
		 // the equalsIgnoreCase call.
		 if(productCode == null)
		 {
		 	LoggingUtil.getGlobalLogger().log(Level.FINE, "integration(product code) not found in welrizo ini");
			return false;
		 }
		 		
		 
		 // Acquires the install_type info
		 install_type = FileUtil.getLineContainsKeyword("install_type", lines);
		 // install_type and ws_setup_type are optional. They become empty strings when missing, so
		 // later equalsIgnoreCase calls never see null.
		 if(install_type == null)
		 {
		 	LoggingUtil.getGlobalLogger().log(Level.FINE, "install_type not found in welrizo ini");
			install_type = "";
		 }
		
		 // Acquires the ws_setup_type info
		 ws_setup_type = FileUtil.getLineContainsKeyword("ws_setup_type", lines);
		 if(ws_setup_type == null)
		 {
		 	LoggingUtil.getGlobalLogger().log(Level.FINE, "ws_setup_type not found in welrizo ini");
			ws_setup_type = "";
		 }

		// Acquires the install info
		 installPath = FileUtil.getLineContainsKeyword("install_path", lines);
		 // A null or empty install_path fails validation, so checkExistance skips detection on
		 // this machine.
		 if(installPath == null)
		 {
		 	LoggingUtil.getGlobalLogger().log(Level.FINE, "install_path not found in welrizo ini");
			return false;			
		 }
		 else if(installPath.equalsIgnoreCase(""))
		 {
			LoggingUtil.getGlobalLogger().log(Level.FINE, "install_path is empty in welrizo ini");
			return false;
		 }
		// Acquires the language info
		 language = FileUtil.getLineContainsKeyword("Language", lines);
		 // Language may be null. It is logged only when present, and validation still succeeds.
		 if(language != null) LoggingUtil.getGlobalLogger().log(Level.FINE, " language = " + language);	
		 return true;
	 }
	 
	 //********************************************
	 //							WINDOWS
	 //*******************************************
	 private static boolean win32ValidateDatas()
	 {
		 String keyName = "SOFTWARE\\Welrizo Inc\\Welrizo Enterprise";
		 String pathKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoEnterprise";
		 try
		 {
				Registry regserv = RegistryFactory.getRegistry();
				// Both the product key and its App Paths key must exist before Path is read into
				// installPath.
				if(!regserv.keyExists(4, "SOFTWARE\\Welrizo Inc\\Welrizo Enterprise"))
				{
					LoggingUtil.getGlobalLogger().log(Level.FINE, " Welrizo Enterprise registry does not exists");
					return false;
				}
				else if(!regserv.keyExists(4,"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoEnterprise"))
				{
					LoggingUtil.getGlobalLogger().log(Level.FINE, " Welrizo Enterprise Install Path registry does not exists");
					return false;
				}
				
				// installPath is set before the product code check, so it keeps the new Path even
				// when validation then fails on a missing product code.
				installPath = regserv.getStringValue(4,"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoEnterprise", "Path", false);
				
				// querying the registry
				if(!regserv.valueExists(4, keyName, "PRODUCTCODE"))
				{
					LoggingUtil.getGlobalLogger().log(Level.FINE, " Welrizo Enterprise product code registry does not exists");
					return false;
				}
				else
				{
					// getting the stringValue
					productCode = regserv.getStringValue(4, keyName, "productCode", false); 
				}
			    // A missing LANGUAGE value defaults to English, and validation still succeeds.
			    if(regserv.valueExists(4, "SOFTWARE\\Welrizo Inc\\Welrizo Enterprise", "LANGUAGE"))
				{
					language = regserv.getStringValue(	  4,
					 								"SOFTWARE\\Welrizo Inc\\Welrizo Enterprise",
											  			"LANGUAGE",
											  			false);
					LoggingUtil.getGlobalLogger().log(Level.FINE, " Language is " + language);
				}
				else
				{
					LoggingUtil.getGlobalLogger().log(Level.FINE, " Language is set to default English");
					language = "English";
				}
			
		 }
		 catch(ServiceException ex)
		 {
	  		// A registry error at any step yields false, even one raised after installPath was
	  		// already updated.
	  		LoggingUtil.getGlobalLogger().log(Level.SEVERE, " Problem with win32 registry service", ex);
		     return false;
		 }
		return true;
	 }
	 
 
	 /**
	  * Must run after a successful unixValidateDatas, which ensures productCode is not null. The
	  * result is the text after the last space, for example abc 4.4.1 gives 4.4.1. With no space,
	  * lastIndexOf gives -1 and the whole string comes back.
	  */
	 private static String unixGetVersion()
	 {
		int index = 0;
		if(productCode.equalsIgnoreCase(""))
		{
			LoggingUtil.getGlobalLogger().log(Level.FINE, " productCode is empty");
			return "";
		}
		else
		{
			index = productCode.lastIndexOf(' ');
			// index+1 reaches the length only when the last character is a space. For example, a
			// six-character code with a space at index 5 returns empty.
			if(index+1 >= productCode.length())
			{
				LoggingUtil.getGlobalLogger().log(Level.FINE, " productCode index is out of bound");
				return "";
			}
			else
			{
				return productCode.substring(index+1, productCode.length());
			}
		}
	 }
	 
	
}
