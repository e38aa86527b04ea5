/*
 * Collection of change records built once from a list of bags, one record per bag. It can be
 * iterated but offers no removal.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.ChangeRecord;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.ICollection;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChangeRecordColImpl implements ICollection<ChangeRecord>
{
    ChangeRecordColImpl(PropertyBagList baglist) {
        for (PropertyBag bag: baglist)
            m_List.add(new ChangeRecordImpl(bag));
    }

    public int size() {
        return m_List.size();
    }

    public Iterator<ChangeRecord> iterator() {
        return m_List.iterator();
    }

    /**
     * Removal through this collection always throws UnsupportedOperationException.
     */
    public void remove(Iterator<ChangeRecord> it) {
        throw new UnsupportedOperationException();
    }

    private final ArrayList<ChangeRecord> m_List = new ArrayList<ChangeRecord>();
}
