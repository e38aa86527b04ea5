/*
 * Declares a versioned criterion holding one Blob of data, which can be read and replaced, with a
 * typed ID tagged with TypeValue.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IProtocolCriterion extends IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (IProtocolCriterion.class);

	Blob getData ();

	void setData (Blob data);

	final class ID extends IVersionedObject.ID {

		public ID(int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
