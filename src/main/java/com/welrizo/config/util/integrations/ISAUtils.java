/*
 * Registers or unregisters an ISA plugin DLL on non-Unix hosts by running regsvr32 from the system
 * directory. register and unregister first resolve the ISA directory, taken from a configured
 * property or else from ISADetection. Both do nothing when that directory does not exist. register
 * also writes install and uninstall batch scripts, unregisters first in upgrade mode, and fails on
 * a nonzero registration exit code. Any error in either flow is logged and rethrown as
 * WelrizoInstallerException.
 */
package com.welrizo.config.util.integrations;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.mode.ConfigMode;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.process.Runner;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This utility class has functions used to register/unregister the
 * ISA filtering plugin.
 */
public class ISAUtils {
	private static final String UNINSTALL_BATCH = "uninstall_ws_isa";
	private static final String INSTALL_BATCH = "install_ws_isa";
	private static Logger logger = LoggingUtil.getGlobalLogger();
	private static ISAUtils instance;

	public static ISAUtils getInstance() {
		if (instance == null) {
			instance = new ISAUtils();
		}
		return instance;
	}

	private ISAUtils() {	
	}

	/**
	 * Register/Unregister ISA dlls using Microsoft regsvr32.exe utility
	 * 
	 * @param command
	 *            regsvr32.exe
	 * @param args
	 *            pertaining to regsvr32
	 * @throws WelrizoInstallerException
	 */
	public int regsvrCall(String command, ArrayList<String> args)
			throws WelrizoInstallerException {
		int code = -1;
		// The joined string only feeds the log message; Runner receives command and args
		// separately.
		StringBuffer buffer = new StringBuffer(command);
		if (CollectionsUtil.isNotEmpty(args)) {
			buffer.append(" " + Util.argsToString(args));
		}
		logger.fine("Launching regsvr32::" + buffer.toString());
		code = Runner.runCommand(command, args);
		return code;
	}

	/**
	 * Generates ISA integration register/unregister scripts
	 */
	private String generateBatchFile(String command, List<String> args,
			String isaDir, String batchName) {
		// The script has three lines: echo off, a cd into the quoted ISA directory, then the
		// quoted regsvr32 path followed by each switch quoted by commandToQuotes with a trailing
		// space.
		List<String> fileContents = new ArrayList<String>();
		fileContents.add("@echo off");
		fileContents.add("cd " + StringUtil.toQuotes(isaDir));
		StringBuffer buffer = new StringBuffer();
		for (String string : args) {
			buffer.append(StringUtil.commandToQuotes(string) + " ");
		}
		command = StringUtil.commandToQuotes(command) + " "
				+ buffer.toString();
		fileContents.add(command);
		// Written under <target>/bin/integrations/isa; unlike install and uninstall, the argument
		// list here carries only the switches, without the plugin DLL path.
		String fileName = getIsaResourcesDir() + File.separator + batchName;
		String batch = "";
		try {
			batch = FileUtil.createShellScript(fileName, fileContents);
		} catch (Throwable e) {
			logger.log(Level.WARNING, "Failed to generate ISA batch named::"
					+ batchName, e);
		}
		return batch;
	}

	/**
	 * Registers isa dlls
	 * 
	 * @throws WelrizoInstallerException
	 */
	public void register() throws WelrizoInstallerException {
		// not supported on Unix
		if (OsProperties.isUnix())
			return;

		String isaDir = getIsaDir();
		// When the resolved directory does not exist, nothing is registered and no error is
		// raised.
		if (FileUtil.fileExists(isaDir)) {
			try {
				// buildRegsvrCommand returns an empty string when the system directory cannot be
				// read.
				String command = buildRegsvrCommand();
				String plugin = isaDir + File.separator
						+ "ISA-Install-04.dll";
				// The scripts are written before any regsvr32 call, in upgrade mode as well.
				generateScripts(isaDir);
				LoggingUtil.getGlobalLogger().log(Level.FINE,
						"Registering ISA.");
				if (isUpgrade()) {
					LoggingUtil.getGlobalLogger().log(Level.FINE,
							"In upgrade mode:: unregistering ISA.");
					// The exit code of this unregister is ignored, so registration goes ahead
					// whatever it returns.
					uninstall(isaDir, command, plugin);
				}
				// A nonzero regsvr32 exit code from registration is reported as an error.
				int code = install(isaDir, command, plugin);
				// The IllegalStateException is caught by the handler below and wrapped like any
				// other failure.
				if (code != 0) {
					throw new IllegalStateException(
							"regsvr32 returned exit code " + code);
				}
			} catch (Throwable e) {
				// The handler catches everything, including WelrizoInstallerException from
				// regsvrCall, so callers always see a WelrizoInstallerException with the cause
				// attached.
				LoggingUtil.getGlobalLogger().log(Level.SEVERE,
						"Error registering DLLs");
				throw new WelrizoInstallerException(e);
			}
		}

	}

	private boolean isUpgrade() {
		// Upgrade is true when either the config mode or the IN_UPGRADE_MODE collector property
		// says so.
		boolean gpcUpgrade = GenericPropertyCollector
				.getBoolean("IN_UPGRADE_MODE");
		if (ConfigMode.isUpgrade() || gpcUpgrade) {
			return true;
		}
		return false;
	}

	/**
	 * Unregisters isa dlls
	 * 
	 * @throws WelrizoInstallerException
	 */
	public void unregister() throws WelrizoInstallerException {
		// not supported on Unix
		if (OsProperties.isUnix())
			return;

		String isaDir = getIsaDir();
		if (FileUtil.fileExists(isaDir)) {
			try {
				String command = buildRegsvrCommand();
				String plugin = isaDir + File.separator
						+ "ISA-Install-04.dll";
				// Only thrown errors are reported; the exit code returned by uninstall is not
				// checked.
				uninstall(isaDir, command, plugin);
			} catch (Throwable e) {
				LoggingUtil.getGlobalLogger().log(Level.SEVERE,
						"Error registering DLLs");
				throw new WelrizoInstallerException(e);
			}
		}
	}

	private String getIsaDir() {
		LoggingUtil.getGlobalLogger().log(Level.FINE, "Configuring ISA");
		// A configured filteringplugin.isa.path takes precedence; detection still runs on every
		// call, but its result is used only when the property is empty.
		String isaDir = GenericPropertyCollector
				.getString("filteringplugin.isa.path");
		LoggingUtil.getGlobalLogger().log(Level.FINE,
				"Received ISA Path: " + isaDir);
		ISADetection isaUtil = ISADetection.getInstance();
		isaUtil.init();
		if (StringUtil.isEmpty(isaDir)) {
			LoggingUtil.getGlobalLogger().log(Level.FINE, "Detecting ISA");
			// getInstallPath is filled only by the ModifyPath/UninstallString fallback, so an
			// install found directly through InstallLocation leaves this an empty string.
			isaDir = isaUtil.getInstallPath();
		}
		return isaDir;
	}

	/**
	 * Generates the register/unregister batch scripts
	 * 
	 * @param isaDir
	 */
	private void generateScripts(String isaDir) {
		String command = buildRegsvrCommand();
		generateBatchFile(command, getUninstallArgs(), isaDir,
				UNINSTALL_BATCH);
		generateBatchFile(command, getInstallArgs(), isaDir,
				INSTALL_BATCH);
	}

	/**
	 * Install isa dlls
	 * 
	 * @throws WelrizoInstallerException
	 */
	private int install(String isaDir, String command, String plugin)
			throws WelrizoInstallerException {
		ArrayList<String> args = new ArrayList<String>();
		args.addAll(getInstallArgs());
		// The plugin path goes last in double quotes, giving /s followed by the quoted DLL path.
		args.add("\"" + plugin + "\"");
		int code = regsvrCall(command, args);
		return code;
	}

	/**
	 * Uninstall isa dlls
	 * 
	 * @throws WelrizoInstallerException
	 */
	private int uninstall(String isaDir, String command, String plugin)
			throws WelrizoInstallerException {
		LoggingUtil.getGlobalLogger().log(Level.FINE,
				"ISA to be unregistered.");
		ArrayList<String> uArgs = new ArrayList<String>();
		uArgs.addAll(getUninstallArgs());
		// The resulting arguments are /s /u followed by the quoted DLL path.
		uArgs.add("\"" + plugin + "\"");
		int code = regsvrCall(command, uArgs);
		return code;
	}

	/**
	 * Build regsvr command
	 */
	private String buildRegsvrCommand() {
		logger.fine("Build regsvr command");
		Registry reg = RegistryFactory.getRegistry();
		String command = "";
		String systemDir = "";
		try {
			// The system directory comes from the Registry helper; a ServiceException leaves
			// command empty.
			systemDir = reg.getSystem32Home();
			command = systemDir + File.separator + "regsvr32.exe";
		} catch (ServiceException e) {
			logger.warning("Failed to build command");
			command = "";
		}
		return command;
	}

	private String getIsaResourcesDir() {
		String isaResourcesDir = getTargetDir() 
				+ File.separator + "bin" + File.separator 
				+ "integrations" 
				+ File.separator + "ISA".toLowerCase();
		return isaResourcesDir;
	}

	private String getTargetDir() {
		return InstallerConf.getInstance().getTargetDir();
	}

	private List<String> getUninstallArgs() {
		ArrayList<String> args = new ArrayList<String>();
		args.add("/s");
		// regsvr32 switches: /s runs silently, /u unregisters instead of registering.
		args.add("/u");
		return args;
	}

	private List<String> getInstallArgs() {
		ArrayList<String> args = new ArrayList<String>();
		args.add("/s");
		return args;
	}
}
