/*
 * Describes the UFP server component, whose selection is derived rather than stored: it counts as
 * selected for both install and uninstall only when filteringservice.integration is FW1.
 * Executable, process and Windows service names switch to older ufpserver forms during the
 * pre-install step of an upgrade from a pre-Fusion version. getProcessCmd builds the command path
 * from the install path using that test plus a pre-5.5 test. Many other members only log a SEVERE
 * message and return an empty string or -1. getInstance creates one shared instance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.UfpServerConst;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.util.logging.Level;

public class UfpServer extends EIMComponent {

	private static UfpServer ufpserver;

	@Override
	protected String getProcessCmd() {
		String processCmd = "";
		String targetDir = GenericPropertyCollector.getString("main.installpath");
		String installEvent = GenericPropertyCollector.getString("main.installevent");
		// Before installing over a pre-5.5 version, target the EIM subdirectory
		if (installEvent.equals("PRE_INSTALL") && GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") && GenericPropertyCollector.getBoolean("IN_PRE_55_UPGRADE_MODE")) {
			// With install path P, the target becomes P, the separator and EIM, and both the
			// Windows and Unix commands below are built from it.
			targetDir += (File.separator + "EIM");
		}

		if (OsProperties.isWindows()) {
			if (getWinExecName().equals("")) {
				LoggingUtil.getGlobalLogger().log(Level.WARNING, "Exec name is empty in windows for " + getDisplayName());
			} else {
				if (installEvent.equals("PRE_INSTALL")) {
					// The FW1 subdirectory is added only in the pre-install step of a pre-Fusion
					// upgrade, the same condition under which getWinExecName returns
					// ufpserver.exe.
					if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") && GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE")) {
						processCmd = targetDir + File.separator + "bin" + File.separator + "FW1" + File.separator + getWinExecName();
					} else {
						processCmd = targetDir + File.separator + "bin" + File.separator + getWinExecName();
					}
				} else {
					processCmd = targetDir + File.separator + "bin" + File.separator + getWinExecName();
				}
			}

		} else {
			if (getUnixExecName().equals("")) {
				LoggingUtil.getGlobalLogger().log(Level.WARNING, "Exec name is empty in unix for " + getDisplayName());
			} else {
				// On Unix the command is the WelrizoAdmin script in the install directory, not
				// the exec name itself.
				String welrizoAdmin = "WelrizoAdmin";
				// Example: install path /opt/w gives /opt/w/WelrizoAdmin, or
				// /opt/w/EIM/WelrizoAdmin in the pre-5.5 pre-install case.
				processCmd = targetDir + File.separator + welrizoAdmin;
			}
		}
		return processCmd;
	}

	@Override
	public void selectForInstall() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}

	@Override
	public void deselectForInstall() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}

	@Override
	public void selectForUninstall() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}

	@Override
	public void deselectForUninstall() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}

	@Override
	public String getInstallPropertyName() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	@Override
	public String getUninstallPropertyName() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	@Override
	public boolean isSelected() {
		// Selection is read from the filtering service integration setting, not from a property of
		// its own, so the select and deselect methods above, which only log, do not affect it. Any
		// value other than exactly FW1 means not selected.
		String integration = GenericPropertyCollector.getString("filteringservice.integration");
		if (integration.equals("FW1")) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isSelectedForUninstall() {
		String integration = GenericPropertyCollector.getString("filteringservice.integration");
		if (integration.equals("FW1")) {
			return true;
		}
		return false;
	}

	@Override
	public void setProductVersion(String version) {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}

	@Override
	public String getProductVersion() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	@Override
	public void setBetaVersion(String betaVersion) {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}

	@Override
	public String getBetaVersion() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	@Override
	public void setActive(String active) {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}

	@Override
	public String getActive() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	public GenericPropertyCollector getPropertyClass() {
		return null;
	}

	@Override
	public String getWinExecName() {
		String installEvent = GenericPropertyCollector.getString("main.installevent");
		// The older name applies only when all three hold: event PRE_INSTALL, IN_UPGRADE_MODE and
		// IN_PRE_FUSION_UPGRADE_MODE. getUnixExecName, getUnixProcessName and getWinServiceName
		// use the same test.
		if (installEvent.equals("PRE_INSTALL") && GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") && GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE")) {
			return "ufpserver.exe";
		} else {
			return "wsufpserver.exe";
		}
	}

	@Override
	public String getUnixExecName() {
		String installEvent = GenericPropertyCollector.getString("main.installevent");

		if (installEvent.equals("PRE_INSTALL") && GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") && GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE")) {
			return "ufpserver";
		} else {
			return "wsufpserver";
		}
	}

	@Override
	public String getUnixProcessName() {
		String installEvent = GenericPropertyCollector.getString("main.installevent");

		if (installEvent.equals("PRE_INSTALL") && GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") && GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE")) {
			return "ufpserver";
		} else {
			return "wsufpserver";
		}
    }

	@Override
    public String getInstallMode() {
		return "";
    }

	@Override
    public String getDisplayName() {
		return "Welrizo UFP Server";
	}

	@Override
	public String[] getSharedWebList() {
		return UfpServerConst.SHARED_WEB_LIST;
	}

	@Override
	public String[] getOsWebList() {
		return UfpServerConst.OS_WEB_LIST;
	}

	@Override
	public String getProductName() {
		return "FW1";
	}

	public String[] getBackupList() {
		// Unlike the name methods, this choice ignores the install event. Any pre-Fusion upgrade
		// is checked before Solaris, so a Solaris upgrade from a pre-Fusion version gets the
		// pre-Fusion list.
		if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") && GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE")) {
			return UfpServerConst.PRE_FUSION_BACKUP_LIST;
		} else if (OsProperties.isSolaris()) {
			return UfpServerConst.SLR_BACKUP_LIST;
		} else {
			return UfpServerConst.BACKUP_LIST;
		}
	}

	@Override
	public int getEnumValue() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return -1;
	}

	@Override
	public String getDescription() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	@Override
	public String getAliasName() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	@Override
	public String getWinServiceName() {
		String installEvent = GenericPropertyCollector.getString("main.installevent");
		if (installEvent.equals("PRE_INSTALL") && GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") && GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE")) {
			return "Welrizo UFP Server";
		} else {
			return "Welrizo UFPServer Service";
		}
	}

	public String getProductReferenceBeanId() {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	public static UfpServer getInstance() {
		if (ufpserver == null) {
			ufpserver = new UfpServer();
		}
		return ufpserver;
	}

}
