/*
 * Value wrapper around an EnumSet of proxy modes. Each mode carries a distinct power of two, so
 * any mix has a unique sum; for example, Hosted with Explicit is 1 + 4 = 5. Equality and hashing
 * are delegated to the wrapped EnumSet.
 */
package com.welrizo.PolicyBroker.HWS;

import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.IIntValued;

import java.util.EnumSet;

public final class ProxyModeSet
{
    public static enum Type
        implements IIntValued, IBitSet<Type>
    {
        Hosted(1),
        Transparent(2),
        Explicit(4);

        /**
         * The bit value returned by intValue; the values must stay distinct powers of two for
         * combined sums to remain unambiguous.
         */
        private int m_Value;

        Type(int val)
        {
            m_Value = val;
        }

        @Override
        public int intValue()
        {
            return m_Value;
        }
    }

    private final EnumSet<Type> m_Types;

    public ProxyModeSet()
    {
        m_Types = EnumSet.noneOf(Type.class);
    }

    /**
     * Keeps the given set without copying, so later changes to it show through getTypes, equals
     * and hashCode.
     */
    public ProxyModeSet(EnumSet<Type> types)
    {
        m_Types = types;
    }

    public EnumSet<Type> getTypes()
    {
        return m_Types;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;

        ProxyModeSet that = (ProxyModeSet)o;

        if( !m_Types.equals(that.m_Types))
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return m_Types.hashCode();
    }
}
