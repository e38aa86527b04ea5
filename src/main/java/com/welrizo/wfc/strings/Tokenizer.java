package com.welrizo.wfc.strings;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Splits and builds separator-delimited strings whose fields may contain the separator, escaped
 * with an escape character. Escape and Tokenize are inverses: with ',' and '\\', the fields
 * {"a,b", "c"} are written "a\,b,c" and read back as the same two fields.
 */
public final class Tokenizer
{
    private Tokenizer() {}

    /**
     * Appends the fields of s to out. An empty string holds no field at all, while "a," holds
     * "a" and "". An escape character takes the next character literally; one left at the very
     * end is kept as is.
     */
    public static void Tokenize(String s, char sep, char esc, List<String> out)
    {
        // This returns before the final add, so "" yields no field rather than one empty field.
        if (s.length() == 0)
            return;
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // The i + 1 test keeps an escape at the very end as a literal character instead of
            // reading past the string.
            if (c == esc && i + 1 < s.length())
            {
                token.append(s.charAt(++i));
            }
            else if (c == sep)
            {
                out.add(token.toString());
                token.setLength(0);
            }
            else
            {
                token.append(c);
            }
        }
        // The last field has no separator after it, so it is added here. This is what makes "a,"
        // give "a" and "".
        out.add(token.toString());
    }

    /**
     * Appends s to dest with every separator and escape character preceded by the escape
     * character. No separator is added; the caller puts those between fields.
     */
    public static void Escape(String s, char sep, char esc, StringBuffer dest)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // The escape character is escaped too. So "a\" is written "a\\" and read back as "a\",
            // not as an escape of the following separator.
            if (c == sep || c == esc)
                dest.append(esc);
            dest.append(c);
        }
    }

    /**
     * Escapes the XML special characters of s, for text placed inside an element.
     */
    public static String EscapeXML(String s)
    {
        return StringEscapeUtils.escapeXml(s);
    }
}
