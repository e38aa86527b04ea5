/*
 * Gathers the keys, service and executable names, default port, language codes and archive paths
 * for the Client Deployment Service. Its keys use the "cds." prefix, except DB_TRUSTED, which it
 * shares with CPMReporterConst, and SELECT_UNINSTALL. STR_KEYS and BOOL_KEYS group the keys.
 * WMI_SUPPORTED_LANGS, DEFAULT_PORT and the language codes belong to neither group.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface ClientDeploymentServiceConst {

	public static final String INSTALL_MODE = "cds.installmode"; //$NON-NLS-1$
	public static final String PRODUCTVERSION_VALUE = "cds.productversion"; //$NON-NLS-1$
	public static final String BETAVERSION_VALUE = "cds.betaversion"; //$NON-NLS-1$
	public static final String ACTIVE_VALUE = "cds.active"; //$NON-NLS-1$
	public static final String USERNAME = "cds.username"; //$NON-NLS-1$
	public static final String PASSWORD = "cds.password"; //$NON-NLS-1$
	public static final String DOMAIN_USER = "cds.domainuser"; //$NON-NLS-1$
	public static final String PORT = "cds.port"; //$NON-NLS-1$
	public static final String WMI_URL = "cds.wmi.url"; //$NON-NLS-1$
	public static final String WMI_LANGUAGES = "cds.wmi.languages"; //$NON-NLS-1$
	/**
	 * The C-style array declarator is legal Java and gives the same String[] type. It holds nine
	 * locale tags, and the region variants are written with an underscore, such as pt_BR.
	 */
	public static final String WMI_SUPPORTED_LANGS[] = {"es", "de", "fr", "it", "ja", "ko", "pt_BR", "zh_CN", "zh_TW"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
	public static final String WMI_FOREIGN = "cds.wmi.foreign"; //$NON-NLS-1$
	public static final String SELECT= "cds.select"; //$NON-NLS-1$
	public static final String DOMAIN_CONTROLLED= "cds.domaincontrolled"; //$NON-NLS-1$
	/**
	 * This is the same string as CPMReporterConst.DB_TRUSTED, so a value stored under it is seen
	 * by both components.
	 */
	public static final String DB_TRUSTED = "transient.wsdb.trusted";   //$NON-NLS-1$

	public static final String SELECT_UNINSTALL= "uninstall.clientdeploymentservice"; //$NON-NLS-1$

	public static final String SECTION_NAME= "WsClientDeployService"; //$NON-NLS-1$
	public static final String DISPLAY_NAME= "Client Deployment Service"; //$NON-NLS-1$
	public static final String DESCRIPTION= "025724.ClientDeploymentServiceConst"; //$NON-NLS-1$

	public static final String WIN_SERVICE_NAME= "WelrizoClientDeployService"; //$NON-NLS-1$
	public static final String UNIX_PROCESS_NAME = ""; //$NON-NLS-1$
	public static final String WIN_EXEC_NAME= "WsClientDeployService.exe"; //$NON-NLS-1$
	public static final String UNIX_EXEC_NAME= ""; //$NON-NLS-1$
	public static final String ALIAS_NAME= "clientdeploymentservice"; //$NON-NLS-1$
	public static final String REFERENCE_BEANID= "cpmCDSReference_Product_ClientDeploymentService"; //$NON-NLS-1$
	/**
	 * This is a port value, not a key; PORT above is the key that STR_KEYS lists.
	 */
	public static final String DEFAULT_PORT = "55372"; //$NON-NLS-1$


	public static final String WIFFLE_SERVER_NAME = "WsCDSservice"; //$NON-NLS-1$

	/**
	 * The base location is stored without a trailing slash, and WMI_EXE holds only a bare file
	 * name.
	 */
	public static final String WMI_BASE_URL = "http://downloads.example/auxiliary/wmiinstallers"; //$NON-NLS-1$

	public static final String WMI_EXE = "wmicore.exe"; //$NON-NLS-1$

	/**
	 * These language codes are strings, not ints. The compound forms "4/1", "4/2" and "22/1" share
	 * their leading part with CHINESE ("4") and PORTUGUESE ("22").
	 */
	public static final String GERMAN = "7"; //$NON-NLS-1$
	public static final String SPANISH = "10"; //$NON-NLS-1$
	public static final String FRENCH = "12"; //$NON-NLS-1$
	public static final String ITALIAN = "16"; //$NON-NLS-1$
	public static final String JAPANESE = "17"; //$NON-NLS-1$
	public static final String KOREAN = "18"; //$NON-NLS-1$
	public static final String CHINESE_TRADITIONAL = "4/1"; //$NON-NLS-1$
	public static final String CHINESE_SIMPLIFIED = "4/2"; //$NON-NLS-1$
	public static final String PORTUGUESE_BRAZIL = "22/1"; //$NON-NLS-1$
	public static final String PORTUGUESE = "22"; //$NON-NLS-1$
	public static final String CHINESE = "4"; //$NON-NLS-1$


	public static final String[] SHARED_WEB_LIST = {"Shared/ClientDeploymentService/ClientDeploymentService.zip"}; //$NON-NLS-1$
	public static final String[] OS_WEB_LIST = {"ClientDeploymentService/ClientDeploymentService.zip"}; //$NON-NLS-1$

	/**
	 * A single path under bin, joined with File.separator.
	 */
	public static final String[] BACKUP_LIST = {			
		"bin" + File.separator + "DeploymentServer.ini"		 //$NON-NLS-1$ //$NON-NLS-2$	
	};
	
	public static final String[] STR_KEYS = {
		PRODUCTVERSION_VALUE,
		BETAVERSION_VALUE,
		ACTIVE_VALUE,
		INSTALL_MODE,
		USERNAME,
		PASSWORD,
		PORT,
		WMI_URL,
		WMI_LANGUAGES,
		DOMAIN_USER
	};

	/**
	 * WMI_FOREIGN and DOMAIN_CONTROLLED are the only keys in this group that come from this
	 * interface alone; DB_TRUSTED is the shared one.
	 */
	public static final String[] BOOL_KEYS = {
		SELECT,
		SELECT_UNINSTALL,
		WMI_FOREIGN,
		DOMAIN_CONTROLLED,
		DB_TRUSTED
	};


}
