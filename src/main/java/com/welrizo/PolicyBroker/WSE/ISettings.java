/*
 * A versioned container of ISetting objects with its own type number. New entries enter through
 * addSetting, which takes a name and an untyped value.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.TypeMap;

public interface ISettings extends IVersionedObject
{
    public static final short TypeValue = TypeMap.getTypeIdOf(ISettings.class);

    public ICollection<ISetting> getSettings();

    /**
     * Returns the ISetting for the given name and value; it may refuse by throwing
     * InvalidOperation.
     */
    public ISetting addSetting(String name, Object value)
        throws InvalidOperation;

    public ID getID();

    public static final class ID extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
