/*
 * Supplies SQL Server connection settings for the log database through the jTDS driver. The values
 * come from a map that getConnectionInfo fills from the injected WiffleService, so
 * setWiffleService and then getConnectionInfo must run before the getters return anything but
 * null. buildURL joins the server, fixed port and database name into a JDBC URL.
 * getConnectionInfoProperties bundles that URL with the credentials, the driver class and fixed
 * pool limits.
 */
package com.welrizo.config.util.connectioninfo;

import com.welrizo.config.util.wiffle.WiffleService;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ConnectionInfoLogServer implements ConnectionInfo
{
    static final int DEFAULT_PS_PORT = 55806;
    static final String DEFAULT_PS_IP = "127.0.0.1";

    static final String DRIVER_CLASS_NAME        = "net.sourceforge.jtds.jdbc.Driver";
    static final String CONNECTION_URL           = "jdbc:jtds:sqlserver:";
    /**
     * This Java literal holds two backslash characters, which as a split regex match one literal
     * backslash, the separator in "host\instance" values.
     */
    static final String INSTANCE_NAME_SEPARATOR  = "\\\\";
    static final String PROPERTY_SEPARATOR       = ";";

    static final String DATASOURCE_MANAGER_BEAN_NAME = "dataSourceManager";
    static final String WIFFLE_LOGSERVER_CONNECTION_CONTAINER = "LogDatabase/Connection";
    
    static final String DB_USER = "UID";
    static final String DB_PASSWORD = "PWD";
    static final String DB_SERVER = "SERVER";
    static final String DB_NAME = "DATABASE";
    static final String DB_INSTANCE_NAME = "INSTANCE";

    String port = "1433";

    /**
     * Keyed by the DB_* names; getConnectionInfo replaces the whole map rather than merging into
     * it.
     */
    Map<String, String> connectionParams = new HashMap<String, String>();
    
	private WiffleService wiffleService;

	public void setWiffleService(WiffleService wiffleService) {
		this.wiffleService = wiffleService;
	}

	public ConnectionInfoLogServer () throws Exception {

	}

	/**
	 * Properties rejects null values, so a missing username or password makes this throw
	 * NullPointerException.
	 */
	public Properties getConnectionInfoProperties() {
		Properties prop = new Properties();

		prop.setProperty("username", getUsername());
		prop.setProperty("password", getPassword());
		prop.setProperty("url", buildURL());
		prop.setProperty("driverClassName", getDriverClassName());

		prop.setProperty("maxActive", "5");
		prop.setProperty("maxIdle", "5");
		prop.setProperty("maxWait", "20000");
		return prop;
	}

	public String getUrl() {
		String url = "";
		try
		{
			// Any exception while building the URL becomes a null return.
			url = buildURL();
		}
		catch ( Exception e )
		{
			return null;
		}
		return url;
	}

	private String buildURL()
	{
		// a "server\instance" value gives the host and the instance
		String[] name = String.valueOf(this.getServer()).split(INSTANCE_NAME_SEPARATOR);
		StringBuilder url = new StringBuilder ();
		url.append (getConnectionUrl ());
		url.append ("//");
		url.append (name[0]);
		url.append(':');
		url.append (getPort());
		url.append (PROPERTY_SEPARATOR);
		url.append("databaseName=");
		url.append (this.getDatabaseName());
		url.append (PROPERTY_SEPARATOR);
		url.append("useCursors=true");
		url.append (PROPERTY_SEPARATOR);
		url.append("loginTimeout=5");
		url.append (PROPERTY_SEPARATOR);
		url.append("socketTimeout=10");
		url.append (PROPERTY_SEPARATOR);
		url.append("instance=");
		url.append (1 < name.length ? name[1] : "");
		return url.toString().intern();
	}

	public String getPort()  {
		return this.port;
	}

	public String getUsername()  {
		return connectionParams.get(DB_USER);
	}

	public String getPassword()  {
		return connectionParams.get(DB_PASSWORD);
	}

	public String getServer()  {
		return connectionParams.get(DB_SERVER);
	}

	public String getInstanceName() {
		return connectionParams.get(DB_INSTANCE_NAME);
	}

	public String getDatabaseName()
	{
		return connectionParams.get(DB_NAME);
	}

	public static String getDriverClassName()
	{
		return DRIVER_CLASS_NAME;
	}

	public static String getConnectionUrl()
	{
		return CONNECTION_URL;
	}

	public void getConnectionInfo() throws Exception
	{
		// Takes whatever map the service returns, so a null result makes the later getters throw.
		connectionParams = wiffleService.getLogServerDBConnectionInfo();
	}

	/**
	 * Splits a "server\instance" value into separate server and instance entries.
	 */
	private void insertInstanceName()
	{
		String server = connectionParams.get(DB_SERVER);
		String instanceName = "";
		// The instance entry is reset to empty first, so it stays empty unless the server holds a
		// backslash; in that case the server entry keeps only the host part.
		connectionParams.put(DB_INSTANCE_NAME, instanceName);
		if ( null != server && 0 < server.length() )
		{
			String[] name = server.split(INSTANCE_NAME_SEPARATOR);
			if ( 1 < name.length )
			{
				connectionParams.put(DB_SERVER, name[0]);
				instanceName = name[1];
				connectionParams.put(DB_INSTANCE_NAME, instanceName);
			}
		}
	}
}
