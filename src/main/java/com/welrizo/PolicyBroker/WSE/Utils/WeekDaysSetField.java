package com.welrizo.PolicyBroker.WSE.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.SimpleField;
import com.welrizo.PolicyBroker.WSE.WeekDaysSet;

import java.util.EnumSet;

/**
 * Days of the week set field.
 */
public final class WeekDaysSetField
	extends SimpleField<WeekDaysSet>
{
	/**
	 * Creates uninitialized field.
	 * @param undo_stack undo stack.
	 */
	public WeekDaysSetField(UndoStack undo_stack)
	{
		super(undo_stack);
	}

	/**
	 * Creates field with specified initial value.
	 * @param val initial field value.
	 * @param undo_stack undo stack.
	 */
	public WeekDaysSetField(WeekDaysSet val, UndoStack undo_stack)
	{
		super(val, undo_stack);
	}

	/**
	 * Resets field with bag property values.
	 * @param bag intance of property bag.
	 * @param name name of property to read value from.
	 * @throws OutOfSyncException if value is in wrong range.
	 */
	public void reset(PropertyBag bag, String name)
	{
		EnumSet<WeekDaysSet.DayType> days;
		try {
			// Days are stored as an integer bitmask. A mask that IBitSet.Factory rejects is
			// reported as a communication problem.
			days = IBitSet.Factory.valueOf(
				WeekDaysSet.DayType.class, BagReader.Read(bag, name, Integer.class));
		}
		catch (IllegalArgumentException ex) {
			throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem, ex);
		}
		reset(new WeekDaysSet(days));
	}

	/**
	 * Writes value(s) of the field to a bag.
	 * @param bag intance of property bag.
	 * @param name name of property to write value to.
	 */
	public void writeToBag(PropertyBag bag, String name)
	{
		// The set is written back as the same bitmask, and only when the field has changed.
		if (isChanged())
			bag.insert(name, (IBitSet.Factory.intValue(getValue().getDays())));
	}
}
