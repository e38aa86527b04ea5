package com.welrizo.config.util.wiffle.ws;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Carries the Map results of the WiffleWebService over SOAP as a list of key/value entries: JAXB
 * binds no Map as the result of an operation.
 */
public class MapAdapter extends XmlAdapter<MapAdapter.Entries, Map> {

    public static class Entries {
        public List<Entry> entry = new ArrayList<Entry>();
    }

    public static class Entry {
        public String key;
        public String value;
    }

    @Override
    public Map unmarshal(Entries entries) {
        // A HashMap, so the entries' order in the XML is not kept.
        Map map = new HashMap();
        for (Entry entry : entries.entry) {
            // A repeated key keeps the value of its last entry.
            map.put(entry.key, entry.value);
        }
        return map;
    }

    @Override
    public Entries marshal(Map map) {
        Entries entries = new Entries();
        for (Object key : map.keySet()) {
            Entry entry = new Entry();
            // Keys and values must be Strings; any other type throws a ClassCastException here.
            entry.key = (String) key;
            entry.value = (String) map.get(key);
            entries.entry.add(entry);
        }
        return entries;
    }
}
