/*
 * Wraps a WsConfigServiceProxy connection to a policy server and uses it for the WiffleService
 * operations: reading and writing config paths, listing keys and containers, the broker location,
 * server lists, network agent operation modes and version feedback. Each address-taking
 * constructor stores the server IP and port and then calls one init method. That method sets the
 * WsWIFFLEController ports and timeout and builds the proxy into the shared configProxy field; the
 * one-argument constructor takes a ready proxy instead. Every instance method then goes through
 * configProxy, so an init method must have run first, and destroy disconnects it. Static helpers
 * read the local server's IP and port from an ini file under the install directory and wrap
 * WsWIFFLEPassword for encryption and decryption.
 */
package com.welrizo.config.util.wiffle;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.ports.PortUtil;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.data.dto.PolicyBrokerDTO;
import com.welrizo.config.util.io.INI;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.wisp.WispAPI;
import com.welrizo.shared.WIFFLE.Proxies.WsBrokerServiceConfigProxy;
import com.welrizo.shared.WIFFLE.Proxies.WsFeedbackProxy;
import com.welrizo.shared.WIFFLE.Proxies.WsNetworkAgentConfigProxy;
import com.welrizo.shared.WIFFLE.Proxies.WsPolicyServiceProxy;
import com.welrizo.shared.WIFFLE.Proxies.WsServerManagerProxy;
import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEPassword;
import com.welrizo.shared.WIFFLE.types.WsWIFFLERawData;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

/**
 * Holds one configProxy per instance, but the WsWIFFLEController port, range and timeout settings
 * made while creating it are static calls and are not kept per instance.
 */
public class PolicyServerAPI implements WiffleService {

	/**
	 * Size of the clear port range, kept as text and parsed with Integer.valueOf only when the
	 * range-based proxy is built.
	 */
	public static final String WIFFLE_CLR_PORT_RNG_SIZE = "20";

	/**
	 * Size of the secure port range, parsed the same way and used only by the range-based proxy.
	 */
	public static final String WIFFLE_SEC_PORT_RNG_SIZE = "20";

	private static Logger logger = LoggingUtil.getGlobalLogger();

	private String policyServerIP;
	private String policyServerPort;

	/**
	 * First secure port of the range; set only by the four-argument and rangeBased constructors
	 * and read only by initRangeBased.
	 */
	private String deterministicSecurePort;

	/**
	 * First clear port of the range; like the secure port, it is read only by initRangeBased.
	 */
	private String deterministicPort;

	/**
	 * Proxy that every instance method talks through. It stays null until an init method runs,
	 * unless it is passed to the proxy-only constructor, and it is also null when range-based
	 * creation fails, so later calls that dereference it throw NullPointerException.
	 */
	WsConfigServiceProxy configProxy;

	/**
	 * Stores both range start ports but builds the proxy through init(), which uses the installer
	 * port; the stored ports take effect only if initRangeBased is called afterwards.
	 */
	public PolicyServerAPI(String policyServerIP, String policyServerPort,
			String deterministicPort, String deterministicSecurePort)
			throws Exception {
		this.policyServerIP = policyServerIP;
		this.policyServerPort = policyServerPort;
		this.deterministicPort = deterministicPort;
		this.deterministicSecurePort = deterministicSecurePort;
		init();
	}

	/**
	 * 
	 * @param policyServerIP
	 * @param policyServerPort
	 * @param wiffleDeterministicPort
	 */
	public PolicyServerAPI(String policyServerIP, String policyServerPort,
			String wiffleDeterministicPort) throws Exception {
		// Uses the given port as the deterministic port instead of the installer port; the range
		// fields stay null.
		this.policyServerIP = policyServerIP;
		this.policyServerPort = policyServerPort;
		init(wiffleDeterministicPort);
	}

	public PolicyServerAPI(String policyServerIP, String policyServerPort)
			throws Exception {
		// Default form: the proxy is created on the installer port returned by
		// Util.simpleStaticPortManager.
		this.policyServerIP = policyServerIP;
		this.policyServerPort = policyServerPort;
		init();
	}

	public PolicyServerAPI(String policyServerIP, String policyServerPort,
			boolean rangeBased) throws Exception {
		// Fixes the clear and secure range starts at 55911 and 55931 and builds a range-based
		// proxy. Unlike the other constructors, a failed proxy creation is logged and leaves
		// configProxy null instead of throwing.
		this.policyServerIP = policyServerIP;
		this.policyServerPort = policyServerPort;
		this.deterministicPort = "55911";
		this.deterministicSecurePort = "55931";
		initRangeBased();
	}

	/**
	 * Special constructor, to be used for lazy initialization of the
	 * WsConfigServiceProxy The init() method must be run, before doing anything
	 * constructing.
	 * 
	 * @param configProxy
	 *            - NOTE: This may be null if constructing!! Not good if doing
	 *            actual work. Should use init() to do this stuff.
	 */
	public PolicyServerAPI(WsConfigServiceProxy configProxy) {
		// No connection is made here. A later init call would need policyServerIP and
		// policyServerPort, which this constructor leaves null, so Integer.parseInt on the port
		// would throw NumberFormatException.
		this.configProxy = configProxy;
	}

	/**
	 * @return the policyServerIP
	 */
	protected String getPolicyServerIP() {
		return policyServerIP;
	}

	/**
	 * @return the policyServerPort
	 */
	protected String getPolicyServerPort() {
		return policyServerPort;
	}

	public void init(String wiffleDeterministicPort) throws Exception {
		// Replaces configProxy with one bound to the given deterministic port; the previous proxy
		// is not disconnected here.
		configProxy = createConfigProxy(wiffleDeterministicPort);
	}

	public void initRangeBased() throws Exception {
		// Rebuilds configProxy from the stored range start ports, which are null unless a
		// range-aware constructor set them.
		configProxy = createRangeBasedConfigProxy(deterministicPort,
				deterministicSecurePort);
	}

	public void init() throws Exception {
		configProxy = createConfigProxy();
	}

	/**
	 * Skips the disconnect when no proxy exists, for example after a failed range-based creation.
	 */
	public void destroy() {
		// notify the policy server that you are done.
		if (configProxy != null)
			configProxy.Disconnect();
	}

	@Override
	public void SetData(Vector items, Vector values)
			throws UnknownHostException, NumberFormatException {
		logger.log(Level.FINE, "enter");

		// The trailing true is passed through to the proxy's SetData. A non-zero code is only
		// logged, so callers cannot tell a failed write from a successful one.
		int errCode = configProxy.SetData(items, values, true);

		if (errCode == 0) {
			logger.log(Level.FINE, "OK Policy Server Set Data");
		} else {
			logger
					.log(Level.WARNING, "FAILED Policy Server Set Data.  Error:"
							+ errCode);
		}
		logger.log(Level.FINE, "exit");
	}

	/**
	 * returns the config proxy
	 * 
	 * @return
	 */
	public WsConfigServiceProxy getConfigProxy() throws Exception {
		// Returns the field as it is, which may be null; sendVersionInfo and main both read the
		// proxy through this getter.
		return configProxy;
	}

	/**
	 * create a WsConfigServiceProxy using the installer port
	 * 
	 * @return
	 * @throws Exception
	 */
	private WsConfigServiceProxy createConfigProxy() throws Exception {
		// simpleStaticPortManager is given 55825 both as text and as an int, together with the key
		// INSTALLER_PORT, and whatever port string it returns becomes the deterministic port.
		String wiffleDeterministicPort = Util.simpleStaticPortManager("55825",
				Integer.valueOf("55825").intValue(), "INSTALLER_PORT");
		return createConfigProxy(wiffleDeterministicPort);
	}

	private WsConfigServiceProxy createConfigProxy(
			String wiffleDeterministicPort) throws Exception {

		// The host is resolved and the port parsed before any controller setting, so a bad host or
		// a non-numeric port throws here and leaves the controller untouched.
		WsWIFFLEObjectAddress configAddr = new WsWIFFLEObjectAddress(
				InetAddress.getByName(policyServerIP), Integer
						.parseInt(policyServerPort), 0);

		// Encryption is always requested; the flag exists only for the log line and the
		// constructor argument.
		boolean encOn = true;

		logger.log(Level.FINE, "Encryption::" + encOn);

		// The controller port is set before the proxy is constructed, so the new proxy is created
		// with that port already in place.
		WsWIFFLEController.SetPort(Integer.valueOf(wiffleDeterministicPort));

		WsConfigServiceProxy configProxy = null;
		WsWIFFLEController.SetProxyTimeout(5000L);

		// Unlike the range-based variant, any exception from the constructor propagates to the
		// caller.
		configProxy = new WsConfigServiceProxy(configAddr, false, encOn);
		return configProxy;
	}

	/**
	 * create a WsConfigServiceProxy using port ranges with random failover
	 * 
	 * @param deterministicPort
	 *            -first clear port of the range
	 * @param deterministicSecurePort
	 *            -first secure port of the range
	 * @return the proxy, or null if it could not be created
	 * @throws UnknownHostException
	 * @throws Exception
	 */
	private WsConfigServiceProxy createRangeBasedConfigProxy(
			String deterministicPort, String deterministicSecurePort)
			throws Exception {

		WsWIFFLEObjectAddress configAddr = new WsWIFFLEObjectAddress(
				InetAddress.getByName(policyServerIP), Integer
						.parseInt(policyServerPort), 0);

		// IP encryption is always done.

		boolean encOn = true;

		logger.log(Level.FINE, "Encryption::" + encOn);

		WsWIFFLEController.SetPort(Integer.valueOf(deterministicPort));
		WsWIFFLEController.SetPort(Integer.valueOf(deterministicPort));
		// The start ports and both range sizes of 20 are set before the proxy is built. With the
		// rangeBased constructor the clear start is 55911 and the secure start is 55931, exactly
		// 20 above it.
		WsWIFFLEController.SetSecurePort(Integer.valueOf(deterministicSecurePort));
		WsWIFFLEController.SetPortRangeSize(Integer.valueOf(WIFFLE_CLR_PORT_RNG_SIZE));
		WsWIFFLEController.SetSecurePortRangeSize(Integer.valueOf(WIFFLE_SEC_PORT_RNG_SIZE));
		// Random failover is turned on for both the clear and the secure range.
		WsWIFFLEController.SetPortRandomFailover(true);
		WsWIFFLEController.SetSecurePortRandomFailover(true);

		WsConfigServiceProxy configProxy = null;
		WsWIFFLEController.SetProxyTimeout(5000L);
		// A construction failure is caught and logged, and null is returned instead of an
		// exception.
		try {
			configProxy = new WsConfigServiceProxy(configAddr, false, encOn);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Cannot connect to PolicyServer", e);
		}
		return configProxy;
	}

	@Override
	public void DeleteData(String value) throws UnknownHostException,
			NumberFormatException {
		logger.log(Level.FINE, "enter");
		// A non-zero result code is only logged; no exception reports a failed delete.
		int errCode = configProxy.DeleteData(value);

		if (errCode == 0) {
			logger.log(Level.FINE, "OK Policy Server Delete Data");
		} else {
			logger.log(Level.WARNING,
					"FAILED Policy Server Delete Data.  Error:" + errCode);
		}
	}

	@Override
	public void setBrokerServiceLocation(String brokerServiceIP,
			String brokerServicePort) throws NumberFormatException {
		logger.log(Level.FINE, "enter");
		// new Integer throws NumberFormatException for a non-numeric port before any proxy is
		// created.
		int bsPort = new Integer(brokerServicePort);
		WsBrokerServiceConfigProxy.ConnectionInfo_wt connectionInfo = new WsBrokerServiceConfigProxy.ConnectionInfo_wt();
		WsBrokerServiceConfigProxy brokerProxy = new WsBrokerServiceConfigProxy(
				configProxy);
		// The current connection info is read first, so the object sent back carries whatever else
		// the server returned, with only the host and port replaced.
		brokerProxy.GetConnectionInfo(connectionInfo);
		connectionInfo.SetHost(brokerServiceIP);
		connectionInfo.SetPort(bsPort);
		brokerProxy.SetConnectionInfo(connectionInfo);
	}

	@Override
	public PolicyBrokerDTO getBrokerServiceLocation()
			throws WelrizoInstallerException {
		PolicyBrokerDTO pbDto = new PolicyBrokerDTO();
		logger.log(Level.FINE, "enter");
		WsBrokerServiceConfigProxy.ConnectionInfo_wt connectionInfo = new WsBrokerServiceConfigProxy.ConnectionInfo_wt();
		WsBrokerServiceConfigProxy brokerProxy = new WsBrokerServiceConfigProxy(
				configProxy);
		// Host and port come straight from the server, and the int port is turned into text for
		// the DTO; no result code is checked here.
		brokerProxy.GetConnectionInfo(connectionInfo);
		pbDto.setIp(connectionInfo.GetHost());
		pbDto.setPort(String.valueOf(connectionInfo.GetPort()));

		return pbDto;
	}

	@Override
	public Vector GetData(Vector items) throws NumberFormatException,
			UnknownHostException {
		logger.log(Level.FINE, "enter");
		Vector values = new Vector();
		// The proxy fills values. On failure the vector is still returned, possibly empty, and the
		// error is only logged.
		int errCode = configProxy.GetData(items, values);
		if (errCode == 0) {
			logger.log(Level.FINE, "OK Policy Server Get Data");

		} else {
			logger.log(Level.WARNING,
					"FAILED Policy Server Get Data.  Error:" + errCode);
		}
		return values;
	}

	@Override
	public void setData(String path, String value) throws ParseException {

		// The value is wrapped as WsWIFFLERawData. A failed write only logs the error code; it is
		// not reported through the declared ParseException.
		int errCode = configProxy.SetData(path, new WsWIFFLERawData(value),
				true);
		logger.log(Level.FINE, "Setting " + path + " = " + value);
		if (errCode == 0) {
			logger.log(Level.FINE, "Policy Server Set Data::success");

		} else {
			logger.log(Level.WARNING, "Policy Server Set Data is failed"
					+ " with error code:" + errCode);
		}

	}

	@Override
	public String getData(String path) throws IOException {
		// Both error branches leave this empty string as the result, not null, so callers cannot
		// tell a blank value from a failed read.
		String value = "";
		WsWIFFLERawData rawData = new WsWIFFLERawData();
		int errCode = configProxy.GetData(path, rawData);

		if (errCode == 0) {
			logger.log(Level.FINE, "Policy Server Get Data is successful");
			value = rawData.GetWideString();
			logger.log(Level.FINE, "value = " + value);
		} else if (errCode == 1100021762) {
			logger.log(Level.WARNING, "Path: " + path
					+ " does not exists in the config.xml");
		} else {
			logger.log(Level.WARNING, "Policy Server Get Data is failed"
					+ " with error code:" + errCode);
		}
		return value;
	}

	@Override
	public void writeWiffleData(String path, String value) {
		try {
			// Swallows ParseException from setData so callers need no try block; the SEVERE log
			// records the value, not the path.
			setData(path, value);
		} catch (ParseException ex2) {
			logger.log(Level.SEVERE, "Wiffle failure @::" + value, ex2);
		}
	}

	@Override
	public Vector GetKeys(String path) throws NumberFormatException,
			WelrizoInstallerException {
		logger.log(Level.FINE, "enter");
		Vector keys = new Vector();
		// errCode stays -1 and an empty vector is returned when Connect fails, so a connection
		// failure looks like a path with no keys, while errors after connecting are thrown.
		int errCode = -1;

		if (configProxy.Connect()) {
			errCode = configProxy.GetKeys(path, keys);
			if (errCode == 0) {
				logger.log(Level.FINE, "Policy Server Get keys is successful");
			} else if (errCode == 1100021762) {
				throw new WelrizoInstallerException("Path: " + path
						+ " does not exists in the config.xml");
			} else {
				throw new WelrizoInstallerException(
						"Policy Server Get Keys failed" + " with error code:"
								+ errCode);
			}
		}
		return keys;
	}

	@Override
	public String getWifflePlatform() throws WelrizoInstallerException {

		// The platform is looked up at <container>/Platform/Platform for each container under this
		// path, and the first non-empty value wins. Example: with containers A and B where A's
		// value is blank, B's platform is returned.
		String path = "/EIMServer/Local";
		String platform = "";
		Vector containers = new Vector();
		String currentString = "";
		int errCode = 0;
		boolean gotPlatform = false;
		try {
			// One rawData object is reused for every container, and only the returned string
			// decides a match; GetData's code is overwritten on each pass without being checked.
			WsWIFFLERawData rawData = new WsWIFFLERawData();
			errCode = configProxy.GetContainers(path, containers);
			// Only negative codes abort; zero or positive codes go on to iterate whatever
			// containers were returned.
			if (errCode < 0) {
				String errorText = Messages.getString(
						"04200.PolicyServerAPI");
				throw new WelrizoInstallerException(errorText);
			}
			Iterator iter = containers.iterator();
			String currentPath = "";
			while (iter.hasNext()) {
				currentString = (String) iter.next();
				currentPath = path + "/" + currentString + "/Platform/Platform";
				errCode = configProxy.GetData(currentPath, rawData);

				platform = rawData.GetWideString();

				if (platform != null && platform.length() > 0) {
					gotPlatform = true;
					break;
				}
			}
		} catch (IOException e) {
			throw new WelrizoInstallerException(e.getMessage(), e);
		}
		// Reached both when there are no containers and when every container's value is blank.
		if (!gotPlatform) {
			throw new WelrizoInstallerException(
					"Blank or no platform detected."); //NO I18N
		}
		return platform;
	}

	@Override
	public boolean validateEIMServerOnce() {
		// Validation is delegated to a WispAPI built from this instance's stored IP and port, not
		// to the config proxy.
		WispAPI wispAPI = new WispAPI(policyServerIP, policyServerPort);
		return wispAPI.validateEIMServerOnce();
	}

	@Override
	public boolean validateEIMServer() {

		WispAPI wispAPI = new WispAPI(policyServerIP, policyServerPort);
		return wispAPI.validateEIMServer();
	}

	@Override
	public boolean validatePolicyServer(String serverIP, String serverPort) {
		// Because isValid only goes false, an invalid IP is logged but still triggers the connect
		// attempt below, made to serverIP and serverPort.
		boolean isValid = true;
		// If any of the parameters are blank, return false.
		if (StringUtils.isEmpty(serverIP)) {
			LoggingUtil.getDdiLogger().warning("PolicyServer IP address is empty");
			return false;
		}

		if (StringUtils.isEmpty(serverPort)) {
			LoggingUtil.getDdiLogger().warning("PolicyServer port is empty");
			return false;
		}
		// If the port range is wrong, return false.
		try {
			// validatePortRange signals a bad port by throwing, and that exception becomes false
			// here.
			PortUtil.validatePortRange(serverPort);
		} catch (WelrizoInstallerException ex) {
			LoggingUtil.getDdiLogger().severe(
					"Invalid Policy Server Port: " + serverPort);
			return false;
		}

		// If the IP address is invalid, the result is false.

		if (!NetworkUtil.validateIPAddress(serverIP)) {
			isValid = false;
			LoggingUtil.getDdiLogger().warning(
					"Invalid Policy Server IP Address: " + serverIP);
		}
		WsConfigServiceProxy serverProxy = null;
		try {
			// A separate probe proxy is built for the given address with encryption on, so this
			// check does not touch configProxy or the stored address. A host that cannot be
			// resolved throws here and gives false.
			serverProxy = new WsConfigServiceProxy(new WsWIFFLEObjectAddress(
					InetAddress.getByName(serverIP), Integer.parseInt(serverPort), 0), false, true);
			if (serverProxy.Connect()) {
				LoggingUtil.getDdiLogger().fine(
						"Policy Server Validation succeeded");
			} else {
				LoggingUtil.getDdiLogger().fine(
						"Policy Server Validation failed");
				isValid = false;
			}
		} catch (Exception e) {
			LoggingUtil.getDdiLogger().warning(
					"Failed to validate Policy Server");

			isValid = false;
		} finally {
			// The probe proxy is disconnected whenever it was created, whether Connect succeeded,
			// failed or threw.
			if (serverProxy != null)
				serverProxy.Disconnect();
		}
		return isValid;
	}

	@Override
	public void setTranslatableData(Vector items, Vector values)
			throws NumberFormatException, UnknownHostException {
		// Items and values are wrapped in PathVec_wt and DataVec_wt and sent through a
		// WsPolicyServiceProxy layered on configProxy; the result code is only logged.
		WsPolicyServiceProxy policyServiceProxy = new WsPolicyServiceProxy(
				configProxy);
		WsPolicyServiceProxy.PathVec_wt items_wt = new WsPolicyServiceProxy.PathVec_wt(items);
		WsPolicyServiceProxy.DataVec_wt values_wt = new WsPolicyServiceProxy.DataVec_wt(values);

		int errCode = policyServiceProxy.SetTranslatableString(items_wt,
				values_wt);

		if (errCode == 0) {
			logger
					.log(Level.FINE, "OK Policy Server Set Translatable String");
		} else {
			logger.log(Level.WARNING,
					"FAILED Policy Server Set Translatable String.  Error:"
							+ errCode);
		}
		logger.log(Level.FINE, "exit");
	}

	@Override
	public WsServerManagerProxy.WsServerList_wt getServers(String serverName) {

		// A server list object is always returned: it is empty when GetServers was not reached or
		// found nothing, and only NumberFormatException is caught.
		WsWIFFLEWideString wsServerName = new WsWIFFLEWideString(serverName);
		WsServerManagerProxy.WsServerList_wt serverList = new WsServerManagerProxy.WsServerList_wt();
		WsServerManagerProxy serverProxy = null;
		try {
			serverProxy = new WsServerManagerProxy(configProxy);
			if (serverProxy != null) {
				serverProxy.GetServers(wsServerName, serverList);
			}
		} catch (NumberFormatException ex) {
			logger.log(Level.SEVERE,
					"Problem with PolicyServer port number", ex);
		}
		return serverList;
	}

	public int getContainers(String path, Vector containers) {
		int errCode = -1;
		// Connects before reading. It returns -1 when Connect fails; otherwise it returns
		// GetContainers' code, with the names added to the caller's vector.
		if (configProxy.Connect()) {
			errCode = configProxy.GetContainers(path, containers);
		} else {
			logger.log(Level.WARNING, "Can't connect to policy server...");
		}
		return errCode;
	}

	@Override
	public void setOperationMode(String eimServerUID, String operationMode) {
		WsNetworkAgentConfigProxy naConfigProxy = new WsNetworkAgentConfigProxy(
				configProxy);
		// Set the operation mode on every adapter of the matching network agents
		naConfigProxy.Connect();
		// Connect's result is not checked. The agent list is then read, and every agent whose EIM
		// server UID equals eimServerUID has all its adapters updated; a null eimServerUID matches
		// none.
		WsNetworkAgentConfigProxy.WsNetworkAgentList_wt networkAgentList = new WsNetworkAgentConfigProxy.WsNetworkAgentList_wt();
		naConfigProxy.GetNetworkAgentsList(networkAgentList);
		int i = 0;
		for (i = 0; i < networkAgentList.size(); i++) {
			WsNetworkAgentConfigProxy.WsNetworkAgentData_wt naData = (WsNetworkAgentConfigProxy.WsNetworkAgentData_wt) networkAgentList
					.get(i);
			WsNetworkAgentConfigProxy.WsEimServerData_wt eimData = naData.GetEimServerInfo();
			if (eimData.GetUid().equals(eimServerUID)) {
				String naUID = naData.GetUid();
				Vector data = new Vector();
				// Adapters are fetched into a local vector and changed there. They reach the
				// server only through the SetAdaptersInfo call that writes the whole vector back.
				naConfigProxy.GetAdaptersInfo(naUID, data);

				for (int j = 0; j < data.size(); j++) {
					WsNetworkAgentConfigProxy.WsAdapterInfo_wt adapter = (WsNetworkAgentConfigProxy.WsAdapterInfo_wt) data.get(j);
					// Set the Operation mode.
					adapter.SetOperationMode(operationMode);
				}
				naConfigProxy.SetAdaptersInfo(naUID, data);
			}
		}
		naConfigProxy.Disconnect();
	}

	@Override
	public boolean isNetworkAgentInstalled() {
		boolean success = false;
		// Detection is by server name: the result is true when the server manager lists at least
		// one WsTransClientService entry.
		WsServerManagerProxy.WsServerList_wt serverList = getServers("WsTransClientService");
		if (serverList != null && serverList.size() > 0) {
			success = true;
		}
		logger.log(Level.FINE, "NA Installed = " + success);
		return success;
	}

	@Override
	public boolean isRTAInstalled() {
		boolean success = false;
		// Same check as isNetworkAgentInstalled, using the WelrizoRealTimeAnalyzer server name.
		WsServerManagerProxy.WsServerList_wt serverList = getServers("WelrizoRealTimeAnalyzer");
		if (serverList != null && serverList.size() > 0) {
			success = true;
		}
		logger.log(Level.FINE, "RTA Installed = " + success);
		return success;
	}

	@Override
	public Map<String, String> getLogServerDBConnectionInfo() throws Exception {

		Map<String, String> connectionMap = new HashMap<String, String>();
		String encrytedConnectionInfo = "";
		try {
			// Read through getData, which returns an empty string on error, so an unreadable entry
			// yields an empty map instead of an exception.
			encrytedConnectionInfo = getData("LogDatabase/Connection");
			if (encrytedConnectionInfo != null
					&& encrytedConnectionInfo.length() > 0) {
				String decrypted = blowfishDecrypt(encrytedConnectionInfo);

				// the decrypted text is a list of key=value pairs separated by ';'
				String[] tokens = decrypted.split(";");
				String value = "";
				int indexOfEqual = -1;
				for (int i = 0; i < tokens.length; i++) {
					indexOfEqual = tokens[i].indexOf("=");
					String key = tokens[i].substring(0, indexOfEqual);
					value = tokens[i].substring(indexOfEqual + 1);
					connectionMap.put(key, value);
				}
			}
		} catch (IOException e) {
			String msg = "Cannot retrieve LogServer connection info from PolicyServer";
			logger.log(Level.WARNING, msg);
			throw new Exception(msg);
		}
		return connectionMap;
	}

	/**
	 * The following method decrypts the text
	 * 
	 * @param encryptedText
	 * @return
	 */
	public static String blowfishDecrypt(String encryptedText) {
		// Built with true here and with false in blowfishEncrypt, and each method reads back the
		// opposite form of the string.
		WsWIFFLEPassword encrypted = new WsWIFFLEPassword(encryptedText, true);
		return encrypted.GetPlaintextPassword();
	}

	/**
	 * The following method encrypts the text
	 * 
	 * @param pwd
	 * @return
	 */
	public static String blowfishEncrypt(String pwd) {

		WsWIFFLEPassword wifflePassword = new WsWIFFLEPassword(pwd, false);
		return wifflePassword.GetEncryptedPassword();
	}

	@Override
	public List getServersAsList(String serverName) {

		// Each listed server contributes its UID. An empty list, including the case where
		// getServers hit a port error, yields an empty ArrayList.
		WsServerManagerProxy.WsServerList_wt serverList = getServers(serverName);
		List finalList = new ArrayList();
		if (serverList != null && serverList.size() > 0) {
			Iterator iterator = serverList.iterator();
			while (iterator.hasNext()) {
				String string = ((WsServerManagerProxy.WsServer_wt) iterator.next()).GetUid();
				finalList.add(string);
			}
		}
		return finalList;

	}

	/**
	 * Reads PolicyServerPort from the PolicyServer section of the ini file in installDir/bin and
	 * passes 55806 as the fourth argument to INI.getProperty; 55880 is returned only if an
	 * IOException is thrown.
	 */
	public static String getLocalPolicyServerPort(String installDir) {
		String iniLocation = installDir + File.separator + "bin"
				+ File.separator + "welrizo.ini";
		String port = "55880";
		// if any exception occurs, we just return some default value to avoid
		// blocking
		// the code execution.
		try {
			new IniFile(iniLocation, false, false);
			port = INI.getProperty(iniLocation, "PolicyServer",
					"PolicyServerPort", "55806");
		} catch (IOException e) {
			logger.log(Level.SEVERE, "error occurred during ini access...", e);
		}

		return port;
	}

	/**
	 * 
	 * Read the Welrizo.ini file and return the Policy Server's IP
	 * 
	 * @param installDir
	 * 
	 * @return
	 * 
	 */

	public static String getLocalPolicyServerIP(String installDir) {

		// The path is built the same way as in getLocalPolicyServerPort, but no fallback is
		// passed, and an IOException leaves the empty string.
		String binDir = installDir + File.separator + "bin";
		String fileName = binDir + File.separator + "welrizo.ini";
		String policyServerIP = "";
		try {
			policyServerIP = INI.getProperty(fileName, "PolicyServer",
					"PolicyServerIP");
		} catch (IOException e) {
			logger.log(Level.SEVERE, "error occurred during ini access...", e);
		}
		return policyServerIP;
	}

	public void resetVersionInfo() throws Exception {

		List<FileInfo> fileInfoList = new ArrayList<FileInfo>();

		sendVersionInfo(fileInfoList);

	}

	public void sendVersionInfo(List<FileInfo> fileInfoList) throws Exception {

		// Nothing is sent for an empty list. Otherwise each FileInfo becomes one
		// WsFileVersionInfo_wt with its name, version and md5, and all of them go in a single
		// SetVersionTrackingData call keyed by the local IP from NetworkUtil.
		if (CollectionsUtil.isNotEmpty(fileInfoList)) {

			WsFeedbackProxy feedbackProxy = new WsFeedbackProxy(
					getConfigProxy());

			WsFeedbackProxy.WsVersionTrackingData_wt fileData = new WsFeedbackProxy.WsVersionTrackingData_wt();

			for (FileInfo fInfo : fileInfoList) {
				WsFeedbackProxy.WsFileVersionInfo_wt fileInfo = new WsFeedbackProxy.WsFileVersionInfo_wt();
				fileInfo.SetFilename(fInfo.getFileName());
				fileInfo.SetVersion(fInfo.getVersion());
				fileInfo.SetMd5(fInfo.getMd5());
				fileData.addElement(fileInfo);

			}

			feedbackProxy.SetVersionTrackingData(NetworkUtil.getIPAddress(),
					fileData);

			// Disconnects the feedback proxy after the send; if SetVersionTrackingData throws,
			// this line is skipped.
			feedbackProxy.Disconnect();

		}

	}

	/**
	 * 
	 * Save the PolicyServer container into a properties file
	 * 
	 * @param basePath
	 * @param filePath
	 * @return
	 * @throws IOException
	 */
	public boolean saveContainer(String basePath, String filePath)
			throws IOException {

		if (StringUtils.isEmpty(basePath)) {
			logger
					.warning("Could not save container data.  No container path given.");
			return false;
		}

		// If no filename, we should fail.
		if (StringUtils.isEmpty(filePath)) {
			logger
					.warning("Could not save container data.  No properties file path specified.");
			return false;
		}

		logger.fine("Copying container from " + basePath + " to " + filePath
				+ "...");

		// The trailing slash lets child names and keys be appended directly: base /A becomes /A/,
		// child B gives /A/B, and the recursive call turns that into /A/B/.
		if (!basePath.endsWith("/")) {
			basePath = basePath + "/";
		}

		int code = 0;
		Vector subContainers = new Vector();
		code = configProxy.GetContainers(basePath, subContainers);

		// Any non-zero code stops the save, not only negative ones as in getWifflePlatform.
		if (code != 0) {
			logger.severe("ERROR GetContainers() failed!");
			return false;
		}

		// Dig deeper
		Iterator it = subContainers.iterator();
		// Children are saved depth-first before this container's own keys. The first failing child
		// stops the whole save and returns false, leaving whatever was already written in the
		// file.
		while (it.hasNext()) {
			String containerName = (String) it.next();
			if (!saveContainer(basePath + containerName, filePath)) {
				return false;
			}
		}

		// Now write all data in this container
		Vector dataPaths = new Vector();
		code = configProxy.GetKeys(basePath, dataPaths);

		if (code != 0) {
			logger.severe("ERROR GetKeys() failed!");
			return false;
		}

		it = dataPaths.iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			String value = getData(basePath + key);
			// Each value is stored under its full path, so the property keys are the absolute
			// config paths that restoreContainer writes back. A read error gives an empty string,
			// which is saved as it is.
			PropertiesUtils.savePropertyToFile(filePath, basePath + key, value);
		}
		return true;
	}

	/**
	 * 
	 * Restore Policy Server container from a properties file
	 * 
	 * @param filePath
	 */
	public void restoreContainer(String filePath) throws ParseException {

		if (StringUtils.isEmpty(filePath)) {
			logger
					.warning("Could not restore container data.  No properties file path specified.");
			return;
		}

		// Every property key is treated as a config path and written with setData, in key-set
		// order; failed writes are only logged by setData.
		Properties props = PropertiesUtils.loadPropertiesFromFile(filePath);

		Object[] keys = props.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			String path = (String) keys[i];

			setData(path, props.getProperty(path));

		}

	}

	/**
	 * Manual check: builds a range-based instance and stops if construction throws or the proxy is
	 * null. It then validates the same address with a separate probe, reads two paths and
	 * disconnects.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println("HERE I AM");

		String policyServerIP = "10.203.84.113";
		String policyServerPort = "55806";
		PolicyServerAPI ps = null;
		try {
			ps = new PolicyServerAPI(policyServerIP, policyServerPort, true);
			if (ps.getConfigProxy() == null) {
				System.out.println("It's null CP.");
				return;
			}
		} catch (Throwable e) {
			System.out.println("It's caught.");
			return;
		}
		if (ps == null) {
			System.out.println("It's null.");
			return;
		}

		System.out.println("Valid: "
				+ ps.validatePolicyServer(policyServerIP, policyServerPort));

		String data = ps.getData("/Feedback_Data/NA_Profile_Transmit");
		System.out.println("Feedback Data is: " + data);

		String host = ps.getData("/BrokerService/Config/Host");
		System.out.println("Host is: " + host);

		ps.destroy();
		System.out.println("Done.");
	}

}
