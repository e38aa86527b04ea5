/*
 * A template variant of a keyed set. Its map holds ValueIface rather than the disposition itself,
 * and each assignment also takes a set of lock flags and returns the resulting value.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.InvalidOperation;

import java.util.EnumSet;

/**
 * LockType must be an enum that is also an IBitSet over itself, so an EnumSet of it can carry the
 * locks.
 */
public interface ISetTemplate<KeyIface, DispIface, ValueIface, LockType extends Enum<LockType> & IBitSet<LockType>>
{
    IMap<KeyIface, ValueIface> getMap();

    ValueIface assignDisposition(KeyIface keyIface, DispIface dispIface, EnumSet<LockType> locks)
        throws InvalidOperation;

    void removeEntryFor(KeyIface keyIface) throws InvalidOperation;
}
