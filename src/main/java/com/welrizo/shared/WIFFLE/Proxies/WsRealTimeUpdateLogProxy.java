package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Proxy for "WsRealTimeUpdateLog": reads and appends update log records and sets G11n strings.
 */
public class WsRealTimeUpdateLogProxy extends WsWIFFLEServiceProxy
{
	/**The Java wrapper for the custom WIFFLE type called UpdateType_wt.
	 */
	public static class UpdateType_wt implements WsWIFFLECustomType
	{
		///The Java wrapper for the custom enumerated WIFFLE type UpdateType_wt.
		public static class WsEnumValue
		{
			/**
			 * The private constructor means the only instances are DB_UPDATE and SECURITY_UPDATE,
			 * so identity comparison works.
			 */
			private WsEnumValue(int value)
			{
				m_val = value;
			}

			public int GetValue()
			{
				return m_val;
			}

			private int m_val;
		}

		/**The constructor for the custom WIFFLE type called UpdateType_wt.
		 */
		public UpdateType_wt()
		{
			// A new instance defaults to DB_UPDATE.
			m_enumValue = DB_UPDATE;
		}

		/**The constructor for the custom WIFFLE type called UpdateType_wt.
		 */
		public UpdateType_wt(WsEnumValue value)
		{
			if (value == null)
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object."); 
			m_enumValue = value;
		}

		/**The Java wrapper for the enumeration value called DB_UPDATE.
		 */
		public static final WsEnumValue DB_UPDATE = new WsEnumValue(0);
		/**The Java wrapper for the enumeration value called SECURITY_UPDATE.
		 */
		public static final WsEnumValue SECURITY_UPDATE = new WsEnumValue(1);

		/**This method returns the wrapper object holding the UpdateType_wt enumerated data value.
		 */
		public WsEnumValue GetEnumValue()
		{
			return m_enumValue;
		}

		public void SetEnumValue(WsEnumValue value)
		{
			if (value == null)
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object."); 
			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			// The enum travels as its int code: 0 for DB_UPDATE, 1 for SECURITY_UPDATE.
			message.AddIntParameter(m_enumValue.GetValue());
		}

		public void GetFromMessage(WsWIFFLEMessage message) throws IOException
		{
			int intValue = message.GetIntParameter();
			// A code other than 0 or 1 matches no case, so the previous value is kept and no error
			// is raised.
			switch (intValue)
			{
				case 0:
					m_enumValue = DB_UPDATE;
					break;
				case 1:
					m_enumValue = SECURITY_UPDATE;
					break;
			}
		}

		private WsEnumValue m_enumValue;
	}

	/**The Java wrapper for the custom WIFFLE type called RTULogRecord_wt.
	 */
	public static class RTULogRecord_wt implements WsWIFFLECustomType
	{
		/**The constructor for the custom WIFFLE type called RTULogRecord_wt.
		 */
		public RTULogRecord_wt()
		{
			// Every field is created here; updateType starts as DB_UPDATE.
			this.updateType = new UpdateType_wt();
			this.version = new WsWIFFLEWideString();
			this.eventId = new WsWIFFLEUnsignedInteger();
			this.reasonId = new WsWIFFLEUnsignedInteger();
			this.event = new WsWIFFLEWideString();
			this.reason = new WsWIFFLEWideString();
			this.timeStamp = new WsWIFFLEUnsignedInteger();
		}

		public UpdateType_wt GetUpdateType()
		{
			return updateType;
		}

		public void SetUpdateType(UpdateType_wt value)
		{
			// This stores the caller's object by reference, and a null here would make
			// AddToMessage and GetFromMessage throw.
			updateType = value;
		}

		public String GetVersion()
		{
			return version.getValue();
		}

		public void SetVersion(String value)
		{
			version.setValue(value);
		}

		public long GetEventId()
		{
			return eventId.getValue();
		}

		public void SetEventId(long value)
		{
			eventId.setValue(value);
		}

		public long GetReasonId()
		{
			return reasonId.getValue();
		}

		public void SetReasonId(long value)
		{
			reasonId.setValue(value);
		}

		public String GetEvent()
		{
			return event.getValue();
		}

		public void SetEvent(String value)
		{
			event.setValue(value);
		}

		public String GetReason()
		{
			return reason.getValue();
		}

		public void SetReason(String value)
		{
			reason.setValue(value);
		}

		public long GetTimeStamp()
		{
			return timeStamp.getValue();
		}

		public void SetTimeStamp(long value)
		{
			timeStamp.setValue(value);
		}

		/**
		 * Wire order is updateType, version, eventId, reasonId, event, reason, timeStamp, and
		 * GetFromMessage reads in the same order.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			updateType.AddToMessage(message);
			version.AddToMessage(message);
			eventId.AddToMessage(message);
			reasonId.AddToMessage(message);
			event.AddToMessage(message);
			reason.AddToMessage(message);
			timeStamp.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			updateType.GetFromMessage(response);
			version.GetFromMessage(response);
			eventId.GetFromMessage(response);
			reasonId.GetFromMessage(response);
			event.GetFromMessage(response);
			reason.GetFromMessage(response);
			timeStamp.GetFromMessage(response);
		}

		public UpdateType_wt updateType;
		public WsWIFFLEWideString version;
		public WsWIFFLEUnsignedInteger eventId;
		public WsWIFFLEUnsignedInteger reasonId;
		public WsWIFFLEWideString event;
		public WsWIFFLEWideString reason;
		public WsWIFFLEUnsignedInteger timeStamp;
	}

	/**The Java wrapper for the bound WIFFLE type called RTULogRecordList_wt.
	 */
	public static class RTULogRecordList_wt extends Vector implements WsWIFFLECustomType
	{
		/**The constructor for the custom WIFFLE type called RTULogRecordList_wt.
		 */
		public RTULogRecordList_wt()
		{
		}

		/**The constructor for the custom WIFFLE type called RTULogRecordList_wt.
		 */
		public RTULogRecordList_wt(Vector v)
		{
			int i;
			for (i = 0; i < v.size(); i++)
			{
				// Every element must be an RTULogRecord_wt, or a ClassCastException is thrown;
				// elements are shared, not copied.
				RTULogRecord_wt data = (WsRealTimeUpdateLogProxy.RTULogRecord_wt)v.elementAt(i);
				addElement(data);
			}
		}

		/**This method is essentially the same as #elementAt() but let you avoid having to cast to an
		 * RTULogRecord_wt.
		 */
		public RTULogRecord_wt GetElementAt(int i)
		{
			return (RTULogRecord_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			// The element count is written first, then each record, so the receiver knows how many
			// to read.
			message.AddIntParameter(size());
			int i;
			for (i = 0; i < size(); i++)
			{
				RTULogRecord_wt data = (RTULogRecord_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		/**
		 * Decoded records are appended after any existing elements, since the list is not cleared
		 * first.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			// With a count of 0 nothing is added, and a negative count adds nothing either.
			int s = response.GetIntParameter();
			int i;
			for (i = 0; i < s; i++)
			{
				RTULogRecord_wt data = new RTULogRecord_wt();
				data.GetFromMessage(response);
				addElement(data);
			}
		}
	}

	/**The Java wrapper for the custom WIFFLE type called G11nString_wt.
	 */
	public static class G11nString_wt implements WsWIFFLECustomType
	{
		/**The constructor for the custom WIFFLE type called G11nString_wt.
		 */
		public G11nString_wt()
		{
			// Both fields are created so the accessors never see null.
			this.id = new WsWIFFLEUnsignedInteger();
			this.str = new WsWIFFLEWideString();
		}

		public long GetId()
		{
			return id.getValue();
		}

		public void SetId(long value)
		{
			id.setValue(value);
		}

		public String GetStr()
		{
			return str.getValue();
		}

		public void SetStr(String value)
		{
			str.setValue(value);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			id.AddToMessage(message);
			str.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			id.GetFromMessage(response);
			str.GetFromMessage(response);
		}

		public WsWIFFLEUnsignedInteger id;
		public WsWIFFLEWideString str;
	}

	/**The Java wrapper for the bound WIFFLE type called G11nStringList_wt.
	 */
	public static class G11nStringList_wt extends Vector implements WsWIFFLECustomType
	{
		/**The constructor for the custom WIFFLE type called G11nStringList_wt.
		 */
		public G11nStringList_wt()
		{
		}

		/**The constructor for the custom WIFFLE type called G11nStringList_wt.
		 */
		public G11nStringList_wt(Vector v)
		{
			int i;
			for (i = 0; i < v.size(); i++)
			{
				// Elements must be G11nString_wt instances; they are shared by reference.
				G11nString_wt data = (WsRealTimeUpdateLogProxy.G11nString_wt)v.elementAt(i);
				addElement(data);
			}
		}

		/**This method is essentially the same as #elementAt() but let you avoid having to cast to an
		 * G11nString_wt.
		 */
		public G11nString_wt GetElementAt(int i)
		{
			return (G11nString_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			// The count is sent as a prefix, then each entry as its id followed by its string.
			message.AddIntParameter(size());
			int i;
			for (i = 0; i < size(); i++)
			{
				G11nString_wt data = (G11nString_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			// Entries read here are appended to whatever the list already holds.
			int s = response.GetIntParameter();
			int i;
			for (i = 0; i < s; i++)
			{
				G11nString_wt data = new G11nString_wt();
				data.GetFromMessage(response);
				addElement(data);
			}
		}
	}

	public WsRealTimeUpdateLogProxy(WsConfigServiceProxy proxy)
	{
		super("WsRealTimeUpdateLog", proxy);
	}

	public WsRealTimeUpdateLogProxy(WsWIFFLEObjectAddress addr)
	{
		super("WsRealTimeUpdateLog", addr);
	}

	public int GetProxyVersion()
	{
		// Reports the proxy version as 3.
		return 3;
	}

	/**The wrapper method for the RealTimeUpdateLog's GetLogRecords.
	 *
	 * @param uid
	 * 	is a Unicode string where is stored the value of the function's input parameter.
	 * 	It will get passed to the function.
	 * @param logRecords
	 * 	is a RTULogRecordList_wt object to which the received records are appended.
	 * 	It will <b>only</b> be filled in if the return code was WIFFLE_SUCCESS.
	 * @return the error code returned by the service, WIFFLE_SUCCESS if the call succeeded;
	 * 	WIFFLE_INTERRUPTED or WIFFLE_ERROR if the call failed locally and proxy errors are not thrown.
	 */
	public int GetLogRecords(WsWIFFLEWideString uid, RTULogRecordList_wt logRecords)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetLogRecords1");
			// The uid goes on the wire right after the method tag.
			uid.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS)
			{
				// Received records are appended to logRecords only on success.
				logRecords.GetFromMessage(response);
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

	/**The convenience wrapper method for the RealTimeUpdateLog's GetLogRecords function (which is
	 * different from the regular wrapper).
	 *
	 * @param uid
	 * 	is a Unicode string where is stored the value of the function's input parameter.
	 * 	It will get passed to the function.
	 * @param logRecords
	 * 	is a Vector of RTULogRecord_wt objects to which the received records are appended.
	 * 	They will <b>only</b> be added if the return code was WIFFLE_SUCCESS.
	 * @return the error code returned by the service, WIFFLE_SUCCESS if the call succeeded;
	 * 	WIFFLE_INTERRUPTED or WIFFLE_ERROR if the call failed locally and proxy errors are not thrown.
	 */
	public int GetLogRecords(String uid, Vector logRecords)
	{
		// The caller's existing elements are copied into the wrapper first, so new records land
		// after them. For example, 2 existing records plus 3 received gives 5.
		RTULogRecordList_wt v_logRecords = new RTULogRecordList_wt(logRecords);
		int errorCode = GetLogRecords(new WsWIFFLEWideString(uid), v_logRecords);
		// The caller's vector is cleared and refilled from the wrapper, so on success it holds the
		// old elements followed by the new ones, and on failure it is left unchanged.
		logRecords.clear();
		int i;
		for (i = 0; i < v_logRecords.size(); i++)
		{
			logRecords.addElement(v_logRecords.elementAt(i));
		}
		return errorCode;
	}

	/**The wrapper method for the RealTimeUpdateLog's AppendLogRecords.
	 *
	 * @param uid
	 * 	is a Unicode string where is stored the value of the function's input parameter.
	 * 	It will get passed to the function.
	 * @param logRecords
	 * 	is a RTULogRecordList_wt object where is stored the value of the function's input parameter.
	 * 	It will get passed to the function.
	 * @return the error code returned by the service, WIFFLE_SUCCESS if the call succeeded;
	 * 	WIFFLE_INTERRUPTED or WIFFLE_ERROR if the call failed locally and proxy errors are not thrown.
	 */
	public int AppendLogRecords(WsWIFFLEWideString uid, RTULogRecordList_wt logRecords)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("AppendLogRecords1");
			uid.AddToMessage(message);
			// The uid is written before the record list, since that is the argument order the
			// service expects.
			logRecords.AddToMessage(message);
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

	/**The convenience wrapper method for the RealTimeUpdateLog's AppendLogRecords function (which is
	 * different from the regular wrapper).
	 *
	 * @param uid
	 * 	is a Unicode string where is stored the value of the function's input parameter.
	 * 	It will get passed to the function.
	 * @param logRecords
	 * 	is a Vector of RTULogRecord_wt objects where is stored the value of the function's input parameter.
	 * 	It will get passed to the function.
	 * @return the error code returned by the service, WIFFLE_SUCCESS if the call succeeded;
	 * 	WIFFLE_INTERRUPTED or WIFFLE_ERROR if the call failed locally and proxy errors are not thrown.
	 */
	public int AppendLogRecords(String uid, Vector logRecords)
	{
		// Each element must be an RTULogRecord_wt, or the copy throws a ClassCastException before
		// anything is sent.
		RTULogRecordList_wt v_logRecords = new RTULogRecordList_wt(logRecords);
		int errorCode = AppendLogRecords(new WsWIFFLEWideString(uid), v_logRecords);
		return errorCode;
	}

	/**The wrapper method for the RealTimeUpdateLog's SetG11nStrings.
	 *
	 * @param data
	 * 	is a G11nStringList_wt object where is stored the value of the function's input parameter.
	 * 	It will get passed to the function.
	 * @return the error code returned by the service, WIFFLE_SUCCESS if the call succeeded;
	 * 	WIFFLE_INTERRUPTED or WIFFLE_ERROR if the call failed locally and proxy errors are not thrown.
	 */
	public int SetG11nStrings(G11nStringList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetG11nStrings1");
			// The list is sent as a count followed by each entry.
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
