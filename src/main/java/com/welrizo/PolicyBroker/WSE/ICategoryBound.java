/*
 * Implemented by anything tied to a single category, which getCategory returns.
 */
package com.welrizo.PolicyBroker.WSE;

public interface ICategoryBound {
	public ICategory getCategory();
}
