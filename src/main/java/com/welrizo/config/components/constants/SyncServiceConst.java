/*
 * Defines the sync service's dotted setting keys and its Windows and Unix names. Unlike most
 * component interfaces here, it declares no package paths, no backup list and no STR_KEYS or
 * BOOL_KEYS arrays, so none of its keys are grouped.
 */
package com.welrizo.config.components.constants;

public interface SyncServiceConst {
    /** keys stored in engine.properties (SOMETHING.VALUE) */
    public static final String IP = "syncservice.ip";
    public static final String PORT = "syncservice.port";
    public static final String INSTALL_MODE = "syncservice.installmode";
    public static final String PRODUCTVERSION_VALUE = "syncservice.productversion";
    public static final String BETAVERSION_VALUE = "syncservice.betaversion";
    public static final String ACTIVE_VALUE = "syncservice.active";
    
    /**
     * The constant name mentions the policy server, but the value is syncservice.valid. It is
     * separate from PolicyServerConst's policyserver.valid.
     */
    public static final String VALID_POLICY_SERVER_INFO = "syncservice.valid"; 
    public static final String SELECT = "syncservice.select";
    public static final String SELECT_UNINSTALL = "uninstall.syncservice";
    public static final String INSTALL_FAILED = "syncservice.install.failed";
    
    public static final String VALID_LANGUAGE = "syncservice.language.valid";
    public static final String INCLUDE_WSGA = "syncservice.include_wsga";
    
    
    // Constants For Inno Installer    
    public static final String SECTION_NAME = "SyncService";
    public static final String DISPLAY_NAME = "Sync Service";
    /**
     * A dotted string, unlike the numbered DESCRIPTION values in the other interfaces.
     */
    public static final String DESCRIPTION = "i18n.syncservice.description";
    public static final String WIN_SERVICE_NAME = "WelrizoSyncService";
    public static final String UNIX_PROCESS_NAME = "";    
    public static final String WIN_EXEC_NAME = ".exe";    
    public static final String UNIX_EXEC_NAME = "SyncService";
    public static final String ALIAS_NAME = "ss";               
}
