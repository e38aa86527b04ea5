package com.welrizo.PolicyBroker.Common;

import java.io.IOException;

/**
 * Represents an object deletion operation, as sent by a client to the Policy Broker.
 */
public final class ObjectDelete extends ObjectUpdate
{
	private final short m_TypeID;
	
	/**
	 * Carries only the id and type; no property data travels with a delete.
	 */
	public ObjectDelete(int object_id, short type_id)
	{
		super(object_id);
		m_TypeID = type_id;
	}
	
	public ObjectDelete(XDRInputStream str) throws IOException
	{
		super(str);
		m_TypeID = str.readShort();
	}

	public int Type() 
	{
		return m_TypeID;
	}

	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		super.saveTo(str);
		XDRWriter.Write(str, m_TypeID);
	}
}
