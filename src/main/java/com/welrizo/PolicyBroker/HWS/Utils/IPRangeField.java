/*
 * Holds an undoable IPRange value and maps it to and from two integer properties in a PropertyBag,
 * one for each end of the range, converting each end through AddrUtil.
 */
package com.welrizo.PolicyBroker.HWS.Utils;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.HWS.IPRange;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.SimpleField;
import com.welrizo.wfc.socket.AddrUtil;

public final class IPRangeField extends SimpleField<IPRange>
{
    public IPRangeField(UndoStack undo_stack) {
        super(undo_stack);
    }

    public IPRangeField(IPRange val, UndoStack undo_stack) {
        super(val, undo_stack);
    }

    /**
     * Reads both ends as Integer entries under the two given names and replaces the current value
     * through the inherited reset.
     */
    public void reset(PropertyBag bag, String first_name, String last_name) {
        reset(
            new IPRange(
                AddrUtil.intToAddress(BagReader.Read(bag, first_name, Integer.class)),
                AddrUtil.intToAddress(BagReader.Read(bag, last_name, Integer.class))
            )
        );
    }

    /**
     * Writes nothing unless isChanged reports a change, so an untouched field leaves the bag
     * without these entries.
     */
    public void writeToBag(PropertyBag bag, String first_name, String last_name) {
        if (isChanged()) {
            bag.insert(first_name, AddrUtil.addressToInt(getValue().getFirst()));
            bag.insert(last_name, AddrUtil.addressToInt(getValue().getLast()));
        }
    }
}
