package com.welrizo.config.upgrade;

import com.welrizo.config.exception.WelrizoInstallerException;

/**
 * Upgrade of an existing installation: prepare (back up), upgrade and restore.
 */
public interface Upgrader {
	public void prepare() throws WelrizoInstallerException;
	public void upgrade();
	public void restore() throws WelrizoInstallerException;
}
