/*
 * Holds the fixed strings and one int for the DC Agent component, whose property keys use the
 * dcagent prefix: keys, section and display names, names for two Windows services and their
 * executables, Unix names, an INI file name, and archive and backup path lists. Interface fields
 * are implicitly public, static and final. Each key constant appears in exactly one of STR_KEYS
 * and BOOL_KEYS.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface XIDConst {
  
  public final static String INSTALL_MODE         = "dcagent.installmode";
  public final static String PRODUCTVERSION_VALUE = "dcagent.productversion";
  public final static String BETAVERSION_VALUE    = "dcagent.betaversion";
  public final static String ACTIVE_VALUE         = "dcagent.active";
  public final static String USERNAME             = "dcagent.username";
  public final static String PASSWORD             = "dcagent.password";
  public final static String PORT                 = "dcagent.port";
  public final static String SELECT               = "dcagent.select";
  public final static String SELECT_UNINSTALL     = "uninstall.dcagent";
  public final static String HAVE_DIFFERENT_USER  = "dcagent.havedifferentuser";

  public final static String SECTION_NAME         = "XID";
  public final static String DISPLAY_NAME         = "DC Agent";
  public final static String DESCRIPTION          = "03310.XIDConst";
  public final static String WIN_SERVICE_NAME     = "WelrizoDCAgent";
  /**
   * A second Windows service with its own executable and display name, kept apart from
   * WIN_SERVICE_NAME and WIN_EXEC_NAME.
   */
  public final static String AUTH_SERVICE_NAME    = "WelrizoXIDAuthenticationServer";
  public final static String AUTH_EXEC_NAME       = "AuthServer.exe";
  public final static String AUTH_SERVICE_DISPLAY_NAME
                                                  = "Welrizo XID Authentication Server";
  public final static String WIN_EXEC_NAME        = "XidDcAgent.exe";
  public final static String UNIX_EXEC_NAME       = "XidDcAgent";
  public final static String UNIX_PROCESS_NAME    = "XidDcAgent";
  public final static String ALIAS_NAME           = "dcagent";
  public final static String REFERENCE_BEANID     = "DCAgentReference_Product_DCAgent";
  /**
   * The same file name appears as the second BACKUP_LIST entry.
   */
  public final static String INI_FILENAME         = "transid.ini";

  public final static int DCAGENT_ERROR_CODE      = 1057;
  
  public final static String[] SHARED_WEB_LIST  = new String[]
                { "Shared/XidDCAgent/XidDCAgent.zip"  
    
                };
  public final static String[] OS_WEB_LIST      = new String[]
                { "XidDCAgent/XidDcAgent.zip"
                };  
  
  /**
   * Four files under bin joined with File.separator, so the second entry reads bin/transid.ini on
   * Unix-like systems and bin\transid.ini on Windows.
   */
  public final static String[] BACKUP_LIST = new String[]
                { 
    "bin" + File.separator + "xid.bak",
    "bin" + File.separator + "transid.ini",
    "bin" + File.separator + "ignore.txt",
    "bin" + File.separator + "dc_config.txt"
                };
  
  /**
   * Seven entries, including the USERNAME and PASSWORD pair and PORT; HAVE_DIFFERENT_USER goes in
   * BOOL_KEYS instead.
   */
  public final static String STR_KEYS[]         =
                { PRODUCTVERSION_VALUE, 
                  BETAVERSION_VALUE, 
                  ACTIVE_VALUE, 
                  INSTALL_MODE,
                  USERNAME,
                  PASSWORD,
                  PORT
                };
  
  public final static String BOOL_KEYS[]        =
                { SELECT, 
                  SELECT_UNINSTALL,
                  HAVE_DIFFERENT_USER
                };
  
}
