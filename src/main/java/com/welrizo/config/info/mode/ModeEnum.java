package com.welrizo.config.info.mode;

/**
 * Constant order follows the grouping comments; asEnum scans values() in this order and returns
 * the first name match.
 */
public enum ModeEnum
{
	/* These are "upgrade modes" */
	IN_UPGRADE_MODE,
	IN_NEWER_VER_MODE,
	/* A fresh install */
	IN_FRESH_INSTALL_MODE,
	IN_EVAL_TO_INTEGRATE_MODE,
	/* These are "maintenance modes" */
	IN_REPAIR_MODE,
	IN_MAINTENANCE_MODE,
	IN_UNSUPPORTED_MODE,
	IN_MODIFY_MODE,
	SP_MODE,
	FOUND_SOFTWARE_WELRIZO,
	/* This is set if pre-1.0 components found */
	FOUND_PRE_TRIDENT_COMPONENTS,
	FOUND_POST_TRIDENT_NON_SUPPORTED,
	MODE_UNKOWN,
	IN_UNINSTALL_MODE;

	/**
		 * Get enum from string value like 'lower' or 'mixedCase'
		 * @param modeName
		 * @return Enum matching the name, or MODE_UNKOWN if none matches
		 */
	public static ModeEnum asEnum(String modeName)
	{
		for (ModeEnum me : ModeEnum.values())
		{
			if (me.name().equalsIgnoreCase(modeName))
			{
				return me;
			}
		}

		return MODE_UNKOWN;
	}
}
