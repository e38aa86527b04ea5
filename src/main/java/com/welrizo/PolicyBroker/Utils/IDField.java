/*
 * Keeps a persistent-object ID, reading and writing its integer value and its type code as
 * separate bag fields and building the ID through TypeMap.createIDFor.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.TypeMap;

public final
class IDField<T extends IPersistentObject.ID> extends SimpleField<T> {
	public IDField(UndoStack undo_stack) {
		super(undo_stack);
	}
	public IDField(T val, UndoStack undo_stack) {
		super(val, undo_stack);
	}

	public void reset(PropertyBag bag, String name, short type_id) {
		// The bag field holds only the integer value; type_id chooses which kind of ID TypeMap
		// builds from it.
		T val = (T)TypeMap.createIDFor(type_id, BagReader.Read(bag, name, Integer.class).intValue());
		this.reset(val);
	}

	public void reset(PropertyBag bag, String name, String type_field_name) {
		short type_id = BagReader.Read(bag, type_field_name, Short.class).shortValue();
		this.reset(bag, name, type_id);
	}

	public void reset(PropertyBag bag, String name, String type_field_name, T def) {
		short type_id = BagReader.Read(bag, type_field_name, Short.class).shortValue();
		// A type code of 0 skips reading the name field and installs def instead.
		if (type_id != 0)
			this.reset(bag, name, type_id);
		else
			this.reset(def);
	}

	/**
	 * Writes only the integer part; the overload below also writes the type code.
	 */
	public void writeToBag(PropertyBag bag, String name) {
		if (this.isChanged())
			bag.insert(name, this.getValue().getValue());
	}

	public void writeToBag(PropertyBag bag, String name, String type_field_name) {
		if (this.isChanged()) {
			bag.insert(name,       this.getValue().getValue());
			bag.insert(type_field_name, this.getValue().getType());
		}
	}
}
