package com.welrizo.config.util.properties;

import com.welrizo.config.components.constants.EimMainConst;
import com.welrizo.config.util.data.ComponentSectionsEnum;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.INI;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.lang.StringUtils;

@SuppressWarnings("static-access")
public class PropertiesUtils {

	private static final Logger logger = LoggingUtil.getGlobalLogger();

	public static final String PROPERTIES_TITLE = "welrizo";

	public static final String LOADED = "main.loaded.properties";

	public static final String PROPERTIES_PATH = "main.properties.path";

	public static final String WELRIZO_INSTALLER_PROPERTIES = "welrizo.properties";


	/**
	 * Merge properties into properties file
	 * @param source
	 * @param fileName
	 */
	public static void mergePropertiesToFile(Properties source, String fileName) {

		// Keys in source overwrite the keys already in the file, and all other keys in the file
		// are kept. A missing or unreadable file is treated as empty, and write failures are only
		// logged.
		Properties targetProperties = PropertiesUtils.loadPropertiesFromFile(fileName);

		if ( source != null && source.size() > 0 ) {
			targetProperties.putAll(source);
		}

		PropertiesUtils.savePropertiesToFile(targetProperties, fileName);
	}


	/**
	 * Determine if propery is valid(not empty/whitespace)
	 * @param key
	 * @return boolean
	 */
	public static boolean isValidProperty(String key) {
		String buffer = PropertiesUtils.getProperty(key);
		return !StringUtil.isEmpty(buffer);
	}


	/**
	 * Determine if property is invalid(empty/whitespace)
	 * @param key
	 * @return
	 */
	public static boolean isNotValidProperty(String key) {
		return !PropertiesUtils.isValidProperty(key);
	}


	/**
	 * Loads properties file into Properties object
	 * using orginal file name as passed in
	 * @param propsFile
	 * @return Properties
	 */
	public static Properties loadPropertiesFromFile(String propsFile) {

		Properties properties = new Properties();

		// A missing file or a read error both yield empty Properties and never null. The stream is
		// read as ISO-8859-1 by Properties.load.
		if (FileUtil.fileExists(propsFile)) {
			FileInputStream in = null;
			try {
				in = new FileInputStream(propsFile);
				properties.load(in);
				in.close();
			} catch (IOException e) {
				// Ignore this exception. It does not matter if properties file not present or something
				// bad happen. Will fall back to defaults anyway.
				// Just return empty properties. This is possible if file is missing || Access issue.
				properties = new Properties();
			} finally {
				closeQuietly(in);
			}
		} else {
			properties = new Properties();
		}
		return properties;
	}


	/**
	 * Safely close file stream
	 * @param input
	 */
	public static void closeQuietly(InputStream input) {
		try {
			if (input != null) {
				input.close();
			}
		} catch (IOException ioe) {
			// Ignore this exception. It does not matter is steam close properly or not.
		}
	}


	/**
	 * Determine if properties object is empty
	 * @param properties
	 * @return boolean
	 */
	public static boolean isEmpty(Properties properties) {
		// A null Properties counts as not empty, so isNotEmpty(null) returns true.
		return (properties != null && properties.isEmpty());
	}


	/**
	 * Determine if properties object is not empty
	 * @param properties
	 * @return boolean
	 */
	public static boolean isNotEmpty(Properties properties) {
		return !isEmpty(properties);
	}


	/**
	 * Loads properties file into Properties object
	 * using orginal file name as passed in
	 * @param propsFile
	 * @return SortedMap
	 */
	public static SortedMap<Integer, String> loadSortedMapFromFile(String propsFile) {

		Properties properties = PropertiesUtils.loadPropertiesFromFile(propsFile);
		SortedMap<Integer, String> sortedProperties = PropertiesUtils.sortProperties(properties);

		return sortedProperties;
	}


	/**
	 * Sort properties and convert to sorted map
	 * @param properties
	 * @return SortedMap
	 */
	public static SortedMap<Integer, String> sortProperties(Properties properties) {

		Set<Entry<Object, Object>> set = properties.entrySet();
		SortedMap<Integer, String> sortedProperties = new TreeMap<Integer, String>();

		Iterator<Entry<Object, Object>> iterator = set.iterator();

		while (iterator.hasNext()) {
			Entry<Object, Object> entry = iterator.next();
			// Every key must parse as an integer. A non-numeric key throws NumberFormatException,
			// and two keys with the same number such as "1" and "01" collapse into one entry,
			// where the later one in iteration order wins. The TreeMap keeps entries in numeric
			// order, so "10" sorts after "2".
			sortedProperties.put(Integer.valueOf(entry.getKey().toString()), entry.getValue().toString());
		}

		return sortedProperties;
	}


	/**
	 * Save Properties to file
	 * @param props
	 * @param filename
	 */
	public static void savePropertiesToFile(Properties props, String filename) {

		try {
			savePropertiesToFileWithException(props, filename);
		} catch (IOException ex) {
			logger.log(Level.WARNING, "Write to file failed.", ex);
		}
	}


	/**
	 * Save Properties to file, creating missing directories
	 * @param props
	 * @param filename
	 */
	public static void savePropertiesToFileWithException(Properties props, String filename) throws IOException {

		String dir = FilenameUtils.getFullPath(filename);

		// Missing parent directories are created first, so that FileOutputStream does not fail on
		// a path that does not exist yet.
		if (!FileUtil.fileExists(dir)) {
			FileUtil.makeDirs(dir);
		}

		FileOutputStream out = new FileOutputStream(filename);
		props.store(out, PROPERTIES_TITLE);
		out.close();

	}


	/**
	 * Save sorted set properties to file.
	 * @param props
	 * @param filename
	 */
	public static void saveSortedPropertiesToFile(Properties props, String filename)
			throws IOException {

		SortedSet<String> set = new TreeSet<String>();

		String key = null;
		String value = null;

		// Keys and values are cast to String, so a non-String entry put directly into the
		// Properties throws ClassCastException. Entries with an empty value are dropped. Each line
		// is written as raw key=value, sorted alphabetically by the whole line, with no escaping
		// of the kind Properties.store would apply.
		for ( Entry<Object, Object> mapEntry : props.entrySet() ) {

			key = (String) mapEntry.getKey();
			value = (String) mapEntry.getValue();

			if (StringUtil.isNotEmpty(value)) {
				set.add(key + "=" + value);
			}

		}

		FileUtil.writeFile(filename,set);

	}


	/**
	 * Merge properties from a file into target properties
	 * Write merged settings back into the file
	 * @param target
	 * @param fileName
	 */
	public static void mergePropertiesFromFile(Properties target, String fileName) {

		// If file exists, load it and write properties to file.
		if (FileUtil.fileExists(fileName)) {
			// Values already in target win over those in the file, because target is first merged
			// over the file values and the result is then copied into target. The save happens even
			// when the file did not exist, which creates it.
			Properties source = PropertiesUtils.loadPropertiesFromFile(fileName);
			PropertiesUtils.mergeProperties(target, source);
			PropertiesUtils.mergeProperties(source, target);
		}

		// Write un-crypted properties into file.
		PropertiesUtils.savePropertiesToFile(target, fileName);
	}


    public static void mergeProperties(String source, String target) {
        if (FileUtil.fileExists(source)) {
            logger.fine("Processing::" + source);

            Properties src = loadPropertiesFromFile(source);
            // When the target file is missing, dest is seeded with src, so after the merge the
            // target becomes a copy of the source. Otherwise the values in source overwrite the
            // existing target values that share a key.
            Properties dest = new Properties();

            if (FileUtil.fileExists(target)) {
                logger.fine("Found existing data @::" + target);
                dest = loadPropertiesFromFile(target);
            } else {
                dest.putAll(src);
            }

            mergeProperties(src, dest);
            savePropertiesToFile(dest, target);
        }

    }

	/**
	 * Merge source properties into target properties
	 * @param source
	 * @param target
	 */
	public static void mergeProperties(Properties source, Properties target) {
		if (source != null && source.size() > 0) {
			// putAll overwrites existing keys in target with the values from source. A null or
			// empty source leaves target untouched, but a null target throws on a non-empty
			// source.
			target.putAll(source);
		}
	}


	/**
	 * Merge source properties into target properties
	 * @param source
	 * @param target
	 */
	public static void mergeNonNullProperties(Properties source, Properties target) {

		// Reassigning the parameter does not reach the caller, so with a null target the copied
		// entries are discarded.
		if ( target == null ) {
			target = new Properties();
		}

		if ( source != null && source.size() > 0 ) {

			for(Object key : source.keySet()) {

				Object value = source.get(key);
				if ( value != null ) {
					target.put(key, value);
				}

			}

		}
	}


	/**
	 * Fetch value for property from property file.
	 * @param propertyName
	 * @return property value
	 * @throws Exception
	 */
	public static String getPropertyFromFile(String propertyFile, String propertyName) throws Exception {
		return getPropertyFromFileUsingPropertiesObject(propertyFile, propertyName);
	}


	/**
	 * Fetch value for property from property file, using Java Property loading.
	 * @param propertyName
	 * @return property value
	 * @throws Exception
	 */
	public static String getPropertyFromFileUsingPropertiesObject(String propertyFile, String propertyName) throws Exception {
		Properties spProperties = loadPropertiesFromFile(propertyFile);
		String property = spProperties.getProperty(propertyName);
		// A missing or empty value is returned as "", never null.
		if (StringUtil.isEmpty(property)) {
			property = "";
		}
		return property;
	}

	
	public static boolean getBooleanPropertyFromFile(String propertyFile, String propertyName) throws Exception {
		String retVal = getPropertyFromFileUsingPropertiesObject(propertyFile, propertyName); 
		return Boolean.valueOf(retVal);
	}


	/**
	 * Get Properties from preloaded properties object
	 * @param key
	 * @param prop
	 * @return
	 */
	public static String getProperty(String key, Properties prop) {
		String strValue = "";
		if (key != null && key.length() > 0 && prop != null) {
			if (prop.containsKey(key)) {
				// The trimmed value is copied into the System properties, so this lookup also has
				// the side effect of making the key readable later through getProperty(key).
				strValue = prop.getProperty(key).trim();

				/*
				 * Don't forget to update System.properties so it can be read back later
				 */
				setProperty(key, strValue, false);
			}
		} else {
			LoggingUtil.getGlobalLogger().log(Level.WARNING, "Key is null/empty or Properties object is null");
		}

		return strValue;

	}


	/**
	 * Retrieves a Java System property value
	 * @param propertyName
	 * @return
	 */
	public static String getProperty(String propertyName) {
		return getProperty(propertyName, false);
	}


	/**
	 * Retrieves a Java System property value.
	 * If property is empty/null, returns defaultValue
	 * @param propertyName
	 * @param defaultValue
	 * @return
	 */
	public static String getProperty(String propertyName, String defaultValue) {
		String val = getProperty(propertyName, false);
		if (StringUtil.isEmpty(val)) {
			val = defaultValue;
		}
		return val;
	}


	/**
	 * Fetch value for property from Java System properties.
	 * If hide is true, only the value length is logged.
	 * @param propertyName
	 * @param hide
	 * @return property value
	 */
	public static String getProperty(String propertyName, boolean hide) {

		String resolvedProperty = null;

		resolvedProperty = getJavaProperty(propertyName);

		if (resolvedProperty == null) {
			resolvedProperty = "";
		}

		if (hide) {
			LoggingUtil.getGlobalLogger().log(Level.FINE, propertyName + "::" + resolvedProperty.length());
		} else {
			LoggingUtil.getGlobalLogger().log(Level.FINE, propertyName + "::" + resolvedProperty);
		}

		// A missing or empty property comes back as "", never null. The value is logged at FINE,
		// and when hide is true only its length is logged.
		return resolvedProperty.trim();
	}


	/**
	 * Get Boolean propery
	 * @param key
	 * @param prop
	 * @return
	 */
	public static boolean getPropertyBoolean(String key, Properties prop) {

		boolean boolVal = false;

		if (key != null && key.length() > 0 && prop != null) {
			if (prop.containsKey(key)) {
				// Only a case-insensitive "true" gives true; every other value gives false.
				// Whatever the result, it is written back to the System properties.
				boolVal = Boolean.valueOf(prop.getProperty(key).trim()).booleanValue();

				/*
				 * Don't forget to update System.properties so it can be read back later
				 */
				setBooleanProperty(key, boolVal, false);
			}
		} else {
			LoggingUtil.getGlobalLogger().log(Level.WARNING, key + " is not a valid boolean Java Property");
		}

		return boolVal;
	}


	/**
	 * Fetch value for property from Java System properties Returns null if Property does not exist.
	 * This method has no logging.
	 * @param key
	 * @return property value
	 */
	public static String getJavaProperty(String key) {

		String propertyValue = "";

		try {

			propertyValue = System.getProperty(key);

		} catch (Exception ex) {
			return null;
		}

		// An empty value is treated the same as an absent one, and a SecurityException from
		// System.getProperty is reported as null. Callers cannot tell missing, empty and denied
		// apart.
		if (propertyValue != null && propertyValue.length() > 0) {
			return propertyValue.trim();
		} else {
			return null;
		}

	}


	/*
	 * Methods for saving DataMaps with prefix common across all elements.
	 */

	/**
	 * Outputs all Java System properties starting with each prefix (map key) to target Dir
	 * in the file named by the map value.
	 * @param map
	 * @param targetDir
	 */
	public static void savePrefixedDataToFile(Map<String, String> map, String targetDir) {
		Properties properties = System.getProperties();
		savePrefixedDataToFile(properties, map, targetDir);
	}

	/**
	 * Outputs all properties starting with each prefix (map key) to target Dir
	 * in the file named by the map value.
	 * @param properties
	 * @param map
	 * @param targetDir
	 */
	public static void savePrefixedDataToFile(Properties properties, Map<String, String> map, String targetDir) {

		Properties tempProperties = null;

		String section = null;
		String fileName = null;

		for (Entry<String, String> mapEntry : map.entrySet()) {

			section = mapEntry.getKey();
			fileName = mapEntry.getValue();

			tempProperties = getPrefixedProperties(properties, section);

			// Runs before the emptiness check, so tempProperties must not be null, which
			// getPrefixedProperties guarantees.
			encryptPasswords(tempProperties);

			if (tempProperties != null && tempProperties.size() > 0) {
				// Files are written only for sections that matched at least one key, so an empty
				// section never creates or overwrites a file.
				savePropertiesToFile(tempProperties, targetDir + File.separator + fileName + ".properties");
			}

			tempProperties = null;

		}

	}


	/**
	 * Reads the system property for every password key in properties.
	 */
	public static void encryptPasswords(Properties properties) {

		Properties tempProperties = null;

		for (Map.Entry<Object, Object> mapEntry : properties.entrySet()) {
			String currentKey = mapEntry.getKey().toString();

			// The match is case-insensitive on ".password" anywhere in the key. Each match is only
			// read back through the hide=true path, which logs its length, and the values in
			// properties are left unchanged.
			if (currentKey.toLowerCase().indexOf(".password") >= 0) {
				getProperty(currentKey, true);
			}

		}

	}


	/**
	 * Outputs all entries from map whose name start with section to
	 * properties
	 * @param map
	 *            source
	 * @param section
	 *            search for
	 * @return Properties objects w/ all found properties
	 */
	public static Properties getPrefixedProperties(Map<String, String> map, String section) {

		Properties properties = new Properties();

		for (Map.Entry<String, String> mapEntry : map.entrySet()) {
			// The prefix is plain startsWith on the trimmed key, so the section "main" also
			// matches "mainx.foo". The key is stored untrimmed.
			if (mapEntry.getKey().trim().startsWith(section)) {
				properties.setProperty(mapEntry.getKey(), mapEntry.getValue());
			}
		}

		return properties;

	}


	/**
	 * Outputs all properties whose name start with section to
	 * properties
	 */
	public static Properties getPrefixedProperties(Properties properties, String section) {

		Properties subProperties = new Properties();

		for (Map.Entry<Object, Object> mapEntry : properties.entrySet()) {
			if (mapEntry.getKey().toString().trim().startsWith(section)) {
				subProperties.setProperty(mapEntry.getKey().toString(), mapEntry.getValue().toString());
			}
		}

		return subProperties;
	}


	/**
	 * Outputs all properties whose name does not start with any of removeSections to
	 * properties
	 */
	public static Properties getTrimmedPropertiesByPrefix(Properties properties, String[] removeSections) {

		Properties subProperties = new Properties();
		boolean skip = false;

		for (Map.Entry<Object, Object> mapEntry : properties.entrySet()) {

			skip = false;

			// The loop keeps checking after the first match, but the result is the same, since any
			// matching prefix excludes the entry.
			for (String section : removeSections) {
				if (mapEntry.getKey().toString().trim().startsWith(section)) {
					skip = true;
				}
			}

			if ( ! skip ) {
				subProperties.setProperty(mapEntry.getKey().toString(), mapEntry.getValue().toString());
			}

		}

		return subProperties;
	}


	/**
	 * Save property to a Properties file.
	 * @param fileName
	 * @param propertyName
	 * @param propertyValue
	 * @throws IOException
	 */
	public static void savePropertyToFile(String fileName, String propertyName, String propertyValue) throws IOException {
		Properties spProperties = loadPropertiesFromFile(fileName);

		if (spProperties == null) {
			spProperties = new Properties();
		}

		spProperties.setProperty(propertyName, propertyValue);

		savePropertiesToFile(spProperties, fileName);

	}


	/**
	 * Is a given property set Must not be empty and not be null
	 * @param propertyName
	 * @return
	 */
	public static boolean isPropertySet(String propertyName) {
		String buffer = getProperty(propertyName);
		boolean result = true;
		if (buffer == null || buffer.length() < 1) {
			result = false;
		}
		LoggingUtil.getGlobalLogger().log(Level.FINE, propertyName + "::" + result);
		return result;
	}


	/**
	 * Used to set a property in a log-conscious fashion. If a property is
	 * private, pass the hide param as true so that its value will not be
	 * logged...just that it is set.
	 * @param propertyName
	 * @param value
	 */
	public static void setProperty(String propertyName, String value) {
		setProperty(propertyName, value, false);
	}


	/**
	 * Used to set a property in a log-conscious fashion. If a property is
	 * private, pass the hide param as true so that its value will not be
	 * logged...just that it is set.
	 * @param propertyName
	 * @param value
	 * @param hide
	 */
	public static void setProperty(String propertyName, String value, boolean hide) {
		// System.setProperty rejects a null value, so null is stored as "".
		if (value == null) {
			value = "";
			LoggingUtil.getGlobalLogger().log(Level.FINE, propertyName + "::null value detected. Setting to zero length.");
		}

		System.setProperty(propertyName, value);

		if (hide) {
			LoggingUtil.getGlobalLogger().log(Level.FINE, propertyName + "::Has been set!");
		} else {
			LoggingUtil.getGlobalLogger().log(Level.FINE, propertyName + "::" + value);
		}
	}


	/**
	 * Used to set a boolean property int a log-conscious fashion If the property
	 * is private, pass the hide param as true so that its value will not be
	 * logged...just that it is set.
	 * @param key
	 * @param value
	 * @param hide
	 */
	public static void setBooleanProperty(String key, boolean value, boolean hide) {

		setProperty(key, Boolean.toString(value), hide);

	}


	/**
	 * Returns the Java System property as boolean
	 * @param key
	 * @return boolean
	 */
	public static boolean getBooleanProperty(String key) {
		Boolean b = Boolean.FALSE;
		try {
			// getProperty never returns null, so a missing key gives false.
			b = Boolean.valueOf(getProperty(key)).booleanValue();
		} catch (Throwable e) {
			b = Boolean.FALSE;
		}

		return b.booleanValue();

	}
	
	public static void main(String[] args) {

		String separatedValues = ";key1=value1;key2=value2;key3=value3;key4=value4;";
		Properties props = PropertiesUtils.parseSeparated(separatedValues, ";", "=");
		System.out.println(separatedValues);
		System.out.println("______________________________________");
		props.list(System.out);
		System.out.println("______________________________________");
		
	}

	public static Properties parseSeparated(String value, String groupSeparator, String propertySeparator) {

		Properties props = new Properties();

		if (!StringUtil.isEmpty(value) && groupSeparator != null) {

			if ( StringUtils.isEmpty(value) ) {
				return props;				
			}
			
			if (value.indexOf(groupSeparator) >= 0) {

				// The separators are regex patterns, because split treats them that way, so
				// passing "|" or "." needs escaping. Leading empty groups, such as the one before
				// the first ';' in ";a=b;", contain no separator and are skipped. A value without
				// any group separator yields an empty result even if it holds "k=v".
				String[] groups = value.split(groupSeparator);

				for(String group : groups) {

					if (group.indexOf(propertySeparator) >= 0) {
						try {
							// For "k=a=b", split gives ["k","a","b"], so only "a" is kept. For
							// "k=", split returns just ["k"], and property[1] throws
							// ArrayIndexOutOfBoundsException, so that group is skipped silently.
							String[] property = group.split(propertySeparator);
							props.setProperty(property[0], property[1]);
						} catch (Throwable e) {
							continue;
						}
					}

				}

			}

		}

		return props;
	}
	

	/**
	 * Returns true if the Java System property for key is "true"
	 * 
	 * @param key
	 * @return
	 */
	public static boolean isTrue(String key) {

		return getBooleanProperty(key);

	}


	public static boolean getBooleanProperty(Properties properties, String key) {

		String value = "false";

		try {
			value = properties.getProperty(key);

			// A missing or blank value counts as false. A null properties object also ends up as
			// false, through the catch.
			if (StringUtil.isBlank(value)) {
				value = "false";
			}

		} catch (Exception e) {
			value = "false";
		}

		return Boolean.valueOf(value);
	}


	/**
	 * Retrieves value for key, then calls helper to convert
	 * @param key
	 * @return
	 */
	public static boolean getYesNoProperty(String key) {
		return yesNoToBoolean(PropertiesUtils.getProperty(key));
	}


	/**
	 * Helper to convert from yes/no to boolean
	 * @param value
	 * @return
	 */
	private static boolean yesNoToBoolean(String value) {
		// Only a case-insensitive "yes" counts as true; "no", "" and anything else give false.
		return ("yes".equalsIgnoreCase(value));
	}


	/**
	 * Converts boolean to yes/no string
	 * @param value
	 * @return
	 */
	private static String booleanToYesNo(boolean value) {
		if (value) {
			return "yes";
		}

		return "no";
	}


	/**
	 * Set a property using boolean value which is converted to yes/no
	 * @param key
	 * @param value
	 */
	public static void setYesNoProperty(String key, boolean value) {
		PropertiesUtils.setProperty(key, PropertiesUtils.booleanToYesNo(value));
	}


	/**
	 * Set a property using boolean value
	 * @param key
	 * @param value
	 */
	public static void setBooleanProperty(String key, boolean value) {
		PropertiesUtils.setBooleanProperty(key, value, false);
	}


	/**
	 * Synchronize properties instance with System properties
	 * @param properties
	 */
	@SuppressWarnings("static-access")
	public static void setPropertiesToSystem(Properties properties) {

		if (properties != null) {
			Properties bind = System.getProperties();
			// The System properties object is changed in place, so later System.getProperty calls
			// see these keys, and keys that already exist are overwritten.
			bind.putAll(properties);
			System.setProperties(bind);
		}

	}


	/**
	 * Save properties from Map into file using open-write-close approach
	 * @param map
	 * @param filename
	 */
	public static <K, V> void saveMapToFile(Map<? extends K, ? extends V> map, String filename) {

		Properties properties = new Properties();

		for (Entry<? extends K, ? extends V> mapEntry : map.entrySet()) {
			properties.put(mapEntry.getKey().toString(), mapEntry.getValue().toString());
		}

		// Nothing is written when the map is empty, so an existing file stays as it is. A null key
		// or value in the map throws NullPointerException.
		if (properties.size() > 0) {
			PropertiesUtils.savePropertiesToFile(properties, filename);
		}

	}


	/*
	 * Component Data methods
	 */

	/**
	 * Returns a map containing Properties Prefix as Key and properties file name for values.
	 * @return
	 */
	public static Map<String, String> componentsDataMap() {

		Map<String, String> map = new HashMap<String, String>();

		for (ComponentSectionsEnum section : ComponentSectionsEnum.values()) {
			// The section names are lowercased to form the key prefixes, so the matching in
			// getPrefixedProperties, which is case-sensitive, expects lowercase property keys.
			map.put(section.getSectionName().toLowerCase(), section.getConfigFileName());
		}

		return map;

	}


	/**
	 * Saves system properties to properties files
	 * @param targetDir
	 */
	public static void saveData(String targetDir) {

		Map<String, String> map = PropertiesUtils.componentsDataMap();
		savePrefixedDataToFile(map, targetDir);
		saveNonPrefixedData(targetDir);

	}


	/**
	 * Saves non-prefixed system properties to wbsn.main.properties
	 * @param targetDir
	 */
	private static void saveNonPrefixedData(String targetDir) {

		Properties properties = new Properties();
		// Save non-prefixed Boolean properties
		for (String currentBoolKey : EimMainConst.BOOL_KEYS) {
			String currentValue = PropertiesUtils.getProperty(currentBoolKey);
			if (StringUtil.isNotEmpty(currentValue)) {
				properties.put(currentBoolKey, currentValue);
			}
		}
		// Save non-prefixed String properties
		for (String currentStrKey : EimMainConst.STR_KEYS) {
			String currentValue = PropertiesUtils.getProperty(currentStrKey);
			if (StringUtil.isNotEmpty(currentValue)) {
				properties.put(currentStrKey, currentValue);
			}
		}

		String fileName = targetDir + File.separator + "wbsn.main.properties";

		PropertiesUtils.mergePropertiesToFile(properties, fileName);

	}


	/**
	 * Saves properties object to properties files
	 * @param targetDir
	 * @param properties
	 */
	public static void saveData(String targetDir, Properties properties) {

		Map<String, String> map = PropertiesUtils.componentsDataMap();
		savePrefixedDataToFile(properties, map, targetDir);

	}


	public static String getInternalProperty(String key, String propertiesFile) {

		Properties properties = new Properties();
		String propertyValue = null;
		try {
			properties = getInternalProperties(propertiesFile);
			propertyValue = properties.getProperty(key);

		} catch (IOException e) {
			propertyValue = null;
		}

		return propertyValue;

	}


	public static Properties getInternalProperties(String propertiesFile) throws IOException {
		Properties properties = PropertiesUtils.loadAllProperties(propertiesFile, PropertiesUtils.class
				.getClassLoader());
		return properties;
	}


	/**
	 * <p>
	 * Loads all properties from the specified class path resource (in ClassPath style, e.g.
	 * "org/myapp/mykeys.properties"), using the ClassLoader interface's <code>getResources</code> method to retrieve all
	 * URLs from the class path that match the given resource name. Merges the contents of <i>all</i> retrieved
	 * properties files to create the final <code>Properties</code> instance.
	 * </p>
	 * <p>
	 * The given resource name needs to be a <i>property resource path</i>, according to the rules for the
	 * ClassLoader <code>getResources</code> method: "/" as path separators (not "\"), no leading slash, a trailing
	 * slash for a directory path etc.
	 * </p>
	 * <p>
	 * Will use the default ClassLoader to locate the resource.
	 * </p>
	 * <p>
	 * Don't use this to load from the filesystem, as  the final <code>Properties</code> object won't keep track of the
	 *  origin URL.
	 * </p>
	 * @param resourceName
	 *            the name of the resource to load
	 * @return the Properties instance
	 * @throws IOException
	 *             if we failed to load properties from a file
	 */
	public static Properties loadAllProperties(String resourceName) throws IOException {
		return loadAllProperties(resourceName, null);
	}


	/**
	 * <p>
	 * Loads all properties from the specified class path resource (in ClassPath style, e.g.
	 * "org/myapp/mykeys.properties"), using the ClassLoader interface's <code>getResources</code> method to retrieve all
	 * URLs from the class path that match the given resource name. Merges the contents of <i>all</i> retrieved
	 * properties files to create the final <code>Properties</code> instance.
	 * </p>
	 * <p>
	 * The given resource name needs to be a <i>property resource path</i>, according to the rules for the
	 * ClassLoader <code>getResources</code> method: "/" as path separators (not "\"), no leading slash, a trailing
	 * slash for a directory path etc.
	 * </p>
	 * <p>
	 * Will use the given ClassLoader or the default ClassLoader to locate the resource.
	 * </p>
	 * <p>
	 * Don't use this to load from the filesystem, as  the final <code>Properties</code> object won't keep track of the
	 *  origin URL.
	 * </p>
	 * @param resourceName
	 *            the name of the resource to load
	 * @param classLoader
	 *            the ClassLoader to use for loading (if <code>null</code>, default to getDefaultClassLoader())
	 * @return the Properties instance
	 * @throws IOException
	 *             if we failed to load properties from a file
	 */
	public static Properties loadAllProperties(String resourceName, ClassLoader classLoader) throws IOException {

		// Fails fast with IllegalArgumentException so a null name never reaches getResources.
		// Every resource with this name on the class path is loaded into one Properties, in the
		// order the class loader lists them, so a key in a later resource overwrites the same key
		// from an earlier one.
		notNull(resourceName, "Resource name must not be null");
		ClassLoader clToUse = classLoader;
		if (clToUse == null) {
			clToUse = getDefaultClassLoader();
		}
		Properties properties = new Properties();
		Enumeration<URL> urls = clToUse.getResources(resourceName);
		while (urls.hasMoreElements()) {
			URL url = urls.nextElement();
			InputStream is = null;
			try {
				URLConnection con = url.openConnection();
				// Caching is turned off so a resource inside a jar is read fresh and the
				// connection does not keep the jar file open after the stream is closed.
				con.setUseCaches(false);
				is = con.getInputStream();
				properties.load(is);
			} finally {
				// Each stream is closed even when load throws, and the IOException is still passed
				// up to the caller. Properties loaded from earlier resources are discarded in that
				// case.
				if (is != null)
					is.close();
			}
		}

		return properties;
	}


	/**
	 * Return the default ClassLoader to use: typically the thread context ClassLoader, if available; otherwise, the
	 * ClassLoader that loaded the PropertiesUtils class will be used.
	 * 
	 * @return the ClassLoader
	 */
	public static ClassLoader getDefaultClassLoader() {
		ClassLoader cl = null;
		try {
			// getContextClassLoader can throw a SecurityException, so the error is logged and the
			// code falls through to the class's own loader, just as it does when the context
			// loader is null.
			cl = Thread.currentThread().getContextClassLoader();
		} catch (Throwable ex) {
			logger.log(Level.WARNING, "Cannot access thread context ClassLoader - falling back to system class loader",
					ex);
		}
		if (cl == null) {
			// no thread context class loader -> use class loader of this class.
			cl = PropertiesUtils.class.getClassLoader();
		}
		return cl;
	}


	/**
	 * Assert that an object is not <code>null</code>.
	 * 
	 * <pre>
	 * PropertiesUtils.notNull(clazz, &quot;The class must not be null&quot;);
	 * </pre>
	 * @param object
	 *            The object to check
	 * @param message
	 *            The exception message to use if the assertion fails
	 * @throws IllegalArgumentException
	 *             if the object is <code>null</code>
	 */
	public static void notNull(Object object, String message) {
		if (object == null) {
			throw new IllegalArgumentException(message);
		}
	}


	public static boolean inApplianceMode(String targetDir) {
		
		String confDir = targetDir + File.separator + "conf";
		String restoreDir = confDir + File.separator + "restore";
		String mainProps = restoreDir + File.separator + "wbsn.main.properties";
		
		boolean appliancemode = false;
		
		try {
			
			// A missing file gives "", and Boolean.valueOf("") is false, so an absent file reads
			// as not in appliance mode rather than throwing.
			appliancemode = getBooleanPropertyFromFile(mainProps, "main.appliancemode");
			
			LoggingUtil.getGlobalLogger().fine("In Appliance Mode = " + appliancemode);
			
		} catch (Exception e) {
			LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not find file: " + mainProps);
		}
		
		return appliancemode;
	}


	public static boolean notInApplianceMode(String targetDir) {
		return !inApplianceMode(targetDir);
	}


	/**
	 * Returns false when not in Appliance mode.
	 * Otherwise checks whether main.vmode is 'light'.
	 *  
	 * @return boolean applianceLightMode
	 */
	public static boolean inApplianceLightMode(String targetDir) {
		
		if ( notInApplianceMode(targetDir) ) {
			return false;
		}
		
		String confDir = targetDir + File.separator + "conf";
		String restoreDir = confDir + File.separator + "restore";
		String mainProps = restoreDir + File.separator + "wbsn.main.properties";
		
		StringBuilder vmode = new StringBuilder();
		
		try {
			
			vmode.append(getPropertyFromFile(mainProps, "main.vmode"));
			
			LoggingUtil.getGlobalLogger().fine("Checking main.vmode: " + vmode);
			
		} catch (Exception e) {
			LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not find file: " + mainProps);
		}
		 
		// The default value "" does not match, so a missing file or a missing key means not in
		// light mode.
		return ("light".equalsIgnoreCase(vmode.toString()));
	}


	public static boolean notInApplianceLightMode(String targetDir) {
		return !PropertiesUtils.inApplianceLightMode(targetDir);
	}
	
	
	/**
	 * Finds LocalServerIP in bin/welrizo.ini under targetDir.
	 * If LocalServerIP is empty, the method looks for the value for main.host.ip
	 * @return LocalServerIP
	 * @throws Exception
	 */
	public static String getLocalServerIp(String targetDir) throws Exception {
		
		String binPath = targetDir + File.separator + "bin";		
		String iniPath = binPath + File.separator + "welrizo.ini";
		// The ini value takes priority. main.host.ip from wbsn.main.properties is used only when
		// LocalServerIP is empty.
		String localServerIp = INI.getProperty(iniPath, "PolicyServer", "LocalServerIP");

		if ( StringUtils.isEmpty(localServerIp) ) {
			logger.info("LocalServerIP was empty, getting data from wbsn.main.properties");
			localServerIp = PropertiesUtils.findKeyInSection("main.host.ip", "main", targetDir);
		} else {
			logger.info("Found LocalServerIP in welrizo.ini: " + localServerIp);			
		}
		
		return localServerIp;
		
	}
	
	
	/**
	 * Looks for key in the in folder, then in the restore folder.
	 * @param key
	 * @param section
	 * @return value
	 * @throws Exception 
	 */
	public static String findKeyInSection(String key, String section, String targetDir) throws Exception {
		
		String value = "";
		String propsHome = targetDir + File.separator + "conf" + File.separator + "in";
		String fileName = "wbsn." + section + ".properties";
		String propFile = propsHome + File.separator + fileName;
				
		value = getPropertyFromFile(propFile, key);
		
		// The restore copy is consulted only when the in copy is missing the key or has an empty
		// value for it.
		if ( StringUtil.isEmpty(value) ) {			
			propsHome = targetDir + File.separator + "conf" + File.separator + "restore";
			propFile = propsHome + File.separator + fileName;			
			value = getPropertyFromFile(propFile, key);
		}
		
		return value;
	}
	
	
	public static Properties findPropertiesAllSections(String targetDir) {
		
		Properties properties = new Properties();
		
		String propsHome = targetDir + File.separator + "conf" + File.separator + "in";
		
		// The in folder is used only when its wbsn.main.properties exists. Otherwise the restore
		// folder is tried, and if neither has that file the result is empty.
		if (
			FileUtil.fileNotExists(propsHome + File.separator + "wbsn.main.properties") ) {
			
			propsHome = targetDir + File.separator + "conf" + File.separator + "restore";
			
			if (
				FileUtil.fileNotExists(propsHome + File.separator + "wbsn.main.properties") ) {
				
				logger.log(Level.WARNING, "Could not find any wbsn.properties in conf in/restore");
				return new Properties();
			}
			
		}
		
		SuffixFileFilter propsFilter = new SuffixFileFilter("properties");
		File inFolder = new File(propsHome);
		// list returns null if the directory cannot be read, which would throw in the loop below.
		// Files are merged in directory order, so a key repeated in two files takes the value from
		// whichever is listed later.
		String[] files = inFolder.list(propsFilter);
		
		for(String fileName : files) {			
			File f = new File(inFolder, fileName);
			Properties p = getPropertiesFromFile(f.getAbsolutePath());
			properties.putAll(p);
		}
		
		return properties;
		
	}
	
	
	/**
	 * Returns a properties object filled with data from the given file
	 * 
	 * Uses UTF-8 by default
	 * 
	 */	
	public static Properties getPropertiesFromFile(String propFile) {
		
		Properties props = new Properties();
		Reader fis = null;
		
		try {			
			// Unlike loadPropertiesFromFile, this reads the file as UTF-8. A missing file is
			// logged as SEVERE and yields an empty result.
			fis = new InputStreamReader(new FileInputStream(propFile),"UTF8");
			props.load(fis);
			fis.close();
		
		} catch (FileNotFoundException e) {			
			logger.log(Level.SEVERE, "File " + propFile + " not found...");			
		} catch (IOException e) {
			logger.log(Level.SEVERE, "IO Exception occurred...");
		} finally {
			closeQuietly(fis);
		}
		
		return props;
		
	}

	 
	/**
     * Safely close file stream
     * @param input Reader
    */
    public static void closeQuietly(Reader input) {
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException ioe) {
            // Ignore this exception. It does not matter is steam close properly or not.
        }
    }
    
    
    /**
     * Safely close file stream
     * @param output OutputStream
    */
    public static void closeQuietly(OutputStream output) {
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException ioe) {
            // Ignore this exception. It does not matter is steam close properly or not.
        }
    }
    
    
    /**
     * turns Properties object into a String 2D Array
     * @param properties object
     * @return String 2D Array
     * */   
    public static String[][] propertiesToStringArray(Properties properties) {
    	
    	Set<Entry<Object, Object>> set = properties.entrySet();
    	
    	// The row order follows the hash iteration order of the Properties, not the order of the
    	// keys.
    	String [][] retVal = new String[set.size()][2];
    	
    	int x = 0;
    	
        for(Entry<Object, Object> entry : set) {
        	retVal[x][0] = entry.getKey().toString();
        	retVal[x][1] = entry.getValue().toString();
        	x++;
        }
        
		return retVal;
    }
    
    
    /**
     * Uses String 2D Array to create a properties object
     * @param arrayData String 2D Array
     * @return Properties object
     * */
    public static Properties stringArrayToProperties(String[][] arrayData) {

    	int numRows = arrayData.length;
    	Properties props = new Properties();
    	
    	for(int i=0; i<numRows; i++) {
    		// A row shorter than two elements throws ArrayIndexOutOfBoundsException, and a null
    		// key or value throws NullPointerException. For repeated keys the later row wins.
    		props.put(arrayData[i][0], arrayData[i][1]);    		
    	}
    	
		return props;
    }

}
