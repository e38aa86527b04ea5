/*
 * One named setting on a versioned object. The value is typed only as Object, so readers must cast
 * it, and setValue accepts any object.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface ISetting extends IVersionedObject
{
    public static final short TypeValue = TypeMap.getTypeIdOf(ISetting.class);

    public String getName();

    public Object getValue();
    public void setValue(Object value);

    public ID getID();

    public static final class ID extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
