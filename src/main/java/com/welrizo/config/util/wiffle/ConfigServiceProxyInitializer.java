/*
 * Resolves a host and port for the config service and keeps one shared instance. The instance is
 * built by the first getInstance call; later calls return it whatever ip and port they pass.
 */
package com.welrizo.config.util.wiffle;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;

import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *      Keeps a single ConfigServiceProxyInitializer instance for the
 *      application, created on the first call to getInstance.
 */

public class ConfigServiceProxyInitializer {

    private static ConfigServiceProxyInitializer configServiceProxyInitializer;

    /**
     * Static, so every instance shares it. Each construction resets it to the default.
     */
    private static String deterministicPort;

    public static final String WIFFLE_DETERMINISTIC_PORT = "55825";
    public static final String INSTALLER_DETERMINISTIC_PORT_ID = "INSTALLER_PORT";

    /**
     * Returns the shared static instance, not this object, so it returns null until getInstance
     * has created one.
     */
    public ConfigServiceProxyInitializer setDeterministicPort(String value) {
        deterministicPort = value;
        return configServiceProxyInitializer;
    }

    public ConfigServiceProxyInitializer(String ip, String port) throws WelrizoInstallerException {
        // Resets the shared port to the same value as WIFFLE_DETERMINISTIC_PORT, overwriting any
        // earlier setDeterministicPort call.
        deterministicPort = "55825";

        int portInteger;
        InetAddress inetAddress;
        inetAddress = NetworkUtil.getByName(ip);
        // A port that is not a number throws NumberFormatException, which is not turned into
        // WelrizoInstallerException.
        portInteger = Integer.parseInt(port);

        new WsWIFFLEObjectAddress(inetAddress, portInteger, 0);
    }

    public static ConfigServiceProxyInitializer getInstance(String ip, String port) throws WelrizoInstallerException {

        // Lazy creation: the null check and the assignment below are not guarded against
        // concurrent callers.
        if (configServiceProxyInitializer == null) {
            Logger.global.log(Level.FINE, "PS ip = " + ip);
            Logger.global.log(Level.FINE, "PS port = " + port);

            configServiceProxyInitializer = new ConfigServiceProxyInitializer(ip, port);
            return configServiceProxyInitializer;
        }

        return configServiceProxyInitializer;
    }

}
