package com.welrizo.config.components.constants;

import java.io.File;

/**
 * Constants for the Log Server component, including database connection settings.
 */
public interface LogServerConst {
	/** registry value indicating whether install mode is upgrade or not **/
	static final String INSTALL_MODE = "logserver.installmode";
	/** registry value indicating Log server's product version **/
	static final String PRODUCTVERSION_VALUE = "logserver.productversion";
	/** registry value indicating Log server's beta version **/
	static final String BETAVERSION_VALUE = "logserver.betaversion";
	/** registry value indicating Log server's active value **/
	static final String ACTIVE_VALUE = "logserver.active";
	/** registry value indicating remote MSDE download URL. **/
	static final String MSDE_URL = "logserver.msde.url";
	/** registry value indicating remote MSDE filename. **/
	static final String MSDE_FILENAME = "logserver.msde.filename";
	/** registry key value indicating the log database password. **/
	static final String DB_USER_PASSWORD = "logserver.password";
	/** registry key value indicating the log database server. **/
	static final String DB_SERVER = "logserver.server";
	/** registry key value indicating the log database username. **/
	static final String DB_USER_NAME = "logserver.username";
	/** registry key value indicating the Log Databases' path. **/
	static final String DB_PATH = "logserver.databasepath";
	/** registry key value indicating the Log Database Name. **/
	static final String DB_DATABASE_NAME = "logserver.database";
	/** registry key value indicating the connection string. **/
	static final String DB_CONNECTION_STR = "logserver.connectionstr";
	/** registry key value indicating the trusted username. **/
	static final String DB_TRUSTED_USER = "logserver.trusted.username";
	/** registry key value indicating the trusted password. **/
	static final String DB_TRUSTED_PASSWORD = "logserver.trusted.password";
	/** flag indicating whether log server is selected for install */
	public final static String SELECT = "logserver.select";
	/** flag indicating whether log server is selected for uninstall */
	public final static String SELECT_UNINSTALL = "uninstall.logserver";
	
	/** flag indicating whether using trusted/windows connection **/
	static final String DB_TRUSTED = "logserver.trusted";
	/** flag indicating whether to store complete visits **/
	static final String DB_OPTIMIZE_VISITS = "logserver.db.optimize.visits";
	/** flag indicating whether to compress the records **/
	static final String DB_OPTIMIZE_RECORDS = "logserver.db.optimize.records";
	
	/** Indicating whether or not we will need to install msde **/
	static final String DB_MSDE_INSTALL_REQUIRED = "logserver.msde.install.required";
	/** Indicating whether or not we need to upgrade msde **/
	static final String DB_MSDE_UPGRADE_REQUIRED = "logserver.msde.upgrade.required";
	/** Indicating whether or not the msde upgrade has completed **/
	static final String DB_MSDE_UPGRADE_COMPLETION = "logserver.msde.upgrade.completion";
	
	/** create db failed **/
	static final String CREATEDB_FAILED = "logserver.createdb.failed";
	/** key that indicates the installer has verified the info panel. **/
	static final String DB_VERIFIED = "logserver.db.verified";
	
	/*************** static constants ****************/
	public final static String SECTION_NAME = "LogServer";
	/**
	 * Names used to find and control the Log Server as a Windows service.
	 */
	public final static String DISPLAY_NAME = "Log Server";
	public static final String DESCRIPTION = "02960" + "." + "LogServerConst";
	public static final String WIN_SERVICE_NAME = "WelrizoLogServer";
	/**
	 * Empty Unix names: only Windows names are given for Log Server.
	 */
	public static final String UNIX_PROCESS_NAME = "";
	public static final String WIN_EXEC_NAME = "LogServer.exe";
	public static final String UNIX_EXEC_NAME = "";
	static final String ALIAS_NAME = "ls";
	static final String REFERENCE_BEANID = "logServerReference_Product_LogServer";

	/**
	 * Default log database name.
	 */
	public static final String DB_DEFAULT_NAME_WSE = "wslogdb70";

    /**
     * SQL Server instance name used for the database.
     */
    static final String DB_INSTANCE_NAME = "WELRIZO";
	
	/*************** component specific constants ****************/
	public static final String INI_FILENAME = "LogServer.ini";
	public static final String INI_BCP_SECTION = "BCP";
	public static final String INI_BCP_KEY = "BCPExePath";
	/**
	 * Partial path; a Program Files style base must be prepended to reach bcp.exe.
	 */
	public static final String INI_BCP_PARTIAL_VALUE = "Microsoft SQL Server\\80\\Tools\\Binn\\bcp.exe";
	public static final String INI_DB_SECTION = "Log Database";
	public static final String INI_DB_PATH_KEY = "InstallPath";
	public static final String INI_DB_CONNECTION_KEY = "Connection";
	/**
	 * Holds the prior connection string so it can be restored.
	 */
	public static final String INI_DB_CONNECTION_KEY_BACKUP = "PreviousConnection";
	public static final String INI_USING_MSDE_KEY = "UsingMSDE";
	public static final String INI_DB_OPTIMIZE_VISITS_SECTION = "Visits";
	public static final String INI_DB_OPTIMIZE_VISITS_KEY = "UsingVisits";
	public static final String INI_DB_OPTIMIZE_RECORDS_SECTION = "Compression";
	public static final String INI_DB_OPTIMIZE_RECORDS_KEY = "UsingCompression";
	public static final String LANGUAGE = "Language";
    
	/**
	 * File patterns with a wildcard, matched against database data and log files.
	 */
	public static final String WSX_DB_MDF = "wsxlogdb20*.mdf";
	public static final String WSX_DB_LDF = "wsxlogdb20*.ldf";
	
	/** we are able to upgrade from any of these versions**/
	public static final String[] LOGSERVER_VERSIONS = {"5.0", "5.0.1", "5.0.1Beta",
							"5.0.1Beta2", "5.1", "5.1Beta", "5.1Beta2",
							"5.2", "5.2Beta",
							"5.2Beta2", "5.2 Beta", "5.2 Beta2","5.5","5.5 Beta","5.5Beta"};

	/**
	 * Shared and per-platform download archives for Log Server.
	 */
	public static final String[] SHARED_WEB_LIST = { "Shared/EIMLogserver/EIMLogServer.zip" };

	public static final String[] OS_WEB_LIST = { "EIMLogServer/EIMLogServer.zip" };
	
	/** these are relative paths from the IMPACT_INSTALLPATH **/
	public static final String[] BACKUP_LIST = { "bin" + File.separator + "LogServer.ini",
		"bin" + File.separator + "Cache" };
	
	/** these are relative paths from the IMPACT_INSTALLPATH **/
	public static final String[] PRE_FUSION_BACKUP_LIST = { "LogServer" + File.separator + "LogServer.ini",
		"LogServer" + File.separator + "Cache" };
	
	/** List of String values to store in registry */
	static final String[] STR_KEYS = { PRODUCTVERSION_VALUE, BETAVERSION_VALUE, ACTIVE_VALUE,
			INSTALL_MODE, MSDE_URL, MSDE_FILENAME, DB_USER_PASSWORD, DB_DATABASE_NAME,
			DB_SERVER, DB_USER_NAME, DB_PATH, DB_TRUSTED, DB_DEFAULT_NAME_WSE,
			DB_CONNECTION_STR};

	/** List of boolean values to store in registry */
	static final String[] BOOL_KEYS = { SELECT, SELECT_UNINSTALL, DB_OPTIMIZE_RECORDS,
			DB_OPTIMIZE_VISITS, DB_MSDE_INSTALL_REQUIRED, DB_MSDE_UPGRADE_REQUIRED};
}
