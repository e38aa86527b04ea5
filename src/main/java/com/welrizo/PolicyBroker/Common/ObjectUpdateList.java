/*
 * Collects updates of the one ObjectUpdate subtype chosen by T. It writes them as an int count
 * followed by each entry in insertion order, and each entry starts with its object id.
 */
package com.welrizo.PolicyBroker.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A container for ObjectUpdates (or derived) objects.
 */
public final class ObjectUpdateList<T extends ObjectUpdate> implements IXDRSerializable
{
	private final List<T> m_List = new ArrayList<T>();
	
	public void Add(T obj)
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
		for (T entry : m_List)
			XDRWriter.Write(str, entry);
	}	
}
