/*
 * Blob-valued field: reset reads a byte array from the bag under the given name and wraps it in a
 * Blob, and writeToBag stores a copy of the Blob's bytes only when isChanged.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;

public final class BlobField extends SimpleField<Blob>
{
	public BlobField(UndoStack undo_stack)
	{
		super(undo_stack);
	}
	public BlobField(Blob val, UndoStack undo_stack)
	{
		super(val, undo_stack);
	}

	public void reset(PropertyBag bag, String name)
	{
		reset(new Blob(BagReader.Read(bag, name, byte[].class)));
	}

	public void writeToBag(PropertyBag bag, String name)
	{
		if (isChanged())
		{
			bag.insert(name, getValue().copyData(), byte[].class);
		}
	}
}
