package com.welrizo.PolicyBroker.WSE.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.SimpleField;
import com.welrizo.PolicyBroker.WSE.TimePeriod;

/**
 * Time period field.
 */
public final class TimePeriodField
	extends SimpleField<TimePeriod>
{
	/**
	 * Creates uninitialized field.
	 * @param undo_stack undo stack.
	 */
	public TimePeriodField(UndoStack undo_stack)
	{
		super(undo_stack);
	}

	/**
	 * Creates field with specified initial value.
	 * @param val initial field value.
	 * @param undo_stack undo stack.
	 */
	public TimePeriodField(TimePeriod val, UndoStack undo_stack)
	{
		super(val, undo_stack);
	}

	/**
	 * Resets field with bag property values.
	 * @param bag intance of property bag.
	 * @param start_name name of property to read start time value of the period.
	 * @param len_name name of property to read length of the period.
	 */
	public void reset(PropertyBag bag, String start_name, String len_name)
	{
		// Start and length are taken as plain ints, and no range check is done here.
		reset(new TimePeriod(BagReader.Read(bag, start_name, Integer.class),
								BagReader.Read(bag, len_name, Integer.class)));
	}

	/**
	 * Writes value(s) of the field to a bag.
	 * @param bag intance of property bag.
	 * @param start_name name of property to write start time value of the period.
	 * @param len_name name of property to write length of the period.
	 */
	public void writeToBag(PropertyBag bag, String start_name, String len_name)
	{
		// Nothing is written while the field is unchanged.
		if (isChanged()) {
			bag.insert(start_name, getValue().getStartTime());
			bag.insert(len_name, getValue().getLength());
		}
	}
}
