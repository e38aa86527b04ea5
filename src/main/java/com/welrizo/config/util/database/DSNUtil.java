package com.welrizo.config.util.database;

import com.jniwrapper.win32.registry.RegistryException;
import com.jniwrapper.win32.registry.RegistryKey;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A utility class for working with DSN on Windows.
 */
public class DSNUtil {

	private Logger logger = LoggingUtil.getGlobalLogger();

	/**
	 * Main method used to test this DSN class
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		try {
			DSNUtil dsn = new DSNUtil();
			dsn.createDSN("localhost", "wsdb");

		} catch (ServiceException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a DSN with the given specifications.
	 * 
	 * @param dsnName
	 *            - Name of DSN
	 * @param serverName
	 *            - Name of server DB is on
	 * @param databaseName
	 *            - Name of DB
	 * @param description
	 *            - Description of DSN
	 * 
	 * @throws ServiceException
	 */
	public void createDSN(String dsnName, String serverName, String databaseName,
			String description) throws ServiceException {
		// Removes any existing DSN with dsnName before it is written again.
		deleteDSN(dsnName);

		// Root key 4 is used for every registry call in this class, so the DSN and its listing
		// land under the same root.
		Registry reg = RegistryFactory.getRegistry();

		String dsnSubkey = ODBC_CONNECTION_KEY + "\\" + dsnName;

		// default value for key gets set to blank (root key 4)
		reg.setStringValue(4, dsnSubkey, "", true,
				"");

		// set driver location
		reg.setStringValue(4, dsnSubkey, "Driver",
				true, getSqlDriverLocation());

		// set values for subkey
		reg.setStringValue(4, dsnSubkey,
				"Description", true, description);

		reg.setStringValue(4, dsnSubkey, "Server",
				true, serverName);

		reg.setStringValue(4, dsnSubkey, "Database",
				true, databaseName);

		reg.setStringValue(4, dsnSubkey, "LastUser",
				true, "Administrator");

		// add entry to 'ODBC Data Sources' (dsn_name, driver)
		reg.setStringValue(4,
				ODBC_DATA_SOURCES_KEY, dsnName, true, "SQL Server");
	}

	/**
	 * Creates a DSN with the given specifications. It uses the databaseName for
	 * the DSN name.
	 * 
	 * @param serverName
	 *            - Name of server DB is on
	 * @param databaseName
	 *            - Name of DB
	 * 
	 * @throws ServiceException
	 */
	public void createDSN(String serverName, String databaseName)
			throws ServiceException {
		// The DSN gets the same name as the database, which keeps createDSN's internal deleteDSN
		// call aimed at the right DSN.
		createDSN(databaseName, serverName, databaseName,
				"Welrizo LogServer Database Connection");
	}

	/**
	 * Deletes a DSN.
	 * 
	 * @param DSNName
	 *            - Name of DSN to delete
	 */
	public void deleteDSN(String DSNName) {
		Registry reg = RegistryFactory.getRegistry();

		String dsnKey = ODBC_CONNECTION_KEY + "\\" + DSNName;

		try {
			// If deleting the key fails, the exception skips the listing removal, and the error is
			// only logged.
			reg.deleteKey(4, dsnKey, true);
			reg.deleteValue(4,
					ODBC_DATA_SOURCES_KEY, DSNName, true);

		} catch (ServiceException e) {
			logger.log(Level.SEVERE, "Problem accessing registry" + e);
		}
	}

	/** Registry key */
	RegistryKey regKey;

	/**
	 * Returns the value of the element in the DSN
	 * 
	 * @param DSNName
	 *            - Name of DSN
	 * @param value
	 *            - value in DSN to get
	 * 
	 * @return the value for the DSN
	 * @throws RegistryException
	 */
	public String getValueFromDSN(String DSNName, String value)
			throws RegistryException {
		// regKey is never assigned in this class, so it must be set before this call. A missing
		// value name makes get return null and toString throw.
		RegistryKey locRegKey = regKey.openSubKey(DSNName);
		return locRegKey.values().get(value).toString();
	}

	/**
	 * Determines if a DSN exists.
	 * 
	 * @param DSNName
	 *            - Name of DSN to check
	 * 
	 * @return true if DSN exists, false otherwise
	 * 
	 * @throws RegistryException
	 */
	public boolean doesDSNExist(String DSNName) throws RegistryException {

		try {
			regKey.openSubKey(DSNName);

		} catch (RegistryException e) {
			// Only the exact "Error opening subkey" message means "not found"; any other registry
			// error is rethrown.
			if (e.getMessage().equals("Error opening subkey")) {
				return false;
			} else {
				throw e;
			}
		}

		return true;
	}

	/**
	 * Retrieves the location of the SQL driver from the registry.
	 */
	private String getSqlDriverLocation() {

		String driver = "";

		Registry reg = RegistryFactory.getRegistry();

		try {
			driver = reg.getStringValue(4,
					SQL_DRIVER_SUBKEY, "Driver", true);
		} catch (ServiceException e) {
			logger.log(Level.SEVERE, "Problem getting SQL Driver location"
				+ " from registry" + e);
		}

		// Returns an empty string when the registry lookup fails.
		return driver;
	}

	private static final String SQL_DRIVER_SUBKEY = "SOFTWARE\\ODBC\\ODBCINST.INI\\SQL Server";

	private static final String ODBC_CONNECTION_KEY = "Software\\ODBC\\ODBC.INI";

	private static final String ODBC_DATA_SOURCES_KEY = "Software\\ODBC"
			+ "\\ODBC.INI\\ODBC Data Sources";
}
