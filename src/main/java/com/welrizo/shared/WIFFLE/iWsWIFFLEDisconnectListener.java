/*
 * Callback contract for objects told when a service address disconnects.
 */
package com.welrizo.shared.WIFFLE;

import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;

public interface iWsWIFFLEDisconnectListener
{
   void Disconnected(WsWIFFLEObjectAddress addr);
}
