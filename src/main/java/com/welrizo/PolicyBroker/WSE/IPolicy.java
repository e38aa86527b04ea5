/*
 * Declares a named, versioned policy made of policy periods, with a default flag and a typed ID.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IPolicy extends INamedObject, IVersionedObject  {

	public static final short TypeValue = TypeMap.getTypeIdOf (IPolicy.class);

	ICollection<IPolicyPeriod> getPolicyPeriods ();

	// Builds a period from a time range and weekdays, links a disposition and a quota by their
	// generic IDs, and returns the new period.
	IPolicyPeriod addPolicyPeriod (
		TimePeriod timePeriod,
		WeekDaysSet weekDays,
		IVersionedObject.ID dispositionID,
		IVersionedObject.ID quotaID);

	boolean isDefault ();

	void setDefault (boolean isDefault);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
