/*
 * Defines the data types exchanged with a remote service registered under the name
 * "WsDASConfiguration", and a proxy with four calls that read or write them. Every custom type
 * writes its fields to a WsWIFFLEMessage in AddToMessage and reads them back in GetFromMessage,
 * always in the same fixed order. Composite types nest, so DASConfig_wt serializes a DASStatus_wt
 * and then a list of forests, each forest a list of contexts and two filter lists. The proxy
 * methods build a message whose first parameter is the operation name, send it, read an integer
 * status code and decode the payload only on success.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedByte;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Client-side proxy whose methods each make one request/response round trip through the inherited
 * Send; the nested classes are the payloads those calls carry.
 */
public class WsDASConfigurationProxy extends WsWIFFLEServiceProxy
{
	/*
	**
	** Nested Class: DASFilterType
	**
	*/

	public static class DASFilterType implements WsWIFFLECustomType
	{
		/**
		 * The private constructor means the constants declared in the enclosing class are the only
		 * instances, so two values can be compared with == rather than by their integer.
		 */
		public static class WsEnumValue
		{
			private WsEnumValue(int value) { m_val = value; }
			public int GetValue() { return m_val; }
			private int m_val;
		}

		public static final WsEnumValue WILDCARD = new WsEnumValue(0);
		public static final WsEnumValue REGEX = new WsEnumValue(1);

		/**
		 * A freshly built filter type is WILDCARD, so a DASFilter_wt that is never set serializes
		 * as integer 0.
		 */
		public DASFilterType() { m_enumValue = WILDCARD; }
		public DASFilterType(WsEnumValue value)
		{
			// Null is rejected up front because AddToMessage dereferences m_enumValue and would
			// otherwise fail only later, while a message is being built.
			if (null == value)
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			m_enumValue = value;
		}

		public WsEnumValue GetEnumValue() { return m_enumValue; }

		public void SetEnumValue(WsEnumValue value)
		{
			if (null == value)
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			// The enum goes on the wire as its plain int value: WILDCARD as 0, REGEX as 1.
			message.AddIntParameter(m_enumValue.GetValue());
		}

		public void GetFromMessage(WsWIFFLEMessage message)
			throws IOException
		{
			int intValue = message.GetIntParameter();

			// Only 0 and 1 are mapped; any other integer read from the message leaves the current
			// value unchanged, so the object keeps whatever it held before decoding.
			switch (intValue)
			{
				case 0: m_enumValue = WILDCARD; break;
				case 1: m_enumValue = REGEX; break;
			}
		}

		private WsEnumValue m_enumValue;
	}


	/*
	**
	** Nested Class: DASScopeType
	**
	*/

	public static class DASScopeType implements WsWIFFLECustomType
	{
		public static class WsEnumValue
		{
			private WsEnumValue(int value) { m_val = value; }
			public int GetValue() { return m_val; }
			private int m_val;
		}

		/**
		 * Default for a new DASScopeType, so each scope field in a context starts as 0 on the
		 * wire.
		 */
		public static final WsEnumValue SCOPE_NONE = new WsEnumValue(0);
		public static final WsEnumValue SCOPE_ONELEVEL = new WsEnumValue(1);
		public static final WsEnumValue SCOPE_SUBTREE = new WsEnumValue(2);

		public DASScopeType() { m_enumValue = SCOPE_NONE; }
		public DASScopeType(WsEnumValue value)
		{
			if (null == value)
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			m_enumValue = value;
		}

		public WsEnumValue GetEnumValue() { return m_enumValue; }

		public void SetEnumValue(WsEnumValue value)
		{
			if (null == value)
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			message.AddIntParameter(m_enumValue.GetValue());
		}

		public void GetFromMessage(WsWIFFLEMessage message)
			throws IOException
		{
			int intValue = message.GetIntParameter();

			// Integers other than 0, 1 and 2 fall through the switch and keep the existing value.
			switch (intValue)
			{
				case 0: m_enumValue = SCOPE_NONE; break;
				case 1: m_enumValue = SCOPE_ONELEVEL; break;
				case 2: m_enumValue = SCOPE_SUBTREE; break;
			}
		}

		private WsEnumValue m_enumValue;
	}


	/*
	**
	** Nested Class: DASFilter_wt
	**
	*/

	public static class DASFilter_wt implements WsWIFFLECustomType
	{
		/**
		 * Getters and setters wrap the public fields below; callers may use either, since both
		 * reach the same objects.
		 */
		public DASFilterType GetType() { return type; }

		/**
		 * The setter stores the reference as given and does no null check, unlike DASFilterType's
		 * own setters, so a null here surfaces as a NullPointerException in AddToMessage or
		 * GetFromMessage.
		 */
		public void SetType(DASFilterType value)
		{
			type = value;
		}

		public String GetPattern() { return pattern.getValue(); }

		public void SetPattern(String value)
		{
			pattern.setValue(value);
		}

		public String GetReplace() { return replace.getValue(); }

		public void SetReplace(String value)
		{
			replace.setValue(value);
		}

		/**
		 * Field order on the wire is type, pattern, replace; GetFromMessage must read in exactly
		 * this order, so reordering either method alone misaligns every later parameter.
		 */
		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			type.AddToMessage(message);
			pattern.AddToMessage(message);
			replace.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response)
			throws IOException
		{
			type.GetFromMessage(response);
			pattern.GetFromMessage(response);
			replace.GetFromMessage(response);
		}

		public DASFilterType type = new DASFilterType();
		public WsWIFFLEWideString pattern = new WsWIFFLEWideString();
		public WsWIFFLEWideString replace = new WsWIFFLEWideString();
	}


	/*
	**
	** Nested Class: DASFilterList_wt
	**
	*/

	public static class DASFilterList_wt extends Vector implements WsWIFFLECustomType
	{
		public DASFilterList_wt() {}

		/**
		 * Each element is cast to DASFilter_wt, so a Vector holding any other type throws
		 * ClassCastException partway through, leaving the elements already added in place.
		 */
		public DASFilterList_wt(Vector v)
		{
			for (int i = 0 ; i < v.size() ; i++)
			{
				DASFilter_wt data = (DASFilter_wt)v.elementAt(i);
				addElement(data);
			}
		}

		public DASFilter_wt GetElementAt(int i)
		{
			return (DASFilter_wt)super.elementAt(i);
		}

		/**
		 * The element count goes first so the reader knows how many filters follow; for two
		 * filters the message gets 2, then type, pattern, replace of the first, then the same
		 * three for the second.
		 */
		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			message.AddIntParameter(size());

			for (int i = 0 ; i < size() ; i++)
			{
				DASFilter_wt data = (DASFilter_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response)
			throws IOException
		{
			// The count read here drives the loop; a count of 0 or a negative value adds nothing.
			int s = response.GetIntParameter();

			// Decoded filters are appended to whatever the list already holds, so reading into a
			// non-empty list keeps the old entries ahead of the new ones.
			for (int i = 0 ; i < s ; i++)
			{
				DASFilter_wt data = new DASFilter_wt();
				data.GetFromMessage(response);
				addElement(data);
			}
		}
	}


	/*
	**
	** Nested Class: DASDirectoryForestContext_wt
	**
	*/

	public static class DASDirectoryForestContext_wt implements WsWIFFLECustomType
	{
		public String GetContext() { return context.getValue(); }

		public void SetContext(String value)
		{
			context.setValue(value);
		}

		public DASScopeType GetUserScope() { return userScope; }

		public void SetUserScope(DASScopeType value)
		{
			userScope = value;
		}

		public DASScopeType GetGroupScope() { return groupScope; }

		public void SetGroupScope(DASScopeType value)
		{
			groupScope = value;
		}

		public short GetExclude() { return exclude.getValue(); }

		public void SetExclude(short value)
		{
			exclude.setValue(value);
		}

		public long GetLevel() { return level.getValue(); }

		public void SetLevel(long value)
		{
			level.setValue(value);
		}

		public short GetIncludeGroupUsers() { return includeGroupUsers.getValue(); }

		public void SetIncludeGroupUsers(short value)
		{
			includeGroupUsers.setValue(value);
		}

		public short GetUseCustomFilters() { return useCustomFilters.getValue(); }

		public void SetUseCustomFilters(short value)
		{
			useCustomFilters.setValue(value);
		}

		public String GetUserFilter() { return userFilter.getValue(); }

		public void SetUserFilter(String value)
		{
			userFilter.setValue(value);
		}

		public String GetGroupFilter() { return groupFilter.getValue(); }

		public void SetGroupFilter(String value)
		{
			groupFilter.setValue(value);
		}

		/**
		 * Nine fields go out in this order: context, two scopes, exclude, level,
		 * includeGroupUsers, useCustomFilters, then the two filter strings; GetFromMessage mirrors
		 * it field for field.
		 */
		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			context.AddToMessage(message);
			// Each scope writes itself as one int through DASScopeType.AddToMessage, so a
			// context's wire form mixes strings, enum ints and unsigned numbers in a fixed
			// sequence.
			userScope.AddToMessage(message);
			groupScope.AddToMessage(message);
			exclude.AddToMessage(message);
			level.AddToMessage(message);
			includeGroupUsers.AddToMessage(message);
			useCustomFilters.AddToMessage(message);
			userFilter.AddToMessage(message);
			groupFilter.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response)
			throws IOException
		{
			context.GetFromMessage(response);
			userScope.GetFromMessage(response);
			groupScope.GetFromMessage(response);
			exclude.GetFromMessage(response);
			level.GetFromMessage(response);
			includeGroupUsers.GetFromMessage(response);
			useCustomFilters.GetFromMessage(response);
			userFilter.GetFromMessage(response);
			groupFilter.GetFromMessage(response);
		}

		public WsWIFFLEWideString context = new WsWIFFLEWideString();
		public DASScopeType userScope = new DASScopeType();
		public DASScopeType groupScope = new DASScopeType();
		/**
		 * Unsigned byte fields are exposed as short and the unsigned integer as long, a wider
		 * signed Java type than the wire width, so their full unsigned range fits without going
		 * negative.
		 */
		public WsWIFFLEUnsignedByte exclude = new WsWIFFLEUnsignedByte();
		public WsWIFFLEUnsignedInteger level = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedByte includeGroupUsers = new WsWIFFLEUnsignedByte();
		public WsWIFFLEUnsignedByte useCustomFilters = new WsWIFFLEUnsignedByte();
		public WsWIFFLEWideString userFilter = new WsWIFFLEWideString();
		public WsWIFFLEWideString groupFilter = new WsWIFFLEWideString();
	}


	/*
	**
	** Nested Class: DASDirectoryForestContextList_wt
	**
	*/

	public static class DASDirectoryForestContextList_wt extends Vector implements WsWIFFLECustomType
	{
		public DASDirectoryForestContextList_wt() {}

		/**
		 * Same copy rule as the filter list: each element must be a DASDirectoryForestContext_wt
		 * or the cast throws.
		 */
		public DASDirectoryForestContextList_wt(Vector v)
		{
			for (int i = 0 ; i < v.size() ; i++)
			{
				DASDirectoryForestContext_wt data = (DASDirectoryForestContext_wt)v.elementAt(i);
				addElement(data);
			}
		}

		public DASDirectoryForestContext_wt GetElementAt(int i)
		{
			return (DASDirectoryForestContext_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			// Count-prefixed like the filter list: one int with size(), then each context's nine
			// fields in turn.
			message.AddIntParameter(size());

			for (int i = 0 ; i < size() ; i++)
			{
				DASDirectoryForestContext_wt data = (DASDirectoryForestContext_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response)
			throws IOException
		{
			int s = response.GetIntParameter();

			for (int i = 0 ; i < s ; i++)
			{
				// A new context is built per entry so each starts with default field objects
				// before GetFromMessage overwrites them.
				DASDirectoryForestContext_wt data = new DASDirectoryForestContext_wt();
				data.GetFromMessage(response);
				addElement(data);
			}
		}
	}


	/*
	**
	** Nested Class: DASDirectoryForest_wt
	**
	*/

	public static class DASDirectoryForest_wt implements WsWIFFLECustomType
	{
		public String GetHostname() { return hostname.getValue(); }

		public void SetHostname(String value)
		{
			hostname.setValue(value);
		}

		/**
		 * Returns the live list, so adding to it changes what this forest will send.
		 */
		public DASDirectoryForestContextList_wt GetContexts() { return contexts; }

		/**
		 * Stores the given list by reference; the forest and the caller then share one list
		 * object.
		 */
		public void SetContexts(DASDirectoryForestContextList_wt value)
		{
			contexts = value;
		}

		public DASFilterList_wt GetGroupFilters() { return groupFilters; }

		public void SetGroupFilters(DASFilterList_wt value)
		{
			groupFilters = value;
		}

		public DASFilterList_wt GetUserFilters() { return userFilters; }

		public void SetUserFilters(DASFilterList_wt value)
		{
			userFilters = value;
		}

		/**
		 * Hostname first, then three count-prefixed lists: contexts, group filters, user filters;
		 * a forest with empty lists still writes three zero counts.
		 */
		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			hostname.AddToMessage(message);
			contexts.AddToMessage(message);
			groupFilters.AddToMessage(message);
			userFilters.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response)
			throws IOException
		{
			hostname.GetFromMessage(response);
			contexts.GetFromMessage(response);
			groupFilters.GetFromMessage(response);
			userFilters.GetFromMessage(response);
		}

		public WsWIFFLEWideString hostname = new WsWIFFLEWideString();
		public DASDirectoryForestContextList_wt contexts = new DASDirectoryForestContextList_wt();
		public DASFilterList_wt groupFilters = new DASFilterList_wt();
		public DASFilterList_wt userFilters = new DASFilterList_wt();
	}


	/*
	**
	** Nested Class: DASStatusType
	**
	*/

	public static class DASStatusType implements WsWIFFLECustomType
	{
		public static class WsEnumValue
		{
			private WsEnumValue(int value) { m_val = value; }
			public int GetValue() { return m_val; }
			private int m_val;
		}

		/**
		 * STATUS_NONE is -1 and is the default, so a status never set or never decoded reads as -1
		 * rather than 0, which is STATUS_SUCCESS.
		 */
		public static final WsEnumValue STATUS_NONE = new WsEnumValue(-1);
		public static final WsEnumValue STATUS_SUCCESS = new WsEnumValue(0);
		public static final WsEnumValue STATUS_NETWORK = new WsEnumValue(1);
		public static final WsEnumValue STATUS_AUTH = new WsEnumValue(2);
		public static final WsEnumValue STATUS_OTHER = new WsEnumValue(3);

		public DASStatusType() { m_enumValue = STATUS_NONE; }
		public DASStatusType(WsEnumValue value)
		{
			if (null == value)
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			m_enumValue = value;
		}

		public WsEnumValue GetEnumValue() { return m_enumValue; }

		public void SetEnumValue(WsEnumValue value)
		{
			if (null == value)
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			message.AddIntParameter(m_enumValue.GetValue());
		}

		public void GetFromMessage(WsWIFFLEMessage message)
			throws IOException
		{
			int intValue = message.GetIntParameter();

			// Only -1 through 3 are recognised; any other integer leaves the previous status in
			// place.
			switch (intValue)
			{
				case -1: m_enumValue = STATUS_NONE; break;
				case 0: m_enumValue = STATUS_SUCCESS; break;
				case 1: m_enumValue = STATUS_NETWORK; break;
				case 2: m_enumValue = STATUS_AUTH; break;
				case 3: m_enumValue = STATUS_OTHER; break;
			}
		}

		private WsEnumValue m_enumValue;
	}


	/*
	**
	** Nested Class: DASStatus_wt
	**
	*/

	public static class DASStatus_wt implements WsWIFFLECustomType
	{
		/**
		 * timestamp is a WsWIFFLEUnsignedInteger read back as long, matching the other counters
		 * below.
		 */
		public long GetTimestamp() { return timestamp.getValue(); }

		public void SetTimestamp(long value)
		{
			timestamp.setValue(value);
		}

		/**
		 * dsStatus and ssStatus are separate DASStatusType objects, each defaulting to STATUS_NONE
		 * and each serialized as its own int.
		 */
		public DASStatusType GetDsStatus() { return dsStatus; }

		public void SetDsStatus(DASStatusType value)
		{
			dsStatus = value;
		}

		public DASStatusType GetSsStatus() { return ssStatus; }

		public void SetSsStatus(DASStatusType value)
		{
			ssStatus = value;
		}

		public long GetGroupsProcessed() { return groupsProcessed.getValue(); }

		public void SetGroupsProcessed(long value)
		{
			groupsProcessed.setValue(value);
		}

		public long GetGroupsAdded() { return groupsAdded.getValue(); }

		public void SetGroupsAdded(long value)
		{
			groupsAdded.setValue(value);
		}

		public long GetGroupsDeleted() { return groupsDeleted.getValue(); }

		public void SetGroupsDeleted(long value)
		{
			groupsDeleted.setValue(value);
		}

		public long GetGroupsModified() { return groupsModified.getValue(); }

		public void SetGroupsModified(long value)
		{
			groupsModified.setValue(value);
		}

		public long GetGroupsFiltered() { return groupsFiltered.getValue(); }

		public void SetGroupsFiltered(long value)
		{
			groupsFiltered.setValue(value);
		}

		public long GetUsersProcessed() { return usersProcessed.getValue(); }

		public void SetUsersProcessed(long value)
		{
			usersProcessed.setValue(value);
		}

		public long GetUsersAdded() { return usersAdded.getValue(); }

		public void SetUsersAdded(long value)
		{
			usersAdded.setValue(value);
		}

		public long GetUsersDeleted() { return usersDeleted.getValue(); }

		public void SetUsersDeleted(long value)
		{
			usersDeleted.setValue(value);
		}

		public long GetUsersModified() { return usersModified.getValue(); }

		public void SetUsersModified(long value)
		{
			usersModified.setValue(value);
		}

		public long GetUsersFiltered() { return usersFiltered.getValue(); }

		public void SetUsersFiltered(long value)
		{
			usersFiltered.setValue(value);
		}

		public long GetUsersFilteredNoEmail() { return usersFilteredNoEmail.getValue(); }

		public void SetUsersFilteredNoEmail(long value)
		{
			usersFilteredNoEmail.setValue(value);
		}

		public long GetUsersFilteredBadEmail() { return usersFilteredBadEmail.getValue(); }

		public void SetUsersFilteredBadEmail(long value)
		{
			usersFilteredBadEmail.setValue(value);
		}

		/**
		 * Fifteen values in a fixed order: timestamp, the two statuses, five group counters, then
		 * seven user counters; GetFromMessage reads the same fifteen in the same sequence.
		 */
		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			timestamp.AddToMessage(message);
			dsStatus.AddToMessage(message);
			ssStatus.AddToMessage(message);
			groupsProcessed.AddToMessage(message);
			groupsAdded.AddToMessage(message);
			groupsDeleted.AddToMessage(message);
			groupsModified.AddToMessage(message);
			groupsFiltered.AddToMessage(message);
			usersProcessed.AddToMessage(message);
			usersAdded.AddToMessage(message);
			usersDeleted.AddToMessage(message);
			usersModified.AddToMessage(message);
			usersFiltered.AddToMessage(message);
			usersFilteredNoEmail.AddToMessage(message);
			usersFilteredBadEmail.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response)
			throws IOException
		{
			timestamp.GetFromMessage(response);
			dsStatus.GetFromMessage(response);
			ssStatus.GetFromMessage(response);
			groupsProcessed.GetFromMessage(response);
			groupsAdded.GetFromMessage(response);
			groupsDeleted.GetFromMessage(response);
			groupsModified.GetFromMessage(response);
			groupsFiltered.GetFromMessage(response);
			usersProcessed.GetFromMessage(response);
			usersAdded.GetFromMessage(response);
			usersDeleted.GetFromMessage(response);
			usersModified.GetFromMessage(response);
			usersFiltered.GetFromMessage(response);
			usersFilteredNoEmail.GetFromMessage(response);
			usersFilteredBadEmail.GetFromMessage(response);
		}

		public WsWIFFLEUnsignedInteger timestamp = new WsWIFFLEUnsignedInteger();
		public DASStatusType dsStatus = new DASStatusType();
		public DASStatusType ssStatus = new DASStatusType();
		public WsWIFFLEUnsignedInteger groupsProcessed = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger groupsAdded = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger groupsDeleted = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger groupsModified = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger groupsFiltered = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger usersProcessed = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger usersAdded = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger usersDeleted = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger usersModified = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger usersFiltered = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger usersFilteredNoEmail = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger usersFilteredBadEmail = new WsWIFFLEUnsignedInteger();
	}


	/*
	**
	** Nested Class: DASDirectoryForestList_wt
	**
	*/

	public static class DASDirectoryForestList_wt extends Vector implements WsWIFFLECustomType
	{
		public DASDirectoryForestList_wt() {}

		/**
		 * Copies forests from a plain Vector, casting each element; a wrong element type throws
		 * ClassCastException.
		 */
		public DASDirectoryForestList_wt(Vector v)
		{
			for (int i = 0 ; i < v.size() ; i++)
			{
				DASDirectoryForest_wt data = (DASDirectoryForest_wt)v.elementAt(i);
				addElement(data);
			}
		}

		public DASDirectoryForest_wt GetElementAt(int i)
		{
			return (DASDirectoryForest_wt)super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			// Writes the forest count, then each forest's full nested form, so one message can
			// hold forests, their contexts and their filter lists all inline.
			message.AddIntParameter(size());

			for (int i = 0 ; i < size() ; i++)
			{
				DASDirectoryForest_wt data = (DASDirectoryForest_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}

		public void GetFromMessage(WsWIFFLEMessage response)
			throws IOException
		{
			int s = response.GetIntParameter();

			for (int i = 0 ; i < s ; i++)
			{
				// A fresh forest per entry also gets fresh, empty context and filter lists, so
				// nested lists fill from the message alone and not from earlier data.
				DASDirectoryForest_wt data = new DASDirectoryForest_wt();
				data.GetFromMessage(response);
				addElement(data);
			}
		}
	}


	/*
	**
	** Nested Class: DASConfig_wt
	**
	*/

	public static class DASConfig_wt implements WsWIFFLECustomType
	{
		/**
		 * GetStatus and GetForests hand back the live nested objects; changes through them go into
		 * the next AddToMessage.
		 */
		public DASStatus_wt GetStatus() { return status; }

		public void SetStatus(DASStatus_wt value)
		{
			status = value;
		}

		public DASDirectoryForestList_wt GetForests() { return forests; }

		public void SetForests(DASDirectoryForestList_wt value)
		{
			forests = value;
		}

		public int GetDiagPort() { return diagPort.getValue(); }

		public void SetDiagPort(int value)
		{
			diagPort.setValue(value);
		}

		public short GetDays() { return days.getValue(); }

		public void SetDays(short value)
		{
			days.setValue(value);
		}

		public short GetStartHour() { return startHour.getValue(); }

		public void SetStartHour(short value)
		{
			startHour.setValue(value);
		}

		public short GetEndHour() { return endHour.getValue(); }

		public void SetEndHour(short value)
		{
			endHour.setValue(value);
		}

		public int GetSyncServicePort() { return syncServicePort.getValue(); }

		public void SetSyncServicePort(int value)
		{
			syncServicePort.setValue(value);
		}

		public String GetSyncServiceAddress() { return syncServiceAddress.getValue(); }

		public void SetSyncServiceAddress(String value)
		{
			syncServiceAddress.setValue(value);
		}

		/**
		 * The config sends the whole status block first, then the forest list, then the scalar
		 * settings; any reader must follow this order since nothing in the message marks where one
		 * field ends.
		 */
		public void AddToMessage(WsWIFFLEMessage message)
			throws IOException
		{
			status.AddToMessage(message);
			forests.AddToMessage(message);
			diagPort.AddToMessage(message);
			days.AddToMessage(message);
			startHour.AddToMessage(message);
			endHour.AddToMessage(message);
			syncServicePort.AddToMessage(message);
			syncServiceAddress.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response)
			throws IOException
		{
			status.GetFromMessage(response);
			forests.GetFromMessage(response);
			diagPort.GetFromMessage(response);
			days.GetFromMessage(response);
			startHour.GetFromMessage(response);
			endHour.GetFromMessage(response);
			syncServicePort.GetFromMessage(response);
			syncServiceAddress.GetFromMessage(response);
		}

		public DASStatus_wt status = new DASStatus_wt();
		public DASDirectoryForestList_wt forests = new DASDirectoryForestList_wt();
		/**
		 * Ports are unsigned shorts exposed as int; days and the hour fields are unsigned bytes
		 * exposed as short.
		 */
		public WsWIFFLEUnsignedShort diagPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedByte days = new WsWIFFLEUnsignedByte();
		public WsWIFFLEUnsignedByte startHour = new WsWIFFLEUnsignedByte();
		public WsWIFFLEUnsignedByte endHour = new WsWIFFLEUnsignedByte();
		public WsWIFFLEUnsignedShort syncServicePort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEWideString syncServiceAddress = new WsWIFFLEWideString();
	}


	/**
	 * Both constructors pass the same service name to the superclass; they differ only in whether
	 * the target is reached through a WsConfigServiceProxy or an explicit WsWIFFLEObjectAddress.
	 */
	public WsDASConfigurationProxy(WsConfigServiceProxy proxy) { super("WsDASConfiguration", proxy); }

	public WsDASConfigurationProxy(WsWIFFLEObjectAddress addr) { super("WsDASConfiguration", addr); }

	/**
	 * Fixed integer reported by this proxy class to whoever queries GetProxyVersion.
	 */
	public int GetProxyVersion() { return 2; }

	/**
	 * Fills the caller's DASConfig_wt in place and returns the service's status code; the object
	 * is only touched when that code equals WIFFLE_SUCCESS.
	 */
	public int GetDASConfiguration(DASConfig_wt data)
	{
		// The flag is read once per call before the try, so the whole call uses one error mode
		// even if the controller setting changes meanwhile.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
		 	WsWIFFLEMessage message = new WsWIFFLEMessage();
			// The operation name is the first and, for this request, only parameter; the server
			// side selects the call by this exact string.
			message.AddStringParameter("GetDASConfiguration1");

		 	WsWIFFLEMessage response = Send(message);

			// The response starts with an int status; payload follows only when it is success, so
			// it must be read before any data.
			int error = response.GetIntParameter();

		 	// On any other code the data object is left as it was and the code is returned
		 	// unchanged to the caller.
		 	if (error == WIFFLE_SUCCESS)
				data.GetFromMessage(response);

		 	return error;
		}

		catch (InterruptedException ie)
		{
			// With errors set to throw, the interruption escapes wrapped in an unchecked
			// RuntimeException; otherwise the method returns WIFFLE_INTERRUPTED without printing
			// anything.
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		}

		catch (Exception e)
		{
			// Any other failure, such as an IOException while reading or writing the message, is
			// either rethrown wrapped or printed and reported as WIFFLE_ERROR; this catch must
			// stay after the InterruptedException one, since Java rejects an unreachable catch.
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
		 	return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends the whole DASConfig_wt and returns the service's status code; the response carries no
	 * payload that this method reads.
	 */
	public int SetDASConfiguration(DASConfig_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
		 	WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetDASConfiguration1");
			// The data is appended after the operation name, so its field order must match what
			// the service reads for this operation.
			data.AddToMessage(message);

		 	WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();

		 	if (error == WIFFLE_SUCCESS)
				;

		 	return error;
		}

		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		}

		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
		 	return WIFFLE_ERROR;
		}
	}

	/**
	 * Same pattern as GetDASConfiguration, but decodes a DASStatus_wt of fifteen fields into the
	 * caller's object on success.
	 */
	public int GetDASStatus(DASStatus_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
		 	WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetDASStatus1");

		 	WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();

		 	if (error == WIFFLE_SUCCESS)
				data.GetFromMessage(response);

		 	return error;
		}

		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		}

		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
		 	return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends a DASStatus_wt after the operation name and returns the status code; like
	 * SetDASConfiguration it reads nothing past that code.
	 */
	public int SetDASStatus(DASStatus_wt data)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
		 	WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetDASStatus1");
			// A status with a null dsStatus or ssStatus field fails here with
			// NullPointerException, which the generic catch turns into WIFFLE_ERROR or a
			// RuntimeException.
			data.AddToMessage(message);

		 	WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();

		 	if (error == WIFFLE_SUCCESS)
				;

		 	return error;
		}

		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		}

		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
		 	return WIFFLE_ERROR;
		}
	}
}
