/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the functions of advapi32.dll.
 */
package com.jniwrapper.win32.system;

import com.jniwrapper.Function;
import com.jniwrapper.win32.FunctionName;

public class AdvApi32
{
    private AdvApi32()
    {
    }

    public static Function get(FunctionName name)
    {
        // The name is ignored in this stub, which always returns a new Function; the real class
        // looks the function up by that name in advapi32.dll.
        return new Function();
    }
}
