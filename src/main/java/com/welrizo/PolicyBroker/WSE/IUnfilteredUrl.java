/*
 * An unfiltered URL entry that is both a pattern set and category-bound. It has its own type
 * number, and its ID carries that number.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface IUnfilteredUrl extends IPatternSet, ICategoryBound
{
    public static final short TypeValue = TypeMap.getTypeIdOf(IUnfilteredUrl.class);

    public ID getID();

    public static final class ID extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
