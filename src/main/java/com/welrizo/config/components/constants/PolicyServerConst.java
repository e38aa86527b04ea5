/*
 * Collects the policy server's dotted setting keys, Windows and Unix process names, package paths
 * and backup file paths. STR_KEYS and BOOL_KEYS each group six dotted keys. XML_CONFIG_FILENAME,
 * POLICY_SERVER_IP, POLICY_SERVER_PORT and DEFAULT_PORT sit outside both groups. Unlike the broker
 * and database interfaces, no password key is defined.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface PolicyServerConst {
    /** keys stored in engine.properties (SOMETHING.VALUE) */
    public static final String IP = "policyserver.ip";
    public static final String PORT = "policyserver.port";
    public static final String INSTALL_MODE = "policyserver.installmode";
    public static final String PRODUCTVERSION_VALUE = "policyserver.productversion";
    public static final String BETAVERSION_VALUE = "policyserver.betaversion";
    public static final String ACTIVE_VALUE = "policyserver.active";
    /**
     * Although it sits among the string-group keys, it is listed first in BOOL_KEYS and not in
     * STR_KEYS.
     */
    public static final String INPUT_REQUIRED = "policyserver.input.required";
    
    public static final String VALID_POLICY_SERVER_INFO = "policyserver.valid"; 
    public static final String SELECT = "policyserver.select";
    public static final String SELECT_UNINSTALL = "uninstall.policyserver";
    public static final String INSTALL_FAILED = "policyserver.install.failed";
    
    public static final String VALID_LANGUAGE = "policyserver.language.valid";
    

    // Constants For Inno Installer    
    public static final String SECTION_NAME = "PolicyServer";
    public static final String DISPLAY_NAME = "Policy Server";
    public static final String DESCRIPTION = "030413.PolicyServerConst";
    public static final String WIN_SERVICE_NAME = "WelrizoPolicyServer";
    public static final String UNIX_PROCESS_NAME = "PolicyServer";    
    public static final String WIN_EXEC_NAME = "PolicyServer.exe";    
    public static final String UNIX_EXEC_NAME = "PolicyServer";
    public static final String ALIAS_NAME = "ps";               
    public static final String REFERENCE_BEANID = "policyServerReference_Product_PolicyServer";

    /**
     * This value and the next two do not follow the dotted policyserver. form of the keys above,
     * and they appear in neither key group.
     */
    public static final String XML_CONFIG_FILENAME = "ConfigXmlUpdate.properties";   
    public static final String POLICY_SERVER_IP = "PolicyServerIP";  
    public static final String POLICY_SERVER_PORT = "PolicyServerPort";
    /**
     * Default port 55806, distinct from the broker's 55880.
     */
    public static final String DEFAULT_PORT = "55806";
    //WEBSERVER directory of a list of installable files.    
    public static final String SHARED_WEB_LIST[]      = new String[] {
                                                                        "Shared/PolicyServer/PolicyServer.zip"
                                                                     };
    public static final String OS_WEB_LIST[]          = new String[] {
                                                                        "PolicyServer/PolicyServer.zip"
                                                                     };
    /**
     * Built when the interface is initialised, using the separator of the running JVM:
     * bin\config.xml on Windows and bin/config.xml on Unix. The web lists above always use a
     * forward slash instead.
     */
    public static final String BACKUP_LIST[]           = new String[] {
                                                                        "bin" + File.separator + "config.xml",
                                                                        "bin" + File.separator + "ConfigXML.ini"
    };
    
    //Keys for the keys to load/save to engine.properties.
    public static final String STR_KEYS[]  = new String[]{                        
                                        PRODUCTVERSION_VALUE,
                                        BETAVERSION_VALUE,
                                        ACTIVE_VALUE,
                                        IP,
                                        PORT,
                                        INSTALL_MODE 
                                      };
    /**
     * Six keys, including INSTALL_FAILED and VALID_LANGUAGE, which have no counterpart in the
     * broker or database groups.
     */
    public static final String BOOL_KEYS[]  = new String[]{                        
                                        INPUT_REQUIRED,
                                        VALID_POLICY_SERVER_INFO,  
                                        SELECT,
                                        SELECT_UNINSTALL,
                                        INSTALL_FAILED,
                                        VALID_LANGUAGE
                                      };    
    
}
