/*
 * Sets up and tracks authenticated socket links between this process and remote services, both as
 * a listener and as a caller. A clear-text listener thread starts in the constructor. A TLS
 * listener thread for a config service address is added the first time an outgoing secure link to
 * that service is made. Both directions run the same integer challenge: the accepting side writes
 * the value from a fresh WsRandomKey, the connecting side rebuilds a WsRandomKey from it and
 * writes back GetKey, and the acceptor keeps the socket only if that reply matches its own GetKey.
 * Each kept socket goes to a started WsWIFFLEConnectionHandler and is recorded with its secure
 * flag in a synchronized map keyed by remote address, which port lookup, disconnect and listener
 * registration read; Stop closes the listeners and then shuts down the recorded handlers.
 */
package com.welrizo.shared.WIFFLE;

import com.welrizo.shared.WIFFLE.types.WsRandomKey;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Holds two synchronized maps shared by listener threads and caller threads: established links
 * keyed by remote address, and secure listeners keyed by config service address.
 */
class WsWIFFLEServer
{
    /**
     * In milliseconds; used as the connect timeout for outgoing clear sockets and as the read
     * timeout while an accepted socket waits for the challenge reply.
     */
    static final int	CONNECTION_TIMEOUT	= 2000;
    
    private Logger logger = Logger.getLogger(this.getClass().getSimpleName());
    
    /**
     * Allow-list that getUsableCiphersuites matches case-insensitively against the suites a socket
     * supports; both listening and outgoing TLS sockets are limited to the matches.
     */
    private static final String[] FIPS_COMPLIANT_CIPHERSUITES = new String[]        
    {
        "TLS_DHE_DSS_WITH_AES_256_CBC_SHA",
        "TLS_DHE_RSA_WITH_AES_256_CBC_SHA",
        "TLS_RSA_WITH_AES_256_CBC_SHA",
        "TLS_DH_DSS_WITH_AES_256_CBC_SHA",
        "TLS_DH_RSA_WITH_AES_256_CBC_SHA",

        "TLS_DHE_DSS_WITH_AES_128_CBC_SHA",
        "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
        "TLS_RSA_WITH_AES_128_CBC_SHA",
        "TLS_DH_DSS_WITH_AES_128_CBC_SHA",
        "TLS_DH_RSA_WITH_AES_128_CBC_SHA",

        "TLS_DHE_DSS_WITH_AES_256_CBC_SHA",
    };
    
    /**
     * Exception class.
     */
        public class WsWIFFLEServerException extends Exception
        {
                public WsWIFFLEServerException(String msg)
                {
                    super(msg);
                }
    
                public WsWIFFLEServerException(String msg, Throwable cause)
                {
                    super(msg, cause);
                }
        }
    
        /**
         * Map value in m_connections: pairs a running handler with whether its socket is TLS, so
         * GetProxyPort can tell which listener's port to report.
         */
        private class ConnectionRecord
        {
                private final WsWIFFLEConnectionHandler	handler;
                private final boolean			secure;
    
                public ConnectionRecord(WsWIFFLEConnectionHandler handler, boolean secure)
                {
                    // A record without a handler would make later getHandler callers such as Stop
                    // and Disconnect fail, so it is refused at creation.
                    if (handler == null)
                    {
                        throw new IllegalArgumentException();
                    }
    
                    this.handler = handler;
                    this.secure	 = secure;
                }
    
                public WsWIFFLEConnectionHandler getHandler()
                {
                    return handler;
                }
    
                public boolean isSecure()
                {
                    return secure;
                }
        }
    
        /**
         * This class implements a separate thread to accept new service connections.
         */
        class WsWIFFLEServerConnection extends Thread
        {
                /**
                 * Set by Stop and polled by the outer run loop and by both inner accept loops; it
                 * is the only way those loops end.
                 */
                boolean             m_shutdown              = false;
                /**
                 * Null for the clear listener; a secure listener needs it to find the
                 * auto-enroller whose stores supply its key and trust material.
                 */
                final InetAddress        m_configServiceAddr;
                final int               m_port;
                /**
                 * The constructor sets only one of these two sockets, chosen by m_fSecure, so
                 * GetPort and Stop check both.
                 */
                ServerSocket            m_serverSocket          = null;
                SSLServerSocket         m_sslServerSocket       = null;
                final boolean              m_fSecure;
    
	/**
         * Constructor.
          *
          * @param	configServiceAddr	The config service address to start a server connection for
          * @param   port        The port to run on
          * @param   fSecure     True to run in secure mode
          */
                public WsWIFFLEServerConnection(InetAddress configServiceAddr, int port, boolean fSecure) throws WsWIFFLEServerException
			{
				// The thread name shows the mode and, when given, the config service address, so
				// the clear listener is named WiffleSvrConn-clear.
				super("WiffleSvrConn-" + (fSecure ? "secure" : "clear") + (configServiceAddr == null ? "" : "@" + configServiceAddr.getHostAddress()));
          
				m_configServiceAddr = configServiceAddr;
				m_port = port;
				m_fSecure = fSecure;
				if (m_fSecure)
				{
					try
					{
						KeyManagerFactory mgrFact = KeyManagerFactory.getInstance("SunX509");
			   
						// Needs a non-null config address; a null one throws here, and the catch
						// below reports it as a failed secure socket.
						WsWIFFLEAutoEnroller autoEnroller = WsWIFFLEAutoEnroller.getInstance(m_configServiceAddr.getHostAddress());
						KeyStore componentStore = autoEnroller.getComponentStore();
						// Key managers come from the component store with an empty password, so
						// the listener presents the component certificate; trust managers are
						// built from the CA store.
						mgrFact.init(componentStore, "".toCharArray());
						KeyStore caStore = autoEnroller.getCAStore();
						SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
						TrustManagerFactory trustFact = TrustManagerFactory.getInstance("SunX509");
						trustFact.init(caStore);
						sslContext.init(mgrFact.getKeyManagers(), trustFact.getTrustManagers(), null);
						SSLServerSocketFactory fact = sslContext.getServerSocketFactory();
                   
						// Tries ports from m_port upward within the configured range size. For
						// m_port 5000 and range 10, ports 5000 through 5009 are tried. After 5009
						// fails, myPort is 5010, which equals the limit, so a system-chosen port
						// is tried only if failover is on and m_port was not 0; otherwise the last
						// bind error is thrown. Binding port 0 already picks any free port, which
						// is why failover is skipped when m_port is 0.
						int myPort = m_port;
						int maxPortValue = m_port + WsWIFFLEController.GetSecurePortRangeSize();

						while (myPort < maxPortValue)	
						{
							try
							{
								m_sslServerSocket = (SSLServerSocket) fact.createServerSocket(myPort);
								break;
							}
							catch (IOException e)
							{
							    // Move to the next candidate before deciding whether the range is
							    // used up.
							    myPort++; 
							    if (m_port != 0 && myPort == maxPortValue && WsWIFFLEController.isSecurePortRandomFailover())
							    {
							        try
							        {
							            m_sslServerSocket = (SSLServerSocket) fact.createServerSocket(0);
							            break;
							        }
							        catch (IOException ioex)
							        {
							            throw new WsWIFFLEServerException("Failed to create secure server socket", ioex);
							        }
							    }
							    // Ports remain in the range, so try the next one.
							    if (myPort < maxPortValue)
								{
									continue;
								}
							    
								// This exception and the one above are both caught by the outer
								// catch and wrapped again, so callers see a nested cause.
								throw new WsWIFFLEServerException("Failed to create secure server socket", e);
							}
						}
                        // Covers a range size of zero or less, where the loop never runs and no
                        // socket is created.
                        if (null == m_sslServerSocket)
                            throw new WsWIFFLEServerException("Failed to create secure server socket");
						// Accepts TLS 1.2 and TLS 1.0 handshakes even though the context was
						// created for TLS 1.2.
						m_sslServerSocket.setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1"});
                        String[] usableCiphersuites = getUsableCiphersuites(m_sslServerSocket.getSupportedCipherSuites());
                        // Null means the socket supports no allow-listed suite; the socket then
                        // keeps its default enabled suites.
                        if (usableCiphersuites != null)
                        {
                            m_sslServerSocket.setEnabledCipherSuites(usableCiphersuites);                            
                        }
					}
					catch (Exception e)
					{
						throw new WsWIFFLEServerException("Failed to create secure server socket", e);
					}
				}
				else
				{
					// Same port search as the secure branch, using the clear range size and the
					// clear failover setting.
					int myPort = m_port;
					int maxPortValue = m_port + WsWIFFLEController.GetPortRangeSize();
					while (myPort < maxPortValue)	
					{
						try
						{
							m_serverSocket = new ServerSocket(myPort);
							break;
						}
						catch (IOException e)
						{
							myPort++;
							if (m_port != 0 && myPort == maxPortValue && WsWIFFLEController.isPortRandomFailover())
							{
								try
								{
									m_serverSocket = new ServerSocket(0);
									break;
								}
								catch (IOException ioex)
								{
									throw new WsWIFFLEServerException("Failed to create clear server socket", ioex);
								}
							}
							if (myPort < maxPortValue)
							{
								continue;
							}
							// The range is used up and failover did not apply, so the last bind
							// error is reported.
							throw new WsWIFFLEServerException("Failed to create clear server socket", e);
					    }
					}
				}
			}
    
	/**
         * Main loop for service connection server.
          *
          */
                public void run()
                {
                    // Each accept method loops on its own until shutdown, so this outer loop
                    // repeats only if an accept method returns while the flag is still false.
                    while (m_shutdown == false)
                    {
                        if (m_fSecure)
                        {
                            AcceptSecure();
                        }
                        else
                        {
                            AcceptClear();
                        }
                    }
                }
    
                /**
                 * Closing the socket makes a blocked accept throw an IOException. The accept loop
                 * swallows it, sees m_shutdown and exits, which is why the flag is set before the
                 * sockets are closed. Errors from close are ignored.
                 */
                public void Stop()
                {
                    m_shutdown = true;
                    try
                    {
                        if (m_serverSocket != null)
                        {
                            m_serverSocket.close();
                        }
                        if (m_sslServerSocket != null)
                        {
                            m_sslServerSocket.close();
                        }
                    }
                    catch (Exception e)
                    {}
                }
    
                /**
                 * Reports the bound local port, which can differ from the requested one after
                 * failover or when m_port was 0; 0 means no socket was bound.
                 */
                public int GetPort()
                {
                    if (m_serverSocket != null)
                    {
                        return m_serverSocket.getLocalPort();
                    }
                    else if (m_sslServerSocket != null)
                    {
                        return m_sslServerSocket.getLocalPort();
                    }
                    else return 0;
                }
    
	/**
         * Accept incoming secure connections until shut down.
          *
          */
                private void AcceptSecure()
                {
                    // Each pass accepts one client, runs the challenge, then either hands the
                    // socket to a new handler or closes it. Any IOException, including a reply
                    // that times out, drops that client, and the loop goes on.
                    while (m_shutdown == false)
                    {
                        try
                        {                            
                            SSLSocket newSocket = (SSLSocket) m_sslServerSocket.accept();
                            // Makes the readInt of the challenge reply below give up after 2000 ms
                            // instead of blocking indefinitely.
                            newSocket.setSoTimeout(CONNECTION_TIMEOUT);
                            WsWIFFLEController.GetInstance().PrintDebugString("Server: accepted secure connection from " + newSocket.getRemoteSocketAddress());
                        
                            DataInputStream inputStream = new DataInputStream(newSocket.getInputStream());
                            DataOutputStream outputStream = new DataOutputStream(new BufferedOutputStream(newSocket.getOutputStream()));
                            
                            // The challenge is flushed before reading because the client replies
                            // only after reading it; without the flush the buffered stream would
                            // hold the value and both sides would wait.
                            WsRandomKey randKey = new WsRandomKey();
                            outputStream.writeInt(randKey.GetEncryptedKey());
                            outputStream.flush();
                            
                            int responseKey = inputStream.readInt();
                            // Cleared to no timeout so the handler's later reads on this socket
                            // block instead of failing after 2000 ms.
                            newSocket.setSoTimeout(0);
                        
                            // The reply is compared with GetKey, not with the value that was sent.
                            if (responseKey == randKey.GetKey())
                            {
                                // Client's response was correct, so we are connected.
                                WsWIFFLEConnectionHandler handler = new WsWIFFLEConnectionHandler(newSocket);
                                handler.start();
                                // The handler is started before it is recorded; the key is the
                                // client's remote socket address.
                                AddConnection(newSocket.getRemoteSocketAddress(), handler, true);
                            }
                            else
                            {
                                // Authentication failed; close connection.
                                newSocket.close();
                                // getRemoteSocketAddress still returns the peer address after
                                // close because the socket had been connected.
                                WsWIFFLEController.GetInstance().PrintDebugString("Server: authentication from client " + newSocket.getRemoteSocketAddress() + " failed!");
                            }
                        }
                        catch (IOException e)
                        {
                        }
                    }
                }
                
	/**
         * Accept incoming clear connections until shut down.
          *
          */
	private void AcceptClear()
			{
				// Same challenge flow as AcceptSecure, on a plain socket; the record is stored
				// with secure false.
				while (m_shutdown == false)
				{
					try
					{                            
						Socket newSocket = m_serverSocket.accept();
						newSocket.setSoTimeout(CONNECTION_TIMEOUT);
						WsWIFFLEController.GetInstance().PrintDebugString("Server: accepted clear connection from " + newSocket.getRemoteSocketAddress());
                        
						DataInputStream inputStream = new DataInputStream(newSocket.getInputStream());
						DataOutputStream outputStream = new DataOutputStream(new BufferedOutputStream(newSocket.getOutputStream()));
                            
						// Challenge the client with a random key.
						WsRandomKey randKey = new WsRandomKey();
						outputStream.writeInt(randKey.GetEncryptedKey());
						outputStream.flush();
                            
						int responseKey = inputStream.readInt();
						newSocket.setSoTimeout(0);
						
						if (responseKey == randKey.GetKey())
						{
							// Client's response was correct, so we are connected.
							WsWIFFLEConnectionHandler handler = new WsWIFFLEConnectionHandler(newSocket);
							handler.start();
							AddConnection(newSocket.getRemoteSocketAddress(), handler, false);
						}
						else
						{
							// Authentication failed; close connection.
							newSocket.close();
							WsWIFFLEController.GetInstance().PrintDebugString("Server: authentication from client " + newSocket.getRemoteSocketAddress() + " failed!");
						}
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
        }

        // Collection of established connections
        Map     m_connections           = Collections.synchronizedMap(new HashMap());
        // The first server connection is the "clear text" server that accepts checked communication
        WsWIFFLEServerConnection   m_clearServerConnection;
        // We may have multiple encrypted server connections, one per config service.
        Map             m_secureServerConnections       = Collections.synchronizedMap(new HashMap());

        /**
         * Constructor.
         *
         */
	public WsWIFFLEServer(int serverPort) throws WsWIFFLEServerException
			{
				// Construct and start the initial clear text server connection.
				m_clearServerConnection = new WsWIFFLEServerConnection(null, serverPort, false);
				// The clear listener starts accepting at once; secure listeners are created later,
				// on demand, by CreateSecureConnection.
				m_clearServerConnection.start();
			}
        
        /**
         * Stop.
         */
        public void Stop()
        {
            // Shutdown all the server threads
            synchronized (m_secureServerConnections)
            {
                // Iterating a view of a Collections.synchronizedMap requires holding the map's
                // lock, hence the synchronized blocks around both loops.
                Iterator it = m_secureServerConnections.keySet().iterator();
                while (it.hasNext())
                {
                    WsWIFFLEServerConnection serverConn = (WsWIFFLEServerConnection)m_secureServerConnections.get(it.next());
                    serverConn.Stop();
                }
                
                m_secureServerConnections.clear();
            }
    
            // Stopping the listeners first ends their accept loops before the recorded handlers
            // are shut down and the map is cleared.
            m_clearServerConnection.Stop();

            // Shutdown client connections
            synchronized (m_connections)
            {
                Iterator it = m_connections.keySet().iterator();
                while (it.hasNext())
                {
                    ConnectionRecord connection = (ConnectionRecord) m_connections.get(it.next());
                    connection.getHandler().Shutdown();
                }

                // Unregister
                m_connections.clear();
            }
        }
    
	/**
         * Get the port number of the proxy communication port.
          *
          * @param	proxy           The proxy to get the port number for.
          * @return  The port number
          */
	public int GetProxyPort(WsWIFFLEServiceProxy proxy)
			{
				// Looks up the record by the proxy's service address. A clear link reports the
				// clear listener's port, and a secure link reports the port of the secure listener
				// for the proxy's config address. 0 means there is no record or no matching secure
				// listener.
				ConnectionRecord connection = (ConnectionRecord) m_connections.get(proxy.GetServiceAddress());
				if (connection != null)
				{
					if (connection.secure == false)
					{
						return m_clearServerConnection.GetPort();
					}
					else
					{
						WsWIFFLEServerConnection serverConn = (WsWIFFLEServerConnection) m_secureServerConnections.get(proxy.GetConfigAddress());
						if (serverConn != null)
						{
							return serverConn.GetPort();
						}
					}
				}
    
				return 0;
			}
            
    
            /**
             * Disconnect the connection record for the specified proxy.
             *
             * @param   proxy   The service proxy that is requesting the disconnect.
             */
            public void Disconnect(WsWIFFLEServiceProxy proxy)
            {
                // Several proxies can share one handler; it is shut down and its record dropped
                // only after its last user is removed.
                ConnectionRecord connection = (ConnectionRecord)m_connections.get(proxy.GetServiceAddress());
                if (connection != null)
                {
                    // Keep the handler in case it needs to be shut down
                    WsWIFFLEConnectionHandler handler = connection.getHandler();
                    
                    // Remove this proxy from the user list
                    handler.RemoveConnectionUser(proxy);

                    if (handler.InUse() == false)
                    {
                        // No proxies use this connection any more, so disconnect it
                        handler.Shutdown();
                        // Now remove the connection from the map.
                        RemoveConnection(proxy.GetServiceAddress());
                    }
                }
            }
                
            
	/**
         * Add a connection to the list.
          *
          * @param	key         The remote address of the connection.
          * @param	connection  The connection.
          * @param	secure      True if the connection is encrypted.
          */
                private void AddConnection(SocketAddress key, WsWIFFLEConnectionHandler connection, boolean secure)
                {
                    // put replaces any earlier record under the same address before the check, so
                    // on a duplicate the new record is already stored when the exception is
                    // thrown.
                    if (m_connections.put(key, new ConnectionRecord(connection, secure)) != null)
                    {
                        WsWIFFLEController.GetInstance().PrintDebugString("Server: Duplicate key");
                        throw new RuntimeException("Duplicate key");
                    }
                    else
                    {
                        WsWIFFLEController.GetInstance().PrintDebugString("Server: added " + (secure ? "secure " : "") + "connection for " + key + " to map");
                    }
                }
    
                /**
                 * Remove a connection from our table.
                 *
                 * Note: Removing a connection while we are running a thread for that connection is okay,
                 * since we still have a reference to the connection. But make sure that we only do this
                 * when the connection is no longer in use!
                 *
                 * @param   key         The key connection to remove.
                 */
                public void RemoveConnection(SocketAddress key)
                {
                    // A missing key is only logged, so removing the same address a second time has
                    // no other effect.
                    WsWIFFLEController.GetInstance().PrintDebugString("Server: removing connection for " + key);
                    
                    // Remove the entry at the key
                    if (m_connections.remove(key) == null)
                    {
                        WsWIFFLEController.GetInstance().PrintDebugString("Server: connection not found for removal");
                    }
                }
    
                /**
                 * Register with a connection that we are interested determining a disconnect event.
                 * The disconnect event only works if a connection already exists to the object!
                 *
                 * @param   addr    The address of the object.
                 * @param   listener    The listener to notify when a disconnect occurrs.
                 */
                public void RegisterForDisconnect(WsWIFFLEObjectAddress addr, iWsWIFFLEDisconnectListener listener)
                {
                    // While silent auto-enrollment is on, registration is skipped entirely;
                    // DeregisterForDisconnect has no such check.
                    if (!WsWIFFLEAutoEnroller.autoEnrollerSilent)
                    {
                        // Only an existing handler is used and none is created, so with no link to
                        // addr the listener is not registered.
                        WsWIFFLEConnectionHandler handler = GetExistingConnection(addr);
                        if (handler != null)
                        {
                            handler.RegisterForDisconnect(addr, listener);
                        }
                    }
                }
    
                /**
                 * Remove the listener for a connection.
                 *
                 * @param   addr        The object to deregister for.
                 * @param   listener    The listener to remove.
                 */
                public void DeregisterForDisconnect(WsWIFFLEObjectAddress addr, iWsWIFFLEDisconnectListener listener)
                {
                    WsWIFFLEConnectionHandler handler = GetExistingConnection(addr);
                    if (handler != null)
                    {
                            handler.DeregisterForDisconnect(addr, listener);
                    }
                }

                /**
                 * Trust manager for the outgoing TLS links made by CreateSecureConnection; instead
                 * of a fixed trust store, it asks the auto-enroller whether each certificate is
                 * trusted.
                 */
                private class WsX509TrustManager implements X509TrustManager
                {
                    private WsWIFFLEAutoEnroller    m_autoEnroller;
    
                    /**
                     * Contructor.
                     *
                     * @param   autoEnroller    The auto-enroller instance to use when validating certificates.
                     */
                    public WsX509TrustManager(WsWIFFLEAutoEnroller autoEnroller)
                    {
                        m_autoEnroller = autoEnroller;
                    }
    
                    public X509Certificate[] getAcceptedIssuers()
                    {
                        return null;
                    }

                    public void checkClientTrusted(X509Certificate[] chain, String authType)
                    {
                        // We are only making outgoing connections
                    }

                    /**
                     * Accepts the server if the chain is signed up to a certificate trusted by the auto-enroller.
                     *
                     * @throws java.security.cert.CertificateException
                     */
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
                    {
                        // Walks the chain from the peer's own certificate upward. For a chain of
                        // leaf, intermediate and root: at i 0 it only asks whether the leaf is
                        // trusted; at i 1 it first verifies that the leaf was signed with the
                        // intermediate's key, then asks about the intermediate; and so on. The
                        // first trusted certificate ends the check with success, a broken
                        // signature link throws, and an empty chain falls through to the final
                        // throw.
                        for (int i=0; i<chain.length; i++)
                        {
                            try
                            {
                                if (i > 0)
                                {
                                    chain[i - 1].verify(chain[i].getPublicKey());
                                }
                            }
                            catch (Exception e)
                            {
                                throw new CertificateException("Server not trusted.", e);
                            }
                            try
                            {
                                if (m_autoEnroller.IsTrustedCertificate(chain[i]))
                                {
                                    // Stop checking once we find a match
                                    return;
                                }
                            }
                            catch(Exception e)
                            {
                                // An error from the trust lookup is logged and counted as no
                                // match, so the walk continues with the next certificate.
                                WsWIFFLEController.GetInstance().PrintDebugString(e.toString());
                            }
                        }
                        
                        // Could not find match
                        throw new CertificateException("Server not trusted.");
                    }
                }
            
	/**
         * Get the existing connection to the specified object, or null if there is none.
          *
          * @param	addr	The object address.
          * @return  The connection handler, or null.
          */
	public WsWIFFLEConnectionHandler GetExistingConnection(WsWIFFLEObjectAddress addr)
			{
				// Keys can be SocketAddress values from accepted sockets or object addresses from
				// outgoing links; the raw map's get accepts either.
				ConnectionRecord connection = (ConnectionRecord) m_connections.get(addr);
				if (connection == null)
				{
					return null;
				}
				else
				{
					return connection.handler;
				}
    }
    
	/**
         * This function gets an established connection to the client for the specified service. It will return
          * an existing connection if there is one, and create one if not, or null on failure.
          *
          * @param	proxy	The service proxy.
          * @param	addr	The object address.
          * @return  The connection handler that a client job can use to communicate with the service.
          */
	public WsWIFFLEConnectionHandler GetEstablishedConnection(WsWIFFLEServiceProxy proxy, WsWIFFLEObjectAddress addr)
			{
				// Stays false unless the enroller for the proxy's config service reports an
				// encrypted data channel.
				boolean encrypted = false;
				
				// An existing record is reused whatever its mode; the mode checks below apply only
				// when a new link is made.
				WsWIFFLEConnectionHandler handler = GetExistingConnection(addr);
    
				if (handler == null)
				{
					// Create a new connection.
					// The site CA and silent auto-enrollment always use clear connections.
					
					if (addr.IsSiteCAService())
					{
						encrypted = false;
					}
					else if (WsWIFFLEAutoEnroller.autoEnrollerSilent)
					{
						encrypted = false;
					}
					else
					{
						WsWIFFLEAutoEnroller autoEnroller;
						// The enroller is looked up by config service host, the same lookup the
						// secure listener and the secure client use.
						autoEnroller = WsWIFFLEAutoEnroller.getInstance(proxy.GetConfigAddress().getHostAddress());
					
						if (autoEnroller.IsDataChannelEncrypted())
						{
							encrypted = true;
						}
					}
                    
					if (encrypted)
					{
						handler = CreateSecureConnection(proxy, addr);
					}
					else
					{
						handler = CreateClearConnection(addr);
					}
                 
					// A failed attempt returns null and records nothing, so the next call tries
					// again. The record is stored directly rather than through AddConnection, so
					// an entry already under addr is replaced without the duplicate error.
					if (handler != null)
					{
						// Add the connection to the list, since it did not exist.                    
						m_connections.put(addr, new ConnectionRecord(handler, encrypted));
					}
				}
		
				return handler;
			}
    
                /**
                 * Client half of a secure link. It ensures a secure listener exists for the
                 * proxy's config service, opens a TLS socket to addr with the component
                 * certificate and WsX509TrustManager, answers the peer's challenge and starts a
                 * handler. Any failure is logged and yields null.
                 */
                private WsWIFFLEConnectionHandler CreateSecureConnection(WsWIFFLEServiceProxy proxy, WsWIFFLEObjectAddress addr)
                {
                    WsWIFFLEController.GetInstance().PrintDebugString("Server: creating new secure connection to " + addr);

                    try
                    {
                        // Make sure we have a server connection for this config service.
                        WsWIFFLEServerConnection serverConn = (WsWIFFLEServerConnection) m_secureServerConnections.get(proxy.GetConfigAddress());
                        if (serverConn == null)
                        {
                            // A new listener starts its port search at the controller's secure
                            // port.
                            int port = WsWIFFLEController.GetSecurePort();
                            try
                            {
                                serverConn = new WsWIFFLEServerConnection(proxy.GetConfigAddress(), port, true);
                                logger.info("SecureServerConnection created on port: " + port);
                            }
                            catch(WsWIFFLEServerException e)
                            {
                                logger.info("SecureServerConnection failed for port: " + port);
                            }
                            serverConn.start();
                            
                            // Stored under the config address, so later secure links to the same
                            // config service reuse this listener, and GetProxyPort reads it.
                            m_secureServerConnections.put(proxy.GetConfigAddress(), serverConn);
                        }
                           
                        // Same key material as the secure listener: the component store with an
                        // empty password.
                        KeyManagerFactory mgrFact = KeyManagerFactory.getInstance("SunX509");

                        WsWIFFLEAutoEnroller autoEnroller = WsWIFFLEAutoEnroller.getInstance(proxy.GetConfigAddress().getHostAddress());
                        KeyStore componentStore = autoEnroller.getComponentStore();
                        
                        mgrFact.init(componentStore, new String("").toCharArray());

                        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                        // The array holds only the custom trust manager, so the server's
                        // certificates are judged by checkServerTrusted rather than by a default
                        // trust store.
                        TrustManager[] wsTrustMgr = new WsX509TrustManager[1];
                        wsTrustMgr[0] = new WsX509TrustManager(autoEnroller);
                        sslContext.init(mgrFact.getKeyManagers(), wsTrustMgr, null);

                        SSLSocketFactory fact = sslContext.getSocketFactory();
                        // addr supplies both host and port; the protocol and cipher limits below
                        // are applied before the handshake runs.
                        SSLSocket newSSLSocket = (SSLSocket) fact.createSocket(addr.getAddress(), addr.getPort());
                        newSSLSocket.setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1"});
                        String[] usableCiphersuites = getUsableCiphersuites(newSSLSocket.getSupportedCipherSuites());
                        if (usableCiphersuites != null)
                        {
                            newSSLSocket.setEnabledCipherSuites(usableCiphersuites);                            
                        }
                        // Runs the handshake before the challenge read, so trust failures from
                        // WsX509TrustManager are thrown here and end in the catch below.
                        newSSLSocket.startHandshake();
                        
                        DataInputStream inputStream = new DataInputStream(newSSLSocket.getInputStream());
                        DataOutputStream outputStream = new DataOutputStream(new BufferedOutputStream(newSSLSocket.getOutputStream()));

                        // The peer writes its challenge first. The reply is GetKey of a
                        // WsRandomKey rebuilt from that value, which the accepting side compares
                        // with its own GetKey.
                        int key = inputStream.readInt();
                        WsRandomKey randKey = new WsRandomKey(key);
                        outputStream.writeInt(randKey.GetKey());
                        outputStream.flush();
                        
                        // The socket, now past TLS and the challenge, goes to the handler thread;
                        // GetEstablishedConnection records it.
                        WsWIFFLEConnectionHandler handler = new WsWIFFLEConnectionHandler(newSSLSocket);
                        handler.start();
                        
                        return handler;
                    }
                    catch (Exception e)
                    {
                        WsWIFFLEController.GetInstance().PrintDebugString("Server: Secure connection to " + addr + " failed!!!" + e.toString());
                        return null;
                    }
                }
            
    
	/**
	 * Filter the supported cipher suites down to the FIPS compliant ones.
	 *
	 * @return  The usable cipher suites, or null if there are none.
	 */
	private String[] getUsableCiphersuites(String[] supportedCiphersArray)
	{
		// Keeps each supported suite that is on the allow-list, in the order of the supported
		// array. For a supported list of TLS_RSA_WITH_AES_128_CBC_SHA and one suite not on the
		// list, the result holds only TLS_RSA_WITH_AES_128_CBC_SHA.
		ArrayList<String> usableCiphers = new ArrayList<String>();
		for (String s : supportedCiphersArray)
		{
			for (String str : FIPS_COMPLIANT_CIPHERSUITES)
			{
				if (s.equalsIgnoreCase(str))
				{
					usableCiphers.add(s);
				}
			}
		}
		
		// No match gives null rather than an empty array, and callers then leave the socket's
		// enabled suites unchanged.
		if (usableCiphers.size() > 0)
		{
			String[] usableCiphersArray = new String[usableCiphers.size()];
			for (int i = 0; i < usableCiphers.size(); i++)
			{
				usableCiphersArray[i] = usableCiphers.get(i);
			}
			return usableCiphersArray;
		}
		else
		{
			return null;
		}
	}


	/**
	 * Client half of a clear link: connects within 2000 ms, answers the peer's challenge and
	 * starts a handler. Any failure is logged and yields null.
	 */
	private WsWIFFLEConnectionHandler CreateClearConnection(WsWIFFLEObjectAddress addr)
			{
				WsWIFFLEController.GetInstance().PrintDebugString("Server: creating new connection to " + addr);
    
				try
				{
					Socket newSocket = new Socket();
					// connect takes a SocketAddress, so addr serves directly as the peer endpoint.
					newSocket.connect(addr, CONNECTION_TIMEOUT);
					DataInputStream inputStream = new DataInputStream(newSocket.getInputStream());
					DataOutputStream outputStream = new DataOutputStream(new BufferedOutputStream(newSocket.getOutputStream()));
				
					// The reply is GetKey of a WsRandomKey rebuilt from the received value, which
					// is what AcceptClear on the peer compares with its own key.
					int key = inputStream.readInt();
					WsRandomKey randKey = new WsRandomKey(key);
					outputStream.writeInt(randKey.GetKey());
					outputStream.flush();
						
					// Handed over unrecorded; GetEstablishedConnection adds the record with secure
					// false.
					WsWIFFLEConnectionHandler handler = new WsWIFFLEConnectionHandler(newSocket);
					handler.start();
				    
					return handler;
				}
				catch (Exception e)
				{
					WsWIFFLEController.GetInstance().PrintDebugString("Server: Connection to " + addr + " failed!!!");
					return null;
				}
			}
}
