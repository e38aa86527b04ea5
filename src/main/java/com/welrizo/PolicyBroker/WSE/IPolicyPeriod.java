/*
 * Declares one period of a policy: a time period, a set of weekdays, a target criterion and a
 * traffic criterion.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IPolicyPeriod extends IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (IPolicyPeriod.class);

	TimePeriod getPeriod ();

	void setPeriod (TimePeriod period);

	WeekDaysSet getDays ();

	void setDays (WeekDaysSet days);

	ITargetCriterion getTargetCriterion ();

	// The two criterion setters may throw InvalidOperation, while the time and day setters declare
	// no exception.
	void setTargetCriterion (ITargetCriterion criterion)
	throws InvalidOperation;

	ITrafficCriterion getTrafficCriterion ();

	void setTrafficCriterion (ITrafficCriterion criterion)
	throws InvalidOperation;

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
