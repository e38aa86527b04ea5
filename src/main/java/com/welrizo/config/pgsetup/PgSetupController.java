/*
 * Backs up or restores a Postgres database by running the PgSetup executable in the target
 * directory's bin folder, passing "--save" or "--restore" followed by the backup file path. The
 * public methods call run, which builds the argument list and error text, then runPgCommand, which
 * launches the executable through WSDaemonInstall with the process's standard output and error
 * streams. A nonzero code is only logged as a warning, never thrown or returned, so callers cannot
 * tell whether the command succeeded.
 */
package com.welrizo.config.pgsetup;

import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.WSDaemonInstall;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

public class PgSetupController {

	private static Logger logger = LoggingUtil.getGlobalLogger();

	private static final String SAVE_ARG = "--save";
	private static final String RESTORE_ARG = "--restore";
	/**
	 * Returned by runPgCommand when FileUtil.fileExists rejects targetDir; run treats any nonzero
	 * code as failure.
	 */
	private static final int GENERAL_FAILURE = -11;

	private static enum CommandEnum {
		BACKUP, RESTORE
	}

	private static void run(String targetDir, String backupFile,
			CommandEnum commandEnum) {
		StringBuffer errMsg = new StringBuffer("Failed: ");
		ArrayList<String> args = new ArrayList<String>();
		int success = 0;
		switch (commandEnum) {
		case BACKUP: {
			args.add(SAVE_ARG);
			errMsg.append(" backup Postgres database");
			break;
		}
		case RESTORE: {
			args.add(RESTORE_ARG);
			errMsg.append(" restore Postgres database");
			break;
		}
		// Only reached for a constant not handled above; -1 skips the command and leads to the
		// warning below.
		default:
			success = -1;
			logger.warning("Unknown command");

		}
		// The backup file always follows the flag, e.g. ["--save", "/tmp/db.bak"].
		args.add(backupFile);
		if (success == 0) {
			success = runPgCommand(targetDir, args);
		}
		if (success != 0) {
			logger.warning(errMsg.toString());
		}
	}

	public static void backupDatabase(String targetDir, String backupFile) {
		run(targetDir, backupFile, CommandEnum.BACKUP);
	}

	public static void restoreDatabase(String targetDir, String backupFile) {
		run(targetDir, backupFile, CommandEnum.RESTORE);
	}

	private static int runPgCommand(String targetDir, ArrayList<String> args) {
		int code = 0;
		if (FileUtil.fileExists(targetDir) && args != null) {
			String executable = getPgSetupCommand(targetDir);
			WSDaemonInstall daemon = new WSDaemonInstall(executable,
					System.out, System.err);
			code = daemon.customRun(args);
		} else {
			code = GENERAL_FAILURE;
		}
		return code;
	}

	private static String getPgSetupCommand(String targetDir) {
		StringBuffer sb = new StringBuffer(targetDir + File.separator + "bin"
				+ File.separator);
		// For example, targetDir "/opt/app" on a non-Windows system gives "/opt/app/bin/PgSetup".
		sb.append(OsProperties.isWindows() ? "PgSetup.exe" : "PgSetup");
		return sb.toString();
	}

}
