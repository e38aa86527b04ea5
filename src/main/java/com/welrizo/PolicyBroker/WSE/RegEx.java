/*
 * Wraps one non-empty pattern string. Equality, hashing and printing all go by that string alone,
 * so two RegEx objects with the same text behave as the same map key.
 */
package com.welrizo.PolicyBroker.WSE;

public final class RegEx
{
    public RegEx(String value)
    {
        // An empty string throws IllegalArgumentException. A null argument throws
        // NullPointerException from length() before the check, so this constructor never stores
        // null.
        if (value.length() == 0)
            throw new IllegalArgumentException("value must not be empty");

        m_Value = value;
    }

    public final String getValue() { return m_Value; }

    @Override
    public int hashCode()
    {
        // The result is 31 plus the string's hash. For "a", whose hash is 97, that gives 128.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((m_Value == null) ? 0 : m_Value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final RegEx other = (RegEx)obj;
        if (m_Value == null)
        {
            if (other.m_Value != null)
                return false;
        }
        else if (!m_Value.equals(other.m_Value))
            return false;
        return true;
    }

    @Override
    public String toString()
    {
        // Returns the raw pattern text, with nothing added.
        return m_Value;
    }

    private String m_Value;
}
