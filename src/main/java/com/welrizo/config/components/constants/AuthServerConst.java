/*
 * Defines the keys, service and executable names, archive paths and key groups that describe the
 * Logon Agent component to the configuration code; it holds only string constants and constant
 * arrays, with no behaviour.
 */
package com.welrizo.config.components.constants;

public interface AuthServerConst {
	public static final String INSTALL_MODE = "authserver.installmode"; //$NON-NLS-1$
	public static final String PRODUCTVERSION_VALUE = "authserver.productversion"; //$NON-NLS-1$
	public static final String BETAVERSION_VALUE = "authserver.betaversion"; //$NON-NLS-1$
	public static final String ACTIVE_VALUE = "authserver.active"; //$NON-NLS-1$
	public static final String SELECT= "authserver.select"; //$NON-NLS-1$
	/**
	 * This key is not under the "authserver." prefix: it starts with "uninstall.", takes its
	 * suffix from the display name, and is grouped in BOOL_KEYS beside SELECT.
	 */
	public static final String SELECT_UNINSTALL= "uninstall.logonagent"; //$NON-NLS-1$
	public static final String SECTION_NAME= "AuthServer"; //$NON-NLS-1$
	public static final String DISPLAY_NAME= "Logon Agent"; //$NON-NLS-1$
	public static final String DESCRIPTION= "02550.AuthServerConst"; //$NON-NLS-1$

	public static final String WIN_SERVICE_NAME= "WelrizoXIDAuthenticationServer"; //$NON-NLS-1$
	public static final String WIN_SERVICE_DISPLAY_NAME = "Welrizo XID Authentication Server"; 
	public static final String WIN_EXEC_NAME= "AuthServer.exe"; //$NON-NLS-1$
	public static final String UNIX_EXEC_NAME= "AuthServer"; //$NON-NLS-1$
	public static final String UNIX_PROCESS_NAME = "AuthServer"; //$NON-NLS-1$
	public static final String ALIAS_NAME= "auth"; //$NON-NLS-1$
	public static final String REFERENCE_BEANID= "authServerReference_Product_AuthServer"; //$NON-NLS-1$
	
	/**
	 * Archive paths use forward slashes on every platform, while the backup paths in other
	 * interfaces are joined with File.separator.
	 */
	public static final String[] SHARED_WEB_LIST = {"Shared/AuthServer/AuthServer.zip"}; //$NON-NLS-1$
	public static final String[] OS_WEB_LIST = {"AuthServer/AuthServer.zip"}; //$NON-NLS-1$
	/**
	 * Empty, so this component lists no files for backup.
	 */
	public static final String[] BACKUP_LIST = {};
	
	public static final String[] STR_KEYS = {
		PRODUCTVERSION_VALUE,
		BETAVERSION_VALUE,
		ACTIVE_VALUE,
		INSTALL_MODE
	};

	public static final String[] BOOL_KEYS = {
		SELECT,
		SELECT_UNINSTALL
	};

}
