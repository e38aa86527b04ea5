/*
 * Declares a client identified by an IP address range and a name, with a typed ID tagged with
 * TypeValue.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface INetwork extends IClient {

	public static final short TypeValue = TypeMap.getTypeIdOf (INetwork.class);

	IPRange getRange ();

	void setRange (IPRange range);

	String getName ();

	void setName (String name);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
