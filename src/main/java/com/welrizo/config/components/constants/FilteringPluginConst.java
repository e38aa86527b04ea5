package com.welrizo.config.components.constants;

/**
 * Constants for the filtering plug-in component; all members of an interface are implicitly
 * public, static and final, so the mixed modifiers below change nothing.
 */
public interface FilteringPluginConst {
	/** transient. **/
	static final String INTEGRATION = "filteringservice.integration";
	/**
	 * Key for the Filtering Service IP address, stored as a string through STR_KEYS.
	 */
	static final String EIM_IP = "filteringservice.ip";
	static final String EIM_PORT = "filteringservice.port";
	/** registry value indicating whether install mode is upgrade or not **/
	static final String INSTALL_MODE = "filteringplugin.installmode";
	/** The full path to the user's squid.conf file **/
	static final String SQD_CONF_FILE = "filteringplugin.squid.conf.file";
	/** The full path to the user's squid.exe file **/
	static final String SQD_EXEC_FILE = "filteringplugin.squid.exe.file";
	/** registry value indicating the Inktomi's root directory */
	static final String INK_ROOT = "filteringplugin.inktomi.root";
	/** registry value indicating the Inktomi's bin directory */
	static final String INK_BIN = "filteringplugin.inktomi.bin";
	/** registry value indicating the Inktomi's lib directory */
	static final String INK_LIB = "filteringplugin.inktomi.lib";
	/** registry value indicating the Inktomi's dir directory */
	static final String INK_DIR = "filteringplugin.inktomi.dir";
	/** registry value indicating the NSP's directory */
	static final String NSP_DIR = "filteringplugin.nsp.path";
	/** registry value indicating the NSP's version */
	static final String NSP_VERSION = "transient.nsp.version";
	/** registry value indicating the MS ISA's directory */
	static final String ISA_DIR = "filteringplugin.isa.path";
	/** registry value indicating filtering plugin's product version **/
	static final String PRODUCTVERSION_VALUE = "filteringplugin.productversion";
	/** registry value indicating filtering plugin's beta version **/
	static final String BETAVERSION_VALUE = "filteringplugin.betaversion";
	/** registry value indicating filtering plugin's active value **/
	static final String ACTIVE_VALUE = "filteringplugin.active";
	/** registry value indicating the Squid's version found on the user's machine **/
	static final String SQUID_VERSION_FOUND = "filteringplugin.squid.version.found";
	/** ISA cache size limit in megs**/
	static final String ISA_CACHE_LIMIT = "ISA_CACHE_LIMIT";
	/**
	 * Boolean flag key; it is a bare name rather than a dotted "filteringplugin." key, so it must
	 * not be renamed to match the others without updating its readers.
	 */
	static final String HAVE_ISA_2K4 = "HAVE_ISA_2K4";
	/** flag indicating whether to display "Restart ISA" message on uninstall Filtering Plug-in */
	static final String RESTART_ISA = "filteringplugin.restart.isa";

	/**flag indicating whether filtering plugin is selected for install */
	public final static String SELECT = "filteringplugin.select";
	/** flag indicating whether filtering plugin is selected for uninstall */
	public final static String SELECT_UNINSTALL = "uninstall.filteringplug-in";
	/** flag indicating whether filtering pluing has not selected any machines */
	public static final String SQD_INVALID = "filteringplugin.squid.invalid";
	/** flag indicating whether filtering pluing has not selected any machines */
	public static final String INK_INVALID = "filteringplugin.inktomi.invalid";
	/** flag indicating whether to show the ISA cache warning **/
	static final String HAVE_ISA_CACHE_WARNING = "main.isa.cache.warning";
	/** Key for finding global database value in registry */
	static final String GLOBAL_DB_VERSION_KEY = "/EIMServer/Global/Database/GlobalVersion";

	/***** static constants *****/
	static final String SECTION_NAME = "FilteringPlugin";
	public final static String DISPLAY_NAME = "Filtering Plug-in";
	/**
	 * Resolves to "02880.FilteringPluginConst", a message key, not display text.
	 */
	static final String DESCRIPTION = "02880" + "." + "FilteringPluginConst";
	static final String ALIAS_NAME = "plugin";
	static final String REFERENCE_BEANID = "filteringPluginReference_Product_FilteringPlugin";
	/***** component specific constants *****/
	static final String INI_FILENAME = "wsMSP.ini";
	/**
	 * The ini section and key names below must match what the plug-in reads from wsMSP.ini
	 * exactly, including case.
	 */
	static final String INI_INIT_SECTION = "initSection";
	static final String INI_PROXY_SECTION = "MSProxyServerSection";
	static final String SERVER_PORT_KEY = "EIMServerPort";
	static final String IP_KEY = "EIMServerIP";
	static final String BLOCK_ON_FAILURE = "BlockOnFailure";
	static final String INTEGRATION_KEY = "Integration";
	static final String TYPE_KEY = "Type";
	/** ISA Plug-in **/
	public final static String ISA_CODE = "ISA";
	public static final String ISA64_CODE = "ISA64";
	static final String ISA_SERVICE_DISPLAY_NAME = "Microsoft Web Proxy";
	public static final String ISA_WIN_SERVICE_NAME = "W3Proxy";
	public static final String ISA_2K4_WIN_SERVICE_NAME = "Microsoft Firewall";
	public static final String ISA_2K4_SERVICE_DISPLAY_NAME = "Microsoft Firewall";
	/**
	 * Empty executable name; the ISA plug-in is identified by its Windows service instead.
	 */
	static final String ISA_WIN_EXEC_NAME = "";
	/** registry key indicating the MS ISA's home directory */
	static final String ISA_DIR_KEY = "ISAInstallPath";
	/**
	 * The display names carry HTML character entities, so they are meant for HTML-rendered text
	 * and show literally elsewhere.
	 */
	public final static String ISA_DISPLAY_NAME = "Microsoft&#174; " +
			"Internet Security and Acceleration Server";
	public static final String ISA64_DISPLAY_NAME = "Microsoft&#174; Forefront Threat Management Gateway";
	public static final String ISA_CACHE_PERCETAGE_MEGS = "CachePercentageMegs";

	/**
	 * Windows libraries for the ISA plug-in; each entry is a file name only, with no path.
	 */
	public static final String[] ISA_LIB = { 
		"WFCCrypto.dll", "WFCBase.dll", 
		"WFCRoot.dll", "WFCNetwork.dll", "WFCFramework.dll",
		"stlport.5.2.dll", "log4cxx.dll",
		"btuc320.dll", "libeay32.dll",
		"ssleay32.dll", "Diagnostics.dll" };
	/**
	 * Unix libraries for the Squid plug-in; several names carry a versioned suffix, so the exact
	 * file name must be kept.
	 */
	public static final String[] SQD_LIB = {
		"libWFCNetwork.so", "libWFCCrypto.so",
		"libWFCRoot.so", "libWFCBase.so", "libDiagnostics.so",
		"libstlport.so.5.2", "libbtunicode.so",
		"liblog4cxx.so", "libaprutil-1.so", "libapr-1.so",
		"libssl.so.0.9.8", "libcrypto.so.0.9.8",
		"libWFCFramework.so", "libWsSDK.so", "libexpat.so",
		"libstdc++.so.5" };
	/**
	 * Paths inside the web download area; OS lists hold per-platform archives and SHARED lists
	 * hold platform-neutral ones.
	 */
	public static final String[] ISA_OS_WEB_LIST = {
		"Integration/ISA/ISA.zip" };

	/***** MSP Plug-in *****/
	public final static String MSP_CODE = "MSP";
	static final String MSP_SERVICE_DISPLAY_NAME = "World Wide Web Publishing Service";
	public static final String MSP_WIN_SERVICE_NAME = "W3SVC";
	public static final String MSP_WIN_EXEC_NAME = "";
	public final static String MSP_DISPLAY_NAME = "Microsoft&#174; " +
	"Proxy Server";
	/**
	 * Registry key and value read to find the IIS major version.
	 */
	public static final String IIS_VER_REG_KEY = "SOFTWARE\\Microsoft\\InetStp";
	public static final String IIS_VER_REG_VALUE = "MajorVersion";
	public static final String MSP_REG_PATH = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\Microsoft Proxy Server";
	public static final String[] MSP_OS_WEB_LIST = {
		"Integration/MSP/MSP.zip"};

	/**
	 * One archive shared by both the ISA and MSP plug-ins.
	 */
	public static final String[] ISA_MSP_SHARED_WEB_LIST = { "Shared/Integration/ISA_MSP/ISA_MSP.zip" };

	/***** INK Plug-in *****/
	public final static String INK_CODE = "INK";
	static final String INK_DISPLAY_NAME = "Inktomi&#174; " +
	"Traffic Server&#8482;";

	static final String[] INK_SHARED_WEB_LIST = { "Shared/Integration/INK/INK.zip" };

	static final String[] INK_OS_WEB_LIST = { "Integration/INK/INK.zip" };

	/***** SQD plug-in *****/
	public final static String SQD_CODE = "SQD";
	static final String SQD_DISPLAY_NAME = "Squid Web Proxy Cache";
	public static final String SQD_EXEC_FILE_KEY = "SqdExeFile";
	public static final String SQD_CONFIG_FILE_KEY = "SqdConfFile";
	static final String SQD_VERSION_KEY = "SquidVersion";
	/**
	 * Files kept across an upgrade.
	 */
	static final String[] BACKUP_LIST = { "wsSquid.ini" };

	static final String[] SQD_SHARED_WEB_LIST = { "Shared/Integration/SQD/SQD.zip" };

	static final String[] SQD_OS_WEB_LIST = { "Integration/SQD/SQD.zip" };

	/***** Sun Java Systems NSP ****/
	public final static String NSP_CODE = "NSP";
	static final String NSP_DISPLAY_NAME = "Sun Java&#8482; " +
	"System Web Proxy Server";
	/**
	 * Registry key naming the NSP install directory.
	 */
	public static final String NSP_DIR_KEY = "NSPPath";

	static final String[] NSP_SHARED_WEB_LIST = { "Shared/Integration/NSP/NSP.zip" };

	static final String[] NSP_OS_WEB_LIST = { "Integration/NSP/NSP.zip" };

	/** String values to store in registry */
	static final String[] STR_KEYS = { "filteringservice.integration",
		INI_FILENAME, EIM_IP, EIM_PORT, PRODUCTVERSION_VALUE,
		BETAVERSION_VALUE, ACTIVE_VALUE, INSTALL_MODE, 
		ISA_CACHE_LIMIT, SQD_CONF_FILE,
		SQD_EXEC_FILE, ISA_DIR, INK_ROOT,
		INK_BIN, INK_LIB, INK_DIR, NSP_DIR,
		NSP_VERSION, SQUID_VERSION_FOUND 
	};

	/** boolean values to store in registry */
	static final String[] BOOL_KEYS = { SELECT, SELECT_UNINSTALL, SQD_INVALID,
		INK_INVALID, HAVE_ISA_2K4,
		HAVE_ISA_CACHE_WARNING, RESTART_ISA };
}
