/*
 * Loads welrizo.ini once into a singleton for the whole process. PolicyServer values are copied
 * into fields over built-in defaults, and every CommunicationPorts entry goes into a static map
 * from name to port. Getters then read those cached values; a missing port maps to -1 or 0
 * depending on the method. The parsed Ini object is kept so service UIDs can be read, written and
 * removed, and each write saves the whole file back.
 */
package com.welrizo.ini.utils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.ini4j.Ini;
import org.ini4j.Profile;

/**
 * WelrizoIniReader - Reads policy server settings and communication ports
 * from the 'welrizo.ini' file.
 */
public class WelrizoIniReader {
	private static final String FILENAME = "welrizo.ini";
	private static final String PS_SECTION = "PolicyServer";
	private static final String PS_IP_KEY ="PolicyServerIP";
	private static final String PS_PORT_KEY ="PolicyServerPort";
	private static final String PS_WAIT_TIME = "PolicyServerWaitTime";
	private static final String LOCAL_SERVER_IP = "LocalServerIP";
	private static final String PS_RETRY_TIME = "";

	private static final String COMM_SECTION = "CommunicationPorts";
	private String ip = "127.0.0.1";
	private String localServerIp = "127.0.0.1";
	private Integer port = 55806;
	private Integer waitTime = 3;
	private Integer retryTime = 1;
	/**
	 * Static, so whichever instance loads first fills it, and getServicePorts shares it as the
	 * live map.
	 */
	private static final Map<String, Integer> servicePorts = new HashMap<String, Integer>();

	private static WelrizoIniReader reader;
	Ini ini = null;

	/**
	 * Only the first call's directory counts; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static synchronized WelrizoIniReader getReader(String welrizoHomeDir) {
		if (reader == null) {
			if (StringUtils.isNotEmpty(welrizoHomeDir)) {
				reader = new WelrizoIniReader(welrizoHomeDir);
			} else {
				// With no home directory, welrizo.ini is resolved against the working directory.
				reader = new WelrizoIniReader();
			}
		}
		return reader;
	}

	private WelrizoIniReader(String welrizoHomeDir) {
		String fileName = welrizoHomeDir + File.separator + "bin" + File.separator
				+ FILENAME;
		// For home /opt/w this reads /opt/w/bin/welrizo.ini.
		readData(fileName);
	}

	private WelrizoIniReader() {
		readData(FILENAME);
	}

	private void readData(String fileName) {
		try {
			// An IOException leaves all defaults in place and an empty ini with no file, so later
			// UID lookups find nothing and storing a UID throws IOException.
			this.ini = new Ini(new File(fileName));
			Profile.Section section = ini.get(PS_SECTION);
			if (section != null) {
				// Each value replaces its default only when it is present and non-empty.
				if(isNotEmpty(section.get(PS_IP_KEY)))
					ip = section.get(PS_IP_KEY);
				if(isNotEmpty(section.get(PS_PORT_KEY)))
					port = Integer.valueOf(section.get(PS_PORT_KEY));
				if(isNotEmpty(section.get(LOCAL_SERVER_IP)))
					localServerIp = section.get(LOCAL_SERVER_IP);
				if(isNotEmpty(section.get(PS_WAIT_TIME)))
					waitTime = Integer.valueOf(section.get(PS_WAIT_TIME));
				if(isNotEmpty(section.get(PS_RETRY_TIME)))
					retryTime = Integer.valueOf(section.get(PS_RETRY_TIME));
			}

			Profile.Section portSection = ini.get(COMM_SECTION);
			if (portSection != null) {
				for(Map.Entry<String, String> entry : portSection.entrySet()) {
					servicePorts.put(entry.getKey(), Integer.valueOf(entry.getValue()));
				}
			}

		} catch (IOException ex) {
			System.out.println(ex.toString());
			this.ini = new Ini();
		}
	}

	public String getIP() {
		return ip;
	}

	public Integer getPort() {
		return port;
	}

	public String getLocalServerIP() {
		return localServerIp;
	}

	public Integer getPort(String serviceName) {
		// A missing service gives -1 here, while getServicePort, getSecureServicePort and getValue
		// give 0.
		Integer integer = servicePorts.get(serviceName);
		if(integer == null)
			integer = -1;
		return integer;
	}

	public Integer getWaitTime() {
		return waitTime;
	}

	public Integer getRetryTime() {
		return retryTime;
	}

	public Map<String, Integer> getServicePorts() {
		return servicePorts;
	}

	public Integer getServicePort(String service) {
		if(servicePorts.containsKey(service))
			return servicePorts.get(service);
		return 0;
	}

	/**
	 * Looks up the service name with Secure appended, so Foo reads the FooSecure entry.
	 */
	public Integer getSecureServicePort(String service) {
		if(servicePorts.containsKey(service + "Secure"))
			return servicePorts.get(service + "Secure");
		return 0;
	}

	public Integer getValue(String key) {
		if(servicePorts.containsKey(key))
			return servicePorts.get(key);
		return 0;
	}

	public synchronized String getServiceUID(String service) {
		String uid = "";
		// Each UID lives in a section named after its service, under the key <service>UID, e.g.
		// [Foo] with FooUID. A missing section gives an empty string, and a section without that
		// key may give null.
		Profile.Section uidSection = ini.get(service);
		if (uidSection != null) {
			uid = uidSection.get(service + "UID");
		}
		return uid;
	}

	public synchronized void setServiceUID(String service, String uid) throws IOException {
		// store() rewrites the whole file the Ini was loaded from; the method is synchronized so
		// concurrent UID updates do not interleave.
		ini.put(service, service + "UID", uid);
		ini.store();
	}

	public synchronized void removeServiceUID(String service) throws IOException {
		// Removes the service's entire section, not just its UID key.
		ini.remove(service);
		ini.store();
	}

	private boolean isEmpty (String str) {
		return StringUtils.isEmpty(str);
	}

	private boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static void main(String args[]) {
		WelrizoIniReader iniReader;
		iniReader = getReader("C:\\workarea\\test\\beta\\Websense");
		System.out.println(iniReader.getIP());
		System.out.println("--------------------------------");
		System.out.println("--------------------------------");
		// Returns the same instance as above, because the singleton already exists.
		iniReader = getReader(null);
		System.out.println(iniReader.getIP());
		System.out.println(iniReader.getValue("WelrizoRtmWifflePort"));
	}
}
