package com.welrizo.PolicyBroker.WSE;

/**
 * Represents a mapping from a category to a risk class. 
 */
public interface ICatToRC extends ICategoryBound {
	/**
	 * Category-to-risk-class mapping owned by a role.
	 */
	boolean isSet();
	IRole getOwner();
	IRiskClass getRiskClass();
}
