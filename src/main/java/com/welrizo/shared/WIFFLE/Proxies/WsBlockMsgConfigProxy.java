/*
 * Client-side stubs for a remote block-message configuration service. Each call builds a message
 * whose first parameter is a command name, appends a nested struct's fields for the Set calls, and
 * hands the message to the inherited Send. It then reads an integer status as the first value of
 * the reply. Each nested struct writes and reads its wrapped fields in one fixed order. Get calls
 * fill the caller's struct only on success, and failures become status codes or runtime exceptions
 * depending on a controller-wide switch read at the start of each call.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;

public class WsBlockMsgConfigProxy extends WsWIFFLEServiceProxy
{
	/**
	 * Both constructors pass the same service name to the base class and differ only in how the
	 * target is given: through a config service proxy or through a direct object address.
	 */
	public WsBlockMsgConfigProxy(WsConfigServiceProxy inProxy)
	{
		super("WsBlockMsgConfig", inProxy);
	}

	public WsBlockMsgConfigProxy(WsWIFFLEObjectAddress inAddr)
	{
		super("WsBlockMsgConfig", inAddr);
	}

    @Override
    public int GetProxyVersion()
    {
        return 4;
    }

    /**
     * Mutable holder for per-protocol default flags and URLs; the getters and setters pass
     * straight through to the wrapper objects, and those wrappers are what get serialized.
     */
    public static class HttpBlockMsgConfig_wt implements WsWIFFLECustomType
    {
		public WsWIFFLEBoolean ftpUseDefault = new WsWIFFLEBoolean();
		public WsWIFFLEBoolean gopherUseDefault = new WsWIFFLEBoolean();
		public WsWIFFLEBoolean httpUseDefault = new WsWIFFLEBoolean();
		public WsWIFFLEWideString ftpUrl = new WsWIFFLEWideString();
		public WsWIFFLEWideString gopherUrl = new WsWIFFLEWideString();
		public WsWIFFLEWideString httpUrl = new WsWIFFLEWideString();

		public HttpBlockMsgConfig_wt() {
		}

		public boolean GetFtpUseDefault()
		{
			return ftpUseDefault.getValue();
		}

		public void SetFtpUseDefault(boolean inValue)
		{
			ftpUseDefault.setValue(inValue);
		}

		public boolean GetGopherUseDefault()
		{
			return gopherUseDefault.getValue();
		}

		public void SetGopherUseDefault(boolean inValue)
		{
			gopherUseDefault.setValue(inValue);
		}

		public boolean GetHttpUseDefault()
		{
			return httpUseDefault.getValue();
		}

		public void SetHttpUseDefault(boolean inValue)
		{
			httpUseDefault.setValue(inValue);
		}

		public String GetFtpUrl()
		{
			return ftpUrl.getValue();
		}

		public void SetFtpUrl(String inValue)
		{
			ftpUrl.setValue(inValue);
		}

		public String GetGopherUrl()
		{
			return gopherUrl.getValue();
		}

		public void SetGopherUrl(String inValue)
		{
			gopherUrl.setValue(inValue);
		}

		public String GetHttpUrl()
		{
			return httpUrl.getValue();
		}

		public void SetHttpUrl(String inValue)
		{
			httpUrl.setValue(inValue);
		}

		/**
		 * Writes the three flags before the three URLs, and GetFromMessage reads in this same
		 * order, so reordering one without the other would shift every field read back.
		 */
		@Override
		public void AddToMessage( WsWIFFLEMessage message )
				throws IOException
		{
			ftpUseDefault.AddToMessage(message);
			gopherUseDefault.AddToMessage(message);
			httpUseDefault.AddToMessage(message);
			ftpUrl.AddToMessage(message);
			gopherUrl.AddToMessage(message);
			httpUrl.AddToMessage(message);
		}

		@Override
		public void GetFromMessage( WsWIFFLEMessage inResponse )
				throws IOException
		{
			ftpUseDefault.GetFromMessage(inResponse);
			gopherUseDefault.GetFromMessage(inResponse);
			httpUseDefault.GetFromMessage(inResponse);
			ftpUrl.GetFromMessage(inResponse);
			gopherUrl.GetFromMessage(inResponse);
			httpUrl.GetFromMessage(inResponse);
		}
    }

    /**
     * Sends the struct's contents and returns the reply's status code; inData is only read here,
     * never changed.
     */
    public int SetHttpConfig(HttpBlockMsgConfig_wt inData)
	{
	    // Read once before any work, so a change to the controller switch during the call does not
	    // alter how this call reports failures.
	    boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();
	    try
	    {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
		// The command name goes in before the struct, so it is the first parameter of the message.
		message.AddStringParameter("SetHttpConfig1");
		inData.AddToMessage(message);
		WsWIFFLEMessage response = Send(message);
		// The reply's first value is the status; anything other than WIFFLE_SUCCESS is returned to
		// the caller unchanged.
		int errorCode = response.GetIntParameter();
		if(errorCode == WIFFLE_SUCCESS)
		{
		}
		return errorCode;
	    }
	    catch(InterruptedException ie)
	    {
		// With throwing off, an interrupt while sending is reported as WIFFLE_INTERRUPTED rather
		// than WIFFLE_ERROR; this catch has to stay ahead of the general one to keep that
		// distinction.
		if(bThrowErrors)
		    throw new RuntimeException(ie);
		else return WIFFLE_INTERRUPTED;
	    }
	    catch(Exception e)
	    {
		// Covers an IOException from serialization and any other failure; with throwing off, the
		// trace is printed and the caller sees only WIFFLE_ERROR.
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
     * Sends nothing beyond the command name; on success the values after the status overwrite
     * every field of inData.
     */
    public int GetHttpConfig(HttpBlockMsgConfig_wt inData)
	{
	    boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();
	    try
	    {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetHttpConfig1");
			WsWIFFLEMessage response = Send(message);
			int errorCode = response.GetIntParameter();
			if(errorCode == WIFFLE_SUCCESS)
			{
				// Skipped on any non-success status, so inData keeps its previous values; if
				// reading fails partway, the fields already read stay overwritten and the call
				// then returns WIFFLE_ERROR or throws.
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
     * Holds two message texts, two flags and two unsigned counters; the accessors only pass values
     * through to the wrappers.
     */
    public static class ProtocolBlockMsgConfig_wt implements WsWIFFLECustomType
    {
		public WsWIFFLEWideString blockMessageString = new WsWIFFLEWideString();
		public WsWIFFLEWideString warningMessageString = new WsWIFFLEWideString();
		public WsWIFFLEBoolean displayBlockMessage = new WsWIFFLEBoolean();
		public WsWIFFLEBoolean messageBuffSend = new WsWIFFLEBoolean();
		public WsWIFFLEUnsignedInteger maxMessagesPerDay = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger minTimeBetweenMessages = new WsWIFFLEUnsignedInteger();

		public ProtocolBlockMsgConfig_wt() {
		}

		public String GetBlockMessageString()
		{
			return blockMessageString.getValue();
		}

		public void SetBlockMessageString(String inValue)
		{
			blockMessageString.setValue(inValue);
		}

		public String GetWarningMessageString()
		{
			return warningMessageString.getValue();
		}

		public void SetWarningMessageString(String inValue)
		{
			warningMessageString.setValue(inValue);
		}

		public boolean GetDisplayBlockMessage()
		{
			return displayBlockMessage.getValue();
		}

		public void SetDisplayBlockMessage(boolean inValue)
		{
			displayBlockMessage.setValue(inValue);
		}

		public boolean GetMessageBuffSend()
		{
			return messageBuffSend.getValue();
		}

		public void SetMessageBuffSend(boolean inValue)
		{
			messageBuffSend.setValue(inValue);
		}

		public long GetMaxMessagesPerDay()
		{
			return maxMessagesPerDay.getValue();
		}

		public void SetMaxMessagesPerDay(long inValue)
		{
			maxMessagesPerDay.setValue(inValue);
		}

		public long GetMinTimeBetweenMessages()
		{
			return minTimeBetweenMessages.getValue();
		}

		public void SetMinTimeBetweenMessages(long inValue)
		{
			minTimeBetweenMessages.setValue(inValue);
		}

		/**
		 * Order here is the two strings, then the two flags, then the two counters, and
		 * GetFromMessage follows the same sequence.
		 */
		@Override
		public void AddToMessage( WsWIFFLEMessage message )
				throws IOException
		{
			blockMessageString.AddToMessage(message);
			warningMessageString.AddToMessage(message);
			displayBlockMessage.AddToMessage(message);
			messageBuffSend.AddToMessage(message);
			maxMessagesPerDay.AddToMessage(message);
			minTimeBetweenMessages.AddToMessage(message);
		}

		@Override
		public void GetFromMessage( WsWIFFLEMessage inResponse )
				throws IOException
		{
			blockMessageString.GetFromMessage(inResponse);
			warningMessageString.GetFromMessage(inResponse);
			displayBlockMessage.GetFromMessage(inResponse);
			messageBuffSend.GetFromMessage(inResponse);
			maxMessagesPerDay.GetFromMessage(inResponse);
			minTimeBetweenMessages.GetFromMessage(inResponse);
		}
    }

    /**
     * Same steps as SetHttpConfig: the command name, then the six fields, then the status code
     * read from the reply.
     */
    public int SetProtocolConfig(ProtocolBlockMsgConfig_wt inData)
	{
	    boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();
	    try
	    {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
		message.AddStringParameter("SetProtocolConfig1");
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

    /**
     * On WIFFLE_SUCCESS, fills all six fields of inData from the reply; on any other status,
     * returns that status and leaves inData as it was.
     */
    public int GetProtocolConfig(ProtocolBlockMsgConfig_wt inData)
	{
	    boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();
	    try
	    {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetProtocolConfig1");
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
