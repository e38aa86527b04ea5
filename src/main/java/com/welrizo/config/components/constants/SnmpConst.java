/*
 * Lists the event publishing agent's setting keys, service and executable names, package paths and
 * key groups. It has the same shape as UsageMonitorConst: four keys in STR_KEYS, two in BOOL_KEYS,
 * an empty BACKUP_LIST and no IP or PORT keys.
 */
package com.welrizo.config.components.constants;

public interface SnmpConst {
    /** keys stored in engine.properties (SOMETHING.VALUE) */
    public static final String INSTALL_MODE = "snmp.installmode";
    public static final String PRODUCTVERSION_VALUE = "snmp.productversion";
    public static final String BETAVERSION_VALUE = "snmp.betaversion";
    public static final String ACTIVE_VALUE = "snmp.active";
    public static final String SELECT = "snmp.select";
    /**
     * Unlike the snmp. prefix of the keys above, this suffix is DISPLAY_NAME lower-cased with the
     * spaces removed: Event Publishing Agent becomes eventpublishingagent.
     */
    public static final String SELECT_UNINSTALL = "uninstall.eventpublishingagent"; 
    
    // Constants For Inno Installer    
    public static final String SECTION_NAME = "SNMP";
    public static final String DISPLAY_NAME = "Event Publishing Agent";
    public static final String DESCRIPTION = "03170.SnmpConst";
    public static final String WIN_SERVICE_NAME = "WelrizoEventPublisher";
    /**
     * The process name and both executable names share the stem WsSNMPServer, with .exe added only
     * for Windows.
     */
    public static final String UNIX_PROCESS_NAME = "WsSNMPServer";    
    public static final String WIN_EXEC_NAME = "WsSNMPServer.exe";    
    public static final String UNIX_EXEC_NAME = "WsSNMPServer";
    public static final String ALIAS_NAME = "snmp";
    public static final String REFERENCE_BEANID = "snmpReference_Product_EventPublishingAgent";
    
    //WEBSERVER directory of a list of installable files.
    public static final String SHARED_WEB_LIST[]           = new String[] {
                                            "Shared/Snmp/Snmp.zip"
                                    };
    public static final String OS_WEB_LIST[]               = new String[] {
                                            "Snmp/Snmp.zip"
                                    };
    /**
     * Empty, so no agent files are named for backup.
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

    public static final String BOOL_KEYS[]  = new String[]{                        
                                        SELECT,
                                        SELECT_UNINSTALL
                                      };
}
