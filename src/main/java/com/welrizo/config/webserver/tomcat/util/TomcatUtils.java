/*
 * Resolves paths under a Tomcat home directory given at construction, and reads or writes
 * configuration there. The path getters build on one another: home, then conf, then server.xml or
 * catalina.properties. Property lookups read either catalina.properties or a bundled internal
 * properties file; failures are logged and an empty string is returned. createSimpleAlias writes a
 * context XML file for one alias under conf/Catalina/localhost.
 */
package com.welrizo.config.webserver.tomcat.util;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;

public class TomcatUtils { 
	
	private String tomcatHome;

	public TomcatUtils(String tomcatDirectory) {
		this.tomcatHome = tomcatDirectory;
	}
	
	public void addTomcatProperties(Properties properties) throws ConfigException {
		// The file must already exist; otherwise a warning is logged and ConfigException is thrown
		// before anything is written.
		if (FileUtil.fileExists(getCatalinaProperties())) {
			try {
				// A copy with a date suffix is taken before merging, so the previous contents stay
				// on disk if the merge fails.
				FileUtil.copyFile(getCatalinaProperties(), getCatalinaProperties() + '-' + Util.getCurrentDate());
				PropertiesUtils.mergePropertiesToFile(properties, getCatalinaProperties());
			} catch (IOException e) {
				String str = "Failed to add properties to catalina.properties";
				LoggingUtil.getGlobalLogger().log(Level.WARNING, str, e);
				throw new ConfigException(str);
			}
		} else {
			String str = "Cannot locate catalina.properties"; 
			LoggingUtil.getGlobalLogger().log(Level.WARNING, str);
			throw new ConfigException(str);
		}
	}
	
	public String getServerConfig() {
		String xmlFile = getCatalinaConf() + File.separator + "server.xml";
		return xmlFile;
	}

	public String getCatalinaConf() {
		return getCatalinaHome() + File.separator + "conf";
	}
	
	public String getCatalinaProperties() {
		return getCatalinaConf() + File.separator + "catalina.properties";
	}

	public String getCatalinaHome() {
		return tomcatHome;
	}
	
	public String getInternalProperty(String key) {
		String value = "";
		try {
			// Reads from the internal resource, not from the Tomcat install; any exception is
			// logged and the empty default is returned.
			value = PropertiesUtils.getInternalProperty(key, TOMCAT_PROPERTIES_FILE);
		} catch (Exception e) {
			LoggingUtil.getGlobalLogger().warning("Failed to fetch " + key + " from "
					+ TOMCAT_PROPERTIES_FILE);
		}
		return value;
	}
	
	public String getTomcatProperty(String key) {
		String value = "";
		try {
			value = PropertiesUtils.getPropertyFromFile(getCatalinaProperties(), key);
		} catch (Exception e) {
			LoggingUtil.getGlobalLogger().warning("Failed to fetch " + key + " from "
					+ getCatalinaProperties());
		}
		return value;
	}
	
	/**
	 * Returns defaultValue when the internal lookup yields null or empty. There is no catch, so a
	 * runtime exception from the lookup still propagates.
	 */
	public String getDefaultProperty(String key, String defaultValue) {
		String tomcatServerPort = null;
		try {
			tomcatServerPort = PropertiesUtils.getInternalProperty(key, TOMCAT_PROPERTIES_FILE);
		}finally {
			if (StringUtil.isEmpty(tomcatServerPort)) {
				tomcatServerPort = defaultValue;
			}
		}
		return tomcatServerPort;
	}
	
	public void createSimpleAlias(String alias, String fileName, String webRoot) throws WelrizoInstallerException {
		ArrayList<String> fileContents = new ArrayList<String>();

		// Ensure alias starts with /
		if (!alias.startsWith("/")) {
			alias = "/" + alias;
		}
		// Example: alias docs with fileName docs gives path /docs, written to
		// <home>/conf/Catalina/localhost/docs.xml.
		String contextXml = tomcatHome + File.separator + "conf" + File.separator + "Catalina" + File.separator
				+ "localhost" + File.separator + fileName + ".xml";

		fileContents.add("<Context path=\"" + alias + "\"");
		// The web root is converted to a Unix-style path before it goes into docBase.
		fileContents.add("\tdocBase=\"" + FileUtil.convertToUnixPath(webRoot) + "\"");
		fileContents.add("\tdebug=\"0\"");
		fileContents.add("\tprivileged=\"true\"");
		fileContents.add("\treloadable=\"true\"");
		fileContents.add("\tcrossContext=\"true\">");
		fileContents.add("</Context>");
		try {
			FileUtil.writeFile(contextXml, fileContents);
		} catch (IOException e) {
			throw new WelrizoInstallerException(e);
		}
	}
	
	public void createSimpleAlias(String alias, String webRoot) throws WelrizoInstallerException {
		// The alias also serves as the file name and is passed before the slash prefix is added,
		// so alias docs still yields docs.xml.
		createSimpleAlias(alias, alias, webRoot);
	}
	
	
	/**
	 * Package-private instance constant that names the internal properties resource used by both
	 * internal lookups.
	 */
	final String TOMCAT_PROPERTIES_FILE = "webserver/webserver.properties";
	public static final String SHEBANG = "#!/bin/sh";
	public static final String TOMCAT_LANGUAGE_VARIABLE = "USER_LANG";
	public static final String TOMCAT_COUNTRY_VARIABLE = "USER_COUNTRY";
	public static final String TOMCAT_REG_LANGUAGE_VARIABLE = "-Duser.language";
	public static final String TOMCAT_REG_COUNTRY_VARIABLE = "-Duser.country";
	public static final String TOMCAT_OPTIONS_REG_KEY = "SOFTWARE\\Apache Software Foundation\\Procrun 2.0\\ApacheTomcatWelrizo\\Parameters\\Java";

}
