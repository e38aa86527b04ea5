/*
 * Holds the database component's setting keys, process and executable names, default port and key
 * groups, in the same layout as PolicyBrokerConst. A class that implements both interfaces cannot
 * use a shared simple name such as IP or PORT unqualified, because Java reports the reference as
 * ambiguous. Both web lists are empty, so no package path is given for this component.
 */
package com.welrizo.config.components.constants;

public interface PolicyDBConst {
    public static final String IP                       = "policydb.ip";
    public static final String PORT                     = "policydb.port";
    public static final String INSTALL_MODE             = "policydb.installmode";
    public static final String PRODUCTVERSION_VALUE     = "policydb.productversion";
    public static final String BETAVERSION_VALUE        = "policydb.betaversion";
    public static final String ACTIVE_VALUE             = "policydb.active";
    public static final String PASSWORD                 = "policydb.password"; 
    public static final String SELECT                   = "policydb.select";
    /**
     * The uninstall suffix is policydb, matching the key prefix rather than DISPLAY_NAME.
     */
    public static final String SELECT_UNINSTALL         = "uninstall.policydb";

    // Constants For Inno Installer    
    public static final String SECTION_NAME             = "PolicyDB";
    public static final String DISPLAY_NAME             = "Policy Darabase";
    public static final String DESCRIPTION              = "04290.PolicyBrokerConst";
    public static final String WIN_SERVICE_NAME         = "WelrizoPolicyDB";
    public static final String UNIX_PROCESS_NAME        = "PgSetup";    
    public static final String WIN_EXEC_NAME            = "PgSetup.exe";    
    public static final String UNIX_EXEC_NAME           = "PgSetup";
    /**
     * An extra Unix executable name with no Windows counterpart in this interface.
     */
    public static final String UNIX_PREPARE_EXEC_NAME   = "PgSetupPrepare";
    public static final String ALIAS_NAME               = "pg";
    /**
     * Same file name as PolicyBrokerConst.INI_FILENAME, given here as its own literal.
     */
    public static final String INI_FILENAME             = "BrokerService.cfg";
    public static final String DEFAULT_PORT           = "6432";

    public static final String SHARED_WEB_LIST[]      = new String[]{};
    public static final String OS_WEB_LIST[]          = new String[]{};

    public static final String BACKUP_LIST[]           = new String[] {
                                                                        };
    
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
     * Two entries only. There is no VALID_ key here, unlike the broker's BOOL_KEYS.
     */
    public static final String BOOL_KEYS[]  = new String[]{                        
                                        SELECT,
                                        SELECT_UNINSTALL    
                                      };        
}
