/*
 * Holds the fixed strings for the remote filtering proxy server component: property keys under
 * wispproxy, section and display names, Windows and Unix service, process and executable names,
 * INI file, section and entry names, and lists of archive and backup paths. Interface fields are
 * implicitly public, static and final, and no methods are declared. Each key constant appears in
 * exactly one of STR_KEYS and BOOL_KEYS.
 */
package com.welrizo.config.components.constants;

import java.io.File;

public interface WispProxyServerConst {
  
  public final static String INSTALL_MODE         = "wispproxy.installmode";
  public final static String PRODUCTVERSION_VALUE = "wispproxy.productversion";
  public final static String BETAVERSION_VALUE    = "wispproxy.betaversion";
  public final static String ACTIVE_VALUE         = "wispproxy.active";
  /**
   * Keys for the server port, passphrase, public address and heartbeat port; all four are listed
   * in STR_KEYS.
   */
  public final static String PORT                 = "wispproxy.server.port";
  public final static String SSL_PASSPHRASE       = "wispproxy.sha-1.passphrase";
  public final static String PROXY_PUBLIC_IP      = "wispproxy.server.public.ip";
  public final static String PROXY_HEARTBEAT_PORT = "wispproxy.server.heartbeat.port";
  public final static String SELECT               = "wispproxy.select";
  public final static String SELECT_UNINSTALL     = "uninstall.wispproxyserver";
  /**
   * HAS_NAT_SERVICE sits with SELECT and SELECT_UNINSTALL in BOOL_KEYS.
   */
  public final static String HAS_NAT_SERVICE      = "wispproxy.nat.service";

  public final static String SECTION_NAME         = "WispProxy";
  public final static String DISPLAY_NAME         = "Remote Filtering Server";
  public final static String DESCRIPTION          = "032913.WispProxyServerConst";
  public final static String WIN_SERVICE_NAME     = "WelrizoSecureWISPProxy";
  public final static String WIN_EXEC_NAME        = "SecureWISPProxy.exe";
  public final static String UNIX_PROCESS_NAME    = "SecureWISPProxyApp";
  public final static String UNIX_EXEC_NAME       = "SecureWISPProxy";
  public final static String ALIAS_NAME           = "wisp";
  public final static String REFERENCE_BEANID     = "wispProxyServerReference_Product_WispProxyServer";
  /**
   * INI_FILENAME matches the file name in the first BACKUP_LIST entry; INI_SECTION_NAME and the
   * INI_ constants after it are the section and entry names used with that file.
   */
  public final static String INI_FILENAME         = "securewispproxy.ini";
  public final static String INI_SECTION_NAME     = "SecureWISPProxy";
  public final static String INI_PROXY_IP         = "ProxyIP";
  public final static String INI_PROXY_PORT       = "ProxyPort";
  public final static String INI_PROXY_PUBLIC_UP  = "ProxyPublicAddress";
  public final static String INI_WEBFILTER_IP     = "WebFilterIP";
  public final static String INI_WEBFILTER_PORT   = "WebFilterPort";
  public final static String INI_BLOCK_SERVER_IP  = "BlockServerIP";
  public final static String INI_BLOCK_SERVER_PORT= "BlockServerPort";
  public final static String INI_HEARTBEAT_PORT   = "HeartBeatPort";
  
  /**
   * Entries are joined with File.separator, so the first one reads bin\securewispproxy.ini on
   * Windows and bin/securewispproxy.ini on Unix-like systems; the archive lists below hard-code
   * forward slashes instead.
   */
  public final static String[] BACKUP_LIST = new String[]
                { 
    "bin" + File.separator + "securewispproxy.ini",
    "bin" + File.separator + "WSSEK.DAT"
                };
  
  public final static String[] SHARED_WEB_LIST  = new String[]
                { 
    "Shared/WispProxy/WispProxy.zip"
                };
  public final static String[] OS_WEB_LIST      = new String[]
                { 
	"WispProxy/WispProxy.zip"
                };  
  
  /**
   * Eight entries: the four common keys, then the port, passphrase, public address and heartbeat
   * port keys.
   */
  public final static String STR_KEYS[]         =
                { PRODUCTVERSION_VALUE, 
                  BETAVERSION_VALUE, 
                  ACTIVE_VALUE,
                  INSTALL_MODE,
                  PORT,
                  SSL_PASSPHRASE,
                  PROXY_PUBLIC_IP,
                  PROXY_HEARTBEAT_PORT
                };
  
  /**
   * Three entries: the two selection keys plus HAS_NAT_SERVICE.
   */
  public final static String BOOL_KEYS[]        =
                { SELECT, 
                  SELECT_UNINSTALL,
                  HAS_NAT_SERVICE
                };

}
