/*
 * Carries a request to modify an object: the base object id, a short type and a property bag. The
 * holder fills the bag with save_changes set to true. saveTo writes the id, type and bag in the
 * order the stream constructor reads them.
 */
package com.welrizo.PolicyBroker.Common;

import java.io.IOException;

/**
 * Represents an object modification operation, as sent by a client to the Policy Broker.
 */
public final class ObjectModify extends ObjectUpdate
{
	private final short m_TypeID;
	private final PropertyBag m_Data;
		
	public ObjectModify(int object_id, short type_id, IPropertyHolder holder)
	{
		super(object_id);
		
		m_TypeID = type_id;
		m_Data = new PropertyBag();

		boolean save_changes = true;	
		holder.saveTo(m_Data, save_changes);
	}
	
	public ObjectModify(XDRInputStream str) throws IOException
	{
		super(str);
		m_TypeID = str.readShort();
		m_Data = new PropertyBag(str);
	}
	
	public int Type() 
	{
		return m_TypeID;
	}
	
	public PropertyBag Properties()
	{
		return m_Data;
	}
	
	/**
	 * True when the bag's size is zero, meaning the holder added nothing.
	 */
	public boolean isEmpty()
	{
		return m_Data.size() == 0;
	}
	
	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		super.saveTo(str);
		XDRWriter.Write(str, m_TypeID);
		XDRWriter.Write(str, m_Data);
	}
}
