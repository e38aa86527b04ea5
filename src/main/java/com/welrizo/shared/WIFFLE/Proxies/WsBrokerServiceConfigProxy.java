/*
 * Client-side stub for a broker connection-settings service. A command name, plus an optional
 * struct payload, goes out through the inherited Send, and the reply starts with an integer
 * status. The one struct carries host, port, credentials, two locale strings and two timing
 * values, serialized field by field in declaration order. A Get call fills the struct only on
 * success, and failures become status codes or runtime exceptions according to a controller-wide
 * switch.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;

public class WsBrokerServiceConfigProxy extends WsWIFFLEServiceProxy
{
	/**
	 * The service name is fixed; callers choose only whether the target comes from a config
	 * service proxy or from an object address.
	 */
	public WsBrokerServiceConfigProxy(WsConfigServiceProxy inProxy)
	{
		super("WsBrokerServiceConfig", inProxy);
	}

	public WsBrokerServiceConfigProxy(WsWIFFLEObjectAddress inAddr)
	{
		super("WsBrokerServiceConfig", inAddr);
	}

    @Override
    public int GetProxyVersion()
    {
        return 1;
    }

    /**
     * Eight wrapped fields, which AddToMessage and GetFromMessage walk in the same order, host
     * first and retryTime last, so the two methods must change together.
     */
    public static class ConnectionInfo_wt implements WsWIFFLECustomType
    {
		public WsWIFFLEWideString host = new WsWIFFLEWideString();
		/**
		 * port, waitTime and retryTime are unsigned short wrappers exposed through int getters and
		 * setters.
		 */
		public WsWIFFLEUnsignedShort port = new WsWIFFLEUnsignedShort();
		public WsWIFFLEWideString username = new WsWIFFLEWideString();
		public WsWIFFLEWideString password = new WsWIFFLEWideString();
		public WsWIFFLEWideString language = new WsWIFFLEWideString();
		public WsWIFFLEWideString country = new WsWIFFLEWideString();
		public WsWIFFLEUnsignedShort waitTime = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort retryTime = new WsWIFFLEUnsignedShort();

		public ConnectionInfo_wt() {
		}

		public String GetHost()
		{
			return host.getValue();
		}

		public void SetHost(String inValue)
		{
			host.setValue(inValue);
		}

		public int GetPort()
		{
			return port.getValue();
		}

		public void SetPort(int inValue)
		{
			port.setValue(inValue);
		}

		public String GetUsername()
		{
			return username.getValue();
		}

		public void SetUsername(String inValue)
		{
			username.setValue(inValue);
		}

		public String GetPassword()
		{
			return password.getValue();
		}

		public void SetPassword(String inValue)
		{
			password.setValue(inValue);
		}

		public String GetLanguage()
		{
			return language.getValue();
		}

		public void SetLanguage(String inValue)
		{
			language.setValue(inValue);
		}

		public String GetCountry()
		{
			return country.getValue();
		}

		public void SetCountry(String inValue)
		{
			country.setValue(inValue);
		}

		public int GetWaitTime()
		{
			return waitTime.getValue();
		}

		public void SetWaitTime(int inValue)
		{
			waitTime.setValue(inValue);
		}

		public int GetRetryTime()
		{
			return retryTime.getValue();
		}

		public void SetRetryTime(int inValue)
		{
			retryTime.setValue(inValue);
		}

		@Override
		public void AddToMessage( WsWIFFLEMessage message )
				throws IOException
		{
			host.AddToMessage(message);
			port.AddToMessage(message);
			username.AddToMessage(message);
			password.AddToMessage(message);
			language.AddToMessage(message);
			country.AddToMessage(message);
			waitTime.AddToMessage(message);
			retryTime.AddToMessage(message);
		}

		@Override
		public void GetFromMessage( WsWIFFLEMessage inResponse )
				throws IOException
		{
			host.GetFromMessage(inResponse);
			port.GetFromMessage(inResponse);
			username.GetFromMessage(inResponse);
			password.GetFromMessage(inResponse);
			language.GetFromMessage(inResponse);
			country.GetFromMessage(inResponse);
			waitTime.GetFromMessage(inResponse);
			retryTime.GetFromMessage(inResponse);
		}
    }

    /**
     * Sends only the command name; on WIFFLE_SUCCESS all eight fields of inData are replaced from
     * the reply, and otherwise inData is left unchanged and the status is returned.
     */
    public int GetConnectionInfo(ConnectionInfo_wt inData)
	{
	    boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();
	    try
	    {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetConnectionInfo1");
			WsWIFFLEMessage response = Send(message);
			int errorCode = response.GetIntParameter();
			if(errorCode == WIFFLE_SUCCESS)
			{
				inData.GetFromMessage(response);
			}
			return errorCode;
	    }
	    catch(InterruptedException ie)
	    {
			if(bThrowErrors)
				throw new RuntimeException(ie);
			else return WIFFLE_INTERRUPTED;
	    }
	    catch(Exception e)
	    {
			// With throwing off, a failure such as an IOException while reading the reply prints
			// its trace and returns WIFFLE_ERROR, possibly after some fields of inData were
			// already overwritten.
			if(bThrowErrors)
				throw new RuntimeException(e);
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
	    }
	}

    /**
     * Writes all eight fields after the command name; inData is only read, and the returned value
     * is the reply's status code.
     */
    public int SetConnectionInfo(ConnectionInfo_wt inData)
	{
	    boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();
	    try
	    {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
		message.AddStringParameter("SetConnectionInfo1");
		inData.AddToMessage(message);
		WsWIFFLEMessage response = Send(message);
		int errorCode = response.GetIntParameter();
		if(errorCode == WIFFLE_SUCCESS)
		{
		}
		return errorCode;
	    }
	    catch(InterruptedException ie)
	    {
		// Caught ahead of the general handler so that, with throwing off, an interrupt maps to
		// WIFFLE_INTERRUPTED rather than WIFFLE_ERROR.
		if(bThrowErrors)
		    throw new RuntimeException(ie);
		else return WIFFLE_INTERRUPTED;
	    }
	    catch(Exception e)
	    {
		if(bThrowErrors)
		    throw new RuntimeException(e);
		else
		{
		    e.printStackTrace();
		    return WIFFLE_ERROR;
		}
	    }
	}
}
