/*
 * Base provider that is itself a Properties table: getInfo runs the subclass's gather, merges the
 * result into this object and then copies every entry into the system properties, returning this
 * same object.
 */
package com.welrizo.config.info.provider;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public abstract class AbstractInfoProvider extends Properties implements InfoProvider
{
    private static final long serialVersionUID = 7376746400852423343L;

	protected Map<Object, Object> map = new HashMap<Object, Object>();

	public Properties getInfo() throws ConfigException
	{
		putAll(gather());
		mapToMemory(this);
		return this;
	}

	public void setAdditionalData(Object key, Object value)
	{
		// A later put with an equal key replaces the earlier value.
		map.put(key, value);
	}
	
	/**
	 * Map detected properties to the system properties
	 */
	public static void mapToMemory(Properties properties)
	{
		PropertiesUtils.setPropertiesToSystem(properties);
	}
}
