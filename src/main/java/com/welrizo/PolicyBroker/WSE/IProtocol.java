/*
 * Declares a named, externally bound, versioned protocol that owns a collection of criteria built
 * from Blob data and belongs to a parent protocol group.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IProtocol extends INamedObject, IExternallyBound, IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (IProtocol.class);

	ICollection<IProtocolCriterion> getCriteria ();

	// Wraps the data in a new criterion added to this protocol and returns it; InvalidOperation
	// signals that the call was refused.
	IProtocolCriterion addCriterion (Blob data)
	throws InvalidOperation;

	IProtocolGroup getParent ();

	void setParent (IProtocolGroup group)
	throws InvalidOperation;

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
