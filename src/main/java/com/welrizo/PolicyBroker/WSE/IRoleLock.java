/*
 * A role lock as a versioned object, carrying its own type number; Loader registers it under 84,
 * and ID tags an int with that number.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface IRoleLock extends IVersionedObject
{
    public static final short TypeValue = TypeMap.getTypeIdOf(IRoleLock.class);

    public ID getID();

    public static final class ID extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
