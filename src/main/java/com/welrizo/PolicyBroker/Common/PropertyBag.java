/*
 * Keeps named properties in a hash map and serialises them as a count followed by name and
 * property pairs, which the stream constructor reads back into a fresh map. Each typed insert
 * wraps its value in a Property, and get reports a missing name with NoSuchKey instead of
 * returning null.
 */
package com.welrizo.PolicyBroker.Common;

import com.welrizo.wfc.secure.Password;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PropertyBag implements IXDRSerializable, Iterable<Map.Entry<String, Property>> {
	
	public static final class NoSuchKey extends Exception {
		@Override
		public String getMessage() {
			return "PropertyBag does not contain key" + m_KeyName; 
		}
		
		public String getKeyName() {
			return m_KeyName;
		}
		
		NoSuchKey(String name) {
			m_KeyName = name;
		}

		private final String m_KeyName;
	}

	public PropertyBag() {
	}
	
	/**
	 * A name that appears twice in the stream keeps its last value, so the bag can end up smaller
	 * than the count that was read.
	 */
	public PropertyBag(XDRInputStream stream) throws IOException {
		this();
		int size = stream.readInt();
		for(int i=0;i<size;i++) {
			String name = stream.readString();
			Property value = new Property(stream);
			insert(name,value);
		}
	}

	/**
	 * Replaces any property already stored under the same key.
	 */
	public void insert(String key, Property val) {
		m_Map.put(key, val);
	}

	public void insert(String key, byte[] val) {
		m_Map.put(key, new Property(val));
	}

	public void insert(String key, short val) {
		m_Map.put(key, new Property(val));
	}

	public void insert(String key, int val) {
		m_Map.put(key, new Property(val));
	}

	public void insert(String key, boolean val) {
		m_Map.put(key, new Property(val));
	}

	public void insert(String key, String val) {
		m_Map.put(key, new Property(val));
	}

	public void insert(String key, Password val) {
		m_Map.put(key, new Property(val));
	}

	public void insert(String key, int[] val) {
		m_Map.put(key, new Property(val));
	}

	public void insert(String key, Date val) {
		m_Map.put(key, new Property(val));
	}

	public <X> void insert(String key, X val, Class<X> cls) {
		m_Map.put(key, new Property(val, cls));
	}

	/**
	 * A key mapped to a null Property is reported as missing, just like an absent key.
	 */
	public Property get(String key) throws NoSuchKey {
		Property ret = m_Map.get(key);
		if( ret == null ) {
			throw new NoSuchKey(key);
		}
		return ret;
	}

	/**
	 * Returns the map's live key set rather than a copy, so it reflects later inserts and erases.
	 */
	public Iterable<String> getNames() {
		return m_Map.keySet();
	}

	public Iterator<Map.Entry<String, Property>> iterator() {
		return m_Map.entrySet().iterator();
	}

	public int size() {
		return m_Map.size();
	}

	public boolean isEmpty() {
		return m_Map.isEmpty();
	}

	public void erase(String key) {
		m_Map.remove(key);
	}

	/**
	 * Entries are written in hash map iteration order, which is unspecified, so two equal bags may
	 * produce different byte sequences.
	 */
	public void saveTo(XDROutputStream stream) throws IOException {
		XDRWriter.Write(stream, size());
		for(Map.Entry<String,Property> entry : m_Map.entrySet()) {
			XDRWriter.Write(stream,entry.getKey());
			XDRWriter.Write(stream,entry.getValue());
		}
	}
	
	private final Map<String, Property> m_Map = new HashMap<String, Property>();
}
