package com.welrizo.PolicyBroker;

/**
 * Enum classes passed in and out the Policy Broker should implement this interface.
 */
public interface IIntValued {
	/**
	 * Integer encoding used for the enum when it is passed to or from the broker.
	 */
	public int intValue();
}
