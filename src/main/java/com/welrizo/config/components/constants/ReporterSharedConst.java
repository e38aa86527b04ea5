/*
 * Gathers the reporter shared files' names: selection keys, a Windows scheduler service, three
 * scope values, SQL check input and output file names, message tags, and paired SQL error codes
 * and message keys. Its STR_KEYS holds file names and tags rather than dotted keys.
 * PRE_INSTALL_REPRORTER_ERRMSG is the only dotted entry. There is no BACKUP_LIST.
 */
package com.welrizo.config.components.constants;

public interface ReporterSharedConst {
    /** keys stored in engine.properties (SOMETHING.VALUE) */
    public static final String SELECT = "reportershared.select";
    public static final String SELECT_UNINSTALL = "uninstall.reportersharedfiles";
    public static final String ALIAS_NAME = "reportershared";
    
    /**
     * The Windows service name contains spaces and has a separate, longer display name on the next
     * line.
     */
    public static final String WIN_SERVICE_NAME = "Welrizo Reporter Scheduler";
    public static final String WIN_SERVICE_DISPLAY_NAME = "Welrizo EIM Report Scheduler";
    public static final String WIN_EXEC_NAME = "WsScheduler.exe";
    
    // Constants For Inno Installer
    public static final String SECTION_NAME                 = "ReporterSharedFiles";
    public static final String DISPLAY_NAME                 = "Reporter Shared Files";
    public static final String REFERENCE_BEANID             = 
        "reporterSharedFilesReference_Product_ReporterSharedFiles";
    
    /**
     * The three scope values must match exactly when compared with String.equals. For example,
     * Both is not equal to both.
     */
    public static final String REPORTER_ONLY = "Reporter";
    public static final String LOGSERVER_ONLY = "LogServer";
    public static final String REPORTER_AND_LOGSERVER = "Both";
    
    /**
     * Input and output names come in pairs: one .sql input and one .txt output for the version
     * check, and the same for the configuration check.
     */
    public static final String SQL_VERSION_CHECK_INPUT = "sqlversioncheck.sql";
    public static final String SQL_VERSION_CHECK_OUTPUT = "WelrizoSqlVersionCheckOutput.txt";
    public static final String SQL_CONFIG_CHECK_INPUT = "PreInstallCheck.sql";
    public static final String SQL_CONFIG_CHECK_OUTPUT = "WelrizoPreInstallCheckOutput.txt";
    
    /**
     * This tag includes its trailing colon, while PRE_INSTALL_ERROR_TAG has none.
     */
    public static final String INSTALL_MSG_TAG = "WS_INSTALLER_MSG:";
    public static final String PRE_INSTALL_ERROR_TAG = "WS_ERROR";
    public static final String PRE_INSTALL_REPRORTER_ERRMSG = 
        "transient.reporting.db.msg";
    
    /**
     * Each message key has an SQL_ERROR_ constant below with the same number in its name. There
     * are six pairs: 4049 through 4052, 6567 and 8000.
     */
    public static final String SQL_MSG_4049 = "031128.ReporterSharedConst";
    public static final String SQL_MSG_4050 = "031129.ReporterSharedConst";
    public static final String SQL_MSG_4051 = "031130.ReporterSharedConst";
    public static final String SQL_MSG_4052 = "031131.ReporterSharedConst";
    public static final String SQL_MSG_6567 = "031132.ReporterSharedConst";
    public static final String SQL_MSG_8000 = "01460.ReporterShared";
    
    /**
     * The codes are Strings, not ints, so a comparison with equals needs the other side as text
     * too, such as "4049" rather than 4049.
     */
    public static final String SQL_ERROR_4049 = "4049";
    public static final String SQL_ERROR_4050 = "4050";
    public static final String SQL_ERROR_4051 = "4051";
    public static final String SQL_ERROR_4052 = "4052";
    public static final String SQL_ERROR_6567 = "6567";
    public static final String SQL_ERROR_8000 = "8000";
    
    public static final String SHARED_WEB_LIST[]           = new String[] {
                                            "Shared/ReporterShared/ReporterShared.zip"
                                    };
    public static final String OS_WEB_LIST[]               = new String[] {
                                            "ReporterShared/ReporterShared.zip"
                                    };
    //Keys for the keys to load/save to engine.properties.

    public static final String STR_KEYS[]  = new String[]{
                                        SQL_CONFIG_CHECK_OUTPUT,
                                        SQL_CONFIG_CHECK_INPUT,
                                        INSTALL_MSG_TAG,
                                        SQL_VERSION_CHECK_OUTPUT,
                                        SQL_VERSION_CHECK_INPUT,
                                        PRE_INSTALL_ERROR_TAG,
                                        PRE_INSTALL_REPRORTER_ERRMSG
                                      };
    public static final String BOOL_KEYS[]  = new String[]{                        
                                        SELECT,
                                        SELECT_UNINSTALL
                                      };
}
