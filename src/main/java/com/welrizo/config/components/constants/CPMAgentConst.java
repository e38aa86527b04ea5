/*
 * Names the keys and identifiers for the CPM Client Agent Pack and groups its keys into STR_KEYS
 * and BOOL_KEYS, using the same layout as AuthServerConst.
 */
package com.welrizo.config.components.constants;

public interface CPMAgentConst {
	public static final String INSTALL_MODE = "cpmagent.installmode"; //$NON-NLS-1$
	public static final String PRODUCTVERSION_VALUE = "cpmagent.productversion"; //$NON-NLS-1$
	public static final String BETAVERSION_VALUE = "cpmagent.betaversion"; //$NON-NLS-1$
	public static final String ACTIVE_VALUE = "cpmagent.active"; //$NON-NLS-1$
	public static final String SELECT= "cpmagent.select"; //$NON-NLS-1$
	/**
	 * Like the other uninstall keys, this one uses the "uninstall." prefix instead of "cpmagent.",
	 * and its suffix follows the display name.
	 */
	public static final String SELECT_UNINSTALL= "uninstall.cpmclientagentpack"; //$NON-NLS-1$
	public static final String SECTION_NAME= "CPMAgent"; //$NON-NLS-1$
	public static final String DISPLAY_NAME= "CPM Client Agent Pack"; //$NON-NLS-1$
	public static final String DESCRIPTION= "02598.CPMAgentConst"; //$NON-NLS-1$

	/**
	 * All four service, process and executable names are empty strings, so this component names no
	 * Windows service or executable.
	 */
	public static final String WIN_SERVICE_NAME= ""; //$NON-NLS-1$
	public static final String UNIX_PROCESS_NAME = ""; //$NON-NLS-1$
	public static final String WIN_EXEC_NAME= ""; //$NON-NLS-1$
	public static final String UNIX_EXEC_NAME= ""; //$NON-NLS-1$
	public static final String ALIAS_NAME= "cpmagent"; //$NON-NLS-1$
	public static final String REFERENCE_BEANID= "cpmAgentReference_Product_CPMAgent"; //$NON-NLS-1$

	/**
	 * The shared list is empty, so only the OS-specific archive applies.
	 */
	public static final String[] SHARED_WEB_LIST = {};
	public static final String[] OS_WEB_LIST = {"CPMAgent/CPMAgent.zip"}; //$NON-NLS-1$
	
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
