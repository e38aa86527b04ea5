/*
 * Holds an ordered list of property bags and serialises it as a count followed by each bag in list
 * order, the layout its stream constructor reads back.
 */
package com.welrizo.PolicyBroker.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PropertyBagList implements IXDRSerializable, Iterable<PropertyBag> {
	
	public PropertyBagList() {
	}
	
	/**
	 * Each bag consumes its own entries from the stream, so bags are read strictly one after
	 * another.
	 */
	public PropertyBagList(XDRInputStream stream) throws IOException {
		int size = stream.readInt();
		for(int i=0;i<size;i++) {
			add(new PropertyBag(stream));
		}
	}
	
	public void add(PropertyBag bag) {
		m_List.add(bag);
	}
	
	public Iterator<PropertyBag> iterator() {
		return m_List.iterator();
	}

	public int size() {
		return m_List.size();
	}
	
	public void clear() {
		m_List.clear();
	}

	public void saveTo(XDROutputStream stream) throws IOException {
		XDRWriter.Write(stream, size());
		for(PropertyBag bag : m_List) {
			XDRWriter.Write(stream, bag);
		}
	}
	
	private final List<PropertyBag> m_List = new ArrayList<PropertyBag>();
}
