/*
 * Chooses the daemon runner for the host: an XDaemon when OsProperties reports Unix, otherwise a
 * WDaemon, with a new one built from the caller's map on every call.
 */
package com.welrizo.config.util.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.system.OsProperties;

import java.util.Map;

/**
 * Creates the daemon runner for the current operating system.
 * 
 */
public class DaemonFactory {
    
    public static DaemonRunner getDaemon(final Map<Object, Object> map) throws ConfigException {
        
        if(OsProperties.isUnix()) {
            return new XDaemon(map);
        } else {
            return new WDaemon(map);
        }
    }
}
