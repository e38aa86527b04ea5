/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a C int (32 bits on Windows).
 */
package com.jniwrapper;

public class Int extends Parameter
{
    public Int(long value)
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
