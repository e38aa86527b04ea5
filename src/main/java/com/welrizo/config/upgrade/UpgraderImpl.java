/*
 * Runs an upgrade against an install directory that must exist at construction. prepare and
 * restore each build a new Backup over that path, so restore finds its data through last.bak from
 * an earlier prepare, not through shared object state.
 */
package com.welrizo.config.upgrade;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.io.FileUtil;

public class UpgraderImpl implements Upgrader {

	private String targetPath;
	
	public UpgraderImpl(String targetPath) throws WelrizoInstallerException {
		if (FileUtil.fileNotExists(targetPath)) {
			throw new WelrizoInstallerException("Target directory does not exist");
		} 
		this.targetPath = targetPath;
	}
	
	public void prepare() throws WelrizoInstallerException {
		Backup backup = new Backup(targetPath);
		backup.backup();
	}
	
	public void upgrade() {
		
	}
	
	public void restore() throws WelrizoInstallerException  {
	    Backup backup = new Backup(targetPath);
	    backup.restore();
	}
}
