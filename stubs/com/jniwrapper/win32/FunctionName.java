/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the name of a native function.
 */
package com.jniwrapper.win32;

public class FunctionName
{
    private final String name;

    public FunctionName(String name)
    {
        this.name = name;
    }
}
