/*
 * Checks whether a third-party proxy host is present before a filtering plug-in is installed, and
 * reports the outcome as a boolean while logging user-facing messages instead of throwing. The
 * IIS/Proxy Server check reads the registry, and the ISA check delegates to ISADetection. The
 * Squid check validates the conf and exe paths held in GenericPropertyCollector, then asks
 * SquidConfigUtil whether the installed version is supported. In upgrade mode the Squid paths are
 * first taken from the installer ini file; if they fail, they are reloaded from user properties
 * and checked once more.
 */
package com.welrizo.config.util.integrations;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class manages the 3rd party appliation detection.
 */
public class IntegrationUtil {
	/**
	 * Check the version of IIS that we are running. <br>
	 * Verify that Microsoft Proxy Server is installed on the machine.
	 */
	public boolean validateMSP() {
		/* check the version of IIS running on this machine */
		boolean isValid = true;

		try {
			Registry reg = RegistryFactory.getRegistry();
			// The same node value is passed to both the version lookup and the Proxy Server
			// uninstall-key check.
			final int iisNode = 4;
			int iisVer = 0;

			if (reg.valueExists(iisNode, "SOFTWARE\\Microsoft\\InetStp\\MajorVersion")) {
				iisVer = reg.getDwordValue(iisNode,
						"SOFTWARE\\Microsoft\\InetStp", "MajorVersion", false);
				// Only major versions 4 and 5 continue; for example, a registry value of 6 is
				// logged and the method returns false.
				if (iisVer != 4 && iisVer != 5) {
					LoggingUtil.getConfigLogger().config(
							"Setup has detected IIS version " + iisVer +
							". The ISAPI Filter plug-in must be installed on a machine running "
									+ "IIS version 4 or 5 with Microsoft Proxy Server 2.0.");
					return false;
				} else {
					/* check that Microsoft Proxy Server is installed */
					if (!reg
									.keyExists(
											iisNode,
											"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\Microsoft Proxy Server")) {
						LoggingUtil.getConfigLogger().config("Setup cannot detect Microsoft Proxy Server on this machine." +
								" The ISAPI Filter plug-in must be installed on a machine running Microsoft Proxy Server.");
						return false;
					} else {
						/* passes validation */
						return isValid;
					}
				}
			} else {
				LoggingUtil.getConfigLogger().config(
						"Setup is unable to detected IIS.  The ISAPI Filter plug-in must " +
						"be installed on a machine running IIS version 4 or 5 with Microsoft Proxy Server 2.0.");
				return false;
			}
		} catch (ServiceException ex) {
			// Every non-exception path returns directly, so the final return is reached only from
			// this catch and always yields false.
			Logger.global.log(Level.SEVERE, "Problem with registry service", ex);
			LoggingUtil.getConfigLogger().config(
					"Problem with registry service");
			isValid = false;
		}

		return isValid;
	}

	public boolean validateISA() {
		Logger.global.log(Level.INFO, "Start");
		boolean isValid = true;

		ISADetection isaUtil = ISADetection.getInstance();
		// The shared instance is initialised before the presence query is made.
		isaUtil.init();
		if (!isaUtil.haveISAOnBox()) {
			isValid = false;
			LoggingUtil.getConfigLogger()
					.config(
							"Setup cannot detect Microsoft Internet Security and Acceleration Server " +
							"installed on this machine. The ISAPI Filter plug-in must be installed " +
							"on a machine running Microsoft Internet Security and Acceleration Server.");
		}

		Logger.global.log(Level.INFO, "End");
		return isValid;
	}

	public boolean validateSQD() {
		Logger.global.log(Level.INFO, "Start");
		boolean isValid = true;

		// In upgrade mode the ini values get the first attempt and the user-property values get
		// the second; outside upgrade mode the current property values are checked just once.
		if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE")) {
			/*
			 * If in upgrade mode take the Squid information from the ini file
			 */
			recollectSqdInfo();

			/*
			 * If the values from the ini file do not validate, load them
			 * from the user properties and validate again
			 */

			if (!authenticateSQD()) {
				loadSqdInfoFromUserProperty();

				// The second result is final, even if both sets of values fail.
				isValid = authenticateSQD();
			}
		} else {
			isValid = authenticateSQD();
		}

		Logger.global.log(Level.INFO, "End");
		return isValid;
	}

	private void loadSqdInfoFromUserProperty() {
		GenericPropertyCollector
				.loadStringFromUser("filteringplugin.squid.exe.file");
		GenericPropertyCollector
				.loadStringFromUser("filteringplugin.squid.conf.file");
	}

	private boolean authenticateSQD() {
		boolean bReturn = true;

		// The && short-circuits, so when the conf path is invalid the exe path is neither checked
		// nor logged.
		if (validateSqdConf() && validateSqdExe()) {

			// The version check runs only after both paths exist, and a failure is logged without
			// a property key.
			SquidConfigUtil squidConfigUtil = new SquidConfigUtil(System
					.getProperties());

			if (!squidConfigUtil.isSquidValid()) {

				LoggingUtil
						.dataDrivenLog(
								"Setup has detected an unsupported version of Squid Web Proxy on this machine. " +
								"Welrizo Enterprise supports Squid v2.5 only. Using a version other than v2.5 " +
								"may produce unpredictable results.");

				bReturn = false;
			}
		} else {
			bReturn = false;
		}

		return bReturn;
	}

	private boolean validateSqdExe() {
		boolean isValid = true;

		/* validate squid executable */
		String squidExe = GenericPropertyCollector
				.getString("filteringplugin.squid.exe.file");

		// isValid is still true at this point, so the test reduces to the empty-path check.
		if (isValid && squidExe.length() == 0) {

			isValid = false;

			LoggingUtil
					.dataDrivenLog(
							"The path to your squid executable file (squid) must not " +
							"be empty for Squid Filtering plugin installation",
							"filteringplugin.squid.exe.file");

		} else {
			File f = new File(squidExe);

			if (!f.exists()) {

				isValid = false;

				// Passing the property key ties the message to the exe path field; the conf check
				// below does the same for its own key.
				LoggingUtil.dataDrivenLog(squidExe
						+ " is not a valid location",
						"filteringplugin.squid.exe.file");
			}
		}

		return isValid;
	}

	private boolean validateSqdConf() {
		boolean isValid = true;
		/* validate squid.conf */
		String squidConf = GenericPropertyCollector
				.getString("filteringplugin.squid.conf.file");

		if (squidConf.length() == 0) {
			isValid = false;

			LoggingUtil
					.dataDrivenLog(
							"The path to your Squid configuration file (squid.conf) must not be empty",
							"filteringplugin.squid.conf.file");
		} else {
			File f = new File(squidConf);

			if (!f.exists()) {
				isValid = false;
				LoggingUtil.dataDrivenLog(squidConf
						+ " is not a valid location",
						"filteringplugin.squid.conf.file");
			}
		}
		return isValid;
	}

	private void recollectSqdInfo() {
		// On non-Unix systems nothing is loaded, so the existing property values are validated
		// unchanged.
		if (OsProperties.isUnix()) {
			InstallerConf installerConf = InstallerConf.getInstance();

			try {
				String sqdConf = installerConf.getValue(
						"FilteringPlugin", "SqdConfFile");
				String sqdExe = installerConf.getValue(
						"FilteringPlugin", "SqdExeFile");

				GenericPropertyCollector.setString(
						"filteringplugin.squid.conf.file", sqdConf);
				GenericPropertyCollector.setString(
						"filteringplugin.squid.exe.file", sqdExe);

			} catch (WelrizoInstallerException e) {
				Logger.global.log(Level.SEVERE, "Problem with iniFile object",
						e);
				// On an ini read failure the properties keep their prior values, the closing log
				// is skipped, and the caller still validates them.
				return;
			}
		}

		Logger.global.log(Level.INFO, "End");
	}
}
