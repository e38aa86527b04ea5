/*
 * Describes the usage monitor component, marked @WelrizoDependecies and @Configurable. It keeps
 * its selections, versions, active flag and install mode as Java properties under usagemonitor
 * keys, and returns fixed executable, service and product names along with its web and backup
 * lists. On Unix, stopping passes the process name to UnixProcessUtil.loopForcefulStop and reports
 * 0; other systems use the inherited stop. getInstance creates one shared instance, which reports
 * priority 3.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.UsageMonitorConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.system.OsProperties;

@WelrizoDependecies
@Configurable
public class UsageMonitor extends EIMComponent {

	private static UsageMonitor usageMonitor;

	public static UsageMonitor getInstance() {
		if (usageMonitor == null) {
			usageMonitor = new UsageMonitor();
		}
		return usageMonitor;
	}

	@Override
	public void selectForInstall() {
		setJavaProperty("usagemonitor.select", true);
	}

	@Override
	public void deselectForInstall() {
		setJavaProperty("usagemonitor.select", false);
	}

	@Override
	public void selectForUninstall() {
		setJavaProperty("uninstall.usagemonitor", true);
	}

	@Override
	public void deselectForUninstall() {
		setJavaProperty("uninstall.usagemonitor", false);
	}

	@Override
	public boolean isSelected() {
		return getJavaBoolProperty("usagemonitor.select");
	}

	@Override
	public boolean isSelectedForUninstall() {
		return getJavaBoolProperty("uninstall.usagemonitor");
	}

	@Override
	public String getInstallPropertyName() {
		return "usagemonitor.select";
	}

	@Override
	public String getUninstallPropertyName() {
		return "uninstall.usagemonitor";
	}

	@Override
	public int stopService() throws ConfigException {
		// On Unix the result is always 0, because nothing from loopForcefulStop is checked here.
		// On any system isUnix rejects, the inherited stopService decides the result and any
		// ConfigException.
		if (OsProperties.isUnix()) {
			UnixProcessUtil.loopForcefulStop(getUnixProcessName(), 9000L, 10);
			return 0;
		} else {
			return super.stopService();
		}
	}

	@Override
	public void setProductVersion(String version) {
		setJavaProperty("usagemonitor.productversion", version);
	}

	@Override
	public String getProductVersion() {
		return getJavaStrProperty("usagemonitor.productversion");
	}

	@Override
	public void setBetaVersion(String betaVersion) {
		setJavaProperty("usagemonitor.betaversion", betaVersion);
	}

	@Override
	public String getBetaVersion() {
		return getJavaStrProperty("usagemonitor.betaversion");
	}

	@Override
	public void setActive(String active) {
		setJavaProperty("usagemonitor.active", active);
	}

	@Override
	public String getActive() {
		return getJavaStrProperty("usagemonitor.active");
	}

	public GenericPropertyCollector getPropertyClass() {
		return null;
	}

	@Override
	public int getEnumValue() {
		return 1274;
	}

	@Override
	public String getWinExecName() {
		return "UsageMonitor.exe";
	}

	@Override
	public String getUnixExecName() {
		return "UsageMonitor";
	}

	@Override
	public String getUnixProcessName() {
		// Same string as getUnixExecName; stopService passes this value to loopForcefulStop, so
		// changing it changes which process is stopped on Unix.
		return "UsageMonitor";
	}

	@Override
	public String getInstallMode() {
		return getJavaStrProperty("usagemonitor.installmode");
	}

	@Override
	public String getDisplayName() {
		return "Usage Monitor";
	}

	@Override
	public String getDescription() {
		return Messages.getString("03238.UsageMonitorConst");
	}

	@Override
	public String getAliasName() {
		return "usagemonitor";
	}

	@Override
	public String getWinServiceName() {
		return "WelrizoUsageMonitor";
	}

	@Override
	public String getProductName() {
		return "UsageMonitor";
	}

	@Override
	public String[] getSharedWebList() {
		return UsageMonitorConst.SHARED_WEB_LIST;
	}

	@Override
	public String[] getOsWebList() {
		return UsageMonitorConst.OS_WEB_LIST;
	}

	public String getProductReferenceBeanId() {
		return "usageMonitorReference_Product_UsageMonitor";
	}

	/**
	 * Fixed list from UsageMonitorConst with no upgrade or platform choice, unlike the UFP
	 * server's backup list.
	 */
	public String[] getBackupList() {
		return UsageMonitorConst.BACKUP_LIST;
	}
	
        @Override
        public int getPriority(){ return 3; }

}
