/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the data buffer over a java.nio.ByteBuffer that the library's other buffers build on.
 */
package com.jniwrapper;

import java.nio.ByteBuffer;

class s implements DataBuffer
{
    private ByteBuffer buffer;

    s()
    {
    }

    s(ByteBuffer buffer)
    {
        this.buffer = buffer;
    }

    void a(ByteBuffer buffer)
    {
        this.buffer = buffer;
    }

    public void writeByteArray(int offset, byte[] data)
    {
        buffer.put(offset, data);
    }

    public byte[] readByteArray(int offset, int length)
    {
        byte[] result = new byte[length];
        buffer.get(offset, result);
        return result;
    }
}
