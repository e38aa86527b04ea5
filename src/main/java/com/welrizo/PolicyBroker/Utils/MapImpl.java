/*
 * Presents a stored Map under client key and value types, converting through optional converters
 * in each direction. Lookups turn the client key into a stored key with the key converter's
 * reverseConvert and then convert the found value forward; iteration wraps the entry set in a
 * CollectionImpl whose EntryConverter turns each stored entry into a MappingImpl. EntryConverter
 * reads the converters from its owner at every call rather than copying them, so it follows a
 * later change. A null converter means that side is passed through with an unchecked cast.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.IMapping;
import com.welrizo.wfc.collections.Converter;
import com.welrizo.wfc.collections.Pair;

import java.util.Iterator;
import java.util.Map;

public
class MapImpl<Key, StoredKey, Value, StoredValue, Exc extends RuntimeException>
        implements IMap<Key, Value>{
    /**
     * Converts whole entries by applying the owner's key and value converters; the reverse
     * direction builds a Pair as the stored entry.
     */
    private static final class EntryConverter<
                Key, StoredKey, Value, StoredValue, Exc extends RuntimeException>
            implements Converter<
                    IMapping<Key, Value>,
                    Map.Entry<StoredKey, StoredValue>,
                    Exc>
    {
        EntryConverter(MapImpl<Key, StoredKey, Value, StoredValue, Exc> owner){m_Owner = owner;}
        public IMapping<Key,Value>  convert(Map.Entry<StoredKey, StoredValue> entry) throws Exc{
            Converter<Key,   StoredKey,   ? extends Exc>  key_conv   = m_Owner.m_KeyExtractor;
            Converter<Value, StoredValue, ? extends Exc>  value_conv = m_Owner.m_ValueExtractor;
            Key     key   = key_conv   != null ? key_conv.convert(entry.getKey())     : (Key)entry.getKey();
            Value   value = value_conv != null ? value_conv.convert(entry.getValue()) : (Value)entry.getValue();
            return new MappingImpl<Key,Value>(key, value);
        }
        public Map.Entry<StoredKey, StoredValue>	reverseConvert(IMapping<Key,Value> entry) throws Exc{
            Converter<Key,   StoredKey,   ? extends Exc>  key_conv   = m_Owner.m_KeyExtractor;
            Converter<Value, StoredValue, ? extends Exc>  value_conv = m_Owner.m_ValueExtractor;
            StoredKey                           key        = key_conv   != null ? key_conv.reverseConvert(entry.getKey())     : (StoredKey)entry.getKey();
            StoredValue                         value      = value_conv != null ? value_conv.reverseConvert(entry.getValue()) : (StoredValue)entry.getValue();
            return new Pair<StoredKey, StoredValue>(key, value);
        }
        private final MapImpl<Key, StoredKey, Value, StoredValue, Exc>       m_Owner;
    }

    public MapImpl(Map<StoredKey, StoredValue> map, Converter<Key, StoredKey, ? extends Exc> key_extr, Converter<Value, StoredValue, ? extends Exc> value_extr){
        m_Map            = map;
        m_KeyExtractor   = key_extr;
        m_ValueExtractor = value_extr;
    }
    public int  size(){ return m_Map.size();}
    /**
     * Each call wraps m_Map's entry set anew, so an iterator works over whatever map change last
     * installed.
     */
    public Iterator<IMapping<Key,Value> >   iterator(){
        CollectionImpl<IMapping<Key, Value>, Map.Entry<StoredKey, StoredValue>, Exc> col =
                    new CollectionImpl<IMapping<Key, Value>, Map.Entry<StoredKey, StoredValue>, Exc>(
                        m_Map.entrySet(),
                        new EntryConverter<Key, StoredKey, Value, StoredValue, Exc>(this)
                        );
        return col.iterator();
    }
    public Value    get(Key key){
        // The key is converted backwards, client to stored, before lookup; for example with
        // VersionedObjectByID as key converter, an object is looked up by its ID.
        StoredKey       stored_key   = (m_KeyExtractor   != null ? m_KeyExtractor.reverseConvert(key)     : (StoredKey)key);
        StoredValue     val          = m_Map.get(stored_key);
        // A missing key and a key mapped to null both give null, and the value converter is not
        // called for them.
        if (val == null)
            return null;
        else
            return (m_ValueExtractor != null ? m_ValueExtractor.convert(val)     : (Value)val);
    }

    /**
     * Replaces the map and both converters together; here both converters must throw exactly Exc,
     * while the constructor accepts any subtype.
     */
    protected void  change(Map<StoredKey, StoredValue> map, Converter<Key, StoredKey, Exc> key_extr, Converter<Value, StoredValue, Exc> value_extr){
        m_Map            = map;
        m_KeyExtractor   = key_extr;
        m_ValueExtractor = value_extr;
    }

    private Map<StoredKey, StoredValue>     m_Map;
    private Converter<Key, StoredKey, ? extends Exc>   m_KeyExtractor;
    private Converter<Value, StoredValue, ? extends Exc>   m_ValueExtractor;
}
