package com.welrizo.PolicyBroker;

/**
 * Objects that carry both plain and localized names and descriptions; each pair is set
 * independently.
 */
public interface INamedObject {

    /** 
     * @return the name of the object.
     */
    String getName();

    /**
     * Changes the name of the object.
     * @param name a non-localized (usually English) name to set for the object.
     */
    void setName(String name);

    /** 
     * @return the localized name of the object.
     */
    LocString getLocName();

    /**
     * Changes the localized name of the object.
     * @param name a localized name to set for the object.
     */
    void setLocName(LocString name);

    /** @return the description of the object. */
    String getDescription();
    /** Changes the description of the object. @param name a non-localized description to set for the object. */
    void setDescription(String name);

    /** 
     * @return the localized description of the object.
     */
    LocString getLocDescription();

    /** Changes the localized description of the object. @param name a localized description to set for the object. */
    void setLocDescription(LocString name);
}
