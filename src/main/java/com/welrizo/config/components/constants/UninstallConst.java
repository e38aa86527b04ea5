/*
 * Holds the support files' selection keys, a remove-all key, Windows registry and section names,
 * instance counter names and the support-files package path. BOOL_KEYS has three keys. The third
 * is UNINSTALL_ALL, main.removeall, whose prefix matches neither supportfiles nor uninstall.
 */
package com.welrizo.config.components.constants;

public interface UninstallConst {
    /** keys stored in engine.properties (SOMETHING.VALUE) */
    public static final String SELECT = "supportfiles.select";
    public static final String SELECT_UNINSTALL = "uninstall.supportfiles";
    public static final String UNINSTALL_ALL = "main.removeall";
       
    // Constants For Inno Installer    
    public static final String SECTION_NAME = "Uninstall";
    public static final String DISPLAY_NAME = "Support Files";
    /**
     * The doubled backslashes are Java escapes, so at run time the value is
     * SOFTWARE\Welrizo\Uninstall with single backslashes.
     */
    public static final String WIN_UNINSTALL_REGNAME = "SOFTWARE\\Welrizo\\Uninstall";
    /**
     * Same value as SECTION_NAME, held as a separate literal.
     */
    public static final String UNINSTALL_SECTIONNAME = "Uninstall";
    public static final String INSTALL_COUNTNAME = "InstalledInstances";
    public static final String WEB_COUNTNAME = "WebInstances";
    public static final String DB_COUNTNAME = "DbInstances";
    public static final String REFERENCE_BEANID = "supportFilesReference_Product_SupportFiles";
    /**
     * Appears in neither STR_KEYS nor BOOL_KEYS.
     */
    public static final String SILENT_UNINSTALL = "silent.uninstall";
    
    public static final String SHARED_WEB_LIST[]          = new String[] {
                                            
                                    };
    /**
     * The only package path, since SHARED_WEB_LIST is empty.
     */
    public static final String OS_WEB_LIST[]              = new String[] {
                                            "SupportFiles/SupportFiles.zip"                               
                                    };

    //Keys for the keys to load/save to engine.properties.

    public static final String STR_KEYS[]  = new String[]{
                                      };
    /**
     * Unlike most component interfaces here, the boolean group has a third key beyond the two
     * selection keys.
     */
    public static final String BOOL_KEYS[]  = new String[]{                        
                                        SELECT,
                                        SELECT_UNINSTALL,
                                        UNINSTALL_ALL
                                      };
}
