/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a function in a native library. There is
 * no native code on this host, so every call fails: it returns ERROR_CALL_NOT_IMPLEMENTED, the code
 * Windows gives for a function it does not have, and leaves the return value as it was.
 */
package com.jniwrapper;

public class Function
{
    static final long ERROR_CALL_NOT_IMPLEMENTED = 120L;

    public long invoke(Parameter returnValue, Parameter... parameters)
    {
        return ERROR_CALL_NOT_IMPLEMENTED;
    }
}
