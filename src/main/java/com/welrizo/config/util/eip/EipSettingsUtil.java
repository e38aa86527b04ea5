/*
 * Locates an EIP settings XML file and flattens it into a Properties map that typed getters then
 * query. The constructor resolves the path once, records whether that file exists, and parses it
 * through getProperties. After that, every property value comes from the cached eipProperties, so
 * a changed file is only seen by a new instance or through setEipProperties. The install checks
 * combine the parsed directory properties with filesystem existence tests. The scenario checks
 * compare one property against the three scenario constants.
 */
package com.welrizo.config.util.eip;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.util.xml.EipXml;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.jdom.Element;

/**
 * If on windows read eip settings path from registry, else use
 * default eipsettings.xml in the temp directory
 */
public class EipSettingsUtil {
	static public String REG_KEY = "SOFTWARE\\Welrizo\\EIP Infra";
	static public String REG_ENTRY = "SettingsPath";
	/**
	 * Computed once at class load from java.io.tmpdir; for example a temp directory of /tmp gives
	 * /tmp/eipsettings.xml.
	 */
	static public String _default = System.getProperty("java.io.tmpdir") + File.separator + "eipsettings.xml";
	/**
	 * Compared exactly and case-sensitively with eip.installscenario by isCustom, isTusc and
	 * isWsgAllInOne.
	 */
	static public String CUSTOM = "custom";
	static public String TUSC = "tusc";
	static public String ALL_IN_ONE = "wsg-all";
	
	private String eipSettingsPath = "";
	private Properties eipProperties;
	/**
	 * Reflects only whether the file existed at construction time; the properties are parsed
	 * either way.
	 */
	private boolean eipValid = false;
	
	public EipSettingsUtil() {
		// The path is resolved before the existence check, so eipValid and eipProperties describe
		// the same file.
		this.eipSettingsPath = getEipPath();
		if (FileUtil.fileExists(eipSettingsPath))
			this.eipValid = true;
		// Parsing runs even when the file is missing; getProperties then logs and returns an empty
		// Properties, so getters return null instead of throwing.
		this.eipProperties = getProperties(eipSettingsPath);
	}
	
	public boolean isEipValid() {
		return eipValid;
	}
	
	public String getEipPath() {
		if (OsProperties.isWindows()) {
			try {
				Registry reg = RegistryFactory.getRegistry();
				// Reads the SettingsPath value under REG_KEY in hive 4 and returns it without
				// checking that the file exists; the temp-directory default is used only when this
				// read throws ServiceException.
				String value = reg.getStringValue(4, REG_KEY, REG_ENTRY, false);
				return value; 
			} catch (ServiceException e) {
				System.out.println("Could not find registry item::" + REG_KEY + "\\" + REG_ENTRY);
			}
		}
		return _default;
	}
	
	
	/**
	 * Flattens two levels below the root into lower-cased keys eip.<child> and
	 * eip.<child>.<grandchild>; for example <LogDB><Host>db1</Host></LogDB> yields
	 * eip.logdb.host=db1. Deeper levels and attributes are not read.
	 */
	public Properties getProperties(String path) {
		Properties props = new Properties();
		
		try {
			EipXml eipXml = new EipXml(path);
			Element root = eipXml.getEipRootElement();
			List children = root.getChildren();
			Iterator iter = children.iterator();
			Element currentElement = null;
			Element currentInnerElement = null;
			while (iter.hasNext()) {
				currentElement = (Element)iter.next();
				List grandChildren = currentElement.getChildren();
				// A child's own text is stored only when its name and text are both non-empty,
				// while grandchild text is stored unconditionally; a repeated name overwrites the
				// earlier value.
				if (StringUtils.isNotEmpty(currentElement.getName()) && StringUtils.isNotEmpty(currentElement.getText()))
					props.put("eip." + currentElement.getName().toLowerCase(), currentElement.getText());
				Iterator innerIter = grandChildren.iterator();
				while (innerIter.hasNext()) {
					currentInnerElement = (Element)innerIter.next();
					props.setProperty("eip." + currentElement.getName().toLowerCase() + "." + currentInnerElement.getName().toLowerCase(), currentInnerElement.getText());
				}
			}
			
		} catch (Exception e) {
			// Any failure (missing file, bad XML) is swallowed here, and the keys added before the
			// error stay in props.
			System.out.println("Could not read EIP Settings:" + path);
		}
		return props;
	}

	public String getEipSettingsPath() {
		return eipSettingsPath;
	}

	public void setEipSettingsPath(String eipSettingsPath) {
		// Does not re-read the file or update eipValid; eipProperties keeps the data loaded in the
		// constructor.
		this.eipSettingsPath = eipSettingsPath;
	}

	public Properties getEipProperties() {
		return eipProperties;
	}

	public void setEipProperties(Properties eipProperties) {
		this.eipProperties = eipProperties;
	}
	
	public void list() {
		eipProperties.list(System.out);
	}

	public String getInstallPath() {
		return eipProperties.getProperty("eip.installdir-wsg");
	}
	
	public String getEipInfraPath() {
		// When eip.installdir is absent the concatenation gives the text null followed by the
		// separator and EIP Infra, which then fails the existence check in isEipInfraInstalled.
		return eipProperties.getProperty("eip.installdir") + File.separator + "EIP Infra";
	}
	
	public boolean isEipInfraInstalled() {
		return FileUtil.fileExists(getEipInfraPath());
	}
	
	public boolean isWSGOnlyInstalled() {
		// True only when the DSS, ESG and EIP Infra existence checks all fail; the WSG directory
		// itself is not examined.
		if (!isDSSInstalled() && !isESGInstalled() && !isEipInfraInstalled())
			return true;
		return false;
	}
	
	public String getDSSPath() {
		String dssPath = eipProperties.getProperty("eip.installdir-dss");
		// A non-empty eip.installdir-dss is replaced by eip.installdir plus Data Security; an
		// empty or absent value is returned as it is.
		if (StringUtils.isNotEmpty(dssPath))
			dssPath = eipProperties.getProperty("eip.installdir") + File.separator + "Data Security";
		return dssPath;
	}
	
	public boolean isESGInstalled() {
		return FileUtil.fileExists(getESGPath());
	}
	
	public String getESGPath() {
		String esgPath = eipProperties.getProperty("eip.installdir-esg");
		// Same rule as getDSSPath: a non-empty eip.installdir-esg becomes eip.installdir plus
		// Email Security, otherwise the raw value is returned.
		if (StringUtils.isNotEmpty(esgPath))
			esgPath = eipProperties.getProperty("eip.installdir") + File.separator + "Email Security";
		return esgPath;
	}
	
	public boolean isDSSInstalled() {
		return FileUtil.fileExists(getDSSPath());
	}
	
	public String getHostIP() {
		return eipProperties.getProperty("eip.bind_address");
	}
	
	public boolean getDBTrusted() {
		String val = eipProperties.getProperty("eip.logdb.trusted");
		// A missing or empty value means false, and parseBoolean also gives false for anything but
		// a case-insensitive true.
		if (StringUtils.isEmpty(val))
			return false;
		else
			return Boolean.parseBoolean(val);
	}
	public String getDBUsername() {
		return eipProperties.getProperty("eip.logdb.username");
	}
	public String getDBPassword() {
		return eipProperties.getProperty("eip.logdb.password");
	}
	public String getDBHost() {
		return eipProperties.getProperty("eip.logdb.host");
	}
	public String getDBSettings() {
		return eipProperties.getProperty("eip.logdb.settings");
	}
	public String getDBDomain() {
		return eipProperties.getProperty("eip.logdb.domain");
	}
	public String getRegisterCommand() {
		// The only getter that tolerates a null eipProperties, which can arise only through
		// setEipProperties(null).
		if (eipProperties != null)
			return eipProperties.getProperty("eip.registermanagercommand");
		else
			return "";
	}
	public String getOSUsername() {
		return eipProperties.getProperty("eip.os.username");
	}
	public String getOSPassword() {
		return eipProperties.getProperty("eip.os.password");
	}
	public String getUSAUsername() {
		return eipProperties.getProperty("eip.usa.username");
	}
	public String getUSAPassword() {
		return eipProperties.getProperty("eip.usa.password");
	}
	public String getInstallScenario() {
		return eipProperties.getProperty("eip.installscenario");
	}
	
	public boolean isInfraInstalled() {
		// Based on the register command property, not on the filesystem test used by
		// isEipInfraInstalled.
		return StringUtils.isNotEmpty(getRegisterCommand());
	}

	public boolean isCustom() {
		return CUSTOM.equals(getInstallScenario());
	}
	
	public boolean isTusc() {
		return TUSC.equals(getInstallScenario());
	}
	
	public boolean isWsgAllInOne() {
		return ALL_IN_ONE.equals(getInstallScenario());
	}
	public boolean isNotCustom() {
		return !isCustom();
	}
	
	public boolean isNotTusc() {
		return !isTusc();
	}
	
	public boolean isNotWsgAllInOne() {
		return !isWsgAllInOne();
	}
	
	public String getString(String key) {
		return eipProperties.getProperty(key);
	}
	
	public boolean getBoolean(String key) {
		// Throws NullPointerException for an absent key because trim runs on the null result.
		return Boolean.valueOf(eipProperties.getProperty(key).trim());
	}

	public static void main(String[] args) {
		EipSettingsUtil eip = new EipSettingsUtil();
		// Prints only when the settings file existed at construction.
		if (eip.isEipValid()) {
			System.out.println("My IP::" + eip.getHostIP());
			System.out.println("My InstallPath::" + eip.getInstallPath());
			System.out.println("---------------------------------------------");
			eip.list();
		}
	}

}
