/*
 * Keeps a stack of reusable SOAP client proxies for one HTTPS endpoint built from a host and port.
 * Callers take a proxy with Extract, use its Stub, and hand it back with Return. MarkFault records
 * a time, and any proxy created at or before that time is destroyed when Extract pops it or Return
 * receives it, so it is never reused. Return also stamps the proxy with Touch and first evicts
 * proxies idle over five minutes from the top of the stack. A pool or proxy that reaches finalize
 * without being destroyed is logged with its creation trace and then destroyed.
 */
package com.welrizo.PolicyBroker.PolicyDB.RemoteAdapter;

import com.welrizo.PolicyBroker.ConfigurationException;
import com.welrizo.PolicyBroker.IMustDestroy;
import com.welrizo.PolicyBroker.service.PolicyBrokerStub;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ServiceContext;
import org.apache.axis2.description.TransportOutDescription;
import org.apache.axis2.engine.AxisConfiguration;

// pool of service proxies
final class ProxyPool implements IMustDestroy
{
	/**
	 * Captured at construction so that finalize can log the stack of whoever created a pool that
	 * was never destroyed.
	 */
	private final Throwable m_CallerTrace = new Throwable("ProxyPool creation");
	
	/**
	 * creates pool of proxies connecting over HTTPS.
	 * @param host  - service host
	 * @param port  - service port
	 */
	ProxyPool(String host, int port)
	{
		try
		{
			m_URL = new URI("https", null, host, port, null, null,  null);
		}
		catch (URISyntaxException ex)
		{
			// A host that cannot form a URI becomes an unchecked argument error, with the syntax
			// error as its cause.
			throw new IllegalArgumentException(ex);
		}
	}

	// @Override method
	public void destroy()
	{
		while (!m_Stack.empty())
        {
			Proxy proxy = m_Stack.pop();
			proxy.destroy();
        }
		m_URL = null;
	}

	// @Override method
	public boolean isDestroyed()
	{
		return m_URL == null;
	}

    @Override
    protected void finalize() throws Throwable
    {
		super.finalize();
		if (!isDestroyed())
		{
			Logger.getLogger("global").log(Level.SEVERE, "ProxyPool not destroyed", m_CallerTrace);
			destroy();
		}
    }

    /**
	 * gets client proxy
	 * @return pooled proxy created after the last fault, or a new one
	 */
	Proxy Extract()
	{
        synchronized (m_Stack)
		{
			// Proxies created at or before the last fault are destroyed and dropped here.
			while (!m_Stack.empty())
			{
				Proxy proxy = m_Stack.pop();
				// Calendar.after is strict, so a proxy created in the same millisecond as the
				// fault counts as faulty.
				if (m_LastFaultTime == null ||  proxy.IsCreatedAfter(m_LastFaultTime))
				{
					return proxy;
				}
				proxy.destroy();
			}
		}
		// Reached when the stack is empty or held only faulty proxies; the new proxy is built
		// outside the lock.
		return new Proxy(m_URL);
	}
	
	/**
	 * returns proxy to the pool if it is still valid
	 * @param proxy
	 */
	void Return(Proxy proxy)
	{
		synchronized (m_Stack)
		{
			// Only the top is checked, and the loop stops at the first entry whose last Touch is
			// within the limit.
			while (!m_Stack.empty() && m_Stack.peek().IsOld(Calendar.getInstance()))
			{
				m_Stack.pop().destroy();
			}
			if (m_LastFaultTime == null || proxy.IsCreatedAfter(m_LastFaultTime))
			{
				proxy.Touch();
				m_Stack.push(proxy);
			}
			else
			{
				proxy.destroy();
			}
		}
	}
	
	// marks all proxy in pool as faulty 
	void MarkFault()
	{
		synchronized (m_Stack)
		{
			// A later fault time replaces the earlier one; proxies are not destroyed here but when
			// they are next popped or returned.
			m_LastFaultTime = Calendar.getInstance();
		}
	}

	static final class Proxy implements IMustDestroy
	{
		Proxy (URI url)
		{
	        // make sure a context class loader is set
	        Thread thread = Thread.currentThread();
	        // Ensures the thread has a context class loader before the stub is built, falling back
	        // to this class's loader.
	        if (thread.getContextClassLoader() == null)
	        {
	            thread.setContextClassLoader(getClass().getClassLoader());
	        }
	        try 
	        {
				m_Stub = new PolicyBrokerStub(url.toString());
		        ServiceClient client = m_Stub._getServiceClient();
		        Options opt = client.getOptions();
		        opt.setProperty("REUSE_HTTP_CLIENT", true);
		        opt.setProperty("transport.http.gzipRequest", true);
		        opt.setProperty("transport.http.acceptGzip", true);
		        opt.setProperty("__CHUNKED__", true);
		        // Zero means no timeout is applied; SOAPOverHTTPSSender.doSend, for example, only
		        // sets a socket timeout when it is nonzero.
		        opt.setTimeOutInMilliSeconds(0);
		        // replace https sender with my own ...
		        ServiceContext ctx = client.getServiceContext();
		        ConfigurationContext cfg_ctx = ctx.getConfigurationContext();
		        AxisConfiguration cfg = cfg_ctx.getAxisConfiguration();
	        	TransportOutDescription desc = cfg.getTransportOut(new QName("https"));
		        // Sends over https from this client then go through this proxy's own m_Sender,
		        // which destroy stops.
		        desc.setSender(m_Sender);
			} 
	        catch (AxisFault ex)
	        {
				throw new ConfigurationException("cannot create service proxy", ex);
			}
		}

		// @Override method
		public void destroy()
		{
			try
			{
				m_Sender.stop();
				m_Stub.cleanup();
			}
			catch (AxisFault ex)
			{
				// do nothing
			}
			// Cleared even when cleanup threw, so the proxy still reads as destroyed.
			m_Stub = null;
		}
		
		// @Override method
		public boolean isDestroyed()
		{
			return m_Stub == null;
		}

	    @Override
	    protected void finalize() throws Throwable
	    {
			super.finalize();
			if (!isDestroyed())
			{
				Logger.getLogger("global").log(Level.SEVERE, "Proxy not destroyed", m_CallerTrace);
				destroy();
			}
	    }
		
		void Touch()
		{
			m_LastAccessed = Calendar.getInstance();
		}
		boolean IsOld(Calendar now)
		{
			long diff = now.getTimeInMillis() - m_LastAccessed.getTimeInMillis();
			// s_MaxTime is 300000 ms: last access at t and now at t+300001 ms gives a diff of
			// 300001, which is old, while exactly 300000 is not.
			return diff > s_MaxTime;
		}
		boolean IsCreatedAfter(Calendar point)
		{
			return m_Created.after(point);
		}
		PolicyBrokerStub Stub()
		{
			return m_Stub;
		}
		
		private PolicyBrokerStub m_Stub;
		private final HTTPSTransportSender m_Sender = new HTTPSTransportSender();  
		private final Calendar m_Created = Calendar.getInstance();
		private Calendar m_LastAccessed = m_Created;
		private static final int s_MaxTime = 300000;  // 5 min
		
		private final Throwable m_CallerTrace = new Throwable("Proxy creation");
	}

	private final Stack<Proxy> m_Stack = new Stack<Proxy>();
	private URI m_URL;
	Calendar m_LastFaultTime;
}
