/*
 * Wraps a non-null string as a value object. equals, hashCode and compareTo all delegate to that
 * string, so ordering is String's case-sensitive lexicographic order.
 */
package com.welrizo.PolicyBroker.WSE;

public final class Extension implements Comparable<Extension> {
	/**
	 * Create an extension. Extension is value object.
	 * 
	 * @param value
	 *			Given value must not be null.
	 */
	public Extension(String value) {
		// Rejecting null here lets equals, hashCode and compareTo use m_Value without null checks.
		if (value == null) {
			throw new IllegalArgumentException("extension value cannot be null");
		}
		m_Value = value;
	}
	
	public String getValue() {
		return m_Value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		
		final Extension extension = (Extension)o;
		
		if (!m_Value.equals(extension.m_Value))
			return false;
		
		return true;
	}

	@Override
	public int hashCode() {
		return m_Value.hashCode();
	}

	public int compareTo(Extension o) {
		return m_Value.compareTo(o.m_Value);
	}

	private final String m_Value;
	
}
