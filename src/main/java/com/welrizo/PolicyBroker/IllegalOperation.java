/*
 * Unchecked exception, derived from IllegalStateException, that carries an ErrorCode naming which
 * precondition failed; the code is fixed at construction and no message is set.
 */
package com.welrizo.PolicyBroker;

/**
 * An exception thrown after function preconditions are not satisfied.
 */

public class IllegalOperation extends IllegalStateException {
    public enum ErrorCode {
        ReadingUnreadable,
        WritingUnwritable,
        ViewAdvanceBackwards,
        EditNotAllowed,
        DeleteNotAllowed,
        NotificationNotRegistered,
    }

    public final ErrorCode getErrorCode() { return m_Code; }

    public IllegalOperation(ErrorCode code) {
        m_Code = code;
    }

    private final ErrorCode   m_Code;
}
