/*
 * Lists the setting keys, database connection keys, service and file names, upgrade versions and
 * backup paths for the CPM Server component. Most database keys sit under the
 * "transient.wsdb.cpmserver." or "transient.trusted.cpmserver." prefix, which keeps them apart
 * from the shared "transient.wsdb." keys in DBConst. STR_KEYS and BOOL_KEYS gather the keys into
 * two groups in an order of their own.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface CPMServerConst {
	
	public static final String INSTALL_MODE = "cpmserver.installmode"; //$NON-NLS-1$
	public static final String PRODUCTVERSION_VALUE = "cpmserver.productversion"; //$NON-NLS-1$
	public static final String BETAVERSION_VALUE = "cpmserver.betaversion"; //$NON-NLS-1$
	public static final String ACTIVE_VALUE = "cpmserver.active"; //$NON-NLS-1$
	public static final String PORT = "cpmserver.server.port";//$NON-NLS-1$  
	public static final String SSL_PASSPHRASE = "cpmserver.sha-1.passphrase"; //$NON-NLS-1$
	public static final String DB_USER_NAME = "transient.wsdb.cpmserver.username";   //$NON-NLS-1$
	public static final String DB_USER_PASSWORD = "transient.wsdb.cpmserver.password";    //$NON-NLS-1$
	public static final String SERVER_NAME = "transient.wsdb.cpmserver.server";    //$NON-NLS-1$
	public static final String DATABASE_NAME = "transient.wsdb.cpmserver.dbname";  //$NON-NLS-1$
	public static final String DB_TRUSTED_USER = "transient.trusted.cpmserver.username";	 //$NON-NLS-1$
	public static final String DB_TRUSTED_PASSWORD= "transient.trusted.cpmserver.password";	 //$NON-NLS-1$
	public static final String DB_TRUSTED = "transient.wsdb.cpmserver.trusted";   //$NON-NLS-1$
	public static final String SQL_FAILED_MSG = "transient.cpm.db.msg";  //$NON-NLS-1$

	public static final String SELECT= "cpmserver.select"; //$NON-NLS-1$
	public static final String USE_SSL = "cpmserver.usessl"; //$NON-NLS-1$
	/**
	 * Unlike the other keys here, this one has no dotted prefix, so it is outside the "cpmserver."
	 * namespace.
	 */
	public static final String HAVE_DTM_INSTALLED = "wsHaveDTM"; //$NON-NLS-1$
	public static final String SELECT_UNINSTALL= "uninstall.cpmserver"; //$NON-NLS-1$
	/**
	 * This key uses the general "transient.wsdb." prefix, not the cpmserver-specific one, and it
	 * is grouped in BOOL_KEYS.
	 */
	public static final String DB_SQL_VERSION_SUPPORTED = "transient.wsdb.sqlver.supported"; //$NON-NLS-1$

	public static final String SECTION_NAME= "DTMServer"; //$NON-NLS-1$
	public static final String DISPLAY_NAME= "CPM Server"; //$NON-NLS-1$
	public static final String DESCRIPTION= "02650.CPMServerConst"; //$NON-NLS-1$

	public static final String WIN_SERVICE_NAME= "WelrizoCAMServer"; //$NON-NLS-1$
	public static final String UNIX_PROCESS_NAME = ""; //$NON-NLS-1$
	public static final String WIN_EXEC_NAME= "CAMServer.exe"; //$NON-NLS-1$
	public static final String UNIX_EXEC_NAME= ""; //$NON-NLS-1$
	public static final String ALIAS_NAME= "cpmserver"; //$NON-NLS-1$
	public static final String REFERENCE_BEANID= "cpmServerReference_Product_CPMServer"; //$NON-NLS-1$
	public static final String INI_FILE_NAME = "CAMServer.ini";//$NON-NLS-1$
	
	/**
	 * A slash-separated path for the server's entry under the service container. Unlike
	 * PATH_IN_WIFFLE in other interfaces, it has no leading slash.
	 */
	public static final String  SERVICE_CONTAINER_KEY= "CommFramework/InstalledServers/WsDTMService"; //$NON-NLS-1$
	public static final String DB_DEFAULT_NAME = "wscamil"; //$NON-NLS-1$
	/**
	 * The entries mix three-part and two-part version strings, so "5.2" appears as written and not
	 * as "5.2.0"; an exact string match has to use these forms.
	 */
	public static final String[] UPGRADE_VERSIONS = {"5.0.0", "5.0.1", "5.1.0", "5.2"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * An array holding a single brace-wrapped GUID string.
	 */
	public static final String[] KNOWN_GUIDS = {"{CC5A1761-6C17-4EF7-BA6D-F7864BFA63E1}"};	//$NON-NLS-1$	
	/**
	 * These two file names, and the message keys below, also appear in STR_KEYS beside the setting
	 * keys.
	 */
	public static final String SQL_VERSION_CHECK_INPUT  =  "sqlversioncheck.sql";  //$NON-NLS-1$
	public static final String SQL_VERSION_CHECK_OUTPUT = "SqlVersionCheckOutput.txt";//$NON-NLS-1$;
	/**
	 * It has the same "number.ClassName" form as DESCRIPTION and as the key that DBConst passes to
	 * Messages.getString.
	 */
	public static final String SQL7_FRESH_INSTALL_ERR_MSG = "02651.CPMServerConst"; //$NON-NLS-1$
	
	public static final String[] SHARED_WEB_LIST = {"Shared/CPMServer/CPMServer.zip"}; //$NON-NLS-1$
	public static final String[] OS_WEB_LIST = {"CPMServer/CPMServer.zip"}; //$NON-NLS-1$
		
	/**
	 * Three paths under bin, joined with File.separator; the trailing comma adds no fourth entry.
	 */
	public static final String[] BACKUP_LIST = {			
		"bin" + File.separator + "camserver.ini",	 //$NON-NLS-1$ //$NON-NLS-2$
		"bin" + File.separator + "key.pem",	 //$NON-NLS-1$ //$NON-NLS-2$
		"bin" + File.separator + "cert.pem",	 //$NON-NLS-1$ //$NON-NLS-2$
	};
	
	/**
	 * The seventeen entries are ordered differently from their declarations. A key added above
	 * reaches this group only if it is also listed here.
	 */
	public static final String[] STR_KEYS = {
		PRODUCTVERSION_VALUE,
		BETAVERSION_VALUE,
		ACTIVE_VALUE,
		INSTALL_MODE,
		PORT,
		DATABASE_NAME,
		SSL_PASSPHRASE,
		DB_USER_NAME,
		DB_TRUSTED,
		DB_USER_PASSWORD,
		SERVER_NAME,
		DB_TRUSTED_USER,
		DB_TRUSTED_PASSWORD,	
		SQL_VERSION_CHECK_OUTPUT,
		SQL_VERSION_CHECK_INPUT,
		SQL_FAILED_MSG,
		SQL7_FRESH_INSTALL_ERR_MSG
	};

	public static final String[] BOOL_KEYS = {
		SELECT, 
		SELECT_UNINSTALL,
		USE_SSL, 
		HAVE_DTM_INSTALLED, 
		DB_SQL_VERSION_SUPPORTED
	};

}
