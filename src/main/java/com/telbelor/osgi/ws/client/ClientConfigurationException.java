package com.telbelor.osgi.ws.client;

/**
 * This is a checked exception, so callers must catch or declare it. Every constructor passes its
 * arguments unchanged to Exception.
 */
public class ClientConfigurationException extends Exception 
{

	/**
	 * The value is fixed so that serialized instances stay readable after compatible changes to
	 * the class.
	 */
	private static final long serialVersionUID = 5107812635273116451L;

	/**
    * Constructs a new ClientConfigurationException with "General exception caught" as its detail message.
    */
   public ClientConfigurationException ()
   {
      super ("General exception caught");
   }


   /**
    * Constructs a new ClientConfigurationException with the specified detail message.
    * 
    * @param message
    *           the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method.
    */
   public ClientConfigurationException (String message)
   {
      super (message);
   }


   /**
    * Constructs a new ClientConfigurationException with the specified detail message and cause.
    * <p>
    * Note that the detail message associated with cause is not automatically incorporated into this exception's detail message.
    * 
    * @param message
    *           the detail message (which is saved for later retrieval by the Throwable.getMessage() method).
    * @param cause
    *           the cause (which is saved for later retrieval by the Throwable.getCause() method). (A null value is permitted, and indicates that the cause is
    *           nonexistent or unknown.)
    */
   public ClientConfigurationException (String message, Throwable cause)
   {
      super (message, cause);
   }


   /**
    * Constructs a new ClientConfigurationException with the specified cause and a detail message of (cause==null ? null : cause.toString()) (which typically
    * contains the class and detail message of cause).
    * 
    * @param cause
    *           the cause (which is saved for later retrieval by the Throwable.getCause() method). (A null value is permitted, and indicates that the cause is
    *           nonexistent or unknown.)
    */
   public ClientConfigurationException (Throwable cause)
   {
      super (cause);
   }
}
