/*
 * Abstract unchecked base for broker exceptions; its constructors hand message and cause straight
 * to RuntimeException, so callers need not declare it.
 */
package com.welrizo.PolicyBroker;

public abstract class BrokerRuntimeException extends RuntimeException {

    public BrokerRuntimeException() {
    }

    public BrokerRuntimeException(String message) {
        super(message);
    }

    public BrokerRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public BrokerRuntimeException(Throwable cause) {
        super(cause);
    }

}
