package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.constants.PolicyBrokerConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.ports.PortUtil;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.om.ObjectModelAPI;
import com.welrizo.config.util.process.ProcPB;
import com.welrizo.config.util.process.ServiceCommandsEnum;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.security.Password;
import com.welrizo.config.util.security.PasswordStrengthType;
import com.welrizo.config.util.security.WelrizoAdminPassword;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.wiffle.PolicyServerAPI;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Policy Broker component. Starting, stopping and uninstalling it also
 * controls the Policy Database service.
 */
@Configurable
public class PolicyBroker extends EIMComponent {

	private static Logger logger = LoggingUtil.getGlobalLogger();

	/** This class is singleton and instance of this class. */
	private static PolicyBroker policybroker = null;
	
	/**
	 * Get the instance of component class.
	 * @return instance of component class
	 */
	public static PolicyBroker getInstance() {

		// Lazily created without synchronization, so two threads calling this at once could each
		// build an instance; callers are expected to reach it from one thread.
		if (policybroker == null) {

			policybroker = new PolicyBroker();
		}
		return policybroker;
	}

	@Override
	public void detect(String installerProductVersion, String installerBetaVersion) {
		
		// The base detection runs first because isInstalledOnBox below relies on the state it
		// sets.
		super.detect(installerProductVersion, installerBetaVersion);

		//if installed on this box, read the local Policy Broker port and IP
		if ( isInstalledOnBox() ) {
			
			String installDir = InstallerConf.getInstance().getTargetDir();

			// The local port and IP are copied into properties so later validation and screens see
			// the values of the broker already installed on this box.
			PropertiesUtils.setProperty("policybroker.port", ObjectModelAPI.getLocalPolicyBrokerPort(installDir) );
			PropertiesUtils.setProperty("policybroker.ip",   ObjectModelAPI.getLocalPolicyBrokerIP(installDir) );
		}
	}
	
	@Override
	public int uninstallService() throws ConfigException {
		
		// The Policy Database is uninstalled before the broker; a nonzero code from it is returned
		// as is and the broker service is left installed.
		int code = controlPolicyDB(ServiceCommandsEnum.UNINSTALL);

		//unistall Policy Broker only if uninstalling Policy 
		//database was successful
		if ( code==0 ) {

			code = super.uninstallService();
		}
		return code;
	}
	
	@Override
	public int stopService() throws ConfigException {
		
		if ( OsProperties.isUnix() ) {
			
			// On Unix the broker process is stopped by force in a loop (9000 ms, 10 tries) instead
			// of through the base stop; the result of either branch is ignored.
			UnixProcessUtil.loopForcefulStop(getUnixProcessName(), 9000L, 10);
		} else {
			
			super.stopService();
		}	
		// The returned code reflects only the Policy Database stop, not the broker stop above.
		return stopPolicyDB();
	}

	@Override
	public int startService() throws ConfigException {
		
		// The broker start result is ignored; the returned code is that of the Policy Database
		// start, which runs second.
		super.startService();
		return startPolicyDB();
	}
	
	@Override
	public boolean isServiceRunning() throws ConfigException {
		
		//policy database needs to be running for component to be running
		boolean policyDBRunning = isPolicyDBRunning(); 
		
		// The broker is checked only once the database is known to be running, so a stopped
		// database reports false whatever the broker state.
		if ( policyDBRunning ) {
			
			return isBrokerRunning();
		}
		return policyDBRunning;
	}
	
	private boolean isBrokerRunning() {
		
		if (OsProperties.isWindows()) {

			return Win32ServiceUtil.serviceIsRunning(getWinServiceName());
		}
		return UnixProcessUtil.processIsRunning(getUnixProcessName());
	}

	private boolean isPolicyDBRunning() {
		
		if (OsProperties.isWindows()) {

			// These names must match PolicyDB's Windows service name and Unix process name.
			return Win32ServiceUtil.serviceIsRunning("WelrizoPolicyDB");
		}
		return UnixProcessUtil.processIsRunning("PgSetup");
	}

	private int controlPolicyDB(ServiceCommandsEnum commandsEnum) {
		
		// -1 is returned when no command path can be built, so callers treating nonzero as failure
		// also catch that case.
		int code = -1;
		String processCmd = ""; 
		ArrayList<String> args = new ArrayList<String>();
		String logOutputDir = systemInfo.systemPath();
		String logPrefix = ""; 
		processCmd = getPolicyDBCmd();
		
		if ( StringUtil.isEmpty(processCmd)) {

			return -1;
		}
		
		// The log prefix is built from the command name, e.g. STOP gives "stop_PolicyDB".
		logPrefix = commandsEnum.toString().toLowerCase();
		logPrefix = logPrefix + "_PolicyDB";
		
		if ( OsProperties.isUnix() ) {
			
			// On Unix the command is the WelrizoAdmin script, so the process name comes first as
			// its argument, before the action flag.
			args.add("PgSetup");
		}

		// Each command maps to a PgSetup flag: STOP to -s, START to -r, UNINSTALL to -u; any other
		// command passes no flag.
		switch ( commandsEnum ) {

		case STOP:
			args.add("-s");
			break;
		case START:
			args.add("-r");
			break;
		case UNINSTALL:
			args.add("-u");
			break;
		default:
			break;
		}
		
		String parentDir = "";
		
		try {
			// The working directory is the executable's folder; on Unix, where the command sits in
			// the install root, it becomes the bin folder below it.
			parentDir = (new File(processCmd)).getParentFile().getCanonicalPath();
			
			if ( OsProperties.isUnix() ) {
				
				parentDir = parentDir + File.separator + "bin";
			}
		} catch (IOException e) {
			
			// If the path cannot be resolved, parentDir stays empty and the command still runs.
			logger.log(Level.SEVERE, "Problem getting parent directory for executable" + e);
		}
		
		code = ProcPB.exec(processCmd, args, parentDir, logPrefix, logOutputDir);
		
		return code;		
	}
	
	private int stopPolicyDB() {
		
		return controlPolicyDB(ServiceCommandsEnum.STOP);
	}
	
	private int startPolicyDB() {
		
		return controlPolicyDB(ServiceCommandsEnum.START);
	}
	
	private String getPolicyDBCmd() {
		
		String processCmd = ""; 
		// Windows runs PgSetup.exe from the bin folder; Unix runs the WelrizoAdmin script from
		// the install root.
		String targetDir = systemInfo.systemPath();
		
		if ( OsProperties.isWindows() ) {

			processCmd = targetDir +File.separator+ "bin" +File.separator+ "PgSetup.exe";
		} else {

			String welrizoAdmin = "WelrizoAdmin";
			processCmd = targetDir + File.separator + welrizoAdmin;
		}
		return processCmd;
	}

	@Override
	public void validate() throws WelrizoInstallerException {
		
		// Every check runs before the exception is thrown, so all problems are logged in one pass.
		boolean valid = true;
		String ip = GenericPropertyCollector.getString("policybroker.ip");
		String port = GenericPropertyCollector.getString("policybroker.port");
		
		//password is validated iff selected
		if ( isSelected() ) {
			
			// A local install needs an admin password; a null or empty value fails validation.
			// The intake has encrypted it (SilentRunner.encryptPasswords), so its plain text is rated.
			String passwordString = PolicyServerAPI.blowfishDecrypt(GenericPropertyCollector.getString("policybroker.password"));
			
			if ( !validatePassword(passwordString) ) {
				
				LoggingUtil.getDdiLogger().warning( Messages.getString( "wsadmin.password_very_weak") +  " " + "policybroker.password");
				valid = false;
			}
			
		}
		
		//remote broker is validated iff not selected
		if ( isNotSelected() ) {
			
			//Verify format of the IP address and port
			
			if ( !NetworkUtil.validateIPAddress(ip) ) {
				
				valid = false;
				LoggingUtil.getDdiLogger().warning("Invalid IP Address Number: "+ip);
			}

			if ( !PortUtil.validatePortBasic(port) ) {
				
				valid = false;
				LoggingUtil.getDdiLogger().warning("Invalid Port Number: "+port);
			}
			
			// check that the Policy Broker can be reached
			ObjectModelAPI om = new ObjectModelAPI(ip,port);
			
			if ( !om.validatePolicyBroker() ) {
				
				LoggingUtil.getDdiLogger().warning("Unable to connect to Policy Broker."+port);
				valid = false;
			}
		}	
		
		if ( !valid )
		{
			throw new WelrizoInstallerException();
		}		
	}
	
	public boolean validatePassword(String passwordString)
			throws WelrizoInstallerException {

		Password password = null;
		boolean pass = false;

		// Null or empty passwords fail without a strength check.
		if (StringUtil.isEmpty(passwordString)) {

			return false;
		}

		password = new WelrizoAdminPassword(passwordString);
		PasswordStrengthType type = password.checkStrength();

		// Every strength except VERY_WEAK passes; an unknown strength fails.
		switch (type) {
		case VERY_WEAK:
			pass = false;
			break;
		case WEAK:
			logger.log(Level.FINE, "A");
			pass = true;
			break;
		case MODERATE:
			logger.log(Level.FINE, "B");
			pass = true;
			break;
		case STRONG:
			logger.log(Level.FINE, "C");
			pass = true;
			break;
		case VERY_STRONG:
			logger.log(Level.FINE, "D");
			pass = true;
			break;
		default:
			type = PasswordStrengthType.VERY_WEAK;
			pass = false;
			break;
		}
		return pass;
	}

	/**
	 * Select server for installation.
	 */
	@Override
	public void selectForInstall() {

		setJavaProperty("policybroker.select", true);
	}

	/**
	 * De-select server for installation.
	 */
	@Override
	public void deselectForInstall() {
		
		setJavaProperty("policybroker.select", false);
	}

	/**
	 * Select server for uninstallation.
	 */
	@Override
	public void selectForUninstall() {
		
		setJavaProperty("uninstall.policybroker", true);
	}

	/**
	 * De-select server for uninstallation.
	 */
	@Override
	public void deselectForUninstall() {
		
		setJavaProperty("uninstall.policybroker", false);
	}

	/**
	 * Get selection status of component.
	 * @return true if selected, else false
	 */
	@Override
	public boolean isSelected() {
		
		return getJavaBoolProperty("policybroker.select");
	}

	/**
	 * Get selection status of component for uninstall.
	 * @return true if selected for uninstall, else false
	 */
	@Override
	public boolean isSelectedForUninstall() {
		
		return getJavaBoolProperty("uninstall.policybroker");
	}

	/**
	 * Get the property name used to select component to be installed.
	 * @return key name
	 */
	@Override
	public String getInstallPropertyName() {
		
		return "policybroker.select";
	}

	/**
	 * Get the property name used to select component to be uninstalled.
	 * @return key name
	 */	
	@Override
	public String getUninstallPropertyName() {
		
		return "uninstall.policybroker";
	}

	/**
	 * Set the product version of this component's server to be installed.
	 * @param s product version
	 */
	@Override
	public void setProductVersion(String s) {
		
		setJavaProperty("policybroker.productversion", s);
	}
	
	/**
	 * Get the product version string of this component's server to be installed.
	 * @return string product version
	 */
	@Override
	public String getProductVersion() {
		
		return getJavaStrProperty("policybroker.productversion");
	}

	/**
	 * Set the product beta version string of this component's server to be installed.
	 * @param s product beta version
	 */
	@Override
	public void setBetaVersion(String s) {
		
		setJavaProperty("policybroker.betaversion", s);
	}
	
	/**
	 * Get the product beta version string of this component's server to be installed.
	 * @return string product beta version
	 */
	@Override
	public String getBetaVersion() {
		
		return getJavaStrProperty("policybroker.betaversion");
	}

	/**
	 * Set the active (true/false) version string of this component's server to be installed.
	 * @param s active version
	 */
	@Override
	public void setActive(String s) {
		
		setJavaProperty("policybroker.active", s);
	}

	/**
	 * @return active property string
	 */
	@Override
	public String getActive() {
		
		return getJavaStrProperty("policybroker.active");
	}

	/**
	 * Get product's enum value of this component's server to be installed.
	 * @return int product enum value.
	 */
	@Override
	public int getEnumValue() {

		// Product enum value; PolicyServer's dependency annotation refers to this number.
		return 1277;
	}

	/**
	 * Get the windows executable name for this component's server.
	 * @return windows exec name
	 */
	@Override
	public String getWinExecName() {

		return "BrokerService.exe";
	}

	/**
	 * Get the unix executable name for this component's server.
	 * @return unix exec name
	 */
	@Override
	public String getUnixExecName() {

		return "BrokerService";
	}
	
	/**
	 * Get the unix process name for this component's server.
	 * @return unix process name
	 */
	@Override
	public String getUnixProcessName() {
		
		return "BrokerService";
	}

	/**
	 * Get the install mode of Policy Broker.
	 * @return install mode property string
	 */
	@Override
	public String getInstallMode() {
		
		return getJavaStrProperty("policybroker.installmode");
	}

	/**
	 * Get the display name to be shown to user during detection screen.
	 * @return string for display name
	 */
	@Override
	public String getDisplayName() {
		
		return "Policy Broker";
	}

	/**
	 * Get the description of component.
	 * @return string description of component
	 */
	@Override
	public String getDescription() {
		
		return Messages.getString("04290.PolicyBrokerConst");
	}

	/**
	 * Get the short alias name of component.
	 * @return string short alias name
	 */
	@Override
	public String getAliasName() {
		
		return "pb";
	}

	/**
	 * Get the windows service name of the service.
	 * @return string windows service name
	 */
	@Override
	public String getWinServiceName() {
		
		return "WelrizoPolicyBroker";
	}

	/**
	 * Get the standard string product name of this component.
	 * @return string product name
	 */
	@Override
	public String getProductName() {
		
		return "BrokerService";
	}

	/**
	 * Get the list of shared libraries that may be required by this component.
	 * @return string array of shared libraries
	 */
	@Override
	public String[] getSharedWebList() {
		
		return PolicyBrokerConst.SHARED_WEB_LIST;
	}
	
	/**
	 * Get the list of binaries required for this component.
	 * @return string array of binaries
	 */
	@Override
	public String[] getOsWebList() {
		
		return PolicyBrokerConst.OS_WEB_LIST;
	}

	/**
	 * Get the spring bean's id of the product reference.
	 * @return string spring bean id
	 */
	public String getProductReferenceBeanId() {
		
		return "policyBrokerReference_Product_PolicyBroker";
	}
	
	/**
     * @return list of backup and restore directories/files for a particular component.
     */
	public String[] getBackupList() {
		
		return PolicyBrokerConst.BACKUP_LIST;
	}
	
	@Override
	public int getPriority() {
		
		// Shares its priority with PolicyDB, so relative order between the two is not set by this
		// value.
		return 9;
	}
}
