package com.welrizo.config.components.constants;

/**
 * Constants for the Linking Service component.
 */
public interface LinkServiceConst {

	/** registry value indicating that install mode is install or upgrade **/
	static final String INSTALL_MODE = "linkingservice.installmode";

	/** registry value indicating Link service's product version **/
	static final String PRODUCTVERSION_VALUE = "linkingservice.productversion";
	/** registry value indicating Link service's beta version **/
	static final String BETAVERSION_VALUE = "linkingservice.betaversion";
	/** registry value indicating Link service's active value **/
	static final String ACTIVE_VALUE = "linkingservice.active";
	/** flag indicating whether Linking service is selected for install */
	public final static String SELECT = "linkingservice.select";
	/** flag indicating whether Linking service is selected for uninstall */
	public final static String SELECT_UNINSTALL = "uninstall.linkingservice";

	static final String SECTION_NAME = "LinkingService";
	static final String DISPLAY_NAME = "Linking Service";
	/**
	 * Resolves to "073001.LinkServerConst"; the suffix differs from this interface's own name.
	 */
	public static final String DESCRIPTION = "073001" + ".LinkServerConst";

	public static final String WIN_SERVICE_NAME = "WelrizoLinkingService";
	public static final String UNIX_PROCESS_NAME = "LinkingService";
	public static final String WIN_EXEC_NAME = "LinkingService.exe";
	public static final String UNIX_EXEC_NAME = "LinkingService";
	public static final String ALIAS_NAME = "wls";
	static final String REFERENCE_BEANID = "linkServiceReference_Product_LinkService";

	public static final String INI_FILENAME = "linkingservice.ini";
	/**
	 * The linking service ini has a section pointing at Filtering Service and one for its own
	 * settings.
	 */
	public static final String FS_SECTION_NAME = "EIMServer";
	public static final String IP_KEY = "WelrizoServerIP";
	public static final String PORT_KEY = "WelrizoServerPort";
	public static final String MAXWISPCONNECTIONS_KEY = "MaxWISPConnections";
	
	/**
	 * Defaults are strings because they are written straight into the ini file.
	 */
	public static final String MAXWISPCONNECTIONS_DEFAULT = "200";
	
	public static final String LS_SECTION_NAME = "LinkingService";
	public static final String LS_PORT_KEY = "LinkingServicePort";

	/**
	 * Default Linking Service port, written as text.
	 */
	public static final String LS_PORT_DEFAULT = "56992";

	/**
	 * Empty lists, never null, so callers can iterate them directly.
	 */
	public static final String[] SHARED_WEB_LIST = new String[] {};
	public static final String[] OS_WEB_LIST = new String[] {"LinkService/LinkService.zip" };
	public static final String[] BACKUP_LIST = new String[] {};
	
	/** List of String values to store in registry */
	static final String[] STR_KEYS = { PRODUCTVERSION_VALUE, BETAVERSION_VALUE, ACTIVE_VALUE, INSTALL_MODE };

	/** List of boolean values to store in registry */
	static final String[] BOOL_KEYS = { SELECT, SELECT_UNINSTALL };
}
