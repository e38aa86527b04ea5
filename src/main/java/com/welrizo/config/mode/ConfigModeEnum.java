package com.welrizo.config.mode;

/**
 * Enum class to hold the config modes
 * that the installer can be run in.
 */
public enum ConfigModeEnum {
   FRESH,
   UPGRADE,
   NONE;

   /**
    * Matching ignores case, so "upgrade" and "Upgrade" both give UPGRADE; null or unmatched text
    * gives NONE.
    */
   public static ConfigModeEnum asEnum(String modeName) {
	   for (ConfigModeEnum modeValue : ConfigModeEnum.values()) {
		   if (modeValue.name().equalsIgnoreCase(modeName)) {
			   return modeValue;
		   }
	   }
	   return NONE;
   }
}
