/*
 * Looks up installer settings by section and property, first in the install.xml file under the
 * install directory's bin folder, then, when that gives nothing, in the fixed INI file under /etc
 * on Unix or the product's registry key elsewhere. The install directory comes from
 * TargetDirHomeInfo and falls back to the "main.installpath" property. A single shared instance
 * holds the parsed XML, and getInstance retries loading it on each call until it succeeds. Writes
 * through setData and removeElement go only to the XML object.
 */
package com.welrizo.config.info.util;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.system.applicationservice.SystemInfo;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.util.xml.XmlFile;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads installer settings from install.xml under the install path, falling back to /etc/Welrizo
 * on Unix or the registry elsewhere when the XML has no answer.
 */
public class LegacyInfo implements SystemInfo{

	private static Logger logger = LoggingUtil.getGlobalLogger();
	/**
	 * Single shared instance, created lazily by the first getInstance call and reused after that.
	 */
	private static LegacyInfo installerConf = null;
	/**
	 * Stays null until install.xml loads; getValue and sectionExists check for null, but the
	 * setters and removeElement call it directly.
	 */
	private XmlFile m_xmlFile = null;
	
	
	
	/**
	 * Resolves the install directory again on every call. A non-blank result from the registry or
	 * INI file is copied into "main.installpath", so a later call that finds nothing still returns
	 * the last known directory. If neither source has a value, the result can be blank.
	 */
	public String systemPath() {
		TargetDirHomeInfo info = new TargetDirHomeInfo(); 
		String targetDir = info.getTargetDir();
		if(StringUtil.isBlank(targetDir)){
			targetDir = GenericPropertyCollector.getStringPath("main.installpath");
		}else{
			GenericPropertyCollector.setString("main.installpath", targetDir);
		}
		return targetDir;
	}
	
	private LegacyInfo() {
		logger.fine("InstallerConf file object invoked.");
	}

	/**
	 * Calls initXml on every call, not only on first creation, so the XML gets loaded once the
	 * install directory appears.
	 */
	public static LegacyInfo getInstance() {
		if (null == installerConf){
			installerConf= new LegacyInfo();
		}
		installerConf.initXml();
		return installerConf;
	}

	/**
	 * Loads only if nothing is loaded yet and the install directory exists. A load failure is
	 * logged and leaves the field null, so the next getInstance call tries again.
	 */
	private void initXml() {
		// Initialize it here
		if(m_xmlFile == null && validHome()){
			try{
				m_xmlFile = new XmlFile(getConfFile());
			}catch(WelrizoInstallerException e){
				LoggingUtil.getGlobalLogger().log(Level.WARNING, "Cannot initialize XML object",e);
				
			}
		}
	}
	

	

	/**
	 * Builds the path as install dir + bin + install.xml; for example "/opt/app" gives
	 * "/opt/app/bin/install.xml". The path is returned even when the file is missing, with only a
	 * fine-level log.
	 */
	public String getConfFile() {
		String confFile = systemPath() + File.separator + "bin"
				+ File.separator + "install.xml";
		if (!FileUtil.fileExists(confFile)) {
			logger
					.fine("InstallerConf file does not exist::"
							+ confFile);
		}
		return confFile;
	}

	/**
	 * Returns "" when the file is missing, cannot be opened, has no sections, or lacks the
	 * section. Section names match case-insensitively. An IOException from the final read is
	 * wrapped in WelrizoInstallerException.
	 */
	private String unixGetter(String section, String property) throws WelrizoInstallerException{
		
		File iniFile = new File("/etc/Welrizo");
		try {
			String result = "";
			
			// Check if file exists
			if (!iniFile.exists()) {
				logger
						.fine("iniFile does not exists");
				return result;
			}
		
			IniFile ini = null;
			try {
				ini = new IniFile("/etc/Welrizo", false, false);
			} catch (IOException ioe1) {
				LoggingUtil
						.getGlobalLogger()
						.log(
								Level.SEVERE,
								"Problem with iniFile object",ioe1);
				return result;
			}
			String[] subjects = ini.getSubjects();
			
			// if there are no subjects
			if (subjects.length == 0) {
				LoggingUtil.getGlobalLogger().log(Level.WARNING, "no subjects....");
				return result;
			}
			boolean exist = false;
			// check if the requested section exists
			for (int i = 0; i < subjects.length; i++) {
				if (subjects[i].equalsIgnoreCase(section)) {
					exist = true;
				}
			}
			
			// if the section does not exist
			if (!exist) {
				LoggingUtil.getGlobalLogger().log(Level.FINE,
						section + " subject does not exist");
				return result;
			}
			
			ini = new IniFile(iniFile.getAbsolutePath(), false, false);
			 result = ini.getValue(section, property);
			return result;
		}catch(IOException e){
			throw new WelrizoInstallerException(e);
		}
	}
	
	/**
	 * Reads a string value under SOFTWARE\<vendor>\key in hive 4. A missing value gives "", and
	 * any exception from the registry layer is wrapped.
	 */
	private String windowsGetter(String key, String valueName) throws WelrizoInstallerException{
		
		String value = "";
		String keyName = "SOFTWARE\\Websense\\" + key;
		Registry wsRegistry = null;

		try {
			wsRegistry = RegistryFactory.getRegistry();
			int hive = 4; 

			LoggingUtil.getGlobalLogger().log(Level.FINE,
					"Registry get:" + keyName + " " + valueName);
			
			// The existence check joins key and value name with a backslash into one path, while
			// the read passes them separately.
			if (wsRegistry.valueExists(hive, keyName + "\\" + valueName)) {
				value = wsRegistry.getStringValue(hive, keyName, valueName, false);
			} else {
				LoggingUtil.getGlobalLogger().log(Level.FINE,
						"Value " + valueName + " does not exist");
			}
			return value;
		}catch(Exception e){
			throw new WelrizoInstallerException(e);
		}
	}
	
	
	private String getLegacyValue(String key, String valueName) throws WelrizoInstallerException{
		LoggingUtil.getGlobalLogger().log(Level.FINE,"Get: " + key +" "+ valueName);
		if(OsProperties.isUnix()){
			return unixGetter(key, valueName);
		}
		return windowsGetter(key, valueName);
	}
	
	
	/**
	 * Lists the INI file's section names; an IOException, including a missing file, yields an
	 * empty array.
	 */
	private String[] unixRootElements(){
		String[] rootElements = null;
		
		File iniFile = new File("/etc/Welrizo");
		
		try {
			IniFile ini = new IniFile(iniFile.getAbsolutePath(), false,false);
			rootElements = ini.getSubjects();
			return rootElements;
		}catch( IOException ioe){	
			return new String[0];
		}
	}
	
	/**
	 * Windows has no section listing, so getSubjects on Windows can only return XML root elements
	 * or an empty array.
	 */
	private String[] windowsRootElements(){
		return new String[0];
	}
	
	
	private String[] getLegacyRootElements(){
		if(OsProperties.isUnix()){
			return unixRootElements();
		}
		return windowsRootElements();
	}
	
	
	/**
	 * The XML is used only when install.xml exists on disk and was loaded. The section must be an
	 * exact root element name; for example, section "db" and property "port" read "db/port". A
	 * null or empty XML result, or an absent section, falls through to the legacy store, whose
	 * errors propagate.
	 */
	public String getValue(String section, String property) throws WelrizoInstallerException {
		String result = "";
		
		if(existsXml() && m_xmlFile != null){
			// look the property up under a root-level section
			List<String> rootElements = m_xmlFile.listRootElements();
			if(rootElements.contains(section)){
				result =  m_xmlFile.getData(  section + "/" + property);
			}else{
				LoggingUtil.getGlobalLogger().log(Level.FINE, "Section: " + section + " not found.");
			}
			
		}
		// fall back to the legacy store when the XML has no value
		if(result == null || result.isEmpty()){
			result = getLegacyValue(section, property);
			
		}		
		return result;
	}
	
	/**
	 * Any XML failure or miss counts as false and triggers the legacy check. XML matching is exact
	 * here, while the Unix legacy check ignores case.
	 */
	public boolean sectionExists(String section){
			
		boolean success = false;
		if(existsXml() && m_xmlFile != null){
			try {
				List<String> rootElements = m_xmlFile.listRootElements();
				if(rootElements.contains(section)){
					success = true;
				}else{
					success = false;
				}
				
			} catch (WelrizoInstallerException e) {
				// not found, return false
				LoggingUtil.getGlobalLogger().log(Level.FINE,"Assuming false::cause::"+ e.getMessage());
				success = false;
			}
		}
		if( !success ){
			success = sectionExistsLegacy(section);
		}
		return success;
		
	}
	
	private boolean sectionExistsLegacy(String section){
		LoggingUtil.getGlobalLogger().log(Level.FINE, "Check legacy section: " + section);
		if(OsProperties.isUnix()){
			return sectionExistsUnix(section);
		}
		return sectionExistsWindows(section);
	}
	
	private boolean sectionExistsUnix(String section){
		String[] sections = unixRootElements();
		
		if(sections.length > 0){
			for (int i = 0; i < sections.length; i++){
				if (sections[i].equalsIgnoreCase(section)){
					return true;
				}
			}			
		}
		return false;
	}
	
	/**
	 * Returns keyExists for SOFTWARE\<vendor>\section in hive 4; any exception is logged and
	 * reported as false.
	 */
	private boolean sectionExistsWindows(String section){
		String keyName = "SOFTWARE\\Websense\\" + section;
		Registry wsRegistry = null;
		boolean success = true;

		try {
			wsRegistry = RegistryFactory.getRegistry();
			success = wsRegistry.keyExists(4, keyName);
			return success;
		}catch(Exception e){
			LoggingUtil.getGlobalLogger().log(Level.FINE,e.getMessage());
			return false;
		}
	}
	
	
	/**
	 * Writes a single property into the loaded XML object; this needs initXml or
	 * setM_XmlFileFromFile to have succeeded first.
	 */
	public void setData(String property, String value) throws WelrizoInstallerException{
		LoggingUtil.getGlobalLogger().log(Level.FINE, property + " " + value);
		m_xmlFile.setData(property, value);
	}

	/**
	 * Replaces the XML object with one parsed from the given path. If parsing fails, the previous
	 * object is kept.
	 */
	public void setM_XmlFileFromFile(String path){
		try{
			m_xmlFile = new XmlFile(path);
		}catch(WelrizoInstallerException e){
			LoggingUtil.getGlobalLogger().log(Level.FINE, "Replaced install.xml from disk: " + path);
		}
		
	}
	
	
	/**
	 * Batch form of setData that reports failure as false instead of throwing.
	 */
	public boolean setData(HashMap<String, String> properties) {
		try {
			m_xmlFile.setData(properties);
		} catch (WelrizoInstallerException e) {
			return false;
		}
		return true;
		
	}
	
	public void removeElement(String property) throws WelrizoInstallerException{
		m_xmlFile.removeElement(property);
	}
	
	/**
	 * True only when both the install directory and its install.xml exist. Each call resolves
	 * systemPath twice, once here and once inside getConfFile.
	 */
	private boolean existsXml(){
		boolean result = false;
		String installPath = systemPath();
		if ((FileUtil.fileExists(installPath))) {
			if ((FileUtil.fileExists(getConfFile()))) {
				result = true;
			} else {
				result = false;
			}
		} else {
			result = false;
		}
	
		return result;
	}

	/*
	 * If the target dir is empty, then this is not a valid path
	 */
	private boolean validHome(){
		String targetDir = systemPath();
		if (StringUtil.isEmpty(targetDir)) {
			return false;
		}
		return FileUtil.fileExists(targetDir);
	}

	/**
	 * An exception while listing XML elements returns an empty array at once, skipping the legacy
	 * fallback. A null or empty listing falls back to the legacy sections.
	 */
	public String[] getSubjects(){
		String[] rootElements = null;
		if(existsXml()){
			try{
				rootElements = m_xmlFile.listRootElementsToArray();
			}catch (Exception e){
				// no readable elements: return an empty array
				return new String[0];
			}
		}
		if(rootElements == null || rootElements.length == 0){
			rootElements = getLegacyRootElements();
		}
		return rootElements;
	}
	
	/**
	 * Copies a setting into a Java property only when it is non-empty, passing hide as false; an
	 * empty or missing value leaves the property untouched.
	 */
	public void setJavaPropertyFromXml(String javaPropertyName, String sectionName, String propertyName) throws WelrizoInstallerException {
		String value = getValue(sectionName, propertyName);
		if ((value != null) && (value.length() > 0)) {
			boolean hide = false;
			PropertiesUtils.setProperty(javaPropertyName, value, hide);
		}
	}


}
