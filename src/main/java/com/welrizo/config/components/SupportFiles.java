/*
 * Represents the support files entry of the installer as a selectable item. Only its install and
 * uninstall selections are kept, as Java properties under supportfiles keys; version, active
 * state, install mode, executable, alias and service names are fixed empty strings. It reuses the
 * uninstall web lists and reports priority 10. getInstance creates one shared instance on first
 * use and reuses it.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.UninstallConst;
import com.welrizo.config.util.data.GenericPropertyCollector;

public class SupportFiles extends GenericComponent {
	private static SupportFiles supportFiles;

	public static SupportFiles getInstance() {
		if (supportFiles == null) {
			supportFiles = new SupportFiles();
		}
		return supportFiles;
	}

	@Override
	public void selectForInstall() {
		setJavaProperty("supportfiles.select", true);
	}

	@Override
	public void deselectForInstall() {
		setJavaProperty("supportfiles.select", false);
	}

	@Override
	public void selectForUninstall() {
		setJavaProperty("uninstall.supportfiles", true);
	}

	@Override
	public void deselectForUninstall() {
		setJavaProperty("uninstall.supportfiles", false);
	}

	@Override
	public boolean isSelected() {
		return getJavaBoolProperty("supportfiles.select");
	}

	@Override
	public boolean isSelectedForUninstall() {
		return getJavaBoolProperty("uninstall.supportfiles");
	}

	@Override
	public String getInstallPropertyName() {
		return "supportfiles.select";
	}

	@Override
	public String getUninstallPropertyName() {
		return "uninstall.supportfiles";
	}

	/**
	 * Ignores the value, so getProductVersion always returns an empty string; setBetaVersion and
	 * setActive behave the same way.
	 */
	@Override
	public void setProductVersion(String version) {

	}

	@Override
	public String getProductVersion() {
		return "";
	}

	@Override
	public void setBetaVersion(String betaVersion) {

	}

	@Override
	public String getBetaVersion() {
		return "";
	}

	@Override
	public void setActive(String active) {

	}

	@Override
	public String getActive() {
		return "";
	}

	public GenericPropertyCollector getPropertyClass() {
		return null;
	}

	@Override
	public int getEnumValue() {
		return 1256;
	}

	@Override
	public String getWinExecName() {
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
		return "";
	}

	@Override
	public String getDisplayName() {
		return "Support Files";
	}

	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public String getAliasName() {
		return "";
	}

	@Override
	public String getWinServiceName() {
		return "";
	}

	/**
	 * Reports the Uninstall product name, matching the UninstallConst web lists returned below
	 * rather than a name of its own.
	 */
	@Override
	public String getProductName() {
		return "Uninstall";
	}

	@Override
	public String[] getSharedWebList() {
		return UninstallConst.SHARED_WEB_LIST;
	}

	@Override
	public String[] getOsWebList() {
		return UninstallConst.OS_WEB_LIST;
	}

	/**
	 * Priority 10, against 2 for the sync service and 3 for the usage monitor.
	 */
	@Override
	public int getPriority() {
		return 10;
	}

}
