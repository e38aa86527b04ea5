package com.welrizo.PolicyBroker.WSE;

import java.util.EnumSet;

/**
 * Event alert settings: the minimum number of occurrences before an alert
 * and the destinations the alert is sent to.
 */
public final class EventAlert {

	/**
	 * constructs a new event alert with no destinations and a minimum
	 * occurrence count of 0.
	 */
	public EventAlert() {
		m_MinOccurence = 0;
		m_Destinations =
			EnumSet.noneOf(AlertDestination.class);
	}
	
	/**
	 * constructor with a minimum occurrence count and no destinations.
	 * 
	 * @param min_occurence
	 *            the number of occurrences before an alert
	 */
	public EventAlert(int min_occurence) {
		m_MinOccurence = min_occurence;
		m_Destinations =
			EnumSet.noneOf(AlertDestination.class);
	}
	
	/**
	 * constructor that defines the alert destinations, with a minimum
	 * occurrence count of 0.
	 * 
	 * @param first
	 *            the first alert destination
	 * @param others
	 *            other subsequent alert destinations
	 */
	public EventAlert(AlertDestination first, AlertDestination ... others) {
		m_MinOccurence = 0;
		// EnumSet.of drops duplicate destinations.
		m_Destinations =
			EnumSet.of(first, others);
	}
	
	/**
	 * constructor that defines the count value and the alert destinations
	 * 
	 * @param min_occurence
	 *            the number of occurrences before an alert
	 * @param first
	 *            the first alert destination
	 * @param others
	 *            other subsequent alert destinations
	 */
	public EventAlert(int min_occurence, AlertDestination first, AlertDestination ... others) {
		m_MinOccurence = min_occurence;
		m_Destinations =
			EnumSet.of(first, others);
	}
	
	/**
	 * constructor that defines the count and one list of destinations
	 * 
	 * @param min_occurence
	 *            the number of occurrences before an alert
	 * @param dest
	 *            the list of alert destinations
	 */
	public EventAlert(int min_occurence, EnumSet<AlertDestination> dest) {
		m_MinOccurence = min_occurence;
		// Copies the set on the way in, and getDestinations copies it on the way out, so callers
		// cannot change an alert after it is built.
		m_Destinations =
			dest.clone();
	}
	
	/**
	 * @return minimum number of occurrences for event before it will be alerted
	 */
	public int getMinOccurence() {
		return m_MinOccurence;
	}
	
	/**
	 * @return list of destinations for event when it will be alerted
	 */	
	public EnumSet<AlertDestination> getDestinations() {
		return m_Destinations.clone();
	}
	
	private final int m_MinOccurence;
	private final EnumSet<AlertDestination> m_Destinations;
	
}
