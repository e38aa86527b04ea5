package com.welrizo.PolicyBroker.Common;

import java.io.IOException;

/**
 * Represents a checkout for delete operation, as sent by a client to the Policy Broker.
 */
public final class ObjectCheckoutForDelete extends ObjectCheckout
{
	public ObjectCheckoutForDelete(int id, short type_id)
	{
		super(id, type_id);
	}
		
	public ObjectCheckoutForDelete(XDRInputStream str) throws IOException
	{
		super(str);
	}
	
	/**
	 * Adds no fields, so its wire form is the same as the base one; the message kind is conveyed
	 * elsewhere.
	 */
	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		super.saveTo(str);
	}
}
