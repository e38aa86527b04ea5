/*
 * Wraps one unsigned integer as a WIFFLE custom type, exchanged with the message through its
 * unsigned-int parameter calls.
 */
package com.welrizo.shared.WIFFLE.types;

import java.io.IOException;

public class WsWIFFLEUnsignedInteger
	implements WsWIFFLECustomType
{
	/**
	 * A long holds values above Integer.MAX_VALUE (2147483647), which an int can't.
	 */
	private long m_value = 0;

	public WsWIFFLEUnsignedInteger() {
	}

	public WsWIFFLEUnsignedInteger(long initialValue) {
		m_value = initialValue;
	}

	public void setValue(long value) {
		m_value = value;
	}

	public long getValue() {
		return m_value;
	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
		message.AddUnsignedIntParameter(m_value);
	}

	public void GetFromMessage(WsWIFFLEMessage message) throws IOException {
		m_value = message.GetUnsignedIntParameter();
	}

    @Override
    public String toString() {
      return Long.toString(m_value);
    }
}
