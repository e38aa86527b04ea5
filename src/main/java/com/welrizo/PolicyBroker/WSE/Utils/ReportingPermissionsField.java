package com.welrizo.PolicyBroker.WSE.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.SimpleField;
import com.welrizo.PolicyBroker.WSE.ReportingPermissions;

import java.util.EnumSet;

/**
 * Custom reporting permissions property field.
 */
public final class ReportingPermissionsField
	extends SimpleField<ReportingPermissions>
{
	/**
	 * Creates uninitialized field.
	 * @param undo_stack undo stack.
	 */
	public ReportingPermissionsField(UndoStack undo_stack)
	{
		super(undo_stack);
	}

	/**
	 * Creates field with specified initial value.
	 * @param val initial field value.
	 * @param undo_stack undo stack.
	 */
	public ReportingPermissionsField(ReportingPermissions val, UndoStack undo_stack)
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
		EnumSet<ReportingPermissions.PermissionType> m_Permissions;
		try {
			// The bag holds the permission set as an integer bitmask. A mask that IBitSet.Factory
			// rejects is reported as a communication problem.
			m_Permissions = IBitSet.Factory.valueOf(
				ReportingPermissions.PermissionType.class, BagReader.Read(bag, name, Integer.class));
		}
		catch (IllegalArgumentException ex) {
			throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem, ex);
		}
		reset(new ReportingPermissions(m_Permissions));
	}

	/**
	 * Writes value(s) of the field to a bag.
	 * @param bag intance of property bag.
	 * @param name name of property to write value to.
	 */
	public void writeToBag(PropertyBag bag, String name)
	{
		// The set is written back as the same integer bitmask, and only when the field has
		// changed.
		if (isChanged())
			bag.insert(name, (IBitSet.Factory.intValue(getValue().getPermissions())));
	}
}
