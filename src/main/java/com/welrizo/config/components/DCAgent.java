/*
 * Describes the DC Agent component, an EIMComponent, by supplying its identifiers, executable and
 * service names, and the Java property keys for its install and uninstall selection, version, beta
 * version, active flag and install mode. Selection uses dcagent.select and uninstall uses
 * uninstall.dcagent. getInstallPropertyName and getUninstallPropertyName return these same keys,
 * so the methods must change together. Its product name is XID, and its web and backup lists come
 * from XIDConst. One shared instance is created lazily by getInstance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.XIDConst;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;

@WelrizoDependecies
@Configurable
public class DCAgent extends EIMComponent {

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static DCAgent getInstance() {
		if (dcAgent == null) {
			dcAgent = new DCAgent();
		}
		return dcAgent;
	}

	@Override
	public void selectForInstall() {
		// Same key that getInstallPropertyName returns and isSelected reads.
		setJavaProperty("dcagent.select", true);
	}

	@Override
	public void deselectForInstall() {
		setJavaProperty("dcagent.select", false);
	}

	@Override
	public void selectForUninstall() {
		// Same key that getUninstallPropertyName returns and isSelectedForUninstall reads.
		setJavaProperty("uninstall.dcagent", true);
	}

	@Override
	public void deselectForUninstall() {
		setJavaProperty("uninstall.dcagent", false);
	}

	@Override
	public boolean isSelected() {
		return getJavaBoolProperty("dcagent.select");
	}

	@Override
	public boolean isSelectedForUninstall() {
		return getJavaBoolProperty("uninstall.dcagent");
	}

	@Override
	public String getInstallPropertyName() {
		return "dcagent.select";
	}

	@Override
	public String getUninstallPropertyName() {
		return "uninstall.dcagent";
	}

	@Override
	public void setProductVersion(String value) {
		setJavaProperty("dcagent.productversion", value);
	}

	@Override
	public String getProductVersion() {
		return getJavaStrProperty("dcagent.productversion");
	}

	@Override
	public void setBetaVersion(String value) {
		setJavaProperty("dcagent.betaversion", value);
	}

	@Override
	public String getBetaVersion() {
		return getJavaStrProperty("dcagent.betaversion");
	}

	@Override
	public void setActive(String value) {
		setJavaProperty("dcagent.active", value);
	}

	@Override
	public String getActive() {
		return getJavaStrProperty("dcagent.active");
	}

	@Override
	public int getEnumValue() {
		return 1244;
	}

	@Override
	public String getWinExecName() {
		// On Windows the inherited getProcessCmd appends this name to the bin folder under the
		// system path. An EIM folder is added when PRE_INSTALL runs with IN_UPGRADE_MODE and
		// IN_PRE_55_UPGRADE_MODE both set.
		return "XidDcAgent.exe";
	}

	@Override
	public String getUnixExecName() {
		// Because this name is non-empty, the inherited getProcessCmd on Unix returns the
		// WelrizoAdmin path instead of logging a warning and returning an empty string.
		return "XidDcAgent";
	}

	@Override
	public String getUnixProcessName() {
		return "XidDcAgent";
	}

	@Override
	public String getInstallMode() {
		return getJavaStrProperty("dcagent.installmode");
	}

	@Override
	public String getDisplayName() {
		return "DC Agent";
	}

	@Override
	public String getDescription() {
		return Messages.getString("03310.XIDConst");
	}

	@Override
	public String getAliasName() {
		return "dcagent";
	}

	@Override
	public String getWinServiceName() {
		return "WelrizoDCAgent";
	}

	@Override
	public String getProductName() {
		return "XID";
	}

	@Override
	public String[] getSharedWebList() {
		return XIDConst.SHARED_WEB_LIST;
	}

	@Override
	public String[] getOsWebList() {
		return XIDConst.OS_WEB_LIST;
	}

	public String getProductReferenceBeanId() {
		return "DCAgentReference_Product_DCAgent";
	}

	public String[] getBackupList() {
		return XIDConst.BACKUP_LIST;
	}

	public GenericPropertyCollector getPropertyClass() {
		// Returns null, so callers get no property collector for this component.
		return null;
	}

	@Override
	public int getPriority() {
		return 4;
	}

	/**
	 * Shared instance, filled on the first getInstance call.
	 */
	private static DCAgent dcAgent;
}
