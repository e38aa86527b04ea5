/*
 * Holds fixed names of SQL script files for building and upgrading a database, plus a settings
 * path and key names. When the class loads, the static initializer copies the two private script
 * arrays into lists.
 */
package com.welrizo.config.util.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DBUtilMake is a utility class for describing databases Welrizo products
 * including scripts to make the database and upgrade scripts.
 * 
 */
public class DBUtilMake {
    
    private final static String[] CPM_SCRIPT_STRINGS = {
        "DTM-CreateTables.sql",
        "DTM-CreateStoredProcedures.sql",
        "DTM-InsertDefaults.sql",
        "DTM-CreateReporterObjects.sql",
        "cm.sql",
        "cam_scan.sql",
    };
    private final static String[] CPM_UPGRADE_SCRIPT_STRINGS = {
        "DTM-Upgrade.sql",
        "DTM-CreateStoredProcedures.sql",
    };
    
    /**
     * These two names are also the last two entries of CPM_SCRIPT_STRINGS.
     */
    public final static String[] CPM_51_UPGRADE_SCRIPTS_STRING = {
        "cm.sql",
        "cam_scan.sql",
    };
    
    private final static List<String> CPM_SCRIPTS;
    private final static List<String> CPM_UPGRADE_SCRIPTS;
    
    
    private static final String CPM_DSN_DESC = "Connection to the Welrizo Client Policy Management Database."; 
    
    public static final String CPM_DB_BASE = "/DTM/Settings/DBConnection/";
    public static final String[] CPM_DB_KEYS = new String[] { "SQLServer", "DBName", "UserName", "Password", "DSN" };
    
    static {
        // An ArrayList built from Arrays.asList copies the array, so resizing these lists leaves
        // the arrays unchanged.
        CPM_SCRIPTS = new ArrayList<String>(Arrays.asList(CPM_SCRIPT_STRINGS));
        CPM_UPGRADE_SCRIPTS = new ArrayList<String>(Arrays.asList(CPM_UPGRADE_SCRIPT_STRINGS));
    }
}
