/*
 * Decodes and encodes a checkout outcome as a boolean success flag and, only on failure, a list of
 * failed object references followed by a view id, three strings and a flag. The constructor's read
 * order and saveTo's write order must match field for field.
 */
package com.welrizo.PolicyBroker.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the initial version of object to be checked out if the checkout 
 * is successful, or an error code with the description of the failed object
 * otherwise.
 */
public final class CheckoutResult implements IXDRSerializable
{
	public static final class IDRef
	{
		public int ObjectID;
		public short TypeID;	
	}
	
	/**
	 * This stays null when Success is true, so callers must test Success before using it.
	 */
	public List<IDRef> FailedObjects;
		
	public boolean Success;
	public String DeletedBy;
	public String CheckedOutBy;
	public String ReferencedBy;
	public boolean ReferencedByObjects;
	public int LastViewID;
		
	public CheckoutResult(XDRInputStream str) throws IOException
	{
		Success = str.readBool();
		if (!Success)
		{
			// Each failed entry on the stream is an int object id followed by a short type id.
			int size = str.readInt();
			FailedObjects = new ArrayList<IDRef>(size);
			for (int i=0; i<size; ++i)
			{
				IDRef ref = new IDRef();
				ref.ObjectID = str.readInt();
				ref.TypeID = str.readShort();
				FailedObjects.add(ref);
			}
			LastViewID = str.readInt();
			DeletedBy = str.readString();
			CheckedOutBy = str.readString();
			ReferencedBy = str.readString();
			ReferencedByObjects = str.readBool();
		}
	}

	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		str.write(Success);
		if (!Success)
		{
			str.write(FailedObjects.size());
			for (IDRef ref : FailedObjects)
			{
				str.write(ref.ObjectID);
				str.write(ref.TypeID);				
			}
			str.write(LastViewID);
			str.write(DeletedBy);
			str.write(CheckedOutBy);
			str.write(ReferencedBy);
			str.write(ReferencedByObjects);						
		}
	}	
}
