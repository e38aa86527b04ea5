/*
 * Client-side stub for a remote user-directory service. Each remote method packs a request tag and
 * its inputs into a WsWIFFLEMessage and hands it to the inherited Send. It then reads a leading
 * status int from the reply and, only when that int equals WIFFLE_SUCCESS, decodes the outputs
 * into holder objects the caller supplied. The nested list classes and the two enum wrappers
 * implement WsWIFFLECustomType, so each can write itself to a message and read itself back in wire
 * order. Overloads that take String and Vector wrap their arguments in these types, delegate to
 * the typed method, then copy the results back into the caller's Vector.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEPassword;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Both constructors pass the service name "WsUserService" to the parent, together with either a
 * config-service proxy or a direct object address. Every remote method below returns the server's
 * status int unchanged, or a local WIFFLE_INTERRUPTED or WIFFLE_ERROR code, so callers compare the
 * result against the WIFFLE_* constants before reading any output holder.
 */
public class WsUserServiceProxy extends WsWIFFLEServiceProxy
{
	/**
	 * List of wide strings with a count-prefixed wire form. For two names the message holds 2,
	 * then name1, then name2. The five sibling list classes below have identical code and differ
	 * only in their type, which lets each method signature state what kind of names it carries.
	 */
	public static class UserVec extends Vector implements WsWIFFLECustomType
	{

		public UserVec()
		{
			super();
		}

		/**
		 * Copies element references, not element objects, from a raw Vector. Every element must
		 * already be a WsWIFFLEWideString or the cast throws ClassCastException. The String
		 * overloads build this before entering any try block, so that exception reaches their
		 * caller whatever the throw flag says.
		 */
		public UserVec(Vector v)
		{
			super();
			for (int i = 0; i < v.size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) v.elementAt(i);
				addElement(data);
			}
		}

		/**
		 * Typed accessor that spares callers the cast; an out-of-range index throws as
		 * Vector.elementAt does.
		 */
		public WsWIFFLEWideString GetElementAt(int i)
		{
			return (WsWIFFLEWideString) super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message)
		    throws IOException
		{
			int i;
			// The count goes first so the receiver knows how many strings to read before any later
			// parameter starts.
			message.AddIntParameter(size());
			for (i = 0; i < size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) elementAt(i);
				data.AddToMessage(message);
			}

		}

		/**
		 * Appends to the existing contents rather than replacing them, so entries already in the
		 * list stay and the decoded ones follow. A count of zero or below adds nothing. If a
		 * string fails to decode partway, the entries decoded so far remain in the list.
		 */
		public void GetFromMessage(WsWIFFLEMessage response)
		    throws IOException
		{
			int i;
			int s = response.GetIntParameter();
			for (i = 0; i < s; i++)
			{
				WsWIFFLEWideString data = new WsWIFFLEWideString();
				data.GetFromMessage(response);
				addElement(data);
			}

		}
	}

	/**
	 * Same count-prefixed layout as UserVec, typed for group names.
	 */
	public static class GroupVec extends Vector implements WsWIFFLECustomType
	{

		public GroupVec()
		{
			super();
		}

		public GroupVec(Vector v)
		{
			super();
			for (int i = 0; i < v.size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) v.elementAt(i);
				addElement(data);
			}
		}

		public WsWIFFLEWideString GetElementAt(int i)
		{
			return (WsWIFFLEWideString) super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message)
		    throws IOException
		{
			int i;
			message.AddIntParameter(size());
			for (i = 0; i < size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) elementAt(i);
				data.AddToMessage(message);
			}

		}

		public void GetFromMessage(WsWIFFLEMessage response)
		    throws IOException
		{
			int i;
			int s = response.GetIntParameter();
			for (i = 0; i < s; i++)
			{
				WsWIFFLEWideString data = new WsWIFFLEWideString();
				data.GetFromMessage(response);
				addElement(data);
			}

		}
	}

	/**
	 * Same layout again; here it carries domains, trusted domains and organisational units alike.
	 */
	public static class DomainVec extends Vector implements WsWIFFLECustomType
	{

		public DomainVec()
		{
			super();
		}

		public DomainVec(Vector v)
		{
			super();
			for (int i = 0; i < v.size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) v.elementAt(i);
				addElement(data);
			}
		}

		public WsWIFFLEWideString GetElementAt(int i)
		{
			return (WsWIFFLEWideString) super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message)
		    throws IOException
		{
			int i;
			message.AddIntParameter(size());
			for (i = 0; i < size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) elementAt(i);
				data.AddToMessage(message);
			}

		}

		public void GetFromMessage(WsWIFFLEMessage response)
		    throws IOException
		{
			int i;
			int s = response.GetIntParameter();
			for (i = 0; i < s; i++)
			{
				WsWIFFLEWideString data = new WsWIFFLEWideString();
				data.GetFromMessage(response);
				addElement(data);
			}

		}
	}

	/**
	 * Same layout; in this class only GetWorkstations fills it.
	 */
	public static class WorkstationVec extends Vector implements WsWIFFLECustomType
	{

		public WorkstationVec()
		{
			super();
		}

		public WorkstationVec(Vector v)
		{
			super();
			for (int i = 0; i < v.size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) v.elementAt(i);
				addElement(data);
			}
		}

		public WsWIFFLEWideString GetElementAt(int i)
		{
			return (WsWIFFLEWideString) super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message)
		    throws IOException
		{
			int i;
			message.AddIntParameter(size());
			for (i = 0; i < size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) elementAt(i);
				data.AddToMessage(message);
			}

		}

		public void GetFromMessage(WsWIFFLEMessage response)
		    throws IOException
		{
			int i;
			int s = response.GetIntParameter();
			for (i = 0; i < s; i++)
			{
				WsWIFFLEWideString data = new WsWIFFLEWideString();
				data.GetFromMessage(response);
				addElement(data);
			}

		}
	}

	/**
	 * Same layout; used together with DomNameVec by the two-list form of GetUserGroups, where this
	 * list is read first.
	 */
	public static class GrpNameVec extends Vector implements WsWIFFLECustomType
	{

		public GrpNameVec()
		{
			super();
		}

		public GrpNameVec(Vector v)
		{
			super();
			for (int i = 0; i < v.size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) v.elementAt(i);
				addElement(data);
			}
		}

		public WsWIFFLEWideString GetElementAt(int i)
		{
			return (WsWIFFLEWideString) super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message)
		    throws IOException
		{
			int i;
			message.AddIntParameter(size());
			for (i = 0; i < size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) elementAt(i);
				data.AddToMessage(message);
			}

		}

		public void GetFromMessage(WsWIFFLEMessage response)
		    throws IOException
		{
			int i;
			int s = response.GetIntParameter();
			for (i = 0; i < s; i++)
			{
				WsWIFFLEWideString data = new WsWIFFLEWideString();
				data.GetFromMessage(response);
				addElement(data);
			}

		}
	}

	/**
	 * Paired with GrpNameVec; its count and strings follow the group list within the same reply.
	 */
	public static class DomNameVec extends Vector implements WsWIFFLECustomType
	{

		public DomNameVec()
		{
			super();
		}

		public DomNameVec(Vector v)
		{
			super();
			for (int i = 0; i < v.size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) v.elementAt(i);
				addElement(data);
			}
		}

		public WsWIFFLEWideString GetElementAt(int i)
		{
			return (WsWIFFLEWideString) super.elementAt(i);
		}

		public void AddToMessage(WsWIFFLEMessage message)
		    throws IOException
		{
			int i;
			message.AddIntParameter(size());
			for (i = 0; i < size(); i++)
			{
				WsWIFFLEWideString data = (WsWIFFLEWideString) elementAt(i);
				data.AddToMessage(message);
			}

		}

		public void GetFromMessage(WsWIFFLEMessage response)
		    throws IOException
		{
			int i;
			int s = response.GetIntParameter();
			for (i = 0; i < s; i++)
			{
				WsWIFFLEWideString data = new WsWIFFLEWideString();
				data.GetFromMessage(response);
				addElement(data);
			}

		}
	}

	/**
	 * Holds one of four fixed OS values and travels on the wire as a single int. The held value is
	 * never null: the value constructor and the setter reject null, and the default constructor
	 * picks USER_SERVICE_WIN32.
	 */
	public static class UserServiceOSType implements WsWIFFLECustomType
	{

		/**
		 * The private constructor means only the constants declared in the enclosing class can
		 * exist, so values may be compared with ==.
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

		/**
		 * Wire codes 0 to 3. GetFromMessage maps these same numbers back, so changing a code here
		 * needs the decoding switch changed to match.
		 */
		public static final WsEnumValue USER_SERVICE_WIN32 = new WsEnumValue(0);
		public static final WsEnumValue USER_SERVICE_LINUX = new WsEnumValue(1);
		public static final WsEnumValue USER_SERVICE_SOLARIS = new WsEnumValue(2);
		public static final WsEnumValue USER_SERVICE_UNKNOWN = new WsEnumValue(3);

		private WsEnumValue m_enumValue;

		public UserServiceOSType()
		{
			m_enumValue = USER_SERVICE_WIN32;
		}

		public UserServiceOSType(WsEnumValue value)
		{
			// Rejecting null here keeps AddToMessage from failing later when it calls GetValue on
			// the held value.
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			} else
			{
				m_enumValue = value;
				return;
			}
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
			} else
			{
				m_enumValue = value;
				return;
			}
		}

		public void AddToMessage(WsWIFFLEMessage message)
		    throws IOException
		{
			// Writes only the numeric code; for example USER_SERVICE_LINUX goes out as 1.
			message.AddIntParameter(m_enumValue.GetValue());
		}

		public void GetFromMessage(WsWIFFLEMessage message)
		    throws IOException
		{
			int intValue = message.GetIntParameter();
			// No default branch: an int outside 0 to 3, say 7, leaves the previous value in place.
			// A freshly built object would then still read USER_SERVICE_WIN32.
			switch (intValue)
			{
			case 3:
				m_enumValue = USER_SERVICE_UNKNOWN;
				break;

			case 0:
				m_enumValue = USER_SERVICE_WIN32;
				break;

			case 1:
				m_enumValue = USER_SERVICE_LINUX;
				break;

			case 2:
				m_enumValue = USER_SERVICE_SOLARIS;
				break;
			}
		}
	}

	/**
	 * Same pattern as UserServiceOSType, for a directory-search status with five codes, 0 to 4. In
	 * this class only GetDomainsEx fills it, as the last output of its reply.
	 */
	public static class UserServiceDSStatus implements WsWIFFLECustomType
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

		public static final WsEnumValue USER_SERVICE_DS_OK = new WsEnumValue(0);
		public static final WsEnumValue USER_SERVICE_DS_FAILURE = new WsEnumValue(1);
		public static final WsEnumValue USER_SERVICE_DS_CONNECT_FAILURE = new WsEnumValue(2);
		public static final WsEnumValue USER_SERVICE_DS_SEARCH_FAILURE = new WsEnumValue(3);
		public static final WsEnumValue USER_SERVICE_DS_SEARCH_EMPTY = new WsEnumValue(4);

		private WsEnumValue m_enumValue;

		/**
		 * Defaults to USER_SERVICE_DS_OK, so a status that was never decoded reads as success;
		 * callers need the method's return code to tell the two apart.
		 */
		public UserServiceDSStatus()
		{
			m_enumValue = USER_SERVICE_DS_OK;
		}

		public UserServiceDSStatus(WsEnumValue value)
		{
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			} else
			{
				m_enumValue = value;
				return;
			}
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
			} else
			{
				m_enumValue = value;
				return;
			}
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
			// Codes outside 0 to 4 are ignored and the current value is kept. A status object
			// reused across calls can therefore still show an earlier result if the server sends
			// an unlisted code.
			switch (intValue)
			{
			case 0:
				m_enumValue = USER_SERVICE_DS_OK;
				break;

			case 1:
				m_enumValue = USER_SERVICE_DS_FAILURE;
				break;

			case 2:
				m_enumValue = USER_SERVICE_DS_CONNECT_FAILURE;
				break;

			case 3:
				m_enumValue = USER_SERVICE_DS_SEARCH_FAILURE;
				break;

			case 4:
				m_enumValue = USER_SERVICE_DS_SEARCH_EMPTY;
				break;
			}
		}
	}


	/**
	 * The config-service form; the parent receives the service name and this proxy instead of a
	 * fixed address.
	 */
	public WsUserServiceProxy(WsConfigServiceProxy proxy)
	{
		super("WsUserService", proxy);
	}

	/**
	 * The direct form, which binds to the given object address.
	 */
	public WsUserServiceProxy(WsWIFFLEObjectAddress addr)
	{
		super("WsUserService", addr);
	}

    /**
     * A constant, not derived from any call; no method in this class reads it.
     */
    public int GetProxyVersion()
    {
      return 2;
    }


	/**
	 * Sends tag "GetUsers1" followed by the path. Only on WIFFLE_SUCCESS is the user list decoded
	 * into users; on any other code the list is left as it was passed in.
	 */
	public int GetUsers(WsWIFFLEWideString path, UserVec users)
	{
		// Read once, before the request, so both catch blocks apply the same policy for the whole
		// call.
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetUsers1");
			path.AddToMessage(message);
			// Send can throw InterruptedException, which is why a dedicated catch comes before the
			// general one. The general catch also takes IOException from encoding or decoding, and
			// the NullPointerException raised when an argument is null.
			WsWIFFLEMessage response = Send(message);
			// The status int always comes first in the reply. Outputs follow it only in the order
			// the server wrote them, and each is read strictly in sequence.
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				users.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			// With the flag set, the cause is wrapped and rethrown unchecked; otherwise the
			// interrupt is reported as WIFFLE_INTERRUPTED without printing anything.
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			// The stack trace is printed only in code-returning mode; the caller then sees just
			// WIFFLE_ERROR, which also covers a server success whose outputs failed to decode.
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Copies the caller's Vector into a UserVec, runs the typed call, then clears the caller's
	 * Vector and refills it with the same element objects. Because decoding appends, after a
	 * success the caller sees its original entries followed by the returned users; after a failure
	 * it gets back only its original entries.
	 */
	public int GetUsers(String path, Vector users)
	{
		UserVec v_users = new UserVec(users);
        int errorCode = GetUsers(new WsWIFFLEWideString(path), v_users);
        users.clear();
        for (int i = 0; i < v_users.size(); i++) users.addElement(v_users.elementAt(i));
        return errorCode;	}

	/**
	 * Same flow as GetUsers under tag "GetGroups1", filling a GroupVec.
	 */
	public int GetGroups(WsWIFFLEWideString path, GroupVec groups)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetGroups1");
			path.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				groups.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Same copy-in, call, clear-and-refill sequence as the String form of GetUsers.
	 */
	public int GetGroups(String path, Vector groups)
	{
		GroupVec v_groups = new GroupVec(groups);
        int errorCode = GetGroups(new WsWIFFLEWideString(path), v_groups);
        groups.clear();
        for (int i = 0; i < v_groups.size(); i++) groups.addElement(v_groups.elementAt(i));
        return errorCode;	}

	/**
	 * Same flow under tag "GetDomains1", filling a DomainVec.
	 */
	public int GetDomains(WsWIFFLEWideString path, DomainVec domains)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetDomains1");
			path.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				domains.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Copy-in, call, clear-and-refill as in the other Vector overloads.
	 */
	public int GetDomains(String path, Vector domains)
	{
		DomainVec v_domains = new DomainVec(domains);
        int errorCode = GetDomains(new WsWIFFLEWideString(path), v_domains);
        domains.clear();
        for (int i = 0; i < v_domains.size(); i++) domains.addElement(v_domains.elementAt(i));
        return errorCode;	}

	/**
	 * Same flow and the same list type as GetDomains; only the tag "GetTrustedDomains1" differs,
	 * so the server alone decides which set is returned.
	 */
	public int GetTrustedDomains(WsWIFFLEWideString path, DomainVec domains)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetTrustedDomains1");
			path.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				domains.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Copy-in, call, clear-and-refill as in GetDomains.
	 */
	public int GetTrustedDomains(String path, Vector domains)
	{
		DomainVec v_domains = new DomainVec(domains);
        int errorCode = GetTrustedDomains(new WsWIFFLEWideString(path), v_domains);
        domains.clear();
        for (int i = 0; i < v_domains.size(); i++) domains.addElement(v_domains.elementAt(i));
        return errorCode;	}

	/**
	 * Single-list form keyed by a user name. Its tag ends in 1 so the server can tell it apart
	 * from the two-list overload further down.
	 */
	public int GetUserGroups(WsWIFFLEWideString user, GroupVec groups)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetUserGroups1");
			user.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				groups.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Copy-in, call, clear-and-refill into the one group Vector.
	 */
	public int GetUserGroups(String user, Vector groups)
	{
		GroupVec v_groups = new GroupVec(groups);
        int errorCode = GetUserGroups(new WsWIFFLEWideString(user), v_groups);
        groups.clear();
        for (int i = 0; i < v_groups.size(); i++) groups.addElement(v_groups.elementAt(i));
        return errorCode;	}

	/**
	 * The reverse lookup: a group name goes out and a UserVec comes back under tag
	 * "GetUsersForGroup1".
	 */
	public int GetUsersForGroup(WsWIFFLEWideString group, UserVec users)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetUsersForGroup1");
			group.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				users.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Copy-in, call, clear-and-refill as in GetUsers.
	 */
	public int GetUsersForGroup(String group, Vector users)
	{
		UserVec v_users = new UserVec(users);
        int errorCode = GetUsersForGroup(new WsWIFFLEWideString(group), v_users);
        users.clear();
        for (int i = 0; i < v_users.size(); i++) users.addElement(v_users.elementAt(i));
        return errorCode;	}

	/**
	 * Tag "GetUserGroups2" selects a reply carrying two count-prefixed lists back to back. Groups
	 * must be decoded before domains; reading them in the other order would take the group count
	 * as the domain count. If the group list fails to decode, domains is left untouched and the
	 * general catch returns WIFFLE_ERROR.
	 */
	public int GetUserGroups(WsWIFFLEWideString user, GrpNameVec groups, DomNameVec domains)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetUserGroups2");
			user.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				groups.GetFromMessage(response);
				domains.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Both Vectors go through the copy-in, call, clear-and-refill sequence, groups first, and each
	 * keeps its original entries ahead of any decoded ones.
	 */
	public int GetUserGroups(String user, Vector groups, Vector domains)
	{
		GrpNameVec v_groups = new GrpNameVec(groups);
		DomNameVec v_domains = new DomNameVec(domains);
        int errorCode = GetUserGroups(new WsWIFFLEWideString(user), v_groups, v_domains);
        groups.clear();
        for (int i = 0; i < v_groups.size(); i++) groups.addElement(v_groups.elementAt(i));
        domains.clear();
        for (int i = 0; i < v_domains.size(); i++) domains.addElement(v_domains.elementAt(i));
        return errorCode;	}

	/**
	 * One wide-string output, filled through its own GetFromMessage only on success, so callers
	 * must check the code before reading fullname.
	 */
	public int GetFullUserName(WsWIFFLEWideString user, WsWIFFLEWideString fullname)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetFullUserName1");
			user.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				fullname.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Only the name needs wrapping; the output is already a holder object, so no Vector copying is
	 * done.
	 */
	public int GetFullUserName(String user, WsWIFFLEWideString fullname)
	{
        int errorCode = GetFullUserName(new WsWIFFLEWideString(user), fullname);
        return errorCode;
	}

	/**
	 * Same single-output shape as GetFullUserName under tag "GetQualifiedNameForUser1", filling
	 * qualuser.
	 */
	public int GetQualifiedNameForUser(WsWIFFLEWideString user, WsWIFFLEWideString qualuser)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetQualifiedNameForUser1");
			user.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				qualuser.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Wraps the name and passes the holder through.
	 */
	public int GetQualifiedNameForUser(String user, WsWIFFLEWideString qualuser)
	{
        int errorCode = GetQualifiedNameForUser(new WsWIFFLEWideString(user), qualuser);
        return errorCode;
	}

	/**
	 * Sends the password as an ordinary wide string under tag "TestUserAuthentication1". The reply
	 * carries the full name, then the flag read into auth. A WIFFLE_SUCCESS code means the reply
	 * was decoded; the outcome of the credential check is the value read into auth.
	 */
	public int TestUserAuthentication(WsWIFFLEWideString user, WsWIFFLEWideString pass, WsWIFFLEWideString fullname, WsWIFFLEBoolean auth)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("TestUserAuthentication1");
			user.AddToMessage(message);
			pass.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				fullname.GetFromMessage(response);
				auth.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Both name and password are wrapped as wide strings, which selects the tag-1 form.
	 */
	public int TestUserAuthentication(String user, String pass, WsWIFFLEWideString fullname, WsWIFFLEBoolean auth)
	{
        int errorCode = TestUserAuthentication(new WsWIFFLEWideString(user), new WsWIFFLEWideString(pass), fullname, auth);
        return errorCode;
	}

	/**
	 * Same exchange under tag "TestUserAuthentication2", with the password written by
	 * WsWIFFLEPassword's own encoding; the tag is what tells the server which form to read.
	 */
	public int TestUserAuthentication(WsWIFFLEWideString user, WsWIFFLEPassword pass, WsWIFFLEWideString fullname, WsWIFFLEBoolean auth)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("TestUserAuthentication2");
			user.AddToMessage(message);
			pass.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				fullname.GetFromMessage(response);
				auth.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Only the user name is wrapped; the password holder is passed through as given, which selects
	 * the tag-2 form.
	 */
	public int TestUserAuthentication(String user, WsWIFFLEPassword pass, WsWIFFLEWideString fullname, WsWIFFLEBoolean auth)
	{
        int errorCode = TestUserAuthentication(new WsWIFFLEWideString(user), pass, fullname, auth);
        return errorCode;
	}

	/**
	 * Five inputs are written in the fixed order path, user, pass, type, limit, and must match
	 * what the server reads for tag "GetDomainsEx1". On success the reply holds the domain list
	 * followed by one status int, which is decoded into status.
	 */
	public int GetDomainsEx(WsWIFFLEWideString path, WsWIFFLEWideString user, WsWIFFLEPassword pass, WsWIFFLEWideString type, WsWIFFLEUnsignedInteger limit, DomainVec domains, UserServiceDSStatus status)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetDomainsEx1");
			path.AddToMessage(message);
			user.AddToMessage(message);
			pass.AddToMessage(message);
			type.AddToMessage(message);
			limit.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				domains.GetFromMessage(response);
				status.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * limit arrives as a long and is wrapped as WsWIFFLEUnsignedInteger. status is passed through
	 * unchanged and, like the domain list, is updated only on success.
	 */
	public int GetDomainsEx(String path, String user, WsWIFFLEPassword pass, String type, long limit, Vector domains, UserServiceDSStatus status)
	{
		DomainVec v_domains = new DomainVec(domains);
        int errorCode = GetDomainsEx(new WsWIFFLEWideString(path), new WsWIFFLEWideString(user), pass, new WsWIFFLEWideString(type), new WsWIFFLEUnsignedInteger(limit), v_domains, status);
        domains.clear();
        for (int i = 0; i < v_domains.size(); i++) domains.addElement(v_domains.elementAt(i));
        return errorCode;	}

	/**
	 * Keyed by a domain name under tag "GetWorkstations1", filling a WorkstationVec.
	 */
	public int GetWorkstations(WsWIFFLEWideString domain, WorkstationVec workstns)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetWorkstations1");
			domain.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				workstns.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Copy-in, call, clear-and-refill as in the other Vector overloads.
	 */
	public int GetWorkstations(String domain, Vector workstns)
	{
		WorkstationVec v_workstns = new WorkstationVec(workstns);
        int errorCode = GetWorkstations(new WsWIFFLEWideString(domain), v_workstns);
        workstns.clear();
        for (int i = 0; i < v_workstns.size(); i++) workstns.addElement(v_workstns.elementAt(i));
        return errorCode;	}

	/**
	 * Carries no parameters and reads nothing after the status int, so the returned code is the
	 * whole result.
	 */
	public int ClearCache()
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("ClearCache1");
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * No inputs; on success one int is decoded into type. A UserServiceOSType left at its default
	 * still reads USER_SERVICE_WIN32 after a failed call, so check the code before trusting it.
	 */
	public int GetNativeOS(UserServiceOSType type)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetNativeOS1");
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				type.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * The reply order is full name, then login name; swapping the two GetFromMessage calls would
	 * swap the values.
	 */
	public int GetUserLoginAndFullName(WsWIFFLEWideString user, WsWIFFLEWideString fullname, WsWIFFLEWideString loginname)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetUserLoginAndFullName1");
			user.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				fullname.GetFromMessage(response);
				loginname.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Wraps the name and passes both holders through.
	 */
	public int GetUserLoginAndFullName(String user, WsWIFFLEWideString fullname, WsWIFFLEWideString loginname)
	{
        int errorCode = GetUserLoginAndFullName(new WsWIFFLEWideString(user), fullname, loginname);
        return errorCode;
	}

	/**
	 * On success three strings are read in order: qualified name, full name, login name. A decode
	 * failure partway leaves the later holders unfilled and returns WIFFLE_ERROR.
	 */
	public int GetUserInfoFromName(WsWIFFLEWideString user, WsWIFFLEWideString qualUser, WsWIFFLEWideString fullName, WsWIFFLEWideString loginName)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetUserInfoFromName1");
			user.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				qualUser.GetFromMessage(response);
				fullName.GetFromMessage(response);
				loginName.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Wraps the name and passes the three holders through.
	 */
	public int GetUserInfoFromName(String user, WsWIFFLEWideString qualUser, WsWIFFLEWideString fullName, WsWIFFLEWideString loginName)
	{
        int errorCode = GetUserInfoFromName(new WsWIFFLEWideString(user), qualUser, fullName, loginName);
        return errorCode;
	}

	/**
	 * The same three-string reply as GetUserInfoFromName, keyed by an email address under tag
	 * "GetUserInfoFromEmail1".
	 */
	public int GetUserInfoFromEmail(WsWIFFLEWideString email, WsWIFFLEWideString qualUser, WsWIFFLEWideString fullName, WsWIFFLEWideString loginName)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetUserInfoFromEmail1");
			email.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				qualUser.GetFromMessage(response);
				fullName.GetFromMessage(response);
				loginName.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Wraps the address and passes the three holders through.
	 */
	public int GetUserInfoFromEmail(String email, WsWIFFLEWideString qualUser, WsWIFFLEWideString fullName, WsWIFFLEWideString loginName)
	{
        int errorCode = GetUserInfoFromEmail(new WsWIFFLEWideString(email), qualUser, fullName, loginName);
        return errorCode;
	}

	/**
	 * Single-output lookup under tag "GetUserEmailAddr1"; emailAddr is filled only on success.
	 */
	public int GetUserEmailAddr(WsWIFFLEWideString user, WsWIFFLEWideString emailAddr)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetUserEmailAddr1");
			user.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				emailAddr.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Wraps the name and passes the holder through.
	 */
	public int GetUserEmailAddr(String user, WsWIFFLEWideString emailAddr)
	{
        int errorCode = GetUserEmailAddr(new WsWIFFLEWideString(user), emailAddr);
        return errorCode;
	}

	/**
	 * Two inputs, the search base path and then the name, written in that order for tag
	 * "SearchGroupsFromName1".
	 */
	public int SearchGroupsFromName(WsWIFFLEWideString path, WsWIFFLEWideString name, GroupVec groups)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SearchGroupsFromName1");
			path.AddToMessage(message);
			name.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				groups.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Both strings are wrapped; the group Vector goes through copy-in, call, clear-and-refill.
	 */
	public int SearchGroupsFromName(String path, String name, Vector groups)
	{
		GroupVec v_groups = new GroupVec(groups);
        int errorCode = SearchGroupsFromName(new WsWIFFLEWideString(path), new WsWIFFLEWideString(name), v_groups);
        groups.clear();
        for (int i = 0; i < v_groups.size(); i++) groups.addElement(v_groups.elementAt(i));
        return errorCode;	}

	/**
	 * Same two-input search under tag "SearchUsersFromName1", filling a UserVec.
	 */
	public int SearchUsersFromName(WsWIFFLEWideString path, WsWIFFLEWideString name, UserVec users)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SearchUsersFromName1");
			path.AddToMessage(message);
			name.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				users.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Copy-in, call, clear-and-refill as in the String form of GetUsers.
	 */
	public int SearchUsersFromName(String path, String name, Vector users)
	{
		UserVec v_users = new UserVec(users);
        int errorCode = SearchUsersFromName(new WsWIFFLEWideString(path), new WsWIFFLEWideString(name), v_users);
        users.clear();
        for (int i = 0; i < v_users.size(); i++) users.addElement(v_users.elementAt(i));
        return errorCode;	}

	/**
	 * Organisational units come back in a DomainVec, sharing the domain list's type and wire
	 * layout.
	 */
	public int SearchOrgUnitsFromName(WsWIFFLEWideString path, WsWIFFLEWideString name, DomainVec orgUnits)
	{
		boolean throwErrors = com.welrizo.shared.WIFFLE.WsWIFFLEController.isThrowingProxyErrors();
		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SearchOrgUnitsFromName1");
			path.AddToMessage(message);
			name.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WsWIFFLEServiceProxy.WIFFLE_SUCCESS)
			{
				orgUnits.GetFromMessage(response);
			}
			return error;
		}
		catch (InterruptedException ie)
		{
			if (throwErrors) throw new RuntimeException(ie);
			return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
		}
		catch (Exception e)
		{
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WsWIFFLEServiceProxy.WIFFLE_ERROR;
		}
	}

	/**
	 * Same copy-in, call, clear-and-refill sequence; the refilled Vector keeps its original
	 * entries ahead of the decoded units.
	 */
	public int SearchOrgUnitsFromName(String path, String name, Vector orgUnits)
	{
		DomainVec v_orgUnits = new DomainVec(orgUnits);
        int errorCode = SearchOrgUnitsFromName(new WsWIFFLEWideString(path), new WsWIFFLEWideString(name), v_orgUnits);
        orgUnits.clear();
        for (int i = 0; i < v_orgUnits.size(); i++) orgUnits.addElement(v_orgUnits.elementAt(i));
        return errorCode;
	}

}
