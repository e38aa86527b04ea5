/*
 * Wraps an int, 0 by default, as a WIFFLE custom type. AddToMessage writes it as one int
 * parameter, and GetFromMessage overwrites the value with the next int read from the message.
 */
package com.welrizo.shared.WIFFLE.types;

import java.io.IOException;

public class WsWIFFLEInteger
	implements WsWIFFLECustomType
{
	private int m_value = 0;

	public WsWIFFLEInteger() {
	}

	public WsWIFFLEInteger(int initialValue) {
		m_value = initialValue;
	}

	public void setValue(int value) {
		m_value = value;
	}

	public int getValue() {
		return m_value;
	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
		message.AddIntParameter(m_value);
	}

	public void GetFromMessage(WsWIFFLEMessage message) throws IOException {
		m_value = message.GetIntParameter();
	}

	@Override
	public String toString() {
		return Integer.toString(m_value);
	}
}
