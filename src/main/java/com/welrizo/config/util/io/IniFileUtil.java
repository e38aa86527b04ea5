package com.welrizo.config.util.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class will update and get value from ini files.
 * Also it will copy the values from one ini file to 
 * another ini file
 * 
 * To get property value from IniFile:
 * <p>String value = getPropertyFromIniFile(iniFileName, subject, variable);
 * <p> To update Java System property value directly in JVM:
 * <p><code>setJavaPropertyFromIniFile(iniFileName, subject, variable, propertyName);</code>
 */
public class IniFileUtil {
	/* The global logger object */
	private static Logger logger = LoggingUtil.getGlobalLogger();
	private static IniFileUtil util;
	/**
	 * The function will set the value from the conf file
	 * to the system property.
	 * All property value is set only during JVM run time and 
	 * not changed in actual disk ini files
	 * @param iniFileName ini file name to read from
	 * @param sectionName section name in the ini file
	 * @param variableName the variable to be read, and to be copied to system property
	 * @param jPropertyName system property name
	 * @throws IOException - if reading from file cannot be done
	 */
	public void setJavaPropertyFromIniFile(
			String iniFileName,
			String sectionName,
			String variableName,
			String jPropertyName) 
			throws IOException {
		logger.log(Level.FINE, "Java Property = " + jPropertyName);
		// The value becomes "" if the section or key is missing; the ini file on disk is not
		// changed.
		System.setProperty(jPropertyName, getPropertyFromIniFile(iniFileName, sectionName, variableName));		
	}
	
	
	/**
	 * Returns the value from the INI file
	 * @param iniFileName	full path to ini file
	 * @param sectionName	section inside ini to read from
	 * @param variableName	variable to be read
	 * @return	value of the property being read
	 * @throws IOException - if the properties cannot be read by setting value from ini file
	 * @throws FileNotFoundException - if the ini file cannot be found
	 */
	public String getPropertyFromIniFile(
			String iniFileName,
			String sectionName,
			String variableName)
			throws IOException {

		
		File fp = new File(iniFileName);
		
		logger.log(Level.FINE, "IniFile: " + fp.getCanonicalPath());
		
		// Unlike the welrizo.ini and eimserver.ini readers, a missing file here is raised as an
		// exception instead of returning "".
		if (!fp.exists()) {
			logger.log(Level.WARNING, 
					"IniFile: " + fp.getCanonicalPath() + " Not Found...");
			throw new FileNotFoundException(iniFileName + " does not exists");
			
		}
		
		String value = INI.getProperty(
									fp.getCanonicalPath(), 
									sectionName,
									variableName);
		
		logger.log(Level.FINE, "[" + sectionName + "]" + " " + variableName 
					+ " = " + value);
		
		return value;
	}
	
	/**
	 * get value from Welrizo Ini file welrizo.ini
	 * @param installPath
	 * @param section
	 * @param key
	 * @return value if the section and key found
	 */
	public String getValueFromWelrizoIni(
			String installPath, 
			String section, 
			String key) {
		
		// Gets the welrizo.ini file value
		String iniPath = installPath + File.separator +
			"bin" + File.separator + "welrizo.ini";
		String localServerIP = "";
		File fp = new File(iniPath);

		
		if (fp.exists()) {				
			try {
				// Read and parse errors are logged and "" is returned, so callers cannot tell a
				// failure from an empty value.
				localServerIP = INI.getProperty(fp.getAbsolutePath(), section, key);
			} 
			catch (IOException e) {
				logger.log(Level.SEVERE, "Problem with iniFile object", e);
			}												
		}
		else
			logger.log(Level.FINE, "welrizo.ini not found...");
		
		return localServerIP;
		
	}
	
	/**
	 * Gets the value of the specified key from given section of 
	 * eimserver.ini file
	 * @param installPath - the installPath of TRITON
	 * @param section  - the section within eimserver.ini file 
	 * @param key - the name of key within eimserver.ini file
	 * @return the value corresponding to specified key in the specified section
	 */
	public String getValueFromEimServerIni(
			String installPath, 
			String section, 
			String key) {
		
		// Gets the eimserver.ini file value
		String iniPath = installPath + File.separator +
			"bin" + File.separator + "eimserver.ini";
		String localServerIP = "";
		File fp = new File(iniPath);

		
		if (fp.exists()) {				
			try {
				// Same contract as getValueFromWelrizoIni: returns "" when the file is absent,
				// the key is absent, or reading fails.
				localServerIP = INI.getProperty(fp.getAbsolutePath(), section, key);
			} 
			catch (IOException e) {
				logger.log(Level.SEVERE, "Problem with iniFile object", e);
			}												
		}
		else
			logger.log(Level.FINE, "eimserver.ini not found...");
		
		return localServerIP;
		
	}	



	/**
	 * Compares two ini files data field by field and prints 
	 * differentinoes between both
	 * 
	 * It is a one side compare, meaning system only checks if key/values are same
	 * and printes any mismatches between two
	 * 
	 * @param fromFileName
	 * @param toFileName
	 * @throws IOException
	 */
	public static void diffIni(
			String fromFileName,
			String toFileName) 
			throws IOException {
		
		IniFile fromFile = new IniFile(fromFileName, false, false);
		IniFile toFile = new IniFile(toFileName, false, false);
		
		/**
		 * for each key in from file
		 * compare its value
		 * if values are different then log it
		 */
		for(String subject : fromFile.getSubjects()) {
			String[] values = fromFile.getVariables(subject);
			for(String value : values) {
				String fromValue = fromFile.getValue(subject, value);
				String toValue = toFile.getValue(subject, value);
				// fromValue is dereferenced, so this assumes getValue returns non-null for a
				// variable listed by getVariables. A null toValue simply counts as a difference.
				if (!fromValue.equals(toValue)) {
					logger.log(
							Level.FINE, 
							"Value different" 
									+ toFile.getIniFileName() + 
									".[" + subject + "->" + value + "]=" +
									toValue + 
									" with " + 
									fromFile.getIniFileName() + 
									".[" + 
									subject + "->" + 
									value + "]= " + 
									fromValue);					
				}
			}
		}

	}

	/**
	 * iterates through each of the ini value pair and 
	 * update the current file with values from the incoming ini file
	 * 
	 * Note: if toFile does not exist, fromFile is copied to it;
	 * otherwise values differing in toFile are overwritten by the values from fromFile.
	 * 
	 * @param fromFileName
	 * @param toFileName
	 * @throws IOException
	 */
	public static void merge(
			String fromFileName,
			String toFileName) 
			throws IOException {
		File file = new File(toFileName);
		// When toFile is missing it is created as a full copy, so no per-key comparison or logging
		// happens.
		if(!file.exists()) {
			FileUtil.copyFile(fromFileName, toFileName);
		}
		else {
			IniFile fromFile = new IniFile(fromFileName, false, false);
			IniFile toFile = new IniFile(toFileName, false, false);
			
			/**
			 * for each key in from file
			 * compare its value
			 * if values are different then overwrite it
			 * insert the key value in the end
			 */
			for(String subject : fromFile.getSubjects()) {
				String[] values = fromFile.getVariables(subject);
				for(String value : values) {
					String fromValue = fromFile.getValue(subject, value);
					String toValue = toFile.getValue(subject, value);
					if (!fromValue.equals(toValue)) {
						logger.log(
								Level.FINE, 
								"overwrite " 
										+ toFile.getIniFileName() + 
										".[" + subject + "->" + value + "]=" +
										toValue + 
										" with " + 
										fromFile.getIniFileName() + 
										".[" + 
										subject + "->" + 
										value + "]= " + 
										fromValue);
						
						// Each differing key rewrites the whole toFile through INI.putProperty,
						// and toFile is not reloaded, so the cost grows with the number of
						// changes.
						INI.putProperty(toFileName, subject, value, fromValue);
					}
				}
			}
		}
	}

	/**
	 * get an instance of this object
	 * @return this object
	 */
	public static IniFileUtil getInstance() {
		// The lazy singleton is not synchronized; concurrent first calls can create separate
		// instances. The class has no instance state, so only the identity differs.
		if(util == null) {
			util = new IniFileUtil();
		}
		return util;
	}
}
