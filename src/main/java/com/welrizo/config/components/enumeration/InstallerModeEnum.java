/*
 * Tells whether the installer is running an install or an uninstall.
 */
package com.welrizo.config.components.enumeration;

public enum InstallerModeEnum 
{
	INSTALL, UNINSTALL
}
