/*
 * Describes the UFP server integration: display and service names, current and PRE_FUSION_
 * executable and process names, three backup file lists and the integration package paths. There
 * are no selection or version keys, so STR_KEYS and BOOL_KEYS are empty. The FW1 folder in the
 * paths is written out literally rather than built from CODE, so changing CODE does not move them.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface UfpServerConst {

    public static final String CODE = "FW1";
    /**
     * Contains an HTML numeric character reference, so the text reads as intended only where it is
     * rendered as markup.
     */
    public static final String FW1_DISPLAY_NAME = "Check Point&#174;";
    
    
    /** Constants for Inno Installer */
    public static final String SERVICE_DISPLAY_NAME = "Welrizo UFP Server";
    public static final String WIN_SERVICE_NAME = "Welrizo UFPServer Service";
    /**
     * Same value as SERVICE_DISPLAY_NAME and DISPLAY_NAME. The current WIN_SERVICE_NAME differs
     * from it and reads Welrizo UFPServer Service.
     */
    public static final String PRE_FUSION_WIN_SERVICE_NAME = "Welrizo UFP Server";
    public static final String WIN_EXEC_NAME = "wsufpserver.exe";
    public static final String PRE_FUSION_WIN_EXEC_NAME = "ufpserver.exe";
    public static final String UNIX_EXEC_NAME = "wsufpserver";
    public static final String PRE_FUSION_UNIX_EXEC_NAME = "ufpserver";
    public static final String DISPLAY_NAME = "Welrizo UFP Server";
    public static final String UNIX_PROCESS_NAME = "wsufpserver";
    public static final String PRE_FUSION_UNIX_PROCESS_NAME = "ufpserver";
    public static final String INI_FILENAME = "ufpserver.ini";
    
    //FilterServer directory of a list of files to backup
    public static final String BACKUP_LIST[]           = new String[] {
                                                                        "bin" + File.separator + "ufp.conf", 
                                                                        "bin" + File.separator + "ufp_sic.conf",
                                                                        "bin" + File.separator + "ufpserver.ini",
                                                                        "bin" + File.separator + "opsec.p12"
                                                                      };
    
    /**
     * The same four files as BACKUP_LIST, but one level deeper. For example, this gives
     * bin/FW1/ufp.conf on Unix instead of bin/ufp.conf.
     */
    public static final String SLR_BACKUP_LIST[]           = new String[] {
                                                                        "bin" + File.separator + "FW1" + File.separator + "ufp.conf", 
                                                                        "bin" + File.separator + "FW1" + File.separator + "ufp_sic.conf",
                                                                        "bin" + File.separator + "FW1" + File.separator + "ufpserver.ini",
                                                                        "bin" + File.separator + "FW1" + File.separator + "opsec.p12"
                                                                      };
    
    /**
     * Three entries under bin/FW1. Unlike SLR_BACKUP_LIST, it leaves out ufpserver.ini.
     */
    public static final String PRE_FUSION_BACKUP_LIST[] = new String[] {
                                                                        "bin" + File.separator + "FW1" + File.separator + "ufp.conf", 
                                                                        "bin" + File.separator + "FW1" + File.separator + "ufp_sic.conf",
                                                                        "bin" + File.separator + "FW1" + File.separator + "opsec.p12"
                                                                      };

    //WEBSERVER directory of a list of installable files.
    public static final String SHARED_WEB_LIST[]           = new String[] {
                                            "Shared/Integration/FW1/FW1.zip" 
                                    };
    /**
     * Web paths sit under Integration/FW1 and use forward slashes on every platform.
     */
    public static final String OS_WEB_LIST[]               = new String[] {
                                            "Integration/FW1/FW1.zip" 
                                    };                
    
    //Keys for the keys to load/save to engine.properties.
    public static final String STR_KEYS[]               = new String[]{ };
    public static final String BOOL_KEYS[]              = new String[]{ };
}
