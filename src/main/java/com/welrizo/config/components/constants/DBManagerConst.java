/*
 * Describes the DB Manager component: its keys under the "dbmanager." prefix, its Windows
 * scheduler service and executable, alias, INI file name, Wiffle path and backup paths. STR_KEYS
 * and BOOL_KEYS group the keys.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface DBManagerConst {
public static final String INSTALL_MODE = "dbmanager.installmode"; //$NON-NLS-1$
	
public static final String PRODUCTVERSION_VALUE = "dbmanager.productversion"; //$NON-NLS-1$
	
public static final String BETAVERSION_VALUE = "dbmanager.betaversion"; //$NON-NLS-1$
	
public static final String ACTIVE_VALUE = "dbmanager.active"; //$NON-NLS-1$
	
public static final String SELECT= "dbmanager.select"; //$NON-NLS-1$
	
public static final String SELECT_UNINSTALL= "uninstall.dbmanager"; //$NON-NLS-1$
	
public static final String SECTION_NAME= "DBManager"; //$NON-NLS-1$
	
public static final String DISPLAY_NAME= "DB Manager"; //$NON-NLS-1$
	
public static final String DESCRIPTION= "02690.DBManagerConst"; //$NON-NLS-1$
	
public static final String WIN_SERVICE_NAME= "DBManagerScheduler"; //$NON-NLS-1$
	
public static final String UNIX_PROCESS_NAME = ""; //$NON-NLS-1$
	
public static final String WIN_EXEC_NAME= "DBManagerScheduler.exe"; //$NON-NLS-1$
	
public static final String UNIX_EXEC_NAME= "";//$NON-NLS-1$
	
/**
 * The alias "dbmgr" differs from the "dbmanager." key prefix, so it cannot be derived from the
 * keys.
 */
public static final String ALIAS_NAME= "dbmgr";	 //$NON-NLS-1$
	
public static final String REFERENCE_BEANID= "dbManagerReference_Product_DBManager";	 //$NON-NLS-1$
	
public static final String INI_FILE_NAME = "wse.ini"; //$NON-NLS-1$
	
/**
 * A slash-rooted path in the same "/WelrizoReporter/Installed/" tree as
 * CPMReporterConst.PATH_IN_WIFFLE, and it is listed in STR_KEYS.
 */
public static final String PATH_IN_WIFFLE = "/WelrizoReporter/Installed/DBManagerClientIP";  //$NON-NLS-1$
	
/**
 * A key, not a path; it appears in STR_KEYS beside the version and mode keys.
 */
public static final String LEGACY_INSTALL_PATH = "dbmanager.legacy.installpath";  //$NON-NLS-1$
	
public static final String[] SHARED_WEB_LIST = {};
	
public static final String[] OS_WEB_LIST = {"DBManager/DBManager.zip"}; //$NON-NLS-1$
	
/**
 * Both paths end in cgi-bin under DBManager/webroot and are joined with File.separator. The first
 * entry's file name matches INI_FILE_NAME.
 */
public static final String[] BACKUP_LIST = {			
	
	"DBManager" + File.separator + "webroot" + File.separator + "cgi-bin" + File.separator + "wse.ini",	 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	"DBManager" + File.separator + "webroot" + File.separator + "cgi-bin" + File.separator + "welrizo.ini", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
};

public static final String[] STR_KEYS = {
	
	PRODUCTVERSION_VALUE,
	
	BETAVERSION_VALUE,
	
	ACTIVE_VALUE,
	
	INSTALL_MODE,
	
	LEGACY_INSTALL_PATH,
	
	PATH_IN_WIFFLE
	
};

public static final String[] BOOL_KEYS = {
	
	SELECT,
	
	SELECT_UNINSTALL
	
};

}
