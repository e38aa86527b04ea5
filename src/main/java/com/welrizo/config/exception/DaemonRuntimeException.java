package com.welrizo.config.exception;

/**
 * Unchecked, because ConfigurationRuntimeException is its base; callers need not declare it.
 */
public class DaemonRuntimeException extends ConfigurationRuntimeException {

	private static final long serialVersionUID = 467380848692592307L;

	/**
     * Creates an instance of the same class.
     */
    public DaemonRuntimeException() 
    {
        super();
    }

    /**
     * @param message the error message for this exception.
     */
    public DaemonRuntimeException(String message) 
    {
        super(message);
    }

    /**
     * Creates an instance with a message and the wrapped exception.
     * @param message the error message for this exception
     * @param cause the wrapped exception
     */
    public DaemonRuntimeException(String message, Throwable cause) 
    {
        super(message, cause);
    }

    /**
     * The constructor to create an exception with a Throwable object.
     * @param cause the wrapped exception
     */
    public DaemonRuntimeException(Throwable cause) 
    {
        super(cause);
    }

}
