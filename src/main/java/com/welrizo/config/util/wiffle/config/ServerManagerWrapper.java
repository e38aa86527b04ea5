/*
 * Registers, unregisters, starts and stops a named service with a server manager reached through
 * ServerManagerSingleton, and exchanges health data with it. The constructor resolves the local IP
 * once into the static addrAsLong. Install and uninstall pass that IP directly, while start and
 * stop wrap it with the proxy port and ID into an object address. Install generates a UID and
 * stores it in welrizo.ini under the install path from the descriptor map, and every later call
 * reads that UID back to identify the service. Failure codes from the server manager are logged,
 * and only the two health-report methods return them to the caller.
 */
package com.welrizo.config.util.wiffle.config;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.ini.utils.WelrizoIniReader;
import com.welrizo.shared.WIFFLE.Proxies.WsServerManagerProxy;
import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServerManagerWrapper {
    protected static final Logger logger = LoggingUtil.getConfigLogger();
    private Map<String, String> serviceDescriptorMap;
    /**
     * Static, so every wrapper shares it and each constructor call overwrites it; it stays 0 until
     * a constructor resolves an address.
     */
    private static long addrAsLong = 0;
    /**
     * Built over the descriptor map; supplies "inet.address.string" and "main.installpath", the
     * directory each welrizo.ini reader is opened with.
     */
    ConfigUtils componentInfoconfigUtils;
    private static final String FILENAME = "welrizo.ini";

    private String getDefaultAddress() throws UnknownHostException {
        InetAddress localAddr = NetworkUtil.getHostNetworkIP();
        String temp = localAddr.toString();
        int slashPos = temp.lastIndexOf('/');
        String addrString = temp.substring(slashPos + 1);
        return addrString;
    }

    /**
     * The local address is taken from the service descriptor map, falling back
     * to the host network address.
     *
     * @param serviceDescriptorMap
     */
    public ServerManagerWrapper(Map<String, String> serviceDescriptorMap) {
        this.serviceDescriptorMap = serviceDescriptorMap;
        componentInfoconfigUtils = new ConfigUtils(serviceDescriptorMap);
        try {
            // The default is computed before the map lookup, so the host network lookup runs even
            // when the map holds an address.
            String addrString = componentInfoconfigUtils.getFromMap("inet.address.string", getDefaultAddress());
            InetAddress addr = null;
            // An empty configured address falls back to getLocalHost.
            if (StringUtil.isNotEmpty(addrString)) {
                addr = InetAddress.getByName(addrString);
            } else {
                addr = InetAddress.getLocalHost();
            }
            // Converted by NetworkUtil.bytesToLong from the raw address bytes, the form the server
            // manager calls take as the IP.
            addrAsLong = NetworkUtil.bytesToLong(addr.getAddress());
        } catch (UnknownHostException ex) {
            logger.log(Level.SEVERE, "Error acquiring local address", ex);
            System.err.println("Error acquiring local address");
        }
    }

    /**
     * Synchronized on this wrapper, like the other public methods, so calls through one instance
     * run one at a time.
     */
    public synchronized void install(WsConfigServiceProxy configProxy, String serviceName) {
        WsServerManagerProxy serverProxy = null;
        try {
            serverProxy = ServerManagerSingleton.getInstance().getConfigWrapper(serviceDescriptorMap).getServeManagerProxy();
            // A fresh UID is generated on every install and written before registering.
            // Reinstalling therefore replaces the stored UID, and later start, stop and uninstall
            // calls read it back from welrizo.ini.
            String uid = UUID.randomUUID().toString();
            // If this write throws IOException, InstallServer is never called and the catch below
            // logs the failure.
            WelrizoIniReader.getReader(componentInfoconfigUtils.getFromMap("main.installpath", "")).setServiceUID(serviceName, uid);
            int code;
            // A non-success return is only logged; the UID already written stays in welrizo.ini.
            if (WsWIFFLEServiceProxy.WIFFLE_SUCCESS != (code = serverProxy.InstallServer(serviceName, addrAsLong, uid))) {
                logger.log(Level.SEVERE, "Failed to install " + serviceName + " in the server manager. " + code);
            }
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "Failed to create " + serviceName + " UID. ", ex);
        }
    }

    private String getWelrizoIni() {
        // The path is built from the "wbsn.main.installpath" property as
        // <installpath>/bin/welrizo.ini.
        return getTargetPath() + File.separator + "bin" + File.separator + FILENAME;
    }

    private String getTargetPath() {
        String targetPath = PropertiesUtils.getProperty("wbsn.main.installpath");
        return targetPath;
    }

    /**
     * Uses the UID written by install; the server manager call runs first, and the UID is removed
     * afterwards whatever code it returned.
     */
    public synchronized void uninstall(WsConfigServiceProxy configProxy, String serviceName) {
        WsServerManagerProxy serverProxy = ServerManagerSingleton.getInstance().getConfigWrapper(serviceDescriptorMap).getServeManagerProxy();
        WelrizoIniReader welrizoIni = WelrizoIniReader.getReader(componentInfoconfigUtils.getFromMap("main.installpath", ""));
        String uid = welrizoIni.getServiceUID(serviceName);
        int code;
        if (WsWIFFLEServiceProxy.WIFFLE_SUCCESS != (code = serverProxy.UninstallServer(serviceName, addrAsLong, uid))) {
            logger.log(Level.SEVERE, "Failed to uninstall " + serviceName + " in the server manager. " + code);
        }
        try {
            // Removed through the reader install writes with, so a later install does not write
            // the section back.
            welrizoIni.removeServiceUID(serviceName);
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "Failed to remove " + serviceName + " UID. ", ex);
        }
    }

    public synchronized void start(WsConfigServiceProxy configProxy, String serviceName) {
        WsServerManagerProxy serverProxy = ServerManagerSingleton.getInstance().getConfigWrapper(serviceDescriptorMap).getServeManagerProxy();
        WelrizoIniReader welrizoIni = WelrizoIniReader.getReader(componentInfoconfigUtils.getFromMap("main.installpath", ""));
        // Start and stop send an object address built from the given configProxy instead of the
        // bare IP that install and uninstall send.
        WsServerManagerProxy.WsObjectAddress_wt address = getAddress(configProxy);
        String uid = welrizoIni.getServiceUID(serviceName);
        int code;
        if (WsWIFFLEServiceProxy.WIFFLE_SUCCESS != (code = serverProxy.StartServer(serviceName, address, uid))) {
            logger.log(Level.SEVERE, "Failed to start " + serviceName + " in the server manager. " + code);
        }
    }

    public synchronized void stop(WsConfigServiceProxy configProxy, String serviceName) {
        WsServerManagerProxy serverProxy = ServerManagerSingleton.getInstance().getConfigWrapper(serviceDescriptorMap).getServeManagerProxy();
        WelrizoIniReader welrizoIni = WelrizoIniReader.getReader(componentInfoconfigUtils.getFromMap("main.installpath", ""));
        WsServerManagerProxy.WsObjectAddress_wt address = getAddress(configProxy);
        String uid = welrizoIni.getServiceUID(serviceName);
        int code;
        if (WsWIFFLEServiceProxy.WIFFLE_SUCCESS != (code = serverProxy.StopServer(serviceName, address, uid))) {
            logger.log(Level.SEVERE, "Failed to stop " + serviceName + " in the server manager. " + code);
        }
    }

    /**
     * Combines the shared addrAsLong, the port the controller reports for this config proxy, and
     * the proxy's ID.
     */
    private static WsServerManagerProxy.WsObjectAddress_wt getAddress(WsConfigServiceProxy configProxy) {
        WsServerManagerProxy.WsObjectAddress_wt address = new WsServerManagerProxy.WsObjectAddress_wt();
        address.SetIp(addrAsLong);
        address.SetPort(WsWIFFLEController.GetInstance().GetProxyPort(configProxy));
        address.SetId(configProxy.GetID());
        return address;
    }

    /**
     * Sends each entry of sysInfoMap as one health item keyed as in the map; an empty map sends an
     * empty list. Returns the server manager's code so callers can check it.
     */
    public synchronized int reportMemoryHealthStatusFromMap(WsConfigServiceProxy configProxy, String serviceName, Map<String, String> sysInfoMap) throws ConfigException {
        WsServerManagerProxy serverProxy = ServerManagerSingleton.getInstance().getConfigWrapper(serviceDescriptorMap).getServeManagerProxy();
        WelrizoIniReader welrizoIni = WelrizoIniReader.getReader(componentInfoconfigUtils.getFromMap("main.installpath", ""));
        String uid = welrizoIni.getServiceUID(serviceName);
        WsServerManagerProxy.WsHealthDataList_t healthDataList = new WsServerManagerProxy.WsHealthDataList_t();

        for (Map.Entry<String, String> entry : sysInfoMap.entrySet()) {
            WsServerManagerProxy.WsHealthDataItem_t totalMemory = new WsServerManagerProxy.WsHealthDataItem_t();
            totalMemory.SetKey(entry.getKey());
            totalMemory.SetValue(entry.getValue());
            healthDataList.add(totalMemory);
        }

        int code;
        if (WsWIFFLEServiceProxy.WIFFLE_SUCCESS
                != (code = serverProxy.SetHealthData(uid, healthDataList))) {
            logger.log(Level.SEVERE, "Failed to set health data for " + serviceName + " in the server manager. " + code);
        }

        return code;
    }

    /**
     * Nothing is printed here: it asks for every registered server and copies the health items of
     * those whose name matches serviceName ignoring case.
     */
    public synchronized Map<String, String> printMemoryHealthStatusFromMap(WsConfigServiceProxy configProxy, String serviceName, Map<String, String> sysInfoMap) throws ConfigException {
        WsServerManagerProxy serverProxy = ServerManagerSingleton.getInstance().getConfigWrapper(serviceDescriptorMap).getServeManagerProxy();
        WsServerManagerProxy.WsServerList_wt servers = new WsServerManagerProxy.WsServerList_wt();
        int wiffle_result = serverProxy.GetAllServers(servers);
        Map<String, String> map = new HashMap<String, String>();
        // When GetAllServers fails the returned map is empty, so callers can't tell failure from a
        // server with no health data.
        if (wiffle_result == WsServerManagerProxy.WIFFLE_SUCCESS) {
            for (int i = 0; i < servers.size(); i++) {
                WsServerManagerProxy.WsServer_wt wiffle_svr = servers.GetElementAt(i);
                String name = wiffle_svr.GetName();

                // If several servers match, their items merge into one map and a later server's
                // value replaces an earlier one for the same key.
                if (serviceName.equalsIgnoreCase(name)) {
                    WsServerManagerProxy.WsHealthData_t data_t = wiffle_svr.GetHealthData();
                    WsServerManagerProxy.WsHealthDataList_t dataList_t = data_t.GetDataList();
                    for (int x = 0; x < dataList_t.size(); x++) {
                        WsServerManagerProxy.WsHealthDataItem_t entry = dataList_t.GetElementAt(x);
                        map.put(entry.GetKey(), entry.GetValue());
                    }
                }
            }
        }

        return map;
    }

    /**
     * Sends exactly two items built from sysInfoMap, whatever other keys it holds.
     */
    public synchronized int reportMemoryHealthStatus(WsConfigServiceProxy configProxy, String serviceName, Map<String, String> sysInfoMap) throws ConfigException {
        ConfigUtils configUtils = new ConfigUtils(sysInfoMap);
        WsServerManagerProxy serverProxy = ServerManagerSingleton.getInstance().getConfigWrapper(serviceDescriptorMap).getServeManagerProxy();
        WelrizoIniReader welrizoIni = WelrizoIniReader.getReader(componentInfoconfigUtils.getFromMap("main.installpath", ""));
        String uid = welrizoIni.getServiceUID(serviceName);
        WsServerManagerProxy.WsHealthDataList_t healthDataList = new WsServerManagerProxy.WsHealthDataList_t();
        WsServerManagerProxy.WsHealthDataItem_t totalMemory = new WsServerManagerProxy.WsHealthDataItem_t();
        totalMemory.SetKey("TOTAL_PHYSICAL_MEMORY_KB");
        // The total is sent as the stored text, "0" when the key is absent.
        totalMemory.SetValue(configUtils.getFromMap("TOTAL_PHYSICAL_MEMORY_KB", "0"));
        healthDataList.add(totalMemory);

        WsServerManagerProxy.WsHealthDataItem_t freeMemory = new WsServerManagerProxy.WsHealthDataItem_t();
        freeMemory.SetKey("FREE_PHYSICAL_MEMORY_KB");
        // The free value goes through getIntValueFromMap with default 0 and is written back out as
        // a decimal string, for example "2048" stays "2048".
        freeMemory.SetValue(Long.toString(configUtils.getIntValueFromMap("FREE_PHYSICAL_MEMORY_KB", 0)));
        healthDataList.add(freeMemory);

        int code;
        if (WsWIFFLEServiceProxy.WIFFLE_SUCCESS != (code = serverProxy.SetHealthData(uid, healthDataList))) {
            logger.log(Level.SEVERE, "Failed to set health data for " + serviceName + " in the server manager. " + code);
        }

        return code;
    }
}
