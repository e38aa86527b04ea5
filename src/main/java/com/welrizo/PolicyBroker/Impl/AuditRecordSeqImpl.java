/*
 * Read-only sequence of audit records built once from a list of bags, with one record per bag in
 * the list's iteration order.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.AuditRecord;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.ISequence;

import java.util.ArrayList;
import java.util.Iterator;

public class AuditRecordSeqImpl implements ISequence<AuditRecord>
{
	AuditRecordSeqImpl(PropertyBagList baglist)
	{
		Iterator<PropertyBag> it = baglist.iterator();
		while (it.hasNext()) {
			m_List.add(new AuditRecordImpl(it.next()));
		}
	}

	public int size()
	{
		return m_List.size();
	}

	public Iterator<AuditRecord> iterator()
	{
		return m_List.iterator();
	}

	/**
	 * An index outside 0 to size minus one throws IndexOutOfBoundsException, as ArrayList.get
	 * does.
	 */
	public AuditRecord get(int index)
	{
		return m_List.get(index);
	}

	private final ArrayList<AuditRecord> m_List = new ArrayList<AuditRecord>();
}
