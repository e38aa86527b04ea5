/*
 * Manages Apache as a Windows service by running httpd.exe with -k and an action, naming the
 * service with -n and the apache.display.name setting. install also passes the config file and
 * server root, then tries to set the service's display name and description from localized
 * messages; upgrade repeats only that last step. Exit codes from ApacheUtils.runCommand are
 * returned unchanged, except code 2 from install, which becomes 0.
 */
package com.welrizo.config.webserver.apache.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.daemon.DaemonRunner;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.win32.Win32ServiceUtil;
import com.welrizo.config.webserver.apache.util.ApacheUtils;
import com.welrizo.config.webserver.spec.DaemonInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Controls Apache as a Windows service through httpd.exe.
 */
public class ApacheWindowsDaemon implements DaemonRunner, DaemonInfo {

	private static final Logger logger = LoggingUtil.getGlobalLogger();

	private String serverRoot;
	private ApacheUtils apacheUtils;

	public ApacheWindowsDaemon (String serverRoot)
	{

		this.serverRoot = serverRoot;
		apacheUtils = new ApacheUtils (serverRoot);
	}

	/**
	 * @see com.welrizo.config.util.daemon.DaemonRunner#configure()
	 */
	public int configure ()
	{

		return 0;
	}

	/**
	 * 
	 * @see com.welrizo.config.webserver.spec.DaemonInfo#getExec()
	 */
	public String getExec ()
	{
		return "httpd.exe";
	}

	/**
	 * @see com.welrizo.config.util.daemon.DaemonRunner#install()
	 */
	public int install ()
		throws ConfigException
	{
		ArrayList<String> args = new ArrayList<String> ();
		args.add ("-k");
		args.add ("install");
		args.add ("-n");
		args.add (getDisplayName ());
		args.add ("-f");
		// The paths are wrapped in quotes so that a server root containing spaces stays a single
		// argument.
		args.add ("\"" + serverRoot + File.separator + "conf"
				+ File.separator + "httpd.conf" + "\"");
		args.add ("-d");
		args.add ("\"" + serverRoot + "\"");
		int code = this.apacheUtils.runCommand (getCommand (), args);

		// Runs whatever the exit code, so a service that is already installed still gets its
		// display name and description refreshed.
		changeServiceDisplayAndDescription ();
		
		// exit code 2: the service is already installed
		if (code == 2)
		{
			logger.fine ("Service already installed. Code 2 ignored.");
			code = 0;
		}

		return code;
	}

	/**
	 * @throws ConfigException
	 * @see com.welrizo.config.util.daemon.DaemonRunner#uninstall()
	 */
	public int uninstall ()
		throws ConfigException
	{
	
		logger.log (Level.FINE, "uninstall service");
		int code = -1;

		ArrayList<String> args = new ArrayList<String> ();

		args.add ("-k");
		args.add ("uninstall");
		args.add ("-n");
		args.add (getDisplayName ());

		// Unlike install, no exit code is turned into success here.
		code = this.apacheUtils.runCommand (getCommand (), args);

		return code;
	}

	/**
	 * @see com.welrizo.config.util.daemon.DaemonRunner#upgrade()
	 */
	public int upgrade ()
	{
		changeServiceDisplayAndDescription ();
		return 0;
	}

	private void changeServiceDisplayAndDescription ()
	{
		// getDisplayName supplies the service name to look up, and the localized
		// apache.service.display text becomes what Windows shows. Any Throwable is only logged, so
		// install and upgrade never fail at this step.
		try
		{
			// Change the display name for the service
			Win32ServiceUtil.changeServiceDisplayName (
					getDisplayName (),
					Messages.getString ("apache.service.display"));
			Win32ServiceUtil.changeServiceDescription (
					getDisplayName (),
					Messages.getString ("apache.service.description"));
		}
		catch (Throwable e)
		{
			logger.warning ("Failed to change description and/or display name");
		}
	}

	/**
	 * 
	 * @see com.welrizo.config.util.daemon.DaemonRunner#stop()
	 */
	public int stop ()
		throws ConfigException
	{
		int code = -1;
		ArrayList<String> args = new ArrayList<String> ();
		logger.log (Level.FINE, "stop service windows");
		args.add ("-k");
		args.add ("stop");
		args.add ("-n");
		args.add (getDisplayName ());
		code = this.apacheUtils.runCommand (getCommand (), args);

		return code;
	}
	
	/**
	 * @see com.welrizo.config.util.daemon.DaemonRunner#restart()
	 */
	public int restart ()
		throws ConfigException
	{
		logger.log (Level.FINE, "bounce service");
		int code = -1;
		ArrayList<String> args = new ArrayList<String> ();
		args.add ("-k");
		args.add ("restart");
		args.add ("-n");
		args.add (getDisplayName ());
		code = this.apacheUtils.runCommand (getCommand (), args);

		return code;

	}

	/**
	 * @throws ConfigException
	 * @see com.welrizo.config.util.daemon.DaemonRunner#start()
	 */
	public int start ()
		throws ConfigException
	{
		int code = -1;

		ArrayList<String> args = new ArrayList<String> ();
		logger.log (Level.FINE, "start service windows");
		args.add ("-k");
		args.add ("start");

		args.add ("-n");
		args.add (getDisplayName ());

		code = this.apacheUtils.runCommand (getCommand (), args);

		return code;
	}

	/**
	 * 
	 * @see DaemonInfo#getDisplayName()
	 */
	public String getDisplayName ()
	{
		// The same value names the service for -n in every command. If apache.display.name changes
		// after install, stop, start, restart and uninstall target a different service name from
		// the one installed.
		return this.apacheUtils.getProperty (
				"apache.display.name",
				"Apache2Websense");
	}

	/**
	 * Full path to the Apache executable.
	 */

	public String getCommand ()
	{

		// For example, root C:\Apache gives C:\Apache\bin\httpd.exe, built with the platform
		// separator.
		return this.serverRoot + File.separator + "bin" + File.separator
				+ getExec ();
	}
}
