/*
 * Client-side proxy for one remote service, reached through the shared WsWIFFLEController. The
 * service address is either given directly or looked up in the configuration store through a
 * WsConfigServiceProxy. Send stamps each request with a new message ID and parks a WsResponse in
 * m_responseMap under m_responseLock. It then blocks until Receive matches a type-2 reply to that
 * ID, the timeout passes, or a disconnect wakes it. Receive also runs callbacks registered per key
 * in m_callbackMap (guarded by m_callbackLock) for type-8 notifications, and answers type-0 status
 * pings. After a disconnect, Send throws and any waiting Send returns null.
 */
package com.welrizo.shared.WIFFLE;

import com.welrizo.shared.WIFFLE.types.WsWIFFLECallback;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLERawData;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * 	WIFFLE service proxy class.
 */
public class WsWIFFLEServiceProxy implements iWsWIFFLEDisconnectListener
{
   /**
    * Status codes compared with the int parameter of service replies and with the results of
    * configuration lookups.
    */
   public static int WIFFLE_SUCCESS = 0;
   public static int WIFFLE_ERROR = -1;
   public static int WIFFLE_INTERRUPTED = -2;
   
   String					m_serviceName;
   final int				m_proxyID;
   WsWIFFLEObjectAddress	m_serviceAddr;
   final InetAddress				m_configSvcAddress;
   /**
    * Last message ID handed out; it is only incremented under m_responseLock, so the first message
    * sent carries ID 1.
    */
   int						m_messageID = 0;
   
   Object					m_responseLock = new Object();
   Object					m_callbackLock = new Object();
   /**
    * Maps a callback key to a Vector of callbacks; a key is stored only after the service accepted
    * a type-5 registration for it.
    */
   HashMap					m_callbackMap = new HashMap();
   /**
    * Maps an Integer message ID to the WsResponse waiting for it; entries leave on reply, on send
    * IOException, or in WakeEverybody.
    */
   HashMap					m_responseMap = new HashMap();
   boolean					m_disconnected = false;
   boolean					m_versionError = false;
 
   /**
    * One-shot latch between a sending thread and the receiving thread; m_posted lets a Post that
    * comes before Wait still release the waiter at once.
    */
   private static class WsResponse
   {
      private WsWIFFLEMessage	m_message;
      private boolean			m_posted = false;
      
      public void SetMessage(WsWIFFLEMessage message)
      {
         m_message = message;
      }
      
      public WsWIFFLEMessage GetMessage()
      {
         return m_message;
      }
      
      /**
       * Waits at most one period of timeout milliseconds (0 means no limit for Object.wait); a
       * timeout leaves m_message null.
       */
      public synchronized void Wait(long timeout) throws InterruptedException
      {
         if (!m_posted)
            wait(timeout);
      }

      public synchronized void Post()
      {
         m_posted = true;
         notifyAll();
      }
      

      /**
       * Clears the posted flag so a later Wait blocks again.
       */
      public synchronized void Reset()
      {
         m_posted = false;
      }
   };
   
      
   protected WsWIFFLEServiceProxy(String name, WsWIFFLEObjectAddress serviceLocation)
   {
      InetAddress		configSvcAddress;
      
      m_serviceName = name;
      
      InetAddress addr = serviceLocation.getAddress();
      // A loopback address is replaced by the local host's address, keeping port, object ID and
      // the site CA flag (passed as 1 or 0); if that lookup fails the given address is kept.
      if (addr.isLoopbackAddress())
      {
    	  try {
			InetAddress actualIP = InetAddress.getLocalHost();
			m_serviceAddr = new WsWIFFLEObjectAddress(actualIP, serviceLocation.getPort(), serviceLocation.GetObjectID(), serviceLocation.IsSiteCAService() ? 1 : 0);
			configSvcAddress = actualIP;
    	  }
    	  catch (UnknownHostException e) {
			configSvcAddress = serviceLocation.getAddress();
			m_serviceAddr = serviceLocation;
			}
      }
      else {
    	  m_serviceAddr = serviceLocation;
    	  configSvcAddress = serviceLocation.getAddress();
      }
      
      m_configSvcAddress = configSvcAddress;
      
      // The proxy ID comes from registering with the controller; disconnect registration follows
      // because it is keyed on m_serviceAddr, which must already be set.
      m_proxyID = WsWIFFLEController.GetInstance().RegisterProxy(this);
      RegisterForDisconnect(this);
   }
   
   private Logger logger = Logger.getLogger(getClass().getSimpleName());
         
   protected WsWIFFLEServiceProxy(String name, WsConfigServiceProxy configProxy)
   {
      m_serviceName = name;
      
      if (configProxy == null) {
      logger.severe("configProxy param is null");
      }
      else if (configProxy.m_serviceAddr == null) {
      logger.severe("configProxy service address is null");
      }
      
      // The configuration service's host becomes the config address, whatever the null checks
      // above logged.
      m_configSvcAddress = configProxy.m_serviceAddr.getAddress();
      m_proxyID = WsWIFFLEController.GetInstance().RegisterProxy(this);
      // Lookup runs after the proxy is registered, since it sends Connect messages through this
      // proxy. The disconnect registration that follows uses whatever address the lookup left,
      // which is null if none was found.
      GetServiceLocation(configProxy);
      RegisterForDisconnect(this);
   }
   
   /**
    * Sends a type-0 message and reports success only when the reply's int parameter is 0. Any
    * exception, including one from reading a null reply after a timeout, yields false.
    */
   public synchronized boolean Connect()
   {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      
      message.SetMessageType(0);
      
      try
      {
         WsWIFFLEMessage response = Send(message);
         return (response.GetIntParameter() == 0);
      }
      catch(Exception ex)
      {
         return false;
      }
   }


      
   public void Disconnect()
   {
      // Callbacks are deregistered before m_disconnected is set, because DeregisterAllCallbacks
      // goes through Send, which throws once the flag is true. WakeEverybody then releases Send
      // calls still blocked, and they return null.
      if (!m_disconnected)
      {
         DeregisterAllCallbacks();
         WsWIFFLEController.GetInstance().DeregisterProxy(this);
         WsWIFFLEController.GetInstance().Disconnect(this);
         DeregisterForDisconnect(this);
         m_disconnected = true;
         WakeEverybody();
      }
   }

   /**
    * Called by the controller when the service address drops. Unlike Disconnect, this neither
    * tells the service about callbacks nor removes the disconnect listener.
    */
   @Override
   public void Disconnected(WsWIFFLEObjectAddress addr)
   {
      WsWIFFLEController.GetInstance().DeregisterProxy(this);
      m_disconnected = true;
      WakeEverybody();
   }
   
   public void RegisterForDisconnect(iWsWIFFLEDisconnectListener listener)
   {
      WsWIFFLEController.GetInstance().RegisterForDisconnect(m_serviceAddr, listener);

   }
   
   public void DeregisterForDisconnect(iWsWIFFLEDisconnectListener listener)
   {
      WsWIFFLEController.GetInstance().DeregisterForDisconnect(m_serviceAddr, listener);
   }

   public int GetID()
   {
      return m_proxyID;
   }

   public int GetProxyVersion()
   {
      // Version this proxy expects; GetServiceLocation rejects service instances whose stored
      // version differs.
      return 0;
   }
   
   // returns true if the service version did not match the proxy version
   public boolean GetVersionError()
   {
      return m_versionError;
   }
   
   public String GetServiceName()
   {
      return m_serviceName;
   }

   /**
    * Sends the message to the service and waits for its response.
    * 
    * @param message the message to send
    * @return the response, or null if none arrived before the timeout or the proxy was disconnected
    * @throws Exception if the proxy is disconnected or sending fails
    */
   public WsWIFFLEMessage Send(WsWIFFLEMessage message) throws Exception
   {
      if (m_disconnected)
         throw new Exception();
      
      WsResponse resp = new WsResponse();

      // The ID is assigned and the waiter registered before the controller sends, so a reply
      // arriving at once still finds its entry.
      synchronized (m_responseLock)
      {
         message.SetToAddress(m_serviceAddr);
         message.SetMessageID(++m_messageID);

         m_responseMap.put(new Integer(m_messageID), resp);     
      }
      
      try
      {
      	WsWIFFLEController.GetInstance().Send(this, message);
      }
      catch (IOException ex)
      {
        synchronized(m_responseLock)
        {
           // The waiter is dropped so the failed ID does not stay in the map; the IOException is
           // then rethrown to the caller.
           m_responseMap.remove(new Integer(message.GetMessageID()));
        }
        throw ex;
      }
           
      Date date = new Date();
      WsWIFFLEController.GetInstance().PrintDebugString( this.m_serviceName+"Proxy(" + GetID() + "): sent message @" + date.toString() + " " + date.getTime());
      message.Debug();

      // Configurable WIFFLE controller timeout
      long timeout = WsWIFFLEController.GetProxyTimeout();

      // Wait for response
      resp.Wait(timeout);
            
      // Null if the wait timed out or WakeEverybody posted without a message. A reply arriving
      // after a timeout is still matched and removed by Receive.
      return resp.GetMessage();
   }
   
   public void Receive(WsWIFFLEMessage message) throws Exception
   {
      Date date = new Date();
      WsWIFFLEController.GetInstance().PrintDebugString( this.m_serviceName+"Proxy(" + GetID() + "): received message @" + date.toString() + " " + date.getTime());
      message.Debug();

	 
      // Messages are dispatched by type: 2 is a reply, 8 is a callback notification, 0 is a status
      // ping, and any other type throws.
      if (message.GetMessageType() == 2) // response to a sent message
      {
         synchronized(m_responseLock)
         {
            Integer messageIDKey = new Integer(message.GetMessageID());
            WsResponse resp = (WsResponse)m_responseMap.get(messageIDKey);
            
            // IDs with no waiter, such as ones already cleared by WakeEverybody, are ignored.
            if (resp != null)
            {
               // The message is stored before Post so the woken sender reads it from GetMessage.
               resp.SetMessage(message);
               resp.Post();
            
               m_responseMap.remove(messageIDKey);
            }   
         }
      }
      else if (message.GetMessageType() == 8) // callback notification
      {
         // The payload is read in order: key first as a wide string, then the raw data.
         String key = message.GetWideStringParameter();         
         WsWIFFLEController.GetInstance().PrintDebugString(m_serviceName  + "Proxy(" + GetID() + "): callback invoked, key = " + key);

         WsWIFFLERawData raw = new WsWIFFLERawData();
         message.GetRawDataParameter(raw);

         ExecuteCallbacks(key, raw);
      }
      else if (message.GetMessageType() == 0)
      {
         // The status reply echoes the ping's ID to its sender as type 2 with int 0, the same form
         // Connect expects from the service.
         WsWIFFLEMessage statusResponse = new WsWIFFLEMessage();
         
         statusResponse.SetMessageID(message.GetMessageID());
         statusResponse.SetToAddress(message.GetFromAddress());
         statusResponse.SetMessageType(2);
         statusResponse.AddIntParameter(0);

         WsWIFFLEController.GetInstance().Send(this, statusResponse);
         WsWIFFLEController.GetInstance().PrintDebugString( this.m_serviceName+"Proxy(" + GetID() + "): sent message @" + date.toString() + " " + date.getTime());
         statusResponse.Debug();
      }
      else
         throw new Exception();
   }
   
   /**
    * Posts every pending waiter without a message, so each blocked Send returns null, then empties
    * the map.
    */
   private void WakeEverybody()
   {
      synchronized(m_responseLock)
      {
         // Wake everybody up, though they won't have responses.
         
         Iterator it = m_responseMap.values().iterator();
         WsResponse resp;

         while(it.hasNext())
         {
            resp = (WsResponse)it.next();
            resp.Post();
         }
      
         m_responseMap.clear();
      }
   }

   /**
    * Only the first callback for a key sends a type-5 message. The callback is stored only if the
    * service answers WIFFLE_SUCCESS. Later callbacks for that key are added locally, with
    * duplicates skipped. It returns 0 or -1, and a timed-out reply throws inside the try, giving
    * -1.
    */
   public synchronized int RegisterCallback(String key, WsWIFFLECallback callback)
   {
	   try
	   {
	      synchronized(m_callbackLock)
	      {
	         Vector callbackList = (Vector)m_callbackMap.get(key);
	      
	         if (callbackList == null)
	         {
	         	WsWIFFLEMessage callbackMessage = new WsWIFFLEMessage();
	         	callbackMessage.SetMessageType(5);
	         	callbackMessage.AddWideStringParameter(key);
	         	WsWIFFLEMessage response = Send(callbackMessage);
	         	int error = response.GetIntParameter();
	         	if(error != WIFFLE_SUCCESS)
	         		return -1; //We don't want to save off callback info if we couldn't add callback on server
	         	callbackList = new Vector();
	            callbackList.addElement(callback);
	            m_callbackMap.put(key, callbackList);   
	         }
	         else
	         {
	            if (!callbackList.contains(callback))
	               callbackList.addElement(callback);
	         }
	      }
	      return 0;
	   }
	   catch(Exception e)
	   {
		   return -1;
	   }
   }
   
   /**
    * The service gets a type-6 message only when the last callback for a key is removed. For
    * example, with [a, b], removing a sends nothing and leaves [b]; removing b then sends type 6
    * and drops the key if the reply is 0. A callback not in the list returns 0 with no change.
    */
   public synchronized int DeregisterCallback(String key, WsWIFFLECallback callback)
   {
	   try
	   {
	      int error = 0;
	      synchronized(m_callbackLock)
	      {
	         Vector callbackList = (Vector)m_callbackMap.get(key);
	      
	         if (callbackList != null)
	         {
	            // If the callback is in the list and the list only contains one element, remove that callback notification from the server
	            if(callbackList.contains(callback))
	            {
	            	if(callbackList.size() == 1)
	            	{
	            		WsWIFFLEMessage callbackMessage = new WsWIFFLEMessage();
	            		callbackMessage.SetMessageType(6);
	            		callbackMessage.AddWideStringParameter(key);
	            		WsWIFFLEMessage response = Send(callbackMessage);
	            		error = response.GetIntParameter();
	            	}
	            }
	            // A nonzero reply from the service keeps the callback registered locally and
	            // returns that code.
	            if(error == WIFFLE_SUCCESS)
	            {
	            	callbackList.remove(callback);
	            	if (callbackList.isEmpty())
	            		m_callbackMap.remove(key);
	            }
	         }
	      }
	      return error;
	   }
	   catch(Exception e)
	   {
		   return -1;
	   }
   }
   
   /**
    * Sends one type-6 message per key and ignores the replies. The map is cleared even if sends
    * fail.
    */
   private synchronized void DeregisterAllCallbacks()
   {
      synchronized(m_callbackLock)
      {
         Iterator callbackKeyIter = m_callbackMap.keySet().iterator();
         while (callbackKeyIter.hasNext())
         {
            String key = (String)callbackKeyIter.next();
            WsWIFFLEMessage callbackMessage = new WsWIFFLEMessage();
            callbackMessage.SetMessageType(6);
            try
            {
               callbackMessage.AddWideStringParameter(key);
               Send(callbackMessage);
            }
            catch(Exception e)
            {
               //May be an exception if the service is already gone, just remove them from the map
            }
         }
         m_callbackMap.clear();
      }
   }

   public WsWIFFLEObjectAddress GetServiceAddress()
   {
      return m_serviceAddr;
   }
   
   public InetAddress GetConfigAddress()
   {
      return m_configSvcAddress;
   }

   /**
    * Each notification runs on a new thread so Receive returns without waiting for callbacks. That
    * thread holds m_callbackLock while it gives every callback for the key the same raw data
    * object and executes them in list order.
    */
   private void ExecuteCallbacks(String key, WsWIFFLERawData rawData)
   {
      final String keyF = key;
      final WsWIFFLERawData rawDataF = rawData;
      
      Runnable callbackRunnable = new Runnable()
      { 
         public void run()
         {
           synchronized(m_callbackLock)
           {
              Vector callbackList = (Vector)m_callbackMap.get(keyF);
              
              if (callbackList != null)
              {
                 Iterator callbackIter = callbackList.iterator();
                 
                 WsWIFFLECallback callback;
                 while (callbackIter.hasNext())
                 {
                    callback = (WsWIFFLECallback)callbackIter.next();
                    callback.SetData(rawDataF);
                    callback.Execute();
                 }
              }
           }
         }
      };

      new Thread(callbackRunnable).start();   
   }
      
   /**
    * Each child container under the service path is an instance named by IP. Its Address entry is
    * decoded, connected to and version-checked, and the first instance passing all three is kept.
    * For example, with [A, B], if A fails to connect and B stores version 1 against 0,
    * m_versionError is true and m_serviceAddr ends null.
    */
   protected final void GetServiceLocation(WsConfigServiceProxy configProxy)
   {
      WsWIFFLEController.GetInstance().PrintDebugString(m_serviceName + "Proxy(" + GetID() + "): looking up service location...");
      
      String servicePath = "/CommFramework/Services/" + m_serviceName;
      Vector serviceInstances = new Vector();
      
      int errorCode = configProxy.GetContainers(servicePath, serviceInstances);
      
      if (errorCode == WIFFLE_SUCCESS)
      {
         Iterator it = serviceInstances.iterator(); 
         
         
         while (it.hasNext())
         {
            String ipAddr = (String)it.next();
            WsWIFFLERawData rawAddress = new WsWIFFLERawData();
            
            String addressPath = servicePath + "/" + ipAddr + "/Address";
            int addrErr = configProxy.GetData(addressPath, rawAddress);
            if (addrErr == 0)
            {
	             try
	             {
	                DataInputStream ds = new DataInputStream(new ByteArrayInputStream(rawAddress.GetData()));
	                // The address must be set before Connect, since Send addresses every message
	                // to m_serviceAddr.
	                m_serviceAddr = WsWIFFLEObjectAddress.GetFromInputStream(ds);
	               
	                if (!Connect())
	                   continue;
	
	               int serviceVersion = GetServiceVersion(configProxy, ipAddr);
	               if (serviceVersion != GetProxyVersion())
	               {
	                  WsWIFFLEController.GetInstance().PrintDebugString(m_serviceName +
	                     " version mis-match. Expected: " + GetProxyVersion() + " Got: " + serviceVersion);
	                  m_versionError = true;
	                  continue;
	               }
	               else m_versionError = false;
	
	               return;
	             }
	             catch(IOException ex)
	             {}                
            }
         }
      }
      
      // Reached when the lookup fails or no instance qualifies; GetServiceAddress then returns
      // null.
      m_serviceAddr = null;
      WsWIFFLEController.GetInstance().PrintDebugString(m_serviceName + "Proxy(" + GetID() + "): service location not found" );   
   }
   
   // reads the version stored for the service instance, -1 on error
   protected int GetServiceVersion(WsConfigServiceProxy configProxy, String serviceIP)
   {
     String versionPath = "/CommFramework/Services/" + m_serviceName
        + "/" + serviceIP + "/Version";
      
      WsWIFFLERawData rawVersion = new WsWIFFLERawData();
      
      int versionErr = configProxy.GetData(versionPath, rawVersion);
      if (versionErr != 0)
      {
         return -1;
      }
      else
      {
         try
         {
            DataInputStream versionDs = new DataInputStream(new
               ByteArrayInputStream(rawVersion.GetData()));
            // Reads the first four bytes as a big-endian int; data shorter than that raises
            // EOFException, an IOException, so the method returns -1.
            return versionDs.readInt();
         }
         catch (IOException e)
         {
            return -1;
         }
      }
   }   
}
