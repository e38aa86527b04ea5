/*
 * Immutable audit entry of date, user and action. It is either read from a PropertyBag or created
 * with the current time, and it is written back under the same three keys.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.AuditRecord;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Utils.BagReader;

import java.util.Date;

public class AuditRecordImpl implements AuditRecord
{
	public AuditRecordImpl(PropertyBag bag)
	{
		m_Date = BagReader.Read(bag, "Date", Date.class);
		m_User = BagReader.Read(bag, "User", String.class);
		m_Action = BagReader.Read(bag, "Action", String.class);
	}

	/**
	 * Stamps the record with the time at construction.
	 */
	public AuditRecordImpl(String user, String action)
	{
		m_Date = new Date();
		m_User = user;
		m_Action = action;
	}

	/**
	 * All three fields are written whatever changes_only says, because the record keeps no change
	 * state.
	 */
	public void saveTo(PropertyBag bag, boolean changes_only)
	{
	    bag.insert("Date", m_Date);
	    bag.insert("User", m_User);
	    bag.insert("Action", m_Action);
	}

	public Date getDate()
	{
		return m_Date;
	}

	public String getUser()
	{
		return m_User;
	}

	public String getAction()
	{
		return m_Action;
	}

	private final Date m_Date;
	private final String m_User;
	private final String m_Action;
}
