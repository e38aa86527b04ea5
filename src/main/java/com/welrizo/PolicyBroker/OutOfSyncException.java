package com.welrizo.PolicyBroker;

/**
 * thrown when a caller attempts to store a server object that is out of synch with
 * the client it is being sent from.
 */
public final class OutOfSyncException extends BrokerRuntimeException {

    /**
     * Tells the caller which side caused the loss of sync.
     */
    public static enum ErrorCode {
        ServerProblem,
        ServerUnstable,
        CommProblem
    }

    public OutOfSyncException(ErrorCode code, Throwable cause) {
        super(cause);
        m_Code = code;
    }

    public OutOfSyncException(ErrorCode code) {
        m_Code = code;
    }

    public ErrorCode getCode() {
        return m_Code;
    }

    private final ErrorCode m_Code;
}
