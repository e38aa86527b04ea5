/*
 * Entry points that register or unregister RTM locator info and report the outcome as a boolean
 * instead of throwing.
 */
package com.welrizo.config.util.wiffle.rtm;

import com.welrizo.config.util.io.LoggingUtil;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RtmWiffleRegister {

    private static Logger logger = LoggingUtil.getWiffleLogger();

    public RtmWiffleRegister() {
    }

    public boolean install() {
        RtmRegistrationUtils registrationUtils = null;
        boolean success = true;
        try {
            // Throwable is caught below, so errors from building the static registration map are
            // reported as false too.
            registrationUtils = new RtmRegistrationUtils(RtmRegistrationMap.createRegistrationMap());
            registrationUtils.register();
        } catch (Throwable e) {
            logger.log(Level.WARNING, "Failed to register RTM locator info.", e);
            success = false;
        } finally {
            registrationUtils = null;
        }
        // Also true when no config proxy could be created, because register then returns without
        // throwing.
        return success;
    }

    public boolean uninstall() {
        RtmRegistrationUtils registrationUtils = null;
        boolean success = true;
        try {
            // unregister never reads the map, so an empty one is enough.
            registrationUtils = new RtmRegistrationUtils(new HashMap<String, String>());
            registrationUtils.unregister();
        } catch (Throwable e) {
            logger.log(Level.WARNING, "Failed to unregister RTM locator info.", e);
            success = false;
        } finally {
            registrationUtils = null;
        }
        return success;
    }
}
