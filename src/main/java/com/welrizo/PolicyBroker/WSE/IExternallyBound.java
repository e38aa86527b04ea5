package com.welrizo.PolicyBroker.WSE;

/**
 * Implemented by items that also carry an id from outside this object model.
 */
public interface IExternallyBound {
	/**
	 * Get the external ID of this item.
	 */
	int getExternalID ();
}
