/*
 * Reads SQL Server details through getInfo() with no data from the context and saves them via the
 * base class; a ConfigException becomes a warning.
 */
package com.welrizo.config.info.detect.database;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.detect.AbstractDetector;
import com.welrizo.config.info.provider.system.SqlServerInfoProvider;
import com.welrizo.config.info.severity.SeverityType;

/**
 * Implementation for @see Detect interface.
 *
 */
public class SqlServerDetector extends AbstractDetector
{
	@Override
	public void detect(Context context)
	{
		SqlServerInfoProvider server = new SqlServerInfoProvider();
		try
		{
			// Unlike its sibling detectors, this provider gets no "properties" entry before the
			// call.
			saveProperties(context, server.getInfo());
		}
        catch (ConfigException e)
        {
            context.addMessage(e.getMessage(), SeverityType.WARNING);
        }
	}
}
