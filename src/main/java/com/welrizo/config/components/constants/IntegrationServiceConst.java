package com.welrizo.config.components.constants;

/**
 * Constants for the Integration Service component.
 */
public interface IntegrationServiceConst {

	/** registry value indicating whether install mode is upgrade or not **/
	static final String INSTALL_MODE = "integrationservice.installmode";
	/** registry value indicating Integration service's product version **/
	static final String PRODUCTVERSION_VALUE = "integrationservice.productversion";
	/** registry value indicating Integration service's beta version **/
	static final String BETAVERSION_VALUE = "integrationservice.betaversion";
	/** registry value indicating Integration service's active value **/
	static final String ACTIVE_VALUE = "integrationservice.active";
	/** registry value indicating Integration service's port **/
	static final String INTEGRATION_PORT = "integrationservice.port";
	/** flag indicating whether Integration service is selected for install */
	public final static String SELECT = "integrationservice.select";
	/** flag indicating whether Integration service is selected for uninstall */
	public final static String SELECT_UNINSTALL = "uninstall.integrationservice";

	static final String SECTION_NAME = "IntegrationService";
	public final static String DISPLAY_NAME = "Integration Service";
	/**
	 * Resolves to "02920.IntegrationServiceConst", a message key.
	 */
	static final String DESCRIPTION = "02920" + "." + "IntegrationServiceConst";

	public static final String WIN_SERVICE_NAME = "WelrizoIntegrationService";
	/**
	 * Empty Unix names: this service has only Windows process and executable names here.
	 */
	public static final String UNIX_PROCESS_NAME = "";
	public static final String WIN_EXEC_NAME = "WsIntSvc.exe";
	public static final String UNIX_EXEC_NAME = "";
	static final String ALIAS_NAME = "is";
	static final String REFERENCE_BEANID = "integrationServiceReference_Product_IntegrationService";

	/**
	 * Empty array, not null, so callers can loop over it without a null check.
	 */
	public static final String[] SHARED_WEB_LIST = {};
	public static final String[] OS_WEB_LIST = { "IntegrationService/IntegrationService.zip" };

	/** List of String values to store in registry **/
	static final String[] STR_KEYS = { INSTALL_MODE, PRODUCTVERSION_VALUE,
			BETAVERSION_VALUE, ACTIVE_VALUE, INTEGRATION_PORT };

	/** List of boolean values to store in registry */
	static final String[] BOOL_KEYS = { SELECT, SELECT_UNINSTALL };

}
