package com.welrizo.config.components.constants;

/**
 * Constants for the Network Agent component.
 */
public interface NAConst {
	/** registry value holding the Network Agent's uid **/
	static final String UID = "na.uid";
	/** registry value indicating whether install mode is upgrade or not **/
	static final String INSTALL_MODE = "na.installmode";
	/** registry value indicating Network Agent's product version **/
	static final String PRODUCTVERSION_VALUE = "na.productversion";
	/** registry value indicating Network Agent's beta version **/
	static final String BETAVERSION_VALUE = "na.betaversion";
	/** registry value indicating Network Agent's active value **/
	static final String ACTIVE_VALUE = "na.active";
	/** registry value indicating the list of network interfaces **/
	static final String NA_INTERFACES_LIST = "na.interfaces.list";
	/** registry value indicating enable/disable bandwidth metwork utilization **/
	static final String BANDWIDTH = "na.bandwidth";
	/** registry value indicating http lookup **/
	static final String HTTPLOOKUP = "na.lookup";
	/** registry value indicating http logging **/
	static final String HTTPLOGGING = "na.logging";
	
	/** registry value indicating no network devices were found **/
	static final String NODEVICEFOUND = "na.nodevicefound";
	
	/** registry value indicating protocol management **/
	static final String PROTOCALMGT = "na.protocol";
	/** flag indicating whether NA is selected for install */
	public final static String SELECT = "na.select";
	/** flag indicating whether NA is selected for uninstall */
	public final static String SELECT_UNINSTALL = "uninstall.networkagent";

	/**
	 * Section name is all lower case, unlike the other components.
	 */
	static final String SECTION_NAME = "networkagent";
	public final static String DISPLAY_NAME = "Network Agent";
	/**
	 * Resolves to "030016.NAConst".
	 */
	public static final String DESCRIPTION = "030016" + "." + "NAConst";

	/**
	 * The Windows service name contains spaces and must be quoted where a command line uses it.
	 */
	public static final String WIN_SERVICE_NAME = "Welrizo Network Agent";
	public static final String UNIX_PROCESS_NAME = "NetworkAgent";
	public static final String WIN_EXEC_NAME = "NetworkAgent.exe";
	public static final String UNIX_EXEC_NAME = "NetworkAgent";
	static final String ALIAS_NAME = "na";
	static final String REFERENCE_BEANID = "networkAgentReference_Product_NetworkAgent";
	/**
	 * Feedback value to skip.
	 */
	static final String IGNORE_FEEDBACK = "ignore";
	/**
	 * Path to the service entry under CommFramework; its last segment equals WIFFLE_SERVER_NAME.
	 */
	static final String SERVICE_CONTAINER_KEY = "CommFramework/InstalledServers/WsTransClientService";
	static final String WIFFLE_SERVER_NAME = "WsTransClientService";
	
    /**
     * Mode names stored as text, so their spelling must stay fixed.
     */
    static final String HTTP_AND_PROTOCOL = "HTTP_AND_PROTOCOL";
    static final String PROTOCOL_ONLY = "PROTOCOL_ONLY";
    static final String HTTP_LOGGING_AND_PROTOCOL = "HTTP_LOGGING_AND_PROTOCOL";
    
    /**
     * Key holding the selected interface IPs, filled from the panel named by LISTING_BEANID.
     */
    static final String LISTING_KEY = "na.selectedips";
	static final String LISTING_BEANID = "NA_Interface_Choice_Panel";

	/**
	 * Download archives for Network Agent.
	 */
	public static final String[] SHARED_WEB_LIST = 	{"Shared/NetworkAgent/NetworkAgent.zip"};
	public static final String[] OS_WEB_LIST = 	{"NetworkAgent/NetworkAgent.zip"};
	/**
	 * Empty; nothing is backed up.
	 */
	public static final String[] BACKUP_LIST = new String[] {};
	
	/** List of String values to store in registry */
	static final String[] STR_KEYS = { UID, PRODUCTVERSION_VALUE, BETAVERSION_VALUE,
		ACTIVE_VALUE, INSTALL_MODE, NA_INTERFACES_LIST };

	/** List of boolean values to store in registry */
	static final String[] BOOL_KEYS = { BANDWIDTH, HTTPLOOKUP, HTTPLOGGING, NODEVICEFOUND,
		PROTOCALMGT, SELECT, SELECT_UNINSTALL };
}
