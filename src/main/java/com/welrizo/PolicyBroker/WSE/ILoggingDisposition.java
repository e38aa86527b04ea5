/*
 * Declares a named, externally bound, versioned logging disposition whose one setting of its own
 * is a blocking flag, plus a typed ID tagged with TypeValue.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface ILoggingDisposition extends INamedObject, IExternallyBound, IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (ILoggingDisposition.class);

	boolean getBlocking ();

	void setBlocking (boolean blocking);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
