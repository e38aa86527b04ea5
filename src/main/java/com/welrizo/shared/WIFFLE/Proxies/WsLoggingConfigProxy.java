package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;

/**
 * Proxy for the service registered as "WsLoggingConfig"; it offers get and set but no delete.
 */
public class WsLoggingConfigProxy extends WsWIFFLEServiceProxy
{
	/**The Java wrapper for the custom WIFFLE type called LoggingConfig_wt.
	 */
	public static class LoggingConfig_wt implements WsWIFFLECustomType
	{
		/**The constructor for the custom WIFFLE type called LoggingConfig_wt.
		 */
		public LoggingConfig_wt()
		{
			// All four fields are created up front so accessors never see null.
			this.server = new WsWIFFLEWideString();
			this.port = new WsWIFFLEUnsignedShort();
			this.httpPort = new WsWIFFLEUnsignedShort();
			this.resolveSourceHostname = new WsWIFFLEBoolean();
		}

		public String GetServer()
		{
			return server.getValue();
		}

		public void SetServer(String value)
		{
			server.setValue(value);
		}

		public int GetPort()
		{
			return port.getValue();
		}

		public void SetPort(int value)
		{
			port.setValue(value);
		}

		public int GetHttpPort()
		{
			return httpPort.getValue();
		}

		public void SetHttpPort(int value)
		{
			httpPort.setValue(value);
		}

		public boolean GetResolveSourceHostname()
		{
			return resolveSourceHostname.getValue();
		}

		public void SetResolveSourceHostname(boolean value)
		{
			resolveSourceHostname.setValue(value);
		}

		/**
		 * Wire order is server, port, httpPort, resolveSourceHostname, and GetFromMessage must
		 * read them in the same order.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			server.AddToMessage(message);
			port.AddToMessage(message);
			httpPort.AddToMessage(message);
			resolveSourceHostname.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			server.GetFromMessage(response);
			port.GetFromMessage(response);
			httpPort.GetFromMessage(response);
			resolveSourceHostname.GetFromMessage(response);
		}

		public WsWIFFLEWideString server;
		public WsWIFFLEUnsignedShort port;
		public WsWIFFLEUnsignedShort httpPort;
		public WsWIFFLEBoolean resolveSourceHostname;
	}

	public WsLoggingConfigProxy(WsConfigServiceProxy proxy)
	{
		super("WsLoggingConfig", proxy);
	}

	public WsLoggingConfigProxy(WsWIFFLEObjectAddress addr)
	{
		super("WsLoggingConfig", addr);
	}

	/**
	 * Reports the proxy version as 3.
	 */
	public int GetProxyVersion()
	{
		return 3;
	}

	/**The wrapper method for the LoggingConfig's GetLoggingConfig.
	 *
	 * @param data
	 * 	is a LoggingConfig_wt object where the value of the function's output parameter will be stored.
	 * 	It will <b>only</b> be filled in if the return code was WIFFLE_SUCCESS.
	 * @return the error code returned by the service, WIFFLE_SUCCESS if the call succeeded;
	 * 	WIFFLE_INTERRUPTED or WIFFLE_ERROR if the call failed locally and proxy errors are not thrown.
	 */
	public int GetLoggingConfig(LoggingConfig_wt data)
	{
		// The throw-or-return choice is taken from the controller once per call.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetLoggingConfig1");
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			// The data object is filled only when the service reports success.
			if (error == WIFFLE_SUCCESS)
			{
				data.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			// On failure with throwing off, the stack trace is printed and WIFFLE_ERROR is
			// returned.
			if (throwErrors)
				throw new RuntimeException(e);
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	/**The wrapper method for the LoggingConfig's SetLoggingConfig.
	 *
	 * @param data
	 * 	is a LoggingConfig_wt object where is stored the value of the function's input parameter.
	 * 	It will get passed to the function.
	 * @return the error code returned by the service, WIFFLE_SUCCESS if the call succeeded;
	 * 	WIFFLE_INTERRUPTED or WIFFLE_ERROR if the call failed locally and proxy errors are not thrown.
	 */
	public int SetLoggingConfig(LoggingConfig_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetLoggingConfig1");
			// The config goes after the method tag, which the service reads first.
			data.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS)
			{
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors)
				throw new RuntimeException(e);
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
}
