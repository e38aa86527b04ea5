package com.welrizo.PolicyBroker;

/**
 * Defines a key-value pair.
 * @param <Key> the type of the key
 * @param <Value> the type of the value
 */
public interface IMapping<Key,Value> {

    /**
     * @return the key
     */
    Key getKey();

    /**
     * @return the value
     */
    Value getValue();

}
