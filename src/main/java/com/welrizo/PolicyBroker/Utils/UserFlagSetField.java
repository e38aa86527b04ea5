/*
 * Keeps a UserFlagSet that travels through the bag as one int bit mask, converted to and from an
 * EnumSet of UserFlag by IBitSet.Factory.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.UserFlagSet;

import java.util.EnumSet;

public final
class UserFlagSetField extends SimpleField<UserFlagSet>{
	public UserFlagSetField(UndoStack undo_stack){
		super(undo_stack);
	}
	public UserFlagSetField(UserFlagSet val, UndoStack undo_stack){
		super(val, undo_stack);
	}

	public void reset(PropertyBag bag, String name){
		EnumSet<UserFlagSet.UserFlag> flags;
		// An IllegalArgumentException from decoding the mask is reported as OutOfSyncException
		// with CommProblem, like other bad bag data.
		try{ flags = IBitSet.Factory.valueOf(UserFlagSet.UserFlag.class, BagReader.Read(bag, name, Integer.class).intValue()); }
		catch( IllegalArgumentException ex){ throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem, ex); }
		this.reset(new UserFlagSet(flags));
	}

	public void writeToBag(PropertyBag bag, String name) {
		if (this.isChanged())
			bag.insert(name, IBitSet.Factory.intValue(this.getValue().getFlags()));
	}
}
