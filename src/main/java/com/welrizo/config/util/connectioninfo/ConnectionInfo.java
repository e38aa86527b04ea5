package com.welrizo.config.util.connectioninfo;

import java.util.Properties;

/**
 * Describes how to reach the database that holds logs. Each value, including the port, is returned
 * as a String.
 */
public interface ConnectionInfo {
	/**
	 * Properties returned provides the values that can be used to populate
	 * the following variables with the proper values:
	 * <ul>
	 * <li>password</li> 
	 * <li>username</li> 
	 * <li>url</li> 
	 * <li>driverClassName</li> 
	 * <li>maxActive</li> 
	 * <li>maxIdle</li> 
	 * <li>maxWait</li> 
	 * </ul>
	 * 
	 * @return The list of properties to be used to connect to the
	 * database to be used to save logs.
	 */
	Properties getConnectionInfoProperties();

	String getUrl();

	String getPort();

	String getUsername();

	String getPassword();

	String getServer();

	String getInstanceName();

	/**
	 * Provides the database name for the connection.
	 *  
	 * @return Returns the databaseName.
	 */
	String getDatabaseName(); 

}
