/*
 * Describes the eDirectory Agent component, an EIMComponent, by supplying its identifiers,
 * executable and service names, and the Java property keys for its selection, version, beta
 * version, active flag and install mode. Install selection uses eda.select, but uninstall uses
 * uninstall.edirectoryagent rather than the eda prefix. The product name is EDA, and its web and
 * backup lists come from EdaConst. One shared instance is created lazily by getInstance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.EdaConst;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;

@WelrizoDependecies
@Configurable
public class EDirectoryAgent extends EIMComponent {

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static EDirectoryAgent getInstance() {
		if (edirectoryAgent == null) {
			edirectoryAgent = new EDirectoryAgent();
		}
		return edirectoryAgent;
	}

	@Override
	public void selectForInstall() {
		// Same key that getInstallPropertyName returns and isSelected reads.
		setJavaProperty("eda.select", true);
	}

	@Override
	public void deselectForInstall() {
		setJavaProperty("eda.select", false);
	}

	@Override
	public void selectForUninstall() {
		// Uninstall uses a different prefix from the eda.* keys; getUninstallPropertyName and
		// isSelectedForUninstall must return and read this exact string.
		setJavaProperty("uninstall.edirectoryagent", true);
	}

	@Override
	public void deselectForUninstall() {
		setJavaProperty("uninstall.edirectoryagent", false);
	}

	@Override
	public boolean isSelected() {
		return getJavaBoolProperty("eda.select");
	}

	@Override
	public boolean isSelectedForUninstall() {
		return getJavaBoolProperty("uninstall.edirectoryagent");
	}

	@Override
	public String getInstallPropertyName() {
		return "eda.select";
	}

	@Override
	public String getUninstallPropertyName() {
		return "uninstall.edirectoryagent";
	}

	@Override
	public void setProductVersion(String value) {
		setJavaProperty("eda.productversion", value);
	}

	@Override
	public String getProductVersion() {
		return getJavaStrProperty("eda.productversion");
	}

	@Override
	public void setBetaVersion(String value) {
		setJavaProperty("eda.betaversion", value);
	}

	@Override
	public String getBetaVersion() {
		return getJavaStrProperty("eda.betaversion");
	}

	@Override
	public void setActive(String value) {
		setJavaProperty("eda.active", value);
	}

	@Override
	public String getActive() {
		return getJavaStrProperty("eda.active");
	}

	@Override
	public int getEnumValue() {
		return 1251;
	}

	@Override
	public String getWinExecName() {
		// On Windows the inherited getProcessCmd places this name in the bin folder under the
		// system path.
		return "eDirectoryAgent.exe";
	}

	@Override
	public String getUnixExecName() {
		// Because this name is non-empty, the inherited getProcessCmd on Unix returns the
		// WelrizoAdmin path under the system path.
		return "eDirectoryAgent";
	}

	@Override
	public String getUnixProcessName() {
		return "eDirectoryAgent";
	}

	@Override
	public String getInstallMode() {
		return getJavaStrProperty("eda.installmode");
	}

	@Override
	public String getDisplayName() {
		return "eDirectory Agent";
	}

	@Override
	public String getDescription() {
		return Messages.getString("02740.EdaConst");
	}

	@Override
	public String getAliasName() {
		return "eda";
	}

	@Override
	public String getWinServiceName() {
		return "WebsenseeDirectoryAgent";
	}

	@Override
	public String getProductName() {
		return "EDA";
	}

	@Override
	public String[] getSharedWebList() {
		return EdaConst.SHARED_WEB_LIST;
	}

	@Override
	public String[] getOsWebList() {
		return EdaConst.OS_WEB_LIST;
	}

	public String getProductReferenceBeanId() {
		return "eDirectoryAgentReference_Product_eDirectory";
	}

	public String[] getBackupList() {
		return EdaConst.BACKUP_LIST;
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
	private static EDirectoryAgent edirectoryAgent;

}
