/*
 * Declares the settings of a client rule: a quota time, a password, a policy, and a user-account
 * override flag with its timeout. Each setting has a getter and a setter, and the rule has a typed
 * ID.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.wfc.secure.Password;

@SuppressWarnings({"JavaDoc"})
public interface IClientRule extends IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (IClientRule.class);

	int getQuotaTime ();

	void setQuotaTime (int quotaTime);

	Password getPassword ();

	void setPassword (Password password);

	IPolicy getPolicy ();

	// Unlike the other setters, this one can throw CheckoutFailure.
	void setPolicy (IPolicy policy)
	throws CheckoutFailure;

	boolean getUserAccountOverrideEnabled ();

	void setUserAccountOverrideEnabled (boolean enabled);

	int getUserAccountOverrideTimeout ();

	void setUserAccountOverrideTimeout (int timeout);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
