/*
 * Holds process-wide settings in static fields and lazily builds one controller that owns a
 * server, a demultiplexer and the local host address. The server port must be set before the first
 * GetInstance call, because it is read only when the instance is built. Outgoing messages go from
 * a proxy through Send to an established server connection. Incoming messages enter through
 * Receive, and the demux hands each one to the proxy whose registered ID matches the destination
 * object ID.
 */
package com.welrizo.shared.WIFFLE;

import com.welrizo.shared.WIFFLE.Proxies.WsServerManagerProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;

import java.net.InetAddress;
import java.net.SocketAddress;

public class WsWIFFLEController
{
	static WsWIFFLEController s_instance = null;
	static int s_serverPort = 0;
	static int s_secureServerPort = 0;
	static int s_portRangeSize = 1;
	static int s_securePortRangeSize = 1;
	static boolean s_failoverToRandomPort = false;
	static boolean s_failoverToRandomSecurePort = false;

	static public void SetPort(int n)
	{
		s_serverPort = n;
	}
	static public void SetSecurePort(int n)
	{
		s_secureServerPort = n;
	}
	static public int GetSecurePort()
	{
		return s_secureServerPort;
	}

	// methods that handle the proxy timeout, port range and failover option
	static public void SetProxyTimeout(long nMilliseconds)
	{
		s_proxyTimeout = nMilliseconds;
	}
	static public long GetProxyTimeout()
	{
		return s_proxyTimeout;
	}
	static public int GetPortRangeSize()
	{
		return s_portRangeSize;
	}
	// set the port range size for normal ports
	static public void SetPortRangeSize(int size)
	{
		// minimum value for size is 1
		if(size < 1) size = 1;

		s_portRangeSize = size;
		
	}
	static public int GetSecurePortRangeSize()
	{
		return s_securePortRangeSize;
	}
	// set the port range size for secure ports
	static public void SetSecurePortRangeSize(int size)
	{
		// minimum value for size is 1
		if(size < 1) size = 1;
		
		s_securePortRangeSize = size;
		
	}
	static public boolean isPortRandomFailover()
	{
		return s_failoverToRandomPort;
	}
	// choose failover method for normal ports
	static public void SetPortRandomFailover(boolean allow)
	{
		s_failoverToRandomPort = allow;
	}
	static public boolean isSecurePortRandomFailover()
	{
		return s_failoverToRandomSecurePort;
	}
	// choose failover method for secure ports
	static public void SetSecurePortRandomFailover(boolean allow)
	{
		s_failoverToRandomSecurePort = allow;
	}
	static public boolean isThrowingProxyErrors()
	{
		return s_throwingProxyErrors;
	}
	static public void SetThrowingProxyErrors(boolean allow)
	{
		s_throwingProxyErrors = allow;
	}

	/**
	 * Synchronized so concurrent first calls build only one controller. If construction throws, or
	 * any of demux, server or local IP is null, the instance stays null and null is returned. A
	 * later call then retries construction.
	 */
	static public synchronized WsWIFFLEController GetInstance()
	{
		if(s_instance == null)
		{
			try
			{
				s_instance = new WsWIFFLEController(s_serverPort);

				if(s_instance.m_demux == null || s_instance.m_server == null || s_instance.m_localIP == null)
					s_instance = null;
			}
			catch(Exception e)
			{
				s_instance = null;
			}
		}
		return s_instance;
	}

	InetAddress m_localIP;

	WsWIFFLEServer m_server;
	WsWIFFLEProxyDemux m_demux;

	/**
	 * IDs start at 0 and grow by one per registration, and a deregistered ID is not handed out
	 * again.
	 */
	int m_nextID = 0;

	private WsWIFFLEController(int nPort) throws Exception
	{
		try
		{
			m_localIP = InetAddress.getLocalHost();
			m_server = new WsWIFFLEServer(nPort);
			m_demux = new WsWIFFLEProxyDemux();
		}
		catch(Exception e)
		{
			// The message goes through the debug switch, so it is printed only when the debug mode
			// is positive. The exception is still rethrown, and GetInstance turns it into a null
			// result.
			PrintDebugString("Error creating WsWIFFLEController: " + e.getMessage());
			throw e;
		}
	}

	public void Close()
	{
		m_server.Stop();
	}

	public void Disconnect(WsWIFFLEServiceProxy proxy)
	{
		m_server.Disconnect(proxy);
	}

	public void RemoveConnection(SocketAddress addr)
	{
		m_server.RemoveConnection(addr);
	}

	public void Send(WsWIFFLEServiceProxy proxy, WsWIFFLEMessage message) throws Exception
	{
		// The from-address is the local IP, the port the server uses for this proxy, and the
		// proxy's ID. A reply addressed to it is therefore routed back through the demux to this
		// same proxy.
		WsWIFFLEConnectionHandler handler = m_server.GetEstablishedConnection(proxy, message.GetToAddress());

		message.SetFromAddress(new WsWIFFLEObjectAddress(m_localIP,
				m_server.GetProxyPort(proxy),
				proxy.GetID()));

		// The proxy is recorded as a user of the connection before the message is sent.
		handler.AddConnectionUser(proxy);
		handler.Send(message);
	}

	public void Receive(WsWIFFLEMessage message)
	{
		try
		{
			// Exceptions from the demux or the receiving proxy are swallowed here, so one bad
			// message does not propagate to the caller.
			m_demux.Receive(message);
		}
		catch(Exception e)
		{
			PrintDebugString("Controller: Receive() exception");
		}
	}

	public void RegisterForDisconnect(WsWIFFLEObjectAddress addr,iWsWIFFLEDisconnectListener listener)
	{
		m_server.RegisterForDisconnect(addr, listener);
	}

	public void DeregisterForDisconnect(WsWIFFLEObjectAddress addr,iWsWIFFLEDisconnectListener listener)
	{
		m_server.DeregisterForDisconnect(addr, listener);
	}

	public int GetProxyPort(WsWIFFLEServiceProxy proxy)
	{
		return m_server.GetProxyPort(proxy);
	}

	public int RegisterProxy(WsWIFFLEServiceProxy proxy)
	{

		// Post-increment returns the current value, so the first proxy gets 0 and the second gets
		// 1.
		int nID = m_nextID++;
		m_demux.Register(nID, proxy);

		return nID;
	}

	public void DeregisterProxy(WsWIFFLEServiceProxy proxy)
	{
		m_demux.Deregister(proxy.GetID());
	}

	int m_debugMode = 0;

	public void SetDebugMode(int nMode)
	{
		m_debugMode = nMode;
	}
	public int GetDebugMode()
	{
		return m_debugMode;
	}

	// used to prevent multiple threads using the println at the same time.
	public Object m_printLock = new Object();
	public void PrintDebugString(String s)
	{
		synchronized(m_printLock){
			// Any positive mode prints, and zero or negative stays silent; the lock keeps
			// concurrent lines from interleaving.
			if(m_debugMode > 0)
				System.out.println(s);
		}
	}

	// keep the time a WIFFLE Proxy waits for a reply.
	static long s_proxyTimeout = 0;
	static boolean s_throwingProxyErrors = false;
	
	static public void main(String [] argv) throws Exception
	{
		// argv[0] is parsed as the server port and must be set before GetInstance builds the
		// controller.
		WsWIFFLEController.SetPort(Integer.valueOf(argv[0]));

		WsWIFFLEController.GetInstance().SetDebugMode(2);

		WsWIFFLEObjectAddress configAddr =
			new WsWIFFLEObjectAddress(InetAddress.getByName("127.0.0.1"),
					55806,
					0);

		WsConfigServiceProxy myConfigProxy = new WsConfigServiceProxy(configAddr);

		myConfigProxy.Connect();

		InetAddress myIP = InetAddress.getLocalHost();
		byte[] myIPBytes = myIP.getAddress();
		long lMyIP = 0;
		lMyIP |= myIPBytes[0] & 0xFF;
		lMyIP <<= 8;
		lMyIP |= myIPBytes[1] & 0xFF;
		lMyIP <<= 8;
		lMyIP |= myIPBytes[2] & 0xFF;
		lMyIP <<= 8;
		lMyIP |= myIPBytes[3] & 0xFF;

		WsServerManagerProxy serverManagerProxy = new WsServerManagerProxy(myConfigProxy);

		serverManagerProxy.InstallServer("testname", lMyIP, "testuid");

		com.welrizo.shared.WIFFLE.Proxies.WsServerManagerProxy.WsObjectAddress_wt objAddr =
			new com.welrizo.shared.WIFFLE.Proxies.WsServerManagerProxy.WsObjectAddress_wt();
		objAddr.SetIp(lMyIP);
		// The port and ID are those the server assigned to the config proxy, so the started server
		// can address replies to it.
		objAddr.SetPort(WsWIFFLEController.GetInstance().GetProxyPort(myConfigProxy));
		objAddr.SetId(myConfigProxy.GetID());

		serverManagerProxy.StartServer("testname", objAddr, "testuid");

		System.out.println("Running");
	}		
}
