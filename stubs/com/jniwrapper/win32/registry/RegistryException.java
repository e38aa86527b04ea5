/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a failed registry operation (unchecked).
 */
package com.jniwrapper.win32.registry;

public class RegistryException extends RuntimeException
{
    public RegistryException(String message)
    {
        super(message);
    }
}
