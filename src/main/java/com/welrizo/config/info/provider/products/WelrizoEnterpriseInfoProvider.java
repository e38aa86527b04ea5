package com.welrizo.config.info.provider.products;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.provider.AbstractInfoProvider;

import java.util.Properties;

public class WelrizoEnterpriseInfoProvider extends AbstractInfoProvider
{
	private static final long serialVersionUID = -7973339302645788250L;

	/**
	 * Returns an empty set of properties, so getInfo on this provider adds nothing.
	 */
	@Override
	public Properties gather() throws ConfigException
	{
		// No data is gathered here
		return new Properties();
	}

}
