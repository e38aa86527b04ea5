/*
 * Static overloads that pass a value to the XDROutputStream, with Java choosing the stream's write
 * method from the argument's compile-time type. The exception is IXDRSerializable values, which
 * write themselves through saveTo. The class holds no state, so the order of calls is exactly the
 * order in which data lands on the stream.
 */
package com.welrizo.PolicyBroker.Common;

import com.welrizo.wfc.secure.Password;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

public final class XDRWriter
{
    public static void Write(XDROutputStream str, boolean val) throws IOException
    {
        str.write(val);
    }
    
    public static void Write(XDROutputStream str, byte val) throws IOException
    {
        str.write(val);
    }
    
    public static void Write(XDROutputStream str, short val) throws IOException
    {
        str.write(val);
    }
    
    public static void Write(XDROutputStream str, int val) throws IOException
    {
        str.write(val);
    }

    public static void Write(XDROutputStream str, String val) throws IOException
    {
        str.write(val);
    }

    public static void Write(XDROutputStream str, byte[] val) throws IOException
    {
        str.write(val);        
    }

    public static void Write(XDROutputStream str, int[] val) throws IOException
    {
        str.write(val);        
    }

    public static void Write(XDROutputStream str, Password val) throws IOException
    {
        str.write(val);        
    }
    
    public static void Write(XDROutputStream str, Date val) throws IOException
    {
        str.write(val);        
    }
    
    /**
     * Unlike the other overloads, this one calls into the value itself, so a null val throws
     * NullPointerException before anything reaches the stream.
     */
    public static void Write(XDROutputStream str, IXDRSerializable val) throws IOException
    {
        val.saveTo(str);        
    }
    
    public static void Write(XDROutputStream str, Collection<Integer> val) throws IOException
    {
        str.write(val);
    }
}
