package com.welrizo.config.info.provider;

import com.welrizo.config.exception.ConfigException;

import java.util.Properties;

/**
 * Contract for an object that collects detected facts as Properties, with gather doing the work
 * and getInfo returning the result.
 */
public interface InfoProvider
{
	/**
	 * Set additional data object that is required by current
	 * <code>InfoProvider</code> for further processing.
	 * @param key
	 * @param value
	 */
	public void setAdditionalData(Object key, Object value);

	/**
	 * Perform the data gathering before this information is returned.
	 * 
	 * @return Properties object with data collected.
	 */
	public Properties gather() throws ConfigException;

	/**
	 * Get the information collected by this <code>InfoProvider</code>.
	 * 
	 * @return Properties with detected information.
	 */
	public Properties getInfo() throws ConfigException;
}
