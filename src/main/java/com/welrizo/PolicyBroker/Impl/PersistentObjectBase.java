/*
 * Base for persistent objects that holds a typed ID and gives empty defaults for saving, saving
 * ACLs and loading. Subclasses override these to move their state to and from property bags.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.IPropertyHolder;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.IPersistentObject;

public abstract class PersistentObjectBase <IDType extends IPersistentObject.ID>
	implements IPersistentObject, IPropertyHolder
{
	protected PersistentObjectBase (IDType id)
	{
		m_ID = id;
	}

	public void saveTo (PropertyBag bag, boolean changes_only)
	{	}

	public void saveAclTo (PropertyBagList list)
	{	}

	public IDType getID ()
	{
		return m_ID;
	}

	protected void setID (IDType id)
	{
		m_ID = id;
	}

	protected void loadFrom (PropertyBag bag)
	{	}

	private IDType m_ID;
}
