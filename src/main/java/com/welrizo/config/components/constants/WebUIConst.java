/*
 * Collects the fixed strings for the web server setup component: property keys in the webui and
 * wss namespaces, names of files and of an INI section with its keys, Windows service and
 * executable names, and two archive path lists. No methods are declared; every field is implicitly
 * public, static and final. STR_KEYS and BOOL_KEYS together list each key constant once, with the
 * boolean-style selection and flag keys kept apart from all the others.
 */
package com.welrizo.config.components.constants;

public interface WebUIConst {

  /**
   * These four keys use the same suffixes as the matching keys of the other constant interfaces in
   * this package, with webui in place of userservice, wispproxy or dcagent.
   */
  public final static String INSTALL_MODE                 = "webui.installmode";
  public final static String PRODUCTVERSION_VALUE         = "webui.productversion";
  public final static String BETAVERSION_VALUE            = "webui.betaversion";
  public final static String ACTIVE_VALUE                 = "webui.active";
  /**
   * User keys come in name and password pairs for the admin, restricted and hr accounts;
   * WEB_HTPASSWD sits beside them in the same wss namespace.
   */
  public final static String WEB_USER_ADMIN               = "wss.user.admin";
  public final static String WEB_USER_ADMIN_PASSWORD      = "wss.user.admin.password";
  public final static String WEB_USER_RESTRICTED          = "wss.user.restricted";
  public final static String WEB_USER_RESTRICTED_PASSWORD = "wss.user.restricted.password";
  public final static String WEB_USER_HR                  = "wss.user.hr";
  public final static String WEB_USER_HR_PASSWORD         = "wss.user.hr.password";
  public final static String WEB_HTPASSWD                 = "wss.apache.htpasswd";
  public final static String WEB_PORT                     = "wss.root.port";
  public final static String WEB_SECURE_PORT              = "wss.root.port.ssl";
  public final static String WEB_HOST                     = "wss.root.host";
  public final static String WEB_ROOT                     = "wss.root_url";
  /**
   * Unlike the dotted keys around them, these three values are plain words with no namespace, yet
   * STR_KEYS lists them with the other string keys.
   */
  public final static String WEB_USER_HR_WIN32            = "ApacheUserExpl";
  public final static String WEB_USER_ADMIN_WIN32         = "ApacheUserSett";  
  public final static String WEB_USER_RESTRICTED_WIN32    = "ApacheUserAnon";  
  /**
   * This string is identical to WEB_IIS_EXTENSIONS further down, and STR_KEYS includes both
   * constants, so that array holds wss.iis.extensions twice.
   */
  public final static String WEB_SETUP_IIS_EXTENSIONS     = "wss.iis.extensions";
  public final static String WEB_HOSTNAME                 = "wss.hostname";
  public final static String WEB_TRUSTED                  = "wss.trusted";
  public final static String WEB_PROMPT_APACHE_SEC        = "wss.prompt.security";
  public final static String WEB_UI_COMPONENTS_SELECTED   = "wss.webui.components.selected";
  public final static String WEB_UI_COMPONENTS_LIST       = "wss.webui.components.list";
  public final static String WEB_DB_USER                  = "wss.dbuser";
  public final static String WEB_DB_PASSWORD              = "wss.dbpassword";
  public final static String WEB_SERVER_NAME              = "wss.webserver";
  public final static String WEB_WEBSITE                  = "wss.iiswebsite";
  public final static String WEB_ALIAS                    = "wss.alias";
  public final static String WEB_ALIAS_PATH               = "wss.alias.path";
  public final static String WEB_IIS_EXTENSIONS           = "wss.iis.extensions";
  public final static String SELECT                       = "webui.select";
  public final static String SELECT_UNINSTALL             = "uninstall.webserversetup";

  /**
   * These four keys, together with SELECT and SELECT_UNINSTALL above, make up BOOL_KEYS.
   */
  public final static String WEB_OVERRIDE_DEFAULTS        = "wss.override";
  public final static String WEB_USE_DEFAULTS             = "wss.usedefaults";
  public final static String WEB_RESTART_APACHE           = "wss.restart.apache";
  public final static String APACHE_INSTALL_REQUIRED      = "wss.apache.install.required";
  
  public final static String SECTION_NAME                 = "WebSetup";
  public final static String DISPLAY_NAME                 = "Web Server Setup";
  public final static String DESCRIPTION                  = "032737.WebUIConst";
  public final static String ALIAS_NAME                   = "webui";
  public final static String REFERENCE_BEANID             = "webUIReference_Product_WebUI";
  
  public final static String USER_CONFIG_FILE             = "userconfig.xml";
  public final static String FOP_CONFIG_FILE              = "fopconf.xml";
  public final static String ARIAL_XML_FILE               = "arialuni.xml";
  public final static String FILE_PREPEND                 = "file:///";
  public final static String ARIAL_FONT_FILE              = "arial.ttf";
  public final static String ARIALUNI_FONT_FILE           = "ARIALUNI.TTF";
  
  /**
   * WSE_INI_FOP_SECTION names the section, the _KEY constants name its entries, and
   * WSE_INI_FOP_PAGE_SIZE_VALUE is the only value given here, paired with
   * WSE_INI_FOP_PAGE_SIZE_KEY.
   */
  public final static String WSE_INI_FOP_SECTION          = "explorer";
  public final static String WSE_INI_FOP_DIR_KEY          = "fopdir";
  public final static String WSE_INI_FOP_JAVADIR_KEY      = "javadir";
  public final static String WSE_INI_FOP_TEMPDIR_KEY      = "tempdir";
  public final static String WSE_INI_FOP_PAGE_SIZE_KEY    = "pageSize";
  public final static String WSE_INI_FOP_PAGE_SIZE_VALUE  = "Letter";
  public final static String WSE_INI_FOP_JFREECHARTDIR_KEY= "jfreechartdir";
  public final static String WSE_INI_FOP_INSTALLDIR_KEY   = "installdir";
  
  public final static String WIN_SERVICE_NAME     = "WelrizoScheduler";
  public final static String UNIX_PROCESS_NAME    = "";
  public final static String WIN_EXEC_NAME        = "BatchQueue.exe";
  public final static String UNIX_EXEC_NAME       = "";

  /**
   * Both lists hard-code forward slashes; SHARED_WEB_LIST puts the WebUI and Explorer-shared
   * archives under a Shared/ prefix, while OS_WEB_LIST names them without it and adds
   * Shared/Shared.zip.
   */
  public final static String[] SHARED_WEB_LIST  = new String[]
                { 
    "Shared/WebUI/WebUI.zip",
    "Shared/Explorer-shared/Explorer-shared.zip"
                };
  public final static String[] OS_WEB_LIST      = new String[]
                { 
    "WebUI/WebUI.zip",
    "Explorer-shared/Explorer-shared.zip",
    "Shared/Shared.zip"    
                };  
  
  /**
   * Thirty-one entries: the four common keys first, then every wss string key and the three
   * plain-word user names, in declaration order.
   */
  public final static String STR_KEYS[]         =
                { PRODUCTVERSION_VALUE, 
                  BETAVERSION_VALUE, 
                  ACTIVE_VALUE, 
                  INSTALL_MODE,
                  WEB_USER_ADMIN, 
                  WEB_USER_ADMIN_PASSWORD,
                  WEB_USER_RESTRICTED, 
                  WEB_USER_RESTRICTED_PASSWORD,
                  WEB_USER_HR, 
                  WEB_USER_HR_PASSWORD,
                  WEB_HTPASSWD,
                  WEB_PORT,
                  WEB_SECURE_PORT,
                  WEB_HOST,
                  WEB_ROOT,
                  WEB_USER_HR_WIN32,
                  WEB_USER_ADMIN_WIN32,
                  WEB_USER_RESTRICTED_WIN32,
                  WEB_SETUP_IIS_EXTENSIONS,
                  WEB_HOSTNAME,
                  WEB_TRUSTED,
                  WEB_PROMPT_APACHE_SEC,
                  WEB_UI_COMPONENTS_SELECTED,
                  WEB_UI_COMPONENTS_LIST,
                  WEB_DB_USER,
                  WEB_DB_PASSWORD,
                  WEB_SERVER_NAME,
                  WEB_WEBSITE,
                  WEB_ALIAS,
                  WEB_ALIAS_PATH,
                  WEB_IIS_EXTENSIONS
                };
  
  /**
   * Six entries: the two selection keys, then the four wss flag keys in declaration order.
   */
  public final static String BOOL_KEYS[]        =
                { SELECT, 
                  SELECT_UNINSTALL,
                  WEB_OVERRIDE_DEFAULTS,
                  WEB_USE_DEFAULTS,
                  WEB_RESTART_APACHE,
                  APACHE_INSTALL_REQUIRED
                };
  
}
