/*
 * Collects database credential details with a provider seeded from the context's shared
 * "properties" entry, and saves them through the base class; a ConfigException is recorded as a
 * warning, so detection goes on.
 */
package com.welrizo.config.info.detect.database;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.detect.AbstractDetector;
import com.welrizo.config.info.provider.system.DBCredentialsInfoProvider;
import com.welrizo.config.info.severity.SeverityType;

/**
 * Implementation for @see Detect interface.
 *
 */
public class DBCredentialsDetector extends AbstractDetector
{
	@Override
	public void detect(Context context)
	{
		DBCredentialsInfoProvider server = new DBCredentialsInfoProvider();
		// This is the same key that ISADetector and OperatingSystemDetector write.
		server.setAdditionalData("properties", context.getValue("properties"));
		try
		{
			saveProperties(context, server.gather());
		}
        catch (ConfigException e)
        {
            context.addMessage(e.getMessage(), SeverityType.WARNING);
        }
	}
}
