package com.welrizo.config.exception;

/**
 * Checked exception that sits outside the ConfigException family, so catch blocks for
 * ConfigException do not see it.
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = -5248867609663182548L;

	/**
     * The constructor to create an exception with a message.
     * @param message the error message for this exception.
     */
    public ServiceException(String message) 
    {
        super(message);
    }

    public ServiceException(String message, Throwable cause) 
    {
        super(message, cause);
    }

    public ServiceException(Throwable cause) 
    {
        super(cause);
    }

}
