package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Impl.SimpleObjectState;
import com.welrizo.PolicyBroker.Impl.UndoStack;

/**
 * Base class for fields/collections.
 * Provides edit state recording. Notice UndoState set by constructor. 
 */
abstract class BasicField implements FieldBase
{
	/** Creates new clear field
	 * @param undo_stack  - recorder of changes
	 */
	public BasicField(UndoStack undo_stack)
	{
		// The undo stack is shared and keyed by this field instance.
		m_UndoStack = undo_stack;
		// A new field counts as changed until its first clear or change, so it is written on first
		// save.
		m_JustConstructed = true;
	}

	/**
	 * Saves new state once per layer (if state already stored, does nothing). 
	 * @param prev_state  - state should be stored
	 */
	final <T> void markChange(T prev_state)
	{
		// The first change after construction ends the just-constructed state; setStateOnce keeps
		// the earliest saved state in a layer.
		m_JustConstructed = false;
		m_UndoStack.setStateOnce(this, new SimpleObjectState<T>(prev_state));
	}
	
	/**
	 * Returns saved state if saved and not just created. Otherwise specified value  
	 * @param def
	 * @return
	 */
	@SuppressWarnings("unchecked")
	final <T> T getState(T def)
	{
		// A new field has no undo record, so revert keeps the current value.
		if (m_JustConstructed) return def;
		SimpleObjectState<T> state = (SimpleObjectState<T>)m_UndoStack.getState(this);
		return state != null ? state.getData() : def;
	}
	
	/**
	 * Checks if state was changed since start of layer  
	 * @return 
	 */
	protected final boolean isChanged()
	{
		return m_JustConstructed || m_UndoStack.isChanged(this);
	}

	final boolean hasState()
	{
		return m_UndoStack.getState(this) != null;
	}
	
	/**
	 * clear state of all changes
	 */
	final void clearChanges()
	{
		// The first clear only drops the new flag; later clears remove this field's record from
		// the undo stack.
		if (m_JustConstructed)
			m_JustConstructed = false;
		else
			m_UndoStack.removeObject(this);
	}
	
	private boolean m_JustConstructed;
	private final UndoStack m_UndoStack;
}
