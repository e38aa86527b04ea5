package com.telbelor.osgi.ws.server;

/**
 * Abstracts access to client properties
 */
public interface GenericPropertyProxy {
	
	/**
	 * Sets a select set of properties.
	 * You must note that null == no value is passed!
	 * @param props array of property ids and values
	 */
	public void set(String [][] props);
	
	/**
	 * Sets one property
	 * @param propName property name
	 * @param val property value
	 */
	public void set(String propName, String val);
	
	/**
	 * Gets a property value using the key passed
	 * @param propName property name
	 * @return property value or null
	 */
	public String get(String propName);
	
}
