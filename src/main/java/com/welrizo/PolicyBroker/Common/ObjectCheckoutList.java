/*
 * Collects checkout requests of any ObjectCheckout subtype in insertion order. It writes them as
 * an int count followed by each entry through XDRWriter, and each subtype adds its own fields
 * after the shared object id and type.
 */
package com.welrizo.PolicyBroker.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ObjectCheckoutList implements IXDRSerializable
{
	private final List<ObjectCheckout> m_List = new ArrayList<ObjectCheckout>(); 
	
	public void Add(ObjectCheckout obj)
	{
		m_List.add(obj);
	}
	
	public int Size()
	{
		return (m_List.size());
	}

	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		XDRWriter.Write(str, Size());
		for (ObjectCheckout entry : m_List)
			XDRWriter.Write(str, entry);
	}	
}
