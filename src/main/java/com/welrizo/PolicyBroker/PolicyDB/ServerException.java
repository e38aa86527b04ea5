package com.welrizo.PolicyBroker.PolicyDB;

import com.welrizo.PolicyBroker.Common.XDRInputStream;

import java.io.IOException;

/**
 * Exceptions related to problems encountered on the server side.
 * <p/>
 * These exceptions indicate server-side errors that cannot be fixed by reacting on an
 * exception from a particular DB method.
 */
public class ServerException extends DBException
{
    // <editor-fold defaultstate="collapsed" desc="enum Type">
    //.........................................................

    /** A type of error description sent by the server in response to server-side problems */
    public static enum Type
    {
        DatabaseCorruption  ("something is wrong with DB structure", 1),
        InternalError       ("internal error", 2),
        NoDatabase          ("cannot talk to the database", 3),
        InvalidMethod       ("no such method", 4),
        BadToken            ("invalid or expired token", 5),
        AccessDenied        ("access is denied", 6);

        /*package*/ String getMessage()
        {
            return m_Message;
        }

        /** Load a type from input stream */
        static Type load(XDRInputStream istream) throws IOException
        {
            // The server sends the type as a numeric code, matched against each constant's m_Value
            // rather than its ordinal; e.g. 5 gives BadToken.
            int val = istream.readInt();
            for (Type t : Type.values())
            {
                if (t.m_Value == val)
                    return t;
            }
            
            // An unknown code is treated as malformed input, which the constructor turns into a
            // protocol error.
            throw new IOException("bad ServerException type");
        }

        private final int m_Value;
        private final String m_Message;

        private Type(String mes, int val)
        {
            // These codes are the wire values; changing or reusing them breaks decoding of server
            // replies.
            m_Value = val;
            m_Message = mes;
        }
    }
   // </editor-fold>

    /** Creates the exception
     * @param stream - source bytes to load from
     */
    public ServerException(XDRInputStream stream) throws CommException
    {
        try
        {
            // A read failure or unknown code means the reply itself is unreadable, so it is raised
            // as CommException BadProtocol instead of building a ServerException.
            m_Type = Type.load(stream);
        }
        catch (IOException ex)
        {
            throw new CommException(CommException.Type.BadProtocol, ex);
        }
    }

    /** Get exception type */
    public Type getType()
    {
        return m_Type;
    }

    @Override
    public String getMessage()
    {
        return m_Type.getMessage();
    }

    private final Type m_Type;
}
