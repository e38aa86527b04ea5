/*
 * Wraps a boolean, false by default, as a WIFFLE custom type. It is written and read as a single
 * boolean parameter, so it survives a round trip through a message's Add and Get calls.
 */
package com.welrizo.shared.WIFFLE.types;

import java.io.IOException;

public class WsWIFFLEBoolean
	implements WsWIFFLECustomType
{
	private boolean m_value = false;

	public WsWIFFLEBoolean() {
	}

	public WsWIFFLEBoolean(boolean initialValue) {
		m_value = initialValue;
	}

	public void setValue(boolean value) {
		m_value = value;
	}

	public boolean getValue() {
		return m_value;
	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
		message.AddBooleanParameter(m_value);
	}

	public void GetFromMessage(WsWIFFLEMessage message) throws IOException {
		m_value = message.GetBooleanParameter();
	}

	@Override
	public String toString() {
		return Boolean.toString(m_value);
	}
}
