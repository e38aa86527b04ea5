/*
 * Lists the online help component's select and uninstall setting keys, its section and display
 * names, a bean reference id and one shared web archive path; both setting keys sit in BOOL_KEYS,
 * while STR_KEYS and OS_WEB_LIST are empty.
 */
package com.welrizo.config.components.constants;

public interface EIMDocsConst {

    public static final String SELECT = "eimdocs.select";     	 //boolean
    public static final String SELECT_UNINSTALL = "uninstall.enterprisedocumentation";
    
    public static final String SECTION_NAME = "EIMDocs";
    public static final String DISPLAY_NAME = "Online Help System";
    
    public static final String REFERENCE_BEANID = "eimDocsReference_Product_EIMDocs";
    
    public static final String [] SHARED_WEB_LIST = new String [] {
    	"Shared/EIMDocs/EIMDocs.zip"
    };
    
    public static final String [] OS_WEB_LIST = new String [] {
    	// none
    };
        
    public static final String [] STR_KEYS = {
    	// none
    };

    public static final String [] BOOL_KEYS = {
    	EIMDocsConst.SELECT,
    	EIMDocsConst.SELECT_UNINSTALL
    };

}
