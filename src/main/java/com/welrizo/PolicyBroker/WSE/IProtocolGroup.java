/*
 * Declares a named, externally bound, versioned protocol group with a typed ID; IProtocol objects
 * refer to one as their parent.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IProtocolGroup extends INamedObject, IExternallyBound, IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (IProtocolGroup.class);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
