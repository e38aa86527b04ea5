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

/**
 * Proxy for the service registered as "WsLinkingServiceConfig"; each call sends a method name tag
 * followed by its arguments and reads an int error code first from the response.
 */
public class WsLinkingServiceConfigProxy extends WsWIFFLEServiceProxy
{
	/**The Java wrapper for the custom WIFFLE type called LinkingServiceConfig_wt.
	 */
	public static class LinkingServiceConfig_wt implements WsWIFFLECustomType
	{
		/**The constructor for the custom WIFFLE type called LinkingServiceConfig_wt.
		 */
		public LinkingServiceConfig_wt()
		{
			// Both fields are created here so the getters and setters never see null.
			this.ip = new WsWIFFLEWideString();
			this.port = new WsWIFFLEUnsignedShort();
		}

		public String GetIp()
		{
			return ip.getValue();
		}

		public void SetIp(String value)
		{
			ip.setValue(value);
		}

		public int GetPort()
		{
			return port.getValue();
		}

		public void SetPort(int value)
		{
			port.setValue(value);
		}

		/**
		 * The field order here must match GetFromMessage and the service's layout: ip, then port.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			ip.AddToMessage(message);
			port.AddToMessage(message);
		}

		/**
		 * Reads fields in the same order AddToMessage writes them; swapping them would misread the
		 * stream.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			ip.GetFromMessage(response);
			port.GetFromMessage(response);
		}

		public WsWIFFLEWideString ip;
		public WsWIFFLEUnsignedShort port;
	}

	public WsLinkingServiceConfigProxy(WsConfigServiceProxy proxy)
	{
		super("WsLinkingServiceConfig", proxy);
	}

	public WsLinkingServiceConfigProxy(WsWIFFLEObjectAddress addr)
	{
		super("WsLinkingServiceConfig", addr);
	}

	/**
	 * Reports the proxy version as 1.
	 */
	public int GetProxyVersion()
	{
		return 1;
	}

	/**The wrapper method for the LinkingServiceConfig's GetLinkingServiceConfig.
	 *
	 * @param config
	 * 	is a LinkingServiceConfig_wt object where the value of the function's output parameter will be stored.
	 * 	It will <b>only</b> be filled in if the return code was WIFFLE_SUCCESS.
	 * @return the error code returned by the service, WIFFLE_SUCCESS if the call succeeded;
	 * 	WIFFLE_INTERRUPTED or WIFFLE_ERROR if the call failed locally and proxy errors are not thrown.
	 */
	public int GetLinkingServiceConfig(LinkingServiceConfig_wt config)
	{
		// The flag is read once before the call, so a change during the call does not affect how
		// its failure is reported.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			// The method tag carries a trailing "1", so the service must recognise that exact
			// name.
			message.AddStringParameter("GetLinkingServiceConfig1");
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			// The output object is filled only on success; on any other code it keeps its previous
			// contents.
			if (error == WIFFLE_SUCCESS)
			{
				config.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			// When errors are thrown, the interruption is wrapped in a RuntimeException and the
			// caller gets no error code.
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			// Any other failure, including an IOException while reading the reply, ends up here
			// and either propagates as a RuntimeException or is printed and mapped to
			// WIFFLE_ERROR.
			if (throwErrors)
				throw new RuntimeException(e);
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	/**The wrapper method for the LinkingServiceConfig's SetLinkingServiceConfig.
	 *
	 * @param config
	 * 	is a LinkingServiceConfig_wt object where is stored the value of the function's input parameter.
	 * 	It will get passed to the function.
	 * @return the error code returned by the service, WIFFLE_SUCCESS if the call succeeded;
	 * 	WIFFLE_INTERRUPTED or WIFFLE_ERROR if the call failed locally and proxy errors are not thrown.
	 */
	public int SetLinkingServiceConfig(LinkingServiceConfig_wt config)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetLinkingServiceConfig1");
			// The config is serialized after the method tag, so the service reads the name first.
			config.AddToMessage(message);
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
	/**The wrapper method for the LinkingServiceConfig's DeleteLinkingServiceConfig.
	 *
	 * @param config
	 * 	is a LinkingServiceConfig_wt object where is stored the value of the function's input parameter.
	 * 	It will get passed to the function.
	 * @return the error code returned by the service, WIFFLE_SUCCESS if the call succeeded;
	 * 	WIFFLE_INTERRUPTED or WIFFLE_ERROR if the call failed locally and proxy errors are not thrown.
	 */
	public int DeleteLinkingServiceConfig(LinkingServiceConfig_wt config)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("DeleteLinkingServiceConfig1");
			// The whole config, ip and port, is sent as the key of the delete.
			config.AddToMessage(message);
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
