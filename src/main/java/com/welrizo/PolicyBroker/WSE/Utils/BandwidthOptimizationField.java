package com.welrizo.PolicyBroker.WSE.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.SimpleField;
import com.welrizo.PolicyBroker.WSE.BandwidthOptimization;

/**
 * Bandwidth optimization property field.
 */
public final class BandwidthOptimizationField
	extends SimpleField<BandwidthOptimization>
{
	/**
	 * Creates uninitialized field.
	 * @param undo_stack undo stack.
	 */
	public BandwidthOptimizationField(UndoStack undo_stack)
	{
		super(undo_stack);
	}

	/**
	 * Creates field with specified initial value.
	 * @param val initial field value.
	 * @param undo_stack undo stack.
	 */
	public BandwidthOptimizationField(BandwidthOptimization val, UndoStack undo_stack)
	{
		super(val, undo_stack);
	}

	/**
	 * Resets field with bag property values.
	 * @param bag intance of property bag.
	 * @param blocktype_name name of property to read block type value from.
	 * @param usedef_name name of property to read use default bandwidth value from.
	 * @param lim_name name of property to read limit value from.
	 * @throws OutOfSyncException if block type value is in wrong range.
	 */
	public void reset(PropertyBag bag, String blocktype_name, String usedef_name, String lim_name)
	{
		BandwidthOptimization.BlockType block;
		try {
			// BagReader.Read is asked for a Short. An out-of-range block type raises
			// IllegalArgumentException from valueOf, which is reported as a communication problem.
			block = BandwidthOptimization.BlockType.valueOf(BagReader.Read(bag, blocktype_name, Short.class).shortValue());
		}
		catch (IllegalArgumentException ex) {
			throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem, ex);
		}
		// The block type is read first, so a bad value fails before the other two properties are
		// read.
		reset(new BandwidthOptimization(block,
									BagReader.Read(bag, usedef_name, Boolean.class),
									BagReader.Read(bag, lim_name, Integer.class)));
	}

	/**
	 * Writes value(s) of the field to a bag.
	 * @param bag instance of property bag.
	 * @param blocktype_name name of property to write block type value to.
	 * @param usedef_name name of property to write use default bandwidth value to.
	 * @param lim_name name of property to write limit value to.
	 */
	public void writeToBag(PropertyBag bag, String blocktype_name, String usedef_name, String lim_name)
	{
		// Nothing is written while the field is unchanged, so the bag keeps whatever values it
		// already has.
		if (isChanged()) {
			// Block type is written as an int even though reset reads it back as a Short.
			bag.insert(blocktype_name, getValue().getBlockType().intValue());
			bag.insert(usedef_name, getValue().getUseDefaultBandwidth());
			bag.insert(lim_name, getValue().getLimit());
		}
	}
}
