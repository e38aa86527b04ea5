/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the library's unchecked failure.
 */
package com.jniwrapper;

public class JNIWrapperException extends RuntimeException
{
    private JNIWrapperException(Throwable cause)
    {
        super(cause);
    }

    public static void throwException(Exception e)
    {
        throw new JNIWrapperException(e);
    }
}
