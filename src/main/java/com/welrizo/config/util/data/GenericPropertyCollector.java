package com.welrizo.config.util.data;

import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.util.Properties;

import org.apache.commons.io.FilenameUtils;

/**
 * Static helpers that read and write installer settings through PropertiesUtils. Keys take the
 * form "<header>.<property>".
 */
public class GenericPropertyCollector
{

	/**
		 *key format:  <header>.<property>
		 *@param key key name, e.g. "anc.destdir"
		 *@return String windows file path
		*/
	public static String getStringPath(String key)
	{
		// The value is read with logging not suppressed, then its separators are turned into the
		// separators of the running OS.
		String path = getString(key,false);
		return FilenameUtils.separatorsToSystem(path);
	}

	/**
		 *key format:  <header>.<property>
		 *@param key key name, e.g. "anc.destdir"
		 *@param value value the value sets into the property
		*/
	public static void setString(String key, String value)
	{
		setString(key,value,false);
	}

	/**
		 *key format:  <header>.<property>
		 *@param key key name, e.g. "anc.destdir"
		 *@param value value the value sets into the property
		 *@param hide whether replace the log dump with ***
		*/
	public static void setString(String key, String value, boolean hide)
	{
		PropertiesUtils.setProperty(key,value,hide);
	}

	/**
		 *@param key key name, e.g. "anc.destdir"
		 *@param prop properties to read the value from
		*/
	private boolean loadBooleanFromProperties(String key, Properties prop)
	{
		return PropertiesUtils.getPropertyBoolean (key, prop);
	}

	/**
		 *key format:  <header>.<property>
		 *@param key key name, e.g. "anc.destdir"
		 *@param value value the value sets into the property
		*/
	public static void setBoolean(String key,boolean value)
	{
		setBoolean(key,value,false);
	}

	/**
		 *key format:  <header>.<property>
		 *@param key key name, e.g. "anc.destdir"
		 *@param value value the value sets into the property
		 *@param hide whether replace the log dump with ***
		*/
	public static void setBoolean(String key, boolean value, boolean hide)
	{
		PropertiesUtils.setBooleanProperty(key,value,hide);
	}

	/**
		 *key format:  <header>.<property>
		 *@param key key name, e.g. "anc.destdir"
		 *@return String
		*/
	public static  String loadStringFromUser(String key)
	{
		// The user properties are loaded lazily the first time InstallerPropertyObject is used,
		// from the file named by data.driven.input.file.
		return loadStringFromProperties (key, InstallerPropertyObject.getInstance().getUserProperty());
	}

	/**
		 *key format:  <header>.<property>
		 *@param key key name, e.g. "anc.destdir"
		 *@return boolean
		*/
	public boolean loadBooleanFromUser(String key)
	{
		// This is an instance method, unlike its String counterpart, so it needs an object to call
		// it.
		return loadBooleanFromProperties (key, InstallerPropertyObject.getInstance().getUserProperty());
	}

	/**
		 *key format:  <header>.<property>
		 *@param key key name, e.g. "anc.destdir"
		 *@return String
		*/
	private static String loadStringFromProperties(String key,Properties prop)
	{
		return PropertiesUtils.getProperty(key,prop);
	}

	/**
		 *@param key key name, e.g. "anc.destdir"
		*/
	public static String getString(String key)
	{
		return getString(key,false);
	}
	/**
		 *@param key key name, e.g. "anc.destdir"
		 *@param noLog whether replace the log dump with ***
		*/
	public static String getString(String key,boolean noLog)
	{
		return PropertiesUtils.getProperty(key,noLog);
	}

	/**
		 *@param key key name, e.g. "anc.destdir"
		*/
	public static boolean getBoolean(String key)
	{
		return getBoolean(key,false);
	}
	/**
		 *@param key key name, e.g. "anc.destdir"
		 *@param noLog whether replace the log dump with ***
		*/
	public static boolean getBoolean(String key, boolean noLog)
	{
		String value = getString(key,noLog);
		// A missing key gives false, and StringUtil.toBoolean is never handed a null.
		return value != null && StringUtil.toBoolean(value);
	}
	
	/**
	 * selects only properties which start with lax., java. or sun.
	 * 
	 * @return selected properties
	 */
	public static Properties getProperties(){
		// Only keys under these three prefixes are taken from the JVM system properties.
		String[] sections = new String[]{"lax", "java", "sun"};
		return PropertiesUtils.getTrimmedPropertiesByPrefix(System.getProperties(), sections);
	}
}
