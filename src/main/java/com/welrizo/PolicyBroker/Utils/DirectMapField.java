/*
 * Holds a HashMap of stored keys and values as an undoable field. The first add or remove made
 * while no snapshot exists records a clone of the map in the undo stack, revert restores that
 * clone, and submit, clear and reset drop it. The map is loaded from and saved to a property bag
 * through InlineDataStream with a parser or disperser, and it is saved only when isChanged.
 * getClientInterface wraps the same map with key and value converters for clients.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.wfc.collections.Accumulator;
import com.welrizo.wfc.collections.Converter;
import com.welrizo.wfc.collections.OutputIterable;
import com.welrizo.wfc.collections.OutputIterator;
import com.welrizo.wfc.collections.Pair;

import java.util.HashMap;
import java.util.Map.Entry;

public class DirectMapField <Key, StoredKey, Value, StoredValue> extends BasicField
{
	public DirectMapField(UndoStack undo_stack)
	{
		// Without converters, the client view gets null key and value converters.
		this(null, null, undo_stack);
	}
	public DirectMapField(Converter<Key, StoredKey, ? extends RuntimeException> key_conv, Converter<Value, StoredValue, ? extends RuntimeException> value_conv, UndoStack undo_stack)
	{
		super(undo_stack);
		m_KeyConv = key_conv;
		m_ValueConv = value_conv;
	}

	public IMap<Key, Value> getClientInterface()
	{
		getMap();
		return m_Impl;
	}
	
	// @Override method
	public void submit()
	{
		clearChanges();
	}

	// @Override method
	public void clear()
	{
		m_Map.clear();
		clearChanges();
	}
	
	// @Override method
	public void revert()
	{
		// getState gives null when the field is fresh or nothing was recorded, and the map is then
		// left as it is.
		HashMap<StoredKey, StoredValue> stored = getState(null); 
		if (stored != null)
		{
			m_Map.clear();
			m_Map.putAll(stored);
		}
	}
	
	/**
	 * @param col  - iterable list of new entries
	 */
	public void reset(Iterable<Entry<StoredKey, StoredValue>> col)
	{
		m_Map.clear();
		for (Entry<StoredKey, StoredValue> val : col)
		{
			m_Map.put(val.getKey(), val.getValue());
		}
		clearChanges();
	}
	
	public void reset(Accumulator<Pair<StoredKey, StoredValue>, String> parser, PropertyBag bag, String name)
	{
		// clear empties the map and drops any snapshot, so the first add below records a clone of
		// the empty map.
		clear();
		InlineDataStream.Input<Pair<StoredKey, StoredValue>, Accumulator<Pair<StoredKey, StoredValue>, String>> stream = 
				new InlineDataStream.Input<Pair<StoredKey, StoredValue>, Accumulator<Pair<StoredKey, StoredValue>, String>>(parser, bag, name);
		for(Pair<StoredKey, StoredValue> entry : stream)
		{
			add(entry.getKey(), entry.getValue());
		}
		// Drops the snapshot recorded during loading, so the loaded contents are the starting
		// point rather than an edit.
		clearChanges();
	}
	
	public void writeToBag(Disperser<String, Entry<StoredKey, StoredValue>> parser, PropertyBag bag, String name)
	{
		if (isChanged())
		{
			InlineDataStream.Output<Entry<StoredKey, StoredValue>, Disperser<String, Entry<StoredKey, StoredValue>>> stream = 
					new InlineDataStream.Output<Entry<StoredKey, StoredValue>, Disperser<String, Entry<StoredKey, StoredValue>>>(parser);
			for(Entry<StoredKey, StoredValue> entry : getEntries()) stream.put(entry);
			stream.writeToBag(bag, name);
		}
	}
	
	public StoredValue add(StoredKey key, StoredValue val)
	{
		// Only the first change per layer clones the map, so revert restores the contents from
		// before that change; the returned value is the key's previous value or null.
		if (!hasState()) markChange(m_Map.clone());
		return m_Map.put(key, val);
	}

	public void remove(StoredKey key)
	{
		if (!hasState()) markChange(m_Map.clone());
		m_Map.remove(key);
	}

	public StoredValue get(StoredKey key)
	{
		return m_Map.get(key);
	}
	
	public Iterable<Entry<StoredKey, StoredValue>> getEntries()
	{
		return m_Map.entrySet();
	}

	/**
	 * putting all entries to specified output destination.
	 */
	public void get(OutputIterable<Entry<StoredKey, StoredValue>> dest)
	{
		OutputIterator<Entry<StoredKey, StoredValue>> out = dest.out();
		for (Entry<StoredKey, StoredValue> val : m_Map.entrySet())
        {
			out.put(val);
        }
	}
	
	private void getMap()
	{
        if (m_Impl == null)
        {
        	// Built once on first request; later calls return the same instance.
        	m_Impl = new MapImpl<>(m_Map, m_KeyConv, m_ValueConv);
        }
	}
	
	private final HashMap<StoredKey, StoredValue> m_Map = new HashMap<StoredKey, StoredValue>();
	private MapImpl<Key, StoredKey, Value, StoredValue, ? extends RuntimeException> m_Impl;
	private final Converter<Key, StoredKey, ? extends RuntimeException> m_KeyConv;
	private final Converter<Value, StoredValue, ? extends RuntimeException> m_ValueConv;
}
