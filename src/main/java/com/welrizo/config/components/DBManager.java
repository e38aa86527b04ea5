/*
 * Describes the DB Manager component to the installer: how to detect it, which command runs it,
 * and which Java properties record its selection, version and state. Detection first uses the
 * inherited check. Only if that fails does it look for a legacy install in Windows registry
 * values, and win32ValidateDatas copies the version and active flag it finds there onto the
 * component. Per-component state lives in named properties under "dbmanager." and
 * "uninstall.dbmanager" keys, read and written through the inherited setJavaProperty and
 * getJava*Property helpers. One shared instance is created lazily by getInstance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.DBManagerConst;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.ProductProperties;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DBManager extends ReportingComponent {

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static DBManager getInstance() {
		if (dbManager == null) {
			dbManager = new DBManager();
		}
		return dbManager;
	}

	public boolean isLegacyInstalledOnBox() {
		boolean success = false;

		// On Unix this returns false. On Windows two things must hold: win32ValidateDatas must
		// accept the registry entries for getProductName, and the Path value under
		// REPORTER_HOME_KEY must name an existing file or directory. In that case the path is
		// stored as dbmanager.legacy.installpath.
		if (!success) {
			if (OsProperties.isUnix()) {
				success = false;

			} else {
				try {
					Registry registry = RegistryFactory.getRegistry();
					success = win32ValidateDatas(registry, getProductName(),
							this);

				} catch (ServiceException e) {
					// A registry failure while validating is logged and counted as not installed.
					Logger.global.log(Level.SEVERE,
							"Service Exception occurred...", e);
					success = false;
				}
			}
			if (success) {
				try {
					Registry registry = RegistryFactory.getRegistry();
					String dbManagerHome = registry.getStringValue(
							4, REPORTER_HOME_KEY, "Path",
							false);
					// If the Path value is null, success keeps the value returned by
					// win32ValidateDatas; only a Path naming a missing location turns it false.
					if (dbManagerHome != null) {
						File fileTester = new File(dbManagerHome);
						if (fileTester.exists()) {
							Logger.global.log(Level.FINE, "***** Have "
									+ getDisplayName() + " *****");
							PropertiesUtils.setProperty(
									"dbmanager.legacy.installpath",
									dbManagerHome, false);
							success = true;
						} else {
							success = false;
						}
					}
				} catch (ServiceException ex) {
					Logger.global.log(Level.FINE, ex.getMessage());
					success = false;
				}

			}
		}
		return success;
	}

	/**
	 * Determines if an instance of this product is installed on the box,
	 * either as the current DB Manager or as a legacy one.
	 * 
	 * @return - True if the instance of a product exists, False otherwise.
	 */

	@Override
	public boolean isInstalledOnBox() {
		boolean success = false;

		Logger.global.log(Level.FINE, "Searching for DBManager");

		// look for the current DBManager
		success = super.isInstalledOnBox();

		// If not exist, then find for legacy dbmanager
		if (!success) {
			success = isLegacyInstalledOnBox();
		}

		return success;
	}

	/**
	 * Returns the process name. For every child classes, it is encouraged to
	 * override this value with its actual process name for individual component
	 * uses.
	 * 
	 * @return the process cmd name
	 */
	@Override
	protected String getProcessCmd() {
		// The default command folder is main.installpath plus bin. For example, with
		// main.installpath C:\W on Windows the result is C:\W\bin\DBManagerScheduler.exe.
		String processCmd = "";
		String targetDir = GenericPropertyCollector.getString("main.installpath");		
		String installEvent = GenericPropertyCollector.getString("main.installevent");
		String dbManagerHome = targetDir + File.separator + "bin";
		// During a PRE_INSTALL event with IN_PRE_FUSION_UPGRADE_MODE set, both the folder and
		// targetDir switch to reporting.home.installpath, with DBManager, webroot and cgi-bin
		// appended to the folder.
		if(installEvent.equals("PRE_INSTALL") && GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE")){
			targetDir = GenericPropertyCollector.getString("reporting.home.installpath");
			dbManagerHome = targetDir 
							+ File.separator + "DBManager" 
							+ File.separator + "webroot"
							+ File.separator + "cgi-bin";
		}		
		
		if (OsProperties.isWindows()) {
			if (getWinExecName().equals("")) {
				Logger.global
						.log(Level.WARNING,
								"Exec name is empty" + " in windows for "
										+ this.getDisplayName());
			} else {
				processCmd = dbManagerHome + File.separator + getWinExecName();
			}
		} else {
			// getUnixExecName returns an empty string for this class, so on Unix the warning is
			// logged and the method returns an empty string.
			if (getUnixExecName().equals("")) {
				Logger.global
						.log(Level.WARNING,
								"Exec name is empty" + " in unix for "
										+ this.getDisplayName());
			} else {
				String welrizoAdmin = "WelrizoAdmin";
				// On Unix the command is the WelrizoAdmin script in the target directory, not the
				// exec itself.
				processCmd = targetDir + File.separator + welrizoAdmin;
			}
		}
		return processCmd;
	}

	/**
	 * Common method to perform version checking
	 * 
	 * @param regserv
	 *            , reference to registry service object
	 * @param sectionName
	 *            , name of section in Welrizo registry to be read
	 * @param component
	 *            , reference to the object component
	 * @throws ServiceException
	 */
	public static boolean win32ValidateDatas(Registry regserv,
			String sectionName, WelrizoComponent component)
			throws ServiceException {
		// Runs the checks in this order: the product key exists, its Active value exists and is
		// non-empty, and its ProductVersion value exists and is non-empty. The first failed check
		// returns false at once. Active is stored on the component before the version is checked,
		// so a later failure can leave it set. The beta version is set to RELEASE only when every
		// check passes.
		boolean returnVal = true;

		String productVersionKey = "ProductVersion";
		String activeKey = "Active";

		// The product's registry key must exist
		if (!regserv.keyExists(4, "SOFTWARE\\Websense\\"
				+ sectionName)) {
			Logger.global.log(Level.FINE, sectionName
					+ " registry key not found");
			return false;
		}

		// The "Active" value must exist
		if (!regserv.valueExists(4, "SOFTWARE\\Websense\\"
				+ sectionName, activeKey)) {
			Logger.global.log(Level.WARNING, activeKey + " value does not exist");
			return false;
		}

		// Get the active value from registry
		String activeValue = regserv.getStringValue(4,
				"SOFTWARE\\Websense\\" + sectionName, activeKey, false);
		if (activeValue.equalsIgnoreCase("")) {
			Logger.global.log(Level.WARNING, activeKey + " value is empty");
			return false;
		} else {
			component.setActive(activeValue);
		}

		if (!regserv.valueExists(4, "SOFTWARE\\Websense\\"
				+ sectionName, productVersionKey)) {
			Logger.global.log(Level.WARNING, productVersionKey
					+ " value does not exist");
			return false;
		}

		String productVersion = regserv.getStringValue(4,
				"SOFTWARE\\Websense\\" + sectionName, productVersionKey, false);
		if (productVersion.equalsIgnoreCase("")) {
			Logger.global.log(Level.WARNING, "Product Version value is empty");
			return false;
		} else {
			// A version shorter than four characters gets ".0" appended: "7.5" (three characters)
			// becomes "7.5.0", while "7.10" is kept as is.
			if (productVersion.length() < 4) {
				component.setProductVersion(productVersion + ".0");
			} else {
				component.setProductVersion(productVersion);
			}
		}
		component.setBetaVersion("RELEASE");
		return returnVal;
	}

	@Override
	public void updateProductProperties(boolean isUninstall) {

		// Whatever isUninstall is, this removes the product's plugin entries for the sections
		// returned by getPluginSections. A ServiceException is logged and not rethrown.
		String componentName = getProductName();

		try {
			ProductProperties procObj = ProductProperties.getInstance();
			Logger.global.log(Level.FINE, "Remove DBManager from plugins");
			procObj.unInstall(componentName, this.getPluginSections());
		} catch (ServiceException ex) {
			Logger.global.log(Level.SEVERE,
					"Problem occur when updating registry...", ex);
		}
	}

	@Override
	public String[] getPluginSections() {
		// These four sections are what updateProductProperties removes for this product.
		String[] sectionList = { "Uninstall", "SharedFiles",
				"ReporterSharedFiles", "WebSetup" };
		return sectionList;
	}

	@Override
	public void selectForInstall() {
		// Same key that getInstallPropertyName returns and isSelected reads; change all three
		// together.
		setJavaProperty("dbmanager.select", true);
	}

	@Override
	public void deselectForInstall() {
		setJavaProperty("dbmanager.select", false);
	}

	@Override
	public void selectForUninstall() {
		// Same key that getUninstallPropertyName returns and isSelectedForUninstall reads.
		setJavaProperty("uninstall.dbmanager", true);
	}

	@Override
	public void deselectForUninstall() {
		setJavaProperty("uninstall.dbmanager", false);
	}

	@Override
	public boolean isSelected() {
		return getJavaBoolProperty("dbmanager.select");
	}

	@Override
	public boolean isSelectedForUninstall() {
		return getJavaBoolProperty("uninstall.dbmanager");
	}

	@Override
	public String getInstallPropertyName() {
		return "dbmanager.select";
	}

	@Override
	public String getUninstallPropertyName() {
		return "uninstall.dbmanager";
	}

	@Override
	public void setProductVersion(String value) {
		setJavaProperty("dbmanager.productversion", value);
	}

	@Override
	public String getProductVersion() {
		return getJavaStrProperty("dbmanager.productversion");
	}

	@Override
	public void setBetaVersion(String value) {
		setJavaProperty("dbmanager.betaversion", value);
	}

	@Override
	public String getBetaVersion() {
		return getJavaStrProperty("dbmanager.betaversion");
	}

	@Override
	public void setActive(String value) {
		setJavaProperty("dbmanager.active", value);
	}

	@Override
	public String getActive() {
		return getJavaStrProperty("dbmanager.active");
	}

	@Override
	public int getEnumValue() {
		return 1247;
	}

	@Override
	public String getWinExecName() {
		return "DBManagerScheduler.exe";
	}

	@Override
	public String getUnixExecName() {
		return "";
	}

	@Override
	public String getUnixProcessName() {
		return "";
	}

	@Override
	public String getInstallMode() {
		return getJavaStrProperty("dbmanager.installmode");
	}

	@Override
	public String getDisplayName() {
		return "DB Manager";
	}

	@Override
	public String getDescription() {
		return Messages.getString("02690.DBManagerConst");
	}

	@Override
	public String getAliasName() {
		return "dbmgr";
	}

	@Override
	public String getWinServiceName() {
		return "DBManagerScheduler";
	}

	@Override
	public String getProductName() {
		return "DBManager";
	}

	@Override
	public String[] getSharedWebList() {
		return DBManagerConst.SHARED_WEB_LIST;
	}

	@Override
	public String[] getOsWebList() {
		return DBManagerConst.OS_WEB_LIST;
	}

	public String getProductReferenceBeanId() {
		return "dbManagerReference_Product_DBManager";
	}

	public GenericPropertyCollector getPropertyClass() {
		// Returns null, so callers get no property collector for this component.
		return null;
	}

	@Override
	public int getPriority() {
		return 2;
	}

	/**
	 * Registry key whose Path value isLegacyInstalledOnBox reads as the legacy install location.
	 */
	private final String REPORTER_HOME_KEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoReporter";

	/**
	 * Shared instance, filled on the first getInstance call.
	 */
	private static DBManager dbManager;
}
