/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a block of bytes that parameters read and write.
 */
package com.jniwrapper;

public interface DataBuffer
{
    void writeByteArray(int offset, byte[] data);

    byte[] readByteArray(int offset, int length);
}
