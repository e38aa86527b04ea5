package com.welrizo.PolicyBroker.PolicyDB;

/**
 * Problems encountered in the course of database access.
 */
public abstract class DBException extends Exception
{
    /*package*/ DBException() {}

    /*package*/ DBException(Throwable cause)
    {
        // Constructors are package-private so only types in this package can extend DBException.
        super(cause);
    }

}
