/*
 * Declares a named, versioned set of file extensions that belongs to one file type, with a typed
 * ID.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IFileExtensionSet extends IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (IFileExtensionSet.class);

	// Extensions are added by name but removed by Extension object, so removal needs an element
	// taken from getExtensionCollection.
	void addExtension (String extensionName);

	void removeExtension (Extension extension);

	ICollection<Extension> getExtensionCollection ();

	IFileType getFileType ();

	String getName ();

	void setName (String name);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
