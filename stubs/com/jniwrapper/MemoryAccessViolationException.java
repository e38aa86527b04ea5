/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * thrown when memory is reached that is not there.
 */
package com.jniwrapper;

public class MemoryAccessViolationException extends RuntimeException
{
    public MemoryAccessViolationException(String message)
    {
        super(message);
    }
}
