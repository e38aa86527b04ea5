/*
 * Runs the control script under <serverRoot>/bin for start, stop and restart, passing the action
 * as its single argument and returning the code from ApacheUtils.runCommand. configure, install,
 * uninstall and upgrade do nothing and return 0, so ApacheDaemon.install on Unix always succeeds
 * without running anything.
 */
package com.welrizo.config.webserver.apache.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.daemon.DaemonRunner;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.webserver.apache.util.ApacheUtils;
import com.welrizo.config.webserver.spec.DaemonInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;

/**
 * Controls Apache on Unix through the control script under the server root,
 * using its absolute path.
 */
public class ApacheUnixDaemon implements DaemonRunner, DaemonInfo {

	private String serverRoot;
	private ApacheUtils apacheUtils;
	

	public ApacheUnixDaemon(String serverRoot) {
		this.serverRoot = serverRoot;
		apacheUtils = new ApacheUtils(serverRoot);
	}

	
	/**
	 * @see com.welrizo.config.util.daemon.DaemonRunner#configure()
	 */
	public int configure() {
		
		return 0;
	}

	/**
	 *
	 * @see com.welrizo.config.webserver.spec.DaemonInfo#getExec()
	 */
	public String getExec() {
		return "welrizo-apachectl";
	}

	/**
	 * @see com.welrizo.config.util.daemon.DaemonRunner#install()
	 */
	public int install() {
		return 0;
	}

	/**
	 * @see com.welrizo.config.util.daemon.DaemonRunner#uninstall()
	 */
	public int uninstall() {
		return 0;
	}

	/**
	 * @see com.welrizo.config.util.daemon.DaemonRunner#upgrade()
	 */
	public int upgrade() {
		return 0;
	}

	/**
	 * @throws ConfigException
	 * @see com.welrizo.config.util.daemon.DaemonRunner#stop()
	 */
	public int stop() throws ConfigException {
		int code = -1;
		ArrayList<String> args = new ArrayList<String>();
		LoggingUtil.getGlobalLogger().log(Level.FINE, "Stop service linux");
		args.add("stop");
		code = this.apacheUtils.runCommand(getCommand(), args);

		return code;

	}

	/**
	 * @see com.welrizo.config.util.daemon.DaemonRunner#start()
	 */
	public int start() throws ConfigException {

		int code = -1;

		ArrayList<String> args = new ArrayList<String>();
		LoggingUtil.getGlobalLogger().log(Level.FINE, "start service linux");
		
		args.add("start");
		code = this.apacheUtils.runCommand(getCommand(), args);

		return code;
	}
	
	/**
	 * @see com.welrizo.config.util.daemon.DaemonRunner#restart()
	 */
	public int restart() throws ConfigException {

		int code = -1;
		ArrayList<String> args = new ArrayList<String>();
		LoggingUtil.getGlobalLogger().log(Level.FINE, "start service linux");
		
		args.add("restart");
		// Restart goes to the script as one call rather than as a stop followed by a start.
		code = this.apacheUtils.runCommand(getCommand(), args);

		return code;
	}
	/**
	 * 
	 * @see DaemonInfo#getDisplayName()
	 */
	public String getDisplayName() {
		// The value comes from the ApacheUtils bound to this server root, so different roots can
		// report different names.
		return this.apacheUtils.getProperty(
				"apache.display.name", "Apache2Websense");
	}

	/**
	 * Full path to the Apache control script.
	 */

	public String getCommand() {

		// For example, root /opt/apache gives /opt/apache/bin/welrizo-apachectl. The script path
		// is built from the constructor's root with the platform separator.
		return this.serverRoot + File.separator + "bin" + File.separator
				+ getExec();
	}

}
