/*
 * Holds the policy-server key paths used for RTM registration and builds the descriptor map that
 * configures the RTM wiffle proxy. The map is created on the first generateServiceDescriptorMap
 * call and cached. Its "inet.address.string" and "main.installpath" entries are the ones
 * ServerManagerWrapper reads for its address and welrizo.ini location.
 */
package com.welrizo.config.util.wiffle.rtm;

import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.ini.utils.WelrizoIniReader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RtmWiffleConst {

    static final String ROOT_ELEMENT = "rtm";
    static final String LOCAL_ELEMENT = "rtm/local";
    /**
     * Joined with IP, PORT or URL to form keys such as "rtm/local/server/ip".
     */
    static final String LOCAL_SERVER_ELEMENT = LOCAL_ELEMENT + "/server";
    static final String LOCAL_CLIENT_ELEMENT = LOCAL_ELEMENT + "/client";
    static final String WIFFLE_DETERMINISTIC_PORT = "WelrizoRtmWifflePort";
    static final String WIFFLE_DETERMINISTIC_SECURE_PORT = "WelrizoRtmWiffleSecurePort";
    static final String WIFFLE_PORT = "wiffle.deterministic.port";
    /**
     * Key and value pairs tell the wiffle configuration which welrizo.ini entries hold the ports.
     * The values are ini key names, not port numbers.
     */
    static final String WIFFLE_SECURE_PORT = "wiffle.deterministic.secre.port";
    static final String IP = "/ip";
    static final String PORT = "/port";
    static final String URL = "/url";
    public static final String REST_URL = "/json";
    static final String DEFAULT_WIFFLE_TIMEOUT = "80000";
    public static String WIFFLE_SERVICE_NAME = "WsRtmService";
    /**
     * Cache for generateServiceDescriptorMap; stays null until the first call.
     */
    private static Map<String, String> map = null;

    private static Map<String, String> createMap() {
        // Same install path fallback as RtmRegistrationMap, so both read the same welrizo.ini.
        String targetPath = PropertiesUtils.getProperty("wbsn.main.installpath");
        // fall back to the installer's target directory
        if (FileUtil.fileNotExists(targetPath)) {
            targetPath = InstallerConf.getInstance().getTargetDir();
        }
        WelrizoIniReader iniReader = WelrizoIniReader.getReader(targetPath);

        String ip = iniReader.getLocalServerIP();
        if (NetworkUtil.isLoopBack(ip)) {
            ip = NetworkUtil.getIPAddress();
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("inet.address.string", ip);
        map.put("service.name", WIFFLE_SERVICE_NAME);
        map.put("debug.level", "0");
        map.put("wiffle.timeout", DEFAULT_WIFFLE_TIMEOUT);
        // Stores the resolved directory, so ini readers later opened from this map use the
        // fallback when the property path does not exist.
        map.put("main.installpath", targetPath);
        map.put(WIFFLE_PORT, WIFFLE_DETERMINISTIC_PORT);
        map.put(WIFFLE_SECURE_PORT, WIFFLE_DETERMINISTIC_SECURE_PORT);
        return Collections.unmodifiableMap(map);
    }

    /**
     * Returns the cached unmodifiable map after the first call, so the install path and IP are
     * resolved only once.
     */
    public static Map<String, String> generateServiceDescriptorMap() {
        if (map == null) {
            map = createMap();
        }
        return map;

    }
}
