/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a Win32 BOOL (32 bits, zero is false).
 */
package com.jniwrapper;

public class Bool extends Parameter
{
    public Bool()
    {
        super(new as(4), 0);
    }

    public boolean getValue()
    {
        return readNumber() != 0;
    }

    public boolean toBoolean()
    {
        return getValue();
    }

    public int getLength()
    {
        return 4;
    }
}
