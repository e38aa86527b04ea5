package com.welrizo.config.mode;

import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.InstallerConf;

import java.io.File;

/**
 * Holds the config mode the installer runs in.
 */
public class ConfigMode {
   
	/**
	 * Only the instance setter changes this field; isUpgrade and isFreshConfig ignore it and read
	 * the mode file on every call.
	 */
	private ConfigModeEnum configModeEnum = ConfigModeEnum.FRESH;

	private ConfigMode() {
	}
	
	private static ConfigMode configMode;
	
	/**
	 * Retrieves Singleton instance.
	 * @return the ConfigMode instance
	 */
	public static ConfigMode getInstance() {
		// Lazy creation is unsynchronized, so two threads calling here together could each build
		// an instance.
		if (configMode == null) {
			configMode = new ConfigMode();
		}
		return configMode;
	}
	
	/**
	 * @param configModeEnum the configModeEnum to set
	 */
	public void setConfigModeEnum(ConfigModeEnum configModeEnum) {
		this.configModeEnum = configModeEnum;
	}

	/**
	 * @return the configModeEnum
	 */
	public ConfigModeEnum getConfigModeEnum() {
		return configModeEnum;
	}
	
	/**
	 * True if the current config mode as retrieved from the external 
	 * property file, is set to UPGRADE.
	 */
	public static boolean isUpgrade() {
		return getModeFromFile().equals(ConfigModeEnum.UPGRADE);
	}

	/**
	 * True if the current config mode as retrieved from the external 
	 * property file, is NOT set to UPGRADE.
	 */
	public static boolean isNotUpgrade() {
		return !isUpgrade();
	}

	/**
	 * True if the current config mode as retrieved from the external 
	 * property file, is NOT set to UPGRADE.
	 */
	public static boolean isFreshConfig() {
		// A missing file, a missing key or an unknown value all become NONE, which counts as fresh
		// here; only an explicit UPGRADE makes this false.
		ConfigModeEnum modeEnum = getModeFromFile();
		boolean result = !ConfigModeEnum.UPGRADE.equals(modeEnum);
		return result;
	}

	/**
	 * True if the current config mode as retrieved from the external 
	 * property file, is set to UPGRADE.
	 */
	public static boolean isNotFreshConfig() {
		return !isFreshConfig();
	}

	/**
	 * Reads config.mode from <targetDir>/conf/mode.properties, e.g. "/opt/x/conf/mode.properties"
	 * on a Unix target.
	 */
	private static ConfigModeEnum getModeFromFile() {
		String targetDir = InstallerConf.getInstance().getTargetDir();
		String path = targetDir + File.separator + "conf" + File.separator + "mode.properties"; 
		
		System.out.println(path);
		
		String mode = ConfigModeEnum.NONE.toString();
		try {
			mode = PropertiesUtils.getPropertyFromFile(path, "config.mode");
		} catch (Exception e) {
			mode = ConfigModeEnum.NONE.toString();
		}
		
		return ConfigModeEnum.asEnum(mode);
	}
}
