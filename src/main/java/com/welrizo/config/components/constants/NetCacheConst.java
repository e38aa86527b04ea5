/*
 * Names, executables, backup file and archive lists for the NetCache integration, plus registry
 * key lists that are empty here.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface NetCacheConst {
	/** Code **/
	static final String CODE = "NWA";
	/** Name **/
    static final String NWA_DISPLAY_NAME = "NetCache&#174;";
	/** Name **/
	static final String SERVICE_DISPLAY_NAME = "Welrizo NetCache Service";
	/**
	 * Same text as SERVICE_DISPLAY_NAME and DISPLAY_NAME.
	 */
	public static final String WIN_SERVICE_NAME = "Welrizo NetCache Service";
    public static final String WIN_EXEC_NAME = "wsnetcache.exe";
    public static final String UNIX_EXEC_NAME = "wsnetcache";
    static final String DISPLAY_NAME = "Welrizo NetCache Service";
    public static final String UNIX_PROCESS_NAME = "wsnetcache";
    
    /**
     * File.separator gives bin\netcache.conf on Windows and bin/netcache.conf on Unix.
     */
    public static final String[] BACKUP_LIST = {"bin" + File.separator + "netcache.conf"};
	/***** component specific constants *****/
	static final String[] SHARED_WEB_LIST = {"Shared/Integration/NWA/NWA.zip"};
	static final String[] OS_WEB_LIST = { "Integration/NWA/NWA.zip" };
	/**
	 * Empty, like BOOL_KEYS, so no string values are listed for registry storage.
	 */
	public static final String[] STR_KEYS = new String[] {  };
	/** List of boolean values to store in registry */
	public static final String[] BOOL_KEYS = {};

}
