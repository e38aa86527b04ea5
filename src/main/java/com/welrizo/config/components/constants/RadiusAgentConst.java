/*
 * Defines the RADIUS agent's setting keys, names, package paths, backup paths and two fixed
 * file-name lists under the RA51 prefix, one for Windows and one for Unix. The
 * RADIUS51_INSTALLPATH key sits in STR_KEYS and HAVE_RADIUS51 in BOOL_KEYS, beside the usual
 * version, active, mode and select keys. There are no IP or PORT keys for this component.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface RadiusAgentConst {
    /** keys stored in engine.properties (SOMETHING.VALUE) */
    public static final String INSTALL_MODE        = "ra.installmode";
    public static final String RADIUS51_INSTALLPATH = "ra.51installpath";
    public static final String PRODUCTVERSION_VALUE = "ra.productversion";
    public static final String BETAVERSION_VALUE   = "ra.betaversion";
    public static final String ACTIVE_VALUE = "ra.active";
    public static final String SELECT = "ra.select";
    /**
     * The suffix is DISPLAY_NAME lower-cased with the space removed: RADIUS Agent becomes
     * radiusagent.
     */
    public static final String SELECT_UNINSTALL = "uninstall.radiusagent"; 
    /**
     * Listed in BOOL_KEYS, while the matching RADIUS51_INSTALLPATH key is in STR_KEYS.
     */
    public static final String HAVE_RADIUS51 = "ra.have51";
    
    public static final String RADIUS51_SECTION_NAME = "RADIUSAgent";
    /**
     * An absolute Unix path written with forward slashes, not built with File.separator like the
     * BACKUP_LIST entries.
     */
    public static final String RADIUS51_UNIX_FILENAME = "/etc/WelrizoPlugin";    
    
    // Constants For Inno Installer    
    public static final String SECTION_NAME = "RA";
    public static final String DISPLAY_NAME = "RADIUS Agent";
    public static final String DESCRIPTION = "03070.RadiusAgentConst";
    public static final String WIN_SERVICE_NAME = "WelrizoRadiusAgent";
    public static final String UNIX_PROCESS_NAME = "RadiusAgent";    
    public static final String WIN_EXEC_NAME = "RadiusAgent.exe";    
    public static final String UNIX_EXEC_NAME = "RadiusAgent";
    public static final String ALIAS_NAME = "ra";       
    public static final String REFERENCE_BEANID = "radiusAgentReference_Product_RADIUSAgent";
    
    //WEBSERVER directory of a list of installable files.    
    public static final String SHARED_WEB_LIST[]         = new String[] {
                                            "Shared/Radius/Radius.zip"
                                    };
    public static final String OS_WEB_LIST[]             = new String[] {
                                            "Radius/Radius.zip"
                                    };
    /**
     * wsradius.ini appears here under bin, and also as a bare name in both RA51 file lists.
     */
    public static final String BACKUP_LIST[]           = new String[] {
                                            "bin" + File.separator + "wsradius.ini",
                                            "bin" + File.separator + "wsradius.bak"
    };

    //Keys for the keys to load/save to engine.properties.

    public static final String STR_KEYS[]  = new String[]{                        
                                        PRODUCTVERSION_VALUE,
                                        BETAVERSION_VALUE,
                                        ACTIVE_VALUE,
                                        INSTALL_MODE,
                                        RADIUS51_INSTALLPATH 
                                      };    
    public static final String BOOL_KEYS[]  = new String[]{                        
                                        SELECT,
                                        SELECT_UNINSTALL,
                                        HAVE_RADIUS51
                                      };        
    
    /**
     * Eighteen bare file names with no directory part. Case is kept as written, as in MSVCP60.DLL.
     */
    public static final String RA51_WIN_FILELIST[] = {
        "ace.dll",
        "Application.dll",
        "btuc307.dll",
        "MSVCP60.DLL",
        "PolicyConfiguration.dll",
        "PolicyService.dll",
        "pthreadVCE.dll",
        "RadiusAgent.exe",
        "RADIUSAgentInstall.exe",
        "ragent.dll",
        "RAUserGuide.pdf",
        "stlport_vc6.dll",
        "uninstall.bat",
        "UserIdUtilities.dll",
        "WsAgentsUtils.dll",
        "WsEventLog.dll",
        "xerces-c_1_6_0.dll",
        "wsradius.ini"
    };    
    
    /**
     * Twenty bare names. Versioned libraries such as libstdc++.so.3 and libstdc++.so.4 are
     * separate entries. Unix file systems usually match names by exact case.
     */
    public static final String RA51_UNIX_FILELIST[] = {
        "libace.so",
        "libApplication.so",
        "libbtunicode.so",
        "libgcc_s.so.1",
        "libPolicyService.so",
        "libragent.so",
        "libstdc++.so.3",
        "libstdc++.so.4",
        "libstlport_gcc.so",
        "libUserIdUtilities.so",
        "libWsAgentUtils.so",
        "libWsEventLog.so",
        "libxerces-c1_6_0.so",
        "RadiusAgent",
        "RADIUSAgentInstall",
        "RAUserGuide.pdf",
        "uninstall.sh",
        "wsradius.ini",
        "WsRADIUSAgent",
        "WsRADIUSAgentInstall"
    };
    

}
