/*
 * Holds text that can have a separate value for each language. A value given only for the default
 * language, en-US, is stored as a plain String. Any other input is stored as a TreeMap keyed by
 * LangID, and that map always gets a default-language entry, which is blank if none was supplied.
 * Empty input gives an empty String. The get, equals, hashCode, compareTo, size and asList methods
 * each branch on which form m_Value holds, and the map comparisons rely on the TreeMap's sorted
 * key order.
 */
package com.welrizo.PolicyBroker;

import com.welrizo.wfc.locale.LangID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class LocString implements Comparable<LocString> {

    public static final class Entry {
        private final LangID m_LangID;
        private final String m_Value;

        public Entry(LangID lang_id, String val) {
            m_LangID = lang_id;
            // A null value is stored as the empty string, so values taken from entries are never
            // null when equals and compareTo call methods on them.
            m_Value = (val == null) ? "" : val;
        }

        public LangID getLangID() {
            return m_LangID;
        }

        public String getValue() {
            return m_Value;
        }
    }

    public LocString() {
        m_Value = "";
    }
    /**
     * A null string becomes empty, which gives the same state as the no-argument constructor.
     */
    public LocString(String str) {
        m_Value = (str != null) ? str : "";
    }

    /**
     * For example, one en-US entry gives the String form, while one entry for any other language
     * gives a two-entry map with a blank en-US value. If a language appears twice, its last value
     * wins.
     */
    public LocString(Entry[] entries) {
        if (entries.length == 0) {
            m_Value = "";
        } else if (entries.length == 1 && entries[0].getLangID().equals(s_DefaultLangID)) {
            m_Value = entries[0].getValue();
        } else {
            Map<LangID, String> map = new TreeMap<LangID, String>();
            m_Value = map;
            for (Entry entry : entries) {
                map.put(entry.getLangID(), entry.getValue());
            }
            // get falls back to the default entry, so every map form must contain one.
            if (map.get(s_DefaultLangID) == null) {
                map.put(s_DefaultLangID, "");
            }
        }
    }

    /**
     * Follows the same rules as the array constructor, but for a List.
     */
    public LocString(List<Entry> entries) {
        if (entries.size() == 0) {
            m_Value = "";
        } else if (entries.size() == 1 && entries.get(0).getLangID().equals(s_DefaultLangID)) {
            m_Value = entries.get(0).getValue();
        } else {
            Map<LangID, String> map = new TreeMap<LangID, String>();
            m_Value = map;
            for (Entry entry : entries) {
                map.put(entry.getLangID(), entry.getValue());
            }
            if (map.get(s_DefaultLangID) == null) {
                map.put(s_DefaultLangID, "");
            }
        }
    }

    /**
     * There is always at least one entry here, so no empty case exists. A lone default-language
     * entry still becomes the String form.
     */
    public LocString(Entry first, Entry... rest) {
        if (rest.length == 0 && first.getLangID().equals(s_DefaultLangID)) {
            m_Value = first.getValue();
        } else {
            Map<LangID, String> map = new TreeMap<LangID, String>();
            m_Value = map;
            map.put(first.getLangID(), first.getValue());
            for (Entry entry : rest) {
                map.put(entry.getLangID(), entry.getValue());
            }
            if (map.get(s_DefaultLangID) == null) {
                map.put(s_DefaultLangID, "");
            }
        }
    }

    /**
     * The String form gives its single value for every language. The map form gives the requested
     * language's value, or else the default-language value. The ProgrammerError is reached only if
     * the default entry is missing, and each map-building constructor adds it.
     */
    public String get(LangID lang_id) {
        if (m_Value instanceof String) {
            return asString(m_Value);
        }
		Map<LangID, String> map = asMap(m_Value);
		String ret = map.get(lang_id);
		if (ret != null) {
			return ret;
		}
		ret = map.get(s_DefaultLangID);
		if (ret == null) {
			throw new ProgrammerError("no default locale entry");
		}
		return ret;
	}

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocString locString = (LocString) o;

        // A String form never equals a map form. This holds even when duplicate en-US entries made
        // a map whose only entry is the default one.
        if (m_Value.getClass() != locString.m_Value.getClass()) return false;
        if (m_Value instanceof String) {
            return m_Value.equals(locString.m_Value);
        }
        Map<LangID, String> map1 = asMap(m_Value);
        Map<LangID, String> map2 = asMap(locString.m_Value);
        if (map1.size() != map2.size()) return false;
        // Both maps are TreeMaps of the same size, so walking them side by side compares entries
        // in sorted key order.
        Iterator<Map.Entry<LangID, String>> it1 = map1.entrySet().iterator();
        Iterator<Map.Entry<LangID, String>> it2 = map2.entrySet().iterator();
        for (int i = 0; i < map1.size(); i++) {
            Map.Entry<LangID, String> entry1 = it1.next();
            Map.Entry<LangID, String> entry2 = it2.next();

            if (!entry1.getKey().equals(entry2.getKey())) return false;
            if (!entry1.getValue().equals(entry2.getValue())) return false;
        }
        return true;
    }

    @Override public int hashCode() {
        if (m_Value instanceof String) {
            return m_Value.hashCode();
        }
        // Key and value hashes are combined in sorted key order, so maps that pass equals get the
        // same hash.
        int result = 1;
        Map<LangID, String> map = asMap(m_Value);
        for (Map.Entry<LangID, String> entry : map.entrySet()) {
            int key_hash = entry.getKey().hashCode();
            int val_hash = entry.getValue().hashCode();
            result = 31 * result + key_hash;
            result = 31 * result + val_hash;
        }
        return result;
    }

    public int compareTo(LocString o) {
        // Any String-form value sorts after any map-form value.
        if (m_Value.getClass() != o.m_Value.getClass()) {
            return (m_Value instanceof String) ? 1 : -1; // maybe strings should be less than maps?
        }
        if (m_Value instanceof String) {
            return asString(m_Value).compareTo(asString(o.m_Value));
        }
        Map<LangID, String> map1 = asMap(m_Value);
        Map<LangID, String> map2 = asMap(o.m_Value);
        // Entries are compared in pairs, first by language and then by value. If every shared
        // position matches, the map with more entries sorts after the shorter one.
        Iterator<Map.Entry<LangID, String>> it1 = map1.entrySet().iterator();
        Iterator<Map.Entry<LangID, String>> it2 = map2.entrySet().iterator();
        while (it1.hasNext() && it2.hasNext()) {
            Map.Entry<LangID, String> entry1 = it1.next();
            Map.Entry<LangID, String> entry2 = it2.next();
            int res = entry1.getKey().compareTo(entry2.getKey());
            if (res != 0) return res;

            res = entry1.getValue().compareTo(entry2.getValue());
            if (res != 0) return res;
        }
        if (it1.hasNext()) {
            return 1;
        } else if (it2.hasNext()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * The String form counts as one default-language entry.
     */
    public int size() {
		if (m_Value instanceof String) {
            return 1;
        }
		Map<LangID, String> map = asMap(m_Value);
		return map.size();
	}
    /**
     * Builds new Entry objects in sorted language order. The String form gives a single en-US
     * entry.
     */
    public List<Entry> asList() {
        if (m_Value instanceof String) {
            List<Entry> ret = new ArrayList<Entry>(1);
            ret.add(new Entry(s_DefaultLangID, asString(m_Value)));
            return ret;
        }

        Map<LangID, String> map = asMap(m_Value);
        List<Entry> ret = new ArrayList<Entry>(map.size());
        for (Map.Entry<LangID, String> entry : map.entrySet()) {
            ret.add(new Entry(entry.getKey(), entry.getValue()));
        }
        return ret;
    }

    /**
     * This cast is unchecked, so callers must first confirm the map form with instanceof or a
     * class comparison.
     */
    private static Map<LangID, String> asMap(Object val) {
        Map<LangID, String> ret = (Map)val;
        return ret;
    }

    private static String asString(Object val) {
        return (String)val;
    }

    /**
     * Holds either a String or a Map from LangID to String, and is set once in the constructor.
     */
    private final Object m_Value;
	private static final LangID s_DefaultLangID = LangID.get("en", "US");
}
