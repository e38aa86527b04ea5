/*
 * Finds the install directory on the local machine. On Windows it reads InstallPath under the
 * product key in hive 4, and if that path does not exist it reads Path under the reporter's App
 * Paths entry. On other systems it reads InstallPath from the product section of the INI file
 * under /etc. A registry value that points at a missing directory is deleted, after its path has
 * already been read and returned. Errors are logged and leave "" as the result.
 */
package com.welrizo.config.info.util;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.SigarUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

/*
 * This class is used to return a target dir from the local machine.
 */

public class TargetDirHomeInfo {


	/*
	 * Don't need error handlings here, methods should be private, and exit
	 * gracefully returning blank data
	 */

	public TargetDirHomeInfo() {
		super();
	}
	/**
	 * Branches on isWindows, so every non-Windows system takes the INI path.
	 */
	public String getTargetDir(){

		String targetDir = null;
		if(OsProperties.isWindows()){
			targetDir = doWindows();
		}else{
			targetDir = doUnix();
		}
		return targetDir;
	}

	
	/**
	 * The reporter entry is consulted only when the enterprise path is not an existing file or
	 * directory. Its result is returned even if that path is also missing.
	 */
	private String doWindows(){
		String targetDir = getWindowsEnterprisePath();
		if(!FileUtil.fileExists(targetDir)){
			targetDir = getWindowsReportingPath();
		}
		return targetDir;
	}
	
	/**
	 * Returns the registry value even when its directory is gone. In that case the value is
	 * deleted, so later calls return "".
	 */
	private String getWindowsReportingPath(){
		Registry registry = null;
		String targetDir = "";
		try {
			registry = RegistryFactory.getRegistry();
			if (registry
					.valueExists(4,
							"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoReporter",
							"Path")) {

				targetDir = registry
						.getStringValue(
								4,
								"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoReporter",
								"Path", false);
				// A path that exists is only logged; removal happens in the else branch below.
				if (FileUtil.fileExists(targetDir)) {
					LoggingUtil.getGlobalLogger().log(Level.FINE,"InstallPath = " + targetDir);
				} else {
					LoggingUtil.getGlobalLogger().log(
							Level.FINE,"InstallPath does not exists");
					// Check if the Reporting App path registry
					// exists
					// and delete the path.
					if (registry
							.valueExists(
									4,
									"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoReporter",
									"Path")) {
						registry
								.deleteValue(
										4,
										"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoReporter",
										"Path",
										true);
						LoggingUtil.getGlobalLogger().log(Level.FINE,"Reporting App Path registry deleted");
					}
				}
			}
		}
		catch (ServiceException se) {
			LoggingUtil.getGlobalLogger().log(
					Level.SEVERE,
					"Problem with win32 Registry Service",se);
		}
		return targetDir;
	}
	
	/**
	 * Reads InstallPath under the product key. A ServiceException is logged and yields "".
	 */
	private String getWindowsEnterprisePath(){
		String targetDir = "";
		try{
			Registry registry = RegistryFactory.getRegistry();
			// Check if the InstallPath registry value exists
			if (registry
					.valueExists(4,
							"Software\\Welrizo",
							"InstallPath")) {
				targetDir = registry.getStringValue(
						4,
						"Software\\Welrizo",
						"InstallPath", false);
				// Check if the InstallPath exists
				if (FileUtil.fileExists(targetDir)) {
					LoggingUtil.getGlobalLogger().log(
							Level.FINE,"InstallPath = " + targetDir);
				}
				else {
					LoggingUtil
							.getGlobalLogger()
							.log(
									Level.FINE,
									"InstallPath does not exists");
					if (registry
							.valueExists(
									4,
									"Software\\Welrizo",
									"InstallPath")) {

						// Clears the stale InstallPath value, then the Uninstall subkey under the
						// same key.
						registry
								.deleteValue(
										4,
										"Software\\Welrizo",
										"InstallPath",true);
						registry
								.deleteKey(
										4,
										"Software\\Welrizo",
										"Uninstall",true);
					}
				}
			}
		}catch(ServiceException se){
			LoggingUtil.getGlobalLogger().log(
					Level.SEVERE,
					"Problem with win32 Registry Service",se);	
		}
		return targetDir;
	}
	
	
	/**
	 * Returns "" when the INI file is absent or unreadable. Otherwise it returns the stored
	 * InstallPath whether or not that directory exists, which is only logged.
	 */
	private String doUnix(){
		IniFile iniFile = null; 	
		String targetDir = "";
		try {
			if (FileUtil.fileExists	("/etc/Welrizo")){
				iniFile = new IniFile("/etc/Welrizo", false, false);
				targetDir = iniFile.getValue("Welrizo", "InstallPath");
				
				File fp = new File(targetDir);
				if (fp.exists()) {
					LoggingUtil.getGlobalLogger().log(
							Level.FINE,"InstallPath = '" +
							targetDir +"'");
				}else {
					LoggingUtil.getGlobalLogger().log(
							Level.FINE,"InstallPath does not exists");
				}
				
			}  
		}catch(IOException ioe1){
			LoggingUtil.getGlobalLogger().log(
					Level.SEVERE,
					"Problem with IniFile object",ioe1);
		}
		return targetDir;
	}
	
	
	/**
	 * Command-line check that runs SigarUtil.setUp and then prints the resolved install directory.
	 */
	public static void main(String[] args) {
		TargetDirHomeInfo info = new TargetDirHomeInfo();
		info.setupSigar();
		System.out.println(info.getTargetDir());
	}
	/**
	 * A ConfigException from setUp is printed, not rethrown, so main still goes on to resolve the
	 * directory.
	 */
	private void setupSigar() { 
		String extractedDir = "C:\\work\\perforce\\code\\dev\\Telluride\\src\\Installers\\Resources\\Sigar\\lib";
		
		try {
			SigarUtil.setUp();
		} catch (ConfigException e) {
			
			e.printStackTrace();
		}
		
	}

}
