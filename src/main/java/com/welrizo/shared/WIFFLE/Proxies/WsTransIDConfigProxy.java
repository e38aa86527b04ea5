package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEPassword;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Proxy interface to the class for Transparent Identity configuration data.  <br>
 * <br>
 * <b>Note: 'get' functions must be called before 'set' functions.</b> In other words, you must retrieve
 * data from the service through a 'get' function before you pass any parameters to a 'set' function.
 */
public class WsTransIDConfigProxy extends WsWIFFLEServiceProxy
{

	/**
	 * Transparent Identity Agent Type static class
	 */
	public static class TransIdAgentType implements WsWIFFLECustomType {

		/**
		 * WsEnumValue static class. <br>
		 * Enumeration for possible Transparent Identity Agent types.
		 */
		public static class WsEnumValue
		{
			/**
			 * These values are sent over the wire as plain integers, so each constant's number is
			 * fixed by the format and must not change.
			 */
			private int m_val;
			/**
			 * The constructor is private, so the five constants below are the only instances.
			 * Identity comparison with == therefore works for type checks.
			 */
			private WsEnumValue(int value) { m_val=value; }
			/**
			 * Gets the integer value of this WsEnumValue object.
			 * @return Integer value of this object.
			 */
			public int GetValue() {return m_val;}
		}

		/**
		 * These numbers must match the cases in GetFromMessage. A new type needs a constant here
		 * and a case there.
		 */
		public static final WsEnumValue UNKNOWN = new WsEnumValue(0);
		public static final WsEnumValue LOGIN_APP = new WsEnumValue(1);
		public static final WsEnumValue DCAGENT = new WsEnumValue(2);
		public static final WsEnumValue EDIR = new WsEnumValue(3);
		public static final WsEnumValue RADIUS = new WsEnumValue(4);
		
		private WsEnumValue m_enumValue;

		/**
		 * Constructor for TransIdAgentType with no parameters. Defaults to UNKNOWN type.
		 */
		public TransIdAgentType() {
			// A new agent type starts as UNKNOWN, so the value is never null and AddToMessage can
			// always read it.
			m_enumValue = UNKNOWN;
		}
		
		/**
		 * Constructor. Requires the WsEnumValue for the type of this object.
		 * @param value WsEnumValue object
		 */
		public TransIdAgentType(WsEnumValue value) {
			// A null is rejected here so AddToMessage never dereferences a missing value.
			if (value != null) {
				m_enumValue = value;
			} else {
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}
		}
		
		/**
		 * Returns the WsEnumValue of this object.
		 * @return WsEnumValue of this object.
		 */
		public WsEnumValue GetEnumValue() { return m_enumValue; }
		
		/**
		 * Sets the WsEnumValue of this object
		 * @param value The WsEnumValue for this object.
		 */
		public void SetEnumValue(WsEnumValue value) throws NullPointerException {
			// A null value throws and leaves the current type unchanged.
			if (value != null) {
				m_enumValue = value;
			} else {
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}
		}
		
		/**
		 * Adds this TransIdAgentType object to a WIFFLE message as an integer.  Used during message construction.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			// Only the enum's integer is written, so the receiving side sees 0 to 4.
			message.AddIntParameter(m_enumValue.GetValue());
		}
		
		/**
		 * Reads an integer from a WIFFLE message constructed by the proxy and initializes the object with it.  Used when parsing response messages from the proxy.
		 */
		public void GetFromMessage(WsWIFFLEMessage message) throws IOException {
			int intValue = message.GetIntParameter();

			// Values outside 0 to 4 match no case, so the type keeps whatever it held before the
			// read. A fresh object stays UNKNOWN, but a reused one keeps its old type.
			switch (intValue) {
				case 0:
					m_enumValue = UNKNOWN;
					break;
				case 1:
					m_enumValue = LOGIN_APP;
					break;
				case 2:
					m_enumValue = DCAGENT;
					break;
				case 3:
					m_enumValue = EDIR;
					break;
				case 4:
					m_enumValue = RADIUS;
					break;
			}
		}
	}

	/**
	 * Transparent Identity Agent Configuration class. <br>
	 * This object is used to store the configuration details of agents for Transparent Identity.
	 */
	static public class TransIDConfig_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEWideString hostname = new WsWIFFLEWideString();
		/**
		 * Ports use the unsigned short wrapper, which suits the 0 to 65535 range.
		 */
		public WsWIFFLEUnsignedShort port = new WsWIFFLEUnsignedShort();
		public WsWIFFLEShort auth = new WsWIFFLEShort();
		/**
		 * SetPassword replaces this reference, and passing null makes AddToMessage throw. Under
		 * default settings that failure is reported as WIFFLE_ERROR.
		 */
		public WsWIFFLEPassword password = new WsWIFFLEPassword();
		/**
		 * Because this defaults to UNKNOWN, an agent sent without a type set goes out as 0.
		 */
		public TransIdAgentType type = new TransIdAgentType();

		/**
		 * Constructor.  Nothing to do.
		 */
		public TransIDConfig_wt() { }
		
		/**
		 * Fetches the hostname of this agent.
		 * @return String object containing the agent's hostname or IP address.
		 */
		public String GetHostname() { return hostname.getValue(); }
		
		/**
		 * Sets the hostname of this agent.
		 * @param value String value containing the agent's hostname or IP address.
		 */
		public void SetHostname( String value ) { hostname.setValue(value); }
		
		/**
		 * Gets the port number the connection manager uses to communicate with the given agent.
		 * @return int containing the port number.
		 */
		public int GetPort() { return port.getValue(); }
		
		/**
		 * Sets the port number the connection manager should use to communicate with the agent configured by this class.
		 * @param value port number
		 */
		public void SetPort( int value ) { port.setValue(value); }
		
		/**
		 * Gets the authentication setting for the agent.
		 * @return The short value of the authentication setting.
		 */
		public short GetAuth() { return auth.getValue(); }
		
		/**
		 * Sets the authentication state for the agent.
		 * @param value The short value of the agent's authentication state.
		 */
		public void SetAuth( short value ) { auth.setValue(value); }
		
		/**
		 * Fetches the password used to authenticate communications to the given agent.
		 * @return WsWIFFLEPassword object containing the authentication password used by the agent.
		 */
		public WsWIFFLEPassword GetPassword() { return password; }
		
		/**
		 * Sets the password used to authenticate communication by the configured agent.
		 * @param value WsWIFFLEPassword used by the agent.
		 */
		public void SetPassword( WsWIFFLEPassword value ) { password = value; }
		
		/**
		 * Fetches the type of the given agent.
		 * @return Transparent Identity Agent Type
		 */
		public TransIdAgentType GetType() { return type; }
		
		/**
		 * Sets the type for the given agent.
		 * @param value Transparent Identity Agent Type
		 */
		public void SetType( TransIdAgentType value ) { type = value; }
		
		
		/**
		 * Adds this object to a given WIFFLE message.  Should only be called by the service proxy during message construction.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			// Parameters are written one after another with no names. GetFromMessage reads them
			// back in exactly this order: hostname, port, auth, password, type. Reordering, adding
			// or removing a field here without the same change there shifts every value that
			// follows.
			hostname.AddToMessage(message);
			port.AddToMessage(message);
			auth.AddToMessage(message);
			password.AddToMessage(message);
			type.AddToMessage(message);
		}
		
		/**
		 * Populates this class from a WIFFLE response message.  Should only be called by the service proxy during response parsing.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException { 
			// This read order must stay identical to the write order in AddToMessage, because each
			// field consumes the next parameter from the response.
			hostname.GetFromMessage(response);
			port.GetFromMessage(response);
			auth.GetFromMessage(response);
			password.GetFromMessage(response);
			type.GetFromMessage(response);
		}
	}

	/**
	 * TransIDConfigList class. <br>
	 * Serves as a collection of TransIDConfig_wt (Transparent Identity Agent Configurations).
	 */
	static public class TransIDConfigList_wt extends Vector implements WsWIFFLECustomType
	{
		
		/**
		 * Constructor.  Creates a new, empty Vector of TransIDConfig_wt objects.
		 */
		public TransIDConfigList_wt() { }

		/**
		 * Constructor that copies the TransIDConfig_wt objects from another TransIDConfigList_wt object to this one.
		 * @param v Vector containing the agent configurations of another TransIDConfigList_wt object.
		 */
		public TransIDConfigList_wt( Vector v ) { for (int i=0; i<v.size(); i++) { TransIDConfig_wt data = (TransIDConfig_wt)v.elementAt(i); addElement( data ); } }

		/**
		 * Fetches the Transparent Identity Agent object at the given index in the given vector.
		 * @param i Index to fetch TransIDConfig_wt object from.
		 * @return TransIDConfig_wt object at the specified index in the vector.
		 */
		public TransIDConfig_wt GetElementAt(int i) { return (TransIDConfig_wt)super.elementAt(i); }
		
		/**
		 * Adds this object to a given WIFFLE message.  Should only be called by the service proxy during message construction.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
			// The element count goes first so the reader knows how many configurations follow.
			// GetFromMessage reads this same count back before looping.
			message.AddIntParameter(size());
			for (int i=0; i<size(); i++) {
				TransIDConfig_wt data = (TransIDConfig_wt)elementAt(i);
				data.AddToMessage(message);
			}
		}
		
		/**
		 * Populates this class from a WIFFLE response message.  Should only be called by the service proxy during response parsing.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException { 
			// The parsed entries are appended to whatever the list already holds. Pass an empty
			// list to get only the service's agents. A count of zero or less adds nothing.
			int s = response.GetIntParameter();
			for (int i=0; i<s; i++) {
				TransIDConfig_wt data = new TransIDConfig_wt();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Configuration class for the Logon agent. <br>
	 * This class is used to store and view all configuration data for the Logon Agent, used by Transparent Identity.
	 */
	static public class LogonAgentConfig_wt implements WsWIFFLECustomType
	{
		/**
		 * The password setter stores the reference as given. A null here fails during message
		 * construction, not when it is set.
		 */
		public WsWIFFLEPassword xidPassword = new WsWIFFLEPassword();
		public WsWIFFLEUnsignedShort xidPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort diagPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort httpPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEInteger appTimeout = new WsWIFFLEInteger();
		public WsWIFFLEInteger maxHttpConn = new WsWIFFLEInteger();
		public WsWIFFLEShort auth = new WsWIFFLEShort();
		public WsWIFFLEInteger nonPersistentTimeout = new WsWIFFLEInteger();

		/**
		 * Constructor.
		 */
		public LogonAgentConfig_wt() { }
		
		/**
		 * Fetches the XID Password used by this Logon Agent.
		 * @return WsWIFFLEPassword object containing the password used by the agent.
		 */
		public WsWIFFLEPassword GetXidPassword() { return xidPassword; }
		
		/**
		 * Sets the XID Password for this Logon Agent.
		 * @param value WsWIFFLEPassword object containing the password to be used by the agent.
		 */
		public void SetXidPassword( WsWIFFLEPassword value ) { xidPassword = value; }
		
		/**
		 * Fetches the Logon Agent's port number for XID communication
		 * @return The logon agent's port in integer format.
		 */
		public int GetXidPort() { return xidPort.getValue(); }
		
		/**
		 * Sets the port for XID communication for this logon agent
		 * @param value The new port for the agent.
		 */
		public void SetXidPort( int value ) { xidPort.setValue(value); }
		
		/**
		 * Fetches the port for diagnostic data for this logon agent.
		 * @return Diagnostic port number.
		 */
		public int GetDiagPort() { return diagPort.getValue(); }
		
		/**
		 * Sets the diagnostic port for this agent.
		 * @param value Diagnostic port number.
		 */
		public void SetDiagPort( int value ) { diagPort.setValue(value); }
		
		/**
		 * Fetches the HTTP port used by this logon agent.
		 * @return The HTTP port number used by this logon agent.
		 */
		public int GetHttpPort() { return httpPort.getValue(); }
		
		/**
		 * Sets the HTTP port for this logon agent.
		 * @param value The needed HTTP port number.
		 */
		public void SetHttpPort( int value ) { httpPort.setValue(value); }
		
		/**
		 * Fetches the application timeout value.
		 * @return The time before the logon application times out.
		 */
		public int GetAppTimeout() { return appTimeout.getValue(); }
		
		/**
		 * Sets the time before the logon application times out.
		 * @param value The timeout value.
		 */
		public void SetAppTimeout( int value ) { appTimeout.setValue(value); }
		
		/**
		 * Fetches the maximum number of HTTP connections allowed by the logon agent.
		 * @return The maximum number of allowed HTTP connections.
		 */
		public int GetMaxHttpConn() { return maxHttpConn.getValue(); }
		
		/**
		 * Sets the maximum number of allowed HTTP connections from the logon agent.
		 * @param value The needed maximum number of HTTP connections.
		 */
		public void SetMaxHttpConn( int value ) { maxHttpConn.setValue(value); }
		
		/**
		 * Fetches the authentication state of the logon agent.
		 * @return The short value of the authentication state of the agent.
		 */
		public short GetAuth() { return auth.getValue(); }
		
		/**
		 * Sets the authentication state for the logon agent.  
		 * @param value The short value of the authentication state for the agent.
		 */
		public void SetAuth( short value ) { auth.setValue(value); }
		
		/**
		 * Fetches the timeout of non-persistent logon agents.
		 * @return The timeout of non-persistent logon agents.
		 */
		public int GetNonPersistentTimeout() { return nonPersistentTimeout.getValue(); }
		
		/**
		 * Sets the timeout of non-persistent logon agents.
		 * @param value The needed timeout value.
		 */
		public void SetNonPersistentTimeout( int value ) { nonPersistentTimeout.setValue(value); }
		
		
		/**
		 * Adds this object to a given WIFFLE message.  Should only be called by the service proxy during message construction.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
			// The write order here must match the read order in GetFromMessage field for field.
			// The message carries values by position only.
			xidPassword.AddToMessage(message);
			xidPort.AddToMessage(message);
			diagPort.AddToMessage(message);
			httpPort.AddToMessage(message);
			appTimeout.AddToMessage(message);
			maxHttpConn.AddToMessage(message);
			auth.AddToMessage(message);
			nonPersistentTimeout.AddToMessage(message);
		}
		
		/**
		 * Populates this class from a WIFFLE response message.  Should only be called by the service proxy during response parsing.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			// These fields are read in the same order AddToMessage writes them. A mismatch would
			// give every later field the wrong value.
			xidPassword.GetFromMessage(response);
			xidPort.GetFromMessage(response);
			diagPort.GetFromMessage(response);
			httpPort.GetFromMessage(response);
			appTimeout.GetFromMessage(response);
			maxHttpConn.GetFromMessage(response);
			auth.GetFromMessage(response);
			nonPersistentTimeout.GetFromMessage(response);
		}
	}

	/**
	 * XID DC Identity Agent class
	 * <br>
	 * This class is used to store and view configuration details for a DC (Domain Controller) agent, used by Transparent Identity.
	 */
	public static class XidDcAgentConfig_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEPassword xidPassword = new WsWIFFLEPassword();
		public WsWIFFLEUnsignedShort xidPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort diagPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEInteger wkstTimeout = new WsWIFFLEInteger();
		public WsWIFFLEInteger dcQueryInterval = new WsWIFFLEInteger();
		public WsWIFFLEBoolean wkstPollEnable = new WsWIFFLEBoolean();
		public WsWIFFLEBoolean dcAgentEnable = new WsWIFFLEBoolean();
		public WsWIFFLEShort auth = new WsWIFFLEShort();
		public WsWIFFLEInteger dcTimeout = new WsWIFFLEInteger();
		public WsWIFFLEInteger verifyInterval = new WsWIFFLEInteger();
		
		/**
		 * Constructor.
		 */
		public XidDcAgentConfig_wt() { }
		
		/**
		 * Fetches the Domain Controller's XID password.
		 * @return WsWIFFLEPassword object containing the DC's XID password.
		 */
		public WsWIFFLEPassword GetXidPassword() { return xidPassword; }
		
		/**
		 * Sets the Domain Controller's XID password.
		 * @param value XID password, in WsWIFFLEPassword format.
		 */
		public void SetXidPassword( WsWIFFLEPassword value ) { xidPassword = value; }
		
		/**
		 * Fetches the Domain Controller's port number for XID communications.
		 * @return XID port number.
		 */
		public int GetXidPort() { return xidPort.getValue(); }
		
		/**
		 * Sets the Domain Controller's XID port.
		 * @param value XID port number.
		 */
		public void SetXidPort( int value ) { xidPort.setValue(value); }
		
		/**
		 * Fetches the Domain Controller's diagnostic port number
		 * @return Diagnostic port number.
		 */
		public int GetDiagPort() { return diagPort.getValue(); }
		
		/**
		 * Sets the Domain Controller's diagnostic port.
		 * @param value Diagnostic port number.
		 */
		public void SetDiagPort( int value ) { diagPort.setValue(value); }
		
		/**
		 * Fetches the timeout for Workstation communication.
		 * @return Time until a workstation communication times out.
		 */
		public int GetWkstTimeout() { return wkstTimeout.getValue(); }
		
		/**
		 * Sets the timeout period of communication with workstations.
		 * @param value Time before a workstation connection times out.
		 */
		public void SetWkstTimeout( int value ) { wkstTimeout.setValue(value); }
		
		/**
		 * Fetches the time between DC polling intervals.
		 * @return Polling interval.
		 */
		public int GetDcQueryInterval() { return dcQueryInterval.getValue(); }
		
		/**
		 * Sets the time between Domain Controller polls.
		 * @param value Polling interval.
		 */
		public void SetDcQueryInterval( int value ) { dcQueryInterval.setValue(value); }
		
		/**
		 * Fetches whether workstation polling is enabled on this Domain Controller.
		 * @return true (enabled), or false (disabled)
		 */
		public boolean GetWkstPollEnable() { return wkstPollEnable.getValue(); }
		
		/**
		 * Sets whether workstation polling is enabled from this Domain Controller.
		 * @param value Boolean - whether to enable or disable workstation polling.
		 */
		public void SetWkstPollEnable( boolean value ) { wkstPollEnable.setValue(value); }
		
		/**
		 * Fetches whether DC agent is enabled
		 * @return true (enabled), or false (disabled)
		 */
		public boolean GetDcAgentEnable() { return dcAgentEnable.getValue(); }
		
		/**
		 * Sets whether the DC agent is enabled.
		 * @param value Boolean - whether to enable or disable the DC agent.
		 */
		public void SetDcAgentEnable( boolean value ) { dcAgentEnable.setValue(value); }
		
		/**
		 * Fetches the authentication state of the Domain Controller.
		 * @return The short value of the Domain Controller's authentication state.
		 */
		public short GetAuth() { return auth.getValue(); }
		
		/**
		 * Sets the authentication state of the Domain Controller.
		 * @param value The short value of the needed authentication state of the Domain Controller.
		 */
		public void SetAuth( short value ) { auth.setValue(value); }
		
		/**
		 * Fetches the Domain Controller's timeout.
		 * @return Timeout of the Domain Controller.
		 */
		public int GetDcTimeout() { return dcTimeout.getValue(); }
		
		/**
		 * Sets the timeout for this Domain Controller.
		 * @param value The timeout period.
		 */
		public void SetDcTimeout( int value ) { dcTimeout.setValue(value); }
		
		/**
		 * Fetches the domain controller's verification interval.
		 * @return Verification interval.
		 */
		public int GetVerifyInterval() { return verifyInterval.getValue(); }
		
		/**
		 * Sets the domain controller's verification interval.
		 * @param value Verification period.
		 */
		public void SetVerifyInterval( int value ) { verifyInterval.setValue(value); }
		
		
		/**
		 * Adds this object to a given WIFFLE message.  Should only be called by the service proxy during message construction.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			// This field order is the wire layout for the DC agent configuration. GetFromMessage
			// must read the fields in this same sequence.
			xidPassword.AddToMessage(message);
			xidPort.AddToMessage(message);
			diagPort.AddToMessage(message);
			wkstTimeout.AddToMessage(message);
			dcQueryInterval.AddToMessage(message);
			wkstPollEnable.AddToMessage(message);
			dcAgentEnable.AddToMessage(message);
			auth.AddToMessage(message);
			dcTimeout.AddToMessage(message);
			verifyInterval.AddToMessage(message);
		}
		
		/**
		 * Populates this class from a WIFFLE response message.  Should only be called by the service proxy during response parsing.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			// The reads mirror AddToMessage one for one. The two boolean flags sit between the
			// query interval and auth.
			xidPassword.GetFromMessage(response);
			xidPort.GetFromMessage(response);
			diagPort.GetFromMessage(response);
			wkstTimeout.GetFromMessage(response);
			dcQueryInterval.GetFromMessage(response);
			wkstPollEnable.GetFromMessage(response);
			dcAgentEnable.GetFromMessage(response);
			auth.GetFromMessage(response);
			dcTimeout.GetFromMessage(response);
			verifyInterval.GetFromMessage(response);
		}
	}

	/**
	 * XidRadiusAgentConfig_wt class
	 * <br>
	 * This class is used to store and view configuration details for a Radius agent, used by Transparent Identity.
	 */
	public static class XidRadiusAgentConfig_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEPassword xidPassword = new WsWIFFLEPassword();
		public WsWIFFLEUnsignedShort xidPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort diagPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEWideString radiusHost = new WsWIFFLEWideString();
		public WsWIFFLEUnsignedShort authOutPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort accOutPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort authInPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort accInPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEWideString rrasHost = new WsWIFFLEWideString();
		public WsWIFFLEShort auth = new WsWIFFLEShort();
		public WsWIFFLEInteger timeoutInSeconds = new WsWIFFLEInteger();
		
		/**
		 * Constructor.
		 */
		public XidRadiusAgentConfig_wt() { }
		
		/**
		 * Fetches the XID password for the Radius agent.
		 * @return WsWIFFLEPassword object containing the XID password for the Radius agent.
		 */
		public WsWIFFLEPassword GetXidPassword() { return xidPassword; }
		
		/**
		 * Sets the XID password for the Radius agent.
		 * @param value The needed XID password for the Radius agent, in WsWIFFLEPassword format.
		 */
		public void SetXidPassword( WsWIFFLEPassword value ) { xidPassword = value; }
		
		/**
		 * Fetches the XID port number for Radius communication.
		 * @return The XID port for the Radius agent.
		 */
		public int GetXidPort() { return xidPort.getValue(); }
		
		/**
		 * Sets the XID port number for the Radius agent.
		 * @param value The new XID port for the Radius agent.
		 */
		public void SetXidPort( int value ) { xidPort.setValue(value); }
		
		/**
		 * Fetches the diagnostic port number for the Radius agent.
		 * @return The diagnostic port number for the Radius agent.
		 */
		public int GetDiagPort() { return diagPort.getValue(); }
		
		/**
		 * Sets the diagnostic port number for the Radius agent.
		 * @param value The new port number for use with diagnostic data from the Radius agent.
		 */
		public void SetDiagPort( int value ) { diagPort.setValue(value); }
		
		/**
		 * Fetches the hostname of the Radius agent.
		 * @return The hostname of this Radius agent.
		 */
		public String GetRadiusHost() { return radiusHost.getValue(); }
		
		/**
		 * Sets the hostname of this radius agent.
		 * @param value New host name for the agent.
		 */
		public void SetRadiusHost( String value ) { radiusHost.setValue(value); }
		
		/**
		 * Fetches the port number this Radius agent uses for out-bound authentication.
		 * @return Port number for out-bound authentication on the Radius agent.
		 */
		public int GetAuthOutPort() { return authOutPort.getValue(); }
		
		/**
		 * Sets the port this Radius agent uses for out-bound authentication.
		 * @param value Port number for Radius agent out-bound authentication.
		 */
		public void SetAuthOutPort( int value ) { authOutPort.setValue(value); }
		
		/**
		 * Fetches the port number this radius agent uses for out-bound accounting.
		 * @return Port number for out-bound accounting with the Radius agent.
		 */
		public int GetAccOutPort() { return accOutPort.getValue(); }
		
		/**
		 * Sets the port number the radius agent uses for out-bound accounting.
		 * @param value Port number for Radius agent out-bound accounting communication.
		 */
		public void SetAccOutPort( int value ) { accOutPort.setValue(value); }
		
		/**
		 * Fetches the port number this radius agent uses for in-bound authentication.
		 * @return Port number for authentication communication.
		 */
		public int GetAuthInPort() { return authInPort.getValue(); }
		
		/**
		 * Sets the port number this radius agent uses for in-bound authentication.
		 * @param value Port number for authentication communication.
		 */
		public void SetAuthInPort( int value ) { authInPort.setValue(value); }
		
		/**
		 * Fetches the port for in-bound accounting communication for this radius agent.
		 * @return The port for in-bound accounting communication for this radius agent.
		 */
		public int GetAccInPort() { return accInPort.getValue(); }
		
		/**
		 * Sets the in-bound accounting communication port for this radius agent.
		 * @param value The port to use for Radius agent in-bound accounting.
		 */
		public void SetAccInPort( int value ) { accInPort.setValue(value); }
		
		/**
		 * Fetches the host name of the RRAS server used by the Radius agent.
		 * @return The host name of the RRAS server used by the Radius agent.
		 */
		public String GetRrasHost() { return rrasHost.getValue(); }
		
		/**
		 * Sets the host name of the RRAS server used by the Radius Agent.
		 * @param value Host name of the RRAS server used by the radius agent.
		 */
		public void SetRrasHost( String value ) { rrasHost.setValue(value); }
		
		/**
		 * Fetches the authentication state of the Radius agent.  
		 * @return The authentication state of the radius agent returned as a short.
		 */
		public short GetAuth() { return auth.getValue(); }
		
		/**
		 * Sets the authentication state of this Radius agent.
		 * @param value Authentication state of the radius agent, to be set.
		 */
		public void SetAuth( short value ) { auth.setValue(value); }
		
		/**
		 * Fetches the Radius agent's timeout period, in seconds.
		 * @return Timeout period of the Radius agent, in seconds.
		 */
		public int GetTimeoutInSeconds() { return timeoutInSeconds.getValue(); }
		
		/**
		 * Sets the Radius agent's timeout period.
		 * @param value Timeout, in seconds, to be set.
		 */
		public void SetTimeoutInSeconds( int value ) { timeoutInSeconds.setValue(value); }
		
		
		/**
		 * Adds this object to a given WIFFLE message.  Should only be called by the service proxy during message construction.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
			// This is the positional layout for the Radius configuration, with the two host
			// strings at the third and ninth positions. GetFromMessage must read in the same
			// order.
			xidPassword.AddToMessage(message);
			xidPort.AddToMessage(message);
			diagPort.AddToMessage(message);
			radiusHost.AddToMessage(message);
			authOutPort.AddToMessage(message);
			accOutPort.AddToMessage(message);
			authInPort.AddToMessage(message);
			accInPort.AddToMessage(message);
			rrasHost.AddToMessage(message);
			auth.AddToMessage(message);
			timeoutInSeconds.AddToMessage(message);
		}
		
		/**
		 * Populates this class from a WIFFLE response message.  Should only be called by the service proxy during response parsing.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			// The fields are read in the same order AddToMessage writes them.
			xidPassword.GetFromMessage(response);
			xidPort.GetFromMessage(response);
			diagPort.GetFromMessage(response);
			radiusHost.GetFromMessage(response);
			authOutPort.GetFromMessage(response);
			accOutPort.GetFromMessage(response);
			authInPort.GetFromMessage(response);
			accInPort.GetFromMessage(response);
			rrasHost.GetFromMessage(response);
			auth.GetFromMessage(response);
			timeoutInSeconds.GetFromMessage(response);
		}
	}

	/**
	 * XidEdirAgentConfig_wt class. <br>
	 * Class for managing the configuration details of the Novell eDirectory agent, used by Transparent ID
	 */
	public static class XidEdirAgentConfig_wt implements WsWIFFLECustomType
	{
		public WsWIFFLEPassword xidPassword = new WsWIFFLEPassword();
		public WsWIFFLEUnsignedShort xidPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEUnsignedShort diagPort = new WsWIFFLEUnsignedShort();
		public WsWIFFLEWideString dn = new WsWIFFLEWideString();
		/**
		 * The directory password is serialized between dn and searchBase. Replacing it through
		 * SetPw keeps that position.
		 */
		public WsWIFFLEPassword pw = new WsWIFFLEPassword();
		public WsWIFFLEWideString searchBase = new WsWIFFLEWideString();
		public WsWIFFLEShort auth = new WsWIFFLEShort();
		public WsWIFFLEInteger timeoutInSeconds = new WsWIFFLEInteger();
		/**
		 * The list starts empty, so a new config sends a count of zero until servers are added or
		 * read.
		 */
		public ServerList_wt serverList = new ServerList_wt();

		/**
		 * Constructor.
		 */
		public XidEdirAgentConfig_wt() { }
		
		/**
		 * Fetches the XID password used for the Novell eDirectory agent.
		 * @return WsWIFFLEPassword object containing the password used by the eDirectory agent.
		 */
		public WsWIFFLEPassword GetXidPassword() { return xidPassword; }
		
		/**
		 * Sets the XID password used for the Novell eDirectory agent.
		 * @param value XID password, in WsWIFFLEPassword format.
		 */
		public void SetXidPassword( WsWIFFLEPassword value ) { xidPassword = value; }
		
		/**
		 * Fetches the XID port for the Novell eDirectory Agent.
		 * @return XID port number.
		 */
		public int GetXidPort() { return xidPort.getValue(); }
		
		/**
		 * Sets the XID port for the Novell eDirectory Agent.
		 * @param value The new XID port number to use for the eDirectory agent.
		 */
		public void SetXidPort( int value ) { xidPort.setValue(value); }
		
		/**
		 * Fetches the diagnostic port number for the eDirectory agent.
		 * @return Diagnostic port number.
		 */
		public int GetDiagPort() { return diagPort.getValue(); }
		
		/**
		 * Sets the diagnostic port for the eDirectory agent.
		 * @param value The new port number for the eDirectory diagnostic data.
		 */
		public void SetDiagPort( int value ) { diagPort.setValue(value); }
		
		/**
		 * Fetches the DN (Distinguished Name) used by the eDirectory agent.
		 * @return The Distinguished Name of the eDirectory agent.
		 */
		public String GetDn() { return dn.getValue(); }
		
		/**
		 * Sets the DN for the eDirectory agent.
		 * @param value Distinguished name of the eDirectory agent.
		 */
		public void SetDn( String value ) { dn.setValue(value); }
		
		/**
		 * Fetches the PW (password) used for the eDirectory connection.
		 * @return The password used for the eDirectory connection.
		 */
		public WsWIFFLEPassword GetPw() { return pw; }
		
		/**
		 * Sets the password for the eDirectory connection, in WsWIFFLEPassword format.
		 * @param value The needed password for the eDirectory connection.
		 */
		public void SetPw( WsWIFFLEPassword value ) { pw = value; }
		
		/**
		 * Fetches the eDirectory search base.
		 * @return Search base for eDirectory.
		 */
		public String GetSearchBase() { return searchBase.getValue(); }
		
		/**
		 * Sets the search base for the eDirectory connection.
		 * @param value New search base for eDirectory.
		 */
		public void SetSearchBase( String value ) { searchBase.setValue(value); }
		
		/**
		 * Fetches the authentication setting used for the eDirectory connection.
		 * @return The authentication setting returned as a short.
		 */
		public short GetAuth() { return auth.getValue(); }
		
		/**
		 * Sets the authentication setting for the eDirectory connection
		 * @param value The authentication setting for the eDirectory connection, in short format.
		 */
		public void SetAuth( short value ) { auth.setValue(value); }
		
		/**
		 * Gets the timeout period in seconds for the eDirectory agent.
		 * @return eDirectory timeout period in seconds.
		 */
		public int GetTimeoutInSeconds() { return timeoutInSeconds.getValue(); }
		
		/**
		 * Sets the eDirectory timeout period.
		 * @param value eDirectory timeout value, in seconds.
		 */
		public void SetTimeoutInSeconds( int value ) { timeoutInSeconds.setValue(value); }
		
		/**
		 * Fetches the server list for the eDirectory agent.
		 * @return List of servers used by eDirectory
		 */
		public ServerList_wt GetServerList() { return serverList; }
		
		/**
		 * Sets the server list used by the eDirectory agent.
		 * @param value The new server list for eDirectory.
		 */
		public void SetServerList( ServerList_wt value ) { serverList = value; }
		
		
		/**
		 * Adds this object to a given WIFFLE message.  Should only be called by the service proxy during message construction.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
			// The server list goes last and writes its own count followed by that many names.
			// Every field before it has a fixed position.
			xidPassword.AddToMessage(message);
			xidPort.AddToMessage(message);
			diagPort.AddToMessage(message);
			dn.AddToMessage(message);
			pw.AddToMessage(message);
			searchBase.AddToMessage(message);
			auth.AddToMessage(message);
			timeoutInSeconds.AddToMessage(message);
			serverList.AddToMessage(message);
		}
		
		/**
		 * Populates this class from a WIFFLE response message.  Should only be called by the service proxy during response parsing.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException { 
			// serverList is read last and appends to its current contents, so a reused config
			// object accumulates servers across repeated reads.
			xidPassword.GetFromMessage(response);
			xidPort.GetFromMessage(response);
			diagPort.GetFromMessage(response);
			dn.GetFromMessage(response);
			pw.GetFromMessage(response);
			searchBase.GetFromMessage(response);
			auth.GetFromMessage(response);
			timeoutInSeconds.GetFromMessage(response);
			serverList.GetFromMessage(response);
		}
	}

    /**
     * ServerList class.
     * <br>
     * A collection of WsWIFFLEWideString objects representing servers.
     */
	public static class ServerList_wt extends Vector implements WsWIFFLECustomType
	{

		/**
		 * Constructor.  Calls an empty Vector constructor.
		 */
		public ServerList_wt() { }

		/**
		 * Constructor.  Copies all WsWIFFLEWideString objects from a given Vector.
		 * @param v The Vector of server names to copy.
		 */
		public ServerList_wt( Vector v ) { for (int i=0; i<v.size(); i++) { WsWIFFLEWideString data = (WsWIFFLEWideString)v.elementAt(i); addElement( data ); } }

		/**
		 * Fetches the server at the given index from this ServerList.
		 * @param i The index to fetch server name from.
		 * @return The server name at that index as a WsWIFFLEWideString.
		 */
		public WsWIFFLEWideString GetElementAt(int i) { return (WsWIFFLEWideString)super.elementAt(i); }
		
		/**
		 * Adds this object to a given WIFFLE message.  Should only be called by the service proxy during message construction.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
			// The count is written before the names, so an empty list is sent as a single zero.
			message.AddIntParameter(size());
			for (int i=0; i<size(); i++) {
				WsWIFFLEWideString data = (WsWIFFLEWideString)elementAt(i);
				data.AddToMessage(message);
			}
		}
		
		/**
		 * Populates this class from a WIFFLE response message.  Should only be called by the service proxy during response parsing.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException { 
			// The parsed names are appended to the current contents, so the list is not cleared
			// first. A count of zero or less leaves the list unchanged.
			int s = response.GetIntParameter();
			for (int i=0; i<s; i++) {
				WsWIFFLEWideString data = new WsWIFFLEWideString();
				data.GetFromMessage(response);
				this.addElement(data);
			}
		}
	}

	/**
	 * Proxy class for retrieving and managing Transparent Identity configuration data. <br>
	 * <br>
	 * <b>Note: 'get' functions must be called before 'set' functions.</b> In other words, you must retrieve
	 * data from the service through a 'get' function before you pass any parameters to a 'set' function.
	 * @param proxy A WsConfigServiceProxy for the server management service
	 */
	public WsTransIDConfigProxy(WsConfigServiceProxy proxy) {
		// This names the remote service class. Both constructors must use the same name so the
		// operations below reach the same service.
		super("WsTransIDConfig", proxy);
	}

	/**
	 * Proxy class for retrieving and managing Transparent Identity configuration data. <br>
	 * <br>
	 * <b>Note: 'get' functions must be called before 'set' functions.</b> In other words, you must retrieve
	 * data from the service through a 'get' function before you pass any parameters to a 'set' function.
	 * @param addr WsWIFFLEObjectAddress object pointing to the server management service
	 */
	public WsTransIDConfigProxy( WsWIFFLEObjectAddress addr )
	{
		// This uses the same service name as the other constructor but reaches it through a direct
		// object address.
		super( "WsTransIDConfig", addr );
	}
	
	/**
	 * Fetches the version of this WIFFLE proxy
	 */
	public int GetProxyVersion() {
		// This is the version number this proxy reports. The operation names sent below carry
		// their own suffixes.
		return 5;
	}
	
	/**
	 * Requests a vector of all Transparent Identity Agents from the proxy service.  Thrown exceptions are turned into error codes unless the controller is set to throw proxy errors.
	 * @param data A vector of TransIDConfig_wt items to hold the results obtained from the proxy service.
	 * @return The status value of the proxy request.
	 */
	public int GetConfig( TransIDConfigList_wt data )
	{
		// The throw setting is read once before the call, so a change to it during the request has
		// no effect on this call.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			// The operation name is the first parameter and selects the service method. The suffix
			// is part of the name the service expects.
			message.AddStringParameter("GetConfig1");
			WsWIFFLEMessage response = Send(message);
			// The status code is always the first value in the response. The rest is parsed only
			// when the status is success, so on failure the data object is left untouched.
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// On success the agents are appended to data rather than replacing its contents.
				data.GetFromMessage(response);
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				// The interruption is passed on as the cause of the RuntimeException.
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			// Without throwing enabled, this stack trace is the only trace of the failure besides
			// the returned code.
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends a vector of all Transparent Identity Agents to the proxy service.  Thrown exceptions are turned into error codes unless the controller is set to throw proxy errors.
	 * @param data The list of Transparent Identity Agents to send to the proxy service
	 * @return The status value of the proxy request.
	 */
	public int SetConfig( TransIDConfigList_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			// The whole list is sent as a count followed by each agent's fields. Nothing from the
			// response is read beyond the status code.
			message.AddStringParameter("SetConfig1");
			// If an element of data is not a TransIDConfig_wt, the cast inside AddToMessage
			// throws. Depending on the controller setting, that either surfaces as a
			// RuntimeException or returns WIFFLE_ERROR.
			data.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			// Success needs no further reading, because this operation returns nothing beyond the
			// status.
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Removes an agent from the list of Transparent Identity Agents for the service.
	 * @param data Transparent Identity Agent to send to the proxy for removal.
	 * @return The status value of the proxy request.
	 */
	public int DeleteAgentConfig( TransIDConfig_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			// The agent is identified by sending its full field set, laid out as in
			// TransIDConfig_wt.AddToMessage.
			message.AddStringParameter("DeleteAgentConfig1");
			data.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Modifies the data for an agent in the Transparent Identity Service.
	 * @param data Transparent Identity Agent to send to the proxy service for agent reconfiguration.
	 * @return The status value of the proxy request.
	 */
	public int SetAgentConfig( TransIDConfig_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			// The full field set of the agent is sent. Only the status code is read back.
			message.AddStringParameter("SetAgentConfig1");
			data.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Requests the logon agent data from the Transparent Identity service.
	 * @param data Logon Agent configuration object to retrieve data from service.
	 * @return The status value of the proxy request.
	 */
	public int GetLogonAgentConfig( LogonAgentConfig_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			// No arguments follow the operation name, and the service returns a single logon agent
			// configuration.
			message.AddStringParameter("GetLogonAgentConfig1");
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// On success every field of data is overwritten in AddToMessage order. On failure
				// the fields keep their previous values.
				data.GetFromMessage(response);
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sets the given configuration data for the logon agent.
	 * @param data The data to send to the service.  Must be retrieved with GetLogonAgentConfig before a Set operation.
	 * @return The status value of the proxy request.
	 */
	public int SetLogonAgentConfig( LogonAgentConfig_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetLogonAgentConfig1");
			// Every field is sent, including ones the caller never changed, so data should hold
			// values previously read with GetLogonAgentConfig.
			data.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sets the DC Agent configuration details in the Transparent Identity service.
	 * @param data DC Agent Configuration object to send to the service.  Must be retrieved with 'Get' call first.
	 * @return The status value of the proxy request.
	 */
	public int SetDcAgentConfig( XidDcAgentConfig_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetDcAgentConfig1");
			// Every DC agent field is sent. Fields not filled in by GetDcAgentConfig go out with
			// whatever defaults the wrapper types hold.
			data.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Requests the DC Agent configuration data from the Transparent Identity service.
	 * @param data DC Agent Configuration object, which will be populated with data from the service.
	 * @return The status value of the proxy request.
	 */
	public int GetDcAgentConfig( XidDcAgentConfig_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetDcAgentConfig1");
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// On success every DC agent field is replaced from the response. On failure data
				// is left unchanged.
				data.GetFromMessage(response);
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sets the configuration data for the radius agent in the transparent identity service
	 * @param data Radius Agent Configuration object to send to the service.  Must be retrieved with 'Get' call first.
	 * @return The status value of the proxy request.
	 */
	public int SetRadiusAgentConfig( XidRadiusAgentConfig_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetRadiusAgentConfig1");
			// The full Radius configuration is sent, so it should first be filled by
			// GetRadiusAgentConfig.
			data.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Requests the radius agent configuration from the transparent identity service.
	 * @param data Radius Agent Configuration object which will be populated with data from the service.
	 * @return The status value of the proxy request.
	 */
	public int GetRadiusAgentConfig( XidRadiusAgentConfig_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetRadiusAgentConfig1");
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// On success all Radius fields are overwritten in their wire order.
				data.GetFromMessage(response);
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sets the configuration details for the eDirectory agent in the Transparent Identity Service.
	 * @param data The eDirectory Agent configuration object to send to the service.  Must be retrieved with 'Get' call first.
	 * @return The status value of the proxy request, as an integer.
	 */
	public int SetEdirAgentConfig( XidEdirAgentConfig_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetEdirAgentConfig1");
			// The server list is sent along with the other fields. Whatever the list holds at this
			// point, including any duplicates, is what goes to the service.
			data.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Requests the eDirectory configuration details from the Transparent Identity service.
	 * @param data The eDirectory Agent configuration object to hold service data.
	 * @return The status value of the proxy request, as an integer.
	 */
	public int GetEdirAgentConfig( XidEdirAgentConfig_wt data )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetEdirAgentConfig1");
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// On success the server names are appended to data's existing list. A fresh config
				// object gives only the service's servers.
				data.GetFromMessage(response);
			}
			return error;
		} catch(InterruptedException ie) {
			if ( throwErrors ) {
				throw new RuntimeException(ie);
			}
			return WIFFLE_INTERRUPTED;
		} catch(Exception e) {
			if ( throwErrors ) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}
	
}
