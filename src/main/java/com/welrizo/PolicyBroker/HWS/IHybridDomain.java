/*
 * Contract for a named, versioned domain entry whose one extra property says whether subdomains
 * are included. Its ID type is tagged with this interface's TypeValue.
 */
package com.welrizo.PolicyBroker.HWS;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface IHybridDomain
    extends INamedObject, IVersionedObject
{
    static final short TypeValue = TypeMap.getTypeIdOf(IHybridDomain.class);
    
    boolean getIncludeSubdomains();
    void setIncludeSubdomains(boolean value);
    
    IHybridDomain.ID getID();
        
    public static final class ID
        extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
