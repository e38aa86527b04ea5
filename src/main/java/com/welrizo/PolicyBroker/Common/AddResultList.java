/*
 * Holds AddResult entries in insertion order and moves them to and from an XDR stream as an int
 * count followed by that many records. The stream constructor reads the same layout that saveTo
 * writes, so both must change together.
 */
package com.welrizo.PolicyBroker.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A container for AddResult objects.
 */
public final class AddResultList implements IXDRSerializable, Iterable<AddResult>
{
	private final List<AddResult> m_List = new ArrayList<AddResult>();

	public AddResultList()
	{
	}
	
	public AddResultList(XDRInputStream str) throws IOException
	{
		// A count of zero or less makes the loop read no records and leaves the list empty.
		int size = str.readInt();
		
		for (int i = 0; i < size; ++i)
			add(new AddResult(str));
	}

	public void add(AddResult result)
	{
		m_List.add(result);
	}
	
	@Override
	public Iterator<AddResult> iterator()
	{
		return m_List.iterator();
	}
	
	public int size()
	{
		return m_List.size();
	}
	
	public void clear()
	{
		m_List.clear();
	}
	
	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		XDRWriter.Write(str, size());
		for (AddResult result : m_List)
			XDRWriter.Write(str, result);
	}
}
