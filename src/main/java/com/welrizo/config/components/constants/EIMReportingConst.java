/*
 * Defines the reporting component's setting keys, among them an install path key and three
 * reporter upgrade flags, plus a registry path and a list of reporter version strings. The naming,
 * service and executable constants are empty strings, and both web lists are empty. STR_KEYS and
 * BOOL_KEYS group the setting keys.
 */
package com.welrizo.config.components.constants;

public interface EIMReportingConst {

    public static final String INSTALL_MODE = "eimreporting.installmode";              //string
    public static final String PRODUCTVERSION_VALUE = "eimreporting.productversion";   //string
    public static final String BETAVERSION_VALUE = "eimreporting.betaversion";         //string
    public static final String ACTIVE_VALUE = "eimreporting.active";                   //boolean
    public static final String INSTALL_PATH = "reporting.home.installpath";
    public static final String SELECT = "eimreporting.select";                         //boolean
    public static final String REPORTER_UPGRADE = "eimreporter.upgrade";
    public static final String REPORTER_UPGRADE_PROMPT = "reporter.upgrade.prompt";
    public static final String REPORTER_EIM_UPGRADE = "reporter.eim.upgrade";
    public static final String SELECT_UNINSTALL = "uninstall.eimreporting";            //boolean

    public static final String SECTION_NAME = "";
    public static final String DISPLAY_NAME = "";
    public static final String DESCRIPTION = "";
    public static final String WIN_SERVICE_NAME = "";
    public static final String UNIX_PROCESS_NAME = "";

    public static final String WIN_EXEC_NAME = "";
    public static final String UNIX_EXEC_NAME = "";
    public static final String ALIAS_NAME = "";
    public static final String REFERENCE_BEANID = "";
    /**
     * A registry key path under the App Paths key, written with doubled backslashes so that each
     * Java escape yields one backslash.
     */
    public static final String REPORTING_APP_PATH = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoReporter";
    
    /**
     * Spellings with and without a space before Beta are separate entries, for example 5.2Beta and
     * 5.2 Beta.
     */
    public static final String [] REPORTER_UPGRADE_VERSIONS = new String [] {"5.0","5.0.1","5.0.1Beta","5.0.1Beta2","5.1","5.1Beta","5.1Beta2","5.2","5.2Beta","5.2Beta2","5.2 Beta","5.2 Beta2","5.5","5.5 Beta","5.5Beta"};
    
    public static final String [] SHARED_WEB_LIST = new String [] {	
    	// none
    };

    public static final String [] OS_WEB_LIST = new String [] {
    	// none
    };
    
    public static final String [] STR_KEYS = {

            PRODUCTVERSION_VALUE,
            BETAVERSION_VALUE,
            ACTIVE_VALUE,
            INSTALL_MODE,
            INSTALL_PATH
			
	};

    /**
     * Holds the three reporter upgrade flags alongside SELECT.
     */
    public static final String [] BOOL_KEYS = {
    		
    		REPORTER_UPGRADE,
    	    SELECT,
    	    REPORTER_UPGRADE_PROMPT,
    	    REPORTER_EIM_UPGRADE
    };

}
