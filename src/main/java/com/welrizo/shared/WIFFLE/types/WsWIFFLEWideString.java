/*
 * Wraps one String as a WIFFLE custom type sent through the message's wide-string calls, the same
 * calls WsWIFFLEPassword uses for its encrypted form, rather than the plain string ones.
 */
package com.welrizo.shared.WIFFLE.types;

import java.io.IOException;

public class WsWIFFLEWideString
	implements WsWIFFLECustomType
{
	/**
	 * Null until set or read.
	 */
	private String m_value;

	public WsWIFFLEWideString() {
	}

	public WsWIFFLEWideString(String initialValue) {
		m_value = initialValue;
	}

	public void setValue(String value) {
		m_value = value;
	}

	public String getValue() {
		return m_value;
	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
		message.AddWideStringParameter(m_value);
	}

	public void GetFromMessage(WsWIFFLEMessage message) throws IOException {
		m_value = message.GetWideStringParameter();
	}

  @Override
  public String toString() {
    return m_value;
  }
}
