/*
 * Gathers the Explorer component's constants: setting keys, service and executable names for the
 * server and its scheduler on each platform, slash-separated paths, file names to back up and a
 * web archive path. The setting keys are grouped into STR_KEYS and BOOL_KEYS. The other constants
 * interfaces here use the same member names, such as SELECT, SECTION_NAME and the two key arrays.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface EIMExplorerConst {

    public static final String INSTALL_MODE = "eimexplorer.installmode";                      //string
    public static final String PRODUCTVERSION_VALUE = "eimexplorer.productversion";               //string
    public static final String BETAVERSION_VALUE = "eimexplorer.betaversion";                   //string
    public static final String ACTIVE_VALUE = "eimexplorer.active";                          //boolean
    public static final String PORT = "eimexplorer.server.port";
    public static final String SELECT = "eimexplorer.select";                         //boolean
    public static final String SELECT_UNINSTALL = "uninstall.eimexplorer";             //boolean

    public static final String SECTION_NAME = "Explorer";
    public static final String DISPLAY_NAME = "Enterprise Explorer";
    public static final String LOG_PREFIX_SCHEDULER = "eimScheduler";
    public static final String DESCRIPTION = "027823.EIMExplorerConst";
    public static final String WIN_SERVICE_NAME = "WelrizoCommunicationAgent";
    public static final String WIN_SERVICE_NAME_SCHEDULER = "WelrizoWFReportServer";
    public static final String UNIX_PROCESS_NAME = "";
    public static final String WIN_EXEC_NAME = "ExplorerServer.exe";
    public static final String WIN_EXEC_NAME_SCHEDULER = "ExplorerScheduler.exe";
    public static final String UNIX_EXEC_NAME = "ExplorerServer";
    public static final String UNIX_EXEC_NAME_SCHEDULER = "ExplorerScheduler";
    public static final String ALIAS_NAME = "eimexplorer";
    public static final String REFERENCE_BEANID = "eimExplorerReference_Product_EIMExplorer";
    /**
     * Also used in BACKUP_LIST and in STR_KEYS, so renaming it changes both.
     */
    public static final String INI_FILE_NAME = "wse.ini";

    public static final String [] UPGRADE_VERSIONS = {"5.2","5.5"};
    
    /**
     * A literal port value kept as text, not a setting key like PORT.
     */
    public static final String EXPLORER_PORT = "55814";
	/**
	 * Slash-separated paths, unlike the dotted setting keys; PATH_IN_WIFFLE below holds the same
	 * string as EXPLORER_WIFFLE_CLIENT_IP.
	 */
	public static final String EXPLORER_WIFFLE_URL = "/WelrizoEIMExplorer/Install/URL";
	public static final String EXPLORER_WIFFLE_SSL_URL = "/WelrizoEIMExplorer/Install/HTTPS_URL";
	public static final String EXPLORER_WIFFLE_CLIENT_IP = "/WelrizoReporter/Installed/ExplorerClientIP";
	public static final String WEB_INSTANCE_INSTALLED = "explorer.web.instance.installed";

	public static final String PATH_IN_WIFFLE = "/WelrizoReporter/Installed/ExplorerClientIP";
	public static final String EXPLORER_URL = "/Welrizo/cgi-bin/WsCgiLogin.exe";

	public static final String UNIX_INSTALL_PATH = "ExplorerInstallPath";
	public static final String UNIX_INSTALL_VERSION = "ExplorerVersion";
	public static final String UNIX_INSTALL_PATH_LANGPACK = "explorer.unix.path.langpack";
	public static final String UNIX_EXPLORER_ONLY = "explorer.unix.only";

	public static final String LEGACYSECTION_NAME = "WsExplorer";
	public static final String LEGACY_INSTALL_PATH = "eimexplorer.legacy.installpath";
	

    
    public static final String [] SHARED_WEB_LIST = new String [] {
    	// none
    };
    
    public static final String [] OS_WEB_LIST = new String [] {
    	"EIMExplorer/EIMExplorer.zip"
    };

    /**
     * Paths are joined with File.separator, so they follow the running platform: with SECTION_NAME
     * Explorer, the first entry is Explorer/scripts/wse.ini on Unix and Explorer\scripts\wse.ini
     * on Windows.
     */
    public static final String [] BACKUP_LIST = new String [] {
    		SECTION_NAME + File.separator + "scripts" + File.separator + INI_FILE_NAME,
    		SECTION_NAME + File.separator + "scripts" + File.separator + "welrizo.ini"
    };
    


    /**
     * Besides the dotted setting keys, this array also lists INI_FILE_NAME and PATH_IN_WIFFLE, so
     * code that iterates it receives a file name and a slash path as keys too.
     */
    public static final String [] STR_KEYS = {
                PRODUCTVERSION_VALUE,
                BETAVERSION_VALUE,
                ACTIVE_VALUE,
                INSTALL_MODE,
                PORT,
                INI_FILE_NAME,
                PATH_IN_WIFFLE
	};

    public static final String [] BOOL_KEYS = {
                SELECT,
                SELECT_UNINSTALL
    };
}
