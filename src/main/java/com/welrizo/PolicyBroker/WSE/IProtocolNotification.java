/*
 * Declares a named notification for one protocol, holding separate EventAlert settings for blocked
 * and permitted outcomes; the protocol can be read but has no setter here.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IProtocolNotification extends IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (IProtocolNotification.class);

	IProtocol getProtocol ();

	EventAlert getBlockedAlert ();

	void setBlockedAlert (EventAlert alert);

	EventAlert getPermittedAlert ();

	void setPermittedAlert (EventAlert alert);

	String getName ();

	void setName (String name);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
