package com.welrizo.shared.WIFFLE.types;

import java.io.IOException;

/**
 * A value that writes itself to a WIFFLE message and reads itself back, field by field, in one
 * fixed order.
 */
public interface WsWIFFLECustomType
{
	public void AddToMessage(WsWIFFLEMessage message) throws IOException;

	/**
	 * It must read exactly what AddToMessage writes, in the same order.
	 */
	public void GetFromMessage(WsWIFFLEMessage message) throws IOException;
}
