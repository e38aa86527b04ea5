/*
 * Carries a request to create an object: the base object id, a short type, a property bag and an
 * initial access list. The holder fills the bag with save_changes set to false and fills the list
 * through saveAclTo. saveTo writes these in the same order the stream constructor reads them.
 */
package com.welrizo.PolicyBroker.Common;

import java.io.IOException;

/**
 * Represents a create object operation, as sent by a client to the Policy Broker.
 */
public final class ObjectCreate extends ObjectUpdate
{
	private final short m_TypeID;
	private final PropertyBag m_Data;
	private final PropertyBagList m_InitialAcl;
	
	public ObjectCreate(int object_id, short type_id, IPropertyHolder holder)
	{
		super(object_id);
		
		m_TypeID = type_id;
		m_Data = new PropertyBag();
		m_InitialAcl = new PropertyBagList();

		boolean save_changes = false;
		holder.saveTo(m_Data, save_changes);
		holder.saveAclTo(m_InitialAcl);
	}
	
	public ObjectCreate(XDRInputStream str) throws IOException
	{
		super(str);
		m_TypeID = str.readShort();
		m_Data = new PropertyBag(str);
		m_InitialAcl = new PropertyBagList(str);
	}
	
	/**
	 * The stored short is widened to int here.
	 */
	public int Type() 
	{
		return m_TypeID;
	}
	
	public PropertyBag Properties()
	{
		return m_Data;
	}
	
	public PropertyBagList InitialAcl()
	{
		return m_InitialAcl;
	}

	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		super.saveTo(str);
		XDRWriter.Write(str, m_TypeID);
		XDRWriter.Write(str, m_Data);
		XDRWriter.Write(str, m_InitialAcl); 
	}
}
