/*
 * Runs a silent install from an input file and returns a process exit code. It checks that the
 * file exists, sets up the installer context, reads and validates the input, then acts on the
 * detected mode. Uninstall checks dependencies before removing anything. Fresh install, modify and
 * upgrade stage files when an extract path is set, restore backups on upgrade, save the installer
 * data, and configure the components. Exit codes: 0 for success, 1 for a missing file or any
 * thrown failure, 2 for refused input, 3 for blocked uninstall, 4 for an unhandled mode.
 */
package com.welrizo.config.ddi;

import com.welrizo.config.components.PolicyBroker;
import com.welrizo.config.components.constants.EimMainConst;
import com.welrizo.config.components.dependencies.DependencyManager;
import com.welrizo.config.info.context.InstallerContext;
import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;
import com.welrizo.config.install.InstallerDataManager;
import com.welrizo.config.install.ServerConfig;
import com.welrizo.config.io.components.ComponentFileCopiers;
import com.welrizo.config.io.copiers.AbstractCopier;
import com.welrizo.config.io.copiers.FilteringPluginCopier;
import com.welrizo.config.io.util.DirCreator;
import com.welrizo.config.pgsetup.PgSetupController;
import com.welrizo.config.upgrade.UpgraderImpl;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.installer.init.Init;

import java.io.File;
import java.util.logging.Level;

/**
 * Silent-install driver: java -DINPUT.FILE=[Full Path to DDI] com.welrizo.config.ddi.SilentInstaller
 */
public class SilentInstaller {

	public static void main(String[] args) {
		// The process exit status is run's result, so calling scripts can tell the failure kinds
		// apart.
		System.exit(run(System.getProperty("INPUT.FILE")));
	}

	/**
	 * Runs detection, input intake and the configuration of the detected mode.
	 *
	 * @return 0 on success, non-zero on failure
	 */
	public static int run(String inputFile) {
		// This returns 1 before the runner is fetched, so the cleanup in finally does not run for
		// a missing file.
		if (!SilentRunner.exists(inputFile)) {
			SilentRunner.printUsageError();
			return 1;
		}
		SilentRunner silentRunner = SilentRunner.getInstance();
		try {
			new Init().setup(new InstallerContext());
			try {
				// both print their own usage or validation error
				silentRunner.intercept(inputFile);
				silentRunner.validateCommons();
			} catch (Exception e) {
				LoggingUtil.getDdiLogger().log(Level.SEVERE, "Silent input refused", e);
				return 2;
			}
			// Read only after intercept and validateCommons have succeeded.
			String target = GenericPropertyCollector.getString("main.installpath");
			ModeEnum mode = InstallMode.getMode();
			if (mode == ModeEnum.IN_UNINSTALL_MODE) {
				// Checked before any file is touched, so a refusal (3) leaves the installation
				// intact.
				if (!DependencyManager.getInstance().canUninstall()) {
					SilentRunner.printError("Selected components are needed by other installed components.");
					return 3;
				}
				ServerConfig.uninstall(target);
				new FilteringPluginCopier().delete();
			} else if (mode == ModeEnum.IN_FRESH_INSTALL_MODE || mode == ModeEnum.IN_MODIFY_MODE || mode == ModeEnum.IN_UPGRADE_MODE) {
				// the host stages the selected components' files from the folder it extracted the product to
				String extractPath = GenericPropertyCollector.getString(EimMainConst.EXTRACT_PATH);
				// With an empty extract path, staging is skipped and the later steps work on
				// whatever is already under target.
				if (StringUtil.isNotEmpty(extractPath)) {
					ComponentFileCopiers fileCopiers = new ComponentFileCopiers();
					// Folders are created first so the copiers have somewhere to write.
					for (DirCreator dirCreator : fileCopiers.dirCreators()) {
						dirCreator.createFolders(target);
					}
					for (AbstractCopier copier : fileCopiers.copiers()) {
						copier.copy(extractPath, target);
					}
					FilteringPluginCopier pluginCopier = new FilteringPluginCopier();
					pluginCopier.copy(target);
					pluginCopier.cleanup();
				}
				if (mode == ModeEnum.IN_UPGRADE_MODE) {
					// the backup the installer host made before it laid the new files down
					new UpgraderImpl(target).restore();
					if (PolicyBroker.getInstance().isInstalledOnBox()) {
						// For example, target "C:\App" gives "C:\App\backup\PolicyDB.bak" on
						// Windows.
						PgSetupController.restoreDatabase(target, target + File.separator + "backup" + File.separator + "PolicyDB.bak");
					}
				}
				InstallerDataManager dataManager = new InstallerDataManager(target);
				dataManager.saveData();
				dataManager.saveConfigurationMapToFile();
				if (mode == ModeEnum.IN_FRESH_INSTALL_MODE) {
					ServerConfig.createDB();
				}
				ServerConfig.configureAll(target);
			} else {
				SilentRunner.printError("Nothing to do in mode " + mode);
				return 4;
			}
			return 0;
		} catch (Throwable e) {
			LoggingUtil.getDdiLogger().log(Level.SEVERE, "Silent install failed", e);
			SilentRunner.printBasicError();
			return 1;
		} finally {
			// Runs on every path past the file check, including returns 2, 3 and 4.
			silentRunner.cleanup();
		}
	}
}
