/*
 * Keeps a String that is read from a bag String field and written back under the same name only
 * when it has changed.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;

public
final class StringField extends SimpleField<String> {
	public StringField(UndoStack undo_stack) {
		super(undo_stack);
	}
	public StringField(String val, UndoStack undo_stack) {
		super(val, undo_stack);
	}

	public void reset(PropertyBag bag, String name) {
		this.reset(BagReader.Read(bag, name, String.class));
	}

	public void writeToBag(PropertyBag bag, String name) {
		if (this.isChanged())
			bag.insert(name, this.getValue());
	}
}
