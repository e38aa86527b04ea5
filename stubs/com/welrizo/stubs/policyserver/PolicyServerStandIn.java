/*
 * Stand-in for the Policy Server, the product server the engine configures over WIFFLE
 * (PolicyServerAPI, ServerManagerWrapper, ConfigWrapper, RtmWiffleUtils). It can't be had on this
 * machine, so this small server takes its place: a WIFFLE port (default 55806) carrying the
 * config service and the named services the engine calls, and the site-CA port (default 40000).
 * It speaks the project's own WsWIFFLEMessage framing and WsRandomKey challenge, keeps all its
 * data in memory, and answers only from what it has been sent.
 */
package com.welrizo.stubs.policyserver;

import com.welrizo.shared.WIFFLE.Proxies.WsBrokerServiceConfigProxy;
import com.welrizo.shared.WIFFLE.Proxies.WsFeedbackProxy;
import com.welrizo.shared.WIFFLE.Proxies.WsNetworkAgentConfigProxy;
import com.welrizo.shared.WIFFLE.Proxies.WsPolicyServiceProxy;
import com.welrizo.shared.WIFFLE.Proxies.WsServerManagerProxy;
import com.welrizo.shared.WIFFLE.Proxies.WsUsageMonitorConfigProxy;
import com.welrizo.shared.WIFFLE.types.WsRandomKey;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLERawData;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Start: {@code java -cp <classes:deps> com.welrizo.stubs.policyserver.PolicyServerStandIn
 * [wiffle-port [site-ca-port]]}, or the settings {@code -Dpolicyserver.port},
 * {@code -Dpolicyserver.caport} and {@code -Dpolicyserver.address} (the address it listens on and
 * registers its services under; default the local host address, which is what a client dialling
 * loopback is switched to). Port 0 takes a free port.
 *
 * Services live behind the WIFFLE port under the object IDs of SERVICES; each is registered in
 * the config tree at /CommFramework/Services/&lt;name&gt;/&lt;ip&gt;/{Address,Version}. The site CA
 * is object 0 on its own port. Statuses: 0, NOT_FOUND for something it doesn't hold, FAILED for
 * a request it can't take.
 */
public class PolicyServerStandIn
{
	public static final int DEFAULT_PORT = 55806;
	public static final int DEFAULT_CA_PORT = 40000;

	static final int NOT_FOUND = ConfigTree.PATH_NOT_FOUND;
	static final int FAILED = 1;

	/** The services behind the WIFFLE port, by object ID, and the proxy version each answers to. */
	private static final String[] SERVICES = { "WsConfigService", "WsServerManager", "WsBrokerServiceConfig",
			"WsPolicyService", "WsNetworkAgentConfig", "WsFeedback", "WsUsageMonitorConfig" };
	private static final int[] VERSIONS = { 2, 4, 1, 2, 4, 3, 4 };

	/** Where the broker service settings are kept in the config tree. */
	private static final String BROKER_CONFIG = "/BrokerService/Config/";

	private static final Logger logger = Logger.getLogger(PolicyServerStandIn.class.getName());

	private final InetAddress m_address;
	private final ServerSocket m_wiffleSocket;
	private final ServerSocket m_siteCASocket;
	private final Set<Socket> m_clients = ConcurrentHashMap.newKeySet();

	private final ConfigTree m_tree = new ConfigTree();
	private final SiteCA m_siteCA;
	private final List<WsServerManagerProxy.WsServer_wt> m_servers = new ArrayList<WsServerManagerProxy.WsServer_wt>();
	private final WsNetworkAgentConfigProxy.WsNetworkAgentList_wt m_networkAgents = new WsNetworkAgentConfigProxy.WsNetworkAgentList_wt();
	private final Map<String, WsNetworkAgentConfigProxy.WsAdapterInfoList_wt> m_adapters = new HashMap<String, WsNetworkAgentConfigProxy.WsAdapterInfoList_wt>();
	private final Map<String, WsFeedbackProxy.WsVersionTrackingData_wt> m_versionTracking = new HashMap<String, WsFeedbackProxy.WsVersionTrackingData_wt>();
	private WsUsageMonitorConfigProxy.RTMConfigList_wt m_rtmConfig = new WsUsageMonitorConfigProxy.RTMConfigList_wt();

	/**
	 * Binds both ports on the given address and registers the services in the config tree.
	 * Nothing is served until start().
	 */
	public PolicyServerStandIn(InetAddress address, int port, int siteCAPort) throws IOException, GeneralSecurityException
	{
		m_address = address;
		m_siteCA = new SiteCA();
		m_wiffleSocket = new ServerSocket(port, 50, address);
		try {
			m_siteCASocket = new ServerSocket(siteCAPort, 50, address);
		}
		catch (IOException e) {
			m_wiffleSocket.close();
			throw e;
		}

		String ip = address.getHostAddress();
		for (int id = 0; id < SERVICES.length; id++) {
			String path = "/CommFramework/Services/" + SERVICES[id] + "/" + ip + "/";
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			new WsWIFFLEObjectAddress(address, GetPort(), id).AddToOutputStream(new DataOutputStream(bytes));
			m_tree.SetData(path + "Address", bytes.toByteArray());
			m_tree.SetData(path + "Version", IntBytes(VERSIONS[id]));
		}
	}

	public int GetPort()
	{
		return m_wiffleSocket.getLocalPort();
	}

	public int GetSiteCAPort()
	{
		return m_siteCASocket.getLocalPort();
	}

	public void start()
	{
		Listen(m_wiffleSocket, false);
		Listen(m_siteCASocket, true);
		logger.info("Policy Server stand-in on " + m_address.getHostAddress() + ":" + GetPort() + ", site CA on port " + GetSiteCAPort());
	}

	/**
	 * Stops listening and drops every open connection.
	 */
	public void close()
	{
		CloseQuietly(m_wiffleSocket);
		CloseQuietly(m_siteCASocket);
		for (Socket client : m_clients)
			CloseQuietly(client);
	}

	private static void CloseQuietly(java.io.Closeable closeable)
	{
		try {
			closeable.close();
		}
		catch (IOException e) {
			// already closed
		}
	}

	private void Listen(final ServerSocket listener, final boolean siteCA)
	{
		Thread thread = new Thread(() -> {
			while (!listener.isClosed()) {
				try {
					Socket client = listener.accept();
					m_clients.add(client);
					Thread connection = new Thread(() -> Serve(client, siteCA), "PolicyServerStandIn-" + client.getRemoteSocketAddress());
					connection.setDaemon(true);
					connection.start();
				}
				catch (IOException e) {
					// closed
				}
			}
		}, "PolicyServerStandIn-" + (siteCA ? "siteCA" : "wiffle"));
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * One connection: the challenge, then frames in, a reply frame out for each.
	 */
	private void Serve(Socket client, boolean siteCA)
	{
		try (Socket socket = client) {
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			WsRandomKey challenge = new WsRandomKey();
			out.writeInt(challenge.GetEncryptedKey());
			out.flush();
			if (in.readInt() != challenge.GetKey()) {
				logger.warning("challenge failed from " + socket.getRemoteSocketAddress());
				return;
			}
			while (true) {
				in.readInt();
				int length = in.readInt() - 8;
				if (length < 0)
					throw new IOException("bad frame length");
				byte[] body = new byte[length];
				in.readFully(body);
				out.write(Answer(new WsWIFFLEMessage(body, length), siteCA).GetMessageBuffer());
				out.flush();
			}
		}
		catch (IOException e) {
			// the peer went away
		}
		finally {
			m_clients.remove(client);
		}
	}

	/**
	 * The reply to one request: type 2, the request's ID, back to its sender. A status probe
	 * (type 0) gets 0; a call (type 1) is dispatched on the object ID and the operation tag.
	 */
	private WsWIFFLEMessage Answer(WsWIFFLEMessage request, boolean siteCA) throws IOException
	{
		WsWIFFLEMessage reply = NewReply(request);
		if (request.GetMessageType() == 0) {
			reply.AddIntParameter(0);
			return reply;
		}

		int id = request.GetToAddress().GetObjectID();
		String operation = (request.GetMessageType() == 1) ? request.GetStringParameter() : "type " + request.GetMessageType();
		logger.fine((siteCA ? "WssiteCA" : (id < SERVICES.length ? SERVICES[id] : "object " + id)) + " " + operation);
		boolean known;
		synchronized (this) {
			if (siteCA)
				known = id == 0 && SiteCAOperation(operation, request, reply);
			else if (id == 0)
				known = ConfigOperation(operation, request, reply);
			else if (id == 1)
				known = ServerManagerOperation(operation, request, reply);
			else if (id == 2)
				known = BrokerServiceConfigOperation(operation, request, reply);
			else if (id == 3)
				known = PolicyServiceOperation(operation, request, reply);
			else if (id == 4)
				known = NetworkAgentConfigOperation(operation, request, reply);
			else if (id == 5)
				known = FeedbackOperation(operation, request, reply);
			else if (id == 6)
				known = UsageMonitorConfigOperation(operation, request, reply);
			else
				known = false;
		}
		if (!known) {
			logger.warning("not served: object " + id + " " + operation);
			reply = NewReply(request);
			reply.AddIntParameter(FAILED);
		}
		return reply;
	}

	private static WsWIFFLEMessage NewReply(WsWIFFLEMessage request)
	{
		WsWIFFLEMessage reply = new WsWIFFLEMessage();
		reply.SetMessageType(2);
		reply.SetMessageID(request.GetMessageID());
		reply.SetToAddress(request.GetFromAddress());
		reply.SetFromAddress(request.GetToAddress());
		return reply;
	}

	// ---- WsConfigService (object 0) --------------------------------------------------------

	private boolean ConfigOperation(String operation, WsWIFFLEMessage request, WsWIFFLEMessage reply) throws IOException
	{
		if (operation.equals("GetData1")) {
			List<byte[]> value = new ArrayList<byte[]>();
			int status = m_tree.GetData(request.GetWideStringParameter(), value);
			reply.AddIntParameter(status);
			if (status == 0)
				reply.AddRawDataParameter(new WsWIFFLERawData(value.get(0)));
		}
		else if (operation.equals("GetData2")) {
			int count = request.GetIntParameter();
			List<byte[]> values = new ArrayList<byte[]>();
			int status = 0;
			for (int i = 0; i < count; i++) {
				int itemStatus = m_tree.GetData(request.GetWideStringParameter(), values);
				if (status == 0)
					status = itemStatus;
			}
			reply.AddIntParameter(status);
			if (status == 0) {
				reply.AddIntParameter(values.size());
				for (byte[] value : values)
					reply.AddRawDataParameter(new WsWIFFLERawData(value));
			}
		}
		else if (operation.equals("SetData3")) {
			String path = request.GetWideStringParameter();
			WsWIFFLERawData value = new WsWIFFLERawData();
			request.GetRawDataParameter(value);
			request.GetBooleanParameter();	// persist: everything here lives in memory only
			reply.AddIntParameter(m_tree.SetData(path, value.GetData()));
		}
		else if (operation.equals("SetData4")) {
			List<String> paths = new ArrayList<String>();
			for (int i = request.GetIntParameter(); i > 0; i--)
				paths.add(request.GetWideStringParameter());
			List<byte[]> values = new ArrayList<byte[]>();
			for (int i = request.GetIntParameter(); i > 0; i--) {
				WsWIFFLERawData value = new WsWIFFLERawData();
				request.GetRawDataParameter(value);
				values.add(value.GetData());
			}
			request.GetBooleanParameter();
			int status = (paths.size() == values.size()) ? 0 : FAILED;
			for (int i = 0; status == 0 && i < paths.size(); i++)
				status = m_tree.SetData(paths.get(i), values.get(i));
			reply.AddIntParameter(status);
		}
		else if (operation.equals("DeleteData1")) {
			reply.AddIntParameter(m_tree.DeleteData(request.GetWideStringParameter()));
		}
		else if (operation.equals("GetContainers") || operation.equals("GetKeys")) {
			String path = request.GetWideStringParameter();
			List<String> names = new ArrayList<String>();
			int status = operation.equals("GetKeys") ? m_tree.GetKeys(path, names) : m_tree.GetContainers(path, names);
			reply.AddIntParameter(status);
			if (status == 0) {
				reply.AddIntParameter(names.size());
				for (String name : names)
					reply.AddWideStringParameter(name);
			}
		}
		else {
			return false;
		}
		return true;
	}

	// ---- WsServerManager (object 1) --------------------------------------------------------

	private WsServerManagerProxy.WsServer_wt FindServer(String name, String uid)
	{
		for (WsServerManagerProxy.WsServer_wt server : m_servers) {
			if (server.GetName().equals(name) && server.GetUid().equals(uid))
				return server;
		}
		return null;
	}

	private boolean ServerManagerOperation(String operation, WsWIFFLEMessage request, WsWIFFLEMessage reply) throws IOException
	{
		if (operation.equals("InstallServer1") || operation.equals("UninstallServer1")) {
			String name = request.GetWideStringParameter();
			long ip = request.GetUnsignedIntParameter();
			String uid = request.GetWideStringParameter();
			WsServerManagerProxy.WsServer_wt server = FindServer(name, uid);
			if (operation.equals("InstallServer1")) {
				if (server == null) {
					server = new WsServerManagerProxy.WsServer_wt();
					server.SetName(name);
					server.SetUid(uid);
					server.GetState().SetEnumValue(WsServerManagerProxy.WsServerState_wt.NOT_RUNNING);
					m_servers.add(server);
				}
				server.SetIp(ip);
				reply.AddIntParameter(0);
			}
			else {
				reply.AddIntParameter(m_servers.remove(server) ? 0 : NOT_FOUND);
			}
		}
		else if (operation.equals("StartServer1") || operation.equals("StopServer1")) {
			String name = request.GetWideStringParameter();
			request.GetCustomParameter(new WsServerManagerProxy.WsObjectAddress_wt());	// where it takes calls; nothing calls it here
			WsServerManagerProxy.WsServer_wt server = FindServer(name, request.GetWideStringParameter());
			if (server != null) {
				server.GetState().SetEnumValue(operation.equals("StartServer1")
						? WsServerManagerProxy.WsServerState_wt.RUNNING : WsServerManagerProxy.WsServerState_wt.NOT_RUNNING);
			}
			reply.AddIntParameter(server != null ? 0 : NOT_FOUND);
		}
		else if (operation.equals("GetServers1") || operation.equals("GetAllServers1")) {
			String name = operation.equals("GetServers1") ? request.GetWideStringParameter() : null;
			WsServerManagerProxy.WsServerList_wt list = new WsServerManagerProxy.WsServerList_wt();
			for (WsServerManagerProxy.WsServer_wt server : m_servers) {
				if (name == null || server.GetName().equals(name))
					list.add(server);
			}
			reply.AddIntParameter(0);
			list.AddToMessage(reply);
		}
		else if (operation.equals("SetHealthData1")) {
			String uid = request.GetWideStringParameter();
			WsServerManagerProxy.WsHealthDataList_t data = new WsServerManagerProxy.WsHealthDataList_t();
			data.GetFromMessage(request);
			int status = NOT_FOUND;
			for (WsServerManagerProxy.WsServer_wt server : m_servers) {
				if (server.GetUid().equals(uid)) {
					server.GetHealthData().SetTimestamp(System.currentTimeMillis() / 1000);
					server.GetHealthData().SetDataList(data);
					status = 0;
				}
			}
			reply.AddIntParameter(status);
		}
		else {
			return false;
		}
		return true;
	}

	// ---- WsBrokerServiceConfig (object 2): kept in the config tree under BROKER_CONFIG ----------

	private String TreeString(String key)
	{
		List<byte[]> value = new ArrayList<byte[]>();
		if (m_tree.GetData(BROKER_CONFIG + key, value) != 0)
			return "";
		try {
			return new WsWIFFLERawData(value.get(0)).GetWideString();
		}
		catch (IOException e) {
			return "";
		}
	}

	private int TreeInt(String key)
	{
		try {
			return Integer.parseInt(TreeString(key));
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}

	private void SetTreeString(String key, Object value)
	{
		m_tree.SetData(BROKER_CONFIG + key, new WsWIFFLERawData(String.valueOf(value)).GetData());
	}

	private boolean BrokerServiceConfigOperation(String operation, WsWIFFLEMessage request, WsWIFFLEMessage reply) throws IOException
	{
		if (operation.equals("GetConnectionInfo1")) {
			List<String> keys = new ArrayList<String>();
			int status = m_tree.GetKeys(BROKER_CONFIG, keys);
			reply.AddIntParameter(status);
			if (status == 0) {
				WsBrokerServiceConfigProxy.ConnectionInfo_wt info = new WsBrokerServiceConfigProxy.ConnectionInfo_wt();
				info.SetHost(TreeString("Host"));
				info.SetPort(TreeInt("Port"));
				info.SetUsername(TreeString("Username"));
				info.SetPassword(TreeString("Password"));
				info.SetLanguage(TreeString("Language"));
				info.SetCountry(TreeString("Country"));
				info.SetWaitTime(TreeInt("WaitTime"));
				info.SetRetryTime(TreeInt("RetryTime"));
				info.AddToMessage(reply);
			}
		}
		else if (operation.equals("SetConnectionInfo1")) {
			WsBrokerServiceConfigProxy.ConnectionInfo_wt info = new WsBrokerServiceConfigProxy.ConnectionInfo_wt();
			info.GetFromMessage(request);
			SetTreeString("Host", info.GetHost());
			SetTreeString("Port", info.GetPort());
			SetTreeString("Username", info.GetUsername());
			SetTreeString("Password", info.GetPassword());
			SetTreeString("Language", info.GetLanguage());
			SetTreeString("Country", info.GetCountry());
			SetTreeString("WaitTime", info.GetWaitTime());
			SetTreeString("RetryTime", info.GetRetryTime());
			reply.AddIntParameter(0);
		}
		else {
			return false;
		}
		return true;
	}

	// ---- WsPolicyService (object 3): translatable strings go into the config tree ---------------

	private boolean PolicyServiceOperation(String operation, WsWIFFLEMessage request, WsWIFFLEMessage reply) throws IOException
	{
		if (operation.equals("SetTranslatableString2")) {
			WsPolicyServiceProxy.PathVec_wt paths = new WsPolicyServiceProxy.PathVec_wt();
			paths.GetFromMessage(request);
			WsPolicyServiceProxy.DataVec_wt values = new WsPolicyServiceProxy.DataVec_wt();
			values.GetFromMessage(request);
			int status = (paths.size() == values.size()) ? 0 : FAILED;
			for (int i = 0; status == 0 && i < paths.size(); i++)
				status = m_tree.SetData(paths.GetElementAt(i).getValue(), new WsWIFFLERawData(values.GetElementAt(i).getValue()).GetData());
			reply.AddIntParameter(status);
		}
		else {
			return false;
		}
		return true;
	}

	// ---- WsNetworkAgentConfig (object 4) ----------------------------------------------------

	private boolean NetworkAgentConfigOperation(String operation, WsWIFFLEMessage request, WsWIFFLEMessage reply) throws IOException
	{
		if (operation.equals("GetNetworkAgentsList1")) {
			reply.AddIntParameter(0);
			m_networkAgents.AddToMessage(reply);
		}
		else if (operation.equals("GetAdaptersInfo1")) {
			WsNetworkAgentConfigProxy.WsAdapterInfoList_wt adapters = m_adapters.get(request.GetWideStringParameter());
			reply.AddIntParameter(adapters != null ? 0 : NOT_FOUND);
			if (adapters != null)
				adapters.AddToMessage(reply);
		}
		else if (operation.equals("SetAdaptersInfo1")) {
			String uid = request.GetWideStringParameter();
			WsNetworkAgentConfigProxy.WsAdapterInfoList_wt adapters = new WsNetworkAgentConfigProxy.WsAdapterInfoList_wt();
			adapters.GetFromMessage(request);
			m_adapters.put(uid, adapters);
			reply.AddIntParameter(0);
		}
		else {
			return false;
		}
		return true;
	}

	// ---- WsFeedback (object 5) --------------------------------------------------------------

	private boolean FeedbackOperation(String operation, WsWIFFLEMessage request, WsWIFFLEMessage reply) throws IOException
	{
		if (operation.equals("SetVersionTrackingData1")) {
			String ip = request.GetWideStringParameter();
			WsFeedbackProxy.WsVersionTrackingData_wt data = new WsFeedbackProxy.WsVersionTrackingData_wt();
			data.GetFromMessage(request);
			m_versionTracking.put(ip, data);
			reply.AddIntParameter(0);
		}
		else {
			return false;
		}
		return true;
	}

	// ---- WsUsageMonitorConfig (object 6) ----------------------------------------------------

	private boolean UsageMonitorConfigOperation(String operation, WsWIFFLEMessage request, WsWIFFLEMessage reply) throws IOException
	{
		if (operation.equals("GetRTMConfig1")) {
			reply.AddIntParameter(0);
			m_rtmConfig.AddToMessage(reply);
		}
		else if (operation.equals("SetRTMConfig1")) {
			WsUsageMonitorConfigProxy.RTMConfigList_wt config = new WsUsageMonitorConfigProxy.RTMConfigList_wt();
			config.GetFromMessage(request);
			m_rtmConfig = config;
			reply.AddIntParameter(0);
		}
		else {
			return false;
		}
		return true;
	}

	// ---- WssiteCA (object 0 on the site-CA port) --------------------------------------------

	private boolean SiteCAOperation(String operation, WsWIFFLEMessage request, WsWIFFLEMessage reply) throws IOException
	{
		try {
			if (operation.equals("GetCACertificate1")) {
				byte[] certificate = m_siteCA.GetCACertificate();
				reply.AddIntParameter(0);
				reply.AddRawDataParameter(new WsWIFFLERawData(certificate));
			}
			else if (operation.equals("RequestCertificate1")) {
				WsWIFFLERawData pkcs10 = new WsWIFFLERawData();
				request.GetRawDataParameter(pkcs10);
				byte[] certificate = m_siteCA.RequestCertificate(pkcs10.GetData());
				reply.AddIntParameter(0);
				reply.AddRawDataParameter(new WsWIFFLERawData(certificate));
			}
			else if (operation.equals("GetWiffleDisposition1")) {
				// 0, a clear data channel, for every certificate this CA issued.
				WsWIFFLERawData raw = new WsWIFFLERawData();
				request.GetRawDataParameter(raw);
				X509Certificate certificate = (X509Certificate)CertificateFactory.getInstance("X.509")
						.generateCertificate(new ByteArrayInputStream(raw.GetData()));
				boolean issued = m_siteCA.Issued(certificate);
				reply.AddIntParameter(issued ? 0 : NOT_FOUND);
				if (issued)
					new WsWIFFLEUnsignedInteger(0).AddToMessage(reply);
			}
			else {
				return false;
			}
		}
		catch (GeneralSecurityException e) {
			logger.log(Level.WARNING, "site CA: " + operation + " refused", e);
			reply.AddIntParameter(FAILED);
		}
		return true;
	}

	private static byte[] IntBytes(int value)
	{
		return new byte[] { (byte)(value >>> 24), (byte)(value >>> 16), (byte)(value >>> 8), (byte)value };
	}

	private static int Setting(String[] args, int index, String property, int defaultValue)
	{
		if (args.length > index)
			return Integer.parseInt(args[index]);
		return Integer.getInteger(property, defaultValue);
	}

	public static void main(String[] args) throws Exception
	{
		int port = Setting(args, 0, "policyserver.port", DEFAULT_PORT);
		int siteCAPort = Setting(args, 1, "policyserver.caport", DEFAULT_CA_PORT);
		String address = System.getProperty("policyserver.address");
		InetAddress bind = (address == null) ? InetAddress.getLocalHost() : InetAddress.getByName(address);

		PolicyServerStandIn server = new PolicyServerStandIn(bind, port, siteCAPort);
		server.start();
		System.out.println("Policy Server stand-in listening on " + bind.getHostAddress() + ":" + server.GetPort()
				+ ", site CA on port " + server.GetSiteCAPort() + " (Ctrl-C stops it)");
		Thread.currentThread().join();
	}
}
