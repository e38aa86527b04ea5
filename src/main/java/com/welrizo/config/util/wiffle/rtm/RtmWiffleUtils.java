/*
 * Adds and removes RTM URL entries in the usage-monitor config kept on policy servers. Each change
 * opens a new proxy through createConfigProxy, reads the whole config list, edits it in memory,
 * writes the full list back and disconnects. Keys are a fixed prefix plus the service UID read
 * from the ini under the home directory, and values are the JSON URL built by getUrl.
 * Session-listener entries go to servers in a map the caller passes in, and server-URL entries go
 * to the server named in the local ini. The batch methods empty the map they are given.
 */
package com.welrizo.config.util.wiffle.rtm;

import com.welrizo.config.util.collections.CollectionsUtil;
import org.apache.commons.collections.MapUtils;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.ini.utils.WelrizoIniReader;
import com.welrizo.shared.WIFFLE.Proxies.WsUsageMonitorConfigProxy;
import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds only the installation home directory, and every ini lookup goes through
 * WelrizoIniReader.getReader with it, so one instance works against one installation.
 */
public class RtmWiffleUtils {

    /**
     * Parsed with Integer.valueOf and passed to WsWIFFLEController each time a proxy is created;
     * the secure constant below is used the same way.
     */
    public static final String WIFFLE_CLR_PORT_RNG_SIZE = "20"; // WIFFLE clear port range size
    public static final String WIFFLE_SEC_PORT_RNG_SIZE = "20"; // WIFFLE secure port range size

    private static Logger logger = LoggingUtil.getWiffleLogger();

    private String welrizoHomeDir;

    /**
     * Clear-channel port used when the ini value under PORT_ID is not positive; the secure default
     * below plays the same role for SECURE_PORT_ID.
     */
    private static final int DEFALT_REGISTRATION_PORT = 55856;
    private static final int DEFALT_REGISTRATION_SECURE_PORT = 55866;

    /**
     * Ini keys that safeGetPortFromIni reads to override the default registration ports.
     */
    private static final String PORT_ID = "WelrizoRtmWifflePort";
    private static final String SECURE_PORT_ID = "WelrizoRtmWiffleSecurePort";

    /**
     * Manual driver: lists the entries on one server, removes this service's session listener,
     * then lists again so the change can be seen.
     */
    public static void main(String[] args) {
        try {
            Map<String, String> policyServerMap = new HashMap<String, String>();
            policyServerMap.put("10.203.80.16", "55806");
            RtmWiffleUtils rtmWiffleUtils = new RtmWiffleUtils("C:\\workarea\\test\\beta\\Websense");
            rtmWiffleUtils.listItems("10.203.80.255", "55806");
            rtmWiffleUtils.unregisterListener("10.203.80.255", "55806");
            rtmWiffleUtils.listItems("10.203.80.255", "55806");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RtmWiffleUtils(String welrizoHomeDir) throws Exception {
        this.welrizoHomeDir = welrizoHomeDir;
    }

    /**
     * Registers the RTM session listener with every policy server in the map, then clears the map.
     *
     * @param policyServerMap : policy server IPs mapped to their ports.
     */
    public boolean registerListeners(Map<String, String> policyServerMap) {
        // Each call overwrites success, so the result is that of the last entry with a non-empty
        // IP and port. Skipped entries leave it unchanged, and a null or empty map returns true.
        boolean success = true;

        if (MapUtils.isNotEmpty(policyServerMap)) {
            for (Map.Entry<String, String> entry : policyServerMap.entrySet()) {
                String ip = entry.getKey();
                String port = entry.getValue();
                if (StringUtil.isNotEmpty(ip) && StringUtil.isNotEmpty(port)) {
                    logger.info("register::" + ip + " :: " + port);
                    success = registerListener(ip, port);
                }
            }

            // The caller's map is emptied after the loop, so it cannot be reused for a retry.
            policyServerMap.clear();
        }

        return success;
    }

    /**
     * Removes this service's session listener from each server in the map and returns the entries
     * whose removal reported code 0. Returns null, not an empty map, when the input is null or
     * empty; entries with an empty IP or port are skipped, and the input map is cleared
     * afterwards.
     */
    public Map<String, String> unregisterListeners(Map<String, String> policyServerMap) {
        int code = -1;
        Map<String, String> uMap = null;
        if (MapUtils.isNotEmpty(policyServerMap)) {
            uMap = new HashMap<String, String>();

            for (Map.Entry<String, String> entry : policyServerMap.entrySet()) {
                String ip = entry.getKey();
                String port = entry.getValue();
                if (StringUtil.isNotEmpty(ip) && StringUtil.isNotEmpty(port)) {
                    logger.info("unregister::" + ip + " :: " + port);
                    code = unregisterListener(ip, port);
                    if (code == 0) {
                        logger.info("adding IP :: " + ip + " for db unregistration.");
                        uMap.put(ip, port);
                    }
                }
            }

            policyServerMap.clear();
        }

        return uMap;
    }

    /**
     * The key is RTM_SESSION_URL_ followed by the service UID from the ini, e.g. UID 7 gives
     * RTM_SESSION_URL_7, which is the key registerListener stores.
     */
    private int unregisterListener(String ip, String port) {
        WelrizoIniReader iniReader = WelrizoIniReader.getReader(welrizoHomeDir);
        String uId = iniReader.getServiceUID(RtmWiffleConst.WIFFLE_SERVICE_NAME);
        String listener = "RTM_SESSION_URL_" + uId;
        String url = getUrl();

        return unregisterItem(ip, port, listener, url);
    }

    /**
     * Synchronized on the instance so this read-modify-write does not interleave with registerItem
     * on another thread. Returns -1 if any step throws; otherwise it returns the read's code, or
     * the write's code when the read returned 0.
     */
    private synchronized int unregisterItem(String ip, String port, String key, String value) {
        int code = -1;
        WsUsageMonitorConfigProxy.RTMConfigList_wt configListWt = null;
        WsUsageMonitorConfigProxy configProxy = null;

        try {
            configListWt = new WsUsageMonitorConfigProxy.RTMConfigList_wt();
            configProxy = createConfigProxy(ip, port, "");
            code = configProxy.GetRTMConfig(configListWt);

            logger.info("Exit code:: " + code);
            // Matching ignores case, and the list is written back whole, so entries under other
            // keys are kept.
            for (int i = 0; i < configListWt.size(); i++) {
                WsUsageMonitorConfigProxy.RTMConfig_wt o = (WsUsageMonitorConfigProxy.RTMConfig_wt) configListWt.get(i);
                String keyVal = o.GetKey();
                if (keyVal.equalsIgnoreCase(key)) {
                    configListWt.remove(i);
                }
            }

            // Nothing is written when the read failed, so the server's list is not replaced after
            // an unsuccessful read.
            if (code == 0) {
                code = configProxy.SetRTMConfig(configListWt);
            }

            logger.info("Unegistration exit code:: " + code);

            configProxy.Disconnect();

            configListWt = null;
            configProxy = null;
        } catch (Throwable e) {
            logger.info("Failed to unregister item to RTM Config ::" + e.getMessage());
            configListWt = null;
            configProxy = null;
        }

        return code;
    }

    /**
     * Registers the RTM session listener with the given policy server.
     *
     * @param ip
     * @param port
     */
    private boolean registerListener(String ip, String port) {
        WelrizoIniReader iniReader = WelrizoIniReader.getReader(welrizoHomeDir);
        String uId = iniReader.getServiceUID(RtmWiffleConst.WIFFLE_SERVICE_NAME);
        String listener = "RTM_SESSION_URL_" + uId;
        String url = getUrl();

        return registerItem(ip, port, listener, url);
    }

    /**
     * Prints every key and value to standard output. Any failure, including a null proxy, only
     * prints a stack trace.
     */
    @SuppressWarnings("unchecked")
    public void listItems(String ip, String port) {
        try {
            WsUsageMonitorConfigProxy.RTMConfigList_wt configListWt =
                new WsUsageMonitorConfigProxy.RTMConfigList_wt();
            WsUsageMonitorConfigProxy configProxy = createConfigProxy(ip, port, "");
            int code = configProxy.GetRTMConfig(configListWt);
            logger.info("Exit code:: " + code);

            for (Object object : configListWt) { // get all items
                WsUsageMonitorConfigProxy.RTMConfig_wt o = (WsUsageMonitorConfigProxy.RTMConfig_wt) object;
                String currentKey = o.GetKey();
                System.out.println("current item:: + " + currentKey + " :: " + o.GetValue());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the list, and only when the read returned 0 and no key matches ignoring case, appends
     * key=value, removes duplicates and writes the whole list back. An existing entry keeps its
     * old value. Returns false when the read failed or any step throws; the write's exit code is
     * only logged.
     */
    @SuppressWarnings("unchecked")
    private synchronized boolean registerItem(String ip, String port, String key, String value) {
        WsUsageMonitorConfigProxy.RTMConfigList_wt configListWt = null;
        WsUsageMonitorConfigProxy configProxy = null;
        boolean success = true;

        try {
            configListWt = new WsUsageMonitorConfigProxy.RTMConfigList_wt();
            configProxy = createConfigProxy(ip, port, "");
            int code = configProxy.GetRTMConfig(configListWt);
            logger.info("Exit code:: " + code);

            boolean alreadyRegistered = false;

            for (Object object : configListWt) { // get all items
                WsUsageMonitorConfigProxy.RTMConfig_wt o = (WsUsageMonitorConfigProxy.RTMConfig_wt) object;

                String currentKey = o.GetKey();
                if (key.equalsIgnoreCase(currentKey)) {
                    alreadyRegistered = true;
                    success = true;
                }
            }

            if (code != 0) {
                success = false;
            } else if (!alreadyRegistered) {
                WsUsageMonitorConfigProxy.RTMConfig_wt rtmConfig = new WsUsageMonitorConfigProxy.RTMConfig_wt();
                rtmConfig.SetKey(key);
                rtmConfig.SetValue(value);
                configListWt.add(rtmConfig);

                // Runs after the append, so a key present twice with exactly the same spelling
                // keeps only the last value.
                removeDuplicates(configListWt);

                code = configProxy.SetRTMConfig(configListWt);
                logger.info("Registration exit code:: " + code);

                rtmConfig = null;
            }

            configProxy.Disconnect();

            configListWt = null;
            configProxy = null;
        } catch (Exception e) {
            logger.log(Level.WARNING, "Failed to register item to RTM Config", e);
            success = false;
            configListWt = null;
            configProxy = null;
        }

        return success;
    }

    /**
     * Registers RTM_SERVER_URL_<uid> on the policy server named by the local ini's IP and port,
     * not on a caller's server. The boolean from registerItem is dropped, so a failure shows only
     * in the log.
     */
    public void registerLocal() throws Exception {

        WelrizoIniReader iniReader = WelrizoIniReader.getReader(welrizoHomeDir);
        String uId = iniReader.getServiceUID(RtmWiffleConst.WIFFLE_SERVICE_NAME);
        String listener = "RTM_SERVER_URL_" + uId;

        String ip = iniReader.getIP();
        String port = iniReader.getPort().toString();

        String url = getUrl();

        registerItem(ip, port, listener, url);

    }

    /**
     * Mirrors registerLocal with the same key and server; the code from unregisterItem is dropped.
     */
    public void unregisterLocal() {
        WelrizoIniReader iniReader = WelrizoIniReader.getReader(welrizoHomeDir);
        String uId = iniReader.getServiceUID(RtmWiffleConst.WIFFLE_SERVICE_NAME);
        String listener = "RTM_SERVER_URL_" + uId;

        String ip = iniReader.getIP();
        String port = iniReader.getPort().toString();

        String url = getUrl();

        unregisterItem(ip, port, listener, url);
    }

    private String getUrl() {

        String ip =
            RtmRegistrationMap.createRegistrationMap().get(RtmRegistrationUtils.RTM_SERVER_IP);
        String port =
            RtmRegistrationMap.createRegistrationMap().get(RtmRegistrationUtils.RTM_SERVER_PORT);

        String url = "http://" + ip + ":" + port + "/json";
        return url;
    }

    /**
     * Sets the controller's ports, range sizes, random failover and timeout through static calls
     * before each connection, then wraps a config service proxy with encryption on. Returns null
     * when the usage-monitor wrapper cannot be built, so callers fail on first use and land in
     * their catch blocks. A non-numeric port throws NumberFormatException.
     */
    private WsUsageMonitorConfigProxy createConfigProxy(String ip, String port,
        String wiffleDeterministicPort) throws Exception {

        WsWIFFLEObjectAddress configAddr =
            new WsWIFFLEObjectAddress(InetAddress.getByName(ip), Integer.valueOf(port).intValue(), 0);

        // default enable encrypted
        boolean encOn = true;

        int wifflePort = safeGetPortFromIni(PORT_ID, DEFALT_REGISTRATION_PORT);
        int wiffleSecurePort = safeGetPortFromIni(SECURE_PORT_ID, DEFALT_REGISTRATION_SECURE_PORT);

        WsWIFFLEController.SetPort(wifflePort);
        WsWIFFLEController.SetSecurePort(wiffleSecurePort);
        WsWIFFLEController.SetPortRangeSize(Integer.valueOf(WIFFLE_CLR_PORT_RNG_SIZE));
        WsWIFFLEController.SetSecurePortRangeSize(Integer.valueOf(WIFFLE_SEC_PORT_RNG_SIZE));
        // These calls will place the proxy in random port failover mode
        WsWIFFLEController.SetPortRandomFailover(true);
        WsWIFFLEController.SetSecurePortRandomFailover(true);
        WsConfigServiceProxy configProxy = null;

        // Create WIFFLE config service proxy
        int proxyTimeout = 80000;
        WsWIFFLEController.SetProxyTimeout(Integer.valueOf(proxyTimeout).intValue());
        configProxy = new WsConfigServiceProxy(configAddr, false, encOn);

        WsUsageMonitorConfigProxy wsUsageMonitorConfigProxy = null;
        try {
            wsUsageMonitorConfigProxy = new WsUsageMonitorConfigProxy(configProxy);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Failed to create WIFFLE pProxy", e);
        }

        return wsUsageMonitorConfigProxy;
    }

    /**
     * Falls back when the stored value is zero or negative, e.g. -1 under PORT_ID yields 55856.
     */
    private Integer safeGetPortFromIni(String key, Integer defaultValue) {
        WelrizoIniReader iniReader = WelrizoIniReader.getReader(welrizoHomeDir);
        Integer value = iniReader.getValue(key);
        return value > 0 ? value : defaultValue;
    }
    
    /**
     * Collapses entries that share a key, compared case-sensitively, and keeps the last value,
     * e.g. [A=1, B=2, A=3] becomes A=3 and B=2. The list is rebuilt from a HashMap, so the
     * original order is not kept.
     */
    private void removeDuplicates(WsUsageMonitorConfigProxy.RTMConfigList_wt configListWt) {
        if (CollectionsUtil.isNotEmpty(configListWt)) {
            Map<String, String> map = new HashMap<String, String>();

            for (Object object : configListWt) {
                WsUsageMonitorConfigProxy.RTMConfig_wt o = (WsUsageMonitorConfigProxy.RTMConfig_wt) object;
                map.put(o.GetKey(), o.GetValue());
            }

            // Cleared in place so that the same list object, now rebuilt, is the one the caller
            // writes back.
            configListWt.removeAllElements();
            
            for (Map.Entry<String, String> entry : map.entrySet()) {
                WsUsageMonitorConfigProxy.RTMConfig_wt rtmConfig = new WsUsageMonitorConfigProxy.RTMConfig_wt();
                rtmConfig.SetKey(entry.getKey());
                rtmConfig.SetValue(entry.getValue());
                configListWt.add(rtmConfig);
            }
            
            map.clear();
            map = null;
        }
    }

}
