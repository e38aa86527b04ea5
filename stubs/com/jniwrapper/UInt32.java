/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * an unsigned 32-bit integer (DWORD).
 */
package com.jniwrapper;

public class UInt32 extends Parameter
{
    public UInt32()
    {
        this(0L);
    }

    public UInt32(long value)
    {
        super(new as(4), 0);
        setValue(value);
    }

    public void setValue(long value)
    {
        writeNumber(value);
    }

    public int getLength()
    {
        return 4;
    }
}
