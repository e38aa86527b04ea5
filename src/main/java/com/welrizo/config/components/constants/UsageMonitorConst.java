/*
 * Lists the usage monitor's dotted setting keys, Windows and Unix names, package path and key
 * groups. Every key shares the usagemonitor. prefix except the uninstall key. That key's suffix is
 * DISPLAY_NAME lower-cased with the space removed, so Usage Monitor becomes usagemonitor. There is
 * no IP or PORT key.
 */
package com.welrizo.config.components.constants;

public interface UsageMonitorConst {
    /** keys stored in engine.properties (SOMETHING.VALUE) */
    public static final String INSTALL_MODE = "usagemonitor.installmode";
    public static final String PRODUCTVERSION_VALUE = "usagemonitor.productversion";
    public static final String BETAVERSION_VALUE = "usagemonitor.betaversion";
    public static final String ACTIVE_VALUE = "usagemonitor.active";
    public static final String SELECT = "usagemonitor.select";
    public static final String SELECT_UNINSTALL = "uninstall.usagemonitor"; 
    
    // Constants For Inno Installer    
    public static final String SECTION_NAME = "UsageMonitor";
    public static final String DISPLAY_NAME = "Usage Monitor";
    public static final String DESCRIPTION = "03238.UsageMonitorConst";
    public static final String WIN_SERVICE_NAME = "WelrizoUsageMonitor";
    /**
     * The Unix process and executable names match the Windows executable name without .exe.
     */
    public static final String UNIX_PROCESS_NAME = "UsageMonitor";    
    public static final String WIN_EXEC_NAME = "UsageMonitor.exe";    
    public static final String UNIX_EXEC_NAME = "UsageMonitor";
    public static final String ALIAS_NAME = "usagemonitor";       
    public static final String REFERENCE_BEANID = "usageMonitorReference_Product_UsageMonitor";
    
    //WEBSERVER directory of a list of installable files.
    public static final String SHARED_WEB_LIST[]          = new String[] {
                                            
                                    };
    /**
     * The only package path, since SHARED_WEB_LIST is empty.
     */
    public static final String OS_WEB_LIST[]              = new String[] {
                                            "UsageMonitor/UsageMonitor.zip"
                                    };
    /**
     * Empty, so no monitor files are named for backup.
     */
    public static final String BACKUP_LIST[]               = new String[] {    
                                                                          };
    //Keys for the keys to load/save to engine.properties.

    public static final String STR_KEYS[]  = new String[]{                        
                                        PRODUCTVERSION_VALUE,
                                        BETAVERSION_VALUE,
                                        ACTIVE_VALUE,
                                        INSTALL_MODE
                                      };
    /**
     * The boolean group holds just the two selection keys, as in SnmpConst.
     */
    public static final String BOOL_KEYS[]  = new String[]{                        
                                        SELECT,
                                        SELECT_UNINSTALL
                                      };
}
