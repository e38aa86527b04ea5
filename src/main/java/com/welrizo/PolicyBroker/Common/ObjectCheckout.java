package com.welrizo.PolicyBroker.Common;

import java.io.IOException;

/**
 * Represents a checkout operation on an object, as sent by a client to the Policy Broker.
 */
public abstract class ObjectCheckout implements IXDRSerializable
{
	/**
	 * Wire layout: the int object id followed by the short type id; subclasses append their own
	 * fields after it.
	 */
	private final int m_ObjectID;
	private final short m_TypeID;
	
	protected ObjectCheckout(int id, short type_id)
	{
		m_ObjectID = id;
		m_TypeID = type_id;
	}
	
	protected ObjectCheckout(XDRInputStream str) throws IOException
	{
		m_ObjectID = str.readInt();
		m_TypeID = str.readShort();
	}
	
	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		XDRWriter.Write(str, m_ObjectID);
		XDRWriter.Write(str, m_TypeID);
	}
		
	public int getObjectID()
	{
		return m_ObjectID;
	}
	
	public short getTypeID()
	{
		return m_TypeID;
	}
}
