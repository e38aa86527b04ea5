package com.welrizo.config.system.applicationservice;

/**
 * Application service interface for factory which returns 
 * system info as per application needs.
 * 
 */
public interface SystemInfo {
	/**
	 * Method returns system home installation path.
	 * 
	 * @return String as os programs installation path. 
	 */
	public String systemPath();
}
