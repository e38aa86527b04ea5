/*
 * Client-side proxy for a remote configuration service that stores keyed data inside a tree of
 * slash-separated container paths. Each data operation builds a message whose first string names
 * the remote call, adds its parameters, sends it with the base class's Send, and reads an int
 * status first. Any results follow that status in the response and are read only when the status
 * is WIFFLE_SUCCESS. An InterruptedException becomes WIFFLE_INTERRUPTED and any other exception
 * becomes WIFFLE_ERROR, so these calls report failure through return codes rather than by
 * throwing. Construction can set up an auto-enroller and then compare the server's version with
 * GetProxyVersion; on a mismatch or failure it logs the tree under /CommFramework/Services and
 * throws ConnectionException.
 */
package com.welrizo.shared.WIFFLE;

import com.welrizo.shared.WIFFLE.types.WsWIFFLEInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLERawData;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class WsConfigServiceProxy extends WsWIFFLEServiceProxy {

	/**
	 * Stays null unless the three-argument constructor runs with enrollOn true.
	 */
	private WsWIFFLEAutoEnroller m_autoEnroller = null;
	private Logger logger = Logger.getLogger(getClass().getSimpleName());

	/**
	 * Non-static inner class, so creating one needs an enclosing proxy instance; here it is thrown
	 * only from the constructors.
	 */
	public class ConnectionException extends Exception {
		public ConnectionException(String message) {
			super(message);
		}

		public ConnectionException(String message, Throwable cause) {
			super(message, cause);
		}

		public ConnectionException(Throwable cause) {
			super(cause);
		}
	}

	/**
	 * Defaults to checking the version and enabling auto-enrollment.
	 */
	public WsConfigServiceProxy(WsWIFFLEObjectAddress addr) throws ConnectionException {
		this(addr, true);
	}

	public WsConfigServiceProxy(WsWIFFLEObjectAddress addr, boolean versionCheck) throws ConnectionException {
		this(addr, versionCheck, true);
	}

	/**
	 * The order matters: super must set up m_serviceAddr before the enroller and the version check
	 * read it.
	 */
	public WsConfigServiceProxy(WsWIFFLEObjectAddress addr, boolean versionCheck, boolean enrollOn) throws ConnectionException {
		super("WsConfigService", addr);
		String strIP = null;

		if (enrollOn) {
			m_autoEnroller = WsWIFFLEAutoEnroller.createInstance(m_serviceAddr);
			// autoEnrollerSilent is a static flag, so whichever proxy was constructed most
			// recently sets it for every instance.
			WsWIFFLEAutoEnroller.autoEnrollerSilent = false;

			try {
				m_autoEnroller.Initialize();
			}
			catch (Exception e) {
				throw new ConnectionException("SSL AutoEnroller Failed to initialize", e);
			}
		}
		else {
			WsWIFFLEAutoEnroller.autoEnrollerSilent = true;
		}

		if (versionCheck) {
			// A loopback address is replaced by the local host's own address, because
			// GetServiceVersion receives the IP as a string.
			if (m_serviceAddr.getAddress().isLoopbackAddress()) {
				try {
					InetAddress actualIP = InetAddress.getLocalHost();
					strIP = actualIP.getHostAddress();
				}
				catch (UnknownHostException e) {
					logger.info("unknown host service addr, when resolving localhost ");
					throw new ConnectionException("Failed to get LocalHost", e);
				}
			}
			else {
				strIP = m_serviceAddr.getAddress().getHostAddress();
			}

			// A result of -1 means the version could not be fetched; any other value is compared
			// with the proxy's own version.
			int serviceVersion = GetServiceVersion(this, strIP);
			if (serviceVersion == -1) {
				logger.info("Service Version issue print out pretty much everything under comm framework: " + strIP);
				printCommFramework();
				WsWIFFLEController.GetInstance().PrintDebugString("Error retrieving service version for " + m_serviceName + "!");
				// The error flag is set and the service address cleared before throwing, so the
				// base-class state also records the failed connection.
				m_versionError = true;
				m_serviceAddr = null;
				throw new ConnectionException("Failed to get Config Service Version from Server.");
			}
			else if (serviceVersion != GetProxyVersion()) {
				WsWIFFLEController.GetInstance().PrintDebugString(m_serviceName + " version mis-match. Expected: " + GetProxyVersion() + " Got: " + serviceVersion);
				m_versionError = true;
				m_serviceAddr = null;
				throw new ConnectionException("Config Service Version does not match Server.");
			}
		}
	}

	@Override
	public int GetProxyVersion() {
		// The value the server must report for the version check in the constructor to pass.
		return 2;
	}

	/**
	 * Logs the whole subtree at CONFIG level. Throwable is caught so that a failure while dumping
	 * cannot replace the ConnectionException the constructor throws next.
	 */
	private void printCommFramework() {
		try {
			String basePath = "/CommFramework/Services";
			StringBuilder sb = new StringBuilder();
			BreadthFirstTraversalOfConfigPath(basePath, sb);
			logger.config("##############################################################################\n\t\t\t::::::" + m_serviceName);
			logger.config(sb.toString());
			logger.config("##############################################################################");
		}
		catch (Throwable e) {
			logger.severe("could not print Comm Framework");
		}
	}

	/**
	 * Appends in pre-order: each container's own line, then its data items, then everything nested
	 * inside it, and only then the next sibling. For example, container A holding key Version with
	 * value 2 yields "/CommFramework/Services/A" and then "/CommFramework/Services/A/Version=2".
	 * The recursion stops wherever GetContainers returns no names or fails.
	 */
	private void BreadthFirstTraversalOfConfigPath(String basePath, StringBuilder sb) {

		// get containers
		Vector containerVector = new Vector();
		// A failed listing is logged, and that subtree is skipped without affecting the siblings
		// already being walked by the caller.
		int result = GetContainers(basePath, containerVector);

		if (result == WIFFLE_SUCCESS) {

			List<String> containers = getStringListFromUntypedVectorOfStrings(containerVector);

			// for each container append data to string builder
			for (String containerName : containers) {
				appendContainer(basePath, sb, containerName);

				Vector keyVector = new Vector();
				String containerPath = basePath + "/" + containerName;
				result = GetKeys(containerPath, keyVector);

				if (result == WIFFLE_SUCCESS) {
					List<String> keys = getStringListFromUntypedVectorOfStrings(keyVector);
					// for each key append data to string builder
					for (String key : keys) {
						WsWIFFLERawData data = new WsWIFFLERawData();
						String dataPath = containerPath + "/" + key;
						result = GetData(dataPath, data);

						if (result == WIFFLE_SUCCESS) {
							String value = formatRawData(key, data);
							appendDataItem(dataPath, sb, value);
						}
						else {
							logger.config("###Error GetData result=" + result);
						}
					}
				}
				else {
					logger.config("###Error GetKeys result=" + result);
				}

				// Descends into the container even when GetKeys failed for it.
				BreadthFirstTraversalOfConfigPath(containerPath, sb);
			}
		}
		else {
			logger.config("###Error GetContainers result=" + result);
		}
	}

	/**
	 * Casts each element. A non-String element throws ClassCastException, which
	 * printCommFramework's Throwable catch absorbs.
	 */
	private static List<String> getStringListFromUntypedVectorOfStrings(Vector v) {
		List<String> list = new ArrayList<String>();
		for (Object o : v) {
			list.add((String) o);
		}
		return list;
	}

	/**
	 * Chooses the rendering by key name: "Address" is decoded as an object address and shown as
	 * its host name, "Version" as an int, and everything else as a wide string. If the address or
	 * its host name comes back null, the value falls through to the wide-string rendering. Any
	 * IOException produces the literal text "IOException".
	 */
	private static String formatRawData(String key, WsWIFFLERawData data) {
		try {
			if (key.equals("Address")) {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
						data.GetData()));
				WsWIFFLEObjectAddress address = WsWIFFLEObjectAddress.GetFromInputStream(dis);

				if (address != null) {
					String hostname = address.getHostName();
					if (hostname != null) {
						return hostname;
					}
				}
			}
			else if (key.equals("Version")) {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
						data.GetData()));

				// DataInputStream.readInt reads the first four bytes big-endian, so bytes 00 00 00
				// 02 give "2". With fewer than four bytes it throws EOFException, an IOException,
				// so the result is "IOException".
				int version = dis.readInt();
				return Integer.toString(version);
			}

			return data.GetWideString();
		}
		catch (IOException e) { }

		return "IOException";
	}

	private static void appendContainer(String basePath, StringBuilder sb, String containerName) {
		sb.append(basePath);
		sb.append("/");
		sb.append(containerName);
		// Each entry ends with CRLF, so the log shows one path per line.
		sb.append("\r\n");
	}

	private static void appendDataItem(String dataPath, StringBuilder sb, String value) {
		sb.append(dataPath);
		sb.append("=");
		sb.append(value);
		sb.append("\r\n");
	}

	/**
	 * Returns the server's status code, or a local code if sending or reading the response fails.
	 */
	public int CreateContainer(String path) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("CreateContainer1");
			message.AddWideStringParameter(path);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Sends the path count and then each path. A non-String element throws ClassCastException,
	 * which is caught and returned as WIFFLE_ERROR.
	 */
	public int CreateContainer(Vector paths) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("CreateContainer2");
			message.AddIntParameter(paths.size());
			for (int i = 0; i < paths.size(); i++) {
				message.AddWideStringParameter((String)paths.elementAt(i));
			}

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * persist is sent as the last parameter. The value is written as raw data, so callers encode
	 * it themselves.
	 */
	public int CreateData(String path, WsWIFFLERawData value, boolean persist) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("CreateData1");
			message.AddWideStringParameter(path);
			message.AddRawDataParameter(value);
			message.AddBooleanParameter(persist);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * The path count and the value count are sent separately, and neither is compared with the
	 * other here. Elements are cast to String and WsWIFFLERawData, and a wrong type becomes
	 * WIFFLE_ERROR.
	 */
	public int CreateData(Vector paths, Vector values, boolean persist) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("CreateData2");
			message.AddIntParameter(paths.size());
			for (int i = 0; i < paths.size(); i++) {
				message.AddWideStringParameter((String)paths.elementAt(i));
			}
			message.AddIntParameter(values.size());
			for (int i = 0; i < values.size(); i++) {
				message.AddRawDataParameter((WsWIFFLERawData)values.elementAt(i));
			}
			message.AddBooleanParameter(persist);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Same as SetData3 without the persist flag; the two are told apart by their operation names
	 * "SetData1" and "SetData3".
	 */
	public int SetData(String path, WsWIFFLERawData value) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetData1");
			message.AddWideStringParameter(path);
			message.AddRawDataParameter(value);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Batch form of SetData1: all paths are sent first, then all values, each list preceded by its
	 * own count.
	 */
	public int SetData(Vector paths, Vector values) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetData2");
			message.AddIntParameter(paths.size());
			for (int i = 0; i < paths.size(); i++) {
				message.AddWideStringParameter((String)paths.elementAt(i));
			}
			message.AddIntParameter(values.size());
			for (int i = 0; i < values.size(); i++) {
				message.AddRawDataParameter((WsWIFFLERawData)values.elementAt(i));
			}

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Adds persist after the value; otherwise the message has the same layout as SetData1.
	 */
	public int SetData(String path, WsWIFFLERawData value, boolean persist) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetData3");
			message.AddWideStringParameter(path);
			message.AddRawDataParameter(value);
			message.AddBooleanParameter(persist);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Batch form of SetData3, with a single persist flag that applies to the whole batch.
	 */
	public int SetData(Vector paths, Vector values, boolean persist) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("SetData4");
			message.AddIntParameter(paths.size());
			for (int i = 0; i < paths.size(); i++) {
				message.AddWideStringParameter((String)paths.elementAt(i));
			}
			message.AddIntParameter(values.size());
			for (int i = 0; i < values.size(); i++) {
				message.AddRawDataParameter((WsWIFFLERawData)values.elementAt(i));
			}
			message.AddBooleanParameter(persist);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * value is a holder supplied by the caller and is filled only on success; on any other status
	 * it is left as it was.
	 */
	public int GetData(String path, WsWIFFLERawData value) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetData1");
			message.AddWideStringParameter(path);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				response.GetRawDataParameter(value);
			}

			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Appends to value without clearing it first. On success it adds as many entries as the server
	 * reports, in response order, and that number need not match paths.size().
	 */
	public int GetData(Vector paths, Vector value) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetData2");
			message.AddIntParameter(paths.size());
			for (int i = 0; i < paths.size(); i++) {
				message.AddWideStringParameter((String)paths.elementAt(i));
			}

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				int size = response.GetIntParameter();
				for (int i = 0; i < size; i++) {
					WsWIFFLERawData raw = new WsWIFFLERawData();
					response.GetRawDataParameter(raw);
					value.addElement(raw);
				}
			}

			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Removes a single data item by its full path; the status is returned unchanged.
	 */
	public int DeleteData(String path) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("DeleteData1");
			message.AddWideStringParameter(path);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Removes a container by path. Any effect on the items beneath it is decided by the server.
	 */
	public int DeleteContainer(String path) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("DeleteContainer1");
			message.AddWideStringParameter(path);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Both holders are filled only on success, item count first and then container count, matching
	 * the order of the response.
	 */
	public int GetCount(String path, WsWIFFLEInteger itemCount, WsWIFFLEInteger containerCount) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetCount");
			message.AddWideStringParameter(path);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				response.GetCustomParameter(itemCount);
				response.GetCustomParameter(containerCount);
			}

			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Appends the names of the child containers to the caller's vector. The names are relative, so
	 * the tree walk joins each one to the parent path with "/".
	 */
	public int GetContainers(String path, Vector containers) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetContainers");
			message.AddWideStringParameter(path);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				int size = response.GetIntParameter();
				for (int i = 0; i < size; i++) {
					String element = response.GetWideStringParameter();
					containers.addElement(element);
				}
			}

			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Appends the key names directly under path. A name joined to the path with "/" is the path
	 * GetData expects.
	 */
	public int GetKeys(String path, Vector items) {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetKeys");
			message.AddWideStringParameter(path);

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				int size = response.GetIntParameter();
				for (int i = 0; i < size; i++) {
					String element = response.GetWideStringParameter();
					items.addElement(element);
				}
			}

			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Carries only the operation name and no parameters; the result is just the status code.
	 */
	public int ReloadFile() {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("ReloadFile");

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}

	/**
	 * Also sends only the operation name; like ReloadFile, it returns the status or a local error
	 * code.
	 */
	public int UpdateFile() {
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("UpdateFile");

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter();
			return error;
		}
		catch (InterruptedException ie) {
			return WIFFLE_INTERRUPTED;
		}
		catch (Exception e) {
			return WIFFLE_ERROR;
		}
	}
}
