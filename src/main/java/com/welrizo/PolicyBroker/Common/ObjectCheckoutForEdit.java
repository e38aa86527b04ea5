package com.welrizo.PolicyBroker.Common;

import java.io.IOException;

/**
 * Represents a checkout for an edit operation on an object, as sent by a client to the Policy Broker.
 */
public final class ObjectCheckoutForEdit extends ObjectCheckout
{
	public ObjectCheckoutForEdit(int id, short type_id)
	{
		super(id, type_id);
	}
		
	public ObjectCheckoutForEdit(XDRInputStream str) throws IOException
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
