/*
 * A named, versioned alert event whose state is the set of AlertDestination values it is sent to.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

import java.util.EnumSet;

public interface ISysEvent extends IVersionedObject, INamedObject
{
    public static final short TypeValue = TypeMap.getTypeIdOf(ISysEvent.class);

    public EnumSet<AlertDestination> getDestinations();
    public void setDestinations(EnumSet<AlertDestination> aad);
    /**
     * Because the first destination is a separate parameter, this overload cannot be called with
     * zero destinations.
     */
    public void setDestinations(AlertDestination first, AlertDestination... rest);

    public static final class ID extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
