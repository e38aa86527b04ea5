/*
 * A yes list that is both a target criterion and a pattern set. It has its own type number, and
 * its ID carries that number.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface IYesList extends ITargetCriterion, IPatternSet
{
    public static final short TypeValue = TypeMap.getTypeIdOf(IYesList.class);

    public ID getID();

    public static final class ID extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
