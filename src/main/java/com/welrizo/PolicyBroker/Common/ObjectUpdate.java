package com.welrizo.PolicyBroker.Common;

import java.io.IOException;

/**
 * Represents an update sent by a client to the Policy Broker, which makes something to/with
 * an object, e.g. add, update (change) or delete it. This class represents just the base 
 * "KnownId" update that other specific updates should be derived from. 
 */
public abstract class ObjectUpdate implements IXDRSerializable
{
	/**
	 * Every update is written as this id first, followed by the subclass's fields.
	 */
	private final int m_ObjectID; // zero for non-existing objects

	public final int ID() 
	{
		return m_ObjectID;
	}
		
	protected ObjectUpdate(int object_id)
	{
		m_ObjectID = object_id;
	}
	
	protected ObjectUpdate(XDRInputStream str) throws IOException
	{
		m_ObjectID = str.readInt();
	}
	
	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		XDRWriter.Write(str, m_ObjectID);
	}
}
