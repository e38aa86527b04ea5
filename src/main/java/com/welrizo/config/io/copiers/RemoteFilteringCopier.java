/*
 * Copies the resources listed in a bundled descriptor from the extract folder into the install's
 * bin folder. On Linux it also places a control script at the install root. The work runs only
 * when the WispProxyServer component is selected, ProviderUtil.isSmallFoot() holds, and the
 * main.extract.path setting is not empty. copy() with no arguments takes the install root from
 * main.installpath. Copy failures are logged as warnings rather than thrown, except for a
 * ConfigException raised while building the descriptor-driven Copier.
 */
package com.welrizo.config.io.copiers;

import com.welrizo.config.components.WispProxyServer;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.provider.util.ProviderUtil;
import com.welrizo.config.io.copier.DefaultFileCopier;
import com.welrizo.config.io.copier.FileCopier;
import com.welrizo.config.io.util.Copier;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RemoteFilteringCopier extends AbstractCopier {
	final String RESOURCE_LOCATION = "xerox";
	final String RESOURCE_PATH = RESOURCE_LOCATION + "/rf.minimum.properties";
	private FileCopier fileCopier = new DefaultFileCopier();
	private Logger logger = LoggingUtil.getGlobalLogger();

	public void copy(String basePath) throws ConfigException {
		if ((WispProxyServer.getInstance().isSelected()) && (ProviderUtil.isSmallFoot())) {
			String extractDir = GenericPropertyCollector.getString("main.extract.path");
			if (StringUtil.isNotEmpty(extractDir)) {				
				// The target ends with a separator, so for basePath "/opt/app" it is
				// "/opt/app/bin/". The extras below are still copied when the bin copy was skipped
				// because bin was missing.
				copyProcess(extractDir,basePath + File.separator + "bin" + File.separator, RESOURCE_PATH);
				copyExtras(extractDir, basePath);
			}
		}
	}

	/*
	 * For Linux control script is required to stop the service
	 */
	private void copyExtras(String extractDir, String basePath) {
		if (OsProperties.isLinux()) {				
			String extractFile = extractDir + File.separator + "Linux" + File.separator + "WelrizoDaemonControl";
			String destFile = basePath + File.separator + "WelrizoDaemonControl"; 
			try {				
				FileUtil.copyFile(extractFile, destFile);
			} catch (Throwable t) {
				logger.log(Level.WARNING, "Failed copying RFS extras", t);
			}
			
			try {
				// Runs even if the copy above failed, so a missing script gives a second warning
				// instead of stopping the method.
				FileUtil.chmod(destFile, 775);
			} catch (Throwable t) {
				logger.log(Level.WARNING, "Failed chmod RFS extras", t);
			}
		}
	}

	
	private void copyProcess(String baseDir, String targetPath, String  propertiesFile) throws ConfigException {		
		// Built before the existence check, so an empty or unreadable descriptor throws
		// ConfigException to the caller even when the target folder is missing.
		Copier copier = new com.welrizo.config.io.util.Copier(this.getFileCopier(), propertiesFile);
		if (FileUtil.fileExists(targetPath)) {// skip if the target directory is missing
			try {
				copier.copy(baseDir, targetPath);
			} catch (Exception e) {
				logger.log(Level.WARNING,"Failed to copy from " + baseDir + " to " + targetPath);
			}
		}
	}

	
	public void setFileCopier(FileCopier fileCopier) {
		this.fileCopier = fileCopier;
	}

	public FileCopier getFileCopier() {
		return fileCopier;
	}
	
	@Override
	protected void copy() throws ConfigException {
		copy(GenericPropertyCollector.getString("main.installpath"));
	}

}
