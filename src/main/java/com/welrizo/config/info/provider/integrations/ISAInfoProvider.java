/*
 * Adds the ISA filtering plugin path to this provider's properties when ISADetection reports ISA
 * on the machine, then returns this same object so that getInfo can publish it.
 */
package com.welrizo.config.info.provider.integrations;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.provider.AbstractInfoProvider;
import com.welrizo.config.util.integrations.ISADetection;
import com.welrizo.config.util.io.LoggingUtil;

import java.util.Properties;
import java.util.logging.Level;

public class ISAInfoProvider extends AbstractInfoProvider
{
	private static final long serialVersionUID = 2469767890224237424L;

	@Override
	public Properties gather() throws ConfigException
	{
		LoggingUtil.getGlobalLogger().log(Level.INFO, "Start");
		final ISADetection isaUtil = ISADetection.getInstance();
		// init runs before haveISAOnBox is asked; its returned path is stored only when that check
		// is true, and otherwise the key stays absent.
		String isaPath = isaUtil.init();

		if (isaUtil.haveISAOnBox())
		{
			// Plugin seems to indeed be available.
			setProperty("filteringplugin.isa.path", isaPath);
		}
		LoggingUtil.getGlobalLogger().log(Level.INFO, "End");
		return this;
	}
}
