package com.welrizo.PolicyBroker;

import java.util.Iterator;

/**
 * An immutable collection of key-value pairs.
 */
public interface IMap<Key,Value> extends Iterable<IMapping<Key,Value>> {

    /** @return the size of the map. */
    int size();
	
    /** @return iterator over the elements in the map of type IMapping<K,P> */
    Iterator<IMapping<Key,Value>> iterator();

    /** retrieves the value associated to the named key, or null if the key does not exist. */
    Value get(Key name);

}
