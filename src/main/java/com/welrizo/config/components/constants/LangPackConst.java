package com.welrizo.config.components.constants;

/**
 * Constants for language pack installation; codes use underscore region suffixes such as "pt_BR".
 */
public interface LangPackConst {

	/** supported language codes **/
	public final static String SUPPORTED_LANGUAGES[] =
	{"en", "es", "de", "fr", "it", "ja", "ko", "pt_BR", "zh_CN", "zh_TW"};

	/** This should *never* have ".old" at the end! */
	public static final String EIM_INSTALLPATH = "languagepack.wse.path";
	
	/** This should *never* have ".old" at the end! */
	public static final String CPM_INSTALLPATH = "languagepack.cpm.path";
	
	/** The location of the CPM Explorer locale files */
	public static final String CPM_EXPLORER_INSTALLPATH = "cpmexplorer.installpath";
	
	/** This should *never* have ".old" at the end! */
	public static final String REPORTER_INSTALLPATH = "languagepack.reporting.path";
	
	/**
	 * Root path of the explorer; EXPLORER_INSTALL_PATH is a separate key.
	 */
	public final static String EXPLORER_ROOT_PATH = "explorer.rootpath";
	
	public static final String EXPLORER_INSTALL_PATH = "explorer.installpath";

	public final static String SELECTED_LANGUAGE = "languagepack.selected.language";
	public final static String SELECT = "languagepack.select";

	// this is used for multi-disk and must be a full path.
	public final static String SUITE_DISK_ONE_FOLDER = "suite.disk1.folder";

	// this determines if the EIMServer is installed.
	public final static String GOT_EIMSERVER = "languagepack.filteringservice.installed";
	
	// this determines if the PolicyServer is installed.
	public final static String GOT_POLICYSERVER = "languagepack.policyserver.installed";
	
	// this determines if the UserService is installed.
	public final static String GOT_USERSERVICE = "languagepack.userservice.installed";
	
	/** determines if the CPM is installed */
	public final static String GOT_CPM = "languagepack.cpm.installed";
	
	/** determines if the CPM Explorer is installed */
	public final static String GOT_CPM_EXPLORER = "languagepack.cpmreporter.installed";
	/**
	 * The GOT_* keys below are boolean flags recording which products are already installed.
	 */
	public final static String GOT_ENTERPRISE = "languagepack.wse.installed";
	public final static String GOT_REPORTER_INSTALL = "languagepack.reporting.installed";
	public final static String GOT_REPORTER_COMPONENT = "languagepack.reporter.installed";
	public final static String GOT_LOGSERVER_COMPONENT = "languagepack.logserver.installed";
	
	/** determines if there are unqualified language packs for the installation */
	public final static String GOT_UNQUALIFIED_LANGPACK = "languagepack.unqualified";	
	
	/** flag indicating a standalone manager installation */
	public final static String IS_MANAGER_ONLY = "manager.standalone";

	/** flag indicating whether the web UI is selected */
	public final static String GOT_WEBUI = "main.webui.selected";
	
	/** determines if the EIMExplorer is installed */
	public final static String GOT_EXPLORER = "languagepack.eimexplorer.installed";
	/**
	 * Separate flag for the Unix explorer, distinct from GOT_EXPLORER.
	 */
	public final static String GOT_UNIX_EXPLORER = "languagepack.unix.eimexplorer.installed";
	
	/**
	 * String keys saved for the language pack; CPM_EXPLORER_INSTALLPATH is not prefixed with
	 * "languagepack.".
	 */
	public final static String[] STR_KEYS = new String[] {
		LangPackConst.EIM_INSTALLPATH,
		LangPackConst.CPM_INSTALLPATH,
		LangPackConst.REPORTER_INSTALLPATH,
		LangPackConst.EXPLORER_INSTALL_PATH,
		LangPackConst.EXPLORER_ROOT_PATH,
		LangPackConst.CPM_EXPLORER_INSTALLPATH,
		LangPackConst.SELECTED_LANGUAGE,
		LangPackConst.SUITE_DISK_ONE_FOLDER
		};
	
	/**
	 * Boolean keys saved for the language pack; GOT_UNIX_EXPLORER sits last and must stay listed
	 * for it to be stored.
	 */
	public final static String[] BOOL_KEYS = new String[] {
		LangPackConst.GOT_CPM,
		LangPackConst.GOT_EIMSERVER,
		LangPackConst.GOT_ENTERPRISE,
		LangPackConst.GOT_POLICYSERVER,
		LangPackConst.GOT_USERSERVICE,
		LangPackConst.GOT_REPORTER_INSTALL,
		LangPackConst.GOT_REPORTER_COMPONENT,
		LangPackConst.GOT_LOGSERVER_COMPONENT,
		LangPackConst.GOT_EXPLORER,
		LangPackConst.GOT_CPM_EXPLORER,
		LangPackConst.GOT_UNQUALIFIED_LANGPACK,
		LangPackConst.IS_MANAGER_ONLY,
		LangPackConst.GOT_WEBUI,
		LangPackConst.GOT_UNIX_EXPLORER
		};
}
