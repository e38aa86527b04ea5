package com.welrizo.config.util.properties;

import java.io.File;
import java.util.Properties;

/** Reads the conf/catalina.properties file to get various tomcat related properties
*/
public class CatalinaPropertiesReader {
	
	public CatalinaPropertiesReader(String catalinaHome) {
		this.catalinaHome = catalinaHome;
		// File.separator keeps the path native, e.g. "/opt/tomcat" becomes
		// "/opt/tomcat/conf/catalina.properties" on Unix.
		propsFile = this.catalinaHome + File.separator + "conf"
					+ File.separator + "catalina.properties";
		// The file is read once here, so later edits to it are not seen by this instance.
		properties = PropertiesUtils.loadPropertiesFromFile(propsFile);
	}
	
	public String getHttpsPort() {
		return PropertiesUtils.getProperty("https.port", properties);
	}
	
	public String getHttpPort() {
		return PropertiesUtils.getProperty("http.port", properties);
	}
	
	/** Get the value corresponding to the specified key */
	public String getValue(String key) {
		return PropertiesUtils.getProperty(key, properties);
	}
	
	private String catalinaHome;
	private String propsFile;
	private Properties properties;
}
