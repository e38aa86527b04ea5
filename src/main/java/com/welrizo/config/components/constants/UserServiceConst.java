/*
 * Holds the fixed strings that describe the user service component: dotted property keys, section
 * and display names, Windows service and Unix process and executable names, an alias, a bean id
 * and archive path lists. No methods are declared, and interface fields are implicitly public,
 * static and final, so each string field is a compile-time constant. Each key constant appears in
 * exactly one of the two key arrays at the end.
 */
package com.welrizo.config.components.constants;

public interface UserServiceConst {

  public final static String INSTALL_MODE          = "userservice.installmode";
  public final static String PRODUCTVERSION_VALUE  = "userservice.productversion";
  public final static String BETAVERSION_VALUE     = "userservice.betaversion";
  public final static String ACTIVE_VALUE          = "userservice.active";
  public final static String SELECT                = "userservice.select";
  public final static String SELECT_UNINSTALL      = "uninstall.userservice";

  public final static String SECTION_NAME          = "UserService";
  public final static String DISPLAY_NAME          = "User Service";
  public final static String DESCRIPTION           = "03250.UserServiceConst";
  public final static String WIN_SERVICE_NAME      = "WelrizoUserService";
  public final static String UNIX_PROCESS_NAME     = "UserService";
  public final static String WIN_EXEC_NAME         = "UserService.exe";
  public final static String UNIX_EXEC_NAME        = "UserService";
  public final static String ALIAS_NAME            = "us";
  public final static String REFERENCE_BEANID      = "userServiceReference_Product_UserService";


  /**
   * SHARED_WEB_LIST and BACKUP_LIST hold no entries, while OS_WEB_LIST names one archive path
   * written with forward slashes.
   */
  public final static String[] SHARED_WEB_LIST  = new String[]
                { 
                };
  public final static String[] OS_WEB_LIST      = new String[]
                { "UserService/UserService.zip"
                };  
  public final static String[] BACKUP_LIST = new String[]
                { 
                };
  
  public final static String STR_KEYS[]         =
                { PRODUCTVERSION_VALUE, 
                  BETAVERSION_VALUE, 
                  ACTIVE_VALUE,
                  INSTALL_MODE
                };
  
  public final static String BOOL_KEYS[]        =
                { SELECT, 
                  SELECT_UNINSTALL
                };
  
}
