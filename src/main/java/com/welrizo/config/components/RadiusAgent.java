package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.RadiusAgentConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.system.OsProperties;

/**
 * RADIUS Agent component.
 */
@WelrizoDependecies()
@Configurable
public class RadiusAgent extends EIMComponent {

	/** This class is singleton and instance of this class. */
	private static RadiusAgent radiusAgent;

	/**
	 * 
	 * Get the instance of component class.
	 * 
	 * @return instance of component class
	 */
	public static RadiusAgent getInstance() {

		// Lazily created without synchronization; expected to be reached from one thread.
		if (radiusAgent == null) {

			radiusAgent = new RadiusAgent();
		}

		return radiusAgent;
	}

	@Override
	public int stopService() throws ConfigException {
		
		if ( OsProperties.isUnix() ) {
			
			// On Unix the process is killed by force in a loop (9000 ms, 10 tries) and 0 is always
			// returned; Windows uses the base stop and its code.
			UnixProcessUtil.loopForcefulStop(getUnixProcessName(), 9000L, 10);
			return 0;
		} 
		return super.stopService();
	}

	/**
	 * Select server for installation.
	 */
	@Override
	public void selectForInstall() {

		// Selection keys use the "ra." prefix while uninstall keys use "uninstall.radiusagent";
		// both must match what readers of these properties expect.
		setJavaProperty("ra.select", true);
	}

	/**
	 * De-select server for installation.
	 */
	@Override
	public void deselectForInstall() {
		
		setJavaProperty("ra.select", false);
	}

	/**
	 * Select server for uninstallation.
	 */
	@Override
	public void selectForUninstall() {
		
		setJavaProperty("uninstall.radiusagent", true);
	}

	/**
	 * De-select server for uninstallation.
	 */
	@Override
	public void deselectForUninstall() {
		
		setJavaProperty("uninstall.radiusagent", false);
	}

	/**
	 * Get selection status of component.
	 * @return true if selected, else false
	 */
	@Override
	public boolean isSelected() {
		
		return getJavaBoolProperty("ra.select");
	}

	/**
	 * Get selection status of component for uninstall.
	 * @return true if selected for uninstall, else false
	 */
	@Override
	public boolean isSelectedForUninstall() {
		
		return getJavaBoolProperty("uninstall.radiusagent");
	}

	/**
	 * Get the property name used to select component to be installed.
	 * @return key name
	 */
	@Override
	public String getInstallPropertyName() {
		
		return "ra.select";
	}

	/**
	 * Get the property name used to select component to be uninstalled.
	 * @return key name
	 */
	@Override
	public String getUninstallPropertyName() {
		
		return "uninstall.radiusagent";
	}

	/**
	 * Set the product version of this component's server to be installed.
	 * @param s product version
	 */
	@Override
	public void setProductVersion(String s) {

		setJavaProperty("ra.productversion", s);
	}

	/**
	 * Get the product version of this component's server to be installed.
	 * @return string product version
	 */
	@Override
	public String getProductVersion() {

		return getJavaStrProperty("ra.productversion");
	}

	/**
	 * Set the product beta version string of this component's server to be installed.
	 * @param s product beta version
	 */
	@Override
	public void setBetaVersion(String s) {
		
		setJavaProperty("ra.betaversion", s);
	}
	
	/**
	 * Get the product beta version string of this component's server to be installed.
	 * @return string product beta version
	 */
	@Override
	public String getBetaVersion() {
		
		return getJavaStrProperty("ra.betaversion");
	}

	/**
	 * Set the active (true/false) version string of this component's server to be installed.
	 * @param s active version
	 */
	@Override
	public void setActive(String s) {

		setJavaProperty("ra.active", s);
	}

	/**
	 * @return active property string
	 */
	@Override
	public String getActive() {

		return getJavaStrProperty("ra.active");
	}
	
	/**
	 * Get product's enum value of this component's server to be installed.
	 * @return int product enum value.
	 */
	@Override
	public int getEnumValue() {

		// Product enum value; other components would name this number to depend on it.
		return 1249;
	}

	/**
	 * Get the windows executable name for this component's server.
	 * @return windows exec name
	 */
	@Override
	public String getWinExecName() {

		return "RadiusAgent.exe";
	}

	/**
	 * Get the unix executable name for this component's server.
	 * @return unix exec name
	 */
	@Override
	public String getUnixExecName() {

		return "RadiusAgent";
	}
	
	/**
	 * Get the unix process name for this component's server.
	 * @return unix process name
	 */
	@Override
	public String getUnixProcessName() {

		return "RadiusAgent";
	}

	/**
	 * Get the install mode of RADIUS agent.
	 * @return install mode property string
	 */
	@Override
	public String getInstallMode() {

		return getJavaStrProperty("ra.installmode");
	}

	/**
	 * Get the display name to be shown to user during detection screen.
	 * @return string for display name
	 */
	@Override
	public String getDisplayName() {

		return "RADIUS Agent";
	}

	/**
	 * Get the description of component.
	 * @return string description of component
	 */
	@Override
	public String getDescription() {

		return Messages.getString("03070.RadiusAgentConst");
	}

	/**
	 * Get the short alias name of component.
	 * @return string short alias name
	 */
	@Override
	public String getAliasName() {

		return "ra";
	}

	/**
	 * Get the windows service name of the service.
	 * @return string windows service name
	 */
	@Override
	public String getWinServiceName() {

		return "WelrizoRadiusAgent";
	}

	/**
	 * Get the standard string product name of this component.
	 * @return string product name
	 */
	@Override
	public String getProductName() {

		return "RA";
	}

	/**
	 * Get the list of shared libraries that may be required by this component.
	 * @return string array of shared libraries
	 */
	@Override
	public String[] getSharedWebList() {

		return RadiusAgentConst.SHARED_WEB_LIST;
	}
	
	/**
	 * Get the list of binaries required for this component.
	 * @return string array of binaries
	 */
	@Override
	public String[] getOsWebList() {

		return RadiusAgentConst.OS_WEB_LIST;
	}

	/**
	 * Get the spring bean's id of the product reference.
	 * @return string spring bean id
	 */
	public String getProductReferenceBeanId() {

		return "radiusAgentReference_Product_RADIUSAgent";
	}
	
	/**
     * @return list of backup and restore directories/files for a particular component.
     */
	public String[] getBackupList() {
		
		return RadiusAgentConst.BACKUP_LIST;
	}

	//No property collector for this component
	public GenericPropertyCollector getPropertyClass() {

		// Returns null; callers must handle there being no property collector.
		return null;
	}

	@Override
	public int getPriority() {

		// Priority 4, below the policy components' 8 and 9.
		return 4;
	}	
}
