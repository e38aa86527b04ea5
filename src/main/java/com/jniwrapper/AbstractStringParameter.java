/*
 * Holds a list of strings packed into one native buffer, each string followed by a terminator and
 * the whole list closed by an empty string. Subclasses supply the character encoding through
 * stringToBytes, bytesToString and getStrLen. This class sizes the buffer, packs strings in
 * toBytes, unpacks them in getValue, and copies the packed block between buffers in write and
 * read. All of these walk the block one string at a time, using getStrLen to find each string's
 * character count and charLength to turn that count into bytes. When the list is passed by
 * reference, the data goes through a Pointer to this object that is created once and reused.
 */
package com.jniwrapper;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>The common base class for parameters holding a list of
 * NULL-terminated strings.</p>
 *
 *
 */
public abstract class AbstractStringParameter extends Parameter
{
    /**
     * Specifies the maximum length of the NULL-terminated string that can
     * be stored in this object.
     */
    private final int maxLength;
    /**
     * Bytes per character; every step through the block advances (characters + 1) * charLength
     * bytes.
     */
    private final int charLength;

    /**
     * Total buffer size in bytes as passed to the constructor.
     */
    private int length;

    /**
     * Creates the <code>AbstractStringParameter</code>.
     * @param value string value
     * @param charLength char length
     */
    public AbstractStringParameter(String[] value, int charLength)
    {
        // Sizes the buffer to fit exactly the given strings with their terminators.
        this(value, calculateSize(value, charLength), charLength);
    }

    /**
     * Counts each string's characters plus one terminator, adds one more for the closing empty
     * string, and converts the total to bytes. For {"ab", "c"} with charLength 2 this gives (3 + 2
     * + 1) * 2 = 12. A null array or element throws NullPointerException.
     */
    private static final int calculateSize(String[] value, int charLength)
    {
        int length = 0;
        for (int i = 0; i < value.length; i++)
        {
            length += value[i].length() + 1;
        }
        return (length + 1) * charLength;
    }

    /**
     * Created on first use by getPointer and reused afterwards.
     */
    private Pointer pointer = null;

    public AbstractStringParameter(String[] value, int length, int charLength)
    {
        super(new as(length), 0);
        this.charLength = charLength;
        // Counted in characters rather than bytes: a 12-byte buffer with charLength 2 gives 6.
        maxLength = length / charLength;
        this.length = length;
        setValue(value);
    }

    /**
     * Returns the maximum length of the NULL-terminated string that can be
     * stored in this object.
     *
     * @return Maximum length of the NULL-terminated string that can be
     * stored in this object.
     */
    public int getMaxLength()
    {
        return maxLength;
    }

    public final void setValue(String[] value)
    {
        // Packs the whole list, closing entry included, and writes it in one call at this
        // parameter's offset in its own data buffer.
        byte[] str = toBytes(value);
        getDataBuffer().writeByteArray(getDataBufferOffset(), str);
    }

    public final byte[] toBytes(String[] value)
    {
        // One slot per string plus a last slot for the empty string that closes the list.
        byte[][] bytes = new byte[value.length + 1][];
        int count = 0;
        for (int i = 0; i < value.length; i++)
        {
            bytes[i] = stringToBytes(value[i]);
            count += bytes[i].length;
        }
        // Encoding "" through the subclass yields the closing entry, so the packed form ends with
        // the empty string that getValue and write stop on.
        bytes[value.length] = stringToBytes("");
        count += bytes[value.length].length;
        byte[] result = new byte[count];
        int offset = 0;
        // Concatenates all slots, the closing one included, in order with no padding between them.
        for (int i = 0; i <= value.length; i++)
        {
            System.arraycopy(bytes[i], 0, result, offset, bytes[i].length);
            offset += bytes[i].length;
        }
        return result;
    }

    /**
     * Returns the content of this object.
     * @return content of this object
     */
    public final String[] getValue()
    {
        // Collects decoded strings until the first empty one is found.
        List result = new LinkedList();

        int offset = getDataBufferOffset();
        while (true)
        {
            int len = getStrLen(getDataBuffer(), offset);
            // Reads the string together with its terminator, so advancing by bytes.length lands on
            // the next string.
            byte[] bytes = getDataBuffer().readByteArray(offset, (len + 1) * charLength);
            
            String str = bytesToString(bytes);
            // The first empty string ends the list and is left out of the result. A block holding
            // only the closing entry yields an empty array, and nothing after the first empty
            // string is ever read.
            if (str.equals(""))
            {
                // Copies the collected objects into a typed String array.
                Object[] strings = result.toArray();
                String[] sa = new String[strings.length];
                System.arraycopy(strings, 0, sa, 0, strings.length);
                return sa;
            }
            else
            {
                result.add(str);
            }
            offset += bytes.length;
        }
    }

    public int getCharLength()
    {
        return charLength;
    }

    public abstract int getStrLen(DataBuffer db, int offset);

    public int getAlignedLength()
    {
        return getPointer().getAlignedLength();
    }

    /**
     * Return values are read through the Pointer wrapper rather than through this object.
     */
    public Parameter asReturnValue()
    {
        return getPointer();
    }

    private Pointer getPointer()
    {
        if (pointer == null)
            pointer = new Pointer(this);
        return pointer;
    }

    public void pushAsPointer(DataBuffer db, int offset, boolean nativeLayout)
    {
        // In native layout nothing is pushed here; otherwise the pointer to this block is pushed
        // at the given offset.
        if (!nativeLayout)
        {
            getPointer().push(db, offset, false);
        }
    }

    public void popAsPointer(DataBuffer db, int offset, boolean nativeLayout) throws MemoryAccessViolationException
    {
        // Native layout reads through Parameter.pop into this object; otherwise only the pointer
        // is read.
        if (nativeLayout)
        {
            super.pop(db, offset, nativeLayout);
        }
        else
        {
            getPointer().pop(db, offset, false);
        }
    }

    /**
     * Copies the list string by string from this object's buffer into db, each string with its
     * terminator. The do-while stops only after copying a string of length zero, so the closing
     * entry is copied too. For {"ab"} with charLength 1 it copies 3 bytes, then 1 byte.
     */
    public void write(DataBuffer db, int offset, boolean toNativeBuffer) throws MemoryAccessViolationException
    {
        int nativeOffset = getDataBufferOffset();
        int len;
        do
        {
            len = getStrLen(getDataBuffer(), nativeOffset);
            db.writeByteArray(offset, getDataBuffer().readByteArray(nativeOffset, (len + 1) * charLength));
            offset += (len + 1) * charLength;
            nativeOffset += (len + 1) * charLength;
        }
        while (len > 0);
    }

    /**
     * Mirrors write. It measures each string in nativeBuf at offset and stores it into this
     * object's own buffer, stopping after the empty closing string has been copied.
     */
    public void read(DataBuffer nativeBuf, int offset, boolean fromNativeBuffer) throws MemoryAccessViolationException
    {
        int nativeOffset = getDataBufferOffset();
        int len;
        do
        {
            len = getStrLen(nativeBuf, offset);
            getDataBuffer().writeByteArray(nativeOffset, nativeBuf.readByteArray(offset, (len + 1) * charLength));
            offset += (len + 1) * charLength;
            nativeOffset += (len + 1) * charLength;
        }
        while (len > 0);
    }

    /**
     * @see com.jniwrapper.Parameter#getDebugInfo()
     */
    public String getDebugInfo()
    {
        return getClass().getName() + " value: " + String.valueOf(getValue()) + ", MaxLength: " + String.valueOf(getMaxLength());
    }

    /**
     * Two string parameters are equal when their decoded lists match element by element, whatever
     * their charLength or buffer size; any other object falls back to Parameter.equals.
     */
    public boolean equals(Object o)
    {
        if (o instanceof AbstractStringParameter)
        {
            AbstractStringParameter sa = (AbstractStringParameter)o;
            return Arrays.equals(getValue(), sa.getValue());
        }
        return super.equals(o);
    }

    /**
     * Hashes the decoded list, so the hash agrees with equals.
     */
    public int hashCode()
    {
        String[] value = getValue();
        return value != null ? Arrays.hashCode(value) : 0;
    }

    public abstract byte[] stringToBytes(String str);

    public abstract String bytesToString(byte[] b);

    public int getLength() {
		return length;
	}



}
