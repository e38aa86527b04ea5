/*
 * Holds one line of criterion patterns and converts it to and from the protocol text. The line is
 * an AND-list whose items are OR-lists of Pattern objects, plus an optional packet-count limit.
 * Parsing reads the tag, then one AND term at a time until the line ends. saveTo writes the tag,
 * joins terms with " and ", wraps multi-pattern terms in parentheses and appends the limit. A
 * packet count of -1 means there is no packetCount clause, and instances parsed from text start
 * with that value.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A list of "and" OR-lists */
public final class Patterns implements ProtocolOutputStream.Writable,
                                       Iterable<List<Pattern>> {
    /**
     * Tag for a pattern list. It is built from the enclosing criterion tag's protocol ID and
     * criterion index, plus this list's position among that criterion's lists.
     */
    public static final class Tag extends TagBase {
        public Tag(Criterion.Tag parent_tag, int patterns_idx) {
            super(parent_tag.getProtocolID(), parent_tag.getCriterionIdx(),
                  patterns_idx);
        }
        Tag(ProtocolInputStream input) throws ParsingException {
            super(input);
        }
    }
    
    public Patterns(Tag tag) {
        this(tag, NO_MAX);
    }
    
    /**
     * Accepts limits from 0 through NO_MAX inclusive. saveTo leaves the clause out only for -1, so
     * any limit set here is written as packetCount.
     */
    public Patterns(Tag tag, long max_packets) {
        if (max_packets < 0 || max_packets > NO_MAX)
            throw new IllegalArgumentException("bad arguments");
        m_Tag = tag;
        m_MaxPacketCount = max_packets;
        m_AndList = new ArrayList<List<Pattern> >();
    }
    
    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here.
     */
    public void add(List<Pattern> or_list) { m_AndList.add(or_list); }
    
    @Override
    public Iterator<List<Pattern> > iterator() { return m_AndList.iterator(); }
    
    int size() { return m_AndList.size(); }    
    
    public Tag getTag() { return m_Tag; }
    
    public long getMaxPacketCount() { return m_MaxPacketCount; }
    
    /**
     * Parses a line such as "(a or b) and c packetCount=5". The outer loop builds one OR-list per
     * AND term until the input is used up.
     */
    Patterns(ProtocolInputStream input) throws ParsingException {
        m_AndList = new ArrayList<List<Pattern> >();
        m_Tag = new Tag(input);
        m_MaxPacketCount = -1;
        do {
            // Parentheses are optional; without them, "a or b" is still read as one term.
            boolean has_parens = input.skipChar('(');
            List<Pattern> or_list = new ArrayList<Pattern>();
            do {
                Pattern ptr = new Pattern(input);
                or_list.add(ptr);
                // Tried after every pattern. skipChar consumes nothing unless ')' comes next, so
                // only the last pattern of a bracketed chain closes it.
                if (has_parens)
                    input.skipChar(')');
                
                // check end of list
                if (input.skipString("packetCount") &&
                    input.skipChar('=')) {
                    m_MaxPacketCount = input.getUInt();
                    break; // end of pattern list
                }
                if (input.eof())
                    break;
                // Operator words are matched case-sensitively: "and" closes this OR-list, "or"
                // continues it, and any other word is an error.
                ProtocolInputStream oper = input.readField();
                if (oper.compareTo("and", false) == 0)
                    break; // end of pattern OR-list
                if (oper.compareTo("or", false) != 0)
                    throw new ParsingException(
                            ParsingException.Type.BadFieldContent, oper);
            } while (true);
            m_AndList.add(or_list);
        } while (!input.eof());
        input.ensureNothingLeft();
    }
    
    public void saveTo(ProtocolOutputStream out)
            throws StructuralException, IOException {
        // An empty AND-list has no text form.
        if (m_AndList.size() == 0)
            throw new StructuralException(2);
        out.put(m_Tag).put(' ');
        boolean first_and = true;
        for (List<Pattern> or_list : m_AndList) {
            if (!first_and)
                out.put(" and ");
            else
                first_and = false;
            
            // A single pattern is written bare and longer OR-lists go in parentheses, the same
            // shapes the parser accepts.
            if (or_list.size() > 1)
                out.put("(");
            boolean first_or = true;
            for (Pattern pattern : or_list) {
                if (!first_or)
                    out.put(" or ");
                else
                    first_or = false;
                out.put(pattern);
            }
            if (or_list.size() > 1)
                out.put(")");
        }
        if (m_MaxPacketCount != -1)
            out.put(" packetCount=").putU(m_MaxPacketCount);
    }
    
    /**
     * 2^32, one past the largest unsigned 32-bit value; it is also the default limit.
     */
    public static final long NO_MAX = 0x100000000L;
    
    private Tag m_Tag;
    private long m_MaxPacketCount;
    private List<List<Pattern> > m_AndList;
}
