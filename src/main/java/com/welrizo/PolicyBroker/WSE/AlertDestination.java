package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IIntValued;

import java.util.EnumSet;

/**
 * Defines the places alerts can be sent
 */
public enum AlertDestination implements IIntValued {
	/**
	 * Alerts can be sent by email
	 */
	EMail(1),
	/**
	 * Alerts can be displayed on screen
	 */
	OnScreen(2),
	/**
	 * Alerts can be sent over SNMP
	 */
	SNMP(4);
	
	private AlertDestination(int val) {
		m_Value = val;
	}
	
	
	public int intValue() {
		return m_Value;
	}

	/**
	 * Converts given value into set (bit field) of {@link AlertDestination}
	 * 
	 * @param val
	 *            bit set of {@link AlertDestination} values
	 * @return set of {@link AlertDestination} values
	 */
	public static EnumSet<AlertDestination> valueOf(int val) {
		EnumSet<AlertDestination> ret =
			EnumSet.noneOf(AlertDestination.class);
		
		for(AlertDestination dest : values()) {
			// A flag is included when all of its bits are present in val. For example, val 5 gives
			// EMail and SNMP. Bits that match no flag are ignored.
			if((dest.intValue() | val) == val) {
				ret.add(dest);
			}
		}
		
		return ret;
	}

	/**
	 * Converts given collection of {@link AlertDestination} values into bit set
	 * 
	 * @param val
	 *            collection of {@link AlertDestination} values
	 * @return bit set corresponding to the given value
	 */
	public static int valueOf(EnumSet<AlertDestination> val) {
		// Inverse of valueOf(int); an empty set gives 0.
		int ret = 0;
		for(AlertDestination dest : val) {
			ret |= dest.intValue();
		}
		
		return ret;
	}

	private final int m_Value;

}
