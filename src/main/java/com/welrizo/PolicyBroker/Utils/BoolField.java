package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;

public final class BoolField extends BasicField
{
	public BoolField(UndoStack undo_stack)
	{
		super(undo_stack);
	}
	
	public BoolField(boolean val, UndoStack undo_stack)
	{
		super(undo_stack);
		m_Data = val;
	}
	
	public boolean getValue() { return m_Data; }

	public void setValue(boolean val)
	{
		// The old value is recorded before overwriting so that revert can restore it.
		markChange(m_Data);
		m_Data = val;
	}

	/**
	 * resets value
	 * @param val  - new value for field
	 */
	public void reset(boolean val)
	{
		// Sets the value without recording it, then marks the field unchanged.
		m_Data = val;
		clearChanges();
	}
	
	// @Override method
	public void submit()
	{
		clearChanges();
	}
	
	// @Override method
	public void clear()
	{
		clearChanges();
	}
	
	// @Override method
	public void revert()
	{
		// With no saved state this keeps the current value.
		m_Data = getState(m_Data);
	}

	/**
	 * read value from property bag and resets itself 
	 * @param bag  - property bag container
	 * @param name  - name of field in bag
	 */
	public void reset(PropertyBag bag, String name)
	{
		reset(BagReader.Read(bag, name, Boolean.class));
	}

	/**
	 * saves value into property bag if changed 
	 * @param bag  - property bag container
	 * @param name  - name of field in bag
	 */
	public void writeToBag(PropertyBag bag, String name)
	{
		if (isChanged())
		{
			// Only changed values are written; a new field counts as changed.
			bag.insert(name, m_Data);
		}
	}

	private boolean m_Data;
}
