/*
 * Finds SQL Server on the local machine by checking for registry keys, and records the outcome in
 * itself, since the detector is a Properties object. detect first tries the on-box keys for SQL
 * Server 2005, 2000 and MSDE. Only if none exists and the product is the Express edition does it
 * look for a named instance. The public constants are property names shared with other providers,
 * such as the verify and pre-install flags that DBCredentialsInfoProvider sets. This class itself
 * writes only HAS_ONBOX_SQL and LOCAL_SQL_SERVER.
 */
package com.welrizo.config.info.provider.util.database;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.product.ProductUtil;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.util.Properties;
import java.util.logging.Level;

/**
 * Detects SQL Server installations on the local machine by looking up registry keys.
 */

public class SQLDetectUtils extends Properties {
	private static final long serialVersionUID = -8044012876176247163L;
	/**
	 * Message key passed to ConfigException when detect fails.
	 */
	private String errorMessage = "00212.DetectOnboxSQL";

	private static final String SQL_SERVER_APP_PATH_KEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\sqlservr.exe";
	private static final String SQL_SERVER_KEY = "SOFTWARE\\Microsoft\\MSSQLServer\\MSSQLServer\\CurrentVersion";
	private static final String SQL_SERVER_2005_KEY = "SOFTWARE\\Microsoft\\Microsoft SQL Server\\90";
	private static final String INSTANCE_SQL_SERVER_KEY = "SOFTWARE\\Microsoft\\Microsoft SQL Server";

	/**
	 * Appended under an instance subkey; a named instance counts only when this path exists
	 * beneath it.
	 */
	private static final String INSTANCE_SQL_CURRENT_VERSION_PATH = "MSSQLServer\\CurrentVersion";

	/**
	 * Holds the host name only when an on-box key was found. A named instance found on Express
	 * leaves it empty while HAS_ONBOX_SQL is "true".
	 */
	public static final String LOCAL_SQL_SERVER = "transient.wsdb.onbox.sql.server";
	public static final String DB_VER_MAJOR = "transient.wsdb.verMajor";
	public static final String DB_VER_MINOR = "transient.wsdb.verMinor";
	public static final String DB_FAILED_MESSAGE = "transient.wsdb.failed.msg";
	public static final String DB_MDAC_FAILED_MESSAGE = "transient.wsdb.mdac.msg";
	public static final String DB_EXISTS = "transient.wsdb.dbExists";
	public static final String DB_CORRUPTED = "transient.wsdb.corrupted";
	public static final String DB_VERIFY_FAILED = "transient.wsdb.verify.fail";
	public static final String DB_VERIFY_FAILED_ENGINE = "transient.wsdb.verify.fail.engine";
	public static final String HAS_ONBOX_SQL = "transient.wsdb.onbox.sql";
	public static final String REPORTER_PRE_INSTALL_FAILED = "transient.reporting.sqlcheck.failed";
	public static final String REPORTER_UNSUPPORTED_VERSION_DETECTED = "transient.reporting.sql7.detected";
	public static final String DB_HAS_VALID_MDAC = "transient.wsdb.mdac.valid";

	public boolean detect() throws ConfigException {
		String hostname = "";
		boolean hasSQL = false;
		// Any Throwable from the registry or hostname lookups is wrapped in ConfigException, and
		// in that case neither property is set.
		try {
			hasSQL = hasOnBoxSQL();
			if(hasSQL) {
				hostname = NetworkUtil.getHostname();
			} else if(ProductUtil.isWelrizoExpress()) {
				hasSQL = hasNamedInstance();
			}
			// Both properties are written on every successful run, so a second detect overwrites
			// the first result.
			setProperty(HAS_ONBOX_SQL, Boolean.toString(hasSQL));
			setProperty(LOCAL_SQL_SERVER, hostname);
			return hasSQL;
		} catch (Throwable e) {
			throw new ConfigException(errorMessage, e);
		}
	}

	/**
	 * Scans every subkey of the Microsoft SQL Server key except "80" and "Component Set", compared
	 * without case. For a subkey named X it tests the Microsoft SQL
	 * Server\X\MSSQLServer\CurrentVersion path. The loop does not stop at a match, and any match
	 * gives true.
	 */
	private boolean hasNamedInstance() {
		boolean hasNamedInstance = false;
		try {
			Registry reg = RegistryFactory.getRegistry();
			// 4 is the registry root that all keys here are looked up under
			if (reg.keyExists(4,
					INSTANCE_SQL_SERVER_KEY)) {
				// Default instance key exists, now check for named instance
				LoggingUtil.getGlobalLogger().log(Level.FINE,
						"Named instance key found in registry.");
				String[] subkeys = reg.getSubkeyNames(
						4, INSTANCE_SQL_SERVER_KEY);
				for (int i = 0; i < subkeys.length; i++) {
					String currentKey = subkeys[i];
					if (!currentKey.equalsIgnoreCase("80")
							&& !currentKey.equalsIgnoreCase("Component Set")) {
						String setupKey = new StringBuilder().append(
								INSTANCE_SQL_SERVER_KEY).append("\\").append(
								currentKey).toString();
						if (reg.keyExists(4, setupKey)) {
							LoggingUtil.getGlobalLogger().log(
									Level.FINE,
									"Possible Instance key found = "
											+ setupKey);
							String path = new StringBuilder().append(setupKey)
									.append("\\").append(
											INSTANCE_SQL_CURRENT_VERSION_PATH)
									.toString();
							if (reg.keyExists(4,
									path)) {
								LoggingUtil.getGlobalLogger().log(
										Level.FINE,"True Instance key found = " + path);
								hasNamedInstance = true;
							} else
								LoggingUtil.getGlobalLogger().log(
										Level.FINE,
										"Current Version Key does not exist under Instance key");
						}
					}
				}
			} else if (reg.keyExists(4,
					SQL_SERVER_APP_PATH_KEY))
				LoggingUtil.getGlobalLogger().log(Level.FINE,
						"Named instance key NOT found in registry.");
		} catch (ServiceException e) {
			// Registry service failures are logged and swallowed. The method then returns whatever
			// it had found before the failure, or false if nothing.
			LoggingUtil.getGlobalLogger().log(Level.FINE, "Problem with registry service" , e);
		}
		return hasNamedInstance;
	}

	/**
	 * Tests three keys in a fixed order, stops at the first one present and logs only that one.
	 * Registry errors are not caught here, and when this is called from detect they reach its
	 * wrapper.
	 */
	public boolean hasOnBoxSQL() {
		boolean hasSQLOnBox = false;
		Registry reg = RegistryFactory.getRegistry();
		if (reg.keyExists(4, SQL_SERVER_2005_KEY)) {
			LoggingUtil.getGlobalLogger().log(
					Level.FINE,
					"SQL Server 2005 key found = "
							+ SQL_SERVER_2005_KEY);
			hasSQLOnBox = true;
		} else if (reg.keyExists(4,
				SQL_SERVER_APP_PATH_KEY)) {
			LoggingUtil
					.getGlobalLogger()
					.log(
							Level.FINE,
							"SQL Server 2000 key found in registry = "
									+ SQL_SERVER_APP_PATH_KEY);
			hasSQLOnBox = true;
		} else if (reg.keyExists(4, SQL_SERVER_KEY)) {
			LoggingUtil
					.getGlobalLogger()
					.log(
							Level.FINE,
							"MSDE 2000 found in the registry = "
									+ SQL_SERVER_KEY);
			hasSQLOnBox = true;
		}
		return hasSQLOnBox;
	}

	/**
	 * Checks only SQL_SERVER_KEY, the last key hasOnBoxSQL tries, so true here means hasOnBoxSQL
	 * is also true for the same registry state.
	 */
	public boolean hasOnBoxMSDE() {
		Registry reg = RegistryFactory.getRegistry();
		if (reg.keyExists(4, SQL_SERVER_KEY)) {
			LoggingUtil
					.getGlobalLogger()
					.log(
							Level.FINE,
							"MSDE 2000 found in the registry = "
									+ SQL_SERVER_KEY);
			return true;
		}
		return false;
	}
}
