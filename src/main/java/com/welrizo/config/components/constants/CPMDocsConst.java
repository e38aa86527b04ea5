/*
 * Holds the selection keys, names and file lists for the documentation component; STR_KEYS is
 * empty, so both of its keys fall in BOOL_KEYS.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface CPMDocsConst {
	public static final String SELECT= "cpmdocs.select"; //$NON-NLS-1$
	public static final String SELECT_UNINSTALL= "uninstall.cpmdocumentation"; //$NON-NLS-1$
	public static final String SECTION_NAME= "CPMDocs"; //$NON-NLS-1$
	public static final String DISPLAY_NAME= "CPM Documentation"; //$NON-NLS-1$

	public static final String REFERENCE_BEANID= "cpmDocsReference_Product_CPMDocs"; //$NON-NLS-1$
	
	public static final String[] SHARED_WEB_LIST = {"Shared/CPMDocs/CPMDocs.zip"}; //$NON-NLS-1$
	public static final String[] OS_WEB_LIST = {};
	
	public static final String[] STR_KEYS = {};

	/**
	 * The path is joined with File.separator, so it uses the running platform's separator.
	 */
	public static final String[] BACKUP_LIST = {			
		"bin" + File.separator + "welrizo.ini"		 //$NON-NLS-1$ //$NON-NLS-2$	
	};
	
	public static final String[] BOOL_KEYS = {
		SELECT, 
		SELECT_UNINSTALL 
	};

}
