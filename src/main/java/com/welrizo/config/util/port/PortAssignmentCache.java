package com.welrizo.config.util.port;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.InstallerConf;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;

import org.apache.commons.lang.StringUtils;

/*
 * Caches port numbers that have already been assigned as a singleton within a
 * given JVM
 */
public class PortAssignmentCache {
	public static String PORTS_FILE = "knownports.properties";
	private static PortAssignmentCache portCache;
	/**
	 * Static, so the private constructor (also used by main) resets them for every holder of the
	 * instance.
	 */
	private static Set<String> ports;
	private static Map<String, String> portMap;
	/**
	 * Reserved ports go only into portMap, not into ports, so addPort and containsPort do not see
	 * them as taken.
	 */
	private String[] reservedPorts = {"15872"};

	public static Map<String, String> getPortMap() {
		return portMap;
	}

	private PortAssignmentCache() {
		ports = new HashSet<String>();
		portMap = new HashMap<String, String>();

		// load reserved ports
		loadReservedPorts();
	}

	/**
	 * Lazy creation without synchronization; two threads calling at the same time could each build
	 * an instance and reset the shared collections.
	 */
	public static PortAssignmentCache getInstance() {
		if (portCache == null) {
			portCache = new PortAssignmentCache();
		}
		return portCache;
	}

	/*
	 * Add reserved ports to cache
	 */
	private void loadReservedPorts() {
		for (String string : reservedPorts) {
			// Stored under RESERVED_ plus the port number, so 15872 becomes RESERVED_15872.
			portMap.put("RESERVED_" + string, string);
		}
	}

	/*
	 * Sees if a port is already assigned
	 */
	public boolean isPortReserved(String port) {
		if (ports.contains(port)) {
			return true;
		}
		return false;
	}

	/**
	 * The empty check is on the key, not the port; an empty or null key throws ConfigException.
	 */
	public boolean addPort(String port, String key) throws ConfigException {
		if (StringUtils.isEmpty(key)) {
			throw new ConfigException("Port cannot be empty");
		}

		// A port can be assigned only once; a second label for the same port throws
		// ConfigException after logging a warning.
		if (ports.contains(port)) {
			String msg = "Port " + port + " already assigned.";
			LoggingUtil.getGlobalLogger().log(Level.WARNING, msg);
			throw new ConfigException("Port " + port + " already assigned.");
		}

		// An existing key is overwritten, so a relabelled key's old port stays in ports and
		// remains blocked.
		portMap.put(key, port);
		return ports.add(port);
	}

	/** Returns the port stored under this key, or an empty string if there is none */
	public String getPort(String key) {
		String port = getPortMap().get(key);
		// Both a missing key and an empty stored value give an empty string.
		if (StringUtils.isEmpty(port)) {
			port = "";
		}
		return port;
	}

	/*
	 * Sees if a port is already assigned
	 */
	public boolean containsPort(String port) {
		if (ports.contains(port)) {
			return true;
		}
		return false;
	}

	/**
	 * Unlike getPort, a missing key gives null here.
	 */
	public String getValue(String key) {
		String value;
		try {
			value = getPortMap().get(key);
		} catch (Exception e) {
			value = "";
		}
		return value;
	}

	/*
	 * Stores a port number paired with a key
	 */
	public boolean logPort(String key, String port) {
		boolean success = false;
		try {
			portMap.put(key, port);
			success = true;
		} catch (Throwable e) {
			success = false;
		}
		return success;
	}

	/*
	 * Stores a map to a file
	 */
	public void toFile() {
		try {
			String targetDir = InstallerConf.getInstance().getTargetDir();
			String fileName = targetDir + File.separator + "bin" + File.separator + PORTS_FILE;
			toFile(fileName);
		} catch (Throwable e) {
			LoggingUtil.getGlobalLogger().warning("Failed to save::" + PORTS_FILE);
		}
	}

	/*
	 * Stores a map to a file
	 */
	public void toFile(String fileName) {
		Properties properties = new Properties();
		properties.putAll(getPortMap());
		// An empty map is not written, so the file is left as it is.
		if (properties.size() > 0) {
			// The map is merged into the file's existing entries rather than replacing the file.
			PropertiesUtils.mergePropertiesFromFile(properties, fileName);
		}
	}

	/*
	 * Remove portID entry from port properties
	 */
	public void removeLoggedPort(String fileName, String portID) throws ConfigException {
		// Every load or save failure is wrapped in a ConfigException that names the port ID.
		try {
			Properties properties = PropertiesUtils.loadPropertiesFromFile(fileName);
			properties.remove(portID);
			PropertiesUtils.savePropertiesToFile(properties, fileName);
		} catch (Exception e) {
			throw new ConfigException("Failed to remove property:: " + portID, e);
		}
	}

	/*
	 * Full string representation of port map
	 */
	@Override
	public String toString() {
		StringBuffer builder = new StringBuffer();

		for (Map.Entry<String, String> mapEntry : getPortMap().entrySet()) {
			// Only the ports are listed, each followed by a comma, in HashMap order.
			builder.append(mapEntry.getValue() + ",");
		}
		return builder.toString();
	}

	public static void main(String[] args) {
		PortAssignmentCache cache = new PortAssignmentCache();

		try {
			cache.addPort("55806", "FOO");
			cache.addPort("55807", "FOO2");
			cache.addPort("55808", "FOO2");
		} catch (ConfigException e) {
			e.printStackTrace();
		}

		System.out.println(cache);
	}

}
