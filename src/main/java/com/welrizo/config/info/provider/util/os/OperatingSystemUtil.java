/*
 * Gathers OS properties into itself and checks the running OS. The constructor fills this map from
 * OperatingSystemInfoProvider and shares it with the Linux, Solaris and Windows validators.
 * validate, called after construction, rejects Windows ME and 98, refreshes the map, runs the
 * matching validator and collects network info, then stores the OS code and description.
 */
package com.welrizo.config.info.provider.util.os;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.provider.system.OperatingSystemInfoProvider;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.system.OsProperties;

import java.util.Properties;
import java.util.logging.Level;

/**
 * Collects operating system properties and validates the running OS.
 */
public class OperatingSystemUtil extends Properties
{
	private static final long serialVersionUID = -4049826029322596303L;
	
	final String OS_CODE = "filteringservice.core.os";
	final String OS_DISPLAY_NAME = "filteringservice.core.os.longname";
	private Linux		linux;
	private Solaris 	solaris;
	private Windows 	windows;

	public OperatingSystemUtil() throws ConfigException
	{
		super();

		OperatingSystemInfoProvider infoProvider = new OperatingSystemInfoProvider();
		//populate this Properties object with what comes out of OSIP
		putAll(infoProvider.getInfo());

		// Each validator keeps a reference to this object rather than its own entries, so the
		// refresh in validateOS is what they read.
		linux  = new Linux(this);
		solaris = new Solaris(this);
		windows = new Windows(this);
	}


	public void validate() throws ConfigException
	{
		LoggingUtil.getGlobalLogger().log(Level.FINE, "Check os version...");

		try
		{	
			if (OsProperties.isWinME() || OsProperties.isWin98())
			{
				LoggingUtil.getGlobalLogger().log(Level.WARNING,
						"Unsupported OS detected. Setup exits...");
				throw new ConfigException("03504.SystemInfoUtil");
			}
			validateOS();	
			NetworkUtil.collectNetworkInfo();
		}
		catch(Throwable e)
		{
			// The ConfigException thrown for ME or 98 and any from a validator or network
			// collection land here too, so callers always get 03506 and the specific cause is only
			// in the log.
			LoggingUtil.getGlobalLogger().log(Level.WARNING, "Unsupported OS detected", e);
			throw new ConfigException("03506.SystemInfoUtil");
		}

		// put into properties
		setProperty(OS_CODE, OsProperties.getOsCode());
		setProperty(OS_DISPLAY_NAME, OsProperties.getOsDescription());		
	}

	private void validateOS() throws ConfigException
	{
		OperatingSystemInfoProvider infoProvider = new OperatingSystemInfoProvider();
		//populate this Properties object with what comes out of OSIP
		putAll(infoProvider.getInfo());
		
		// These are independent ifs, so every matching validator runs; on a platform none of them
		// matches, validation passes.
		if (OsProperties.isWindows())
		{
			windows.validate();
		}

		if (OsProperties.isLinux())
		{
			LoggingUtil.getGlobalLogger().log(Level.FINE, "Linux");
			linux.validate();
		}

		if (OsProperties.isSolaris())
		{
			solaris.validate();
		}
	}
}
