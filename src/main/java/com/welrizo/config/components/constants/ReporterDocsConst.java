/*
 * Holds the reporting documentation's two selection keys, its section and display names, a bean id
 * and one shared package path. STR_KEYS is empty and there is no BACKUP_LIST, so its only grouped
 * keys are the two in BOOL_KEYS.
 */
package com.welrizo.config.components.constants;

public interface ReporterDocsConst {
    /** keys stored in engine.properties (SOMETHING.VALUE) */
    public static final String SELECT = "reporterdocs.select";
    /**
     * The suffix reporterdocumentation differs from DISPLAY_NAME, Reporting Documentation,
     * lower-cased.
     */
    public static final String SELECT_UNINSTALL = "uninstall.reporterdocumentation";
    
    // Constants For Inno Installer
    public static final String SECTION_NAME                 = "ReporterDocs";
    public static final String DISPLAY_NAME                 = "Reporting Documentation";
    public static final String REFERENCE_BEANID             = 
        "reporterDocsReference_Product_ReporterDocs";
    
    public static final String SHARED_WEB_LIST[]           = new String[] {
                                            "Shared/ReporterDocs/ReporterDocs.zip"
                                    };
    /**
     * Empty, so only the shared path is given.
     */
    public static final String OS_WEB_LIST[]               = new String[] {
                                    };
    //Keys for the keys to load/save to engine.properties.

    public static final String STR_KEYS[]  = new String[]{
                                      };
    public static final String BOOL_KEYS[]  = new String[]{                        
                                        SELECT,
                                        SELECT_UNINSTALL
                                      };
}
