/*
 * Describes the Remote Filtering Client Pack component, which has no executable or Windows service
 * of its own: its exec and service names are empty and stopService stops nothing. The other
 * methods supply identifiers and the Java property keys for selection (dtfagent.select), uninstall
 * (uninstall.dtfagentpack), version, beta version, active flag and install mode. Its plugin
 * cleanup covers only the Uninstall section. One shared instance is created lazily by getInstance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.DTFAgentConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;

@WelrizoDependecies
@Configurable
public class DTFAgent extends EIMComponent {
	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static DTFAgent getInstance() {
		if (dtfAgent == null) {
			dtfAgent = new DTFAgent();
		}
		return dtfAgent;
	}

	/** Returns the sections to remove from the plugins. */
	@Override
	public String[] getPluginSections() {
		// Narrows the EIMComponent default, which also lists SharedFiles, to Uninstall alone.
		String[] sectionList = { "Uninstall" };
		return sectionList;
	}

	/**
	 * Stops the component.
	 * 
	 * @throws ConfigException
	 */
	@Override
	public int stopService() throws ConfigException {
		// Do nothing because this is not a service
		return 0;
	}

	@Override
	public void selectForInstall() {
		// Same key that getInstallPropertyName returns and isSelected reads.
		setJavaProperty("dtfagent.select", true);
	}

	@Override
	public void deselectForInstall() {
		setJavaProperty("dtfagent.select", false);
	}

	@Override
	public void selectForUninstall() {
		// The uninstall key ends in dtfagentpack, unlike the dtfagent prefix the other keys use.
		// getUninstallPropertyName and isSelectedForUninstall must use this exact string.
		setJavaProperty("uninstall.dtfagentpack", true);
	}

	@Override
	public void deselectForUninstall() {
		setJavaProperty("uninstall.dtfagentpack", false);
	}

	@Override
	public boolean isSelected() {
		return getJavaBoolProperty("dtfagent.select");
	}

	@Override
	public boolean isSelectedForUninstall() {
		return getJavaBoolProperty("uninstall.dtfagentpack");
	}

	@Override
	public String getInstallPropertyName() {
		return "dtfagent.select";
	}

	@Override
	public String getUninstallPropertyName() {
		return "uninstall.dtfagentpack";
	}

	@Override
	public void setProductVersion(String value) {
		setJavaProperty("dtfagent.productversion", value);
	}

	@Override
	public String getProductVersion() {
		return getJavaStrProperty("dtfagent.productversion");
	}

	@Override
	public void setBetaVersion(String value) {
		setJavaProperty("dtfagent.betaversion", value);
	}

	@Override
	public String getBetaVersion() {
		return getJavaStrProperty("dtfagent.betaversion");
	}

	@Override
	public void setActive(String value) {
		setJavaProperty("dtfagent.active", value);
	}

	@Override
	public String getActive() {
		return getJavaStrProperty("dtfagent.active");
	}

	@Override
	public int getEnumValue() {
		return 1270;
	}

	@Override
	public String getWinExecName() {
		// With an empty exec name, the inherited getProcessCmd logs a warning and returns an empty
		// string on Windows and on Unix alike.
		return "";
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
		return getJavaStrProperty("dtfagent.installmode");
	}

	@Override
	public String getDisplayName() {
		return "Remote Filtering Client Pack";
	}

	@Override
	public String getDescription() {
		return Messages.getString("02728.DTFAgentConst");
	}

	@Override
	public String getAliasName() {
		return "dtfagent";
	}

	@Override
	public String getWinServiceName() {
		return "";
	}

	@Override
	public String getProductName() {
		return "DTFAgent";
	}

	@Override
	public String[] getSharedWebList() {
		return DTFAgentConst.SHARED_WEB_LIST;
	}

	@Override
	public String[] getOsWebList() {
		return DTFAgentConst.OS_WEB_LIST;
	}

	public String getProductReferenceBeanId() {
		return "dtfAgentReference_Product_DTFAgent";
	}

	public GenericPropertyCollector getPropertyClass() {
		// Returns null, so callers get no property collector for this component.
		return null;
	}

	/**
	 * Shared instance, filled on the first getInstance call.
	 */
	private static DTFAgent dtfAgent;
}
