/*
 * Lists the network interfaces of this machine through a native library and gives callers single
 * fields of each interface record. The constructor loads that library first. On Windows it finds
 * System32 through the registry. A 32-bit JVM on 64-bit Windows gets its path rewritten and has
 * the 64-bit driver copied through JNI, while other Windows systems run packet driver setup and
 * then load the DLLs. Elsewhere it loads a shared object from driversPath. Every accessor calls
 * getAllNetworkInterfaces, which makes a fresh native call, then splits each record on ';' and
 * strips the field prefix. The static win32LibrariesLoaded flag is shared by all instances, and
 * each accessor retries the Windows load while it is false.
 */
package com.welrizo.installer.util;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.network.WsPacketDriverSetup;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Wraps the JNI calls that list the network interfaces of this machine.
 */
public class NAGetAllInterfaces {

	private static Logger logger = LoggingUtil.getConfigLogger();

	/**
	 * Positions of the four fields after a record is split on ';', in the order id, ip,
	 * description, name given by the record format above getAllNetworkInterfaces.
	 */
	private static final int ID_INDEX = 0;

	private static final int IP_INDEX = 1;

	private static final int DESC_INDEX = 2;

	private static final int NAME_INDEX = 3;
	/**
	 * Static, so one successful Windows load by any instance serves every later instance.
	 * unixLoadLibraries never sets it.
	 */
	private static boolean win32LibrariesLoaded = false;
	/**
	 * Directory holding the native libraries. On Windows it also holds the Win64 subfolder with
	 * the 64-bit packet driver.
	 */
	private String driversPath;

	public NAGetAllInterfaces(String driversPath) {
		this.driversPath = driversPath;
		// Stays empty if the registry lookup throws. In that case no library is loaded here, and
		// later accessors attempt win32LoadLibraries again.
		String sys32Path = "";
		if (OsProperties.isWindows()) {
			try {
				sys32Path = getSys32PathFomRegistry();
				if (isFake64BitMode()) {
					logger.fine("Processing wow64");
					sys32Path = getWow64Path(sys32Path);

					// The libraries must be loaded before copyOnWow64, because the copy itself is
					// a native method in those libraries.
					win32LoadLibraries();
					copyOnWow64(driversPath, sys32Path);
				} else {
					logger.fine("Not processing wow64");
					WsPacketDriverSetup.setupSystem(driversPath, sys32Path);
					win32LoadLibraries();
				}
			} catch (ServiceException ex) {
				logger.log(Level.SEVERE, "Registry Exception occurred while attempting to build a list of NICs", ex);
				// Also records the bare message at config level on the same config logger.
				LoggingUtil.getConfigLogger().config(ex.getMessage());
			}
		} else {
			unixLoadLibraries();
		}
	}

	private boolean isFake64BitMode() {
		// True only when the JVM is 32-bit while Windows itself is 64-bit.
		return OsProperties.is32Bit() && OsProperties.isWindows64bit();
	}

	// 32-bit process on 64-bit Windows: copy the 64-bit driver through JNI
	private void copyOnWow64(String driversPath, String sys32Path) {
		// Example: driversPath "D:\jni" and System32 "C:\Windows\System32" give source
		// "D:\jni\Win64\packet_40.sys" and destination
		// "C:\Windows\System32\drivers\packet_40.sys".
		String archFolder = "Win64";
		String src = driversPath + File.separator + archFolder + File.separator + "packet_40.sys";
		String dest = sys32Path + File.separator + "drivers" + File.separator + "packet_40.sys";
		StringBuffer errorMsg = new StringBuffer();
		try {
			logger.fine("JNI copy");
			String srcPath = new File(src).getAbsolutePath();
			String destPath = new File(dest).getAbsolutePath();
			logger.fine("srcPath::" + srcPath);
			logger.fine("destPath::" + destPath);

			// The boolean result and errorMsg are only logged. Any Throwable, including a link
			// error from a native method that was not loaded, is caught below, so the constructor
			// still completes.
			boolean b = jni_copyFilesInWOW64(destPath, srcPath, errorMsg);
			logger.fine("jni_copyFilesInWOW64::boolean result ::" + b);
			logger.fine("message::" + errorMsg);

		} catch (Throwable e) {
			logger.log(Level.SEVERE, "Failed to JNI copy pcap driver", e);
		}
	}

	private String getSys32PathFomRegistry() throws ServiceException {
		Registry reg;
		reg = RegistryFactory.getRegistry();
		String sys32Path = reg.getSystem32Home();
		// Removes a nested drivers\drivers directory under System32 if one exists. A failed delete
		// only logs a warning, and the System32 path is returned either way.
		String wrongPath = sys32Path + File.separator + "drivers" + File.separator + "drivers";
		if (FileUtil.fileExists(wrongPath)) {
			try {
				FileUtil.deleteDirectory(wrongPath);
			} catch (IOException e) {
				LoggingUtil.getConfigLogger().warning("Failed to remove::" + wrongPath);
			}
		}
		return sys32Path;
	}

	private String getWow64Path(String sys32Path) {
		isWow64Path(sys32Path);
		// Takes the drive prefix, e.g. "C:\" from "C:\Windows\SysWOW64". The warning is logged
		// before the check, but the path is rebuilt only when it contains "wow64" in any letter
		// case; otherwise it is returned unchanged.
		String drivename = FilenameUtils.getPrefix(sys32Path);
		LoggingUtil.getGlobalLogger().log(Level.WARNING,
				"Changing wow64 system32 path::" + sys32Path + " to::" + drivename + "\\Windows\\System32");
		if (isWow64Path(sys32Path)) {
			String rootDir = FilenameUtils.getPrefix(sys32Path);
			sys32Path = rootDir + File.separator + "Windows" + File.separator + "System32";
		}
		return sys32Path;
	}

	private boolean isWow64Path(String sys32Path) {
		boolean b = false;
		// Lowercasing makes the match case-insensitive, so "SysWOW64" matches.
		b = StringUtil.contains(sys32Path.toLowerCase(), "wow64");
		logger.info("wow63 present? " + b);
		return b;
	}

	private void unixLoadLibraries() {
		try {
			System.load(driversPath + File.separator + "libGetInterfacesAPI.so");
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Problem loading so's", e);
		}
	}

	private void win32LoadLibraries() {
		if (!OsProperties.isWindows()) {
			return;
		}
		try {
			System.load(driversPath + File.separator + "pthreadVC.dll");
			System.load(driversPath + File.separator + "GetInterfacesAPI.dll");
			// Set only after both loads return, so a failure in either DLL leaves the flag false
			// and the next accessor tries again.
			win32LibrariesLoaded = true;
		} catch (Exception ex) {
			System.err.println("no success");
			logger.log(Level.SEVERE, "Problem loading dlls", ex);
			ex.printStackTrace();
		}
	}

	/*
	 * Each returned string has the form
	 * "nic_id:<id>;nic_ip:<ip>;nic_desc:<description>;nic_name:<name>".
	 * The caller splits it on ';' and strips the prefix of each piece.
	 */
	public String[] getAllNetworkInterfaces() {
		// Reset on every call and set true below when the result is null or empty, so the property
		// reflects only the latest enumeration.
		GenericPropertyCollector.setBoolean("na.nodevicefound", false);
		String[] interfaceNames = null;
		StringBuffer errMsg = new StringBuffer();
		interfaceNames = jni_GetAllInterfacesAPI(errMsg);

		if (errMsg != null) {
			logger.log(Level.FINE, "Message from TCGetAllInterfaces(): " + errMsg.toString());
		}

		// The null or empty array is returned to the caller as is.
		if (interfaceNames == null || interfaceNames.length == 0) {
			logger.log(Level.SEVERE, "Failed to get Interfaces names from TCGetAllInterfaces()");
			GenericPropertyCollector.setBoolean("na.nodevicefound", true);
		} else {
			logger.log(Level.FINE, "Call to TCGetAllInterfaces() is successful...");
			logger.log(Level.FINE, "Interface size = " + interfaceNames.length);
		}

		return interfaceNames;
	}

	public native String[] jni_GetAllInterfacesAPI(StringBuffer errMsg);

	public native boolean jni_copyFilesInWOW64(String destPath, String srcPath, StringBuffer errorMsg);

	// -------- Setter / Getter ---------//

	public void setJniPath(String path) {
		// Only stored. The loading methods in this class build their paths from driversPath
		// instead.
		this.dllPath = path;
	}

	public String getJniPath() {
		return this.dllPath;
	}

	public void setNicListKeyName(String name) {
		this.nicListKeyName = name;
	}

	public String getNicListKeyName() {
		return this.nicListKeyName;
	}

	// Instance Variables
	private String dllPath = "$A(RESOURCE_SHARED)/jni";
	private String nicListKeyName = "na.niclist";

	public String[] getAllNicIds() {
		// This also runs on Unix, where the Windows DLL load is skipped.
		if (!win32LibrariesLoaded) {
			win32LoadLibraries();
		}
		String[] netInterfaces = this.getAllNetworkInterfaces();
		String[] nic_ids = new String[netInterfaces.length];
		for (int i = 0; i < netInterfaces.length; i++) {
			String[] pieces = netInterfaces[i].split(";");
			nic_ids[i] = StringUtils.remove(pieces[ID_INDEX], "nic_id:");
		}
		return nic_ids;
	}

	public String[] getAllNicIps() {
		if (!win32LibrariesLoaded) {
			win32LoadLibraries();
		}
		String[] netInterfaces = this.getAllNetworkInterfaces();
		String[] nic_ips = new String[netInterfaces.length];
		for (int i = 0; i < netInterfaces.length; i++) {
			String[] pieces = netInterfaces[i].split(";");
			// Same split as getAllNicIds, keeping piece 1 without its "nic_ip:" prefix.
			nic_ips[i] = StringUtils.remove(pieces[IP_INDEX], "nic_ip:");
		}
		return nic_ips;
	}

	public String[] getAllNicDescriptions() {
		if (!win32LibrariesLoaded) {
			win32LoadLibraries();
		}
		String[] netInterfaces = this.getAllNetworkInterfaces();
		String[] nic_descs = new String[netInterfaces.length];
		for (int i = 0; i < netInterfaces.length; i++) {
			String[] pieces = netInterfaces[i].split(";");
			// Same split, keeping piece 2 without "nic_desc:".
			nic_descs[i] = StringUtils.remove(pieces[DESC_INDEX], "nic_desc:");
		}
		return nic_descs;
	}

	public String[] getAllNicNames() {
		if (!win32LibrariesLoaded) {
			win32LoadLibraries();
		}
		String[] netInterfaces = this.getAllNetworkInterfaces();
		String[] nic_names = new String[netInterfaces.length];
		for (int i = 0; i < netInterfaces.length; i++) {
			String[] pieces = netInterfaces[i].split(";");
			// Same split, keeping piece 3 without "nic_name:".
			nic_names[i] = StringUtils.remove(pieces[NAME_INDEX], "nic_name:");
		}
		return nic_names;
	}

	public String getNicId(String nicName) {
		if (!win32LibrariesLoaded) {
			win32LoadLibraries();
		}
		String id = "";
		String[] netInterfaces = this.getAllNetworkInterfaces();
		for (int i = 0; i < netInterfaces.length; i++) {
			String[] pieces = netInterfaces[i].split(";");
			String currentIp = StringUtils.remove(pieces[NAME_INDEX], "nic_name:");
			// Exact, case-sensitive name match, and the first match wins. nicName must be
			// non-null, and the method returns "" when no name matches.
			if (nicName.equals(currentIp)) {
				id = StringUtils.remove(pieces[ID_INDEX], "nic_id:");
				break;
			}
		}
		return id;
	}

	public String getNicIp(String nicId) {
		if (!win32LibrariesLoaded) {
			win32LoadLibraries();
		}
		String ip = "";
		String[] netInterfaces = this.getAllNetworkInterfaces();
		for (int i = 0; i < netInterfaces.length; i++) {
			String[] pieces = netInterfaces[i].split(";");
			String currentId = StringUtils.remove(pieces[ID_INDEX], "nic_id:");
			// Looks up by exact id. The first match wins, and the method returns "" when no id
			// matches, as do the description and name lookups below.
			if (nicId.equals(currentId)) {
				ip = StringUtils.remove(pieces[IP_INDEX], "nic_ip:");
				break;
			}
		}
		return ip;
	}

	public String getNicDescription(String nicId) {
		if (!win32LibrariesLoaded) {
			win32LoadLibraries();
		}
		String desc = "";
		String[] netInterfaces = this.getAllNetworkInterfaces();
		for (int i = 0; i < netInterfaces.length; i++) {
			String[] pieces = netInterfaces[i].split(";");
			String currentId = StringUtils.remove(pieces[ID_INDEX], "nic_id:");
			if (nicId.equals(currentId)) {
				desc = StringUtils.remove(pieces[DESC_INDEX], "nic_desc:");
				break;
			}
		}
		return desc;
	}

	public String getNicName(String nicId) {
		if (!win32LibrariesLoaded) {
			win32LoadLibraries();
		}
		String name = "";
		String[] netInterfaces = this.getAllNetworkInterfaces();
		for (int i = 0; i < netInterfaces.length; i++) {
			String[] pieces = netInterfaces[i].split(";");
			String currentId = StringUtils.remove(pieces[ID_INDEX], "nic_id:");
			if (nicId.equals(currentId)) {
				name = StringUtils.remove(pieces[NAME_INDEX], "nic_name:");
				break;
			}
		}
		return name;
	}

	// --------- Main (manual test) ------------//
	/**
	 * Prints all network interfaces found through JNI.
	 */
	public static void main(String[] args) {
		// Manual check that enumerates from a fixed local driver folder and prints each raw
		// record.
		NAGetAllInterfaces na = new NAGetAllInterfaces("C:\\temp\\setup\\Windows\\Resources\\JNI");
		String[] nics = na.getAllNetworkInterfaces();
		for (String nic : nics) {
			System.out.println(nic);
		}
	}
}
