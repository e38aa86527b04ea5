/*
 * Declares a client identified by an account kind, a path and a name, with an Account enum that
 * maps each kind to a fixed int.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IIntValued;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.TypeMap;

public interface IDirectoryObject extends IClient {

	public static final short TypeValue = TypeMap.getTypeIdOf (IDirectoryObject.class);

	enum Account implements IIntValued {
		User (0),
		Group (1),
		Domain (2),
		;
		private final int m_Value;

		Account (int val) {
			m_Value = val;
		}

		public int intValue () {
			return m_Value;
		}

		/**
		 * Searches the constants in order. For example, 2 yields Domain, while 3 matches nothing
		 * and raises ProgrammerError instead of returning null.
		 */
		public static Account valueOf (int val) {
			for (Account account : Account.values ()) {
				if (account.intValue () == val) {
					return account;
				}
			}
			throw new ProgrammerError ("bad account value "+ val);
		}
	}

	Account getAccount ();

	void setAccount (Account account);

	String getPath ();

	void setPath (String path);

	String getName ();

	void setName (String name);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
