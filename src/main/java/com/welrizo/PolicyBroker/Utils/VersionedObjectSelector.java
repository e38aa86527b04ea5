/*
 * Predicate that decides whether a versioned object belongs to a selection.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;

public interface VersionedObjectSelector {
	public abstract boolean matches(VersionedObjectBase obj);

}
