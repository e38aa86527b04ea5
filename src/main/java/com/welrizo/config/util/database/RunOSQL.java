package com.welrizo.config.util.database;

import com.welrizo.config.exception.WsDBException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.process.Proc;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs SQL scripts through the OSQL command line utility.
 */
public class RunOSQL {
    /**
     * Run and wait for the command to complete
     * 
     * @param inputFile
     *            - Input file to execute
     * @param outputFile
     *            - output file for results
     */
    public void run(String inputFile, String outputFile) throws WsDBException {
        run(inputFile, outputFile, true);
    }

	/**
	 * Run a command and either wait for the command to complete or not.
	 * 
	 * @param inputFile
	 *            - Input file to execute
	 * @param outputFile
	 *            - Name of output file for results.
	 * @param bWait
	 *            - True to wait for a command to complete.
	 */
    public void run(String inputFile, String outputFile, boolean bWait)
            throws WsDBException {
		Logger.global.log(Level.INFO, "enter");

		m_command = new Vector();
		m_command.add(m_osql);
		m_command.add("-S");
		m_command.add(m_server);

		// Leaving out -d runs the script in the login's default database; the four-argument
		// constructor sets an empty database for this.
		if (m_database.length() > 0) {
			m_command.add("-d");
			m_command.add(m_database);
		}

		m_command.add("-n");

		m_command.add("-m-1");

		m_command.add("-i");
		m_command.add(inputFile);

		if (outputFile != null) {
			m_command.add("-o");
			m_command.add(outputFile);
		}

		// An empty user selects -E, a Windows trusted connection; otherwise SQL login is used. A
		// password goes to osql in its OSQLPASSWORD environment variable, which it reads for a -P
		// given last without a value, so it does not show in the process list. An empty password is
		// passed as "" so osql does not prompt for one.
		String[] env = null;
		if (m_user.length() == 0) {
			m_command.add("-E");
		} else {
			m_command.add("-U");
			m_command.add(m_user);

			if (m_password.length() > 0) {
				m_command.add("-P");
				env = new String[] { "OSQLPASSWORD=" + m_password };
			} else {
				m_command.add("-P");
				m_command.add("\"\"");
			}
		}

		Vector cmdForLog = new Vector(m_command);

		// Remove the password from the command line before logging
		int nInd = cmdForLog.indexOf("-P");

		if (nInd != -1 && nInd + 1 < cmdForLog.size()) {
			nInd++;
			cmdForLog.remove(nInd);
			cmdForLog.insertElementAt("****", nInd);
		}

		Logger.global.log(Level.INFO, "Spawn process: " + cmdForLog.toString());

		// Convert Vector to array of strings since proc overload wants strings
        String[] cmdsToRun = new String[m_command.size()];
        cmdsToRun = (String[]) m_command.toArray(cmdsToRun);

        Proc proc = new Proc(cmdsToRun, env);
		proc.execute(bWait);

		// If we waited for the process to complete and we created an output file
		// Check for the success string
		if (bWait && (null != outputFile)) {
			String osqlOutput = null;
			try {
				osqlOutput = FileUtil.readFileIntoString(outputFile);
			} catch (FileNotFoundException ex) {
				// No output file
				throw new WsDBException(Messages.getString(
						"039915.RunOSQL", outputFile));
			} catch (IOException ex) {
				throw new WsDBException(Messages.getString(
						"039917.RunOSQL", outputFile));

			}
			// The script itself must print WELRIZO SUCCESS; the exit code is not consulted.
			if (osqlOutput.indexOf(WS_SUCCESS) == -1) {
				Logger.global.log(Level.SEVERE, "FAILED running "
						+ cmdForLog.toString() + ".  See " + outputFile);
				throw new WsDBException(Messages.getString(
						"039921.RunOSQL"));
			}

		}

		Logger.global.log(Level.INFO, "exit");
	}

    /**
     * Constructor
     * 
     * @param osql
     *            - OSQL utitlity location
     * @param server
     *            - SQL server name
     * @param database
     *            - Database name
     * @param user
     *            - User
     * @param password
     *            - Password
     */
    public RunOSQL(String osql, String server, String database, String user,
            String password) {
        m_osql = osql;
        m_server = server;
        m_database = database;
        m_user = user;
        // Nulls are not checked; a null database or user throws at length() in run.
        m_password = password;
    }

    /**
     * Constructor
     * 
     * @param osql
     *            - OSQL utitlity location
     * @param server
     *            - SQL server name
     * @param user
     *            - User
     * @param password
     *            - Password
     */
    public RunOSQL(String osql, String server, String user, String password) {
        m_osql = osql;
        m_server = server;
        m_database = "";
        m_user = user;
        m_password = password;
    }

	/**
	 * Command line main for testing
	 * 
	 * @param args
	 */
    public static void main(String[] args) {
        String osql = "C:\\Program Files\\Microsoft SQL Server\\80\\Tools\\Binn\\osql.exe";
        String server = "sqlhost.example";
        String database = "wslogdb50";
        String user = "sa";
        String password = "";

        RunOSQL runOSQL1 = new RunOSQL(osql, server, database, user,
                password);

        String inFile = "C:\\temp\\in.sql";
        String outFile = "C:\\temp\\output.txt";

        try {
            runOSQL1.run(inFile, outFile);
		} catch (Exception ex) {
            Logger.global.log(Level.SEVERE, "osql error!", ex);
        }
    }

    /** Success string returned in log when a script runs OK. */
    static final String WS_SUCCESS = "WELRIZO SUCCESS";

    /** full path of Microsoft OSQL.EXE */
    private String m_osql;

    /** SQL database server */
    private String m_server;

    /** database to execute script in */
    private String m_database;

    /** SQL user id */
    private String m_user;

    /** password for user id */
    private String m_password;

    /** vector used to store command line */
    private List m_command;

}
