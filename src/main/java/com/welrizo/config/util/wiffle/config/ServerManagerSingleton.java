/*
 * Gives the process one shared ConfigWrapper. The first getConfigWrapper call builds it from that
 * call's map, which connects to the Policy Server, and later calls return the same wrapper and
 * ignore their map.
 */
package com.welrizo.config.util.wiffle.config;

import com.welrizo.config.exception.ConfigurationRuntimeException;
import com.welrizo.config.util.io.LoggingUtil;

import java.util.Map;
import java.util.logging.Logger;

/**
 * Singleton holder for the configuration wrapper, so that only one ConfigWrapper
 * is created.
 */
public class ServerManagerSingleton {

    private ConfigWrapper configWrapper = null;

    private static Logger logger = LoggingUtil.getConfigLogger();

    private static ServerManagerSingleton instance;

    public static ServerManagerSingleton getInstance() {
        if (instance == null) {
            instance = new ServerManagerSingleton();
        }
        return instance;
    }

    public final synchronized ConfigWrapper getConfigWrapper(Map<String, String> serviceDescriptorMap) {
        if (configWrapper == null) {
        	try {
        		logger.fine("Creating ConfigWrapper");
        		configWrapper = new ConfigWrapper(serviceDescriptorMap);
        		logger.fine("ConfigWrapper created");
        	}
            catch(Exception ex) {
            	// The field stays null after a failure, so the next call tries again; shutting
            	// down the wrapper leaves it cached.
            	throw new ConfigurationRuntimeException("Fatal error creating ConfigWrapper", ex);
            }
    }

        return configWrapper;
}

}
