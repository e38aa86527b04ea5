package com.welrizo.config.info.provider.util.os;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.settings.GenericVersionCheck;
import com.welrizo.config.util.system.OsProperties;

import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;

/**
 * Validates system requiements for Linux
 */
public class Linux
{
	/**
	 * Stored but not read by validate; the version comes from OsProperties instead.
	 */
	private Properties properties;
	private final static String MIN_REDHAT_VER           = "9.0";
	private final static String MIN_REDHAT_ENTERPRISE_VER= "3.0";

	public Linux(Properties properties)
	{
		this.properties = properties;
	}


	/**
	 * Validates the operating system is RedHat Linux and the version
	 * is in the correct range.
	 * @throws ConfigException OS was not RedHat Linux or wrong version range
	 */
	public void validate() throws ConfigException
	{
		//check for os release info
		if (!OsProperties.isRedHatLinux())
		{
			LoggingUtil.getGlobalLogger().log( Level.WARNING, "Linux does not meet requirement, version does not exist" );
			throw new ConfigException("Setup could not determine Redhat Linux release.  ");
		}

		//check for null version
		String szVersion=null;
		// IOException is only caught around the version lookup; both failure paths end in the same
		// "could not determine release" message.
		try
		{
			szVersion = OsProperties.getRedHatVersion();
			// An empty version string is treated the same as null, so comparison never runs on "".
			if(szVersion == null || szVersion.length() <= 0)
			{
				LoggingUtil.getGlobalLogger().log( Level.WARNING, "Does not meet requirement, version is null");
				throw new ConfigException("Setup could not determine Redhat Linux release.");
			}

			// The lower bound depends on edition: Enterprise needs at least 3.0, other RedHat
			// releases at least 9.0.
			String minVersion = MIN_REDHAT_VER;
			if( OsProperties.isRedHatEnterpriseEdition() )
			{
				minVersion = MIN_REDHAT_ENTERPRISE_VER;
			}
			//check for version range
			if (!GenericVersionCheck.compareVersions(minVersion, szVersion))
			{
				LoggingUtil.getGlobalLogger().log( Level.WARNING, "Does not meet requirement, version is " + szVersion);
				throw new ConfigException("Setup detected RedHat Linux " + szVersion + ".");
			}
			//the OS is good return
			return;
		}
		catch( IOException e)
		{
			LoggingUtil.getGlobalLogger().log(Level.SEVERE, "IOException occurred", e);
			 throw new ConfigException("Setup could not determine Redhat Linux release.");
		}
	}
}
