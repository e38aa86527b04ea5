package com.welrizo.config.util.process;

/**
 * Supported service commands
 *
 */
public enum ServiceCommandsEnum {

	STOP,
	START,
	UNINSTALL
	
}
