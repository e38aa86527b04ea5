/*
 * Provides the keys and names for the Remote Filtering Client Pack, with the same key layout as
 * CPMAgentConst.
 */
package com.welrizo.config.components.constants;

public interface DTFAgentConst {

	public static final String INSTALL_MODE = "dtfagent.installmode"; //$NON-NLS-1$
	public static final String PRODUCTVERSION_VALUE = "dtfagent.productversion"; //$NON-NLS-1$
	public static final String BETAVERSION_VALUE = "dtfagent.betaversion"; //$NON-NLS-1$
	public static final String ACTIVE_VALUE = "dtfagent.active"; //$NON-NLS-1$
	public static final String SELECT= "dtfagent.select"; //$NON-NLS-1$
	public static final String SELECT_UNINSTALL= "uninstall.dtfagentpack"; //$NON-NLS-1$
	public static final String SECTION_NAME= "DTFAgent";	 //$NON-NLS-1$
	public static final String DISPLAY_NAME= "Remote Filtering Client Pack"; //$NON-NLS-1$
	public static final String DESCRIPTION= "02728.DTFAgentConst"; //$NON-NLS-1$
	
	/**
	 * All four service, process and executable names are empty strings, so no service or
	 * executable is named for this component.
	 */
	public static final String WIN_SERVICE_NAME= ""; //$NON-NLS-1$
	public static final String UNIX_PROCESS_NAME = ""; //$NON-NLS-1$
	public static final String WIN_EXEC_NAME= ""; //$NON-NLS-1$
	public static final String UNIX_EXEC_NAME= ""; //$NON-NLS-1$
	public static final String ALIAS_NAME= "dtfagent"; //$NON-NLS-1$
	public static final String REFERENCE_BEANID= "dtfAgentReference_Product_DTFAgent"; //$NON-NLS-1$
	
	public static final String[] SHARED_WEB_LIST = {};
	/**
	 * The shared list above is empty, so only this OS-specific archive is given.
	 */
	public static final String[] OS_WEB_LIST = {"DTFAgent/DTFAgent.zip"}; //$NON-NLS-1$
	
	/**
	 * Four keys under the "dtfagent." prefix. SELECT_UNINSTALL uses "uninstall." instead and is
	 * grouped in BOOL_KEYS.
	 */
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
