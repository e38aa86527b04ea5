package com.welrizo.PolicyBroker.Common;

/**
 * An interface for objects that have a set of properties. This interface is intended
 * only to unify property holders, as classes are strongly typed and we need to pass them as
 * parameters in the client code.
 */
public interface IPropertyHolder
{
	/**
	 * saveChanges selects changed properties only (used for modify) rather than the full set (used
	 * for create).
	 */
	void saveTo(PropertyBag bag, boolean saveChanges);
	void saveAclTo(PropertyBagList acl);
}
