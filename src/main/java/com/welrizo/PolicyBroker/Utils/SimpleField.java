/*
 * Keeps one value of type T with undo: setValue passes the old value to markChange before
 * overwriting, revert takes back the saved state or keeps the current value, and reset installs a
 * value with the change record cleared.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Impl.UndoStack;

public
class SimpleField<T> extends BasicField {
	protected SimpleField(UndoStack undo_stack) {
		super(undo_stack);
	}
	protected SimpleField(T val, UndoStack undo_stack) {
		super(undo_stack);
		m_Data = val;
	}

	public final T   getValue() {
		return m_Data;
	}
	public final void setValue(T val) {
		super.markChange(m_Data);
		m_Data = val;
	}

	public final void reset(T val) {
		m_Data = val;
		super.clearChanges();
	}

	@Override
	public final void submit() {
		super.clearChanges();
	}

	@Override
	public final void clear() {
		// Clearing installs null through reset, which also clears the change record.
		this.reset(null);
	}

	@Override
	public final void revert() {
		m_Data = super.<T>getState(m_Data);
	}

	private T m_Data;
}
