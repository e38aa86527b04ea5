/*
 * Checks the Windows release using the Properties map shared from OperatingSystemUtil. Windows
 * 2000 passes only with a service pack of at least MIN_2K_SP, read from sun.os.patch.level by
 * getNTServicePack. XP, NT and Vista are rejected whatever their patch level, and any other
 * release passes.
 */
package com.welrizo.config.info.provider.util.os;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.system.OsProperties;

import java.util.Properties;
import java.util.logging.Level;

/**
 *  Validates Windows OS version
 */
public class Windows
{
	private Properties properties;
	private final static int MIN_2K_SP			= 2;
	private final static int MIN_2K3_SP			= 1;

	public Windows(Properties properties)
	{
		this.properties = properties;
	}

	/**
	 * Verify that Windows 2000 runs at least service pack 2 and that the OS
	 * is not Windows XP, NT or Vista
	 *
	 * @throws ConfigException OS is not supported.
	 */
	public void validate() throws ConfigException
	{
		String osName = properties.getProperty("os.name");
		String osPatchLevel = properties.getProperty("sun.os.patch.level");
		
		if (OsProperties.isWin2000())
		{
			LoggingUtil.getGlobalLogger().log(Level.FINE, "Win 2000");
			
			Integer spTester = null;
			try
			{
				// A non-numeric result such as "a" throws NumberFormatException, which is logged
				// and leaves spTester null, so the else branch below rejects the OS.
				spTester = new Integer(getNTServicePack());
			}
			catch(NumberFormatException ex)
			{
				LoggingUtil.getGlobalLogger().log( Level.SEVERE, "Number format Exception", ex );
			}
			
			// if fist test doesn't throw, this will be non-null
			if (spTester != null)
			{
				// For example "1" gives 1 < 2 and is rejected, while "3" passes; a missing patch
				// level yields "0" and is rejected.
				if (spTester.intValue() < MIN_2K_SP)
				{
					LoggingUtil.getGlobalLogger().log(Level.WARNING, "Does not meet requirement, SPValue = " + spTester );
					// An empty patch level is shown as "(No Service Pack)" in the exception text.
					if (osPatchLevel.equalsIgnoreCase(""))
						osPatchLevel = "(No Service Pack)";
					throw new ConfigException("Setup detected " + osName + " " + osPatchLevel + ".");
				}
			} else {
				LoggingUtil.getGlobalLogger().log(Level.WARNING, "Does not meet requirement, SPValue = " + spTester );
				if (osPatchLevel.equalsIgnoreCase(""))
					osPatchLevel = "(No Service Pack)";
				throw new ConfigException("Setup detected " + osName + " " + osPatchLevel + ".");				
			}
		}

		//Service Pack did not matter
		if (OsProperties.isWinXP() || OsProperties.isWinNT() || OsProperties.isWinVista())
		{
			throw new ConfigException("Setup detected " + osName + ".");
		}
	}

	//produce version of service pack from properties file
	private String getNTServicePack() 
	{
		String returnValue = "";
		String currentString = null;

		String servicePack = properties.getProperty("sun.os.patch.level");
		if (StringUtil.isEmpty(servicePack))
			returnValue = "0";
		else
		{
			// Only the first character of the token is kept, so a token "4" gives "4" and a token
			// "12" gives "1"; a null or blank token counts as pack 0.
			currentString = Util.getTokenX(servicePack, null, 3);
			if (currentString != null && currentString.trim().length() > 0)
				returnValue = currentString.substring(0, 1);
			else
				returnValue = "0";
		}
		LoggingUtil.getGlobalLogger().log( Level.FINE, "service pack version = " + returnValue);

		return returnValue;
	}
}
