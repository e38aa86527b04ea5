/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the plain memory buffer. The stand-in has only
 * one kind of buffer over native memory, ParameterBufferImpl, so these hand out that one.
 */
package com.jniwrapper;

final class t
{
    private t()
    {
    }

    static MemoryBuffer allocate(int length)
    {
        return ParameterBufferImpl.allocate(length);
    }

    static MemoryBuffer createExternMemorySource(long handle, int length)
    {
        return ParameterBufferImpl.createExternMemorySource(handle, length);
    }
}
