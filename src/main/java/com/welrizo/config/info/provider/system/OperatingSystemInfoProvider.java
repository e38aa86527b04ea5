/*
 * Copies every JVM system property into this provider, which is the Properties object gather
 * returns, and offers the OS name, version and architecture from commons-lang SystemUtils.
 */
package com.welrizo.config.info.provider.system;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.provider.AbstractInfoProvider;

import java.util.Properties;

import org.apache.commons.lang.SystemUtils;

public class OperatingSystemInfoProvider extends AbstractInfoProvider {

    private static final long serialVersionUID = -994990908669563382L;

    @Override
    public Properties gather() throws ConfigException {
        gatherInfo();
        return this;
    }

    @Override
    public synchronized Object setProperty(String key, String value) {
        //Don't allow null values to be set (will cause hash table exception)
        if (value == null) {
            value = "";
        }
        return super.setProperty(key, value);
    }

    private void gatherInfo() {
        // putAll stores entries without going through the overridden setProperty, so the
        // null-to-empty rule applies only to later setProperty calls.
        putAll(System.getProperties());
    }

    /**
     * These getters read SystemUtils constants that are fixed when that class loads, not the
     * gathered properties.
     */
    public String getVersion() {
        String osVersion = SystemUtils.OS_VERSION;
        return osVersion;
    }

    public String getName() {
        return SystemUtils.OS_NAME;
    }

    public String getArchitecture() {
        return SystemUtils.OS_ARCH;
    }
}
