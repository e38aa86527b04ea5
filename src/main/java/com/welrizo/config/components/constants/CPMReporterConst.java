/*
 * Collects keys, names, ports and backup paths for the combined Reporter and Explorer component.
 * It carries two section names, Windows service names for both the scheduler and the explorer, and
 * separate executables for each. STR_KEYS and BOOL_KEYS group its keys, and they include the
 * Wiffle path key and the explorer port key.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface CPMReporterConst {

	public static final String INSTALL_MODE = "cpmreporter.installmode"; //$NON-NLS-1$
	public static final String PRODUCTVERSION_VALUE = "cpmreporter.productversion"; //$NON-NLS-1$
	public static final String BETAVERSION_VALUE = "cpmreporter.betaversion"; //$NON-NLS-1$
	public static final String ACTIVE_VALUE = "cpmreporter.active"; //$NON-NLS-1$
	public static final String SELECT= "cpmreporter.select"; //$NON-NLS-1$
	public static final String SELECT_UNINSTALL= "uninstall.cpmreporter/explorer"; //$NON-NLS-1$
	/**
	 * This is the same key string as ClientDeploymentServiceConst.DB_TRUSTED and has no
	 * "cpmreporter." prefix, so both components read one shared setting. CPMServerConst uses its
	 * own "transient.wsdb.cpmserver.trusted" key instead.
	 */
	public static final String DB_TRUSTED = "transient.wsdb.trusted";   //$NON-NLS-1$

	/**
	 * Both section names differ from DISPLAY_NAME and ALIAS_NAME, so lookups by section must use
	 * these exact strings.
	 */
	public static final String SECTION_NAME= "DTMReporter"; //$NON-NLS-1$
	public static final String SECTION_NAME_EXPLORER= "CAMExplorer"; //$NON-NLS-1$
	public static final String DISPLAY_NAME= "CPM Reporter/Explorer"; //$NON-NLS-1$
	public static final String DESCRIPTION= "026310.CPMReporterConst"; //$NON-NLS-1$

	public static final String ALIAS_NAME= "cpmreporter"; //$NON-NLS-1$
	public static final String REFERENCE_BEANID= "cpmReporterReference_Product_CPMReporter"; //$NON-NLS-1$
	public static final String EXPLORER_SERVER_PORT = "explorer.server.port"; //$NON-NLS-1$
	public static final String INI_FILE_NAME = "cm.ini"; //$NON-NLS-1$
    public static final String WIN_SERVICE_NAME= "WelrizoCAMReportServer"; //$NON-NLS-1$ // <------- This is for report scheduler.
	public static final String WIN_SERVICE_NAME_EXPLORER= "WelrizoCPMCommunicationAgent"; //$NON-NLS-1$ // <--- This is for explorer service.
	/**
	 * The only difference from WIN_SERVICE_NAME_EXPLORER is CAM in place of CPM.
	 */
	public static final String WIN_SERVICE_NAME_EXPLORER_51= "WelrizoCAMCommunicationAgent"; //$NON-NLS-1$ // <--- This is for the older explorer service.
	public static final String UNIX_PROCESS_NAME = ""; //$NON-NLS-1$
	public static final String WIN_EXEC_NAME_EXPLORER= ("CAMExplorerServer.exe"); //$NON-NLS-1$
	/**
	 * It holds the same string as WIN_EXEC_NAME_EXPLORER.
	 */
	public static final String WIN_EXEC_NAME_EXPLORER_5x= ("CAMExplorerServer.exe"); //$NON-NLS-1$
	
	public static final String WIN_EXEC_NAME= ("BatchQueue.exe"); //$NON-NLS-1$
	public static final String UNIX_EXEC_NAME= ("");	 //$NON-NLS-1$
	public static final String REPORTER_SERVICE_DISPLAY_NAME = "CPM Report Scheduler"; //$NON-NLS-1$
	public static final String EXPLORER_SERVICE_DISPLAY_NAME = "CPM Explorer"; //$NON-NLS-1$
	
	/**
	 * This is a port value, while EXPLORER_SERVER_PORT above is the key under which a port is
	 * stored. Only the key is listed in STR_KEYS.
	 */
	public static final String EXPLORER_PORT = "55815"; //$NON-NLS-1$
	public static final String PATH_IN_WIFFLE = "/WelrizoReporter/Installed/CPMReporterClientIP";  //$NON-NLS-1$
	public static final String LOG_PREFIX_SCHEDULER = "cpmExplorer_";  //$NON-NLS-1$
	
	public static final String[] SHARED_WEB_LIST = {"Shared/CPMReporter/CPMReporter.zip"}; //$NON-NLS-1$
	public static final String[] OS_WEB_LIST = {"CPMReporter/CPMReporter.zip"}; //$NON-NLS-1$
		
	/**
	 * Both entries sit under a "CAM Explorer" directory whose name contains a space. The parts are
	 * joined with File.separator.
	 */
	public static final String[] PRE_55_BACKUP_LIST = {
		"CAM Explorer" + File.separator + "scripts" + File.separator + "welrizo.ini",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"CAM Explorer" + File.separator + "scripts" + File.separator + "cm.ini", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
	};
	
	/**
	 * The comma after the only element is legal Java and adds no empty entry.
	 */
	public static final String[] BACKUP_LIST = {			
		"webroot" + File.separator +"Explorer" + File.separator + "cm.ini", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	};

	
	
	public static final String[] STR_KEYS = {
		PRODUCTVERSION_VALUE, 
		BETAVERSION_VALUE, 
		ACTIVE_VALUE,
		INSTALL_MODE,
		PATH_IN_WIFFLE,
		EXPLORER_SERVER_PORT
	};

	public static final String[] BOOL_KEYS = {
		SELECT, 
		SELECT_UNINSTALL,
		DB_TRUSTED
	};
}
