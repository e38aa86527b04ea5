/*
 * Collects the installer's shared names as constants: the property keys under which installer
 * state is stored, fixed file, registry and section names, setup, brand and product codes, and
 * integer component identifiers. Keys come in two forms, either dotted lower-case text or
 * upper-case text identical to the constant's own name. The STR_KEYS and BOOL_KEYS arrays at the
 * end group many of these keys by the kind of value stored under them, text or on/off. Every
 * interface field is implicitly public, static and final. Literal string and int values are
 * inlined into the classes that read them, so a changed value only takes effect once those classes
 * are recompiled.
 */
package com.welrizo.config.components.constants;

import java.io.File;

/**
 *
 * @(#) EimMainConst.java
 * Provides the set of attributes/values required for eim installation.
 */

public interface EimMainConst {
    /**
     * Each key here is a lookup name, not a value. The value stored under a key such as
     * main.host.ip is supplied at run time, and a key must be spelled exactly as written because
     * lookups are case-sensitive.
     */
    public static final String HOST_IP = "main.host.ip";
    public static final String LOCAL_HOST_NAME = "main.host.name";
    public static final String MULTIPLE_IP_LIST = "main.ip.list";
    public static final String INSTALL_PATH = "main.installpath";
    public static final String EXTRACT_PATH = "main.extract.path";
    public static final String SETUP_PATH = "is.external.setup.home";
    public static final String PRODUCT_VERSION = "PRODUCT_VERSION";
    public static final String BETA_VERSION = "BETA_VERSION";
    public static final String INSTALLER_VERSION = "INSTALLER_VERSION";
    public static final String SP_ONBOXVER = "sp.onboxver";
    public static final String SP_INSTALLERVER = "SP_INSTALLERVER";
    public static final String INSTALLER_TYPE = "INSTALLER_TYPE";
    public static final String INSTALLER_BRAND = "main.installer.brand";
    public static final String INSTALLER_BRAND_ONBOX = "INSTALLER_BRAND_ONBOX";
    public static final String TARGET_OS = "TARGET_OS";
    public static final String START_TIME = "main.starttime";
    public static final String INSTALLER_MODE = "main.installmode";
    public static final String DOWNLOAD_DIR = "main.download.dir";
    public static final String DOWNLOAD_INSTALL_SIZE = "main.download.installsize";
    public static final String DOWNLOAD_COMPRESS_SIZE = "main.download.compresssize";
    public static final String PRODUCT_SELECTION = "PRODUCT_SELECTION";
    public static final String WIFFLE_DEBUG_MODE = "WIFFLE_DEBUG_MODE";
    public static final String SETUP_TYPE = "main.setup.type";

    public static final String INSTALL_EVENT = "main.installevent";
    public static final String LOCKDOWN_SELECTION = "LOCKDOWN_SELECTION";
    public static final String ONBOX_LANG ="main.install.onbox.language";
    public static final String INSTALLER_LANG = "main.install.language";
    public static final String ONBOX_LANG_DISPLAYSTRING = "main.install.onbox.language.displaystring";
    public static final String DESKTOP_PATH = "main.desktop.path";
    public static final String INSTALLER_WRAPPED = "main.wrapped";
    public static final String TMG_INSTALLED = "main.tmg.installed";
    public static final String INI_LOCAL_SERVER_IP = "LocalServerIP";
    public static final String INI_FILENAME = "welrizo.ini";
    public static final String INSTALL_MINIMUM = "main.install.minimum";
    public static final String WEB_HOST = "WEB_HOST";
    public static final String REGISTRATION_URL = "REGISTRATION_URL";
    public static final String PING_URL = "PING_URL";
    public static final String IGNORE_ERRORS = "main.ignore.errors";

    public static final String OLD_PRODUCT_VERSION = "upgrade.oldproductversion";
    public static final String OLDER_VERSION = "upgrade.oldversion";
    public static final String ACTIVE_SERVICES_MSG = "main.old.active.services.message";
    public static final String SUBSCRIPTION_KEY = "main.subscriptionkey";
    /**
     * These two keys are the JDK's own networking system property names rather than installer
     * keys, so a value stored under them through System.setProperty changes the connect and read
     * timeouts for URL connections across the whole JVM.
     */
    public static final String URL_CONNECTION_TIMEOUT = "sun.net.client.defaultConnectTimeout";
    public static final String URL_READ_TIMEOUT = "sun.net.client.defaultReadTimeout";
    public static final String DB_VERSION = "DB_VERSION";

    /**
     * java.version, os.name, os.version and user.language are standard Java system property names,
     * so each constant can be passed straight to System.getProperty to read the running JVM's
     * value; sun.os.patch.level below is a JVM-specific property that may be absent.
     */
    public static final String SYSTEM_JAVA_VERSION = "java.version";
    public static final String PATH_SEPARATOR = "main.file.separator";
    public static final String OS_NAME = "os.name";
    public static final String OS_VERSION = "os.version";
    public static final String OS_PATCH_LEVEL = "sun.os.patch.level";
    public static final String OS_LOCALE = "user.language";
    public static final String JAVA_EXEC = "javaExec";
    public static final String AVAILABLE_RAM  = "main.ram";
    public static final String AVAILABLE_DISKSPACE = "main.disk.space";
    public static final String REQUIRED_DISKSPACE = "main.disk.space.required";

    /**
     * http.proxyHost and http.proxyPort match the JDK's standard proxy property names. All four
     * proxy keys are listed in STR_KEYS, so the port is kept as text and must be parsed wherever a
     * number is needed.
     */
    public static final String PROXY_IP = "http.proxyHost";
    public static final String PROXY_PORT = "http.proxyPort";
    public static final String AUTH_USERNAME = "http.proxyUser";
    public static final String AUTH_PASSWORD = "http.proxyPassword";

    public static final String LOG_WARNING_MSG = "main.warningmsg";
    public static final String PRODUCT_NAME = "ws.product.name";
    public static final String EIP_IP = "eipsettings.bind_address";
    public static final String EIP_DIR = "eipsettings.installdir";

    public static final String REBOOT_REQUIRED = "main.reboot.required";
    public static final String ENABLE_FEEDBACK = "main.welrizo.enablefeedback";

    // user data validation
    public static final String INSTALLPATH_INPUT_REQUIRED = "main.installpath.input.required";
    /**
     * Together with INSTALLPATH_INPUT_REQUIRED above, this key is a flag in BOOL_KEYS and does not
     * hold the entered path or address itself.
     */
    public static final String IP_INPUT_REQUIRED  = "main.ip.input.required";

    // flags for User Interface panel display
    public static final String HAVE_SINGLE_IP = "main.singleip";
    public static final String HAVE_ACTIVE_SERVICES = "main.old.active.services";

    // flags for installation modes
    public static final String IN_MODIFY_MODE = "IN_MODIFY_MODE";
    public static final String IS_DOWNLOAD_CANCELED = "IS_DOWNLOAD_CANCELED";
    public static final String HAS_DOWNLOAD_TASK_ERROR = "HAS_DOWNLOAD_TASK_ERROR";
    public static final String SKIP_OS_CHECK = "SKIP_OS_CHECK";
    /**
     * Of the IN_PRE_* keys in this block, BOOL_KEYS lists the 55, FUSION, ARIES, CAPRICORN and
     * DORADO ones but not IN_PRE_TELLURIDE_UPGRADE_MODE or IN_PRE_MSERVER_MODE, so only the listed
     * ones take part when BOOL_KEYS is walked.
     */
    public static final String IN_PRE_55_UPGRADE_MODE = "IN_PRE_55_UPGRADE_MODE";
    public static final String IN_PRE_FUSION_UPGRADE_MODE = "IN_PRE_FUSION_UPGRADE_MODE";
    public static final String IN_PRE_ARIES_UPGRADE_MODE = "IN_PRE_ARIES_UPGRADE_MODE";
    public static final String IN_PRE_CAPRICORN_UPGRADE_MODE = "IN_PRE_CAPRICORN_UPGRADE_MODE";
    public static final String IN_PRE_DORADO_UPGRADE_MODE = "IN_PRE_DORADO_UPGRADE_MODE";
    public static final String IN_PRE_TELLURIDE_UPGRADE_MODE = "IN_PRE_TELLURIDE_UPGRADE_MODE";
    public static final String IN_PRE_MSERVER_MODE = "IN_PRE_MSERVER_MODE";
    public static final String IN_LANGUAGE_SWITCH_MODE = "IN_LANGUAGE_SWITCH_MODE";
    public static final String IS_GAMMA = "IS_GAMMA";
    public static final String STOP_THIRD_PARTY_SERVERS = "main.stop.thirdparty.servers";
    public static final String IN_UPGRADE_MODE = "IN_UPGRADE_MODE";
    /**
     * IN_UNSUPPORTED_MODE is absent from BOOL_KEYS, unlike IN_UPGRADE_MODE, IN_NEWER_VER_MODE and
     * the fresh-install, repair, maintenance and uninstall mode flags around it.
     */
    public static final String IN_UNSUPPORTED_MODE = "IN_UNSUPPORTED_MODE";
    public static final String IN_NEWER_VER_MODE = "IN_NEWER_VER_MODE";
    public static final String IN_FRESH_INSTALL_MODE = "IN_FRESH_INSTALL_MODE";
    public static final String IN_EVAL_TO_INTEGRATE_MODE = "IN_EVAL_TO_INTEGRATE_MODE";
    public static final String IN_REPAIR_MODE = "IN_REPAIR_MODE";
    public static final String IN_MAINTENANCE_MODE = "IN_MAINTENANCE_MODE";
    public static final String IN_UNINSTALL_MODE = "IN_UNINSTALL_MODE";
    public static final String SP_MODE = "SP_MODE";
    public static final String FOUND_SOFTWARE_WELRIZO  = "FOUND_SOFTWARE_WELRIZO";
    public static final String FOUND_PRE_TRIDENT_COMPONENTS  = "FOUND_PRE_TRIDENT_COMPONENTS";
    public static final String FOUND_POST_TRIDENT_NON_SUPPORTED  = "FOUND_POST_TRIDENT_NON_SUPPORTED";


    // flags for subscription key verification
    public static final String HAVE_SUBSCRIPTION_KEY = "HAVE_SUBSCRIPTION_KEY";
    public static final String NEED_SUBSCRIPTION_KEY = "NEED_SUBSCRIPTION_KEY";
    public static final String NEED_SUBSCRIPTION_REPROMPT = "NEED_SUBSCRIPTION_REPROMPT";
    public static final String UNKNOWN_KEY_REG_ERROR = "UNKNOWN_KEY_REG_ERROR";

    // flags for system checks
    public static final String NOT_ENOUGH_RAM = "main.ram.low";
    /**
     * The system-check flags mix both key forms: the RAM, download-space and system-space flags
     * use dotted text, while this one uses upper-case text. All four are in BOOL_KEYS, and the
     * measured amounts are stored under AVAILABLE_RAM, AVAILABLE_DISKSPACE and REQUIRED_DISKSPACE
     * in STR_KEYS.
     */
    public static final String NOT_ENOUGH_DISKSPACE  = "NOT_ENOUGH_DISKSPACE";
    public static final String NOT_ENOUGH_DB_DOWNLOADSPACE = "main.disk.space.low";
    public static final String NOT_ENOUGH_SYSTEM_SPACE = "main.disk.space.system.low";

    // flags for distributed installation
    public static final String DATA_VALIDATION_PASSED  = "data.driven.validation.success";
    /**
     * Three of the four data-driven keys (validation passed, mode and bypass warning) are flags in
     * BOOL_KEYS; this input-file key is in neither array.
     */
    public static final String DATA_DRIVEN_INPUT = "data.driven.input.file";
    public static final String IN_DATA_DRIVEN_MODE = "data.driven.mode";
    public static final String DATA_DRIVEN_BYPASS_WARNING = "suppress.warnings";

    //flag for pre-install check
    public static final String HAVE_LOG_WARNING = "main.installerwarning";
    /**
     * These three keys, like REBOOT_REQUIRED, ALL_COMPONENTS_UNINSTALLED and
     * NO_COMPONENTS_INSTALLED, appear in neither key array, so code that handles keys through
     * STR_KEYS or BOOL_KEYS passes them by.
     */
    public static final String USE_ACTIVE_DIRECTORY = "main.windows.active.directory.use";
    public static final String BROWSER_SERVICE_STARTED = "main.windows.browser.service.started";
    public static final String STOP_SERVICES_FAILED = "STOP_SERVICES_FAILED";

    /**
     * The stored key text is the literal on this line, not the constant's name, so code should
     * refer to it through the constant rather than retype the name.
     */
    public static final String ALL_COMPONENTS_UNINSTALLED = "ALL_COMPONETS_UNINSTALLED";

    public static final String UNINSTALL_DO_NOT_DELETE = File.separator + "uninstall" + File.separator + "dnd.list";

    public static final String NO_COMPONENTS_INSTALLED = "NO_COMPONENTS_INSTALLED";

    public static final String WELRIZO_SHORTCUT_FOLDER = "Welrizo";
    public static final String INSTALLATION_FAILED = "enterprise.install.failed";

    public static final String LOG_NAME = "ConfigServerLog";
    /**
     * Each doubled backslash in the WIN_* paths is one backslash in the registry path. None of
     * them names a hive; SYSTEM\CurrentControlSet\Services and the Uninstall path are standard
     * locations under HKEY_LOCAL_MACHINE.
     */
    public static final String WIN_REGNAME = "SOFTWARE\\Welrizo";
    public static final String WELRIZO_SECTIONNAME = "Welrizo";
    public static final String WIN_SP_SECTIONNAME = "Servicepack";
    public static final String WIN_SP_KEY      ="SPVersion";
    /**
     * These are absolute paths written with literal forward slashes rather than File.separator,
     * because /etc only exists on Unix-like systems.
     */
    public static final String UNIX_FILENAME   ="/etc/Welrizo";
    public static final String UNIX_SP_FILENAME ="/etc/WelrizoSP";
    public static final String INSTALLER_CONF  = "install.xml";
    public static final String UNIX_SP_KEY      ="sp.version";
    public static final String WEBSENSEADMIN_FILENAME = "WelrizoAdmin";
    public static final String INSTALLPATH_KEY_NAME = "InstallPath";
    public static final String WIN_SERVICE_REG_PATH = "SYSTEM\\CurrentControlSet\\Services";
    public static final String WIN_UNINSTALL_REG_PATH = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall";
    public static final String WIN_SERVICE_IMG_NAME = "ImagePath";
    public static final String WIN_SERVICE_DISPLAY_NAME = "DisplayName";
    public static final String WIN_SERVICE_DEPEND_NAME = "DependOnService";
    public static final String I18N_FILE = "i18n.ini";
    public static final String WIN_SECURITY_PLUGIN_EXEC ="";
    public static final String UNIX_SECURITY_PLUGIN_EXEC = "";

    public static final String WINDOWS_AUTH_DOMAIN_USER = "main.auth.domain.user";
    public static final String WINDOWS_AUTH_DOMAIN_PASSWORD = "main.auth.domain.password";
    public static final String WINDOWS_AUTH_DIFFERENT_USER = "main.auth.different.user";

    public static final String CUSTOM_SETUP = "custom";
    public static final String TYPICAL_EIM_SETUP = "webfiltering";
    public static final String TYPICAL_CPM_SETUP = "typicalCPM";
    public static final String PRE_INSTALL = "PRE_INSTALL";
    public static final String POST_INSTALL = "POST_INSTALL";

    public static final String XML_NAMESPACE = "www.welrizo.com";

    // blowfish constants
    public static final String BLOWFISH_KEY = "<BLOWFISH_KEY>";
    public static final int    REG_KEY_LENGTH = 16;
    public static final String TEST_REG_KEY = "TEST";

    // Others
    public static final String URL_DEFAULT_CONNECTION_TIMEOUT = "60000";
    /**
     * Both defaults are millisecond counts held as text (60000 ms is 60 seconds), the form
     * System.setProperty needs for the two sun.net.client timeout keys declared earlier.
     */
    public static final String URL_DEFAULT_READ_TIMEOUT = "60000";

 // Brand
    public static final String EIM_INSTALLER_NAME = "Internet Filtering and Reporting";
    public static final String CPM_INSTALLER_NAME = "Desktop Security with Client Policy Manager";
    public static final String SPECIAL_EDITION_KEY = "SpecialEdition";
    /**
     * WSE, WWSS and SMB each have a DISPLAY_NAME and WIZARD_TITLE pair further down; the fourth
     * brand constant here has no such pair in this interface.
     */
    public static final String WSE_BRAND = "WSE";
    public static final String WWSS_BRAND = "WWSS";
    public static final  String BLUECOAT_BRAND = "Bluecoat";
    public static final  String SMB_BRAND = "SMB";

 // Installation Mode
    public static final String PRODUCT_EIM = "eim";
    public static final String PRODUCT_CPM = "cpm";
    public static final String PRODUCT_REPORTING = "reporter";
    public static final String PRODUCT_BOTH = "both";

    public static final String CD_TYPE = "cd";
    public static final String WEB_TYPE ="web";

    /**
     * The WIZARD_TITLE values are lookup keys made of a number, a dot and the class name, not
     * display text, unlike the DISPLAY_NAME strings beside them.
     */
    public static final String WWSS_WIZARD_TITLE = "02800.EimMainConst";
    public static final String WWSS_DISPLAY_NAME = "Welrizo Web Security Suite";
    public static final String WSE_DISPLAY_NAME = "Welrizo Web Security / Web Filter";
    public static final String WSE_WIZARD_TITLE = "02801.EimMainConst";
    public static final String SMB_DISPLAY_NAME = "Welrizo Express";
    public static final String SMB_WIZARD_TITLE = "02802.EimMainConst";

    public static final String HTML_TM_TRADEMARK = "&#8482;";
    public static final String CONSOLE_TM_TRADEMARK = "(TM)";
    public static final String HTML_R_TRADEMARK = "&#174;";
    public static final String CONSOLE_R_TRADEMARK = "(R)";

    /**
     * Both are bare file names with no directory, so the caller decides which folder they are
     * resolved against.
     */
    public static final String INSTALL_PROPERTY_FILE = "install-properties.xml";
    public static final String INSTALL_SELECTION_FILE = "selected.xml";

    public static final String LANGAUGE_KEY_NAME = "Language";
    /**
     * Every entry is written as a three-part version such as 6.1.0, so a value being compared
     * against this list must use the same form; a shortened 6.1 would not equal any entry.
     */
    public static final String[] POST_TRIDENT_NON_SUPORTED_VERSIONS = { "5.0.0", "5.0.1", "5.1.0", "5.2.0", "5.5.0",
        "6.1.0", "6.2.0", "6.3.0"};

    // Product constants
    public static final int POLICY_SERVER= 1240;
    /**
     * Component identifiers are distinct ints running without gaps from 1240 for POLICY_SERVER to
     * 1275 for INTEGRATION_SERVICE. Any new identifier must avoid this range to stay unique.
     */
    public static final int USER_SERVICE  = 1241;
    public static final int EIM_SERVER = 1242;
    public static final int RTA = 1243;
    public static final int XID = 1244;
    public static final int NA = 1245;
    public static final int MANAGER = 1246;
    public static final int DB_MANAGER = 1247;
    public static final int LOG_SERVER = 1248;
    public static final int RADIUS_AGENT = 1249;
    public static final int SNMP = 1250;
    public static final int E_DIRECTORY = 1251;
    public static final int FILTERING_PLUGIN = 1252;
    public static final int DOWNLOADER = 1253;
    public static final int WEBUI = 1254;
    public static final int SHARED_FILES = 1255;
    public static final int SUPPORT_FILES = 1256;
    public static final int CPM_SERVER = 1257;
    public static final int CPM_REPORTER = 1258;
    public static final int CPM_CDS = 1259;
    public static final int CPM_AGENT = 1260;
    public static final int CPM_EXPLORER = 1261;
    public static final int EIM_EXPLORER = 1262;
    public static final int AUTH_SERVER = 1263;
    public static final int EIM_REPORTING = 1264;
    public static final int DB_DOWNLOADER = 1265;
    public static final int MUX_SERVER = 1266;
    public static final int EIM_REPORTER = 1267;
    public static final int REPORTER_SHARED = 1268;
    public static final int REPORTER_DOCS = 1269;
    public static final int DTF_AGENT = 1270;
    public static final int WISP_PROXY_SERVER = 1271;
    public static final int EIM_DOCS = 1272;
    public static final int CPM_DOCS = 1273;
    public static final int USAGE_MONITOR = 1274;
    public static final int INTEGRATION_SERVICE = 1275;

    /**
     * SYNC_SERVICE sits apart at 1280, leaving 1276 to 1279 unassigned in this interface.
     */
    public static final int SYNC_SERVICE = 1280;

    /**
     * This array groups the keys whose stored values are text, including numeric amounts such as
     * sizes, RAM and timeouts. A newly declared string key is only covered by code that walks this
     * array once it is added here as well.
     */
    public static final String[] STR_KEYS = {HOST_IP, INSTALL_PATH, PRODUCT_VERSION, BETA_VERSION, INSTALLER_VERSION,
        INSTALLER_TYPE, TARGET_OS, START_TIME, INSTALLER_MODE, DOWNLOAD_DIR, DOWNLOAD_INSTALL_SIZE,
        DOWNLOAD_COMPRESS_SIZE, PRODUCT_SELECTION, WEB_HOST, OLD_PRODUCT_VERSION, OLDER_VERSION,
        ACTIVE_SERVICES_MSG, SUBSCRIPTION_KEY, URL_CONNECTION_TIMEOUT, URL_READ_TIMEOUT, DB_VERSION,
        PROXY_IP, PROXY_PORT, AUTH_USERNAME, AUTH_PASSWORD, AVAILABLE_RAM,  AVAILABLE_DISKSPACE,
        REQUIRED_DISKSPACE, SYSTEM_JAVA_VERSION, REGISTRATION_URL, PING_URL, WIFFLE_DEBUG_MODE,
        SETUP_TYPE, SP_INSTALLERVER, SP_ONBOXVER, INSTALL_EVENT, PATH_SEPARATOR, JAVA_EXEC, OS_NAME,
        OS_VERSION, OS_PATCH_LEVEL, OS_LOCALE, LOCKDOWN_SELECTION, INSTALLER_BRAND, INSTALLER_BRAND_ONBOX,
        LOG_WARNING_MSG, PRODUCT_NAME , MULTIPLE_IP_LIST, SETUP_PATH, INSTALLER_LANG,
        ONBOX_LANG, ONBOX_LANG_DISPLAYSTRING,LOCAL_HOST_NAME
    };

    /**
     * This array groups the keys whose values are on/off flags. As with STR_KEYS, declaring a flag
     * does not add it here, and several flags above are deliberately or otherwise outside this
     * list.
     */
    public static final String[] BOOL_KEYS = {ENABLE_FEEDBACK, INSTALLPATH_INPUT_REQUIRED,
        IP_INPUT_REQUIRED, IN_MODIFY_MODE, IN_UPGRADE_MODE, IN_REPAIR_MODE, IN_NEWER_VER_MODE,
        IN_FRESH_INSTALL_MODE, IN_EVAL_TO_INTEGRATE_MODE, HAVE_ACTIVE_SERVICES, HAVE_SINGLE_IP,
        IS_DOWNLOAD_CANCELED, HAVE_SUBSCRIPTION_KEY, NEED_SUBSCRIPTION_KEY, NEED_SUBSCRIPTION_REPROMPT,
        NOT_ENOUGH_RAM, NOT_ENOUGH_DISKSPACE, NOT_ENOUGH_DB_DOWNLOADSPACE, NOT_ENOUGH_SYSTEM_SPACE,
        UNKNOWN_KEY_REG_ERROR, HAS_DOWNLOAD_TASK_ERROR, SKIP_OS_CHECK,
        IN_PRE_55_UPGRADE_MODE, FOUND_SOFTWARE_WELRIZO, FOUND_PRE_TRIDENT_COMPONENTS, SP_MODE,
        FOUND_POST_TRIDENT_NON_SUPPORTED, IN_PRE_FUSION_UPGRADE_MODE, IN_PRE_ARIES_UPGRADE_MODE,
        IN_PRE_CAPRICORN_UPGRADE_MODE, IN_PRE_DORADO_UPGRADE_MODE, IN_MAINTENANCE_MODE, IN_UNINSTALL_MODE,
        IS_GAMMA, DATA_VALIDATION_PASSED, HAVE_LOG_WARNING, STOP_THIRD_PARTY_SERVERS,
        IN_DATA_DRIVEN_MODE, IN_LANGUAGE_SWITCH_MODE, DATA_DRIVEN_BYPASS_WARNING
    }; // Boolean Keys

}
