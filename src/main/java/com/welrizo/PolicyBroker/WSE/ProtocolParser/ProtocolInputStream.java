/*
 * Tokenizes protocol definition text held in a Slice, consuming it from the front. The parse
 * classes use it to read lines, words, delimited fields, bracketed groups, ranges and numbers.
 * Each read returns a new stream over the token's text with the same parsing context, so nested
 * parsers can treat a sub-part with the same calls. Most readers first skip spaces, tabs and NUL
 * bytes, and findDelimiter trims the trailing ones. Errors are ParsingException values carrying a
 * line and column computed from the text before the failing point.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

// Tokenizer for the protocol definition input format
//
// The tokenizer has the following rules:
// - At least one whitespace character separates field values
final class ProtocolInputStream {
    /**
     * UINT_MAX and USHORT_MAX are inclusive upper bounds in the number readers, since those
     * compare with >. SHORT_MIN equals -32768.
     */
    public final static long UINT_MAX = 0x100000000L;
    public final static long INT_MAX = 0x7fffffff;
    public final static long INT_MIN = 0xffffffff80000000L;
    public final static int USHORT_MAX = 0x10000;
    public final static int SHORT_MAX = 0x7fff;
    public final static int SHORT_MIN = 0xffff8000;
    
    /**
     * Snapshot of the read position. The constructor copies the current slice so later reads leave
     * it alone, which lets errors point at where a value began and lets reset rewind.
     */
    final class Checkpoint {
        Checkpoint() { m_Slice = new Slice(ProtocolInputStream.this.m_Slice); }
        
        InputLocation getLocation() { return doGetLocation(m_Slice); }
        
        /**
         * A checkpoint belongs to the stream that created it; using it on another stream is
         * refused.
         */
        void validate(ProtocolInputStream input) {
            if (ProtocolInputStream.this != input)
                throw new IllegalArgumentException("wrong checkpoint");
        }
        
        private final Slice m_Slice;
    }
    
    ProtocolInputStream(Slice slice, ParsingContext ctxt) {
        m_Slice = slice;
        m_Context = ctxt;
    }
    
    InputLocation getLocation() { return doGetLocation(m_Slice); }
    
    boolean eof() { return m_Slice.empty(); }
    
    /**
     * Trailing whitespace is allowed. Any other leftover text raises UnexpectedData at the current
     * position.
     */
    void ensureNothingLeft() throws ParsingException {
        skipWhiteSpace();
        if (!eof())
            throw new ParsingException(ParsingException.Type.UnexpectedData,
                                       this);
    }
    
    /**
     * Consumes the character and the whitespace after it only when it comes next. On a miss, only
     * the leading whitespace is consumed.
     */
    boolean skipChar(char c) {
        skipWhiteSpace();
        if (eof())
            return false;
        if (m_Slice.at(0) == c) {
            m_Slice.advance();
            skipWhiteSpace();
            return true;
        } else return false;
    }
    
    /**
     * The comparison ignores case. On a mismatch, only the leading whitespace is consumed.
     */
    boolean skipString(String text) {
        skipWhiteSpace();
        if (eof())
            return false;
        try {
            Slice strToSkip = m_Slice.partUpTo(text.length());
            if (strToSkip.compare(text, Match.Case.Insensitive) == 0) {
                m_Slice.shiftStart(text.length());
                skipWhiteSpace();
                return true;
            } else return false;
        } catch (IllegalArgumentException e) {
            // text is too long for the rest of the slice
            return false;
        }
    }
    
    /**
     * Does not skip leading whitespace. The line ends at the first CR or LF, and skipEol then
     * consumes one CRLF, CR or LF, so "a\r\nb" yields "a" and leaves "b".
     */
    ProtocolInputStream readLine() {
        Slice res = findDelimiter(m_Slice, "\r\n");
        skipEol(m_Slice);
        return new ProtocolInputStream(res, m_Context);
    }
    
    /**
     * Reads one word ending at a space, tab, NUL or the end of input. At end of input the word is
     * empty, which throws MissingField.
     */
    ProtocolInputStream readField() throws ParsingException {
        // special case - single-word field
        skipWhiteSpace();
        int field_end = m_Slice.findChar(" \t\0");
        Slice res = m_Slice.partUpTo(field_end);
        if (res.empty())
            throw new ParsingException(ParsingException.Type.MissingField,
                                       doGetLocation(res));
        m_Slice.shiftStart(field_end);
        skipWhiteSpace();
        return new ProtocolInputStream(res, m_Context);
    }
    
    /**
     * Each character of term is a delimiter, and one delimiter is consumed after the field. For
     * "80 , 90" with "," this returns "80" and leaves " 90".
     */
    ProtocolInputStream readField(String term) throws ParsingException {
        skipWhiteSpace();
        Slice res = findDelimiter(m_Slice, term);
        if (res.size() == 0)
            throw new ParsingException(ParsingException.Type.MissingField,
                                       doGetLocation(res));
        if (!eof())
            m_Slice.advance();
        return new ProtocolInputStream(res, m_Context);
    }
    
    /**
     * Each entry of terms is a whole string, matched case-insensitively. The field runs up to the
     * earliest match, with trailing whitespace trimmed. Terms longer than the remaining text are
     * skipped. If no term occurs, the rest is read by readFieldWithSpaces.
     */
    ProtocolInputStream readField(String[] terms) throws ParsingException {
        skipWhiteSpace();
        if (m_Slice.size() == 0)
            throw new ParsingException(ParsingException.Type.MissingField,
                                       doGetLocation(m_Slice));
        int smallest_field_end = m_Slice.size();
        for (String term : terms) {
            if (m_Slice.size() < term.length())
                continue;
            int field_end = m_Slice.findString(term, Match.Case.Insensitive);
            if (smallest_field_end > field_end)
                smallest_field_end = field_end;
        }
        if (smallest_field_end != m_Slice.size()) {
            // field ends at the earliest term: trim trailing whitespace
            int new_begin = smallest_field_end;
            while (smallest_field_end > 0 &&
                   (Match.findIn(m_Slice.at(smallest_field_end - 1), " \t\0")))
                --smallest_field_end;
            Slice res = m_Slice.partUpTo(smallest_field_end);
            // The start moves to the term itself, not past it, so the caller's next read sees the
            // term.
            m_Slice.shiftStart(new_begin);
            skipWhiteSpace();
            return new ProtocolInputStream(res, m_Context);
        }
        return readFieldWithSpaces();
    }
    
    /**
     * The empty delimiter set matches nothing, so this takes all remaining text minus trailing
     * whitespace.
     */
    ProtocolInputStream readFieldWithSpaces() throws ParsingException {
        skipWhiteSpace();
        Slice res = findDelimiter(m_Slice, "");
        if (res.empty())
            throw new ParsingException(ParsingException.Type.MissingField,
                                       doGetLocation(res));
        return new ProtocolInputStream(res, m_Context);
    }    
    
    /**
     * Without the opening brace this falls back to a single word. With it, the trimmed text up to
     * the closing brace is returned and both braces are consumed. Running out of input first
     * raises NoClosingBracket.
     */
    ProtocolInputStream readComplexField(char left_brace, char right_brace)
            throws ParsingException {
        skipWhiteSpace();
        if (!eof() && m_Slice.at(0) != left_brace)
            return readField();
        m_Slice.advance();
        skipWhiteSpace();
        Slice res = findDelimiter(m_Slice, String.valueOf(right_brace));
        if (eof())
            throw new ParsingException(ParsingException.Type.NoClosingBracket,
                                       doGetLocation(res));
        m_Slice.advance();
        return new ProtocolInputStream(res, m_Context);
    }
    
    /**
     * Splits at the first '-': the first part is the trimmed text before it, and the second is one
     * word after it. The second entry is null when no '-' is found. A leading '-' leaves the first
     * part empty and raises MissingRange.
     */
    ProtocolInputStream[] readRange() throws ParsingException {
        skipWhiteSpace();
        Slice first_res = findDelimiter(m_Slice, "-");
        if (first_res.empty())
            throw new ParsingException(ParsingException.Type.MissingRange,
                                       doGetLocation(first_res));
        ProtocolInputStream first = new ProtocolInputStream(first_res,
                                                            m_Context);
        if (eof())
            return new ProtocolInputStream[] { first, null };
        else {
            m_Slice.advance();
            return new ProtocolInputStream[] { first, readField() };
        }
    }
    
    /**
     * Returns the Slice comparison result; callers here only test it against 0 for equality.
     */
    int compareTo(String data, boolean ignore_case) {
        return m_Slice.compare(data, ignore_case ? Match.Case.Insensitive :
                                                   Match.Case.Sensitive);
    }
    
    /**
     * The checkpoint's slice object becomes this stream's slice. Later reads move that shared
     * slice, so after a reset the checkpoint no longer marks its original spot.
     */
    void reset(Checkpoint chk) {
        chk.validate(this);
        m_Slice = chk.m_Slice;
    }
    
    int getInt() throws ParsingException {
        return getInt(10);
    }
    
    /**
     * Parses as a long so unsigned 32-bit text is accepted too. The int cast keeps the low 32
     * bits, so "4294967295" returns -1.
     */
    int getInt(int radix) throws ParsingException {
        Checkpoint cur_loc = new Checkpoint();
        String buf = getString();
        try {
            long lval = Long.parseLong(buf, radix); // safer than Integer.parseInt
            if (lval > UINT_MAX)
                throw new ParsingException(ParsingException.Type.
                                           BadFieldContent,
                                           cur_loc.getLocation());
            return (int)lval;
        } catch (NumberFormatException ex) {
            throw new ParsingException(ParsingException.Type.BadFieldContent,
                                       cur_loc.getLocation());
        }
    }
    
    long getUInt() throws ParsingException {
        return getUInt(10);
    }
    
    /**
     * Returns a long from 0 through UINT_MAX. The checkpoint taken first makes errors point at the
     * start of the number.
     */
    long getUInt(int radix) throws ParsingException {
        Checkpoint cur_loc = new Checkpoint();
        String buf = getString();
        try {
            long lval = Long.parseLong(buf, radix);
            if (lval < 0 || lval > UINT_MAX)
                throw new ParsingException(ParsingException.Type.
                                           BadFieldContent,
                                           cur_loc.getLocation());
            return lval;
        } catch (NumberFormatException ex) {
            throw new ParsingException(ParsingException.Type.BadFieldContent,
                                       cur_loc.getLocation());
        }
    }
    
    short getShort() throws ParsingException {
        return getShort(10);
    }
    
    /**
     * Accepts -32768 through 32767. Text that does not fit an int fails in parseInt and gets the
     * same BadFieldContent error.
     */
    short getShort(int radix) throws ParsingException {
        Checkpoint cur_loc = new Checkpoint();
        String buf = getString();
        try {
            int ival = Integer.parseInt(buf, radix);
            if (ival < SHORT_MIN || ival > SHORT_MAX)
                throw new ParsingException(ParsingException.Type.
                                           BadFieldContent,
                                           cur_loc.getLocation());
            return (short)ival;
        } catch (NumberFormatException ex) {
            throw new ParsingException(ParsingException.Type.BadFieldContent,
                                       cur_loc.getLocation());
        }
    }
    
    int getUShort() throws ParsingException {
        return getUShort(10);
    }
    
    /**
     * Accepts 0 through USHORT_MAX, that is up to 65536.
     */
    int getUShort(int radix) throws ParsingException {
        Checkpoint cur_loc = new Checkpoint();
        String buf = getString();
        try {
            int ival = Integer.parseInt(buf, radix);
            if (ival < 0 || ival > USHORT_MAX)
                throw new ParsingException(ParsingException.Type.
                                           BadFieldContent,
                                           cur_loc.getLocation());
            return ival;
        } catch (NumberFormatException ex) {
            throw new ParsingException(ParsingException.Type.BadFieldContent,
                                       cur_loc.getLocation());
        }
    }
    
    /**
     * Every number reader goes through here, so a number is always one whitespace-delimited word.
     */
    String getString() throws ParsingException {
        return readField().toString();
    }
    
    @Override
    public String toString() { return m_Slice.toString(); }
    
    /**
     * Returns the live slice rather than a copy, so moving it also moves this stream.
     */
    public Slice toSlice() { return m_Slice; }
    
    ParsingContext getContext() { return m_Context; }
    
    // Implementation part
    private void skipWhiteSpace() {
        // NUL counts as whitespace throughout this tokenizer.
        m_Slice.shiftStart(m_Slice.findNotChar(" \t\0"));
    }
    
    /**
     * Scans to the first character found in term, remembering the last non-whitespace index so the
     * token comes back without trailing whitespace. The delimiter stays in the slice for the
     * caller. For "80 - 90" with "-", old_last stops at 1, is raised to 2, and "80" is returned
     * with the slice at "- 90".
     */
    private static Slice findDelimiter(Slice slice, String term) {
        int old_last = 0, new_first = 0;
        for (; new_first < slice.size(); ++new_first) {
            byte c = slice.at(new_first);
            if (Match.findIn(c, term))
                break; // end of token
            if (!Match.findIn(c, " \t\0"))
                old_last = new_first;
        }
        // Turns the inclusive last index into an exclusive end. When both are still 0, the scan
        // stopped at once and the token is empty.
        if (old_last != new_first)
            ++old_last; // inclusive range
        Slice ret = slice.partUpTo(old_last);
        slice.shiftStart(new_first);
        return ret;
    }
    
    /**
     * Treats CRLF as one break. Otherwise one character is consumed, which callers reach only at a
     * CR or LF.
     */
    private static void skipEol(Slice slice) {
        if (slice.empty())
            return; // at end of stream
        if (slice.at(0) == '\r') {
            slice.advance();
            if (!slice.empty() && slice.at(0) == '\n')
                slice.advance();
        } else
            slice.advance();
    }
    
    private static InputLocation doGetLocation(Slice slice) {
        Slice before_me = slice.allBefore();
        int char_pos = before_me.size() + 1;
        int line = 1;
        while (true) {
            int temp = before_me.findChar("\r\n");
            if (temp == before_me.size()) {
                int line_pos = before_me.size() + 1;
                return new InputLocation(char_pos, line, line_pos);
            }
            before_me.shiftStart(temp);
            skipEol(before_me);
            ++line;
        }
    }
    
    /**
     * Replaced only by reset; otherwise reads shrink it from the front.
     */
    private Slice m_Slice;
    private final ParsingContext m_Context;
}
