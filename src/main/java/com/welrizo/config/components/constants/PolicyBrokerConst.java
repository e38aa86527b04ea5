/*
 * Holds the dotted setting keys, Windows and Unix service and executable names, package paths and
 * default port for the policy broker component, as constants with no behaviour. STR_KEYS and
 * BOOL_KEYS sort the dotted keys into two groups. A key appears in a group only if it is added to
 * one of those arrays here. The String constants are compile-time constants, so classes that use
 * them get the values inlined and must be recompiled after a change. The arrays are read at run
 * time.
 */
package com.welrizo.config.components.constants;

public interface PolicyBrokerConst {
    public static final String IP                       = "policybroker.ip";
    public static final String PORT                     = "policybroker.port";
    public static final String TOKEN                    = "policybroker.token";
    public static final String INSTALL_MODE             = "policybroker.installmode";
    public static final String PRODUCTVERSION_VALUE     = "policybroker.productversion";
    public static final String BETAVERSION_VALUE        = "policybroker.betaversion";
    public static final String ACTIVE_VALUE             = "policybroker.active";
    /**
     * PASSWORD is one of the seven entries in STR_KEYS, grouped with plain settings such as IP and
     * PORT.
     */
    public static final String PASSWORD                 = "policybroker.password"; 
    public static final String SELECT                   = "policybroker.select";
    /**
     * Unlike the keys above, this one starts with uninstall. rather than policybroker. Its suffix
     * is DISPLAY_NAME lower-cased with the space dropped: Policy Broker becomes policybroker.
     */
    public static final String SELECT_UNINSTALL         = "uninstall.policybroker";
    //existing PB server is valid(ip, port, password)
    public static final String VALID_POLICY_BROKER_INFO = "policybroker.valid"; 

    // Constants For Inno Installer    
    public static final String SECTION_NAME             = "BrokerService";
    public static final String DISPLAY_NAME             = "Policy Broker";
    public static final String DESCRIPTION              = "04290.PolicyBrokerConst";
    public static final String WIN_SERVICE_NAME         = "WelrizoPolicyBroker";
    public static final String UNIX_PROCESS_NAME        = "BrokerService";    
    public static final String WIN_EXEC_NAME            = "BrokerService.exe";    
    public static final String UNIX_EXEC_NAME           = "BrokerService";
    /**
     * These four PSQL names hold the same values as WIN_SERVICE_NAME, UNIX_PROCESS_NAME,
     * WIN_EXEC_NAME and UNIX_EXEC_NAME in PolicyDBConst. They are separate literals, so editing
     * one interface leaves the other unchanged.
     */
    public static final String WIN_PSQL_SERVICE_NAME    = "WelrizoPolicyDB";
    public static final String UNIX_PSQL_PROCESS_NAME   = "PgSetup";  
    public static final String WIN_PSQL_EXEC_NAME       = "PgSetup.exe";  
    public static final String UNIX_PSQL_EXEC_NAME      = "PgSetup";
    public static final String WIN_UPGRADE_PB_EXEC_NAME     = "UpgradePB.exe";    
    public static final String UNIX_UPGRADE_PB_EXEC_NAME    = "UpgradePB";
    public static final String ALIAS_NAME               = "pb";
    public static final String REFERENCE_BEANID         = "policyBrokerReference_Product_PolicyBroker";
    public static final String INI_FILENAME             = "BrokerService.cfg";
    /**
     * The port is held as text, 55880, like every other value here, so numeric use needs it parsed
     * first.
     */
    public static final String DEFAULT_PORT           = "55880";

    /**
     * Web paths use a literal forward slash on every platform, unlike the File.separator backup
     * paths in other component interfaces.
     */
    public static final String SHARED_WEB_LIST[]      =
        new String[]{"Shared/PolicyBroker/PolicyBroker.zip"};
    public static final String OS_WEB_LIST[]          =
        new String[]{"PolicyBroker/PolicyBroker.zip"};
    /**
     * Empty, so no broker files are named for backup.
     */
    public static final String BACKUP_LIST[]           = new String[] {
                                                                        };
    /**
     * final fixes only the array reference. Any code can still overwrite an element, and every
     * reader of the constant would then see the change.
     */
    public static final String STR_KEYS[]  = new String[]{                        
                                        PRODUCTVERSION_VALUE,
                                        BETAVERSION_VALUE,
                                        ACTIVE_VALUE,
                                        IP,
                                        PORT,
                                        INSTALL_MODE,
                                        PASSWORD
                                      };

    /**
     * VALID_POLICY_BROKER_INFO is grouped here and not in STR_KEYS.
     */
    public static final String BOOL_KEYS[]  = new String[]{                        
                                        SELECT,
                                        SELECT_UNINSTALL,
                                        VALID_POLICY_BROKER_INFO    
                                      };        
}
