/*
 * Keeps an int with undo: setValue passes the previous value to markChange, revert takes back the
 * saved state, and reset or submit clear the change record; bag reading and writing go through an
 * Integer field.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;

public
final class IntField extends BasicField {
	public IntField(UndoStack undo_stack) {
		super(undo_stack);
	}
	public IntField(int val, UndoStack undo_stack) {
		super(undo_stack);
		this.m_Data = val;
	}

	public int  getValue() {
		return m_Data;
	}

	public void setValue(int val) {
		this.markChange(m_Data);
		m_Data = val;
	}

	public void reset(int val) {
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
		// The current value is the fallback, so revert with no saved state leaves the value as it
		// is.
		m_Data = this.<Integer>getState(m_Data);
	}

	public void reset(PropertyBag bag, String name) {
		this.reset(BagReader.Read(bag, name, Integer.class).intValue());
	}

	public void writeToBag(PropertyBag bag, String name) {
		// An unchanged value is not written.
		if (this.isChanged())
			bag.insert(name, m_Data);
	}

	private int m_Data;
}
