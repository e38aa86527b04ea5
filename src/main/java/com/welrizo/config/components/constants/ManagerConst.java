package com.welrizo.config.components.constants;

import java.io.File;

/**
 * Constants for the Manager web console component.
 */
public interface ManagerConst {
	/** registry value indicating whether a migrate or upgrade install mode **/
	static final String INSTALL_MODE = "manager.installmode";
	/** registry value indicating the Manager's product version **/
	static final String PRODUCTVERSION_VALUE = "manager.productversion";
	/** registry value indicating the Manager's beta version **/
	static final String BETAVERSION_VALUE = "manager.betaversion";
	/** registry value indicating the Manager's active value **/
	static final String ACTIVE_VALUE = "manager.active";
	/** registry key must be set on windows **/
	static final String BROWSER_PATH = "manager.browserpath";
	/** reports directory location registry entry */
	static final String REPORTS_DIR = "reports.dir";
	/** flag indicating whether Manager is selected for install */
	public final static String SELECT = "manager.select";
	/** flag indicating whether Manager is selected for uninstall */
	public final static String SELECT_UNINSTALL = "uninstall.websenseenterprisemanager";

	/**************** static constants ******************/
	static final String SECTION_NAME = "Manager";
	/**
	 * Same text as SECTION_NAME.
	 */
	static final String EXEC_NAME = "Manager";

	/**
	 * Current display name; VAIL_DISPLAY_NAME keeps the older one.
	 */
	public final static String DISPLAY_NAME = "TRITON - Web Security";
    static final String VAIL_DISPLAY_NAME = "Welrizo Manager";

	/**
	 * Shortcut files end in ".url"; WEBAPP_CONTEXT is the web app path segment.
	 */
	static final String MANAGER_SHORTCUT_EXTENSION = ".url";
	public static final String WEBAPP_CONTEXT = "mng";
	/**
	 * Resolves to "02981.ManagerConst", a message key for the shortcut name.
	 */
	static final String URL_SHORTCUT_NAME = "02981" + ".ManagerConst";
	
	/**
	 * Resolves to "02980.ManagerConst".
	 */
	static final String DESCRIPTION = "02980"+ "." + "ManagerConst";
	static final String ALIAS_NAME = "mgr";
    /**
     * Alias for the online help.
     */
    static final String HELP_ALIAS = "onlinehelp";
	static final String REFERENCE_BEANID = "managerReference_Product_Manager";
	/**
	 * This path has no space in "AppPaths"; EXPLORER_BROWSER_KEY below uses "App Paths".
	 */
	public final static String NETSCAPE_BROWSER_KEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\AppPaths\\Netscape.exe";
	/**
	 * Registry key giving the Internet Explorer location.
	 */
	public final static String EXPLORER_BROWSER_KEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\IEXPLORE.EXE";
	/** flag indicating whether the Manager is disabled */
	static final String DISABLE = "manager.disable";
	/**
	 * Folders removed during cleanup: the Manager folder and "apache".
	 */
	public final static String[] FOLDERS_FOR_CLEANUP = {SECTION_NAME, "apache"};
	
	/** used to get url key when storing in ini file **/
	public final static String URL_KEY = "url";
    /**
     * For example, on Windows this is "Manager\\OnlineHelp".
     */
    static final String ONLINE_HELP_PATH = SECTION_NAME+ File.separator + "OnlineHelp";
	/***** component specific constants *****/
	public final static String[] SHARED_WEB_LIST = {"Shared/Manager/Manager.zip"};
	/**
	 * Download archives for the Manager.
	 */
	public final static String[] OS_WEB_LIST = {"Manager/Manager.zip"};
	/** these are relative paths from the IMPACT_INSTALLPATH **/
	public static final String[] BACKUP_LIST = { SECTION_NAME+ File.separator + "wsmanager.ini" };
	
	/** List of String values to store in registry */
	static final String[] STR_KEYS = { PRODUCTVERSION_VALUE, BETAVERSION_VALUE,
		ACTIVE_VALUE, INSTALL_MODE, BROWSER_PATH, REPORTS_DIR };
	
	/** List of boolean values to store in registry */
	static final String[] BOOL_KEYS = { SELECT, SELECT_UNINSTALL, DISABLE };
}
