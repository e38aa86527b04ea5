/*
 * Holds a signature string. Parsed text with any character outside the allowed set is stored as
 * "0x" plus two lowercase hex digits per byte, and unescape turns such a value back into
 * characters.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/** Signature value; values with characters outside the allowed set are
 * kept hex-escaped with a "0x" prefix */
public final class Signature implements ProtocolOutputStream.Writable {
    public Signature(String val) {
        if (val.length() == 0)
            throw new IllegalArgumentException("signature cannot be empty");
        m_Value = val;
    }
    
    public String getValue() { return m_Value; }
    
    /**
     * Takes all remaining input as the signature. A bad character only raises a warning through
     * the parsing context, so parsing continues with the escaped form; "a b" becomes "0x612062".
     */
    Signature(ProtocolInputStream input) throws ParsingException {
        Slice val = input.toSlice();
        int bad_char = val.findNotChar("~+-*$@&%?/:_.0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
        if (bad_char != val.size()) {
            // has non-matching char, escape the whole signature as hex
            input.getContext().onWarning(new ParsingException(ParsingException.Type.SpaceInSignature,
                                                              input.getLocation()));
            StringWriter buf = new StringWriter();
            PrintWriter prnt = new PrintWriter(buf);
            prnt.write("0x");
            for (int i = 0; i < val.size(); ++i) {
                byte c = val.at(i);
                // Formatter treats a negative byte as unsigned, so every byte yields exactly two
                // digits.
                prnt.printf("%02x", c);
            }
            m_Value = buf.toString();
        } else
            m_Value = input.toString();
    }
    
    public void saveTo(ProtocolOutputStream out) throws IOException {
        out.put(m_Value);
    }
    
    /**
     * Any value made of "0x" and hex digits counts as escaped, including one parsed without
     * escaping, since those characters are all allowed.
     */
    public boolean isEscaped() {
        return m_Value.length() > 2 && m_Value.charAt(0) == '0' && m_Value.charAt(1) == 'x'
            && m_Value.substring(2).matches("[0-9a-fA-F]+");
    }
    
    /**
     * Each hex pair becomes one character whose code point is the byte value, so "0x612062" gives
     * "a b".
     */
    public String unescape() {
        if (!isEscaped())
            return m_Value;
        StringBuilder ret = new StringBuilder((m_Value.length() - 2) / 2);
        for (int i = 2; i <= m_Value.length() - 2; i += 2) {
            String val = m_Value.substring(i, i + 2);
            int code = Integer.parseInt(val, 16);
            ret.appendCodePoint(code);
        }
        return ret.toString();
    }
    
    private String m_Value;
}
