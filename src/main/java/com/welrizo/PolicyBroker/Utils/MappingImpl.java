/*
 * A fixed key and value pair handed out by MapImpl iteration, holding the already converted
 * client-side key and value.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.IMapping;

public final
class MappingImpl<Key,Value> implements IMapping<Key,Value> {
    public MappingImpl(Key key, Value value){
        m_Key   = key;
        m_Value = value;
    }
    public Key    getKey(){ return m_Key;}
    public Value  getValue(){ return m_Value;}
    private final Key       m_Key;
    private final Value     m_Value;
}
