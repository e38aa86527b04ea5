/*
 * Declares a file type that is named, carries an external ID and is versioned, adding only a typed
 * ID whose constructor tags the value with TypeValue.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IFileType extends INamedObject, IExternallyBound, IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (IFileType.class);

	final class ID extends IVersionedObject.ID {

		public ID(int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
