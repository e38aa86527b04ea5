/*
 * Holds names, product codes, INI file keys and archive paths for the Citrix integration
 * component. It declares no install-mode, version or select keys: STR_KEYS is empty and BOOL_KEYS
 * holds only the server-exists flag.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface CitrixIntegrationConst {
	public static final String SERVER_EXISTS_ON_BOX = "citrix.server.exists"; //$NON-NLS-1$
	public static final String CODE = "CTX"; //$NON-NLS-1$
	/**
	 * This value contains an HTML character entity, so it renders as intended only where the text
	 * is shown as HTML.
	 */
	public static final String CTX_DISPLAY_NAME = "Citrix&#174;"; //$NON-NLS-1$
	public static final String SERVICE_DISPLAY_NAME = "Welrizo Citrix Integration Service"; //$NON-NLS-1$
	public static final String WIN_SERVICE_NAME = "WelrizoWsCitrix"; //$NON-NLS-1$
	public static final String WIN_EXEC_NAME = "WsCitrix.exe"; //$NON-NLS-1$
	public static final String DISPLAY_NAME = "Welrizo Citrix Integration"; //$NON-NLS-1$
	/**
	 * Three brace-wrapped product-code strings, each kept as a separate constant.
	 */
	public static final String CITRIX_4_SERVER_PRODUCT_CODE = "{876580E3-2E52-4F48-A7B8-298B9D795970}"; //$NON-NLS-1$
	public static final String CITRIX_3_SERVER_PRODUCT_CODE = "{75954A4B-094F-4C7F-B14E-F6E4A36A88CF}"; //$NON-NLS-1$
	public static final String CITRIX_301_SERVER_PRODUCT_CODE = "{B3637974-7E9A-42AC-9025-7C985A2A5465}"; //$NON-NLS-1$
	public static final String CITRIX_SERVER_INSTALLPATH_KEY = "installLocation"; //$NON-NLS-1$


	/**
	 * The INI file named here is also the only entry in BACKUP_LIST, under bin, and the section
	 * and key names below are plain strings with no dotted prefix.
	 */
	public static final String INI_FILE_NAME = "wscitrix.ini"; //$NON-NLS-1$
	
	public static final String CITRIX_SECTION_NAME = "Citrix"; //$NON-NLS-1$
	public static final String FILTER_SERVICE_IP_KEY = "FilterServiceIP"; //$NON-NLS-1$
	public static final String FILTER_SERVICE_PORT_KEY = "FilterServicePort"; //$NON-NLS-1$
	public static final String LANGUAGE_KEY = "Language"; //$NON-NLS-1$

	public static final String[] BACKUP_LIST =  {
		"bin" + File.separator + "wscitrix.ini", 	 //$NON-NLS-1$ //$NON-NLS-2$
	};

	/**
	 * The shared and OS-specific archives share the Integration/CTX path; the shared one sits
	 * under Shared/.
	 */
	public static final String[] SHARED_WEB_LIST = {"Shared/Integration/CTX/CTX.zip"};	 //$NON-NLS-1$
	public static final String[] OS_WEB_LIST = {"Integration/CTX/CTX.zip"}; //$NON-NLS-1$

	public static final String[] STR_KEYS = {			
	};

	public static final String[] BOOL_KEYS = {
		SERVER_EXISTS_ON_BOX
	};

}
