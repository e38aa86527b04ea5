/*
 * Copies shared files from the inherited basePath to targetPath as the bundled sharedfiles
 * descriptor directs, using Copier with the inherited fileCopier.
 */
package com.welrizo.config.io.copiers;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.io.util.Copier;

/**
 * This class encloses the copy logic to transfer shared files to their folders
 */
public class SharedFilesCopier extends AbstractCopier {
	final String PROPERTIES_FILE = "xerox/sharedfiles.properties";

	public SharedFilesCopier() {
	}

	protected void copy() throws ConfigException {
		copyProcess(this.basePath, this.targetPath);
	}

	private void copyProcess(String baseDir, String targetPath) throws ConfigException {
		// Copy errors are only logged inside Copier, but a missing or empty descriptor throws
		// ConfigException out of copy().
		com.welrizo.config.io.util.Copier copier = new com.welrizo.config.io.util.Copier(this.fileCopier, PROPERTIES_FILE);
		copier.copy(baseDir, targetPath);
	}
}
