/*
 * Derives the current installer mode from boolean flags held by GenericPropertyCollector, checking
 * them in a fixed priority order and returning the first one that is set. The in...Mode helpers
 * compare against getMode, so each call reads the flags again and reflects whatever was set last.
 */
package com.welrizo.config.info.mode;

import com.welrizo.config.util.data.GenericPropertyCollector;

public class InstallMode
{

	public static ModeEnum getMode()
	{
		// Order matters here: if both IN_FRESH_INSTALL_MODE and IN_UPGRADE_MODE are true, fresh
		// install is returned and inUpgradeMode gives false.
		if(GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")) {
			return ModeEnum.IN_FRESH_INSTALL_MODE;
		} else if(GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE")) {
			return ModeEnum.IN_UPGRADE_MODE;
		} else if(GenericPropertyCollector.getBoolean("IN_MODIFY_MODE")) {
			return ModeEnum.IN_MODIFY_MODE;
		} else if(GenericPropertyCollector.getBoolean("IN_NEWER_VER_MODE")) {
			return ModeEnum.IN_NEWER_VER_MODE;
		} else if(GenericPropertyCollector.getBoolean("SP_MODE")) {
			return ModeEnum.SP_MODE;
		} else if(GenericPropertyCollector.getBoolean("IN_UNSUPPORTED_MODE")) {
			return ModeEnum.IN_UNSUPPORTED_MODE;
		} else if(GenericPropertyCollector.getBoolean("IN_MAINTENANCE_MODE")) {
			return ModeEnum.IN_MAINTENANCE_MODE;
		} else if(GenericPropertyCollector.getBoolean("IN_UNINSTALL_MODE")) {
			return ModeEnum.IN_UNINSTALL_MODE;
		} else {
			// Reached when none of the eight checked flags is true.
			return ModeEnum.MODE_UNKOWN;
		}
	}

	public static boolean inUpgradeMode()
	{
		return getMode().equals(ModeEnum.IN_UPGRADE_MODE);
	}

	public static boolean inFreshInstallMode()
	{
		return getMode().equals(ModeEnum.IN_FRESH_INSTALL_MODE);
	}

	public static boolean inModifyMode()
	{
		return getMode().equals(ModeEnum.IN_MODIFY_MODE);
	}

	public static boolean inMaintenanceMode()
	{
		return getMode().equals(ModeEnum.IN_MAINTENANCE_MODE);
	}

	public static boolean inUninstallMode()
	{
		return getMode().equals(ModeEnum.IN_UNINSTALL_MODE);
	}

	public static void main(String[] args)
	{
		GenericPropertyCollector.setBoolean("IN_UPGRADE_MODE", true);
		System.out.println(inUpgradeMode());
	}
}
