/*
 * Serializes protocol objects as UTF-8 text into a byte buffer. Each put returns the stream for
 * chaining and adds no separators, so callers write their own spaces and brackets. put(Writable)
 * hands the stream to the object's saveTo, which lets nested structures write themselves in place,
 * in order.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class ProtocolOutputStream {
    interface Writable {
        void saveTo(ProtocolOutputStream out)
                throws StructuralException, IOException;
    }
    
    ProtocolOutputStream(ByteArrayOutputStream dest) {
        m_Dest = dest;
    }
    
    ProtocolOutputStream put(String val) throws IOException {
        writeField(val);
        return this;
    }
    
    ProtocolOutputStream put(char val) throws IOException {
        writeChar(val);
        return this;
    }
    
    ProtocolOutputStream put(int val) throws IOException {
        return put(val, 10);
    }
    
    ProtocolOutputStream put(int val, int radix) throws IOException {
        writeField(Integer.toString(val, radix));
        return this;
    }
    
    /**
     * Formats like put(int), so a negative int is written with a minus sign, not as an unsigned
     * value.
     */
    ProtocolOutputStream putU(int val) throws IOException {
        return putU(val, 10);
    }
    
    ProtocolOutputStream putU(int val, int radix) throws IOException {
        writeField(Integer.toString(val, radix));
        return this;
    }
    
    /**
     * The long form carries values beyond the int range, such as a packet count up to 2^32.
     */
    ProtocolOutputStream putU(long val) throws IOException {
        return putU(val, 10);
    }
    
    ProtocolOutputStream putU(long val, int radix) throws IOException {
        writeField(Long.toString(val, radix));
        return this;
    }
    
    ProtocolOutputStream put(Writable val)
            throws StructuralException, IOException {
        val.saveTo(this);
        return this;
    }
    
    // implementation
    private void writeField(String text) throws IOException {
        m_Dest.write(text.getBytes("UTF-8"));
    }
    private void writeChar(char c) throws IOException {
        m_Dest.write(String.valueOf(c).getBytes("UTF-8"));
    }
    
    private final ByteArrayOutputStream m_Dest;
}
