/*
 * Checks on Windows whether the database prerequisites are met: the installed MDAC version,
 * whether the given credentials reach a SQL server with a valid login and enough permissions, and
 * whether a pre-install SQL script reports success. Results are published through transient
 * properties rather than exceptions. A failure sets a flag such as transient.wsdb.verify.fail, and
 * generateLogMessage stores user-facing text in transient.wsdb.failed.msg. The one-argument
 * constructor resets these flags and stores the DBCredentials used by isCredentialsValid and
 * hasValidSqlResult. The no-argument constructor leaves dbCred null.
 */
package com.welrizo.config.util.database;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WsDBException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.GenericVersionCheck;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.util.win32.Win32FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Level;

/**
 * Utility class to verify DB credentials
 * 
 */
public class DBConfigUtil {

	/**
	 * Credentials shared by isCredentialsValid, hasValidSqlResult and setEngine; set only by the
	 * one-argument constructor.
	 */
	DBCredentials dbCred;

	/**
	 * Lowest acceptable version of Msado15.dll, compared by hasValidMdac.
	 */
	public final static String MDAC_MIN_VERSION = "2.60.0.0";
  /**
   * Exact line a pre-install script must return for hasValidSqlResult to succeed.
   */
  public final static String DB_VERSION_SUCCESS_TAG = "WELRIZO SUCCESS";
	
	public DBConfigUtil() {
	}

	/**
	 * 
	 * @param dbCred
	 */
	public DBConfigUtil(DBCredentials dbCred) {
		initDBVerifyProperties();
		this.dbCred = dbCred;
	}

	/**
	 * Check for valid MDAC on box
	 * 
	 * @return boolean
	 */
	public boolean hasValidMdac() {

		// Stays false unless a version string is read and passes the comparison. A missing DLL, an
		// empty version or a failed directory lookup therefore all return false.
		boolean hasValidVer = false;

		Registry reg = RegistryFactory.getRegistry ();
		
		String msg = "";
		String mdacFile = "";
		try
		{
	    // The DLL is looked for under the common files directory, at System\ado\Msado15.dll.
	    mdacFile = reg.getCommonFilesDir ();
		mdacFile = mdacFile + File.separator + "System" + File.separator +
				   "ado" + File.separator + "Msado15.dll";
		
		}catch (ServiceException e)
		{
			// treated like a missing library below
		}
    		

		// If the directory lookup threw, mdacFile is still empty and new File("").exists() is
		// false, so that case takes the not-found branch.
		if (new File (mdacFile).exists ())
		{
			String version = Win32FileUtil.getFileVersion (mdacFile);
			// A null or empty version leaves the result false without setting any message, unlike
			// the other failures.
			if (version != null && version.length () > 0)
			{
				LoggingUtil.getGlobalLogger ().log (Level.FINE,
  								                                  "MDAC version found = " +
                										             version);

				// The minimum is passed first and the found version second; the result is taken as
				// whether the found version is acceptable.
				hasValidVer = GenericVersionCheck.compareVersions (MDAC_MIN_VERSION,
						                                               version);

				if (! hasValidVer)
				{

					msg = Messages.getString ("039629.DBConfigUtil",
							                                             version);

					// transient.wsdb.mdac.msg holds the plain message, while generateLogMessage
					// also stores an HTML form in transient.wsdb.failed.msg.
					GenericPropertyCollector.setString ("transient.wsdb.mdac.msg",
							                                                 msg);

					generateLogMessage (msg);
				}
			}
		}
		else
		{
			LoggingUtil.getGlobalLogger ().log (Level.WARNING,
					                                              "MDAC library NOT found on box");

			msg = Messages.getString ("039628.DBConfigUtil");

			GenericPropertyCollector.setString ("transient.wsdb.mdac.msg",
					                                                 msg);

			generateLogMessage (msg);
		}

		return hasValidVer;
	}

	/**
	 * 
	 * @return boolean true if credentials ok, false if not
	 */
	public boolean isCredentialsValid() {
		// Checks run in a fixed order and stop at the first failure: server reachable, then the
		// user exists (SQL login only), then permissions. Each failure sets
		// transient.wsdb.verify.fail to yes.
		boolean isValid = true;

    boolean trusted = dbCred.getTrusted();
	    
	    try {
      DBUtilVerify dbVerify = new DBUtilVerify();

      if (!dbVerify.sqlServerExists(dbCred)) {
        String msg = Messages.getString("03961.DBConfigUtil")
            + "(" + dbCred.getMachineName() + ")";

        GenericPropertyCollector.setString("transient.wsdb.verify.fail",
            "yes", false);

        generateLogMessage(msg);
        return false;
      } else {
        // The engine is recorded as soon as the server is known to exist, so it is set even when a
        // later check fails.
        setEngine(dbVerify);
      }

      // Trusted logins skip the user check and go straight to the permission check.
      if (!trusted && !dbVerify.userExists(dbCred)) {

        String msg = Messages.getString("03965.DBConfigUtil");

        GenericPropertyCollector.setString("transient.wsdb.verify.fail",
            "yes", false);

        generateLogMessage(msg);
        return false;
      }

      if (dbVerify.userHasEnoughPermissions(dbCred)) {
        return isValid;
      }

      // Construct error message.
      GenericPropertyCollector.setString("transient.wsdb.verify.fail",
          "yes", false);

                // The failure text joins localized parts. For SQL login it reads "<login type>:
                // <main text> (user1) <closing text>", with the user name in parentheses; a
                // trusted login gets no user name and a different closing text.
                String loginType = "";
                String msg = "";
                String mainMsg = Messages.getString ("039612.DBConfigUtil");
       
                if (trusted)
                {
                   loginType = Messages.getString ("039613.DBConfigUtil") + ": ";
                   msg = loginType + mainMsg + " " + Messages.getString ("039616.DBConfigUtil");
                } 
                else
                {
                   loginType = Messages.getString ("039617.DBConfigUtil") + ": ";
                   msg = loginType + mainMsg + " (" + dbCred.getUserName() + ")" +
                         " " + Messages.getString ("039622.DBConfigUtil");
                }

                generateLogMessage (msg);
        
        isValid = false;

    } catch (WsDBException ex) {
      // A database error in any check is logged and counts as invalid, but no user-facing message
      // is set through generateLogMessage.
      LoggingUtil.getGlobalLogger ().log (Level.SEVERE,
          "Problem with DBUtilVerify", ex);
      GenericPropertyCollector.setString("transient.wsdb.verify.fail",
          "yes", false);
      isValid = false;
    }

		return isValid;
	}

	/**
	 * Method will execute the database query and compare a tag in that's in the
	 * returning data. The tag must be a sql comment in order to ensure no
	 * conflict with database data. The function will also write out the results
	 * of the query to outPutFile to allow more debugging. This is useful when
	 * you are verifying multiple things with the database.
	 * 
	 * @param sqlScriptToRun :
	 *            sql file in Windows\SQL in the source directory
	 * @param outputFile :
	 *            dump the db query to this text file
	 * @return boolean
	 */
  public boolean hasValidSqlResult(String sqlScriptToRun,
                                      String outputFile) {

    // The script is read from main.extract.path\Windows\SQL. If it is absent, the method returns
    // false without touching the database.
    LoggingUtil.getGlobalLogger ().log (Level.INFO, "Start");
    boolean isValid = false;

    String extractDir =
        GenericPropertyCollector.getString ("main.extract.path");

    String sqlScriptResourcePath =
        extractDir + File.separator + "Windows" + File.separator + "SQL" +
            File.separator + sqlScriptToRun;

    if (FileUtil.fileNotExists(sqlScriptResourcePath)) {
      LoggingUtil.getGlobalLogger ().log (Level.SEVERE,
                                              "Could not locate sql script to run:" +
                                           sqlScriptResourcePath);
      return isValid;
    }

    Vector<String> returnValue = null;

    DBQuery db = new DBQuery(dbCred);
    try {
      // The connection targets the master database rather than any database named in the
      // credentials.
      db.setDatabase("master");
      db.connect();

      returnValue = db.executeSqlFileWithReturn(sqlScriptResourcePath);

      // Success needs one element equal to DB_VERSION_SUCCESS_TAG as a whole line; a line with
      // extra text, such as a trailing space, does not count.
      isValid = returnValue.contains(DB_VERSION_SUCCESS_TAG);

      if (! isValid)
      {
         // On failure, the script's WS_INSTALLER_MSG id is turned into a message in
         // transient.reporting.db.msg; with no known id the property is set to an empty string.
         String msg = parseSqlOutput(returnValue);

         GenericPropertyCollector.setString 
                                    ("transient.reporting.db.msg",
                                     msg, false);
      }

      // The output is written whether or not the tag was found. A write failure is only logged and
      // does not change the return value.
      FileUtil.writeFile (outputFile,returnValue.toArray(new
          String[returnValue.size()]) );

    } catch (WsDBException ex) {
      LoggingUtil.getGlobalLogger ().log (Level.SEVERE,
                                              "Failed to run SQL script " +
                                              sqlScriptToRun, ex);
    } catch (IOException e) {
      LoggingUtil.getGlobalLogger ().log (Level.WARNING,
                                              "Failed to write SQL result to output file",
                                              e);
    } finally {
      // The connection is closed on every path, including after a failed connect.
      DBQuery.closeConnection(db);
    }
    LoggingUtil.getGlobalLogger ().log (Level.INFO, "End");
    return isValid;
  }

  private String parseSqlOutput (Vector vect)
  {
    String msg = "";
    boolean idFound = false;
    String line = "";

    Iterator iter = vect.iterator();

    while (iter.hasNext ())
    {
       line = (String)iter.next ();

       // Takes the first line containing the marker.
       if (line.contains ("WS_INSTALLER_MSG:"))
       {
          idFound = true;
          break;
       }
    }

    if (idFound)
    {
       // Drops the first 17 characters, the marker's length: "WS_INSTALLER_MSG: 4050" gives "
       // 4050", which is trimmed to "4050".
       String errorId = line.substring("WS_INSTALLER_MSG:".length ());
       errorId = errorId.trim ();

       ConcurrentMap<String,String> msgMap = initErrorMsg ();

       if (msgMap.containsKey (errorId))
           msg = msgMap.get (errorId);
       else
          LoggingUtil.getGlobalLogger ().log (Level.WARNING,
                                "Reporting PreInstall SQL Check Error ID not found." +
                                "  Error ID: " + errorId);
    }

    // Without a marker line, or with an id absent from the map, the result is the empty string.
    return msg;
  }

  private ConcurrentHashMap<String,String> initErrorMsg ()
  {
      // Built anew on each call. Keys are the ids a script may print after WS_INSTALLER_MSG:, and
      // values are localized texts.
      ConcurrentHashMap<String,String> msgs =
           new ConcurrentHashMap<String,String>();

      msgs.put ("4049",
                Messages.getString ("031128.ReporterSharedConst"));

      msgs.put ("4050",
                Messages.getString ("031129.ReporterSharedConst"));

      msgs.put ("4051",
                Messages.getString ("031130.ReporterSharedConst"));

      msgs.put ("4052",
                Messages.getString ("031131.ReporterSharedConst"));

      msgs.put ("6567",
                Messages.getString ("031132.ReporterSharedConst"));

      msgs.put ("8000",
                Messages.getString ("01460.ReporterShared"));

      return msgs;

  }

	/**
	 * Records whether the node runs MSDE or SQL Server
	 * 
	 * @param dbVerify
	 * @throws WsDBException
	 */
	private void setEngine(DBUtilVerify dbVerify) throws WsDBException {

		// A WsDBException from isMSDE leaves transient.wsdb.engine unchanged and propagates to
		// isCredentialsValid, which treats it as invalid.
		if (dbVerify.isMSDE(dbCred)) {
			PropertiesUtils.setProperty("transient.wsdb.engine", "MSDE", false);
		} else {
			PropertiesUtils.setProperty("transient.wsdb.engine", "SQL Server", false);
		}
	}

	/**
	 * 
	 * @param msg
	 */
	private void generateLogMessage(String msg) {
		// The plain text goes to both the global and the config log before line breaks are added,
		// so only transient.wsdb.failed.msg holds the HTML form. Each call overwrites the previous
		// message.
		LoggingUtil.getGlobalLogger ().log (Level.WARNING, msg);

		LoggingUtil.getConfigLogger ().config (msg);

		msg = Util.insertHtmlLineBreaks(msg);
		PropertiesUtils.setProperty("transient.wsdb.failed.msg", msg, false);
	}

	/**
	 * Initialize the properties need for db credentials
	 */
	private void initDBVerifyProperties() {
		// Resets the verify flags to no and the reporting checks to false, so results from an
		// earlier check are not carried into this one.
		PropertiesUtils.setProperty("transient.wsdb.verify.fail", "no", false);
		PropertiesUtils.setProperty("transient.wsdb.verify.fail.engine", "no", false);
		PropertiesUtils.setProperty("transient.reporting.sqlcheck.failed",
                                String.valueOf (false),
                                false);
        
        PropertiesUtils.setProperty("transient.reporting.sql7.detected",
                                String.valueOf (false),
                                false);
	}

	/**
	 * 
	 * @param arg
	 */
	static public void main(String[] arg) {

	}

}
