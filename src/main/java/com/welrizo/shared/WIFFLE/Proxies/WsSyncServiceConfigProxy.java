/*
 * Client-side calls to a remote configuration service. Each public call builds a WsWIFFLEMessage
 * whose first parameter names the operation, appends any argument, sends it through the inherited
 * Send, and reads an int status from the reply before decoding any result into the caller's
 * object. The nested types are the records these calls carry. Each one writes its fields to a
 * message in a fixed order and reads them back in the same order. Lists put an int count before
 * their elements, and enum-like types travel as a single int, so both sides must agree on every
 * field order.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEPassword;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedByte;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Inherits Send, the status constants WIFFLE_SUCCESS, WIFFLE_INTERRUPTED and WIFFLE_ERROR, and its
 * connection setup from WsWIFFLEServiceProxy. It adds no instance fields of its own, so each call
 * depends only on its arguments and on the base class connection.
 */
public class WsSyncServiceConfigProxy extends WsWIFFLEServiceProxy
{
	//-----------------------------------------------------------------------------------------
	// Custom Types
	//-----------------------------------------------------------------------------------------

	public static class WsHybridMessagOfTheDayTranslation_wt implements WsWIFFLECustomType
	{
		/**
		 * Three wide strings, sent as language, title, text. The getters and setters pass values
		 * straight through to these wrappers. The public fields can also be read or replaced
		 * directly, and AddToMessage and GetFromMessage use whatever object each field holds at
		 * that moment.
		 */
		public WsWIFFLEWideString language = new WsWIFFLEWideString();
		public WsWIFFLEWideString title = new WsWIFFLEWideString();
		public WsWIFFLEWideString text = new WsWIFFLEWideString();

		public String GetLanguage() { return language.getValue(); }
		public void SetLanguage(String value) { language.setValue(value); }

		public String GetTitle() { return title.getValue(); }
		public void SetTitle(String value) { title.setValue(value); }

		public String GetText() { return text.getValue(); }
		public void SetText(String value) { text.setValue(value); }

		/**
		 * Appends the three fields in declaration order. The message carries no field names, so
		 * GetFromMessage must read them back in exactly this order. Swapping title and text here
		 * alone would make every decoded translation show its text as its title.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			language.AddToMessage(message);
			title.AddToMessage(message);
			text.AddToMessage(message);
		}

		/**
		 * Overwrites the three wrappers in place from the next three values in response, so one
		 * object can be decoded into more than once. Any exception from a read propagates to the
		 * caller.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			language.GetFromMessage(response);
			title.GetFromMessage(response);
			text.GetFromMessage(response);
		}
	}

	/**
	 * Vector of translation records with a wire form that starts with a count. It is a raw Vector,
	 * so nothing stops other element types from being added. GetElementAt, AddToMessage and the
	 * copying constructor all cast each element and throw ClassCastException on anything else.
	 */
	public static class WsHybridMessageOfTheDayTranslationList_wt extends Vector implements WsWIFFLECustomType
	{
		public WsHybridMessageOfTheDayTranslationList_wt()
		{
			super();
		}

		/**
		 * Copies source element by element, casting each one. A mixed Vector therefore fails part
		 * way with ClassCastException. Only references are copied, so the records themselves are
		 * shared with source.
		 */
		public WsHybridMessageOfTheDayTranslationList_wt(Vector source)
		{
			super();
			for (int i = 0; i < source.size(); i++)
			{
				WsHybridMessagOfTheDayTranslation_wt data = (WsHybridMessagOfTheDayTranslation_wt)source.elementAt(i);
				this.addElement(data);
			}
		}

		/**
		 * Typed view of Vector.elementAt. Throws ArrayIndexOutOfBoundsException for i outside 0 to
		 * size()-1, as Vector does.
		 */
		public WsHybridMessagOfTheDayTranslation_wt GetElementAt(int i)
		{
			return (WsHybridMessagOfTheDayTranslation_wt)super.elementAt(i);
		}

		/**
		 * Writes the element count first, then each record. For two translations the message gains
		 * 7 values: the int 2, then language, title and text of the first record, then of the
		 * second. An empty list writes only the int 0.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(this.size());
			for (int i = 0; i < this.size(); i++)
			{
				WsHybridMessagOfTheDayTranslation_wt data = (WsHybridMessagOfTheDayTranslation_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		/**
		 * Reads the count, then that many records, and appends each new record to whatever the
		 * list already holds. The list is not cleared first, so a caller that wants only the
		 * reply's records should pass an empty list. A count of zero or less reads nothing
		 * further.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			int count = response.GetIntParameter();
			for (int i = 0; i < count; i++)
			{
				WsHybridMessagOfTheDayTranslation_wt data = new WsHybridMessagOfTheDayTranslation_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Int-backed enumeration for a message level, with five named values from 0 to 4. m_enumValue
	 * never holds null: the constructor and SetEnumValue reject null, and decoding only ever
	 * assigns one of the constants below.
	 */
	public static class WsHybridMessageOfTheDayLevel_wt implements WsWIFFLECustomType
	{
		/**
		 * Value holder with a private constructor, so code outside this file cannot create new
		 * values. Decoding hands back these same constant instances, so comparing them with ==
		 * works.
		 */
		public static class WsEnumValue
		{
			private int m_val;
			private WsEnumValue(int value)
			{
				m_val = value;
			}
			public int GetValue()
			{
				return m_val;
			}
		}

		private WsEnumValue m_enumValue;

		/**
		 * Each constant's int is what goes on the wire. Changing a number here changes what the
		 * peer sees, and the switch in GetFromMessage has to change to match.
		 */
		public static final WsEnumValue WS_HYBRID_MOTD_NONE		= new WsEnumValue(0);
		public static final WsEnumValue WS_HYBRID_MOTD_CRITICAL	= new WsEnumValue(1);
		public static final WsEnumValue WS_HYBRID_MOTD_MAJOR	= new WsEnumValue(2);
		public static final WsEnumValue WS_HYBRID_MOTD_MINOR	= new WsEnumValue(3);
		public static final WsEnumValue WS_HYBRID_MOTD_INFO		= new WsEnumValue(4);

		/**
		 * A fresh instance starts as WS_HYBRID_MOTD_NONE. That is also what an enclosing record
		 * sends if its level is never set.
		 */
		public WsHybridMessageOfTheDayLevel_wt()
		{
			m_enumValue = WS_HYBRID_MOTD_NONE;
		}

		/**
		 * Throws NullPointerException on null, so m_enumValue is non-null from construction
		 * onward.
		 */
		public WsHybridMessageOfTheDayLevel_wt(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public WsEnumValue GetEnumValue()
		{
			return m_enumValue;
		}

		public void SetEnumValue(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		/**
		 * Sends the constant's number as one int; WS_HYBRID_MOTD_MAJOR goes out as 2.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(m_enumValue.GetValue());
		}

		/**
		 * Maps the received int back to its constant. A value outside 0 to 4 matches no case and
		 * there is no default, so m_enumValue keeps what it held before. A fresh instance that
		 * receives 9 stays WS_HYBRID_MOTD_NONE, and the int is still consumed, so later fields
		 * stay aligned.
		 */
		public void GetFromMessage(WsWIFFLEMessage message) throws IOException
		{
			int intValue = message.GetIntParameter();

			switch (intValue)
			{
				case 0:
					m_enumValue = WS_HYBRID_MOTD_NONE;
					break;
				case 1:
					m_enumValue = WS_HYBRID_MOTD_CRITICAL;
					break;
				case 2:
					m_enumValue = WS_HYBRID_MOTD_MAJOR;
					break;
				case 3:
					m_enumValue = WS_HYBRID_MOTD_MINOR;
					break;
				case 4:
					m_enumValue = WS_HYBRID_MOTD_INFO;
					break;
			}
		}
	}

	/**
	 * One message-of-the-day record: id, level, expiration date and its translations, in that wire
	 * order. The level and translations are nested custom types, so the length of one record's
	 * encoding depends on its translation count.
	 */
	public static class WsHybridMessageOfTheDay_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEWideString id = new WsWIFFLEWideString();
		public WsHybridMessageOfTheDayLevel_wt level = new WsHybridMessageOfTheDayLevel_wt();
		public WsWIFFLEUnsignedInteger expirationDate = new WsWIFFLEUnsignedInteger();
		public WsHybridMessageOfTheDayTranslationList_wt translations = new WsHybridMessageOfTheDayTranslationList_wt();

		public String GetId() { return id.getValue(); }
		public void SetId(String value) { id.setValue(value); }

		public WsHybridMessageOfTheDayLevel_wt GetLevel() { return level; }
		/**
		 * Stores the caller's object itself rather than a copy, so later changes made through that
		 * reference show up here. A null stored here makes AddToMessage and GetFromMessage fail
		 * with NullPointerException.
		 */
		public void SetLevel(WsHybridMessageOfTheDayLevel_wt value) { level = value; }

		/**
		 * Returns the wrapper's value as a long. Its unit is whatever the peer uses and is not
		 * interpreted here.
		 */
		public long GetExpirationDate() { return expirationDate.getValue(); }
		public void SetExpirationDate(long value) { expirationDate.setValue(value); }

		public WsHybridMessageOfTheDayTranslationList_wt GetTranslations() { return translations; }
		/**
		 * Replaces the list by reference, as SetLevel does. The list passed in is the one that
		 * later decoding appends to.
		 */
		public void SetTranslations(WsHybridMessageOfTheDayTranslationList_wt value) { translations = value; }

		/**
		 * Writes id, level and expiration, then the translation list with its own count. A record
		 * with two translations produces 1 + 1 + 1 + 7 = 10 values.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			id.AddToMessage(message);
			level.AddToMessage(message);
			expirationDate.AddToMessage(message);
			translations.AddToMessage(message);
		}

		/**
		 * Reads in the same order as AddToMessage. Because the translation list appends, decoding
		 * into a record that already has translations adds the new ones after the old ones, while
		 * id, level and expiration are overwritten.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			id.GetFromMessage(response);
			level.GetFromMessage(response);
			expirationDate.GetFromMessage(response);
			translations.GetFromMessage(response);
		}
	}

	/**
	 * Top-level list of message records, exchanged by GetMessageOfTheDayList and
	 * SetMessageOfTheDayList. It has the same count-first layout and casting rules as the
	 * translation list.
	 */
	public static class WsHybridMessageOfTheDayList_wt extends Vector implements WsWIFFLECustomType
	{
		public WsHybridMessageOfTheDayList_wt()
		{
			super();
		}

		public WsHybridMessageOfTheDayList_wt(Vector source)
		{
			super();
			for (int i = 0; i < source.size(); i++)
			{
				WsHybridMessageOfTheDay_wt data = (WsHybridMessageOfTheDay_wt)source.elementAt(i);
				this.addElement(data);
			}
		}

		public WsHybridMessageOfTheDay_wt GetElementAt(int i)
		{
			return (WsHybridMessageOfTheDay_wt)super.elementAt(i);
		}

		/**
		 * The outer count comes first, and each record then carries its own translation count. A
		 * reader therefore has to walk every record to find where this list ends.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(this.size());
			for (int i = 0; i < this.size(); i++)
			{
				WsHybridMessageOfTheDay_wt data = (WsHybridMessageOfTheDay_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		/**
		 * Builds a new record for each entry and appends it. An exception in the middle leaves the
		 * records already decoded in the list.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			int count = response.GetIntParameter();
			for (int i = 0; i < count; i++)
			{
				WsHybridMessageOfTheDay_wt data = new WsHybridMessageOfTheDay_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Int-backed enumeration of resource kinds with values from 0 to 22. It is used as the id of a
	 * capability entry and as the resource of a status entry, with the same null and decoding
	 * rules as the level type.
	 */
	public static class WsHybridResourceType_wt implements WsWIFFLECustomType
	{
		public static class WsEnumValue
		{
			private int m_val;
			private WsEnumValue(int value)
			{
				m_val = value;
			}
			public int GetValue()
			{
				return m_val;
			}
		}

		private WsEnumValue m_enumValue;

		/**
		 * The numbers 0 to 22 are contiguous. Adding a value means adding a constant here and a
		 * matching case in GetFromMessage; without the case, a received value of that number is
		 * ignored.
		 */
		public static final WsEnumValue WS_HYBRID_RESOURCE_NONE					= new WsEnumValue(0);
		public static final WsEnumValue WS_HYBRID_RESOURCE_POLICY				= new WsEnumValue(1);
		public static final WsEnumValue WS_HYBRID_RESOURCE_USERS				= new WsEnumValue(2);
		public static final WsEnumValue WS_HYBRID_RESOURCE_LOGS					= new WsEnumValue(3);
		public static final WsEnumValue WS_HYBRID_RESOURCE_ACCOUNT				= new WsEnumValue(4);
		public static final WsEnumValue WS_HYBRID_RESOURCE_STATUS				= new WsEnumValue(5);
		public static final WsEnumValue WS_HYBRID_RESOURCE_CAPABILITIES			= new WsEnumValue(6);
		public static final WsEnumValue WS_HYBRID_RESOURCE_MOTD					= new WsEnumValue(7);
		public static final WsEnumValue WS_HYBRID_RESOURCE_LOG_SERVER_PUSH		= new WsEnumValue(8);
		public static final WsEnumValue WS_HYBRID_RESOURCE_DAS_RECEIVE			= new WsEnumValue(9);
		public static final WsEnumValue WS_HYBRID_RESOURCE_PASSWORD				= new WsEnumValue(10);
		public static final WsEnumValue WS_HYBRID_RESOURCE_LOG_CHECK			= new WsEnumValue(11);
		public static final WsEnumValue WS_HYBRID_RESOURCE_DAS_STATUS			= new WsEnumValue(12);
		public static final WsEnumValue WS_HYBRID_RESOURCE_PAC					= new WsEnumValue(13);
		public static final WsEnumValue WS_HYBRID_RESOURCE_CUSTOMFINALPAC		= new WsEnumValue(14);
		public static final WsEnumValue WS_HYBRID_RESOURCE_BLOCKPAGE			= new WsEnumValue(15);
		public static final WsEnumValue WS_HYBRID_RESOURCE_BLOCKPAGE_LOGO		= new WsEnumValue(16);
		public static final WsEnumValue WS_HYBRID_RESOURCE_ENDPOINT_INSTALL		= new WsEnumValue(17);
		public static final WsEnumValue WS_HYBRID_RESOURCE_ENDPOINT_DOWNLOADS	= new WsEnumValue(18);
		public static final WsEnumValue WS_HYBRID_RESOURCE_AUTHENTICATION		= new WsEnumValue(19);
		public static final WsEnumValue WS_HYBRID_RESOURCE_AUTHENTICATION_DOWNLOADS	= new WsEnumValue(20);
		public static final WsEnumValue WS_HYBRID_RESOURCE_URLS					= new WsEnumValue(21);
		public static final WsEnumValue WS_HYBRID_RESOURCE_REPORT				= new WsEnumValue(22);

		/**
		 * A fresh instance starts as WS_HYBRID_RESOURCE_NONE.
		 */
		public WsHybridResourceType_wt()
		{
			m_enumValue = WS_HYBRID_RESOURCE_NONE;
		}

		public WsHybridResourceType_wt(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public WsEnumValue GetEnumValue()
		{
			return m_enumValue;
		}

		public void SetEnumValue(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		/**
		 * Writes the constant's number; WS_HYBRID_RESOURCE_REPORT goes out as 22.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(m_enumValue.GetValue());
		}

		/**
		 * Unknown numbers such as 23 or -1 leave m_enumValue unchanged. A decoded resource type
		 * can then show the default WS_HYBRID_RESOURCE_NONE, or an earlier value, rather than
		 * failing.
		 */
		public void GetFromMessage(WsWIFFLEMessage message) throws IOException
		{
			int intValue = message.GetIntParameter();

			switch (intValue)
			{
				case 0:
					m_enumValue = WS_HYBRID_RESOURCE_NONE;
					break;
				case 1:
					m_enumValue = WS_HYBRID_RESOURCE_POLICY;
					break;
				case 2:
					m_enumValue = WS_HYBRID_RESOURCE_USERS;
					break;
				case 3:
					m_enumValue = WS_HYBRID_RESOURCE_LOGS;
					break;
				case 4:
					m_enumValue = WS_HYBRID_RESOURCE_ACCOUNT;
					break;
				case 5:
					m_enumValue = WS_HYBRID_RESOURCE_STATUS;
					break;
				case 6:
					m_enumValue = WS_HYBRID_RESOURCE_CAPABILITIES;
					break;
				case 7:
					m_enumValue = WS_HYBRID_RESOURCE_MOTD;
					break;
				case 8:
					m_enumValue = WS_HYBRID_RESOURCE_LOG_SERVER_PUSH;
					break;
				case 9:
					m_enumValue = WS_HYBRID_RESOURCE_DAS_RECEIVE;
					break;
				case 10:
					m_enumValue = WS_HYBRID_RESOURCE_PASSWORD;
					break;
				case 11:
					m_enumValue = WS_HYBRID_RESOURCE_LOG_CHECK;
					break;
				case 12:
					m_enumValue = WS_HYBRID_RESOURCE_DAS_STATUS;
					break;
				case 13:
					m_enumValue = WS_HYBRID_RESOURCE_PAC;
					break;
				case 14:
					m_enumValue = WS_HYBRID_RESOURCE_CUSTOMFINALPAC;
					break;
				case 15:
					m_enumValue = WS_HYBRID_RESOURCE_BLOCKPAGE;
					break;
				case 16:
					m_enumValue = WS_HYBRID_RESOURCE_BLOCKPAGE_LOGO;
					break;
				case 17:
					m_enumValue = WS_HYBRID_RESOURCE_ENDPOINT_INSTALL;
					break;
				case 18:
					m_enumValue = WS_HYBRID_RESOURCE_ENDPOINT_DOWNLOADS;
					break;
				case 19:
					m_enumValue = WS_HYBRID_RESOURCE_AUTHENTICATION;
					break;
				case 20:
					m_enumValue = WS_HYBRID_RESOURCE_AUTHENTICATION_DOWNLOADS;
					break;
				case 21:
					m_enumValue = WS_HYBRID_RESOURCE_URLS;
					break;
				case 22:
					m_enumValue = WS_HYBRID_RESOURCE_REPORT;
					break;
			}
		}
	}

	/**
	 * Wraps a single unsigned integer so that a version can be held in a typed list. Its wire form
	 * is exactly one value.
	 */
	public static class WsHybridResourceVersion_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEUnsignedInteger intValue = new WsWIFFLEUnsignedInteger();

		public long GetIntValue() { return intValue.getValue(); }
		public void SetIntValue(long value) { intValue.setValue(value); }

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			intValue.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			intValue.GetFromMessage(response);
		}
	}

	/**
	 * List of version wrappers with the count first. Three versions encode as four values: the
	 * count 3, then each integer.
	 */
	public static class WsHybridResourceVersions_wt extends Vector implements WsWIFFLECustomType
	{
		public WsHybridResourceVersions_wt()
		{
			super();
		}

		public WsHybridResourceVersions_wt(Vector source)
		{
			super();
			for (int i = 0; i < source.size(); i++)
			{
				WsHybridResourceVersion_wt data = (WsHybridResourceVersion_wt)source.elementAt(i);
				this.addElement(data);
			}
		}

		public WsHybridResourceVersion_wt GetElementAt(int i)
		{
			return (WsHybridResourceVersion_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(this.size());
			for (int i = 0; i < this.size(); i++)
			{
				WsHybridResourceVersion_wt data = (WsHybridResourceVersion_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			int count = response.GetIntParameter();
			for (int i = 0; i < count; i++)
			{
				WsHybridResourceVersion_wt data = new WsHybridResourceVersion_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Pairs a resource type with its list of versions. The id is written as one int and the
	 * versions as a count plus one value each, so a resource with two versions takes 1 + 1 + 2 = 4
	 * values.
	 */
	public static class WsHybridResource_wt implements WsWIFFLECustomType
	{
		public WsHybridResourceType_wt id = new WsHybridResourceType_wt();
		public WsHybridResourceVersions_wt versions = new WsHybridResourceVersions_wt();

		public WsHybridResourceType_wt GetId() { return id; }
		/**
		 * Stores the given type object by reference; each record otherwise starts with its own
		 * default instance.
		 */
		public void SetId(WsHybridResourceType_wt value) { id = value; }

		public WsHybridResourceVersions_wt GetVersions() { return versions; }
		public void SetVersions(WsHybridResourceVersions_wt value) { versions = value; }

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			id.AddToMessage(message);
			versions.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			id.GetFromMessage(response);
			versions.GetFromMessage(response);
		}
	}

	/**
	 * List of resource entries, carried inside the capabilities record.
	 */
	public static class WsHybridResourceList_wt extends Vector implements WsWIFFLECustomType
	{
		public WsHybridResourceList_wt()
		{
			super();
		}

		public WsHybridResourceList_wt(Vector source)
		{
			super();
			for (int i = 0; i < source.size(); i++)
			{
				WsHybridResource_wt data = (WsHybridResource_wt)source.elementAt(i);
				this.addElement(data);
			}
		}

		public WsHybridResource_wt GetElementAt(int i)
		{
			return (WsHybridResource_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(this.size());
			for (int i = 0; i < this.size(); i++)
			{
				WsHybridResource_wt data = (WsHybridResource_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			int count = response.GetIntParameter();
			for (int i = 0; i < count; i++)
			{
				WsHybridResource_wt data = new WsHybridResource_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Capabilities record: a version number followed by the resource list. It is the argument of
	 * both GetCapabilities and SetCapabilities, so the same layout is read and written.
	 */
	public static class WsHybridCapabilities_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEUnsignedInteger version = new WsWIFFLEUnsignedInteger();
		public WsHybridResourceList_wt resources = new WsHybridResourceList_wt();

		public long GetVersion() { return version.getValue(); }
		public void SetVersion(long value) { version.setValue(value); }

		public WsHybridResourceList_wt GetResources() { return resources; }
		public void SetResources(WsHybridResourceList_wt value) { resources = value; }

		/**
		 * For example, version 5 with one resource that has two versions encodes as 5, then 1 for
		 * the list count, then the four values of that resource: six values in all.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			version.AddToMessage(message);
			resources.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			version.GetFromMessage(response);
			resources.GetFromMessage(response);
		}
	}

	/**
	 * One error entry, a numeric code and its text, written with the code first.
	 */
	public static class WsHybridResourceErrorInfo_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEUnsignedInteger errorCode = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEWideString errorText = new WsWIFFLEWideString();

		public long GetErrorCode() { return errorCode.getValue(); }
		public void SetErrorCode(long value) { errorCode.setValue(value); }

		public String GetErrorText() { return errorText.getValue(); }
		public void SetErrorText(String value) { errorText.setValue(value); }

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			errorCode.AddToMessage(message);
			errorText.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			errorCode.GetFromMessage(response);
			errorText.GetFromMessage(response);
		}
	}

	/**
	 * List of error entries with the count first, nested inside each status entry.
	 */
	public static class WsHybridResourceErrorList_wt extends Vector implements WsWIFFLECustomType
	{
		public WsHybridResourceErrorList_wt()
		{
			super();
		}

		public WsHybridResourceErrorList_wt(Vector source)
		{
			super();
			for (int i = 0; i < source.size(); i++)
			{
				WsHybridResourceErrorInfo_wt data = (WsHybridResourceErrorInfo_wt)source.elementAt(i);
				this.addElement(data);
			}
		}

		public WsHybridResourceErrorInfo_wt GetElementAt(int i)
		{
			return (WsHybridResourceErrorInfo_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(this.size());
			for (int i = 0; i < this.size(); i++)
			{
				WsHybridResourceErrorInfo_wt data = (WsHybridResourceErrorInfo_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			int count = response.GetIntParameter();
			for (int i = 0; i < count; i++)
			{
				WsHybridResourceErrorInfo_wt data = new WsHybridResourceErrorInfo_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Status of one resource: its type, the times of its last success and last error, a retry
	 * count and the errors seen. The retry count uses the WsWIFFLEUnsignedShort wrapper and is
	 * read back as int. The two times use the unsigned integer wrapper and are read back as long.
	 */
	public static class WsHybridResourceStatusInfo_wt implements WsWIFFLECustomType
	{
		public WsHybridResourceType_wt resourceType = new WsHybridResourceType_wt();
		public WsWIFFLEUnsignedInteger lastSuccessTime = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger lastErrorTime = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedShort retryCount = new WsWIFFLEUnsignedShort();
		public WsHybridResourceErrorList_wt errors = new WsHybridResourceErrorList_wt();

		public WsHybridResourceType_wt GetResourceType() { return resourceType; }
		public void SetResourceType(WsHybridResourceType_wt value) { resourceType = value; }

		public long GetLastSuccessTime() { return lastSuccessTime.getValue(); }
		public void SetLastSuccessTime(long value) { lastSuccessTime.setValue(value); }

		public long GetLastErrorTime() { return lastErrorTime.getValue(); }
		public void SetLastErrorTime(long value) { lastErrorTime.setValue(value); }

		public int GetRetryCount() { return retryCount.getValue(); }
		public void SetRetryCount(int value) { retryCount.setValue(value); }

		public WsHybridResourceErrorList_wt GetErrors() { return errors; }
		public void SetErrors(WsHybridResourceErrorList_wt value) { errors = value; }

		/**
		 * Five parts in a fixed order. The errors list comes last, so its count is the last value
		 * at a fixed position before the error entries, whose number varies.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			resourceType.AddToMessage(message);
			lastSuccessTime.AddToMessage(message);
			lastErrorTime.AddToMessage(message);
			retryCount.AddToMessage(message);
			errors.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			resourceType.GetFromMessage(response);
			lastSuccessTime.GetFromMessage(response);
			lastErrorTime.GetFromMessage(response);
			retryCount.GetFromMessage(response);
			errors.GetFromMessage(response);
		}
	}

	/**
	 * List of status entries. GetStatusList, SetStatusList and both GetErrorStatusList calls
	 * exchange this type.
	 */
	public static class WsHybridResourceStatusList_wt extends Vector implements WsWIFFLECustomType
	{
		public WsHybridResourceStatusList_wt()
		{
			super();
		}

		public WsHybridResourceStatusList_wt(Vector source)
		{
			super();
			for (int i = 0; i < source.size(); i++)
			{
				WsHybridResourceStatusInfo_wt data = (WsHybridResourceStatusInfo_wt)source.elementAt(i);
				this.addElement(data);
			}
		}

		public WsHybridResourceStatusInfo_wt GetElementAt(int i)
		{
			return (WsHybridResourceStatusInfo_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(this.size());
			for (int i = 0; i < this.size(); i++)
			{
				WsHybridResourceStatusInfo_wt data = (WsHybridResourceStatusInfo_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			int count = response.GetIntParameter();
			for (int i = 0; i < count; i++)
			{
				WsHybridResourceStatusInfo_wt data = new WsHybridResourceStatusInfo_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Int-backed enumeration of log states with values from 0 to 8, used by the status field of a
	 * log record. It has the same null checks, and unknown received numbers likewise leave the
	 * current value in place.
	 */
	public static class WsHybridLogStatusType_wt implements WsWIFFLECustomType
	{
		public static class WsEnumValue
		{
			private int m_val;
			private WsEnumValue(int value)
			{
				m_val = value;
			}
			public int GetValue()
			{
				return m_val;
			}
		}

		private WsEnumValue m_enumValue;

		public static final WsEnumValue WS_HYBRID_LOG_STATUS_NONE								= new WsEnumValue(0);
		public static final WsEnumValue WS_HYBRID_LOG_STATUS_AVAILABLE_FOR_DOWNLOAD				= new WsEnumValue(1);
		public static final WsEnumValue WS_HYBRID_LOG_STATUS_ATTEMPTING_DOWNLOAD				= new WsEnumValue(2);
		public static final WsEnumValue WS_HYBRID_LOG_STATUS_DOWNLOADED							= new WsEnumValue(3);
		public static final WsEnumValue WS_HYBRID_LOG_STATUS_ATTEMPTING_LOG_SERVER_SEND			= new WsEnumValue(4);
		public static final WsEnumValue WS_HYBRID_LOG_STATUS_SENT_TO_LOG_SERVER					= new WsEnumValue(5);
		public static final WsEnumValue WS_HYBRID_LOG_STATUS_DELETED							= new WsEnumValue(6);
		public static final WsEnumValue WS_HYBRID_LOG_STATUS_FAILED_TO_DOWNLOAD					= new WsEnumValue(7);
		public static final WsEnumValue WS_HYBRID_LOG_STATUS_FAILED_SEND_TO_LOG_SERVER			= new WsEnumValue(8);

		public WsHybridLogStatusType_wt()
		{
			m_enumValue = WS_HYBRID_LOG_STATUS_NONE;
		}

		public WsHybridLogStatusType_wt(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public WsEnumValue GetEnumValue()
		{
			return m_enumValue;
		}

		public void SetEnumValue(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(m_enumValue.GetValue());
		}

		/**
		 * Receiving 5 sets WS_HYBRID_LOG_STATUS_SENT_TO_LOG_SERVER. Receiving 12 changes nothing,
		 * but the int is still consumed.
		 */
		public void GetFromMessage(WsWIFFLEMessage message) throws IOException
		{
			int intValue = message.GetIntParameter();

			switch (intValue)
			{
				case 0:
					m_enumValue = WS_HYBRID_LOG_STATUS_NONE;
					break;
				case 1:
					m_enumValue = WS_HYBRID_LOG_STATUS_AVAILABLE_FOR_DOWNLOAD;
					break;
				case 2:
					m_enumValue = WS_HYBRID_LOG_STATUS_ATTEMPTING_DOWNLOAD;
					break;
				case 3:
					m_enumValue = WS_HYBRID_LOG_STATUS_DOWNLOADED;
					break;
				case 4:
					m_enumValue = WS_HYBRID_LOG_STATUS_ATTEMPTING_LOG_SERVER_SEND;
					break;
				case 5:
					m_enumValue = WS_HYBRID_LOG_STATUS_SENT_TO_LOG_SERVER;
					break;
				case 6:
					m_enumValue = WS_HYBRID_LOG_STATUS_DELETED;
					break;
				case 7:
					m_enumValue = WS_HYBRID_LOG_STATUS_FAILED_TO_DOWNLOAD;
					break;
				case 8:
					m_enumValue = WS_HYBRID_LOG_STATUS_FAILED_SEND_TO_LOG_SERVER;
					break;
			}
		}
	}

	/**
	 * Record for one log, with eleven fields written in declaration order. The field types are
	 * mixed, so order matters for decoding: url and logVersion are strings, logSize is an unsigned
	 * integer, status is an int-encoded enum, and the rest are dates, attempt counts and a
	 * filename.
	 */
	public static class WsHybridLogInfo_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEWideString url = new WsWIFFLEWideString();
		public WsWIFFLEWideString logVersion = new WsWIFFLEWideString();
		public WsWIFFLEUnsignedInteger logSize = new WsWIFFLEUnsignedInteger();
		public WsHybridLogStatusType_wt status = new WsHybridLogStatusType_wt();
		public WsWIFFLEUnsignedInteger availableDate = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedShort downloadAttempts = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedInteger downloadDate = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEWideString localFilename = new WsWIFFLEWideString();
		public WsWIFFLEUnsignedShort logServerAttempts = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedInteger logServerDate = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger lastTransactionDate = new WsWIFFLEUnsignedInteger();

		public String GetUrl() { return url.getValue(); }
		public void SetUrl(String value) { url.setValue(value); }

		public String GetLogVersion() { return logVersion.getValue(); }
		public void SetLogVersion(String value) { logVersion.setValue(value); }

		public long GetLogSize() { return logSize.getValue(); }
		public void SetLogSize(long value) { logSize.setValue(value); }

		public WsHybridLogStatusType_wt GetStatus() { return status; }
		/**
		 * GetStatus returns the live object and SetStatus replaces it by reference. Calling
		 * SetEnumValue on the returned object changes this record directly.
		 */
		public void SetStatus(WsHybridLogStatusType_wt value) { status = value; }

		public long GetAvailableDate() { return availableDate.getValue(); }
		public void SetAvailableDate(long value) { availableDate.setValue(value); }

		public int GetDownloadAttempts() { return downloadAttempts.getValue(); }
		public void SetDownloadAttempts(int value) { downloadAttempts.setValue(value); }

		public long GetDownloadDate() { return downloadDate.getValue(); }
		public void SetDownloadDate(long value) { downloadDate.setValue(value); }

		public String GetLocalFilename() { return localFilename.getValue(); }
		public void SetLocalFilename(String value) { localFilename.setValue(value); }

		public int GetLogServerAttempts() { return logServerAttempts.getValue(); }
		public void SetLogServerAttempts(int value) { logServerAttempts.setValue(value); }

		public long GetLogServerDate() { return logServerDate.getValue(); }
		public void SetLogServerDate(long value) { logServerDate.setValue(value); }

		public long GetLastTransactionDate() { return lastTransactionDate.getValue(); }
		public void SetLastTransactionDate(long value) { lastTransactionDate.setValue(value); }

		/**
		 * Eleven values per log, so a list of n logs takes 1 + 11n values. GetFromMessage reads
		 * the fields in this same order.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			url.AddToMessage(message);
			logVersion.AddToMessage(message);
			logSize.AddToMessage(message);
			status.AddToMessage(message);
			availableDate.AddToMessage(message);
			downloadAttempts.AddToMessage(message);
			downloadDate.AddToMessage(message);
			localFilename.AddToMessage(message);
			logServerAttempts.AddToMessage(message);
			logServerDate.AddToMessage(message);
			lastTransactionDate.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			url.GetFromMessage(response);
			logVersion.GetFromMessage(response);
			logSize.GetFromMessage(response);
			status.GetFromMessage(response);
			availableDate.GetFromMessage(response);
			downloadAttempts.GetFromMessage(response);
			downloadDate.GetFromMessage(response);
			localFilename.GetFromMessage(response);
			logServerAttempts.GetFromMessage(response);
			logServerDate.GetFromMessage(response);
			lastTransactionDate.GetFromMessage(response);
		}
	}

	/**
	 * List of log records with the count first, exchanged by GetLogList and SetLogList.
	 */
	public static class WsHybridLogList_wt extends Vector implements WsWIFFLECustomType
	{
		public WsHybridLogList_wt()
		{
			super();
		}

		public WsHybridLogList_wt(Vector source)
		{
			super();
			for (int i = 0; i < source.size(); i++)
			{
				WsHybridLogInfo_wt data = (WsHybridLogInfo_wt)source.elementAt(i);
				this.addElement(data);
			}
		}

		public WsHybridLogInfo_wt GetElementAt(int i)
		{
			return (WsHybridLogInfo_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(this.size());
			for (int i = 0; i < this.size(); i++)
			{
				WsHybridLogInfo_wt data = (WsHybridLogInfo_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			int count = response.GetIntParameter();
			for (int i = 0; i < count; i++)
			{
				WsHybridLogInfo_wt data = new WsHybridLogInfo_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Int-backed enumeration of the states of a users file, with values from 0 to 6, carried in
	 * the status field of a users record.
	 */
	public static class WsHybridUsersStatusType_wt implements WsWIFFLECustomType
	{
		public static class WsEnumValue
		{
			private int m_val;
			private WsEnumValue(int value)
			{
				m_val = value;
			}
			public int GetValue()
			{
				return m_val;
			}
		}

		private WsEnumValue m_enumValue;

		public static final WsEnumValue WS_HYBRID_USERS_STATUS_NONE					= new WsEnumValue(0);
		public static final WsEnumValue WS_HYBRID_USERS_STATUS_RECEIVED				= new WsEnumValue(1);
		public static final WsEnumValue WS_HYBRID_USERS_STATUS_ATTEMPTING_SEND		= new WsEnumValue(2);
		public static final WsEnumValue WS_HYBRID_USERS_STATUS_SENT					= new WsEnumValue(3);
		public static final WsEnumValue WS_HYBRID_USERS_STATUS_DELETED				= new WsEnumValue(4);
		public static final WsEnumValue WS_HYBRID_USERS_STATUS_FAILED_SEND			= new WsEnumValue(5);
		public static final WsEnumValue WS_HYBRID_USERS_STATUS_WAIT_ASYNC_RESPONSE	= new WsEnumValue(6);
		public WsHybridUsersStatusType_wt()
		{
			m_enumValue = WS_HYBRID_USERS_STATUS_NONE;
		}

		public WsHybridUsersStatusType_wt(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public WsEnumValue GetEnumValue()
		{
			return m_enumValue;
		}

		public void SetEnumValue(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(m_enumValue.GetValue());
		}

		/**
		 * Unknown numbers leave the current state. A record reused across decodes can keep a
		 * status from an earlier reply if the peer sends a value outside 0 to 6.
		 */
		public void GetFromMessage(WsWIFFLEMessage message) throws IOException
		{
			int intValue = message.GetIntParameter();

			switch (intValue)
			{
				case 0:
					m_enumValue = WS_HYBRID_USERS_STATUS_NONE;
					break;
				case 1:
					m_enumValue = WS_HYBRID_USERS_STATUS_RECEIVED;
					break;
				case 2:
					m_enumValue = WS_HYBRID_USERS_STATUS_ATTEMPTING_SEND;
					break;
				case 3:
					m_enumValue = WS_HYBRID_USERS_STATUS_SENT;
					break;
				case 4:
					m_enumValue = WS_HYBRID_USERS_STATUS_DELETED;
					break;
				case 5:
					m_enumValue = WS_HYBRID_USERS_STATUS_FAILED_SEND;
					break;
				case 6:
					m_enumValue = WS_HYBRID_USERS_STATUS_WAIT_ASYNC_RESPONSE;
					break;
			}
		}
	}

	/**
	 * Three-valued enumeration, 0 to 2, for the transaction type of a users record. A fresh
	 * instance starts as WS_HYBRID_USERS_TRANS_TYPE_NONE.
	 */
	public static class WsHybridUsersTransType_wt implements WsWIFFLECustomType
	{
		public static class WsEnumValue
		{
			private int m_val;
			private WsEnumValue(int value)
			{
				m_val = value;
			}
			public int GetValue()
			{
				return m_val;
			}
		}

		private WsEnumValue m_enumValue;

		public static final WsEnumValue WS_HYBRID_USERS_TRANS_TYPE_NONE		= new WsEnumValue(0);
		public static final WsEnumValue WS_HYBRID_USERS_TRANS_TYPE_PUT		= new WsEnumValue(1);
		public static final WsEnumValue WS_HYBRID_USERS_TRANS_TYPE_POST		= new WsEnumValue(2);

		public WsHybridUsersTransType_wt()
		{
			m_enumValue = WS_HYBRID_USERS_TRANS_TYPE_NONE;
		}

		public WsHybridUsersTransType_wt(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public WsEnumValue GetEnumValue()
		{
			return m_enumValue;
		}

		public void SetEnumValue(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(m_enumValue.GetValue());
		}

		/**
		 * Receiving 2 selects WS_HYBRID_USERS_TRANS_TYPE_POST; 3 or more is ignored and the
		 * previous value stays.
		 */
		public void GetFromMessage(WsWIFFLEMessage message) throws IOException
		{
			int intValue = message.GetIntParameter();

			switch (intValue)
			{
				case 0:
					m_enumValue = WS_HYBRID_USERS_TRANS_TYPE_NONE;
					break;
				case 1:
					m_enumValue = WS_HYBRID_USERS_TRANS_TYPE_PUT;
					break;
				case 2:
					m_enumValue = WS_HYBRID_USERS_TRANS_TYPE_POST;
					break;
			}
		}
	}

	/**
	 * Record for one users file: filename, transaction type, status, receive date, send attempts,
	 * send date, eTag and last transaction date. That is eight values on the wire, with each enum
	 * field taking a single int.
	 */
	public static class WsHybridUsersInfo_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEWideString filename = new WsWIFFLEWideString();
		public WsHybridUsersTransType_wt transType = new WsHybridUsersTransType_wt();
		public WsHybridUsersStatusType_wt status = new WsHybridUsersStatusType_wt();
		public WsWIFFLEUnsignedInteger receiveDate = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedShort sendAttempts = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedInteger sendDate = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEWideString eTag = new WsWIFFLEWideString();
		public WsWIFFLEUnsignedInteger lastTransactionDate = new WsWIFFLEUnsignedInteger();

		public String GetFilename() { return filename.getValue(); }
		public void SetFilename(String value) { filename.setValue(value); }

		public WsHybridUsersTransType_wt GetTransType() { return transType; }
		public void SetTransType(WsHybridUsersTransType_wt value) { transType = value; }

		public WsHybridUsersStatusType_wt GetStatus() { return status; }
		public void SetStatus(WsHybridUsersStatusType_wt value) { status = value; }

		public long GetReceiveDate() { return receiveDate.getValue(); }
		public void SetReceiveDate(long value) { receiveDate.setValue(value); }

		public int GetSendAttempts() { return sendAttempts.getValue(); }
		public void SetSendAttempts(int value) { sendAttempts.setValue(value); }

		public long GetSendDate() { return sendDate.getValue(); }
		public void SetSendDate(long value) { sendDate.setValue(value); }

		public String GetETag() { return eTag.getValue(); }
		public void SetETag(String value) { eTag.setValue(value); }

		public long GetLastTransactionDate() { return lastTransactionDate.getValue(); }
		public void SetLastTransactionDate(long value) { lastTransactionDate.setValue(value); }

		/**
		 * The order here is filename, transType, status. Both enums are plain ints on the wire, so
		 * swapping them on one side only would make each one decode as the other, with no error
		 * raised.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			filename.AddToMessage(message);
			transType.AddToMessage(message);
			status.AddToMessage(message);
			receiveDate.AddToMessage(message);
			sendAttempts.AddToMessage(message);
			sendDate.AddToMessage(message);
			eTag.AddToMessage(message);
			lastTransactionDate.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			filename.GetFromMessage(response);
			transType.GetFromMessage(response);
			status.GetFromMessage(response);
			receiveDate.GetFromMessage(response);
			sendAttempts.GetFromMessage(response);
			sendDate.GetFromMessage(response);
			eTag.GetFromMessage(response);
			lastTransactionDate.GetFromMessage(response);
		}
	}

	/**
	 * List of users records, exchanged by GetUsersList and SetUsersList.
	 */
	public static class WsHybridUsersList_wt extends Vector implements WsWIFFLECustomType
	{
		public WsHybridUsersList_wt()
		{
			super();
		}

		public WsHybridUsersList_wt(Vector source)
		{
			super();
			for (int i = 0; i < source.size(); i++)
			{
				WsHybridUsersInfo_wt data = (WsHybridUsersInfo_wt)source.elementAt(i);
				this.addElement(data);
			}
		}

		public WsHybridUsersInfo_wt GetElementAt(int i)
		{
			return (WsHybridUsersInfo_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(this.size());
			for (int i = 0; i < this.size(); i++)
			{
				WsHybridUsersInfo_wt data = (WsHybridUsersInfo_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			int count = response.GetIntParameter();
			for (int i = 0; i < count; i++)
			{
				WsHybridUsersInfo_wt data = new WsHybridUsersInfo_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Enumeration of policy file states with values from 0 to 6. WS_HYBRID_POLICY_STATUS_DELETE
	 * and WS_HYBRID_POLICY_STATUS_DELETED are separate values, 4 and 5, and are told apart only by
	 * their numbers.
	 */
	public static class WsHybridPolicyStatusType_wt implements WsWIFFLECustomType
	{
		public static class WsEnumValue
		{
			private int m_val;
			private WsEnumValue(int value)
			{
				m_val = value;
			}
			public int GetValue()
			{
				return m_val;
			}
		}

		private WsEnumValue m_enumValue;

		public static final WsEnumValue WS_HYBRID_POLICY_STATUS_NONE				= new WsEnumValue(0);
		public static final WsEnumValue WS_HYBRID_POLICY_STATUS_EXTRACTED			= new WsEnumValue(1);
		public static final WsEnumValue WS_HYBRID_POLICY_STATUS_ATTEMPTING_SEND	= new WsEnumValue(2);
		public static final WsEnumValue WS_HYBRID_POLICY_STATUS_SENT				= new WsEnumValue(3);
		public static final WsEnumValue WS_HYBRID_POLICY_STATUS_DELETE				= new WsEnumValue(4);
		public static final WsEnumValue WS_HYBRID_POLICY_STATUS_DELETED				= new WsEnumValue(5);
		public static final WsEnumValue WS_HYBRID_POLICY_STATUS_FAILED_SEND			= new WsEnumValue(6);

		public WsHybridPolicyStatusType_wt()
		{
			m_enumValue = WS_HYBRID_POLICY_STATUS_NONE;
		}

		public WsHybridPolicyStatusType_wt(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public WsEnumValue GetEnumValue()
		{
			return m_enumValue;
		}

		public void SetEnumValue(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(m_enumValue.GetValue());
		}

		/**
		 * Numbers outside 0 to 6 keep the previous state, as with the other enumerations.
		 */
		public void GetFromMessage(WsWIFFLEMessage message) throws IOException
		{
			int intValue = message.GetIntParameter();

			switch (intValue)
			{
				case 0:
					m_enumValue = WS_HYBRID_POLICY_STATUS_NONE;
					break;
				case 1:
					m_enumValue = WS_HYBRID_POLICY_STATUS_EXTRACTED;
					break;
				case 2:
					m_enumValue = WS_HYBRID_POLICY_STATUS_ATTEMPTING_SEND;
					break;
				case 3:
					m_enumValue = WS_HYBRID_POLICY_STATUS_SENT;
					break;
				case 4:
					m_enumValue = WS_HYBRID_POLICY_STATUS_DELETE;
					break;
				case 5:
					m_enumValue = WS_HYBRID_POLICY_STATUS_DELETED;
					break;
				case 6:
					m_enumValue = WS_HYBRID_POLICY_STATUS_FAILED_SEND;
					break;
			}
		}
	}

	/**
	 * Record for one policy file. It is shaped like the users record, but has an extract date in
	 * place of the receive date and no transaction type, giving seven values on the wire.
	 */
	public static class WsHybridPolicyInfo_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEWideString filename = new WsWIFFLEWideString();
		public WsHybridPolicyStatusType_wt status = new WsHybridPolicyStatusType_wt();
		public WsWIFFLEUnsignedInteger extractDate = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedShort sendAttempts = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedInteger sendDate = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEWideString eTag = new WsWIFFLEWideString();
		public WsWIFFLEUnsignedInteger lastTransactionDate = new WsWIFFLEUnsignedInteger();

		public String GetFilename() { return filename.getValue(); }
		public void SetFilename(String value) { filename.setValue(value); }

		public WsHybridPolicyStatusType_wt GetStatus() { return status; }
		public void SetStatus(WsHybridPolicyStatusType_wt value) { status = value; }

		public long GetExtractDate() { return extractDate.getValue(); }
		public void SetExtractDate(long value) { extractDate.setValue(value); }

		public int GetSendAttempts() { return sendAttempts.getValue(); }
		public void SetSendAttempts(int value) { sendAttempts.setValue(value); }

		public long GetSendDate() { return sendDate.getValue(); }
		public void SetSendDate(long value) { sendDate.setValue(value); }

		public String GetETag() { return eTag.getValue(); }
		public void SetETag(String value) { eTag.setValue(value); }

		public long GetLastTransactionDate() { return lastTransactionDate.getValue(); }
		public void SetLastTransactionDate(long value) { lastTransactionDate.setValue(value); }

		/**
		 * Seven values in this order, so a list of n policies takes 1 + 7n values.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			filename.AddToMessage(message);
			status.AddToMessage(message);
			extractDate.AddToMessage(message);
			sendAttempts.AddToMessage(message);
			sendDate.AddToMessage(message);
			eTag.AddToMessage(message);
			lastTransactionDate.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			filename.GetFromMessage(response);
			status.GetFromMessage(response);
			extractDate.GetFromMessage(response);
			sendAttempts.GetFromMessage(response);
			sendDate.GetFromMessage(response);
			eTag.GetFromMessage(response);
			lastTransactionDate.GetFromMessage(response);
		}
	}

	/**
	 * List of policy records, exchanged by GetPolicyList and SetPolicyList.
	 */
	public static class WsHybridPolicyList_wt extends Vector implements WsWIFFLECustomType
	{
		public WsHybridPolicyList_wt()
		{
			super();
		}

		public WsHybridPolicyList_wt(Vector source)
		{
			super();
			for (int i = 0; i < source.size(); i++)
			{
				WsHybridPolicyInfo_wt data = (WsHybridPolicyInfo_wt)source.elementAt(i);
				this.addElement(data);
			}
		}

		public WsHybridPolicyInfo_wt GetElementAt(int i)
		{
			return (WsHybridPolicyInfo_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(this.size());
			for (int i = 0; i < this.size(); i++)
			{
				WsHybridPolicyInfo_wt data = (WsHybridPolicyInfo_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			int count = response.GetIntParameter();
			for (int i = 0; i < count; i++)
			{
				WsHybridPolicyInfo_wt data = new WsHybridPolicyInfo_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Enumeration with a single value, 0. The default constructor and decoding 0 both yield
	 * WS_HYBRID_SCHEDULE_LOGRETREIVE, and any other number leaves it unchanged, so an instance
	 * always holds that one constant.
	 */
	public static class WsHybridScheduleType_wt implements WsWIFFLECustomType
	{
		public static class WsEnumValue
		{
			private int m_val;
			private WsEnumValue(int value)
			{
				m_val = value;
			}
			public int GetValue()
			{
				return m_val;
			}
		}

		private WsEnumValue m_enumValue;

		public static final WsEnumValue WS_HYBRID_SCHEDULE_LOGRETREIVE = new WsEnumValue(0);

		public WsHybridScheduleType_wt()
		{
			m_enumValue = WS_HYBRID_SCHEDULE_LOGRETREIVE;
		}

		public WsHybridScheduleType_wt(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public WsEnumValue GetEnumValue()
		{
			return m_enumValue;
		}

		public void SetEnumValue(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}

			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(m_enumValue.GetValue());
		}

		public void GetFromMessage(WsWIFFLEMessage message) throws IOException
		{
			int intValue = message.GetIntParameter();

			switch (intValue)
			{
				case 0:
					m_enumValue = WS_HYBRID_SCHEDULE_LOGRETREIVE;
					break;
			}
		}
	}

	/**
	 * Schedule entry: a type followed by three WsWIFFLEUnsignedByte wrappers that are read back as
	 * short. Values are stored as given; nothing here checks that the hours or days fall within
	 * any range.
	 */
	public static class WsHybridScheduleInfo_wt implements WsWIFFLECustomType
	{
		public WsHybridScheduleType_wt scheduleType = new WsHybridScheduleType_wt();
		public WsWIFFLEUnsignedByte startHour = new WsWIFFLEUnsignedByte();
		public WsWIFFLEUnsignedByte endHour = new WsWIFFLEUnsignedByte();
		public WsWIFFLEUnsignedByte days = new WsWIFFLEUnsignedByte();

		public WsHybridScheduleType_wt GetScheduleType() { return scheduleType; }
		public void SetScheduleType(WsHybridScheduleType_wt value) { scheduleType = value; }

		public short GetStartHour() { return startHour.getValue(); }
		public void SetStartHour(short value) { startHour.setValue(value); }

		public short GetEndHour() { return endHour.getValue(); }
		public void SetEndHour(short value) { endHour.setValue(value); }

		public short GetDays() { return days.getValue(); }
		public void SetDays(short value) { days.setValue(value); }

		/**
		 * Four values per entry: the type's int, then the three byte values.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			scheduleType.AddToMessage(message);
			startHour.AddToMessage(message);
			endHour.AddToMessage(message);
			days.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			scheduleType.GetFromMessage(response);
			startHour.GetFromMessage(response);
			endHour.GetFromMessage(response);
			days.GetFromMessage(response);
		}
	}

	/**
	 * List of schedule entries. An empty list encodes as the single int 0.
	 */
	public static class WsHybridScheduleList_wt extends Vector implements WsWIFFLECustomType
	{
		public WsHybridScheduleList_wt()
		{
			super();
		}

		public WsHybridScheduleList_wt(Vector source)
		{
			super();
			for (int i = 0; i < source.size(); i++)
			{
				WsHybridScheduleInfo_wt data = (WsHybridScheduleInfo_wt)source.elementAt(i);
				this.addElement(data);
			}
		}

		public WsHybridScheduleInfo_wt GetElementAt(int i)
		{
			return (WsHybridScheduleInfo_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			message.AddIntParameter(this.size());
			for (int i = 0; i < this.size(); i++)
			{
				WsHybridScheduleInfo_wt data = (WsHybridScheduleInfo_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			int count = response.GetIntParameter();
			for (int i = 0; i < count; i++)
			{
				WsHybridScheduleInfo_wt data = new WsHybridScheduleInfo_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Connection settings: a flag, an address, a port, a username and a password, in that wire
	 * order. Unlike the other fields, the password is held and exposed as the WsWIFFLEPassword
	 * object rather than as a String.
	 */
	public static class WsHybridProxySettings_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEBoolean useProxy = new WsWIFFLEBoolean();
		public WsWIFFLEWideString address = new WsWIFFLEWideString();
		public WsWIFFLEUnsignedShort port = new WsWIFFLEUnsignedShort();
		public WsWIFFLEWideString username = new WsWIFFLEWideString();
		public WsWIFFLEPassword password = new WsWIFFLEPassword();

		public boolean GetUseProxy() { return useProxy.getValue(); }
		public void SetUseProxy(boolean value) { useProxy.setValue(value); }

		public String GetAddress() { return address.getValue(); }
		public void SetAddress(String value) { address.setValue(value); }

		public int GetPort() { return port.getValue(); }
		public void SetPort(int value) { port.setValue(value); }

		public String GetUsername() { return username.getValue(); }
		public void SetUsername(String value) { username.setValue(value); }

		public WsWIFFLEPassword GetPassword() { return password; }
		/**
		 * Stores the given object itself. AddToMessage then writes whatever that object holds at
		 * send time.
		 */
		public void SetPassword(WsWIFFLEPassword value) { password = value; }

		/**
		 * Five values in a fixed order, with the password written last through its own
		 * AddToMessage.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException
		{
			useProxy.AddToMessage(message);
			address.AddToMessage(message);
			port.AddToMessage(message);
			username.AddToMessage(message);
			password.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException
		{
			useProxy.GetFromMessage(response);
			address.GetFromMessage(response);
			port.GetFromMessage(response);
			username.GetFromMessage(response);
			password.GetFromMessage(response);
		}
	}

	//-----------------------------------------------------------------------------------------
	// Constructors
	//-----------------------------------------------------------------------------------------
	public WsSyncServiceConfigProxy(WsConfigServiceProxy proxy)
	{
		// Passes the service name WsSyncServiceConfig and an existing config service proxy to the
		// base class, which decides how messages reach the peer.
		super("WsSyncServiceConfig", proxy);
	}

	public WsSyncServiceConfigProxy(WsWIFFLEObjectAddress addr)
	{
		// Same service name, bound to an explicit object address instead.
		super("WsSyncServiceConfig", addr);
	}

	/**
	 * Returns the constant 2 without contacting the peer.
	 */
	public int GetProxyVersion()
	{
		return 2;
	}

	/**
	 * Asks the peer for the resource status entries. On WIFFLE_SUCCESS the entries are appended to
	 * data. On any other status, data is left as it was and the status is returned for the caller
	 * to check.
	 */
	public int GetStatusList(WsHybridResourceStatusList_wt data)
	{
		// The error mode is read once, before the try. A change made while this call is in flight
		// does not affect how its failure is reported.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			// The first parameter selects the remote operation. This string must match the peer's
			// handler name exactly, including its trailing digit.
			message.AddStringParameter("GetStatusList1");

			WsWIFFLEMessage response = Send(message);
			// The reply is read as an int status first. The result follows only when that status
			// is WIFFLE_SUCCESS, so data is decoded only in that case.
			int error = response.GetIntParameter();

			if (error == WIFFLE_SUCCESS)
			{
				data.GetFromMessage(response);
			}

			return error;
		}
		catch (InterruptedException ie)
		{
			// With throwing enabled, the interrupt is wrapped in an unchecked RuntimeException.
			// Otherwise it is reported as WIFFLE_INTERRUPTED and nothing is printed.
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			// Any other failure lands here, including runtime exceptions from Send or from
			// decoding, such as ClassCastException. Decoding may already have appended some
			// entries to data, so a WIFFLE_ERROR result does not mean data is unchanged.
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends the whole status list to the peer and returns its status. The list is encoded before
	 * Send, so an encoding failure is reported as WIFFLE_ERROR and nothing is sent.
	 */
	public int SetStatusList(WsHybridResourceStatusList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetStatusList1");
			data.AddToMessage(message);

			WsWIFFLEMessage response = Send(message);
			// Only the status is read from the reply; no result is decoded.
			int error = response.GetIntParameter();

			if (error == WIFFLE_SUCCESS)
			{
			}

			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			// Same reporting rule as the other calls: the stack trace goes to standard error only
			// when throwing is disabled.
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Works like GetStatusList, but also sends errorIn as a single unsigned integer after the
	 * operation name. How the peer uses it is decided on the peer's side.
	 */
	public int GetErrorStatusList(WsWIFFLEUnsignedInteger errorIn, WsHybridResourceStatusList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetErrorStatusList1");
			// The argument goes after the name string, in the order the peer reads them.
			errorIn.AddToMessage(message);

			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();

			if (error == WIFFLE_SUCCESS)
			{
				data.GetFromMessage(response);
			}

			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Overload for callers holding a plain Vector. data is first copied into a typed list, so
	 * every element must be a WsHybridResourceStatusInfo_wt. Otherwise ClassCastException reaches
	 * the caller, whatever the error mode, before any request is made. After the call, data is
	 * cleared and refilled from the typed list, which holds the original entries followed by any
	 * decoded ones.
	 */
	public int GetErrorStatusList(long errorIn, Vector data)
	{
		WsHybridResourceStatusList_wt statusList = new WsHybridResourceStatusList_wt(data);
		// errorIn is wrapped in a new unsigned integer; the long is passed as given, with no range
		// check here.
		int errorCode = GetErrorStatusList(new WsWIFFLEUnsignedInteger(errorIn), statusList);
		// Clearing and refilling happen whatever the status. After a non-success status, data ends
		// up with the same entries it started with, in the same order.
		data.clear();

		for (int i = 0; i < statusList.size(); i++)
		{
			data.addElement(statusList.elementAt(i));
		}

		return errorCode;
	}

	/**
	 * Fetches the capabilities record. data is a single record here, but its resource list still
	 * appends. Reusing a filled record adds resources after the old ones, while version is
	 * overwritten.
	 */
	public int GetCapabilities(WsHybridCapabilities_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetCapabilities1");

			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();

			if (error == WIFFLE_SUCCESS)
			{
				data.GetFromMessage(response);
			}

			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends the capabilities record; the peer's reply is read only for its status.
	 */
	public int SetCapabilities(WsHybridCapabilities_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetCapabilities1");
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
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Fetches the message-of-the-day records and appends them to data on WIFFLE_SUCCESS, each with
	 * its translations.
	 */
	public int GetMessageOfTheDayList(WsHybridMessageOfTheDayList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetMessageOfTheDayList1");

			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();

			if (error == WIFFLE_SUCCESS)
			{
				data.GetFromMessage(response);
			}

			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends the full message-of-the-day list, including each record's translations.
	 */
	public int SetMessageOfTheDayList(WsHybridMessageOfTheDayList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetMessageOfTheDayList1");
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
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Fetches the log records. Each appended record is a new object, so entries already in data
	 * are not updated in place.
	 */
	public int GetLogList(WsHybridLogList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetLogList1");

			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();

			if (error == WIFFLE_SUCCESS)
			{
				data.GetFromMessage(response);
			}

			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends every log record in data. The payload is the count plus 11 values per record.
	 */
	public int SetLogList(WsHybridLogList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetLogList1");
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
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Fetches the users records into data, appending them on success.
	 */
	public int GetUsersList(WsHybridUsersList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetUsersList1");

			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();

			if (error == WIFFLE_SUCCESS)
			{
				data.GetFromMessage(response);
			}

			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends all users records, with both enum fields of each record written as ints.
	 */
	public int SetUsersList(WsHybridUsersList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetUsersList1");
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
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Fetches the policy records into data, appending them on success.
	 */
	public int GetPolicyList(WsHybridPolicyList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetPolicyList1");

			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();

			if (error == WIFFLE_SUCCESS)
			{
				data.GetFromMessage(response);
			}

			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends all policy records, seven values each, after the count.
	 */
	public int SetPolicyList(WsHybridPolicyList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetPolicyList1");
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
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Fetches the schedule entries into data, appending them on success.
	 */
	public int GetScheduleList(WsHybridScheduleList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetScheduleList1");

			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();

			if (error == WIFFLE_SUCCESS)
			{
				data.GetFromMessage(response);
			}

			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends all schedule entries, four values each, after the count.
	 */
	public int SetScheduleList(WsHybridScheduleList_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetScheduleList1");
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
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Fetches the proxy settings into data. On success all five fields are overwritten in place;
	 * after a non-success status data keeps its previous values.
	 */
	public int GetProxySettings(WsHybridProxySettings_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetProxySettings1");

			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();

			if (error == WIFFLE_SUCCESS)
			{
				data.GetFromMessage(response);
			}

			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends the proxy settings, including the password object, whose encoding is left to
	 * WsWIFFLEPassword.
	 */
	public int SetProxySettings(WsHybridProxySettings_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetProxySettings1");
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
			if (throwErrors) { throw new RuntimeException(ie); }
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) { throw new RuntimeException(e); }
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

}
