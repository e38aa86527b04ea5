/*
 * Finds the product install directory: on Windows from the InstallPath registry value, elsewhere
 * from the InstallPath key of the Welrizo section in /etc/Welrizo. Both lookups return an empty
 * string when the source is absent, and they log lookup errors rather than throw them. The
 * existence check on the found path only affects logging, so a path that no longer exists is still
 * returned.
 */
package com.welrizo.config.info;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

public class DefaultTargetDirInfo
{
    public DefaultTargetDirInfo() 
    {
    }
    
    public String getTargetDir() 
    {
        String targetDir = null;
    	if (OsProperties.isWindows()) {
            targetDir = doWindows();
    	} else {
            targetDir = doUnix();    		
    	}
    	return targetDir;
    }

    private String doWindows() 
    {
        String targetDir = getWindowsEnterprisePath();
		return targetDir;
    }
    
	/**
	 * get the Windows Enterprise install path
	 */
	private String getWindowsEnterprisePath() 
	{
        // Stays empty when the value is absent or the registry service raises ServiceException
        // before the value is read.
        String targetDir = "";
		try {
	        Registry registry = RegistryFactory.getRegistry();

	        if (registry.valueExists(4, "Software\\Welrizo", "InstallPath")) {
	            targetDir = registry.getStringValue(4, "Software\\Welrizo", "InstallPath", false);
	            // Existence only decides whether the path is logged; it is returned either way.
	            if (FileUtil.fileExists(targetDir)) {
	                LoggingUtil.getGlobalLogger().log(Level.FINE, "InstallPath = " + targetDir);
		        }
	        }
	    } catch (ServiceException se) {
	        LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problem with win32 Registry Service", se);
	    }	
        return targetDir;
    }    
    
    private String doUnix() 
    {
    		IniFile iniFile    = null;
    		// Returned as empty when /etc/Welrizo does not exist.
    		String  targetDir = "";
        try {
            // On Unix the install path comes from the "Welrizo" section of the /etc/Welrizo ini
            // file.
            if (FileUtil.fileExists("/etc/Welrizo")) {
                iniFile = new IniFile("/etc/Welrizo", false, false);
                targetDir = iniFile.getValue("Welrizo", "InstallPath");
                File fp = new File(targetDir);
                // Missing directories are logged but still returned.
                if (fp.exists()) {
                    LoggingUtil.getGlobalLogger().log(Level.FINE, "InstallPath = '" + targetDir + "'");
                } else {
                    LoggingUtil.getGlobalLogger().log(Level.FINE, "InstallPath does not exists");
                }
            }
        } catch (IOException e) {
            LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problem with IniFile object", e);
        }
        return targetDir;
    }    
    
    /**
     * Prints the detected directory; an empty result prints a blank line.
     */
    public static void main(String[] args)
    {
        DefaultTargetDirInfo info = new DefaultTargetDirInfo();
        System.out.println(info.getTargetDir());
    }
}
