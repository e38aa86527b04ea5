package com.welrizo.PolicyBroker.PolicyDB;

/**
 * Exceptions related to problems encountered in communication protocols.
 * <p/>
 * These exceptions indicate communication errors that cannot be fixed by reacting on an
 * exception from a particular DB method (e.g. retrying the actual method that runs a request
 * that encountered a dropped connection does not guarantee a subsequent success).
 */
public class CommException extends DBException
{
    // <editor-fold defaultstate="collapsed" desc="enum Type">
    //.........................................................

    /** A type of communication exception */
    public static enum Type
    {
        NetworkError    ("network problem"),
        BadProtocol     ("server speaks bad protocol"),
        ClientProblem   ("the client code encountered a problem"),
        ServerUnstable  ("server is unstable, operations require too many retries");

        /*package*/ String getMessage()
        {
            // Fixed text for the type; CommException reports it as its message in place of any
            // cause text.
            return m_Message;
        }

        private final String m_Message;

        private Type(String mes)
        {
            m_Message = mes;
        }


    }// enum Type

    // </editor-fold>

    /** Creates the exception
     * @param type - exception type
     */
    public CommException(Type type)
    {
        // No cause is recorded; getMessage reports only the type's text.
        m_Type = type;
    }

    /** Creates the exception
     * @param type - exception type
     * @param cause - the actual exception initiating this exception
     */
    public CommException(Type type, Throwable cause)
    {
        // The cause is kept for the stack trace, but getMessage still returns only the type's
        // text, not the cause's message.
        super(cause);
        m_Type = type;
    }

    /** Get exception type */
    public Type getType()
    {
        return m_Type;
    }

    @Override
    public String getMessage()
    {
        // Callers see a fixed description per type; details live in the cause.
        return m_Type.getMessage();
    }

    // ------------------------- data ------------------------------------------

    private final Type m_Type;
}
