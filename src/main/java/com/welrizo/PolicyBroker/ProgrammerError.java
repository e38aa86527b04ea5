package com.welrizo.PolicyBroker;

/**
 * Thrown when a programmer error or other exceptional condition occurs in this package.
 */
public final class ProgrammerError extends BrokerRuntimeException {

    /**
     * Message and cause are passed to BrokerRuntimeException unchanged.
     */
    public ProgrammerError(String what, Throwable cause) {
        super(what, cause);
    }

    public ProgrammerError(String what) {
        super(what);
    }

    public ProgrammerError(Throwable cause) {
        super(cause);
    }
}
