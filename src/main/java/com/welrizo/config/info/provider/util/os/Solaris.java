package com.welrizo.config.info.provider.util.os;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.Util;

import java.util.Properties;
import java.util.logging.Level;

/**
 * OS Validator for Solaris
 *
 */
public class Solaris
{

	private final static int MIN_SUNOS_VER = 58;

	private Properties properties;
	String errorMessage = "03505.SystemInfoUtil";

	public Solaris(Properties properties)
	{
		this.properties = properties;
	}
	/**
	 * Verify Solaris version is supported
	 *
	 * @throws ConfigException OS version is not supported
	 */
	public void validate() throws ConfigException
	{
		String osVersion = properties.getProperty("os.version");
		LoggingUtil.getGlobalLogger().log(Level.FINE, "Solaris");

		// Only the digits of os.version are kept, so a value like "5.10" becomes 510 and "5.8"
		// becomes 58.
		int currentVersion = Util.returnDigits(osVersion);
		if (currentVersion < MIN_SUNOS_VER)
		{
			LoggingUtil.getGlobalLogger().log(Level.WARNING, "Solaris does not meet requirement, version = "+osVersion);

			throw new ConfigException(errorMessage);
		}
		// A version that meets the minimum is accepted, so validate returns
		// normally.
		return;
	}

}
