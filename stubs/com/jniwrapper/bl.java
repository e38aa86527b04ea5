/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * one area of native memory owned or only
 * referenced by a buffer. Only an owned area is given back to MemoryManager.
 */
package com.jniwrapper;

class bl
{
    private long handle;
    private int length;
    private boolean owned;

    bl()
    {
    }

    long a()
    {
        return handle;
    }

    int b()
    {
        return length;
    }

    void allocateMemory(int size)
    {
        release();
        handle = MemoryManager.allocate(size);
        length = size;
        owned = true;
    }

    /** Like realloc: a new area, holding as much of the old contents as fits. */
    void resize(int size)
    {
        long newHandle = MemoryManager.allocate(size);
        int kept = Math.min(length, size);
        if (kept > 0)
        {
            MemoryManager.createBuffer(newHandle, kept).put(MemoryManager.createBuffer(handle, kept));
        }
        release();
        handle = newHandle;
        length = size;
        owned = true;
    }

    /** The area was moved by whoever reallocated it, so the old one is not freed here. */
    void setReallocatedArea(long newHandle, int newLength)
    {
        handle = newHandle;
        length = newLength;
        owned = true;
    }

    void setReferencedArea(long newHandle, int newLength)
    {
        release();
        handle = newHandle;
        length = newLength;
        owned = false;
    }

    void release()
    {
        if (owned)
        {
            MemoryManager.free(handle);
        }
        handle = 0;
        length = 0;
        owned = false;
    }
}
