/*
 * Declares a versioned object tied to one managing role and a collection of reporting roles, and
 * holding one rule.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.wfc.secure.Password;

public interface IClient extends IVersionedObject {

	IRole getManagingRole ();

	void setManagingRole (IRole role)
	throws InvalidOperation;

	ICollection<IRole> getReportingRoles ();

	void addReportingRole (IRole member)
	throws InvalidOperation;

	void removeReportingRole (IRole member)
	throws InvalidOperation;

	IClientRule getRule ();

	/**
	 * Supplies every rule field in one call and returns the resulting rule, instead of editing the
	 * fields one by one.
	 */
	IClientRule setRule (
			IPolicy defaultPolicy,
			int timeout,
			Password adminPassword,
			boolean passwordOverrideEnabled,
			int passwordOverrideTimeout)
	throws InvalidOperation;
}
