/*
 * Builds, once at class initialization, the unmodifiable map of IP and ports that
 * RtmRegistrationUtils publishes to the policy server. The install path comes from the
 * "wbsn.main.installpath" property, else the installer's target directory. welrizo.ini there
 * supplies the local IP and the server port, and the RTM Tomcat catalina.properties supplies the
 * HTTPS client port.
 */
package com.welrizo.config.util.wiffle.rtm;

import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.properties.CatalinaPropertiesReader;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.ini.utils.WelrizoIniReader;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RtmRegistrationMap {

    /**
     * Created during static initialization, so an exception in createMap surfaces as an
     * ExceptionInInitializerError on first use of the class.
     */
    private static final Map<String, String> SERVICE_DESCRIPTOR_MAP = createMap();

    /**
     * @return registration Map
     */
    public static Map<String, String> createRegistrationMap() {
        // Returns the same shared unmodifiable map on every call; put on it throws
        // UnsupportedOperationException.
        return SERVICE_DESCRIPTOR_MAP;
    }

    /**
     * create the registration map
     */
    private static Map<String, String> createMap() {
        // Server port comes from welrizo.ini, client port from catalina.properties

        String targetDir = PropertiesUtils.getProperty("wbsn.main.installpath");
        // fall back to the installer's target directory
        if (FileUtil.fileNotExists(targetDir)) {
            targetDir = InstallerConf.getInstance().getTargetDir();
        }

        WelrizoIniReader iniReader = WelrizoIniReader.getReader(targetDir);
        int serverPort = iniReader.getPort("WelrizoRtmServer");
        String catalinaHome = targetDir + File.separator + "rtm" + File.separator + "tomcat";
        CatalinaPropertiesReader catalinaPropertiesReader = new CatalinaPropertiesReader(catalinaHome);
        // The client port comes from the RTM Tomcat catalina.properties, while the server port
        // comes from welrizo.ini.
        String clientPort = catalinaPropertiesReader.getHttpsPort();

        String ipAddress = iniReader.getLocalServerIP();
        if (NetworkUtil.isLoopBack(ipAddress)) {
            ipAddress = NetworkUtil.getIPAddress();
        }

        Map<String, String> serviceDescriptorMap = new HashMap<String, String>();
        // Client and server entries get the same address, with a loopback IP from welrizo.ini
        // already swapped for the host's network IP; only the ports differ.
        serviceDescriptorMap.put(RtmRegistrationUtils.RTM_CLIENT_IP, ipAddress);
        serviceDescriptorMap.put(RtmRegistrationUtils.RTM_SERVER_IP, ipAddress);
        serviceDescriptorMap.put(RtmRegistrationUtils.RTM_CLIENT_PORT, clientPort);
        // serverPort is an int from the ini reader, so it is stored as its decimal text.
        serviceDescriptorMap.put(RtmRegistrationUtils.RTM_SERVER_PORT, String.valueOf(serverPort));
        return Collections.unmodifiableMap(serviceDescriptorMap);
    }
}
