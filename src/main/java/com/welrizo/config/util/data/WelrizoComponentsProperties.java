/*
 * Splits a flat Properties set into per-component groups, using the sections of
 * ComponentSectionsEnum and each section's "<section>.select" flag. The constructor keeps the
 * given Properties and builds a map from lowercased section name to config file name. The selected
 * and unselected views copy every property prefixed by a section whose flag reads "true" or
 * "false", and getConfigurationMap orders the config files of selected sections by priority. All
 * lookups go to the stored m_properties, not to this object's own Properties entries.
 */
package com.welrizo.config.util.data;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;

public class WelrizoComponentsProperties extends Properties {
	private static final long serialVersionUID = -1087655979114507510L;
	public static String SLECTED_KEY="select";
	private Properties m_properties;
	private Map<String, String> m_map;

	public WelrizoComponentsProperties() throws WelrizoInstallerException{
		this(System.getProperties());
	}

	public WelrizoComponentsProperties(Properties properties) throws WelrizoInstallerException{
		m_properties = properties;
		// A null or empty set is rejected, so every later lookup runs on a non-null m_properties.
		if (m_properties == null || m_properties.size() <= 0){
			throw new WelrizoInstallerException("Cannot process empty properties");
		}

		m_map = getDataMap();
	}
	
	public Properties getSelectedProperties(){
		return subset();
	}

	public Properties getUnselectedProperties(){
		return subset(false);
	}

	public Map<String,String> getComponentsDataMap(){
		return m_map;
	}
	
	public SortedMap<Integer,String> getConfigurationMap(){
		SortedMap<Integer,String> map = new TreeMap<Integer, String>();
		for(ComponentSectionsEnum section: ComponentSectionsEnum.values()){
			// A section counts as selected only if its key reads "true" in any case; a missing key
			// reads as "" and is skipped.
			boolean isSelected = getBooleanValue(section.getSectionName());
			if(isSelected){
				map.put(section.priority(), section.getConfigFileName());
			}
		}
		return map;
	}

	public Map<Integer,String> getConfigurationMapInReverse(){
		SortedMap<Integer,String> map = getConfigurationMap();
		NavigableMap<Integer,String> navigableMap = new TreeMap<Integer, String>();
		navigableMap.putAll(map);
		// Descending view: with priorities 0 and 2 selected, "wbsn.policyserver" comes before
		// "wbsn.policydb".
		return navigableMap.descendingMap();
	}

	public void savePrefixedDataToFile(Map<String, String> map, String targetDir) throws ConfigException{
		WelrizoComponentsProperties properties = null;
		try{
			// This reads this object's m_properties.
			properties = new WelrizoComponentsProperties(m_properties);
			PropertiesUtils.savePrefixedDataToFile(properties.getSelectedProperties(), map, targetDir);
		} catch(WelrizoInstallerException e){
			String msg = "Failed to save prefixed data to file";
			LoggingUtil.getGlobalLogger().log(Level.WARNING, msg);
			// The WelrizoInstallerException is logged as a warning and rethrown as ConfigException
			// without its cause.
			throw new ConfigException(msg);
		}
	}

	private boolean getBooleanValue(String value){
		String retval = getNonNullValue(makeSelectionKey(value));
		retval.equalsIgnoreCase(Boolean.TRUE.toString());
		return retval.equalsIgnoreCase(Boolean.TRUE.toString());
	}

	private boolean isBooleanValue(String value){
		boolean retval = false;
		if(!StringUtil.isEmpty(value)){
			retval = value.equalsIgnoreCase(Boolean.TRUE.toString()) ||  value.equalsIgnoreCase(Boolean.FALSE.toString());
		}
		return retval;
	}

	private String makeSelectionKey(String section){
		// Lowercases the section, so "PolicyDB" gives "policydb.select". Properties lookups are
		// case-sensitive, so a "PolicyDB.select" entry in the input is not seen.
		return section.toLowerCase()+"."+SLECTED_KEY;
	}

	private Map<String,String> getSelected(boolean b){
		StringBuffer stringBuffer = new StringBuffer();
		Map<String,String> map = new HashMap<String,String>();
		for(Map.Entry<String, String> mapEntry : m_map.entrySet()){
			stringBuffer.append(getNonNullValue(makeSelectionKey(mapEntry.getKey())));
			// Only literal true or false values count, compared with b. A value such as "yes", or
			// an absent key, puts the section in neither the selected nor the unselected subset.
			if(isBooleanValue(stringBuffer.toString()) && stringBuffer.toString().equalsIgnoreCase(String.valueOf(b))){
				map.put(mapEntry.getKey(),mapEntry.getValue());
			}
			// Clears the buffer so the next section's value is not appended to this one.
			stringBuffer.setLength(0);
		}

		return map;
	}

	private String getNonNullValue(String key){
		String value = m_properties.getProperty(key);
		if(value == null) value = ""; 
		return value;
	}

	private Properties subset(){
		return subset(true);
	}

	private Properties subset(boolean b){
		Map<String,String> map = getSelected(b);
		Properties properties = new Properties();
		for(Map.Entry<String,String> mapEntry : map.entrySet()){
			// Entries from several sections are merged into one Properties. If a key repeats, the
			// later putAll wins, and HashMap iteration order decides which one is later.
			properties.putAll(PropertiesUtils.getPrefixedProperties(m_properties, mapEntry.getKey()));
		}
		return properties;
	}

	private Map<String,String> getDataMap(){
		Map<String,String> map = new HashMap<String,String>();
		for(ComponentSectionsEnum section: ComponentSectionsEnum.values()){
			map.put(section.getSectionName().toLowerCase(),section.getConfigFileName());
		}
		return map;
	}
}
