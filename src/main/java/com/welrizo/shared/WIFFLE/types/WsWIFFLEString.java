/*
 * Wraps one String as a WIFFLE custom type, sent with the message's plain string call and read
 * back by replacing the held value.
 */
package com.welrizo.shared.WIFFLE.types;

import java.io.IOException;

public class WsWIFFLEString
	implements WsWIFFLECustomType
{
	/**
	 * Null until set or read, so toString can return null.
	 */
	private String m_value;

	public WsWIFFLEString() {
	}

	public WsWIFFLEString(String initialValue) {
		m_value = initialValue;
	}

	public void setValue(String value) {
		m_value = value;
	}

	public String getValue() {
		return m_value;
	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
		message.AddStringParameter(m_value);
	}

	public void GetFromMessage(WsWIFFLEMessage message) throws IOException {
		m_value = message.GetStringParameter();
	}

	@Override
  public String toString() {
		return m_value;
	}
}
