package com.welrizo.config.exception;

/**
 * A log database failure; the error code is a DBQuery code or the SQL Server error number
 * (DBQuery.LOGIN_FAIL for a failed login).
 */
public class WsDBException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Set only by the two-argument constructor; 0 when the message-only one is used.
	 */
	private int errorCode;

	public WsDBException(String message) {
		super(message);
	}

	public WsDBException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
