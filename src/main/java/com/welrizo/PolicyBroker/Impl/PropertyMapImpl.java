/*
 * String-keyed map of GlobalProperty values, backed by a HashMap, that is loaded from and saved to
 * the database's global property bag. Both constructors hand m_Map to the MapImpl base through
 * change, so the base, insert and erase all work on one map.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.Property;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.GlobalProperty;
import com.welrizo.PolicyBroker.IPropertyMap;
import com.welrizo.PolicyBroker.Utils.MapImpl;

import java.util.HashMap;
import java.util.Map;

public class PropertyMapImpl
	extends MapImpl <String, String, GlobalProperty, GlobalProperty, RuntimeException>
	implements IPropertyMap 
{
	PropertyMapImpl ()
	{
		super (null, null, null);
		super.change (m_Map, null, null);
	}
	
	PropertyMapImpl (Database db)
	{
		super (null, null, null);
		PropertyBag bag = db.getGlobals ();
		for (Map.Entry <String, Property> entry : bag)
			m_Map.put (entry.getKey (), new GlobalProperty (entry.getValue ()));
		super.change (m_Map, null, null);
	}
	
	public void insert (String key, GlobalProperty value)
	{
		m_Map.put (key, value);
	}

	public void erase (String key)
	{
		m_Map.remove (key);
	}
	
	/**
	 * Builds a fresh bag holding each entry's underlying property and passes it whole to
	 * setGlobals, so only keys now in the map are included.
	 */
	void saveTo (Database db)
	{
		PropertyBag bag = new PropertyBag ();
		for (Map.Entry <String, GlobalProperty> entry : m_Map.entrySet ())
			bag.insert (entry.getKey (), entry.getValue ().getImpl ());
		db.setGlobals (bag);
	}
	
	Map <String, GlobalProperty>	m_Map = new HashMap <String, GlobalProperty> ();
}
