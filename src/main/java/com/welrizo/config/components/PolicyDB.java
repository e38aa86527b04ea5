package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.constants.PolicyDBConst;
import com.welrizo.config.i18n.Messages;

/**
 * Policy Database component.
 */
@Configurable
public class PolicyDB extends EIMComponent {

	/** This class is singleton and instance of this class. */
	private static PolicyDB policydb = null;
	
	/**
	 * Get the instance of component class.
	 * @return instance of component class
	 */
	public static PolicyDB getInstance() {

		// Lazily created without synchronization; expected to be reached from one thread.
		if ( policydb==null ) {

			policydb = new PolicyDB();
		}

		return policydb;	
	}

	/**
	 * Select server for installation.
	 */
	@Override
	public void selectForInstall() {

		setJavaProperty("policydb.select", true);
	}

	/**
	 * De-select server for installation.
	 */
	@Override
	public void deselectForInstall() {
		
		setJavaProperty("policydb.select", false);
	}

	/**
	 * Select server for uninstallation.
	 */
	@Override
	public void selectForUninstall() {
		
		setJavaProperty("uninstall.policydb", true);
	}

	/**
	 * De-select server for uninstallation.
	 */
	@Override
	public void deselectForUninstall() {
		
		setJavaProperty("uninstall.policydb", false);
	}

	/**
	 * Get selection status of component.
	 * @return true if selected, else false
	 */
	@Override
	public boolean isSelected() {
		
		return getJavaBoolProperty("policydb.select");
	}

	/**
	 * Get selection status of component for uninstal.
	 * @return true if selected for uninstall, else false
	 */
	@Override
	public boolean isSelectedForUninstall() {
		
		return getJavaBoolProperty("uninstall.policydb");
	}

	/**
	 * Get the property name used to select component to be installed.
	 * @return key name.
	 */
	@Override
	public String getInstallPropertyName() {
		
		return "policydb.select";
	}

	/**
	 * Get the property name used to select component to be uninstalled.
	 * @return key name.
	 */	
	@Override
	public String getUninstallPropertyName() {
		
		return "uninstall.policydb";
	}

	/**
	 * Set the product version used to select component to be installed.
	 * @param s string product version.
	 */
	@Override
	public void setProductVersion(String s) {
		
		setJavaProperty("policydb.productversion", s);
	}

	/**
	 * Get the product version used to select component to be installed.
	 * @return String product version.
	 */
	@Override
	public String getProductVersion() {
		
		return getJavaStrProperty("policydb.productversion");
	}

	/**
	 * Set the product beta version string of this component's server to be installed.
	 * @param s product beta version
	 */
	@Override
	public void setBetaVersion(String s) {
		
		setJavaProperty("policydb.betaversion", s);
	}
	
	/**
	 * Get the product beta version string of this component's server to be installed.
	 * @return string product beta version
	 */
	@Override
	public String getBetaVersion() {
		
		return getJavaStrProperty("policydb.betaversion");
	}
	
	/**
	 * Set the active (true/false) version string of this component's server to be installed.
	 * @param s active version
	 */
	@Override
	public void setActive(String s) {
		
		setJavaProperty("policydb.active", s);
	}

	/**
	 * @return active property string
	 */
	@Override
	public String getActive() {
		
		return getJavaStrProperty("policydb.active");
	}

	/**
	 * Get product's enum value of this component's server to be installed.
	 * @return int product enum value.
	 */
	@Override
	public int getEnumValue() {

		// Product enum value, distinct from Policy Broker's 1277.
		return 1279;
	}

	/**
	 * Get the windows executable name for this component's server.
	 * @return windows exec name
	 */
	@Override
	public String getWinExecName() {

		// PolicyBroker starts and stops this component by running PgSetup directly, so these names
		// must stay in step with the ones used there.
		return "PgSetup.exe";
	}

	/**
	 * Get the unix executable name for this component's server.
	 * @return unix exec name
	 */
	@Override
	public String getUnixExecName() {

		return "PgSetup";
	}
	
	/**
	 * Get the unix process name for this component's server.
	 * @return unix process name
	 */
	@Override
	public String getUnixProcessName() {
		
		// PolicyBroker checks for a running database by this same process name on Unix.
		return "PgSetup";
	}

	/**
	 * Get the install mode of Policy DB.
	 * @return install mode property string
	 */
	@Override
	public String getInstallMode() {
		
		return getJavaStrProperty("policydb.installmode");
	}

	/**
	 * Get the display name to be shown to user during detection screen.
	 * @return string for display name
	 */
	@Override
	public String getDisplayName() {
		
		return "Policy Darabase";
	}

	/**
	 * Get the description of component.
	 * @return string description of component
	 */
	@Override
	public String getDescription() {
		
		// The description reuses the Policy Broker message key, so both components show the same
		// text.
		return Messages.getString("04290.PolicyBrokerConst");
	}

	/**
	 * Get the short alias name of component.
	 * @return string short alias name
	 */
	@Override
	public String getAliasName() {
		
		return "pg";
	}

	/**
	 * Get the windows service name of the service.
	 * @return string windows service name
	 */
	@Override
	public String getWinServiceName() {
		
		// PolicyBroker checks this service name on Windows; both must stay the same.
		return "WelrizoPolicyDB";
	}

	/**
	 * Get the standard string product name of this component.
	 * @return string product name
	 */
	@Override
	public String getProductName() {
		
		return "PolicyDB";
	}

	/**
	 * Get the list of shared libraries that may be required by this component.
	 * @return string array of shared libraries
	 */
	@Override
	public String[] getSharedWebList() {
		
		return PolicyDBConst.SHARED_WEB_LIST;
	}

	/**
	 * Get the list of binaries required for this component.
	 * @return string array of binaries
	 */
	@Override
	public String[] getOsWebList() {
		
		return PolicyDBConst.OS_WEB_LIST;
	}

	/**
     * @return list of backup and restore directories/files for a particular component.
     */
	public String[] getBackupList() {
		
		return PolicyDBConst.BACKUP_LIST;
	}

	@Override
	public int getPriority() {
		
		// Same priority as Policy Broker, which also starts and stops this database.
		return 9;
	}
}
