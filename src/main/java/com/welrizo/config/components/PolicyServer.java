package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.ports.PortUtil;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.wiffle.PolicyServerAPI;

import java.io.File;

/**
 * Policy Server component; depends on Policy Broker.
 */
@WelrizoDependecies(dependencies = 1277)
@Configurable
public class PolicyServer extends EIMComponent {

	/** This class is singleton and instance of this class. */
	private static PolicyServer policyServer;

	@Override
	public void detect(String installerProductVersion, String installerBetaVersion) {
		
		// Base detection must run first so isInstalledOnBox reflects this box.
		super.detect(installerProductVersion, installerBetaVersion);

		//if installed on this box, read the local Policy Server port and IP
		if ( isInstalledOnBox() ) {

			String installDir = InstallerConf.getInstance().getTargetDir();
			// Port and IP of the local server are stored so later checks and screens use the
			// installed values.
			PropertiesUtils.setProperty("policyserver.port", PolicyServerAPI.getLocalPolicyServerPort(installDir) );
			PropertiesUtils.setProperty("policyserver.ip",   PolicyServerAPI.getLocalPolicyServerIP(installDir) );
		}
	}

	/**
	 * 
	 * Get the instance of component class.
	 * 
	 * @return instance of component class
	 */
	public static PolicyServer getInstance() {

		// Lazily created without synchronization; expected to be reached from one thread.
		if (policyServer == null) {

			policyServer = new PolicyServer();
		}

		return policyServer;
	}
	
	@Override
	public void validate() throws WelrizoInstallerException {

		boolean valid = true;
		PolicyServerAPI api = null;
		
		// These values come from the property collector, set by detect or by the user.
		String ip = GenericPropertyCollector.getString("policyserver.ip");
		String port = GenericPropertyCollector.getString("policyserver.port");

		//validated iff not selected
		if ( !isSelected() ) {
			
			//Verify format of the IP address and port

			if ( !PortUtil.validatePortBasic(port) ) {
				
				valid = false;
				LoggingUtil.getDdiLogger().warning("Invalid Policy Server Port: "+port);
			}
			
			if ( !NetworkUtil.validateIPAddress(ip) ) {
				
				valid = false;
				LoggingUtil.getDdiLogger().warning("Invalid Policy Server IP Address: "+ip);
			}

			//Verify connection is possible

			if ( valid ) {
	
				try {
			
					// Any failure to build the API client marks validation failed instead of
					// propagating.
					api = new PolicyServerAPI(ip,port);
				} catch (Exception e) {
	
					valid = false;
					LoggingUtil.getDdiLogger().warning("Unable to create PolicyServerAPI");
				}
	
				if ( api!=null ) {
					
					valid = api.validatePolicyServer(ip,port);
				}
			}
		}	
		
		if ( !valid )
		{
			throw new WelrizoInstallerException();
		}		
	}
	
	@Override
	public int stopService() throws ConfigException {
		
		if ( OsProperties.isUnix() ) {
			
			// On Unix the process is killed by force in a loop (9000 ms, 10 tries) and 0 is always
			// returned, whatever the outcome.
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

		setJavaProperty("policyserver.select", true);
	}

	/**
	 * De-select server for installation.
	 */
	@Override
	public void deselectForInstall() {
		
		setJavaProperty("policyserver.select", false);
	}

	/**
	 * Select server for uninstallation.
	 */
	@Override
	public void selectForUninstall() {
		
		setJavaProperty("uninstall.policyserver", true);
	}

	/**
	 * De-select server for uninstallation.
	 */
	@Override
	public void deselectForUninstall() {
		
		setJavaProperty("uninstall.policyserver", false);
	}

	/**
	 * Get selection status of component.
	 * @return true if selected, else false
	 */
	@Override
	public boolean isSelected() {
		
		return getJavaBoolProperty("policyserver.select");
	}

	/**
	 * Get selection status of component for uninstall.
	 * @return true if selected for uninstall, else false
	 */
	@Override
	public boolean isSelectedForUninstall() {
		
		return getJavaBoolProperty("uninstall.policyserver");
	}

	/**
	 * Get the property name used to select component to be installed.
	 * @return key name
	 */
	@Override
	public String getInstallPropertyName() {
		
		return "policyserver.select";
	}

	/**
	 * Get the property name used to select component to be uninstalled.
	 * @return key name
	 */
	@Override
	public String getUninstallPropertyName() {
		
		return "uninstall.policyserver";
	}

	/**
	 * Set the product version of this component's server to be installed.
	 * @param s product version
	 */
	@Override
	public void setProductVersion(String s) {

		setJavaProperty("policyserver.productversion", s);
	}

	/**
	 * Get the product version string of this component's server to be installed.
	 * @return string product version
	 */
	@Override
	public String getProductVersion() {

		return getJavaStrProperty("policyserver.productversion");
	}

	/**
	 * Set the product beta version string of this component's server to be installed.
	 * @param s product beta version
	 */
	@Override
	public void setBetaVersion(String s) {
		
		setJavaProperty("policyserver.betaversion", s);
	}
	
	/**
	 * Get the product beta version string of this component's server to be installed.
	 * @return string product beta version
	 */
	@Override
	public String getBetaVersion() {
		
		return getJavaStrProperty("policyserver.betaversion");
	}

	/**
	 * Set the active (true/false) version string of this component's server to be installed.
	 * @param s active version
	 */
	@Override
	public void setActive(String s) {

		setJavaProperty("policyserver.active", s);
	}

	/**
	 * @return active property string
	 */
	@Override
	public String getActive() {

		return getJavaStrProperty("policyserver.active");
	}
	
	/**
	 * Get product's enum value of this component's server to be installed.
	 * @return int product enum value.
	 */
	@Override
	public int getEnumValue() {

		// Product enum value; distinct from the Policy Broker value it depends on.
		return 1240;
	}

	/**
	 * Get the windows executable name for this component's server.
	 * @return windows exec name
	 */
	@Override
	public String getWinExecName() {

		return "PolicyServer.exe";
	}
	
	/**
	 * Get the unix executable name for this component's server.
	 * @return unix exec name
	 */
	@Override
	public String getUnixExecName() {

		return "PolicyServer";
	}
	
	/**
	 * Get the unix process name for this component's server.
	 * @return unix process name
	 */
	@Override
	public String getUnixProcessName() {

		return "PolicyServer";
	}

	/**
	 * Get the install mode of Policy server.
	 * @return install mode property string
	 */
	@Override
	public String getInstallMode() {

		return getJavaStrProperty("policyserver.installmode");
	}

	/**
	 * Get the display name to be shown to user during detection screen.
	 * @return string for display name
	 */
	@Override
	public String getDisplayName() {

		return "Policy Server";
	}

	/**
	 * Get the description of component.
	 * @return string description of component
	 */
	@Override
	public String getDescription() {

		return Messages.getString("030413.PolicyServerConst");
	}

	/**
	 * Get the short alias name of component.
	 * @return string short alias name
	 */
	@Override
	public String getAliasName() {

		return "ps";
	}

	/**
	 * Get the windows service name of the service.
	 * @return string windows service name
	 */
	@Override
	public String getWinServiceName() {

		return "WelrizoPolicyServer";
	}

	/**
	 * Get the standard string product name of this component.
	 * @return string product name
	 */
	@Override
	public String getProductName() {

		return "PolicyServer";
	}

	/**
	 * Get the list of shared libraries that may be required by this component.
	 * @return string array of shared libraries
	 */
	@Override
	public String[] getSharedWebList() {

		return new String[]{"Shared/PolicyServer/PolicyServer.zip"};
	}

	/**
	 * Get the list of binaries required for this component.
	 * @return string array of binaries
	 */
	@Override
	public String[] getOsWebList() {

		return new String[]{"PolicyServer/PolicyServer.zip"};
	}

	/**
	 * Get the spring bean's id of the product reference.
	 * @return string spring bean id
	 */
	public String getProductReferenceBeanId() {

		return "policyServerReference_Product_PolicyServer";
	}
	
	/**
     * @return list of backup and restore directories/files for a particular component.
     */
	public String[] getBackupList() {
		
		// Backup covers the two config files in bin, built with the platform separator.
		return new String[]{"bin" + File.separator + "config.xml", "bin" + File.separator + "ConfigXML.ini"};
	}

	//No property collector for this component
	public GenericPropertyCollector getPropertyClass() {

		// Returns null; callers must handle there being no property collector.
		return null;
	}

	@Override
	public int getPriority() {

		// Priority 8, one below the Policy Broker and Policy Database value of 9.
		return 8;
	}
}
