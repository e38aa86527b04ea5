/*
 * Declares a named, externally bound, versioned risk class whose only addition is a typed ID
 * carrying TypeValue and the given int.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IRiskClass extends INamedObject, IExternallyBound, IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (IRiskClass.class);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
