/*
 * Runs one thread per accepted socket that reads framed messages and hands each to the
 * controller's Receive, while Send lets other threads write messages on the same socket. When
 * reading fails and Shutdown has not been called, the handler closes the socket, removes itself
 * from the controller and notifies each registered disconnect listener with the address it
 * registered. Proxies mark their use of the connection by ID so InUse can tell whether anyone
 * still needs it.
 */
package com.welrizo.shared.WIFFLE;

import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

//class WsWIFFLEConnectionHandler
class WsWIFFLEConnectionHandler extends Thread {

    private Socket                          m_socket;               // The socket handled by this handler
    
    private SocketAddress                   m_socketAddress;              // the remote socket address
    private DataInputStream                 m_inputStream;          // inputStream
    private BufferedOutputStream            m_outputStream;         // outputStream
    
    private static class WsDisconnectPair {
        public WsWIFFLEObjectAddress        address;            // The object address about which the disconnect notification takes place.
        public iWsWIFFLEDisconnectListener  listener;           // The listener for that disconnect
    }
    
    /**
     * Holds WsDisconnectPair entries; iteration locks the Vector's own monitor, the same lock
     * addElement takes, so registration and notification do not overlap.
     */
    private Vector                          m_disconnectListeners=new Vector();
    /**
     * Proxy IDs form a set, so adding one proxy twice leaves one entry, and a single remove clears
     * it.
     */
    private Set				    m_connectionUsers=Collections.synchronizedSet(new HashSet());
    /**
     * Shutdown sets this before closing the socket, so the read failure the close causes ends run
     * without being reported as a lost connection.
     */
    private boolean			    m_shutdown=false;

    public WsWIFFLEConnectionHandler(Socket socket) throws IOException {
	super("WiffleConnHandler@"+socket.getRemoteSocketAddress());
        m_socket=socket;
        m_socketAddress=socket.getRemoteSocketAddress();
        m_inputStream=new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        m_outputStream=new BufferedOutputStream(socket.getOutputStream());
    }

    @Override
    public void run() {
        WsWIFFLEController.GetInstance().PrintDebugString("ConnectionHandler: running at " + m_socketAddress);
        WsWIFFLEMessage newMessage;
        int len;
        try {
            while(true) {
                // read length-prefixed messages until the connection fails
		m_inputStream.readInt(); //discard the first int
		// The second int is the total frame length including both 8 header bytes; for example, len
		// 20 means a 12-byte payload.
		len = m_inputStream.readInt();
		WsWIFFLEController.GetInstance().PrintDebugString("ConnectionHandler: " + m_socketAddress + " received message, length = " + len);
                if (len < 8) {
                    throw new IOException("invalid message length " + len);
                }
                // readNBytes grows its buffer only as bytes arrive, so a huge length allocates nothing up front
                byte[] byteArray = m_inputStream.readNBytes(len - 8);
                // readNBytes returns fewer bytes only when the stream ends, so a truncated frame
                // is treated like a closed connection.
                if (byteArray.length != len - 8) {
                    throw new EOFException();
                }
                newMessage=new WsWIFFLEMessage(byteArray, byteArray.length);
                WsWIFFLEController.GetInstance().Receive(newMessage);
            }
        }
        catch (IOException e) {
	    // Every read or framing failure ends the loop here; only an unrequested failure triggers
	    // cleanup and listener callbacks.
	    if (!m_shutdown) {
		ConnectionLost();
	    }
        }
    }
    
    public void Shutdown() {
        WsWIFFLEController.GetInstance().PrintDebugString("ConnectionHandler: shutdown connection to " + m_socketAddress);
        try {
	    m_shutdown = true;
            m_socket.close();
            // Waits for the reader thread to leave run, so no message is delivered after Shutdown
            // returns.
            join();
        }
        catch (Exception e) {
            //do nothing. we're gone.
        }
    }
    
    private void ConnectionLost() {
        WsWIFFLEController.GetInstance().PrintDebugString("ConnectionHandler: connection to " + m_socketAddress + " lost");
        
        try {
            m_socket.close();
        }
        catch (IOException x) {
            // nothing to do.
        }
        
        WsWIFFLEController.GetInstance().RemoveConnection(m_socketAddress);
        
        // Listeners are called while the list lock is held, so Register and Deregister calls from
        // other threads wait until notification ends.
        synchronized (m_disconnectListeners) {
	    Iterator it = m_disconnectListeners.iterator();
	    while (it.hasNext()) {
		WsDisconnectPair p = (WsDisconnectPair)(it.next());
		p.listener.Disconnected(p.address);
	    }
        }
    }
    
    public void RegisterForDisconnect(WsWIFFLEObjectAddress addr, iWsWIFFLEDisconnectListener listener) {
        WsDisconnectPair p = new WsDisconnectPair();
        p.listener = listener;
        p.address = addr;
        m_disconnectListeners.addElement(p);
    }
    
    public void DeregisterForDisconnect(WsWIFFLEObjectAddress addr, iWsWIFFLEDisconnectListener listener) {
	synchronized (m_disconnectListeners) {
	    Iterator it = m_disconnectListeners.iterator();
	    while (it.hasNext()) {
		WsDisconnectPair p = (WsDisconnectPair)(it.next());
		// Matches by reference, so callers must pass the same address and listener objects they
		// registered with.
		if (p.address == addr && p.listener == listener) {
		    it.remove();
		}
	    }
        }
    }

    /**
     * Synchronized so that messages sent from different threads are written and flushed whole,
     * never interleaved.
     */
    public synchronized void Send(WsWIFFLEMessage message) throws IOException {
	m_outputStream.write(message.GetMessageBuffer());
	m_outputStream.flush();
    }
    
    public void AddConnectionUser(WsWIFFLEServiceProxy proxy) {
	m_connectionUsers.add(new Integer(proxy.GetID()));
    }
    
    public void RemoveConnectionUser(WsWIFFLEServiceProxy proxy) {
	m_connectionUsers.remove(new Integer(proxy.GetID()));	
    }
    
    public boolean InUse() {
	return !m_connectionUsers.isEmpty();
    }
}
