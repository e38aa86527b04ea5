/*
 * Gathers domain login details with a provider given the context's shared "properties" entry, and
 * saves them through the base class. Unlike the other database detectors here, a ConfigException
 * is reported as an error, not a warning.
 */
package com.welrizo.config.info.detect.database;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.detect.AbstractDetector;
import com.welrizo.config.info.provider.system.DomainLoginInfoProvider;
import com.welrizo.config.info.severity.SeverityType;

/**
 * Implementation for @see Detect interface.
 *
 */
public class DomainLoginDetector extends AbstractDetector
{
	@Override
	public void detect(Context context)
	{
		DomainLoginInfoProvider domainInfo = new DomainLoginInfoProvider();
		domainInfo.setAdditionalData("properties", context.getValue("properties"));
		try
		{
			saveProperties(context, domainInfo.gather());
		}
		catch (ConfigException e)
		{
			context.addMessage(e.getMessage(), SeverityType.ERROR);
		}
	}
}
