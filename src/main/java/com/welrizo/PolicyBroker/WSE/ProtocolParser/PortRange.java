/*
 * Represents a contiguous run of port numbers, stored as a start and a count. It is parsed from
 * "N" or "N-M" and written back in the same shape. For example, 1000-1010 gives start 1000 and
 * count 11, so last() returns 1010.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;

/** Range of port numbers, 1 to many */
public final class PortRange implements ProtocolOutputStream.Writable {
    public PortRange(int start, int end) {
        // The bounds include 65536, matching the limit getUShort applies when parsing.
        if (start > 65536 || start < 0 || end > 65536 || end < 0)
            throw new IllegalArgumentException("port not in range");
        if (end < start)
            throw new IllegalArgumentException("invalid range");
        m_Start = start;
        m_Count = end - start + 1;
    }
    
    public int first() { return m_Start; }
    public int last()  { return m_Start + m_Count - 1; }
    public int count() { return m_Count; }
    
    public boolean includes(int val) { return val >= first() && val <= last(); }
    
    PortRange(ProtocolInputStream input) throws ParsingException {
        // Taken before anything is read, so a reversed range is reported at its start.
        ProtocolInputStream.Checkpoint cur_loc = input.new Checkpoint();
        ProtocolInputStream[] range = input.readRange();
        if (range[1] == null) {
            int first = range[0].getUShort();
            // Each side must be exactly one number; any trailing text raises UnexpectedData.
            range[0].ensureNothingLeft();
            setRange(first, first);
        } else {
            int first = range[0].getUShort();
            range[0].ensureNothingLeft();
            int last = range[1].getUShort();
            range[1].ensureNothingLeft();
            if (last < first)
                throw new ParsingException(ParsingException.Type.BadFieldContent,
                                           cur_loc.getLocation());
            setRange(first, last);
        }
    }
    
    public void saveTo(ProtocolOutputStream out) throws IOException {
        if (count() == 1)
            out.putU(first());
        else
            out.putU(first()).put('-').putU(last());
    }
    
    /**
     * Skips the public constructor's checks, because the parser has already bounded both ends and
     * checked their order.
     */
    private void setRange(int start, int end) {
        m_Start = start;
        m_Count = end - start + 1;
    }
    
    private int m_Start, m_Count;
}
