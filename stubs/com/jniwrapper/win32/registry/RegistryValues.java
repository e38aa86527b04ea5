/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the values of an open registry key, used
 * like a map from value name to value. A DWORD reads back as a Long, a string as a String.
 */
package com.jniwrapper.win32.registry;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegistryValues
{
    private final RegistryKey key;

    RegistryValues(RegistryKey key)
    {
        this.key = key;
    }

    public boolean containsKey(String name)
    {
        synchronized (RegistryKey.class)
        {
            return key.node().values.containsKey(name);
        }
    }

    /** The value, or null when there is none of that name. */
    public Object get(String name)
    {
        synchronized (RegistryKey.class)
        {
            return key.node().values.get(name);
        }
    }

    public void remove(String name)
    {
        synchronized (RegistryKey.class)
        {
            if (key.node().values.remove(name) == null)
            {
                throw new RegistryException("Error deleting value");
            }
        }
    }

    /** A number is written as a DWORD, anything else as it is. */
    public void put(String name, Object value)
    {
        put(name, value, value instanceof Number ? RegistryKeyType.DWORD : null);
    }

    public void put(String name, Object value, RegistryKeyType type)
    {
        synchronized (RegistryKey.class)
        {
            if (type == RegistryKeyType.DWORD)
            {
                // A DWORD is 32 unsigned bits.
                value = Long.valueOf(((Number)value).longValue() & 0xFFFFFFFFL);
            }
            key.node().values.put(name, value);
        }
    }

    /** Every value of the key, as name/value entries. */
    public List getEntries()
    {
        synchronized (RegistryKey.class)
        {
            List<Map.Entry<String, Object>> entries = new ArrayList<Map.Entry<String, Object>>();
            for (Map.Entry<String, Object> entry : key.node().values.entrySet())
            {
                entries.add(new AbstractMap.SimpleImmutableEntry<String, Object>(entry));
            }
            return entries;
        }
    }
}
