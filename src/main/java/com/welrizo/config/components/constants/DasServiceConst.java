/*
 * Holds the Directory Agent component's setting keys, its section and display names, its service
 * and executable names per platform, and a map from setting keys to configuration tag names. All
 * members are interface constants, so callers read them as static values without an instance.
 */
package com.welrizo.config.components.constants;

import java.util.HashMap;
import java.util.Map;

public interface DasServiceConst {
    public static final String IP = "das.ip";            // string | ip address of Directory Agent server
    public static final String PORT = "das.port";          // int | port
    public static final String INSTALL_MODE = "das.installmode";    // string
    public static final String PRODUCTVERSION_VALUE = "das.productversion";
    public static final String BETAVERSION_VALUE = "das.betaversion";
    public static final String ACTIVE_VALUE = "das.active";
    public static final String VALID_POLICY_SERVER_INFO = "das.valid";
    public static final String SELECT = "das.select";
    public static final String SELECT_UNINSTALL = "uninstall.das";
    public static final String INSTALL_FAILED = "das.install.failed";
    public static final String VALID_LANGUAGE = "das.language.valid";
    public static final String SECTION_NAME = "Das";
    public static final String DISPLAY_NAME = "Directory Agent";
    public static final String DESCRIPTION = "i18n.das.description";
    public static final String WIN_SERVICE_NAME = "WelrizoDAService";
    public static final String UNIX_PROCESS_NAME = "das";
    public static final String WIN_EXEC_NAME = "das.exe";
    public static final String UNIX_EXEC_NAME = "DasService";
    public static final String ALIAS_NAME = "ss";
 	/**
 	 * Built by double-brace initialisation: an anonymous HashMap subclass whose instance
 	 * initializer runs the puts, so the map is filled once when the interface is initialised and
 	 * then stays one shared, mutable map; for example the key das.port, which equals PORT, maps to
 	 * the tag DASPort.
 	 */
 	static public final Map< String, String > configurationMap = new HashMap< String, String >(){
        private static final long serialVersionUID = -1606392282847182373L;

		{
			// setting key -> configuration tag name
			put("max.memory", "MaxMemory");
			put("max.threads", "MaxThreads");
			put("das.port", "DASPort");
			put("snapshot.dir", "SnapshotDir");
			put("diff.dir", "DiffDir");
			put("include.attributes", "IncludeAttributes");
			put("filter.regex.attributes", "FilterRegexAttributes");
		}};
}
