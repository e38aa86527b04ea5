package com.welrizo.wfc.secure;

import java.util.Arrays;

/**
 * A growable store of password characters. The characters are kept in a char array rather than
 * a String so they can be wiped: erase() and every growth of the array zero the old contents.
 * Equality is identity, so two stores holding the same characters are still two keys.
 */
public final class Password
{
    private char[] m_Chars;
    private int m_Size;

    public Password()
    {
        // The array starts at 16 chars and doubles when full: 16, 32, 64.
        m_Chars = new char[16];
    }

    /**
     * Copies the characters of another password; the two are wiped independently.
     */
    public Password(Password other)
    {
        // The whole array is copied, so erasing one store leaves the other's characters in place.
        m_Chars = Arrays.copyOf(other.m_Chars, other.m_Chars.length);
        m_Size = other.m_Size;
    }

    public void append(char c)
    {
        if (m_Size == m_Chars.length)
        {
            char[] bigger = Arrays.copyOf(m_Chars, m_Chars.length * 2);
            // The old array is zeroed before it is dropped, so no stray copy of the characters
            // remains in it.
            Arrays.fill(m_Chars, '\0');
            m_Chars = bigger;
        }
        m_Chars[m_Size++] = c;
    }

    public int size()
    {
        return m_Size;
    }

    public char at(int index)
    {
        if (index < 0 || index >= m_Size)
            throw new IndexOutOfBoundsException("index " + index + ", size " + m_Size);
        return m_Chars[index];
    }

    /**
     * Zeroes the characters and leaves the password empty.
     */
    public void erase()
    {
        // The whole array is zeroed, not just the first m_Size chars.
        Arrays.fill(m_Chars, '\0');
        m_Size = 0;
    }
}
