/*
 * Describes the SNMP component to the installer. It keeps its install and uninstall selections,
 * versions, active flag and install mode as Java properties under fixed keys. It also reports
 * fixed names for its executables, Windows service, display text and web lists. getInstance
 * creates a single instance on first use and reuses it, so every caller reads and writes through
 * the same object.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.SnmpConst;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;

/**
 * 
 * Concrete representation of SNMP Component
 * 
 */
public class Snmp extends EIMComponent {

	/**
	 * Shared instance returned by getInstance; it stays null until the first call.
	 */
	private static Snmp snmp;

	public static Snmp getInstance() {
		if (snmp == null) {
			snmp = new Snmp();
		}
		return snmp;
	}

	@Override
	public void selectForInstall() {
		setJavaProperty("snmp.select", true);
	}

	@Override
	public void deselectForInstall() {
		setJavaProperty("snmp.select", false);
	}

	@Override
	public void selectForUninstall() {
		// The uninstall key is named after the event publishing agent, not the snmp prefix;
		// getUninstallPropertyName and isSelectedForUninstall use the same key, so all three must
		// change together.
		setJavaProperty("uninstall.eventpublishingagent", true);
	}

	@Override
	public void deselectForUninstall() {
		setJavaProperty("uninstall.eventpublishingagent", false);
	}

	@Override
	public boolean isSelected() {
		return getJavaBoolProperty("snmp.select");
	}

	@Override
	public boolean isSelectedForUninstall() {
		return getJavaBoolProperty("uninstall.eventpublishingagent");
	}

	/**
	 * Returns the same key that selectForInstall and isSelected write and read, so callers can
	 * address the install selection by name.
	 */
	@Override
	public String getInstallPropertyName() {
		return "snmp.select";
	}

	@Override
	public String getUninstallPropertyName() {
		return "uninstall.eventpublishingagent";
	}

	@Override
	public void setProductVersion(String version) {
		setJavaProperty("snmp.productversion",
				version);

	}

	@Override
	public String getProductVersion() {
		return getJavaStrProperty("snmp.productversion");
	}

	@Override
	public void setBetaVersion(String betaVersion) {
		setJavaProperty("snmp.betaversion",
				betaVersion);

	}

	@Override
	public String getBetaVersion() {
		return getJavaStrProperty("snmp.betaversion");
	}

	@Override
	public void setActive(String active) {
		setJavaProperty("snmp.active", active);

	}

	@Override
	public String getActive() {
		return getJavaStrProperty("snmp.active");
	}

	public GenericPropertyCollector getPropertyClass() {
		return null;
	}

	@Override
	public int getEnumValue() {
		// Fixed numeric identifier for this component; the other components here use different
		// values, such as 1256 and 1274.
		return 1250;
	}

	@Override
	public String getWinExecName() {
		return "WsSNMPServer.exe";
	}

	@Override
	public String getUnixExecName() {
		return "WsSNMPServer";
	}

	@Override
	public String getUnixProcessName() {
		return "WsSNMPServer";
	}

	@Override
	public String getInstallMode() {
		return getJavaStrProperty("snmp.installmode");
	}

	@Override
	public String getDisplayName() {
		return "Event Publishing Agent";
	}

	@Override
	public String getDescription() {
		return Messages.getString("03170.SnmpConst");
	}

	@Override
	public String getAliasName() {
		return "snmp";
	}

	@Override
	public String getWinServiceName() {
		return "WelrizoEventPublisher";
	}

	public String getProductReferenceBeanId() {
		return "snmpReference_Product_EventPublishingAgent";
	}

	@Override
	public String getProductName() {
		return "SNMP";
	}

	@Override
	public String[] getSharedWebList() {
		return SnmpConst.SHARED_WEB_LIST;
	}

	@Override
	public String[] getOsWebList() {
		return SnmpConst.OS_WEB_LIST;
	}
}
