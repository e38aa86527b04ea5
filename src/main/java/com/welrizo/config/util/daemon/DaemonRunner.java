package com.welrizo.config.util.daemon;

import com.welrizo.config.exception.ConfigException;

/**
 * Provides an interface for the basic operations needed to manage a daemon.
 * 
 */
public interface DaemonRunner {
    /**
     * Installs the daemon.
     * 
     * @throws ConfigException
     *             Install failed.
     * @return int exit code
     */
    int install() throws ConfigException;

    /**
     * Uninstalls the daemon.
     * 
     * @throws ConfigException
     *             Uninstall failed.
     * @return int exit code
     */
    int uninstall() throws ConfigException;

    /**
     * Starts the daemon.
     * 
     * @throws ConfigException
     *             Start failed.
     * @return int exit code
     */
    int start() throws ConfigException;

    /**
     * Stops the daemon.
     * 
     * @throws ConfigException
     *             Stop failed.
     * @return int exit code
     */
    int stop() throws ConfigException;

    /**
     * Upgrades the daemon.
     * 
     * @throws ConfigException
     *             Upgrade failed.
     * @return int exit code
     */
    int upgrade() throws ConfigException;

    /**
     * Configures the daemon.
     * 
     * @throws ConfigException
     *             Configuration failed.
     * @return int exit code
     */
    int configure() throws ConfigException;

    /**
     * Restarts the daemon.
     * 
     * @throws ConfigException
     *             Failure to restart.
     * @return int exit code
     */
    int restart() throws ConfigException;
}
