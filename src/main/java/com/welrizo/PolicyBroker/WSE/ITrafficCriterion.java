/*
 * A marker type for criteria that are versioned but carry no name.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;

public interface ITrafficCriterion extends IVersionedObject
{
}
