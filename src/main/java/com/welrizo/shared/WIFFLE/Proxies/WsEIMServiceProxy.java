/*
 * Client-side proxy for the remote service named WsEIMService: nested value types hold request and
 * result fields, and six call methods turn a request into a WsWIFFLEMessage and decode the reply.
 * Each call writes an operation-name string, then the request's fields through its AddToMessage,
 * sends the message with the inherited Send, and reads an int status first. A result object is
 * filled from the rest of the reply via GetFromMessage only when that status equals
 * WIFFLE_SUCCESS; the two log calls read nothing past the status. Failures become
 * WIFFLE_INTERRUPTED or WIFFLE_ERROR return codes, or a RuntimeException when the controller is
 * set to throw proxy errors.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;

/**
 * Both constructors bind this proxy to the service name WsEIMService. The base class supplies Send
 * and the WIFFLE_* status constants that every call method uses unqualified.
 */
public class WsEIMServiceProxy extends WsWIFFLEServiceProxy
{
	/**
	 * Request for HttpLookup and HttpLookupAndLog: three unsigned-integer fields followed by four
	 * wide strings. Each value sits in its own WIFFLE wrapper that can write itself to a message
	 * and read itself back.
	 */
	public static class WsFSHttpRequest implements WsWIFFLECustomType
	{
		/**
		 * Fields are public wrappers, so callers may use them directly or through the Get/Set
		 * pairs below, which only delegate to getValue and setValue.
		 */
		public WsWIFFLEUnsignedInteger m_serviceType = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_sourceAddress = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_destAddress = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEWideString m_url = new WsWIFFLEWideString();
		public WsWIFFLEWideString m_user = new WsWIFFLEWideString();
		public WsWIFFLEWideString m_userAgent = new WsWIFFLEWideString();
		public WsWIFFLEWideString m_language = new WsWIFFLEWideString();

		public WsFSHttpRequest()
		{
			super();
		}

		/**
		 * Unsigned-integer fields are exposed as long throughout these types, and unsigned-short
		 * fields as int.
		 */
		public long GetM_serviceType()
		{
			return m_serviceType.getValue();
		}

		public void SetM_serviceType( long value)
		{
			m_serviceType.setValue(value);
		}

		public long GetM_sourceAddress()
		{
			return m_sourceAddress.getValue();
		}

		public void SetM_sourceAddress( long value)
		{
			m_sourceAddress.setValue(value);
		}

		public long GetM_destAddress()
		{
			return m_destAddress.getValue();
		}

		public void SetM_destAddress( long value)
		{
			m_destAddress.setValue(value);
		}

		public String GetM_url()
		{
			return m_url.getValue();
		}

		public void SetM_url( String value)
		{
			m_url.setValue(value);
		}

		public String GetM_user()
		{
			return m_user.getValue();
		}

		public void SetM_user( String value)
		{
			m_user.setValue(value);
		}

		public String GetM_userAgent()
		{
			return m_userAgent.getValue();
		}

		public void SetM_userAgent( String value)
		{
			m_userAgent.setValue(value);
		}

		public String GetM_language()
		{
			return m_language.getValue();
		}

		public void SetM_language( String value)
		{
			m_language.setValue(value);
		}

		/**
		 * Fields are written one after another with no key, so their position is their identity.
		 * GetFromMessage reads the same sequence, so reordering, adding or removing a field in
		 * only one of the two methods shifts every later value.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException	{
			m_serviceType.AddToMessage(message);
			m_sourceAddress.AddToMessage(message);
			m_destAddress.AddToMessage(message);
			m_url.AddToMessage(message);
			m_user.AddToMessage(message);
			m_userAgent.AddToMessage(message);
			m_language.AddToMessage(message);
		}

		/**
		 * Mirror of AddToMessage, in the same order. An IOException from any field stops decoding
		 * there and leaves the later fields at their previous values.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			m_serviceType.GetFromMessage(response);
			m_sourceAddress.GetFromMessage(response);
			m_destAddress.GetFromMessage(response);
			m_url.GetFromMessage(response);
			m_user.GetFromMessage(response);
			m_userAgent.GetFromMessage(response);
			m_language.GetFromMessage(response);
		}
	}

	/**
	 * Reply payload for HttpLookup and HttpLookupAndLog, decoded only after a WIFFLE_SUCCESS
	 * status. It holds two unsigned shorts, one unsigned integer, two wide strings and two more
	 * unsigned integers.
	 */
	public static class WsFSHttpResult implements WsWIFFLECustomType
	{
		public WsWIFFLEUnsignedShort m_lookupCode = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort m_disposition = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedInteger m_category = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEWideString m_blockMessage = new WsWIFFLEWideString();
		public WsWIFFLEWideString m_keyword = new WsWIFFLEWideString();
		public WsWIFFLEUnsignedInteger m_cacheCode = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_cacheTime = new WsWIFFLEUnsignedInteger();

		public WsFSHttpResult()
		{
			super();
		}

		/**
		 * The unsigned-short wrapper's value is handed out as int, while the unsigned-integer
		 * fields of this type use long.
		 */
		public int GetM_lookupCode()
		{
			return m_lookupCode.getValue();
		}

		public void SetM_lookupCode( int value)
		{
			m_lookupCode.setValue(value);
		}

		public int GetM_disposition()
		{
			return m_disposition.getValue();
		}

		public void SetM_disposition( int value)
		{
			m_disposition.setValue(value);
		}

		public long GetM_category()
		{
			return m_category.getValue();
		}

		public void SetM_category( long value)
		{
			m_category.setValue(value);
		}

		public String GetM_blockMessage()
		{
			return m_blockMessage.getValue();
		}

		public void SetM_blockMessage( String value)
		{
			m_blockMessage.setValue(value);
		}

		public String GetM_keyword()
		{
			return m_keyword.getValue();
		}

		public void SetM_keyword( String value)
		{
			m_keyword.setValue(value);
		}

		public long GetM_cacheCode()
		{
			return m_cacheCode.getValue();
		}

		public void SetM_cacheCode( long value)
		{
			m_cacheCode.setValue(value);
		}

		public long GetM_cacheTime()
		{
			return m_cacheTime.getValue();
		}

		public void SetM_cacheTime( long value)
		{
			m_cacheTime.setValue(value);
		}

		/**
		 * Same positional rule as the request type: seven values in this order, read back in the
		 * same order by GetFromMessage.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			m_lookupCode.AddToMessage(message);
			m_disposition.AddToMessage(message);
			m_category.AddToMessage(message);
			m_blockMessage.AddToMessage(message);
			m_keyword.AddToMessage(message);
			m_cacheCode.AddToMessage(message);
			m_cacheTime.AddToMessage(message);
		}


		/**
		 * The lookup methods call this right after consuming the status int, so the reply's field
		 * block is expected to start directly after that status.
		 */
		public void GetFromMessage( WsWIFFLEMessage response) throws IOException {
			m_lookupCode.GetFromMessage(response);
			m_disposition.GetFromMessage(response);
			m_category.GetFromMessage(response);
			m_blockMessage.GetFromMessage(response);
			m_keyword.GetFromMessage(response);
			m_cacheCode.GetFromMessage(response);
			m_cacheTime.GetFromMessage(response);
		}
	}

	/**
	 * Request for PortLookup and PortLookupAndLog: an unsigned-short port, two unsigned-integer
	 * addresses and a signed short protocol id.
	 */
	public static class WsFSPortRequest implements WsWIFFLECustomType
	{
		public WsWIFFLEUnsignedShort m_port = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedInteger m_sourceAddress = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_destAddress = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEShort m_protocolId = new WsWIFFLEShort();

		public WsFSPortRequest()
		{
			super();
		}

		public int GetM_port()
		{
			return m_port.getValue();
		}

		public void SetM_port( int value)
		{
			m_port.setValue(value);
		}

		public long GetM_sourceAddress()
		{
			return m_sourceAddress.getValue();
		}

		public void SetM_sourceAddress( long value)
		{
			m_sourceAddress.setValue(value);
		}

		public long GetM_destAddress()
		{
			return m_destAddress.getValue();
		}

		public void SetM_destAddress( long value)
		{
			m_destAddress.setValue(value);
		}

		/**
		 * This is the only signed field in the shown types; WsWIFFLEShort's value goes in and out
		 * as a plain short, with no widening.
		 */
		public short GetM_protocolId()
		{
			return m_protocolId.getValue();
		}

		public void SetM_protocolId( short value)
		{
			m_protocolId.setValue(value);
		}

		/**
		 * For a PortLookup call, the message ends up as the name string followed by these four
		 * values: port, source address, destination address and protocol id.
		 */
		public void AddToMessage( WsWIFFLEMessage message) throws IOException {
			m_port.AddToMessage(message);
			m_sourceAddress.AddToMessage(message);
			m_destAddress.AddToMessage(message);
			m_protocolId.AddToMessage(message);
		}

		/**
		 * Reads the four values back in the order AddToMessage writes them.
		 */
		public void GetFromMessage( WsWIFFLEMessage response) throws IOException {
			m_port.GetFromMessage(response);
			m_sourceAddress.GetFromMessage(response);
			m_destAddress.GetFromMessage(response);
			m_protocolId.GetFromMessage(response);
		}
	}

	/**
	 * Reply payload for the two port lookup calls: three unsigned shorts and one unsigned integer,
	 * decoded only after a WIFFLE_SUCCESS status.
	 */
	public static class WsFSPortResult implements WsWIFFLECustomType
	{
		public WsWIFFLEUnsignedShort m_lookupCode = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort m_disposition = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort m_logRequest = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedInteger m_cacheTime = new WsWIFFLEUnsignedInteger();

		public WsFSPortResult()
		{
			super();
		}

		public int GetM_lookupCode()
		{
			return m_lookupCode.getValue();
		}

		public void SetM_lookupCode( int value)
		{
			m_lookupCode.setValue(value);
		}

		public int GetM_disposition()
		{
			return m_disposition.getValue();
		}

		public void SetM_disposition( int value)
		{
			m_disposition.setValue(value);
		}

		public int GetM_logRequest()
		{
			return m_logRequest.getValue();
		}

		public void SetM_logRequest( int value)
		{
			m_logRequest.setValue(value);
		}

		public long GetM_cacheTime()
		{
			return m_cacheTime.getValue();
		}

		public void SetM_cacheTime( long value)
		{
			m_cacheTime.setValue(value);
		}

        /**
         * Four values in a fixed order; GetFromMessage has to stay in step with it.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			m_lookupCode.AddToMessage(message);
			m_disposition.AddToMessage(message);
			m_logRequest.AddToMessage(message);
			m_cacheTime.AddToMessage(message);
		}

		/**
		 * For example, a successful PortLookup reply is read as the status int, then lookupCode,
		 * disposition, logRequest and cacheTime, in that order.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			m_lookupCode.GetFromMessage(response);
			m_disposition.GetFromMessage(response);
			m_logRequest.GetFromMessage(response);
			m_cacheTime.GetFromMessage(response);
		}
	}

	/**
	 * Payload for HttpLog, with thirteen wrapped fields mixing unsigned integers, unsigned shorts
	 * and wide strings. HttpLog reads only the status back, so there is no matching result type.
	 */
	public static class WsFSHttpLogRequest implements WsWIFFLECustomType
	{
		public WsWIFFLEUnsignedInteger m_time = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_serviceType = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_sourceAddress = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_destAddress = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEWideString m_url = new WsWIFFLEWideString();
		public WsWIFFLEUnsignedShort m_lookupCode = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort m_disposition = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedInteger m_category = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_bytesSent = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_bytesReceived = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_duration = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEWideString m_user = new WsWIFFLEWideString();
		public WsWIFFLEWideString m_keyword = new WsWIFFLEWideString();

		public WsFSHttpLogRequest()
		{
			super();
		}

		public long GetM_time()
		{
			return m_time.getValue();
		}

		public void SetM_time( long value)
		{
			m_time.setValue(value);
		}

		public long GetM_serviceType()
		{
			return m_serviceType.getValue();
		}

		public void SetM_serviceType( long value)
		{
			m_serviceType.setValue(value);
		}

		public long GetM_sourceAddress()
		{
			return m_sourceAddress.getValue();
		}

		public void SetM_sourceAddress( long value)
		{
			m_sourceAddress.setValue(value);
		}

		public long GetM_destAddress()
		{
			return m_destAddress.getValue();
		}

		public void SetM_destAddress( long value)
		{
			m_destAddress.setValue(value);
		}

		public String GetM_url()
		{
			return m_url.getValue();
		}

		public void SetM_url( String value)
		{
			m_url.setValue(value);
		}

		public int GetM_lookupCode()
		{
			return m_lookupCode.getValue();
		}

		public void SetM_lookupCode( int value)
		{
			m_lookupCode.setValue(value);
		}

		public int GetM_disposition()
		{
			return m_disposition.getValue();
		}

		public void SetM_disposition( int value)
		{
			m_disposition.setValue(value);
		}

		public long GetM_category()
		{
			return m_category.getValue();
		}

		public void SetM_category( long value)
		{
			m_category.setValue(value);
		}

		public long GetM_bytesSent()
		{
			return m_bytesSent.getValue();
		}

		public void SetM_bytesSent( long value)
		{
			m_bytesSent.setValue(value);
		}

		public long GetM_bytesReceived()
		{
			return m_bytesReceived.getValue();
		}

		public void SetM_bytesReceived( long value)
		{
			m_bytesReceived.setValue(value);
		}

		public long GetM_duration()
		{
			return m_duration.getValue();
		}

		public void SetM_duration( long value)
		{
			m_duration.setValue(value);
		}

		public String GetM_user()
		{
			return m_user.getValue();
		}

		public void SetM_user( String value)
		{
			m_user.setValue(value);
		}

		public String GetM_keyword()
		{
			return m_keyword.getValue();
		}

		public void SetM_keyword( String value)
		{
			m_keyword.setValue(value);
		}

        /**
         * Thirteen values in declaration order. The url string sits between the destination
         * address and lookupCode, and the two strings user and keyword come last.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			m_time.AddToMessage(message);
			m_serviceType.AddToMessage(message);
			m_sourceAddress.AddToMessage(message);
			m_destAddress.AddToMessage(message);
			m_url.AddToMessage(message);
			m_lookupCode.AddToMessage(message);
			m_disposition.AddToMessage(message);
			m_category.AddToMessage(message);
			m_bytesSent.AddToMessage(message);
			m_bytesReceived.AddToMessage(message);
			m_duration.AddToMessage(message);
			m_user.AddToMessage(message);
			m_keyword.AddToMessage(message);
		}

		/**
		 * Reads the thirteen values back in the order AddToMessage writes them.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			m_time.GetFromMessage(response);
			m_serviceType.GetFromMessage(response);
			m_sourceAddress.GetFromMessage(response);
			m_destAddress.GetFromMessage(response);
			m_url.GetFromMessage(response);
			m_lookupCode.GetFromMessage(response);
			m_disposition.GetFromMessage(response);
			m_category.GetFromMessage(response);
			m_bytesSent.GetFromMessage(response);
			m_bytesReceived.GetFromMessage(response);
			m_duration.GetFromMessage(response);
			m_user.GetFromMessage(response);
			m_keyword.GetFromMessage(response);
		}
	}

	/**
	 * Payload for PortLog, with twelve wrapped fields. Where the HTTP log request carries url,
	 * category and keyword, this one carries a port and a protocol name string.
	 */
	public static class WsFSPortLogRequest implements WsWIFFLECustomType
	{
		public WsWIFFLEUnsignedInteger m_time = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_serviceType = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_sourceAddress = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_destAddress = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedShort m_port = new WsWIFFLEUnsignedShort();
		public WsWIFFLEWideString m_protocolName = new WsWIFFLEWideString();
		public WsWIFFLEUnsignedShort m_lookupCode = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort m_disposition = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedInteger m_bytesSent = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_bytesReceived = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger m_duration = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEWideString m_user = new WsWIFFLEWideString();

		public WsFSPortLogRequest()
		{
			super();
		}

		public long GetM_time()
		{
			return m_time.getValue();
		}

		public void SetM_time( long value)
		{
			m_time.setValue(value);
		}

		public long GetM_serviceType()
		{
			return m_serviceType.getValue();
		}

		public void SetM_serviceType( long value)
		{
			m_serviceType.setValue(value);
		}

		public long GetM_sourceAddress()
		{
			return m_sourceAddress.getValue();
		}

		public void SetM_sourceAddress( long value)
		{
			m_sourceAddress.setValue(value);
		}

		public long GetM_destAddress()
		{
			return m_destAddress.getValue();
		}

		public void SetM_destAddress( long value)
		{
			m_destAddress.setValue(value);
		}

		public int GetM_port()
		{
			return m_port.getValue();
		}

		public void SetM_port( int value)
		{
			m_port.setValue(value);
		}

		public String GetM_protocolName()
		{
			return m_protocolName.getValue();
		}

		public void SetM_protocolName( String value)
		{
			m_protocolName.setValue(value);
		}

		public int GetM_lookupCode()
		{
			return m_lookupCode.getValue();
		}

		public void SetM_lookupCode( int value)
		{
			m_lookupCode.setValue(value);
		}

		public int GetM_disposition()
		{
			return m_disposition.getValue();
		}

		public void SetM_disposition( int value)
		{
			m_disposition.setValue(value);
		}

		public long GetM_bytesSent()
		{
			return m_bytesSent.getValue();
		}

		public void SetM_bytesSent( long value)
		{
			m_bytesSent.setValue(value);
		}

		public long GetM_bytesReceived()
		{
			return m_bytesReceived.getValue();
		}

		public void SetM_bytesReceived( long value)
		{
			m_bytesReceived.setValue(value);
		}

		public long GetM_duration()
		{
			return m_duration.getValue();
		}

		public void SetM_duration( long value)
		{
			m_duration.setValue(value);
		}

		public String GetM_user()
		{
			return m_user.getValue();
		}

		public void SetM_user( String value)
		{
			m_user.setValue(value);
		}

        /**
         * Twelve values; port and protocolName follow the destination address, matching the read
         * order in GetFromMessage.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			m_time.AddToMessage(message);
			m_serviceType.AddToMessage(message);
			m_sourceAddress.AddToMessage(message);
			m_destAddress.AddToMessage(message);
			m_port.AddToMessage(message);
			m_protocolName.AddToMessage(message);
			m_lookupCode.AddToMessage(message);
			m_disposition.AddToMessage(message);
			m_bytesSent.AddToMessage(message);
			m_bytesReceived.AddToMessage(message);
			m_duration.AddToMessage(message);
			m_user.AddToMessage(message);
		}

		/**
		 * Same sequence as AddToMessage, field for field.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			m_time.GetFromMessage(response);
			m_serviceType.GetFromMessage(response);
			m_sourceAddress.GetFromMessage(response);
			m_destAddress.GetFromMessage(response);
			m_port.GetFromMessage(response);
			m_protocolName.GetFromMessage(response);
			m_lookupCode.GetFromMessage(response);
			m_disposition.GetFromMessage(response);
			m_bytesSent.GetFromMessage(response);
			m_bytesReceived.GetFromMessage(response);
			m_duration.GetFromMessage(response);
			m_user.GetFromMessage(response);
		}
	}

	/**
	 * This constructor reaches the service through a WsConfigServiceProxy.
	 */
	public WsEIMServiceProxy(WsConfigServiceProxy proxy)
	{
		super("WsEIMService", proxy);
	}	

	/**
	 * This variant targets a given WsWIFFLEObjectAddress instead of going through a
	 * WsConfigServiceProxy; the service name passed on is the same.
	 */
	public WsEIMServiceProxy(WsWIFFLEObjectAddress addr)
	{
		super("WsEIMService", addr);
	}

	/**
	 * Returns a fixed value; none of the call methods below put it into the messages they build.
	 */
	public int GetProxyVersion()
	{
		return 2;
	};
	
	/**
	 * Sends the HTTP request and fills result only when the reply status is WIFFLE_SUCCESS. On any
	 * other status, result keeps whatever it held before, so callers must check the returned code
	 * before reading it.
	 */
	public int HttpLookup(WsFSHttpRequest request, WsFSHttpResult result)
	{
		// Read once, before the try, so the error policy for this call stays fixed even if the
		// controller setting changes while Send is blocked.
		final boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			// The operation name has to be added before request.AddToMessage, because the request
			// fields follow it in the message.
			message.AddStringParameter("HttpLookup1");
			request.AddToMessage(message);

			// Send can throw InterruptedException and other exceptions; both are handled below
			// instead of escaping as checked exceptions.
			WsWIFFLEMessage response = Send(message);

			// Every call method reads the status int first. It has to be consumed before any
			// result fields can be read from the reply.
			int error = response.GetIntParameter();

			if(error==WIFFLE_SUCCESS)
			{
				result.GetFromMessage(response);
			}

			// Returns the remote status unchanged, whether or not it signals success.
			return (error);
		}
		catch (InterruptedException ie)
		{
			// With throwing enabled, the interruption is wrapped in an unchecked exception;
			// otherwise it becomes the WIFFLE_INTERRUPTED code. This catch must stay ahead of the
			// catch for Exception, since Java rejects a subclass catch placed after its
			// superclass.
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			return (WIFFLE_INTERRUPTED);
		}
		catch (Exception e)
		{
			// Any other failure, including an IOException while encoding or decoding fields, is
			// wrapped when throwing is on. Otherwise the stack trace is printed and WIFFLE_ERROR
			// is returned.
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}

			e.printStackTrace();
			return (WIFFLE_ERROR);
		}
	}

	/**
	 * Same flow as HttpLookup, with the same request and result types. The name string
	 * HttpLookupAndLog1 is the only difference in what is sent.
	 */
	public int HttpLookupAndLog(WsFSHttpRequest request, WsFSHttpResult result)
	{
		final boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("HttpLookupAndLog1");	// method name
			request.AddToMessage(message);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();

			// A non-success status leaves result untouched, as in HttpLookup.
			if(error==WIFFLE_SUCCESS)
			{
				result.GetFromMessage(response);
			}

			return (error);
		}
		catch (InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			return (WIFFLE_INTERRUPTED);
		}
		catch (Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}

			e.printStackTrace();
			return (WIFFLE_ERROR);
		}
	}

	/**
	 * Sends a log record and returns the status. Unlike the lookups, there is no result parameter,
	 * so nothing past the status int is read from the reply.
	 */
	public int HttpLog(WsFSHttpLogRequest request)
	{
		final boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("HttpLog1");	// method name
			request.AddToMessage(message);

			WsWIFFLEMessage response = Send(message);

			// The status is the sole value taken from the reply; the success branch below has
			// nothing to decode.
			int error = response.GetIntParameter();

			if(error==WIFFLE_SUCCESS)
			{
			}

			return (error);
		}
		catch (InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			return (WIFFLE_INTERRUPTED);
		}
		catch (Exception e)
		{
			// Error handling matches the lookup methods: wrap when throwing is on, otherwise print
			// the trace and return WIFFLE_ERROR.
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}

			e.printStackTrace();
			return (WIFFLE_ERROR);
		}
	}

	/**
	 * Port counterpart of HttpLookup: encodes a WsFSPortRequest under the name PortLookup1 and, on
	 * WIFFLE_SUCCESS, decodes four values into result.
	 */
	public int PortLookup(WsFSPortRequest request, WsFSPortResult result)
	{
		final boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("PortLookup1");
			request.AddToMessage(message);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();

			// On any other status, result keeps its earlier values.
			if(error==WIFFLE_SUCCESS)
			{
				result.GetFromMessage(response);
			}

			return (error);
		}
		catch (InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			return (WIFFLE_INTERRUPTED);
		}
		catch (Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}

			e.printStackTrace();
			return (WIFFLE_ERROR);
		}
	}

	/**
	 * Identical to PortLookup except for the name string PortLookupAndLog1.
	 */
	public int PortLookupAndLog(WsFSPortRequest request, WsFSPortResult result)
	{
		final boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("PortLookupAndLog1");	// method name
			request.AddToMessage(message);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();

			if(error==WIFFLE_SUCCESS)
			{
				// Decoding uses the same WsFSPortResult order as PortLookup.
				result.GetFromMessage(response);
			}

			return (error);
		}
		catch (InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			return (WIFFLE_INTERRUPTED);
		}
		catch (Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}

			e.printStackTrace();
			return (WIFFLE_ERROR);
		}
	}

	/**
	 * Port counterpart of HttpLog: twelve request values follow the name PortLog1, and only the
	 * status comes back.
	 */
	public int PortLog(WsFSPortLogRequest request)
	{
		final boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("PortLog1");	// method name
			request.AddToMessage(message);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();

			if(error==WIFFLE_SUCCESS)
			{
			}

			return (error);
		}
		catch (InterruptedException ie)
		{
			if (throwErrors)
			{
				// Interrupt and general failure handling follow the same pattern as in the other
				// five call methods.
				throw new RuntimeException(ie);
			}
			return (WIFFLE_INTERRUPTED);
		}
		catch (Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}

			e.printStackTrace();
			return (WIFFLE_ERROR);
		}
	}
}
