/*
 * Contract for a named, versioned object that holds a metadata URL. Its nested ID class tags each
 * number with this interface's TypeValue, which is looked up from TypeMap.
 */
package com.welrizo.PolicyBroker.HWS;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface IAuthenticationGateway
    extends INamedObject, IVersionedObject
{
    static final short TypeValue = TypeMap.getTypeIdOf(IAuthenticationGateway.class);
    
    String getMetadataUrl();
    void setMetadataUrl(String value);
    
    IAuthenticationGateway.ID getID();
        
    public static final class ID
        extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
