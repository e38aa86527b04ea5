/*
 * Wraps one unsigned short as a WIFFLE custom type, exchanged with the message through its
 * unsigned-short parameter calls.
 */
package com.welrizo.shared.WIFFLE.types;

import java.io.IOException;

public class WsWIFFLEUnsignedShort
	implements WsWIFFLECustomType
{
	/**
	 * An int, since Java's signed short stops at 32767 while an unsigned short reaches 65535.
	 */
	private int m_value = 0;

	public WsWIFFLEUnsignedShort() {
	}

	public WsWIFFLEUnsignedShort(int initialValue) {
		m_value = initialValue;
	}

	public void setValue(int value) {
		m_value = value;
	}

	public int getValue() {
		return m_value;
	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
		message.AddUnsignedShortParameter(m_value);
	}

	public void GetFromMessage(WsWIFFLEMessage message) throws IOException {
		m_value = message.GetUnsignedShortParameter();
	}

  @Override
  public String toString() {
    return Integer.toString(m_value);
  }
}
