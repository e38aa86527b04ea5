/*
 * Client-side proxy for the "WsFirewallConfig" service, plus the nested data types it sends and
 * receives. Each call builds a WsWIFFLEMessage with a string operation tag, appends any payload,
 * and passes it to the inherited Send. It reads an int status from the reply and, on success,
 * fills output objects from the rest of the reply. Every custom type writes its fields in a fixed
 * order, and every vector type writes an element count followed by each element, so reading
 * depends only on position. A controller flag, read at the start of each call, decides whether
 * failures are thrown as RuntimeException or returned as status codes.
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

/**
 * Send, the WIFFLE_* status constants and the message transport all come from
 * WsWIFFLEServiceProxy; this class adds only the two operations and their data types.
 */
public class WsFirewallConfigProxy extends WsWIFFLEServiceProxy {
/**
 * Creates a WsFirewallConfigProxy object associated with the WsFirewallConfig service
 * running on a remote machine specified by proxy
 *
 */
	public WsFirewallConfigProxy(WsConfigServiceProxy proxy) {
		// Both constructors pass the same service name, so they differ only in how the target is
		// located: through a config service proxy or through a direct object address.
		super("WsFirewallConfig", proxy);
	}

	/**
	 * Creates a WsFirewallConfigProxy object associated with the WsFirewallConfig service
	 * running on a remote machine specified by addr
	 */
	public WsFirewallConfigProxy(WsWIFFLEObjectAddress addr) {
		super("WsFirewallConfig", addr);
	}

	/**
	* GetProxyVersion method returns the version of this proxy
	*/
	public int GetProxyVersion() {
		// A fixed constant that describes this client-side class, not anything reported by the
		// remote service.
		return 1;
	}

/**
 * Sends the whole info object and returns the reply status: WIFFLE_SUCCESS, another code from the
 * reply, or WIFFLE_INTERRUPTED or WIFFLE_ERROR when failures are not thrown. The info object is
 * only written out, never modified.
 */
public int SetWinXPFirewallConfigInfo (
					com.welrizo.shared.WIFFLE.Proxies.WsFirewallConfigProxy.WinXPFirewallConfigInfo_wt info) {
	// The flag is read once per call, so changing it while the call runs does not change how this
	// call reports its failure.
	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
	try {
	// Constructing the WsWIFFLEMessage and calling AddStringParameter, etc.
	// Call for each parameter one at a time
	WsWIFFLEMessage message = new WsWIFFLEMessage();
	// The operation tag is the first parameter, and the payload follows in exactly the order that
	// info.AddToMessage writes it.
	message.AddStringParameter("SetWinXPFirewallConfigInfo1");

	// Writes three unsigned ints, then the rule vector (count and rules), then the set vector
	// (count and sets). A null info, or a null m_rules or m_sets, raises a NullPointerException
	// that the generic catch below turns into a RuntimeException or WIFFLE_ERROR.
	info.AddToMessage(message);

	// Send the message.
	// Actual WsWIFFLEMessage is in return.
	WsWIFFLEMessage response = Send(message);

	// Parse the return message.

	int error = response.GetIntParameter();
	if (error == WIFFLE_SUCCESS) {

	}
	// Non-success codes are returned rather than thrown even in throwing mode, so callers must
	// compare the result with WIFFLE_SUCCESS themselves.
	return error;
	} catch (InterruptedException ie) {
		// Interruption is caught before the generic handler so it maps to its own status code, and
		// unlike other failures it prints no stack trace.
		if (throwErrors) {
			throw new RuntimeException(ie);
		}
		return WIFFLE_INTERRUPTED;
	} catch (Exception e) {
		// Catches everything else, including IOException from marshalling and ClassCastException
		// from a vector holding the wrong element type, and maps it to WIFFLE_ERROR when not
		// rethrowing.
		if (throwErrors) {
			throw new RuntimeException(e);
		} else {
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}
}

/**
 * Sends only the operation tag, with no payload, and treats info as an output buffer. info is
 * filled only when the status is WIFFLE_SUCCESS; on any other status it keeps whatever it held
 * before.
 */
public int GetWinXPFirewallConfigInfo (
					com.welrizo.shared.WIFFLE.Proxies.WsFirewallConfigProxy.WinXPFirewallConfigInfo_wt info) {
	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
	try {
	// Constructing the WsWIFFLEMessage and calling AddStringParameter, etc.
	// Call for each parameter one at a time
	WsWIFFLEMessage message = new WsWIFFLEMessage();
	message.AddStringParameter("GetWinXPFirewallConfigInfo1");

	// Send the message.
	// Actual WsWIFFLEMessage is in return.
	WsWIFFLEMessage response = Send(message);

	// Parse the return message.

	int error = response.GetIntParameter();
	if (error == WIFFLE_SUCCESS) {

	// Reads the fields in the same order Set writes them. The nested vectors are cleared first, so
	// reusing one info object replaces its rules and sets instead of appending to them. A failure
	// partway through leaves the earlier fields already overwritten.
	info.GetFromMessage(response);
	}
	return error;
	} catch (InterruptedException ie) {
		if (throwErrors) {
			throw new RuntimeException(ie);
		}
		return WIFFLE_INTERRUPTED;
	} catch (Exception e) {
		if (throwErrors) {
			throw new RuntimeException(e);
		} else {
			e.printStackTrace();
			return WIFFLE_ERROR;
		}
	}
}

/**
 * The DataType_wt class WinXPFirewallRule_wt is used by methods
 * within the WsFirewallConfigProxy class
 */
public static class WinXPFirewallRule_wt implements WsWIFFLECustomType {
		/**
		 * Each field is a public wrapper, and the getter and setter pairs delegate to that
		 * wrapper, so code using the field directly and code using the accessors see the same
		 * value. Unsigned values are exposed as long.
		 */
		public WsWIFFLEUnsignedInteger m_number = new WsWIFFLEUnsignedInteger();
		public long GetM_number() {
			return m_number.getValue();
		}
		public void SetM_number(long value) {
			m_number.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_active = new WsWIFFLEUnsignedInteger();
		public long GetM_active() {
			return m_active.getValue();
		}
		public void SetM_active(long value) {
			m_active.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_logging = new WsWIFFLEUnsignedInteger();
		public long GetM_logging() {
			return m_logging.getValue();
		}
		public void SetM_logging(long value) {
			m_logging.setValue(value);
		}
	
		/**
		 * The four wide-string fields are marshalled as text in the order workstation, connected,
		 * vpn, disconnected. That order appears in both AddToMessage and GetFromMessage and must
		 * stay the same in both.
		 */
		public WsWIFFLEWideString m_workstationSet = new WsWIFFLEWideString();
		public String GetM_workstationSet() {
			return m_workstationSet.getValue();
		}
		public void SetM_workstationSet(String value) {
			m_workstationSet.setValue(value);
		}
	
		public WsWIFFLEWideString m_connectedSet = new WsWIFFLEWideString();
		public String GetM_connectedSet() {
			return m_connectedSet.getValue();
		}
		public void SetM_connectedSet(String value) {
			m_connectedSet.setValue(value);
		}
	
		public WsWIFFLEWideString m_vpnSet = new WsWIFFLEWideString();
		public String GetM_vpnSet() {
			return m_vpnSet.getValue();
		}
		public void SetM_vpnSet(String value) {
			m_vpnSet.setValue(value);
		}
	
		public WsWIFFLEWideString m_disconnectedSet = new WsWIFFLEWideString();
		public String GetM_disconnectedSet() {
			return m_disconnectedSet.getValue();
		}
		public void SetM_disconnectedSet(String value) {
			m_disconnectedSet.setValue(value);
		}
	
		/**
		 * Writes the seven fields with no names or tags, so GetFromMessage must list them in
		 * exactly this order. Swapping two lines in only one of the methods would shift every
		 * later value onto the wrong field.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
			m_number.AddToMessage(message);
			m_active.AddToMessage(message);
			m_logging.AddToMessage(message);
			m_workstationSet.AddToMessage(message);
			m_connectedSet.AddToMessage(message);
			m_vpnSet.AddToMessage(message);
			m_disconnectedSet.AddToMessage(message);
		}

		/**
		 * Overwrites each existing wrapper in place rather than creating new ones, so references
		 * already taken from the public fields see the new values.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			m_number.GetFromMessage(response);
			m_active.GetFromMessage(response);
			m_logging.GetFromMessage(response);
			m_workstationSet.GetFromMessage(response);
			m_connectedSet.GetFromMessage(response);
			m_vpnSet.GetFromMessage(response);
			m_disconnectedSet.GetFromMessage(response);
		}
}

/**
 * The DataType_wt class WinXPProtocols_wt is used by methods
 * within the WsFirewallConfigProxy class
 */
public static class WinXPProtocols_wt extends java.util.Vector implements WsWIFFLECustomType {
	/**
	 * A raw Vector whose elements must all be WsWIFFLEUnsignedInteger, because the marshalling
	 * code casts each element to that type.
	 */
	public WinXPProtocols_wt() { super(); }
	/**
	 * Copies element references one at a time, so both vectors share the same wrapper objects. A
	 * foreign element type fails at once with ClassCastException, before any marshalling happens.
	 */
	public WinXPProtocols_wt(java.util.Vector v) {
		super();
		for (int i=0; i<v.size(); i++) {
			WsWIFFLEUnsignedInteger data = (WsWIFFLEUnsignedInteger)v.elementAt(i);
			addElement(data);
		}
	}

    /**
     * Typed accessor; an index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException from
     * Vector.elementAt.
     */
    public WsWIFFLEUnsignedInteger GetElementAt(int i) {
        return (WsWIFFLEUnsignedInteger)super.elementAt(i);
   	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
		// The count comes first so the reader knows how many values follow. For example, three
		// elements are written as the int 3 followed by three unsigned ints.
		message.AddIntParameter(size());

		for (int i=0; i<size(); i++) {
			WsWIFFLEUnsignedInteger data = (WsWIFFLEUnsignedInteger)elementAt(i);
			data.AddToMessage(message);
		}
	}

	public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
		// Appends the decoded values to the current contents and does not clear them; callers
		// wanting a fresh list must call removeAllElements first. A count of 0 or less adds
		// nothing. For example, s=2 creates two new wrappers, reads them in turn, and appends
		// both.
		int s = response.GetIntParameter();
		for (int i=0; i<s; i++) {
			WsWIFFLEUnsignedInteger data = new WsWIFFLEUnsignedInteger();
			data.GetFromMessage(response);
			addElement(data);
		}
	}
}

/**
 * The DataType_wt class WinXPFirewallSet_wt is used by methods
 * within the WsFirewallConfigProxy class
 */
public static class WinXPFirewallSet_wt implements WsWIFFLECustomType {
		/**
		 * Twenty-two fields are marshalled in declaration order: enabled, the port and name
		 * strings, two booleans, ten ICMP flags, then six further flags.
		 */
		public WsWIFFLEUnsignedInteger m_enabled = new WsWIFFLEUnsignedInteger();
		public long GetM_enabled() {
			return m_enabled.getValue();
		}
		public void SetM_enabled(long value) {
			m_enabled.setValue(value);
		}
	
		public WsWIFFLEWideString m_tcpPorts = new WsWIFFLEWideString();
		public String GetM_tcpPorts() {
			return m_tcpPorts.getValue();
		}
		public void SetM_tcpPorts(String value) {
			m_tcpPorts.setValue(value);
		}
	
		public WsWIFFLEWideString m_udpPorts = new WsWIFFLEWideString();
		public String GetM_udpPorts() {
			return m_udpPorts.getValue();
		}
		public void SetM_udpPorts(String value) {
			m_udpPorts.setValue(value);
		}
	
		public WsWIFFLEWideString m_name = new WsWIFFLEWideString();
		public String GetM_name() {
			return m_name.getValue();
		}
		public void SetM_name(String value) {
			m_name.setValue(value);
		}
	
		/**
		 * m_readOnly and m_viewable are the only boolean wrappers in this type; every other flag
		 * is an unsigned int exposed as long.
		 */
		public WsWIFFLEBoolean m_readOnly = new WsWIFFLEBoolean();
		public boolean GetM_readOnly() {
			return m_readOnly.getValue();
		}
		public void SetM_readOnly(boolean value) {
			m_readOnly.setValue(value);
		}
	
		public WsWIFFLEBoolean m_viewable = new WsWIFFLEBoolean();
		public boolean GetM_viewable() {
			return m_viewable.getValue();
		}
		public void SetM_viewable(boolean value) {
			m_viewable.setValue(value);
		}
	
		/**
		 * The ten ICMP fields sit together in the middle of the wire order, four incoming, five
		 * outgoing and then redirect, between m_viewable and m_exceptionFileAndPrinterSharing.
		 */
		public WsWIFFLEUnsignedInteger m_icmpAllowIncomingEcho = new WsWIFFLEUnsignedInteger();
		public long GetM_icmpAllowIncomingEcho() {
			return m_icmpAllowIncomingEcho.getValue();
		}
		public void SetM_icmpAllowIncomingEcho(long value) {
			m_icmpAllowIncomingEcho.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_icmpAllowIncomingTimeStamp = new WsWIFFLEUnsignedInteger();
		public long GetM_icmpAllowIncomingTimeStamp() {
			return m_icmpAllowIncomingTimeStamp.getValue();
		}
		public void SetM_icmpAllowIncomingTimeStamp(long value) {
			m_icmpAllowIncomingTimeStamp.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_icmpAllowIncomingMaskRequest = new WsWIFFLEUnsignedInteger();
		public long GetM_icmpAllowIncomingMaskRequest() {
			return m_icmpAllowIncomingMaskRequest.getValue();
		}
		public void SetM_icmpAllowIncomingMaskRequest(long value) {
			m_icmpAllowIncomingMaskRequest.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_icmpAllowIncomingRouterRequest = new WsWIFFLEUnsignedInteger();
		public long GetM_icmpAllowIncomingRouterRequest() {
			return m_icmpAllowIncomingRouterRequest.getValue();
		}
		public void SetM_icmpAllowIncomingRouterRequest(long value) {
			m_icmpAllowIncomingRouterRequest.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_icmpAllowOutgoingDestinationUnreachable = new WsWIFFLEUnsignedInteger();
		public long GetM_icmpAllowOutgoingDestinationUnreachable() {
			return m_icmpAllowOutgoingDestinationUnreachable.getValue();
		}
		public void SetM_icmpAllowOutgoingDestinationUnreachable(long value) {
			m_icmpAllowOutgoingDestinationUnreachable.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_icmpAllowOutgoingSourceQuench = new WsWIFFLEUnsignedInteger();
		public long GetM_icmpAllowOutgoingSourceQuench() {
			return m_icmpAllowOutgoingSourceQuench.getValue();
		}
		public void SetM_icmpAllowOutgoingSourceQuench(long value) {
			m_icmpAllowOutgoingSourceQuench.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_icmpAllowOutgoingParameterProblem = new WsWIFFLEUnsignedInteger();
		public long GetM_icmpAllowOutgoingParameterProblem() {
			return m_icmpAllowOutgoingParameterProblem.getValue();
		}
		public void SetM_icmpAllowOutgoingParameterProblem(long value) {
			m_icmpAllowOutgoingParameterProblem.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_icmpAllowOutgoingTimeExceeded = new WsWIFFLEUnsignedInteger();
		public long GetM_icmpAllowOutgoingTimeExceeded() {
			return m_icmpAllowOutgoingTimeExceeded.getValue();
		}
		public void SetM_icmpAllowOutgoingTimeExceeded(long value) {
			m_icmpAllowOutgoingTimeExceeded.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_icmpAllowOutgoingPacketTooBig = new WsWIFFLEUnsignedInteger();
		public long GetM_icmpAllowOutgoingPacketTooBig() {
			return m_icmpAllowOutgoingPacketTooBig.getValue();
		}
		public void SetM_icmpAllowOutgoingPacketTooBig(long value) {
			m_icmpAllowOutgoingPacketTooBig.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_icmpAllowRedirect = new WsWIFFLEUnsignedInteger();
		public long GetM_icmpAllowRedirect() {
			return m_icmpAllowRedirect.getValue();
		}
		public void SetM_icmpAllowRedirect(long value) {
			m_icmpAllowRedirect.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_exceptionFileAndPrinterSharing = new WsWIFFLEUnsignedInteger();
		public long GetM_exceptionFileAndPrinterSharing() {
			return m_exceptionFileAndPrinterSharing.getValue();
		}
		public void SetM_exceptionFileAndPrinterSharing(long value) {
			m_exceptionFileAndPrinterSharing.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_assistanceRemoteDesktop = new WsWIFFLEUnsignedInteger();
		public long GetM_assistanceRemoteDesktop() {
			return m_assistanceRemoteDesktop.getValue();
		}
		public void SetM_assistanceRemoteDesktop(long value) {
			m_assistanceRemoteDesktop.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_assistanceUPNPFramework = new WsWIFFLEUnsignedInteger();
		public long GetM_assistanceUPNPFramework() {
			return m_assistanceUPNPFramework.getValue();
		}
		public void SetM_assistanceUPNPFramework(long value) {
			m_assistanceUPNPFramework.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_restoreDefaults = new WsWIFFLEUnsignedInteger();
		public long GetM_restoreDefaults() {
			return m_restoreDefaults.getValue();
		}
		public void SetM_restoreDefaults(long value) {
			m_restoreDefaults.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_GPOManaged = new WsWIFFLEUnsignedInteger();
		public long GetM_GPOManaged() {
			return m_GPOManaged.getValue();
		}
		public void SetM_GPOManaged(long value) {
			m_GPOManaged.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_enableClientUI = new WsWIFFLEUnsignedInteger();
		public long GetM_enableClientUI() {
			return m_enableClientUI.getValue();
		}
		public void SetM_enableClientUI(long value) {
			m_enableClientUI.setValue(value);
		}
	
		/**
		 * Write order must mirror GetFromMessage line for line. Adding a field means inserting it
		 * at the same position in both methods.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
			m_enabled.AddToMessage(message);
			m_tcpPorts.AddToMessage(message);
			m_udpPorts.AddToMessage(message);
			m_name.AddToMessage(message);
			m_readOnly.AddToMessage(message);
			m_viewable.AddToMessage(message);
			m_icmpAllowIncomingEcho.AddToMessage(message);
			m_icmpAllowIncomingTimeStamp.AddToMessage(message);
			m_icmpAllowIncomingMaskRequest.AddToMessage(message);
			m_icmpAllowIncomingRouterRequest.AddToMessage(message);
			m_icmpAllowOutgoingDestinationUnreachable.AddToMessage(message);
			m_icmpAllowOutgoingSourceQuench.AddToMessage(message);
			m_icmpAllowOutgoingParameterProblem.AddToMessage(message);
			m_icmpAllowOutgoingTimeExceeded.AddToMessage(message);
			m_icmpAllowOutgoingPacketTooBig.AddToMessage(message);
			m_icmpAllowRedirect.AddToMessage(message);
			m_exceptionFileAndPrinterSharing.AddToMessage(message);
			m_assistanceRemoteDesktop.AddToMessage(message);
			m_assistanceUPNPFramework.AddToMessage(message);
			m_restoreDefaults.AddToMessage(message);
			m_GPOManaged.AddToMessage(message);
			m_enableClientUI.AddToMessage(message);
		}

		/**
		 * Like the rule type, this overwrites the existing wrappers in place and creates no new
		 * objects.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			m_enabled.GetFromMessage(response);
			m_tcpPorts.GetFromMessage(response);
			m_udpPorts.GetFromMessage(response);
			m_name.GetFromMessage(response);
			m_readOnly.GetFromMessage(response);
			m_viewable.GetFromMessage(response);
			m_icmpAllowIncomingEcho.GetFromMessage(response);
			m_icmpAllowIncomingTimeStamp.GetFromMessage(response);
			m_icmpAllowIncomingMaskRequest.GetFromMessage(response);
			m_icmpAllowIncomingRouterRequest.GetFromMessage(response);
			m_icmpAllowOutgoingDestinationUnreachable.GetFromMessage(response);
			m_icmpAllowOutgoingSourceQuench.GetFromMessage(response);
			m_icmpAllowOutgoingParameterProblem.GetFromMessage(response);
			m_icmpAllowOutgoingTimeExceeded.GetFromMessage(response);
			m_icmpAllowOutgoingPacketTooBig.GetFromMessage(response);
			m_icmpAllowRedirect.GetFromMessage(response);
			m_exceptionFileAndPrinterSharing.GetFromMessage(response);
			m_assistanceRemoteDesktop.GetFromMessage(response);
			m_assistanceUPNPFramework.GetFromMessage(response);
			m_restoreDefaults.GetFromMessage(response);
			m_GPOManaged.GetFromMessage(response);
			m_enableClientUI.GetFromMessage(response);
		}
}

/**
 * The DataType_wt class WinXPFirewallRuleVector_wt is used by methods
 * within the WsFirewallConfigProxy class
 */
public static class WinXPFirewallRuleVector_wt extends java.util.Vector implements WsWIFFLECustomType {
	/**
	 * A Vector of WinXPFirewallRule_wt elements; any other element type causes a
	 * ClassCastException during copy or marshalling.
	 */
	public WinXPFirewallRuleVector_wt() { super(); }
	public WinXPFirewallRuleVector_wt(java.util.Vector v) {
		super();
		for (int i=0; i<v.size(); i++) {
			WinXPFirewallRule_wt data = (WinXPFirewallRule_wt)v.elementAt(i);
			addElement(data);
		}
	}

    public WinXPFirewallRule_wt GetElementAt(int i) {
        return (WinXPFirewallRule_wt)super.elementAt(i);
   	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
		// On the wire this is a count followed by each rule's seven fields. For example, two rules
		// give the int 2 followed by fourteen values.
		message.AddIntParameter(size());

		for (int i=0; i<size(); i++) {
			WinXPFirewallRule_wt data = (WinXPFirewallRule_wt)elementAt(i);
			data.AddToMessage(message);
		}
	}

	public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
		// Builds a new rule object for each counted entry and appends it. Existing elements are
		// kept, which is why the config info clears this vector before calling this method.
		int s = response.GetIntParameter();
		for (int i=0; i<s; i++) {
			WinXPFirewallRule_wt data = new WinXPFirewallRule_wt();
			data.GetFromMessage(response);
			addElement(data);
		}
	}
}

/**
 * The DataType_wt class WinXPFirewallSetVector_wt is used by methods
 * within the WsFirewallConfigProxy class
 */
public static class WinXPFirewallSetVector_wt extends java.util.Vector implements WsWIFFLECustomType {
	/**
	 * A Vector of WinXPFirewallSet_wt elements, marshalled exactly as the rule vector is, but with
	 * each element contributing twenty-two values.
	 */
	public WinXPFirewallSetVector_wt() { super(); }
	public WinXPFirewallSetVector_wt(java.util.Vector v) {
		super();
		for (int i=0; i<v.size(); i++) {
			WinXPFirewallSet_wt data = (WinXPFirewallSet_wt)v.elementAt(i);
			addElement(data);
		}
	}

    public WinXPFirewallSet_wt GetElementAt(int i) {
        return (WinXPFirewallSet_wt)super.elementAt(i);
   	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
		// For example, one set gives the int 1 followed by that set's twenty-two field values.
		message.AddIntParameter(size());

		for (int i=0; i<size(); i++) {
			WinXPFirewallSet_wt data = (WinXPFirewallSet_wt)elementAt(i);
			data.AddToMessage(message);
		}
	}

	public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
		// Appends new set objects after any existing elements; the clearing happens in
		// WinXPFirewallConfigInfo_wt.GetFromMessage.
		int s = response.GetIntParameter();
		for (int i=0; i<s; i++) {
			WinXPFirewallSet_wt data = new WinXPFirewallSet_wt();
			data.GetFromMessage(response);
			addElement(data);
		}
	}
}

/**
 * The DataType_wt class WinXPFirewallConfigInfo_wt is used by methods
 * within the WsFirewallConfigProxy class
 */
public static class WinXPFirewallConfigInfo_wt implements WsWIFFLECustomType {
		/**
		 * The three scalar fields come first on the wire, ahead of the two vectors.
		 */
		public WsWIFFLEUnsignedInteger m_firewallType = new WsWIFFLEUnsignedInteger();
		public long GetM_firewallType() {
			return m_firewallType.getValue();
		}
		public void SetM_firewallType(long value) {
			m_firewallType.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_globalDisable = new WsWIFFLEUnsignedInteger();
		public long GetM_globalDisable() {
			return m_globalDisable.getValue();
		}
		public void SetM_globalDisable(long value) {
			m_globalDisable.setValue(value);
		}
	
		public WsWIFFLEUnsignedInteger m_maxPorts = new WsWIFFLEUnsignedInteger();
		public long GetM_maxPorts() {
			return m_maxPorts.getValue();
		}
		public void SetM_maxPorts(long value) {
			m_maxPorts.setValue(value);
		}
	
		/**
		 * The setter stores the given vector reference, so later changes the caller makes to that
		 * vector show up when this object is marshalled.
		 */
		public WinXPFirewallRuleVector_wt m_rules = new WinXPFirewallRuleVector_wt();
		public WinXPFirewallRuleVector_wt GetM_rules() {
			return m_rules;
		}
		public void SetM_rules(WinXPFirewallRuleVector_wt value) {
			m_rules = value;
		}
	
		/**
		 * Same reference semantics as m_rules; the set vector always follows the rule vector on
		 * the wire.
		 */
		public WinXPFirewallSetVector_wt m_sets = new WinXPFirewallSetVector_wt();
		public WinXPFirewallSetVector_wt GetM_sets() {
			return m_sets;
		}
		public void SetM_sets(WinXPFirewallSetVector_wt value) {
			m_sets = value;
		}
	
		/**
		 * Produces, in order: three unsigned ints, the rule count and rules, then the set count
		 * and sets.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException { 
			m_firewallType.AddToMessage(message);
			m_globalDisable.AddToMessage(message);
			m_maxPorts.AddToMessage(message);
			m_rules.AddToMessage(message);
			m_sets.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			m_firewallType.GetFromMessage(response);
			m_globalDisable.GetFromMessage(response);
			m_maxPorts.GetFromMessage(response);
			// Clearing is needed because the vector's GetFromMessage appends; without it, a second
			// Get on the same object would double the rules and sets.
			m_rules.removeAllElements();
			m_rules.GetFromMessage(response);
			m_sets.removeAllElements();
			m_sets.GetFromMessage(response);
		}
}
}
