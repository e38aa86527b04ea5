/*
 * A marker type for criteria that are both named and versioned.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;

public interface ITargetCriterion extends INamedObject, IVersionedObject
{
}
