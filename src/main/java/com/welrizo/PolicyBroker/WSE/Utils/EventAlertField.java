package com.welrizo.PolicyBroker.WSE.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.SimpleField;
import com.welrizo.PolicyBroker.WSE.AlertDestination;
import com.welrizo.PolicyBroker.WSE.EventAlert;

import java.util.EnumSet;

/**
 * Event alert field.
 */
public final class EventAlertField
	extends SimpleField<EventAlert>
{
	/**
	 * Creates uninitialized field.
	 * @param undo_stack undo stack.
	 */
	public EventAlertField(UndoStack undo_stack)
	{
		super(undo_stack);
	}

	/**
	 * Creates field with specified initial value.
	 * @param val initial field value.
	 * @param undo_stack undo stack.
	 */
	public EventAlertField(EventAlert val, UndoStack undo_stack)
	{
		super(val, undo_stack);
	}

	/**
	 * Resets field with bag property values.
	 * @param bag intance of property bag.
	 * @param occurence_name name of property to read value of minimal number of event occurences to make alert.
	 * @param dest_name name of property to read value of destinations for the alert.
	 */
	public void reset(PropertyBag bag, String occurence_name, String dest_name)
	{
		int min_occ = BagReader.Read(bag, occurence_name, Integer.class);
		int dest_val = BagReader.Read(bag, dest_name, Integer.class);
		// Destinations are stored in the bag as one integer bitmask and converted to and from an
		// EnumSet with AlertDestination.valueOf.
		EnumSet<AlertDestination> dest = AlertDestination.valueOf(dest_val);
		reset(new EventAlert(min_occ, dest));
	}

	/**
	 * Writes value(s) of the field to a bag.
	 * @param bag intance of property bag.
	 * @param occurence_name name of property to write value of minimal number of event occurences to make alert.
	 * @param dest_name name of property to write value of destinations for the alert.
	 */
	public void writeToBag(PropertyBag bag, String occurence_name, String dest_name)
	{
		// Nothing is written while the field is unchanged, so the bag keeps its existing
		// properties.
		if (isChanged()) {
			bag.insert(occurence_name, getValue().getMinOccurence());
			EnumSet<AlertDestination> dest = getValue().getDestinations();
			bag.insert(dest_name, AlertDestination.valueOf(dest));
		}
	}
}
