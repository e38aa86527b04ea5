/*
 * A runtime exception for security failures. It carries the ErrorCode given at construction, which
 * separates a failed login from denied access.
 */
package com.welrizo.PolicyBroker;

/**
 * thrown on security-related errors
 */
public class SecurityException extends BrokerRuntimeException {

    public static enum ErrorCode {
        InvalidUsernameOrPassword,
        AccessDenied
    }

    public SecurityException(ErrorCode code) {
        m_Code = code;
    }

    public final ErrorCode getErrorCode() {
        return m_Code;
    }

    private final ErrorCode m_Code;
}
