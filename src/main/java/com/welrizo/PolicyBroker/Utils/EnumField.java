/*
 * Keeps an enum value that travels through a property bag as a short holding the constant's
 * intValue.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IIntValued;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.OutOfSyncException;

public class EnumField<T extends Enum<T> & IIntValued> extends SimpleField<T>
{
    public EnumField(UndoStack undo_stack)
    {
        super(undo_stack);
    }
    public EnumField(T val, UndoStack undo_stack)
    {
        super(val, undo_stack);
    }

    public void reset(PropertyBag bag, String name, T[] values)
    {
        // The short read from the bag is matched by a linear search over values; with no match,
        // for example reading 7 when no constant has intValue 7, it throws OutOfSyncException.
        int int_val = BagReader.Read(bag, name, Short.class).shortValue();
        for (T val : values)
            if (val.intValue() == int_val) {
                this.reset(val);
                return;
            }
        throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem);
    }

    public void writeToBag(PropertyBag bag, String name)
    {
        if (this.isChanged())
            bag.insert(name, (short)this.getValue().intValue());
    }
}
