package com.welrizo.PolicyBroker.WSE.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.SimpleField;
import com.welrizo.PolicyBroker.WSE.IPRange;
import com.welrizo.wfc.socket.AddrUtil;

/**
 * IP range field.
 */
public final class IPRangeField
	extends SimpleField<IPRange>
{
	/**
	 * Creates uninitialized field.
	 * @param undo_stack undo stack.
	 */
	public IPRangeField(UndoStack undo_stack)
	{
		super(undo_stack);
	}

	/**
	 * Creates field with specified initial value.
	 * @param val initial field value.
	 * @param undo_stack undo stack.
	 */
	public IPRangeField(IPRange val, UndoStack undo_stack)
	{
		super(val, undo_stack);
	}

	/**
	 * Resets field with bag property values.
	 * @param bag intance of property bag.
	 * @param first_name name of property to read first value of the range.
	 * @param last_name name of property to read last value of the range.
	 */
	public void reset(PropertyBag bag, String first_name, String last_name)
	{
		// Both range ends are stored in the bag as ints and converted to and from addresses with
		// AddrUtil.
		reset(new IPRange(AddrUtil.intToAddress(BagReader.Read(bag, first_name, Integer.class)),
									AddrUtil.intToAddress(BagReader.Read(bag, last_name, Integer.class))));
	}

	/**
	 * Writes value(s) of the field to a bag.
	 * @param bag intance of property bag.
	 * @param first_name name of property to write first value of the range.
	 * @param last_name name of property to write last value of the range.
	 */
	public void writeToBag(PropertyBag bag, String first_name, String last_name)
	{
		// Nothing is written while the field is unchanged.
		if (isChanged()) {
			bag.insert(first_name, AddrUtil.addressToInt(getValue().getFirst()));
			bag.insert(last_name, AddrUtil.addressToInt(getValue().getLast()));
		}
	}
}
