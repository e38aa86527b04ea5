package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.IIntValued;

import java.util.EnumSet;

/**
 * Set of week days kept as an EnumSet; the bit values below are the int form of each day, as
 * stored in a policy period's "Days" property.
 */
public final class WeekDaysSet
{
    /**
     * Each day is one bit, so a set's int form combines its days' values; for example Sunday plus
     * Saturday gives 65.
     */
    public static enum DayType
        implements IIntValued, IBitSet<DayType>
    {
        /**
         * One bit per day from Sunday up; for example Monday plus Friday gives 34. The order
         * (Sunday first) is a guess and must match the server's.
         */
        Sunday(1),
        Monday(2),
        Tuesday(4),
        Wednesday(8),
        Thursday(16),
        Friday(32),
        Saturday(64);

        private int m_Value;

        DayType(int val)
        {
            m_Value = val;
        }

        @Override
        public int intValue()
        {
            return m_Value;
        }
    }

    private final EnumSet<DayType> m_Days;

    /**
     * Keeps the caller's set rather than copying it, so later changes by the caller show up here.
     */
    public WeekDaysSet(EnumSet<DayType> days)
    {
        // A null set makes equals and hashCode throw.
        m_Days = days;
    }

    /**
     * Returns the internal set itself, and changes made to it alter this object and its hashCode.
     */
    public EnumSet<DayType> getDays()
    {
        return m_Days;
    }

    /**
     * Equality depends only on which days are in the set.
     */
    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        // An exact class match, so only another WeekDaysSet can be equal.
        if(o == null || getClass() != o.getClass())
            return false;

        WeekDaysSet that = (WeekDaysSet)o;

        // EnumSet equality compares only the days held, not the order they were added in.
        if( !m_Days.equals(that.m_Days))
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Agrees with equals because both depend only on the days held.
        return m_Days.hashCode();
    }
}
