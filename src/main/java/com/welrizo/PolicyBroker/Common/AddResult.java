package com.welrizo.PolicyBroker.Common;

import java.io.IOException;

/**
 * Represents the result of adding an individual object, as returned by a Broker.
 * Consists of the newly assigned object id, external id (0 if remaining unassigned) and the
 * status of external id (0 if remaining unassigned). In case of an identity collision
 * object id will be 0 and the rest of the fields will have the information about an
 * conflicting object.
 */
public final class AddResult implements IXDRSerializable
{
	public int NewID, LastViewID, ExtID, ExtIDStatus;
	public String DeletedBy;
	
	/**
	 * Fields are read in the same order saveTo writes them; the two trailing fields exist on the
	 * wire only when NewID is 0.
	 */
	public AddResult(XDRInputStream str) throws IOException
	{
		NewID = str.readInt();
		ExtID = str.readInt();
		ExtIDStatus = str.readInt();
		if (NewID == 0)
		{
			LastViewID = str.readInt();
			DeletedBy = str.readString();
		}
	}
	
	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		str.write(NewID);
		str.write(ExtID);
		str.write(ExtIDStatus);
		// This condition must stay identical to the one in the reading constructor, or the stream
		// falls out of step.
		if (NewID == 0)
		{
			str.write(LastViewID);
			str.write(DeletedBy);
		}
	}
}
