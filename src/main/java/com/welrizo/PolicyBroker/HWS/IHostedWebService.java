/*
 * Contract for the versioned object that gives access to a single ISettings object. Its ID type is
 * tagged with this interface's TypeValue from TypeMap.
 */
package com.welrizo.PolicyBroker.HWS;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface IHostedWebService
    extends IVersionedObject
{
    static final short TypeValue = TypeMap.getTypeIdOf(IHostedWebService.class);
    
    ISettings getSettings();
    
    IHostedWebService.ID getID();
        
    public static final class ID
        extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
