/*
 * Keeps an ordered group of pattern lists, one per text line. Parsing hands each line to Patterns,
 * and saveTo writes the lists back separated by '\n' with no trailing newline.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Class for parsing and saving a set of criterion patterns,
 * one pattern list per line. */
public final class PatternsGroup implements ProtocolOutputStream.Writable,
                                               Iterable<Patterns> {
    public PatternsGroup() {}
    
    public void add(Patterns content) { m_Group.add(content); }
    
    @Override
    public Iterator<Patterns> iterator() {
        return m_Group.iterator();
    }
    
    public int size() { return m_Group.size(); }
    
    /**
     * Each readLine call consumes one line and its line break, so the loop yields one Patterns per
     * line until the input is empty.
     */
    PatternsGroup(ProtocolInputStream input) throws ParsingException {
        while (!input.eof()) {
            ProtocolInputStream line = input.readLine();
            Patterns ptr = new Patterns(line);
            m_Group.add(ptr);
        }
    }
    
    public void saveTo(ProtocolOutputStream out)
            throws StructuralException, IOException {
        // An empty group has no text form and throws instead.
        if (m_Group.size() == 0)
            throw new StructuralException(3);
        boolean first = true;
        // The first-flag puts the separator between entries only, never before the first.
        for (Patterns patterns : m_Group) {
            if (!first)
                out.put('\n');                
            else
                first = false;
            out.put(patterns);
        }
    }
    
    private final List<Patterns> m_Group = new ArrayList<Patterns>();
}
