/*
 * Publishes RTM server and client locator entries to the policy server and deletes them again.
 * Each register or unregister call creates a config proxy from RtmWiffleConst's descriptor map and
 * wraps it in PolicyServerAPI. Register then writes one key per entry of the two maps built from
 * rtmInfoMap. When no proxy can be created, both calls return without writing, deleting or
 * throwing.
 */
package com.welrizo.config.util.wiffle.rtm;

import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.wiffle.PolicyServerAPI;
import com.welrizo.config.util.wiffle.config.ServerManagerSingleton;
import com.welrizo.ini.utils.WelrizoIniReader;
import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class RtmRegistrationUtils {

    private static Logger logger = LoggingUtil.getWiffleLogger();
    /**
     * Keys into rtmInfoMap, filled by RtmRegistrationMap.
     */
    public static String RTM_CLIENT_IP = "rtm.client.ip";
    public static String RTM_CLIENT_PORT = "rtm.client.port";
    public static String RTM_SERVER_IP = "rtm.server.ip";
    public static String RTM_SERVER_PORT = "rtm.server.port";
    public static String RTM_MEDIA_TYPE = "json";
    private Map<String, String> rtmInfoMap;
    private WsConfigServiceProxy configProxy;
    private PolicyServerAPI policyServerAPI;

    public RtmRegistrationUtils(Map<String, String> rtmInfoMap) {
        this.rtmInfoMap = rtmInfoMap;
    }

    /**
     * init the policy server Proxy
     */
    private boolean initPolicyServerAPI() {
        boolean b = true;
        initConfigProxy();
        if (configProxy != null) {
            policyServerAPI = new PolicyServerAPI(configProxy);
        } else {
            b = false;
        }
        return b;
    }

    /**
     * create new config wiffle service proxy
     */
    private void initConfigProxy() {
        try {
            configProxy = ServerManagerSingleton.getInstance().getConfigWrapper(RtmWiffleConst.generateServiceDescriptorMap()).getConfigProxy();
        } catch (Throwable e) {
            logger.warning("Failed to create wiffle proxy. Cause ::" + e.getMessage());
        }
    }

    /**
     * Register with the PolicyServer.
     */
    public void register() throws Exception {
        if (initPolicyServerAPI()) {
            // Server entries are written before client entries, one setData call per key.
            for (Map.Entry<String, String> mapEntry : getServerRegistrationMap().entrySet()) {
                policyServerAPI.setData(mapEntry.getKey(), mapEntry.getValue());
            }
            for (Map.Entry<String, String> mapEntry : getClientRegistrationMap().entrySet()) {
                policyServerAPI.setData(mapEntry.getKey(), mapEntry.getValue());
            }
        }
    }

    /**
     * Un register with the policy server
     */
    public void unregister() throws Exception {
        if (initPolicyServerAPI()) {
            // Deletes data under the "rtm" root in one call instead of removing the keys register
            // wrote one by one, so the map passed to the constructor is never read here.
            policyServerAPI.DeleteData(RtmWiffleConst.ROOT_ELEMENT);
        }
    }

    /**
     * Get the rest server registration map
     */
    public Map<String, String> getServerRegistrationMap() {

        String serverPort = rtmInfoMap.get(RTM_SERVER_PORT);
        String ipAddress = rtmInfoMap.get(RTM_SERVER_IP);
        Map<String, String> map = new HashMap<String, String>();

        map.put(RtmWiffleConst.LOCAL_SERVER_ELEMENT + RtmWiffleConst.IP, ipAddress);
        map.put(RtmWiffleConst.LOCAL_SERVER_ELEMENT + RtmWiffleConst.PORT, serverPort);
        map.put(RtmWiffleConst.LOCAL_SERVER_ELEMENT + RtmWiffleConst.URL, "http://" + ipAddress + ":" + serverPort + "/" + RTM_MEDIA_TYPE);

        return map;
    }

    /**
     * Get the rest client registration map
     */
    public Map<String, String> getClientRegistrationMap() {
        String clientPort = rtmInfoMap.get(RTM_CLIENT_PORT);
        String ipAddress = rtmInfoMap.get(RTM_CLIENT_IP);
        Map<String, String> map = new HashMap<String, String>();

        map.put(RtmWiffleConst.LOCAL_CLIENT_ELEMENT + RtmWiffleConst.IP, ipAddress);
        map.put(RtmWiffleConst.LOCAL_CLIENT_ELEMENT + RtmWiffleConst.PORT, clientPort);
        map.put(RtmWiffleConst.LOCAL_CLIENT_ELEMENT + RtmWiffleConst.URL, "https://" + ipAddress + ":" + clientPort);

        return map;
    }

    /**
     * Prints the welrizo.ini value for the registration port key, read from the installer's target
     * directory.
     */
    public static void main(String args[]) {
        WelrizoIniReader iniReader = WelrizoIniReader.getReader(InstallerConf.getInstance().getTargetDir());
        System.out.println(iniReader.getValue("WelrizoRtmWiffleRegistrationPort"));
    }
}
