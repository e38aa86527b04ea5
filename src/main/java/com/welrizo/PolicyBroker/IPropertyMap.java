package com.welrizo.PolicyBroker;

/**
 * An IPropertyMap represents a collection of Properties.
 * It is used to pass configurations to and from PolicyBroker calls, e.g. IWorkspace.getGlobals.
 */
public interface IPropertyMap extends IMap<String,GlobalProperty> {
    /**
     * Inserts or updates a property in the collection:
     *  - if a property with the same name exists, the property is replaced.
     *  - otherwise, it is added to the collection.
     */
    void insert(String key, GlobalProperty val);

    /**
     * Removes the named property from the collection.
     */
    void erase(String key);

}
