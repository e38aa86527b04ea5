package com.welrizo.config.ports;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.ports.PortDTO;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PortCache {

	/**
	 * The reserved ports are kept only in portMap, never in ports.
	 */
	public static String PORTS_FILE = "knownports.properties"; //$NON-NLS-1$

	private static PortCache portCache;
	private static Set<String> ports;
	private static Map<String, String> portMap;

	/**
	 * Reserved ports go into portMap under "RESERVED_" keys, e.g. "RESERVED_15872" -> "15872".
	 */
	private String[] reservedPorts = new String[] { "15872" }; //$NON-NLS-1$

	/**
	 * @return the portMap
	 */
	public static Map<String, String> getPortMap() {
		return portMap;
	}

	/**
	 * The constructor resets the static ports set and port map, so state lives only as long as the
	 * single instance.
	 */
	private PortCache() {
		ports = new HashSet<String>();
		portMap = new HashMap<String, String>();
		loadReservedPorts();
	}

	/**
	 * Retrieves Singleton instance.
	 * 
	 * @return PortCache object
	 */
	public static PortCache getInstance() {
		if (portCache == null) {
			portCache = new PortCache();
		}
		return portCache;
	}

	private void loadReservedPorts() {
		for (String reservedPort : reservedPorts) {
			portMap.put("RESERVED_" + reservedPort, reservedPort); //$NON-NLS-1$
		}
	}

	/**
	 * Checks if a port is reserved (not to be used by a product)
	 * 
	 * @param port
	 * @return boolean - True if port is reserved. False, otherwise.
	 */
	public boolean isPortReserved(String port) {
		// An assigned port, or one of the reserved entries loadReservedPorts put in portMap.
		if (ports.contains(port) || portMap.containsKey("RESERVED_" + port)) {
			return true;
		}
		return false;
	}

	/**
	 * Adds a port to the cache if not already present. Also logs the value to
	 * the map.
	 * 
	 * @param port
	 * @param key
	 * @return boolean - True if not already present.
	 * @throws WelrizoInstallerException
	 */
	public boolean addPort(String port, String key)
			throws WelrizoInstallerException {
		// A duplicate port throws before the map is touched, so a failed call leaves both
		// collections unchanged.
		if (ports.contains(port)) {
			String msg = "Port " + port + " already assigned."; //$NON-NLS-1$ //$NON-NLS-2$
			Logger.global.log(Level.WARNING, msg);
			throw new WelrizoInstallerException("Port " + port + " already assigned."); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// The key is mapped even if it already held another port; the earlier port stays in the
		// set.
		portMap.put(key, port);
		return ports.add(port);
	}

	/**
	 * Add a static port to the port cache. It is required to have a key-value
	 * pair in order to add the static (or any configured) port. If the cache
	 * already has an entry for the port, the port logged for the key is used
	 * instead; if there is none, an exception is thrown.
	 * 
	 * @param portDTO
	 * @return boolean - True if the port could be assigned
	 * @throws WelrizoInstallerException
	 */
	public boolean addStaticPort(PortDTO portDTO)
			throws WelrizoInstallerException {
		String port = portDTO.getPortNumber();
		String key = portDTO.getPortID();
		boolean canAssign = false;

		// When the port is taken, the port already logged under this key is reused and written
		// back into the DTO; with no logged port the call throws.
		if (ports.contains(port)) {
			String msg = "Port " + port + " already assigned."; //$NON-NLS-1$ //$NON-NLS-2$
			Logger.global.log(Level.FINE, msg);
			port = getPortMap().get(key);
			if (StringUtil.isEmpty(port)) {
				throw new WelrizoInstallerException("Port " + port + " already assigned."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			canAssign = true;
			portDTO.setPortNumber(port);
		} else {
			portMap.put(key, port);
			canAssign = ports.add(port);
			// Always reports success in this branch, whatever ports.add returned.
			canAssign = true;
		}
		return canAssign;
	}

	/**
	 * Read a port from the dynamic cache. It is needed to set in the port DTO
	 * object to match both port and key values.
	 * 
	 * @param portDTO
	 * @return boolean - True if port is found to exist for key
	 */
	public boolean getStaticPort(PortDTO portDTO) {
		String port = portDTO.getPortNumber();
		String key = portDTO.getPortID();
		boolean available = false;

		// The DTO's port must already be in the set, and the key must map to a non-empty port,
		// before the mapped value is copied into the DTO.
		if (ports.contains(port)) {
			port = getPortMap().get(key);
			if (!StringUtil.isEmpty(port)) {
				available = true;
				portDTO.setPortNumber(port);
				Logger.global.log(Level.FINE, "Static port obtained::" + port); //$NON-NLS-1$
			}
		}
		return available;
	}

	/**
	 * Checks if a port is contained in the cache.
	 * 
	 * @param port
	 * @return boolean - True if present.
	 */
	public boolean containsPort(String port) {
		if (ports.contains(port)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the value from the map matching the key.
	 * 
	 * @param key
	 * @return String - Value from map matching key.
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

	/**
	 * Logs a key-value pair into the map.
	 * 
	 * @param key
	 * @param port
	 * @return boolean - True if successful.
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

	/**
	 * Saves the map to a file.
	 * 
	 * @param fileName
	 */
	public void toFile(String fileName) {
		Properties properties = new Properties();
		properties.putAll(getPortMap());
		// An empty map writes nothing; otherwise the entries are merged into the file rather than
		// replacing it.
		if (properties.size() > 0) {
			PropertiesUtils.mergePropertiesFromFile(properties, fileName);
		}
	}

	/**
	 * @param fileName
	 * @param portID
	 * @throws WelrizoInstallerException
	 */
	public void removeLoggedPort(String fileName, String portID)
			throws WelrizoInstallerException {
		// Any load, remove or save failure is wrapped with the portID in the message.
		try {
			Properties properties = PropertiesUtils
					.loadPropertiesFromFile(fileName);
			properties.remove(portID);
			PropertiesUtils.savePropertiesToFile(properties, fileName);
		} catch (Exception e) {
			throw new WelrizoInstallerException("Failed to remove property:: "
					+ portID, e);
		}
	}
}
