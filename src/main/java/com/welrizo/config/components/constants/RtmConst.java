/*
 * Defines the real-time monitor's dotted keys, Windows service and executable names, one OS
 * package path, and a slash path stored among the keys. SHARED_WEB_LIST and BACKUP_LIST are empty.
 * ALIAS_NAME, the bean id and the package folder use rta or RTA, while SECTION_NAME is RTM.
 */
package com.welrizo.config.components.constants;

public interface RtmConst {
    /** keys stored in engine.properties (SOMETHING.VALUE) */
    public static final String INSTALL_MODE = "rtm.installmode";    
    public static final String PRODUCTVERSION_VALUE = "rtm.productversion";
    public static final String BETAVERSION_VALUE = "rtm.betaversion";
    public static final String ACTIVE_VALUE = "rtm.active";
    public static final String SELECT = "rtm.select";
    /**
     * The suffix is real-timeanalyzer, not DISPLAY_NAME (Real-Time Monitor) lower-cased.
     */
    public static final String SELECT_UNINSTALL = "uninstall.real-timeanalyzer"; 

    // Constants For Inno Installer    
    public static final String SECTION_NAME = "RTM";
    public static final String DISPLAY_NAME = "Real-Time Monitor";
    public static final String DESCRIPTION = "03138.RTAConst";
    public static final String WIN_SERVICE_NAME = "WelrizoRealTimeAnalyzer";
    public static final String UNIX_PROCESS_NAME = "";    
    public static final String WIN_EXEC_NAME = "RTMServer.exe";    
    public static final String UNIX_EXEC_NAME = "";
    public static final String ALIAS_NAME = "rta";       
    public static final String REFERENCE_BEANID = "rtaServerReference_Product_RTAServer";    
    /**
     * A slash-separated path rather than a dotted key, yet it is listed in STR_KEYS alongside the
     * dotted keys.
     */
    public static final String PATH_IN_WIFFLE = 
    "/WelrizoReporter/Installed/RTMClientIP";
    //WEBSERVER directory of a list of installable files.
    public static final String SHARED_WEB_LIST[]          = new String[] {
                                            };
    
    /**
     * The only package path for this component.
     */
    public static final String OS_WEB_LIST[]              = new String[] {
                                            "RTA/RTA.zip"
                                    };
    
    public static final String BACKUP_LIST[]               = new String[] {    
                                                                        };

    /**
     * Same value as WIN_SERVICE_NAME, written as a separate literal, so both must be edited to
     * keep them equal.
     */
    public static final String WIFFLE_SERVER_NAME = "WelrizoRealTimeAnalyzer";
    
    //Keys for the keys to load/save to engine.properties.
    public static final String STR_KEYS[]  = new String[]{                        
                                        PRODUCTVERSION_VALUE,
                                        BETAVERSION_VALUE,
                                        ACTIVE_VALUE,
                                        INSTALL_MODE,
                                        PATH_IN_WIFFLE
                                      };
    public static final String BOOL_KEYS[]  = new String[]{                        
                                        SELECT,
                                        SELECT_UNINSTALL
                                      };    
    
}
