/*
 * Contract for a versioned name/value pair: the name can only be read here, the value is an
 * untyped Object that can be replaced, and IDs carry this interface's TypeValue.
 */
package com.welrizo.PolicyBroker.HWS;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface ISetting
    extends IVersionedObject
{
    static final short TypeValue = TypeMap.getTypeIdOf(ISetting.class);
    
    String getName();
    
    Object getValue();
    void setValue(Object val);
    
    ISetting.ID getID();
        
    public static final class ID
        extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
