/*
 * Wraps one short value as a WIFFLE custom type; AddToMessage hands it to the message as a short
 * parameter and GetFromMessage overwrites it with the message's next short parameter.
 */
package com.welrizo.shared.WIFFLE.types;

import java.io.IOException;

public class WsWIFFLEShort
	implements WsWIFFLECustomType
{
	private short m_value = 0;

	public WsWIFFLEShort() {
	}

	public WsWIFFLEShort(short initialValue) {
		m_value = initialValue;
	}

	public void setValue(short value) {
		m_value = value;
	}

	public short getValue() {
		return m_value;
	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
		message.AddShortParameter(m_value);
	}

	public void GetFromMessage(WsWIFFLEMessage message) throws IOException {
		m_value = message.GetShortParameter();
	}

  @Override
  public String toString() {
    return Short.toString(m_value);
  }
}
