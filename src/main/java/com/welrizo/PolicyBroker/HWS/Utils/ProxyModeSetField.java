/*
 * Holds an undoable ProxyModeSet and stores it in a PropertyBag as a single integer bit mask.
 * IBitSet.Factory decodes the mask into an EnumSet of ProxyModeSet.Type and encodes it back.
 */
package com.welrizo.PolicyBroker.HWS.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.HWS.ProxyModeSet;
import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.SimpleField;

import java.util.EnumSet;

public final class ProxyModeSetField extends SimpleField<ProxyModeSet>
{
    public ProxyModeSetField(UndoStack undo_stack) {
        super(undo_stack);
    }

    public ProxyModeSetField(ProxyModeSet val, UndoStack undo_stack) {
        super(val, undo_stack);
    }

    public void reset(PropertyBag bag, String name) {
        EnumSet<ProxyModeSet.Type> types;
        // If decoding the stored mask throws IllegalArgumentException, it is rethrown as an
        // OutOfSyncException with the CommProblem code and the original exception as its cause.
        try {
            types = IBitSet.Factory.valueOf(
                ProxyModeSet.Type.class,
                BagReader.Read(bag, name, Integer.class)
            );
        } catch (IllegalArgumentException ex) {
            throw new OutOfSyncException(
                OutOfSyncException.ErrorCode.CommProblem,
                ex
            );
        }

        reset(new ProxyModeSet(types));
    }

    /**
     * Only a changed value is written, and the mask is rebuilt from the current type set each
     * time.
     */
    public void writeToBag(PropertyBag bag, String name) {
        if (isChanged())
            bag.insert(name, IBitSet.Factory.intValue(getValue().getTypes()));
    }
}
