/*
 * Stores the port ranges of one port field and converts them to and from text such as "80", "[80,
 * 1000-1010]" or "any". An empty list stands for "any": parsing "any" adds nothing, and saving an
 * empty list writes the word.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Collection of port ranges, comma-separated, possibly surrounded with
 * sq. brackets or the special "any" word. It is up to application to
 * check that address ranges generally make sense */
public final class PortList implements ProtocolOutputStream.Writable,
                                       Iterable<PortRange> {
    public PortList() {}
    
    public void add(PortRange range) { m_Ports.add(range); }
    
    @Override
    public Iterator<PortRange> iterator() {
        return m_Ports.iterator();
    }
    
    public int size() { return m_Ports.size(); }
    
    PortList(ProtocolInputStream input) throws ParsingException {
        // Without a leading '[' this reads a single word with no spaces, so an unbracketed list
        // must look like "80,90".
        ProtocolInputStream list = input.readComplexField('[', ']');
        if (list.eof())
            throw new ParsingException(ParsingException.Type.EmptyList, list);
        ProtocolInputStream item = list.readField(",");
        // Only the first item is compared with "any", ignoring case. Any text after it makes
        // ensureNothingLeft throw.
        if (item.compareTo("any", true) == 0) {
            // special case
            list.ensureNothingLeft();
            return;
        }
        do {
            m_Ports.add(new PortRange(item));
            if (list.eof())
                break;
            item = list.readField(",");
        } while (true);
    }
    
    public void saveTo(ProtocolOutputStream out)
            throws StructuralException, IOException {
        if (m_Ports.size() == 0) {
            out.put("any");
            return;
        }
        // Brackets are added whenever ", " separators are written, because the unbracketed form
        // would stop at the first space.
        if (m_Ports.size() > 1)
            out.put('[');
        boolean first = true;
        for (PortRange range : m_Ports) {
            if (!first)
                out.put(", ");
            else
                first = false;
            out.put(range);
        }
        if (m_Ports.size() > 1)
            out.put(']');
    }
    
    private final List<PortRange> m_Ports = new ArrayList<PortRange>();
}
