/*
 * Describes the Directory Agent component and changes how it is stopped and started. On Unix,
 * stopping forcefully loops on the upper-cased process name and reports 0; on Windows it uses the
 * inherited stop. Starting calls the Windows service utility directly on Windows and the inherited
 * start elsewhere. The remaining methods supply identifiers, das.* and uninstall.das property
 * keys, and empty web lists. One shared instance is created lazily by getInstance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.util.logging.Level;

@Configurable
public class Das extends EIMComponent {

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static Das getInstance() {

		if (dasService == null) {
			dasService = new Das();
		}
		return dasService;
	}

	/**
	 * Stops the service.
	 */
	@Override
    public int stopService() throws ConfigException {
		// getUnixProcessName gives "das", which is upper-cased to "DAS" for loopForcefulStop. Its
		// outcome is not checked, so the Unix path always returns 0.
		if (OsProperties.isUnix()) {
			UnixProcessUtil.loopForcefulStop(this.getUnixProcessName()
					.toUpperCase(), 9000, 10);
		} else {
			// Call the common stop service
			return super.stopService();
		}
		return 0;
	}

    @Override
	public int startService() throws ConfigException {

		int code = 0;

		// Returns 0 when the Windows service starts and -1 when Win32ServiceUtil reports failure.
		// On other systems the inherited start's code is returned unchanged.
		if (OsProperties.isWindows()) {

			// handle windows service
			boolean start = Win32ServiceUtil
					.startService(getWinServiceName());

			if (!start) {
				LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not start "
						+ getWinServiceName());
				code = -1;
			}

		} else {
			// not a windows service
			code = super.startService();
		}

		return code;
	}

	// Component Impl methods
    @Override
    public void deselectForInstall() {
		// Same key that getInstallPropertyName returns, isSelected reads and selectForInstall
		// sets.
		setJavaProperty("das.select", false);
	}

    @Override
    public void deselectForUninstall() {
		// Same key that getUninstallPropertyName returns and isSelectedForUninstall reads.
		setJavaProperty("uninstall.das", false);
	}

    @Override
	public String getActive() {
		return getJavaStrProperty("das.active");
	}

    @Override
	public String getAliasName() {
		return "ss";
	}

    @Override
	public String getBetaVersion() {
		return getJavaStrProperty("das.betaversion");
	}

    @Override
    public String getDescription() {
		return Messages.getString("i18n.das.description");
	}

    @Override
    public String getDisplayName() {
		return "Directory Agent";
	}

    @Override
	public int getEnumValue() {
		return 1281;
	}

    @Override
    public String getInstallMode() {
		return getJavaStrProperty("das.installmode");
	}

    @Override
    public String getInstallPropertyName() {
		return "das.select";
	}

    @Override
    public String[] getOsWebList() {
		// Returns a new empty array on each call, so this component lists no OS web files;
		// getSharedWebList does the same.
		return new String[0];
	}

    @Override
	public String getProductName() {
		return "Das";
	}

    @Override
	public String getProductVersion() {
		return getJavaStrProperty("das.productversion");
	}

    @Override
    public String[] getSharedWebList() {
		return new String[0];
	}

    @Override
    public String getUninstallPropertyName() {
		return "uninstall.das";
	}

    @Override
    public String getUnixExecName() {
		// Because this name is non-empty, the inherited getProcessCmd on Unix returns the
		// WelrizoAdmin path.
		return "DasService";
	}

    @Override
	public String getUnixProcessName() {
		return "das";
	}

    @Override
	public String getWinExecName() {
		return "das.exe";
	}

    @Override
	public String getWinServiceName() {
		// Name passed to Win32ServiceUtil.startService in startService.
		return "WelrizoDAService";
	}

    @Override
    public boolean isSelected() {
		return getJavaBoolProperty("das.select");
	}

    @Override
    public boolean isSelectedForUninstall() {
		return getJavaBoolProperty("uninstall.das");
	}

    @Override
    public void selectForInstall() {
		setJavaProperty("das.select", true);
	}

    @Override
    public void selectForUninstall() {
		setJavaProperty("uninstall.das", true);
	}

    @Override
    public void setActive(String value) {
		setJavaProperty("das.active", value);
	}

    @Override
    public void setBetaVersion(String value) {
		setJavaProperty("das.betaversion", value);
	}

    @Override
    public void setProductVersion(String value) {
		setJavaProperty("das.productversion", value);
	}

	@Override
	public int getPriority() {
		return 2;
	}

	private static Das dasService;
}
