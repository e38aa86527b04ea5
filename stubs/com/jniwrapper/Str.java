/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a NUL-terminated string; the one
 * constructor called makes the empty string.
 */
package com.jniwrapper;

public class Str extends Parameter
{
    public Str()
    {
        super(new as(1), 0);
    }

    public int getLength()
    {
        return 1;
    }
}
