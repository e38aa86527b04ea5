package com.welrizo.PolicyBroker.Common;

import java.io.IOException;

/**
 * Represents a checkout on the other object on the behalf of a source object.
 * The source object will also be checked out along if the given object was
 * not checked out already. The delta value specifies the count of the
 * references updated in the reference index to the given object from the 
 * source object.
 */
public final class ObjectCheckoutForReference extends ObjectCheckout
{
	/**
	 * m_CountDelta is the change in reference count from the source object to this object, and it
	 * may be negative.
	 */
	private final int m_SourceID, m_CountDelta;
	
	public ObjectCheckoutForReference(int id, short type_id, int src_id, int delta)
	{
		super(id, type_id);
		
		m_SourceID = src_id;
		m_CountDelta = delta;
	}
	
	/**
	 * The source id and delta follow the base fields, in the same order saveTo writes them.
	 */
	public ObjectCheckoutForReference(XDRInputStream str) throws IOException
	{
		super(str);
		m_SourceID = str.readInt();
		m_CountDelta = str.readInt();
	}
	
	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		super.saveTo(str);
		XDRWriter.Write(str, m_SourceID);
		XDRWriter.Write(str, m_CountDelta);
	}

	public int GetSourceObjectID()
	{
		return m_SourceID;
	}
	
	public int GetCountDelta()
	{
		return m_CountDelta;
	}
}
