/*
 * Keeps a UUID with undo, carried in the bag as its standard text form: reading parses with
 * UUID.fromString and writing uses toString.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;

import java.util.UUID;

public
final class UUIDField extends BasicField {
	public UUIDField(UndoStack undo_stack) {
		super(undo_stack);
	}
	public UUIDField(UUID val, UndoStack undo_stack) {
		super(undo_stack);
		this.m_Data = val;
	}

	public UUID  getValue() {
		return m_Data;
	}

	public void  setValue(UUID val) {
		this.markChange(m_Data);
		m_Data = val;
	}

	public void reset(UUID val) {
		m_Data = val;
		this.clearChanges();
	}

	@Override
	public void submit(){
		this.clearChanges();
	}

	@Override
	public void clear(){
		this.clearChanges();
	}

	@Override
	public void revert() {
		// The current value is the fallback when no state was saved.
		m_Data = this.<UUID>getState(m_Data);
	}

	public void reset(PropertyBag bag, String name) {
		// Text that is not a UUID makes UUID.fromString throw IllegalArgumentException.
		this.reset(UUID.fromString(BagReader.Read(bag, name, String.class)));
	}

	public void writeToBag(PropertyBag bag, String name) {
		if (this.isChanged())
			bag.insert(name, m_Data.toString());
	}

	private UUID m_Data;
}
