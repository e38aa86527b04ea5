/*
 * Holds two Properties sets read from XML files through XmlFile, behind one lazily created shared
 * instance. The installer set comes from install-properties.xml under the SystemInfo path, and the
 * user set comes from the file named by the system property data.driven.input.file. Each getter
 * loads its set on the first call and caches it in a static field. When the path is blank or the
 * file is missing, it falls back to an empty Properties. setSystemInfo must be called before the
 * first getInstallerProperty call.
 */
package com.welrizo.config.util.data;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.system.applicationservice.SystemInfo;
import com.welrizo.config.util.xml.XmlFile;

import java.io.File;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InstallerPropertyObject
{
	
	private static InstallerPropertyObject installerPropertyObject=null;
	
	
	public static InstallerPropertyObject getInstance()
	{
		// Created on first use with no SystemInfo; callers set it afterwards through
		// setSystemInfo.
		if(installerPropertyObject==null)
			installerPropertyObject = new InstallerPropertyObject();
		return installerPropertyObject;
	}
		
	public SystemInfo getSystemInfo()
	{
		return systemInfo;
	}
	public void setSystemInfo(SystemInfo systemInfo)
	{
		this.systemInfo = systemInfo;
	}
	/**
	 * @return Properties
	 */
	public  Properties getInstallerProperty()
	{
		// systemInfo.systemPath() is reached only while the cache is null, so a null systemInfo
		// fails only on that first load.
		if(installerProperty==null)
		{
			String sytemPath=systemInfo.systemPath();
			if(sytemPath!=null && !sytemPath.equalsIgnoreCase(""))
			{
				// The existence check is done on install-properties.xml under the path, and
				// XmlFile is handed that same file.
				File inputFile = new File(sytemPath+File.separator+"install-properties.xml");
				Logger.global.log(Level.FINE, "input file::"+inputFile);
				if(inputFile.exists())
				{
					try
					{
						XmlFile xmlFile=new XmlFile(inputFile.getPath());
						installerProperty = xmlFile.getProperties();
					} catch (WelrizoInstallerException ex)
					{
						// On a load failure the field stays null, so this call returns null and
						// the next call tries the file again.
						Logger.global.log(Level.SEVERE, "Problem loading installer properties file at "+sytemPath,ex);
					}
				}
				else
				{
					Logger.global.log(Level.INFO, "Specified installer property file does not exist at "+sytemPath);
					installerProperty=new Properties();
				}
			}
			else
			{
				Logger.global.log(Level.INFO, "Cannot resolve INSTALL_PATH to load install-properties.xml");
				installerProperty=new Properties();
			}

		}

		return installerProperty;
	}
	/**
	 * @return Properties
	 */
	public  Properties getUserProperty()
	{
		if(userProperty==null)
		{
			String userPropFile=System.getProperty("data.driven.input.file");
			if(userPropFile!=null && !userPropFile.equalsIgnoreCase(""))
			{
				File inputFile = new File(userPropFile);
				if(inputFile.exists())
				{
					try
					{
						XmlFile xmlFile=new XmlFile(userPropFile);
						// Unlike the installer set, this set is read with getPrependedProperties.
						// A failure leaves the field null, in the same way as the installer set.
						userProperty = xmlFile.getPrependedProperties();
					} catch (WelrizoInstallerException ex)
					{
						Logger.global.log(Level.SEVERE, "Problem loading user properties file at "+userPropFile,ex);
					}
				}
				else
				{
					Logger.global.log(Level.WARNING, "Specified user's property file does not exist at "+userPropFile);
					userProperty =new Properties();
				}
			}
			else
			{
				Logger.global.log(Level.INFO, "Cannot resolve user's property file location");
				userProperty =new Properties();
			}
		}	
		return userProperty;
	}
	SystemInfo systemInfo;
	/**
	 * Static, so the cached sets are shared by every caller and are never reloaded once non-null.
	 */
	public static Properties installerProperty=null;
	public static Properties userProperty=null;
}
