/*
 * Controls the Real-Time Monitor component, whose three Windows services are stopped, started and
 * checked as a group by looping over serviceNames. Each service method skips all service work on
 * systems other than Windows. If one service fails, a warning is logged and -1 is recorded, but
 * the loop still handles the remaining services. Version, beta, active and install-mode values are
 * kept in rtm.* Java properties. A single instance is created on demand.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.constants.RtmConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.util.logging.Level;

@Configurable
public class RtmServer extends EIMComponent {

	
	/**
	 * Stop, start and the running check all visit the services in this order.
	 */
	public String[] serviceNames = {"WelrizoRtmTomcat","WelrizoRtmDb","WelrizoRTM"};

	/**
	 * Single shared instance: it is created by the first getInstance call and reused afterwards.
	 */
	private static RtmServer rta         = null;

	public static RtmServer getInstance()
	{
		if ( rta == null )
		{
			rta  = new RtmServer();
		}
		return rta;
	}
	
	public String[] getPluginSections() {
		return new String[]{"Uninstall","SharedFiles","WebSetup"};
	}

	// Services are only handled on Windows; UNIX is not supported for RTM

	
	/*
	 * Shut down RTA services
	 */
	public int stopService() throws ConfigException
	{
		// Stays 0 when every stop succeeds, and also off Windows, where nothing is tried. It
		// becomes -1 on any failed stop, and later successes do not reset it.
		int code = 0;

		if ( OsProperties.isWindows() )
		{
			for (String service : serviceNames) {
				// Only running services are asked to stop, so services that are already stopped
				// neither fail nor change code.
				if (Win32ServiceUtil.serviceIsRunning(service)) {
					boolean stop = Win32ServiceUtil.stopService(service);
					//If Cannot stop one of Real-Time Monitor services then log error message
					if (!stop) {
						LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not stop " + service);
						code = -1;
					}
				}
			}

		} 

		return code;
	}

	/*
	 * Start up Real-Time Monitor services 
	 */

	public int startService() throws ConfigException
	{
		// Stays 0 unless a start attempt fails; any single failure leaves -1.
		int code = 0;

		if ( OsProperties.isWindows() )
		{
			for (String service : serviceNames) {
				// Only stopped services are started, so services already running are left alone
				// and cannot fail.
				if (Win32ServiceUtil.serviceIsNotRunning(service)) {
					//If Cannot start one of Real-Time Monitor services then log error message
					boolean start = Win32ServiceUtil.startService(service);
					if (!start) {
						LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not start " + service);
						code = -1;
					}
				}
			}
		}

		return code;
	}

	/*
	 * Detect that all Real-Time Monitor services are running
	 */
	public boolean isServiceRunning() throws ConfigException
	{
		// Starts as true and is cleared by any service that is not running. For example, two
		// running services and one stopped give false. Off Windows the result is always false.
		boolean finalRunning = true;

		if ( OsProperties.isWindows () )
		{
			for (String service : serviceNames) {
				boolean running = Win32ServiceUtil.serviceIsRunning(service);
				if ( !running )
					finalRunning = false;
			}
		} 
		else // UNIX
		{
			finalRunning = false;
		}
		return finalRunning;
	}

	public void selectForInstall()
	{
		setJavaProperty("rtm.select", true);
	}
	public void deselectForInstall()
	{
		setJavaProperty("rtm.select", false);
	}
	public void selectForUninstall()
	{
		setJavaProperty("uninstall.real-timeanalyzer", true);
	}
	public void deselectForUninstall()
	{
		setJavaProperty("uninstall.real-timeanalyzer", false);
	}
	public boolean isSelected()
	{
		return getJavaBoolProperty("rtm.select");
	}
	public boolean isSelectedForUninstall()
	{
		return getJavaBoolProperty("uninstall.real-timeanalyzer");
	}
	public String getInstallPropertyName()
	{
		return "rtm.select";
	}
	public String getUninstallPropertyName()
	{
		return "uninstall.real-timeanalyzer";
	}
	/**
	 * Unlike the shared-files components, version, beta and active values are kept in
	 * rtm.productversion, rtm.betaversion and rtm.active.
	 */
	public void setProductVersion(String version)
	{
		setJavaProperty("rtm.productversion", version);
	}
	public String getProductVersion()
	{
		return getJavaStrProperty("rtm.productversion");
	}
	public void setBetaVersion(String betaVersion)
	{
		setJavaProperty("rtm.betaversion", betaVersion);
	}
	public String getBetaVersion()
	{
		return getJavaStrProperty("rtm.betaversion");
	}
	public void setActive(String active)
	{
		setJavaProperty("rtm.active", active);
	}
	public String getActive()
	{
		return getJavaStrProperty("rtm.active");
	}
	public int getEnumValue()
	{
		return 1243;
	}
	public String getWinExecName()
	{
		return "RTMServer.exe";
	}
	public String getUnixExecName()
	{
		return "";
	}
	public String getUnixProcessName()
	{
		return "";
	}
	public String getInstallMode()
	{
		return getJavaStrProperty("rtm.installmode");
	}
	public String getDisplayName()
	{
		return "Real-Time Monitor";
	}
	public String getDescription()
	{
		// The description text comes from the message bundle, not from a literal.
		return Messages.getString("03138.RTAConst");
	}
	public String getAliasName()
	{
		return "rta";
	}
	public String getWinServiceName()
	{
		return "WelrizoRealTimeAnalyzer";
	}
	public String getProductName()
	{
		return "RTM";
	}

	public String[] getSharedWebList()
	{
		return RtmConst.SHARED_WEB_LIST;
	}
	public String[] getOsWebList()
	{
		return RtmConst.OS_WEB_LIST;
	}

	public String getProductReferenceBeanId()
	{
		return "rtaServerReference_Product_RTAServer";
	}

	public String[] getBackupList()
	{
		return RtmConst.BACKUP_LIST;
	}
	
	public GenericPropertyCollector getPropertyClass()
	{
		return null;
	}

	public int getPriority()
	{
		return 2;
	}

}
