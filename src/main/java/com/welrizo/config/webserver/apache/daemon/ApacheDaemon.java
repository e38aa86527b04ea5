package com.welrizo.config.webserver.apache.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.daemon.DaemonRunner;
import com.welrizo.config.util.system.OsProperties;

/**
 * Delegates to the Unix or Windows Apache daemon depending on the OS.
 */
public class ApacheDaemon  implements DaemonRunner{

	private String serverRoot;
	private DaemonRunner daemon;

	public ApacheDaemon(String serverRoot) {
		this.serverRoot = serverRoot;
		
		// On an OS that is neither Unix nor Windows no delegate is set, and every method then
		// throws NullPointerException.
		if (OsProperties.isUnix()) {
			daemon = new ApacheUnixDaemon (serverRoot);

		} else if (OsProperties.isWindows()) { 
			daemon = new ApacheWindowsDaemon(serverRoot);
		}
	}

	

	/**
	 * @throws ConfigException
	 * @see com.welrizo.config.util.daemon.DaemonRunner#configure()
	 */
	public int configure() throws ConfigException {
		return this.daemon.configure();
	}

	/**
	 * Configures first and installs only if that succeeded
	 * @see com.welrizo.config.util.daemon.DaemonRunner#install()
	 */
	public int install() throws ConfigException {
		
		// Goes through this class's configure, so installation only proceeds when configuration
		// returns 0. Any non-zero code is returned unchanged.
		int code = this.configure();
		if (code == 0 ){
			code = this.daemon.install();
		}
		return code;
	}
	

	/**
	 * @throws ConfigException
	 * @see com.welrizo.config.util.daemon.DaemonRunner#start()
	 */
	public int start() throws ConfigException {
		
		return this.daemon.start();
	}
	/**
	 * @throws ConfigException
	 * @see com.welrizo.config.util.daemon.DaemonRunner#stop()
	 */
	public int stop() throws ConfigException {
		
		return this.daemon.stop();
	}


	/**
	 * @throws ConfigException
	 * @see com.welrizo.config.util.daemon.DaemonRunner#uninstall()
	 */
	public int uninstall() throws ConfigException {
		
		return this.daemon.uninstall();
	}


	/**
	 * @throws ConfigException
	 * @see com.welrizo.config.util.daemon.DaemonRunner#upgrade()
	 */
	public int upgrade() throws ConfigException {
		return this.daemon.upgrade();
	}


	/**
	 * @throws ConfigException
	 * @see com.welrizo.config.util.daemon.DaemonRunner#restart()
	 */
	public int restart() throws ConfigException {
		
		return this.daemon.restart();
	}

}
