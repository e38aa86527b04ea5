/*
 * Defines the directory agent component's constants: setting keys (among them a domain name, a
 * password and keys for a 5.1 install), section, service and executable names per platform, web
 * archive and backup paths, and the file names of a 5.1 install on Windows and Unix. STR_KEYS and
 * BOOL_KEYS group the setting keys. The members prefixed EDA51_ sit beside the HAVE_EDA51 flag and
 * the EDA51_INSTALLPATH key.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface EdaConst {

    public static final String INSTALL_MODE = "eda.installmode";                      //string
    public static final String EDA51_INSTALLPATH = "eda.51installpath";               //string
    public static final String PRODUCTVERSION_VALUE = "eda.productversion";           //string
    public static final String BETAVERSION_VALUE = "eda.betaversion";                 //string
    public static final String ACTIVE_VALUE = "eda.active";                           //boolean
    public static final String NOVELL_DOMAIN_NAME = "eda.domainname";                 //string
    public static final String NOVELL_PASSWORD = "eda.password";                      //string
    public static final String SELECT = "eda.select";                                  //boolean
    public static final String SELECT_UNINSTALL = "uninstall.edirectoryagent";         //boolean
    /**
     * Carries no type label like the keys above, but it is listed in BOOL_KEYS.
     */
    public static final String HAVE_EDA51 = "eda.have51";

    public static final String EDA51_SECTION_NAME = "eDirectoryAgent";
    /**
     * An absolute Unix path, unlike the bare names in the file lists below.
     */
    public static final String EDA51_UNIX_FILENAME = "/etc/WelrizoPlugin";
    public static final String SECTION_NAME = "EDA";
    public static final String DISPLAY_NAME = "eDirectory Agent";
    public static final String DESCRIPTION = "02740.EdaConst";
    public static final String WIN_SERVICE_NAME = "WebsenseeDirectoryAgent";
    public static final String UNIX_PROCESS_NAME = "eDirectoryAgent";
    public static final String WIN_EXEC_NAME = "eDirectoryAgent.exe";
    public static final String UNIX_EXEC_NAME = "eDirectoryAgent";
    public static final String ALIAS_NAME = "eda";
    public static final String REFERENCE_BEANID = "eDirectoryAgentReference_Product_eDirectory";

    /**
     * The web archive paths use forward slashes, whereas BACKUP_LIST uses the platform separator.
     */
    public static final String [] SHARED_WEB_LIST = new String [] {
    		"Shared/eDirectory/eDirectory.zip"
    };

    public static final String [] OS_WEB_LIST = new String [] {
    		"eDirectory/eDirectory.zip"
    };

    /**
     * Relative paths joined with File.separator: the first entry is bin/wsedir.ini on Unix and
     * bin\wsedir.ini on Windows; wsedir.ini also appears in both 5.1 file lists.
     */
    public static final String [] BACKUP_LIST = new String [] {
    		"bin" + File.separator + "wsedir.ini",
    		"bin" + File.separator + "wsedir.bak"
    };

    /**
     * Includes the password key, so it is grouped with the other string settings.
     */
    public static final String [] STR_KEYS = {
        INSTALL_MODE,
        PRODUCTVERSION_VALUE,
        BETAVERSION_VALUE,
        ACTIVE_VALUE,
        EDA51_INSTALLPATH,
        NOVELL_DOMAIN_NAME,
        NOVELL_PASSWORD
	};

    public static final String [] BOOL_KEYS = {
        SELECT,
        SELECT_UNINSTALL,
        HAVE_EDA51
    };

    /*
     * File lists of the eDirectory Agent 5.1 install
     */
    public static final String [] EDA51_WIN_FILELIST = new String [] {
    	"ace.dll"                   ,
    	"Application.dll"           ,
    	"btuc307.dll"               ,
    	"eDirAgent.dll"             ,
    	"eDirectoryAgent.exe"       ,
    	"eDirUserGuide.pdf"         ,
    	"LDAPSDK.DLL"               ,
    	"LDAPSSL.DLL"               ,
    	"LDAPX.DLL"                 ,
    	"MSVCP60.DLL"               ,
    	"PolicyConfiguration.dll"   ,
    	"PolicyService.dll"         ,
    	"pthreadVCE.dll"            ,
    	"stlport_vc6.dll"           ,
    	"uninstall.bat"             ,
    	"UserIdUtilities.dll"       ,
    	"WsAgentsUtils.dll"         ,
    	"wsedir.ini"                ,
    	"WseDirectoryAgentInstall.exe" ,
    	"WsEventLog.dll"            ,
    	"xerces-c_1_6_0.dll"
	};

    /**
     * Libraries appear both unversioned and with version suffixes, for example libldapsdk.so and
     * libldapsdk.so.0, each as a separate entry.
     */
    public static final String [] EDA51_UNIX_FILELIST = new String [] {
        "eDirectoryAgent"          ,
        "eDirInstall"              ,
        "eDirUserGuide.pdf"        ,
        "libace.so"                ,
        "libApplication.so"        ,
        "libbtunicode.so"          ,
        "libediragent.so"          ,
        "libgcc_s.so.1"            ,
        "libldapsdk.so"            ,
        "libldapsdk.so.0"          ,
        "libldapssl.so"            ,
        "libldapssl.so.0"          ,
        "libldapx.so"              ,
        "libldapx.so.0"            ,
        "libPolicyService.so"      ,
        "libstdc++.so.3"           ,
        "libstdc++.so.4"           ,
        "libstlport_gcc.so"        ,
        "libUserIdUtilities.so"    ,
        "libWsAgentUtils.so"       ,
        "libWsEventLog.so"         ,
        "libxerces-c1_6_0.so"      ,
        "uninstall.sh"             ,
        "wsedir.ini"               ,
        "WseDirectoryAgent"        ,
        "WseDirectoryAgentInstall"
    };
}
