/*
 * Keeps a Password that is read from a bag field as a Password object and written back under the
 * same name only when it has changed.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.wfc.secure.Password;

public final
class PasswordField extends SimpleField<Password> {
	public PasswordField(UndoStack undo_stack) {
		super(undo_stack);
	}
	public PasswordField(Password val, UndoStack undo_stack) {
		super(val, undo_stack);
	}

	public void reset(PropertyBag bag, String name) {
		this.reset(BagReader.Read(bag, name, Password.class));
	}

	public void writeToBag(PropertyBag bag, String name) {
		if (this.isChanged())
			bag.insert(name, this.getValue());
	}
}
