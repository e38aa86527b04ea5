/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a 64-bit pointer. Java-side parameters
 * have no native address here, so a new pointer holds 0 (NULL) until a value is read into it.
 */
package com.jniwrapper;

public class Pointer extends Parameter
{
    public Pointer(Parameter referencedObject)
    {
        super(new as(8), 0);
    }

    public int getLength()
    {
        return 8;
    }

    public int getAlignedLength()
    {
        return getLength();
    }

    /** Writes the address held here into db at offset. */
    public void push(DataBuffer db, int offset, boolean nativeLayout)
    {
        db.writeByteArray(offset, getDataBuffer().readByteArray(getDataBufferOffset(), getLength()));
    }

    /** An untyped pointer (void*) holding a given address, such as a handle. */
    public static class Void extends Parameter
    {
        public Void(long address)
        {
            super(new as(8), 0);
            writeNumber(address);
        }

        public int getLength()
        {
            return 8;
        }
    }
}
