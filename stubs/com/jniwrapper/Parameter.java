/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the base of every value passed to or
 * from a native function. The value lives in a data buffer at an offset.
 */
package com.jniwrapper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public abstract class Parameter
{
    private final DataBuffer dataBuffer;
    private final int dataBufferOffset;

    protected Parameter(DataBuffer dataBuffer, int dataBufferOffset)
    {
        this.dataBuffer = dataBuffer;
        this.dataBufferOffset = dataBufferOffset;
    }

    public DataBuffer getDataBuffer()
    {
        return dataBuffer;
    }

    public int getDataBufferOffset()
    {
        return dataBufferOffset;
    }

    /** The size of the value in bytes. */
    public abstract int getLength();

    /** Reads this parameter's value from db at offset. */
    public void pop(DataBuffer db, int offset, boolean nativeLayout) throws MemoryAccessViolationException
    {
        dataBuffer.writeByteArray(dataBufferOffset, db.readByteArray(offset, getLength()));
    }

    /** Writes a 4- or 8-byte number in the platform's byte order. */
    void writeNumber(long value)
    {
        ByteBuffer bytes = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        if (getLength() == 4)
        {
            bytes.putInt(0, (int)value);
        }
        else
        {
            bytes.putLong(0, value);
        }
        dataBuffer.writeByteArray(dataBufferOffset, Arrays.copyOf(bytes.array(), getLength()));
    }

    long readNumber()
    {
        ByteBuffer bytes = ByteBuffer.wrap(Arrays.copyOf(dataBuffer.readByteArray(dataBufferOffset, getLength()), 8)).order(ByteOrder.nativeOrder());
        return getLength() == 4 ? bytes.getInt(0) : bytes.getLong(0);
    }
}
