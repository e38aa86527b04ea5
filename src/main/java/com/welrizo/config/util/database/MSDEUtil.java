package com.welrizo.config.util.database;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.ProcPB;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MSDEUtil {
	public int installMSDE(String installDir) {

		int success = 1;

		ArrayList<String> cmd = getMsiInstallCmd(installDir);
		// Returns -1 if the process could not be started; the initial 1 is always overwritten.
		success = runSingleCmd(cmd, INSTALLER_NAME);

		return success;
	}

	/**
	 * Starts the MSDE SQL and MSDE SQL Agent Services
	 * 
	 */
	public void startSQLServices() {
		Win32ServiceUtil.startService(SQL_SERVICE);
		Win32ServiceUtil.startService(SQL_AGENT_SERVICE);
	}

	/**
	 * Stops the MSDE SQL and MSDE SQL Agent Services
	 * 
	 */
	public void stopSQLServices() {
		Win32ServiceUtil.stopService(SQL_SERVICE);
		Win32ServiceUtil.stopService(SQL_AGENT_SERVICE);
	}

	/**
	 * Builds the msi install command
	 * 
	 * @param installDir
	 * 
	 * @return MSI install command
	 */
	public ArrayList<String> getMsiInstallCmd(String installDir) {
		String password = GenericPropertyCollector.getString("logserver.password", true);
		ArrayList<String> cmd = new ArrayList<String>();

		// getMsiExec returns an empty string when msiexec is not found, so the command then starts
		// with an empty program name.
		cmd.add(getMsiExec());
		cmd.add("/i");
		cmd.add("\"" + installDir + File.separator + INSTALLER_NAME + "\"");
		cmd.add(VERBOSE_LOG);
		cmd.add("\"" + LoggingUtil.getLogFolder(LoggingUtil.getConfigLogger())
				+ "WelrizoMSDE" + INSTALLER_NAME + ".txt" + "\"");
		cmd.add(NO_UI);
		cmd.add(SUPPRESS_REBOOT);
		cmd.add(AUTH_MODE);
		cmd.add(NETWORK_MODE);
		cmd.add(INSTANCE);

		// the password must stay the last argument so it can be masked in logs
		cmd.add(SA_PWD
				+ "\""
				+ password
				+ "\"");

		return cmd;
	}

	/**
	 * Returns the command used to execute the MSI installer.
	 * 
	 * @return The path to msiexec.exe
	 */
	public String getMsiExec() {
		String msi = "";

		try {
			String lib = RegistryFactory.getRegistry().getSystem32Home();
			msi = lib + File.separator + MSI_EXEC;
		} catch (ServiceException e) {
			Logger.global.log(Level.WARNING,
					"Cannot retrieve location of system32 folder");
			// Returns an empty string instead of throwing; the caller must handle an unusable
			// path.
			return "";
		}

		// Make sure the file exists
		if (!(new File(msi).exists())) {
			Logger.global.log(Level.WARNING, MSI_EXEC
					+ " NOT found in system32 library");
			msi = "";
		}

		return msi;
	}

	/**
	 * Runs the given command and outputs runtime logs to the given files.
	 * 
	 * @param cmd
	 *            - Command to run
	 * @param logPrefix
	 *            - Logfile prefix.
	 * 
	 * @return result code for os_commands
	 */
	protected int runSingleCmd(ArrayList<String> cmd, String logPrefix) {
		int code = -1;

		BufferedOutputStream out, err;

		// log files
		String logDir = LoggingUtil.getLogFolder(LoggingUtil
				.getConfigLogger());

		String outFile = logDir + File.separator + "WelrizoMSDE_" + logPrefix
				+ "_stdout.txt";

		String errFile = logDir + File.separator + "WelrizoMSDE_" + logPrefix
				+ "_stderr.txt";

		try {

			out = new BufferedOutputStream(new FileOutputStream(outFile));
			err = new BufferedOutputStream(new FileOutputStream(errFile));

			// drop the trailing password argument before logging
			ArrayList<String> cmdForLogging = new ArrayList<String>(
					cmd);
			// This assumes the password is the final element, as getMsiInstallCmd builds it; an
			// empty list would throw here.
			cmdForLogging.remove(cmdForLogging.size() - 1);

			Logger.global.log(Level.FINE, "Running command = " + cmdForLogging
					+ "*** password is masked ***");

			// The full list, including the password, is what gets executed. The out and err
			// streams are never closed in this method.
			code = ProcPB.exec(cmd, "", out, err);

		} catch (IOException ex) {
			Logger.global.log(Level.SEVERE, "Problem running MSI installer", ex);
		}

		return code;
	}

    public int upgradeMSDE(String sapwd, String unzippedDir) {
    int retVal = 1;

    ArrayList<String> args = new ArrayList<String>();
    args.add(unzippedDir + "setupSP4.exe");
    args.add("/upgradesp");
    args.add("SQLRUN");
    args.add("INSTANCENAME=WELRIZO");
    args.add("SECURITYMODE=SQL");
    args.add(UPGRADEUSER);
    // The sa password goes onto the command line unmasked.
    args.add(UPGRADEPASSWD + sapwd);
    args.add("/L*v");
    args.add("\"" + LoggingUtil.getLogFolder(LoggingUtil
            .getConfigLogger())
            + "WelrizoMSDEUpgrade.txt" + "\"");

    try {
        // Output goes to System.out; on an exception retVal stays 1.
        retVal = ProcPB.exec(args, unzippedDir, System.out, System.out, false);
    } catch (Exception e) {
        Logger.global.log(Level.SEVERE,
                "Error updating MSDESP4: " + unzippedDir, e);
    }

    return retVal;
    }

    /** SQL Server Service */
    public static final String SQL_SERVICE = "MSSQL$WELRIZO";

    /** SQL Agent Service */
    public static final String SQL_AGENT_SERVICE = "SQLAGENT$WELRIZO";

    /** Used to run a process and have it complete before continuing */
    public static final String START_WAIT = "start /wait ";

    /** MSI executable */
    public static final String MSI_EXEC = "msiexec.exe";

    /** User interface */
    public static final String NO_UI = "/qn";

    /** Verbose logging */
    public static final String VERBOSE_LOG = "/L*v";

    /** Reboot */
    public static final String SUPPRESS_REBOOT = "REBOOT=REALLYSUPPRESS";

    /** Install program */
    public static final String INSTALLER_NAME = "SqlRun16.msi";

    /** Authentication mode */
    public static final String AUTH_MODE = "SECURITYMODE=SQL";

    /** Protocol mode */
    public static final String NETWORK_MODE = "DISABLENETWORKPROTOCOLS=0";

    /** Instance name */
    public static final String INSTANCE = "INSTANCENAME=WELRIZO";

    /**
     * Not final, so other code can reassign this prefix.
     */
    public static String SA_PWD = "SAPWD=";

    public static final String UPGRADEUSER = "UPGRADEUSER=sa";
    public static final String UPGRADEPASSWD = "UPGRADEPWD=";

}
