/*
 * Wraps an EnumSet of user flags, so that two sets are equal and hash alike exactly when they hold
 * the same flags.
 */
package com.welrizo.PolicyBroker;

import java.util.EnumSet;

/**
 * a set of flags associated with a user
 */
public final class UserFlagSet {

    public static enum UserFlag implements IIntValued, IBitSet<UserFlag> {
        /**
         * Each flag carries a fixed int value, returned by intValue, that is separate from its
         * enum ordinal.
         */
        PasswordExpired(1)
        ;
        UserFlag(int val) {
            m_Value = val;
        }

        public int intValue() {
            return m_Value;
        }

        private int m_Value;
    }

    public UserFlagSet() {
        m_Flags = EnumSet.noneOf(UserFlag.class);
    }
    public UserFlagSet(EnumSet<UserFlag> flags) {
        // The given set is stored as is, and getFlags returns that same set, so later changes by
        // the caller show through this object.
        m_Flags = flags;
    }

    public EnumSet<UserFlag> getFlags() {
        return m_Flags;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserFlagSet that = (UserFlagSet) o;
        
        return m_Flags.equals(that.m_Flags);
    }

    @Override public int hashCode() {
        return m_Flags.hashCode();
    }

    private final EnumSet<UserFlag> m_Flags;
}
