/*
 * Names the shared-files component's selection keys, backup executable names, package paths and
 * two backup files. It has no version, mode or active keys, so STR_KEYS is empty and only the two
 * selection keys are grouped.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface SharedFilesConst {
    /** keys stored in engine.properties (SOMETHING.VALUE) */
    public static final String SELECT = "sharedfiles.select";
    public static final String SELECT_UNINSTALL = "uninstall.sharedfiles";
    
    // Constants For Inno Installer
    public static final String SECTION_NAME                 = "SharedFiles";
    public static final String DISPLAY_NAME                 = "Shared Files";    
    public static final String ALIAS_NAME                   = "sharedfiles";    
    public static final String REFERENCE_BEANID             = "sharedFilesReference_Product_SharedFiles";        
    public static final String WIN_EXEC_NAME                = "wsbackup.exe";
    public static final String UNIX_PROCESS_NAME            = "wsbackup";
    public static final String UNIX_EXEC_NAME               = "wsbackup";
    /**
     * The shared path nests Shared twice, as Shared/Shared/Shared.zip, while the OS path has it
     * once.
     */
    public static final String SHARED_WEB_LIST[]           = new String[] {
                                            "Shared/Shared/Shared.zip"
                                    };
    public static final String OS_WEB_LIST[]               = new String[] {
                                            "Shared/Shared.zip"
                                    };
    /**
     * Resolved with File.separator at initialisation, giving bin\welrizo.ini on Windows and
     * bin/welrizo.ini on Unix. The log file name keeps its capital W.
     */
    public static final String BACKUP_LIST[]               = new String[] {
                                            "bin" + File.separator + "welrizo.ini",
                                            "bin" + File.separator + "Welrizo.log"
                                    };
    //Keys for the keys to load/save to engine.properties.

    public static final String STR_KEYS[]  = new String[]{
                                      };
    public static final String BOOL_KEYS[]  = new String[]{                        
                                        SELECT,
                                        SELECT_UNINSTALL
                                      };

}
