/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * native memory. There is no native
 * code here, so "native memory" is a table of Java byte blocks, each at an address handed out by
 * this class; createBuffer gives a view of an area inside one block.
 */
package com.jniwrapper;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

public final class MemoryManager
{
    private static final TreeMap<Long, ByteBuffer> blocks = new TreeMap<Long, ByteBuffer>();
    private static long nextAddress = 0x10000L;

    private MemoryManager()
    {
    }

    static synchronized long allocate(int length)
    {
        long address = nextAddress;
        blocks.put(Long.valueOf(address), ByteBuffer.allocate(length));
        // Blocks never touch, so an area can't run from one block into the next.
        nextAddress += length + 16;
        return address;
    }

    static synchronized void free(long address)
    {
        blocks.remove(Long.valueOf(address));
    }

    public static synchronized ByteBuffer createBuffer(long handle, int length)
    {
        Map.Entry<Long, ByteBuffer> block = blocks.floorEntry(Long.valueOf(handle));
        if (block == null || handle + length > block.getKey().longValue() + block.getValue().capacity())
        {
            throw new MemoryAccessViolationException("No memory at 0x" + Long.toHexString(handle) + " for " + length + " bytes");
        }
        return block.getValue().duplicate().position((int)(handle - block.getKey().longValue())).limit((int)(handle - block.getKey().longValue()) + length).slice();
    }
}
