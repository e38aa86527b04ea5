/*
 * Routes each incoming message to the proxy registered under the message's destination object ID,
 * using a synchronized map from Integer ID to proxy.
 */
package com.welrizo.shared.WIFFLE;

import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class WsWIFFLEProxyDemux
{
	Map m_registeredProxies;

	public WsWIFFLEProxyDemux()
	{
		m_registeredProxies = Collections.synchronizedMap(new HashMap());
	}

	public void Register(int nProxyID, WsWIFFLEServiceProxy proxy)
	{
		// Registering an ID that already exists replaces the earlier proxy.
		m_registeredProxies.put(new Integer(nProxyID), proxy);
	}

	public void Deregister(int nProxyID)
	{
		m_registeredProxies.remove(new Integer(nProxyID));
	}

	public void Receive(WsWIFFLEMessage message) throws Exception
	{
		int proxyID = message.GetToAddress().GetObjectID();
		WsWIFFLEServiceProxy p = (WsWIFFLEServiceProxy)m_registeredProxies.get(new Integer(proxyID));
		// A message for an unregistered ID is dropped without error.
		if(p != null)
			p.Receive(message);
	}
}
