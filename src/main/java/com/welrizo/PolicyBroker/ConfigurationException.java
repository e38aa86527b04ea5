/*
 * Concrete broker exception for configuration problems, always carrying a message and optionally a
 * cause.
 */
package com.welrizo.PolicyBroker;

public class ConfigurationException extends BrokerRuntimeException {

    public ConfigurationException(String what, Throwable cause) {
        super(what, cause);
    }

    public ConfigurationException(String what) {
        super(what);
    }

}
