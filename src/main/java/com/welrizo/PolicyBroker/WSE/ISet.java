/*
 * A set that maps keys to dispositions. Entries can be assigned one at a time, in bulk from either
 * an IMap or a java.util.Map, or removed, and there is a fallback default. Every mutator may throw
 * InvalidOperation, but the two getters never do.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.InvalidOperation;

import java.util.Map;

public interface ISet<KeyIface, DispIface>
{
    public IMap<KeyIface, DispIface> getMap();

    public void assignDisposition(KeyIface keyIface, DispIface dispIface)
        throws InvalidOperation;

    public void assignDispositionBulk(IMap<KeyIface, DispIface> mapDispIface)
        throws InvalidOperation;

    public void assignDispositionBulk(Map<KeyIface, DispIface> mapDispIface)
        throws InvalidOperation;

    public void removeEntryFor(KeyIface keyIface) throws InvalidOperation;

    public void setDefault(DispIface dispIface) throws InvalidOperation;

    public DispIface getDefault();
}
