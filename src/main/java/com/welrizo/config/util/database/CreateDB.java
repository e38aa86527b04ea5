/*
 * Creates the Log Server database on Windows by running StartCreateDbU.exe from the install's SQL
 * directory, then turning any error code the program leaves behind into a localized exception. The
 * constructor fills a static map from the twelve "ERROR: n" codes to messages. createOdbcAndDb
 * first calls mapFields to read the logserver.* properties, then passes seven positional arguments
 * to the program and checks its return code. If CheckSpDatabase.txt exists afterwards,
 * handleDBErrors throws WsCreateDBException for a known code. retrieveConnectionInfo separately
 * reads the connection string from LogServer.ini and hands it to DBConnectionString.decrypt.
 */
package com.welrizo.config.util.database;

import com.welrizo.config.exception.WsCreateDBException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.INI;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.Argument;
import com.welrizo.config.util.process.ProcPB;
import com.welrizo.config.util.process.SimpleArgument;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <HR> <b>Description: </b>
 * 
 * Provides basic DB utility access. <br>
 */
public class CreateDB
{

    /**
     * Builds the error map at construction, so handleDBErrors can look codes up on any instance,
     * even one on which createOdbcAndDb is never called.
     */
    public CreateDB ()
    {
        createErrorMap ();
    }

    /**
     * initialize DB parameters
     * 
     */
    private void mapFields ()
    {
        // Reads the settings again on every call from createOdbcAndDb, so property changes made
        // between runs are picked up.
        m_user = PropertiesUtils.getProperty ("logserver.username");
        m_password = PropertiesUtils.getProperty ("logserver.password");

        boolean trusted = PropertiesUtils.getBooleanProperty ("logserver.trusted");

        // For a trusted login, user and password become the literal two-character string of a pair
        // of double quotes, so the argument position is still filled.
        if (trusted)
        {
            m_user = "\"\"";
            m_password = "\"\"";
        }
        // blank_passwd is reset on each call. In the trusted case m_password already holds the
        // two-quote string here, whose length is 2, so blank_passwd stays false; callers must
        // therefore test trusted separately, as createOdbcAndDb does.
        this.blank_passwd = false;
        // A null or empty password is replaced by the same two-quote placeholder and flagged; for
        // example, an unset logserver.password gives that placeholder and blank_passwd true.
        if (m_password == null || m_password.length () <= 0)
        {
            m_password = "\"\"";
            this.blank_passwd = true;
        }
        
        m_database = PropertiesUtils.getProperty ("logserver.database");
        m_server = PropertiesUtils.getProperty ("logserver.server");
        m_dbPath = PropertiesUtils.getProperty ("logserver.databasepath");

    }

    private String getBranding ()
    {
        String param = null;

        // Maps the installer brand to the branding argument: "SMB" in any letter case gives "WSX",
        // and every other value gives "WSE".
        String branding = GenericPropertyCollector.getString ("main.installer.brand");

        if (branding.equalsIgnoreCase ("SMB"))
        {
            param = "WSX";
        }
        else
        {
            param = "WSE";
        }

        return param;
    }

    /**
     * 
     * @return boolean
     * @throws IOException
     * @throws WsCreateDBException
     */
    public boolean createOdbcAndDb () throws IOException, WsCreateDBException
    {

        // Returns false only on Unix, where nothing is launched; on Windows the method either
        // returns true or throws.
        boolean ok = false;
        if (OsProperties.isUnix ())
        {
            LoggingUtil.getGlobalLogger ().log (Level.FINE,
                    "UNIX not supported.");
            return ok;
        }

        final String exeName = "StartCreateDbU.exe";

        mapFields ();
        String rootDir = PropertiesUtils
                .getProperty ("main.installpath");
        String sqlDir = rootDir + File.separator + "SQL";
        String errorFile = sqlDir + File.separator + "CheckSpDatabase.txt";
        final String strCommand = sqlDir + File.separator + exeName;

        // Removes the error file before launching, so a file left by an earlier run is not read
        // afterwards as this run's result.
        FileUtil.deleteFile (errorFile);

        // Form command line params
        // (Server,User,Password,Branding,Component,DBName,DBPath)
        ArrayList<Argument> args = new ArrayList<Argument> ();
        args.add (new SimpleArgument (m_server));
        args.add (new SimpleArgument (m_user));
        
        // trusted is read again because mapFields records it only through the placeholder values.
        // Only a real, non-blank password under SQL login is wrapped in
        // EncryptedArgumentDeletemeLater; the placeholder goes as a SimpleArgument.
        boolean trusted = PropertiesUtils.getBooleanProperty ("logserver.trusted");
        
        if (! blank_passwd && ! trusted)
        {
            args.add (new EncryptedArgumentDeletemeLater (m_password));
        }
        else
        {
            args.add (new SimpleArgument (m_password));
        }
        args.add (new SimpleArgument (getBranding ()));

        args.add (new SimpleArgument ("LogServer"));

        args.add (new SimpleArgument (m_database));
        args.add (new SimpleArgument (m_dbPath));

        // a real password is never written to the log
        LoggingUtil.getGlobalLogger ().log (Level.FINE,
                "launching " + strCommand);
        LoggingUtil.getGlobalLogger ().log (Level.FINE, "\t1:Server = " +
                m_server);
        LoggingUtil.getGlobalLogger ().log (Level.FINE, "\t2:User = " + m_user);
        
        // Mirrors the argument choice above, so the log shows *encrypted* exactly when the
        // password argument was wrapped, and otherwise prints the placeholder.
        if (! blank_passwd && ! trusted)
        {
            LoggingUtil.getGlobalLogger ().log (Level.FINE,
                    "\t3:Password = *encrypted*");
        }
        else
        {
            LoggingUtil.getGlobalLogger ().log (Level.FINE, "\t3:Password = " +
                    m_password);
        }
        
        LoggingUtil.getGlobalLogger ().log (Level.FINE,
                "\t4:Branding = " + getBranding ());
        LoggingUtil.getGlobalLogger ().log (Level.FINE,
                "\t5:Component = LogServer");

        LoggingUtil.getGlobalLogger ().log (Level.FINE,
                "\t6:DBName = " + m_database);

        LoggingUtil.getGlobalLogger ().log (Level.FINE, "\t7:DBPath = " +
                m_dbPath);

        // The program's output goes to files named from logPrefix in the SQL directory, e.g.
        // CreateDBstdout.txt and CreateDBstderr.txt.
        final String logPrefix = "CreateDB";
        final boolean waitFor = true;
        boolean nolog = true;

        // exec is given waitFor true, and its return code is examined before the error file is
        // looked at.
        int code = ProcPB.exec (strCommand,
                                               args,
                                               sqlDir,
                                               null,
                                               new FileOutputStream (sqlDir +
                                                                     File.separator +
                                                                     logPrefix +
                                                                     "stdout.txt"),
                                               new FileOutputStream (sqlDir +
                                                                     File.separator +
                                                                     logPrefix +
                                                                     "stderr.txt"),
                                               waitFor,
                                               nolog);
        // Only a negative return code counts as a failed run here: it sets
        // logserver.createdb.failed and throws without a message. Zero and positive codes go on to
        // the error file check.
        if (code < 0)
        {
            LoggingUtil.getGlobalLogger ().log (Level.WARNING,
                    "Failed to complete startcreatedb.exe::return code::" +
                            code);
            PropertiesUtils.setBooleanProperty ("logserver.createdb.failed",
                                          true);
            throw new WsCreateDBException ();
        }

        // A database problem is reported through CheckSpDatabase.txt rather than the return code.
        // handleDBErrors throws if the file holds a known code; otherwise this method still
        // returns true.
        if (FileUtil.fileExists (errorFile))
        {
            handleDBErrors (errorFile);
        }
        ok = true;

        return ok;
    }

    /**
     * 
     * @param reporterHome
     * @throws IOException
     */
    public void retrieveConnectionInfo (String reporterHome) throws IOException
    {
        LoggingUtil.getGlobalLogger ().log (Level.INFO, "Start");
        // Reads the Connection key of the "Log Database" section from
        // reporterHome\LogServer\LogServer.ini and passes the value to DBConnectionString.decrypt.
        String logserverIni = reporterHome + File.separator + "LogServer" +
                              File.separator + "LogServer.ini";
        LoggingUtil.getGlobalLogger ().log (Level.FINE, "Reading " +
                logserverIni);
        String connectionString = INI.getProperty(logserverIni,
                													  "Log Database",
                													  "Connection");
        
        DBConnectionString.decrypt (connectionString);
        LoggingUtil.getGlobalLogger ().log (Level.INFO, "End");
    }

    private HashMap createErrorMap ()
    {
        // The map is static and replaced on each construction, so all instances share one map
        // holding the twelve codes. Its keys must equal lines of CheckSpDatabase.txt exactly.
        m_errorMap = new HashMap<String, String> ();
        m_errorMap.put (IDS_SERVER_STAT,
                                 Messages.getString ("03950.CreateDB"));
        m_errorMap.put (IDS_LOGIN_STAT,
                                 Messages.getString ("03951.CreateDB"));
        m_errorMap.put (IDS_DB_STAT, Messages.getString ("03952.CreateDB"));
        m_errorMap.put (IDS_SQL_COMMAND_STAT,
                                 Messages.getString ("03953.CreateDB"));
        m_errorMap.put (IDS_CREATE_SP_DATABASE_STAT,
                                 Messages.getString ("03954.CreateDB"));
        m_errorMap.put (IDS_ERROR_CREATING_DB,
                                 Messages.getString ("03955.CreateDB"));
        m_errorMap.put (IDS_DETERMINE_DB_EXISTS_STAT,
                                 Messages.getString ("03956.CreateDB"));
        m_errorMap.put (IDS_CONNECT_STAT,
                                 Messages.getString ("03957.CreateDB"));
        m_errorMap.put (IDS_LOADING_TABLES_AND_SP,
                                 Messages.getString ("03958.CreateDB"));
        // Code 10 gets a multi-line message assembled by createError10 instead of a single lookup.
        m_errorMap.put (IDS_FAILED_TO_GENERATE_ODBC_CONNECTION,
                                 createError10 ());

        m_errorMap.put (IDS_DB_TOO_OLD,
                                 Messages.getString ("03959.CreateDB"));
        m_errorMap.put (IDS_CANT_LOAD_TABLES_OR_PROCEDURES,
                                 Messages.getString ("039510.CreateDB"));
        return m_errorMap;
    }

    /**
     * Error msg for error ID: ERROR: 10
     * 
     * @return
     */
    private String createError10 ()
    {
        // Joins seven localized lines, each followed by an HTML <BR>, so the text ends with a
        // trailing break; lines A and B would give "A<BR>B<BR>".
        StringBuffer sb = new StringBuffer ();

        sb.append (Messages.getString ("039511.CreateDB") + "<BR>");
        sb.append (new StringBuffer (Messages.getString ("039512.CreateDB") +
                                     "<BR>"));
        sb.append (new StringBuffer (Messages.getString ("039513.CreateDB") +
                                     "<BR>"));
        sb.append (new StringBuffer (Messages.getString ("039514.CreateDB") +
                                     "<BR>"));
        sb.append (new StringBuffer (Messages.getString ("039515.CreateDB") +
                                     "<BR>"));
        sb.append (new StringBuffer (Messages.getString ("039516.CreateDB") +
                                     "<BR>"));
        sb.append (new StringBuffer (Messages.getString ("039517.CreateDB") +
                                     "<BR>"));

        return sb.toString ();
    }

    /**
     * 
     * @param lookFor
     * @return
     */
    private String fetchErrorString (String lookFor)
    {
        // Returns null for any line that is not exactly one of the keys, such as an empty string
        // or "ERROR: 13".
        return m_errorMap.get (lookFor);
    }

    /**
     * 
     * @throws IOException
     * @throws WsCreateDBException
     */
    public void handleDBErrors (String errorFile) throws IOException,
            WsCreateDBException
    {
        // Scans for the first line starting with "error", ignoring case. If no line matches,
        // currentString ends as the last line read; for an empty file it stays "", so the lookup
        // finds nothing and the method returns quietly.
        Vector vt = FileUtil.readFileIntoVector (errorFile);

        Iterator iter = vt.iterator ();
        String currentString = "";

        while (iter.hasNext ())
        {
            currentString = (String) iter.next ();
            if (currentString.toLowerCase ().startsWith ("error"))
            {
                break;
            }
        }

        // The lookup is case-exact: a line "ERROR: 3" maps to the IDS_DB_STAT message and throws,
        // while "error: 3" ends the scan but matches no key, so nothing is thrown.
        String error = fetchErrorString (currentString);

        if (error != null && error.length () > 0)
        {
            LoggingUtil.getGlobalLogger ().log (Level.SEVERE,
                    "Could not create database:: " + error);
            throw new WsCreateDBException (error);
        }
    }

    // error table
    private final String IDS_SERVER_STAT = "ERROR: 1";
    private final String IDS_LOGIN_STAT = "ERROR: 2";
    private final String IDS_DB_STAT = "ERROR: 3";
    private final String IDS_SQL_COMMAND_STAT = "ERROR: 4";
    private final String IDS_CREATE_SP_DATABASE_STAT = "ERROR: 5";
    private final String IDS_ERROR_CREATING_DB = "ERROR: 6";
    private final String IDS_DETERMINE_DB_EXISTS_STAT = "ERROR: 7";
    private final String IDS_CONNECT_STAT = "ERROR: 8";
    private final String IDS_LOADING_TABLES_AND_SP = "ERROR: 9";
    private final String IDS_FAILED_TO_GENERATE_ODBC_CONNECTION = "ERROR: 10";
    private final String IDS_DB_TOO_OLD = "ERROR: 11";
    private final String IDS_CANT_LOAD_TABLES_OR_PROCEDURES = "ERROR: 12";
    /**
     * Shared by all instances and null until the first CreateDB is constructed.
     */
    private static HashMap<String, String> m_errorMap = null;

    /**
     * Filled by mapFields from the logserver.* properties and used as arguments 1, 2, 3, 6 and 7
     * of the launched program.
     */
    private String m_server;
    private String m_user;
    private String m_password;
    private String m_database;
    private String m_dbPath;
    /**
     * Set by mapFields; true only when the configured password was null or empty and the login is
     * not trusted.
     */
    private boolean blank_passwd;

    private static Logger logger = LoggingUtil.getGlobalLogger ();
}
