package com.welrizo.config.util.database;

import com.welrizo.config.exception.WsDBException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wraps one jTDS connection to SQL Server built from the given credentials; connect() runs lazily
 * on first use, and most operations take an application lock around their work.
 */
public class DBQuery {
    
    /**
     * Used both as the databaseName in the connection URL and as the database switched back to
     * after each existence check.
     */
    private String database = "master";
    private int port = 1433;
    private DBCredentials dbCred;
    
    private Connection con;
    private boolean isConnected = false;
    
    // WsDB error codes
    public static final Integer CLASS_LOAD_FAIL = 10;
    public static final Integer FILE_NOT_FOUND = 11;
    public static final Integer DB_TOO_OLD = 12;
    public static final Integer LOCK_FAIL = 13;
    public static final Integer UNLOCK_FAIL = 14;
    public static final Integer QUERY_ERROR = 15;
    public static final Integer NO_ROWS = 16;
    public static final Integer GENERIC_DB_ERROR = 17;
    
    // SQL Server error codes
    public static final Integer DB_NOT_FOUND = 4060;
    public static final Integer DB_EXISTS = 1801;
    /**
     * Zero is the error code a connection failure reports here, so an SQLException without a
     * server number maps to this message.
     */
    public static final Integer CONNECTION_FAIL = 0;
    public static final Integer LOGIN_FAIL = 18456;
    public static final Integer PERMISSION_DENIED = 262;
    
    /**
     * Built lazily by populateErrorMap the first time a code is looked up, then reused.
     */
    private HashMap<Integer,String> errorMap = null;
    boolean errorMapPopulated = false;
    
    private static final String JDBC_CONNECTION_URL = "jdbc:jtds:sqlserver://";
    private static final String JDBC_DRIVER_NAME = "net.sourceforge.jtds.jdbc.Driver";
    private static final String JDBC_DATABASE_ATTRIBUTE = "databaseName=";
    private static final String JDBC_INSTANCE_ATTRIBUTE = "instance=";
    
    public DBQuery(DBCredentials dbCred) {
        this.dbCred = dbCred;
    }
    
    
    /**
     * Attempts to lock the database using sp_getapplock.
     * Exclusive locks owned by the session are requested.
     * 
     * @return name of resource locked
     * @throws WsDBException
     */
    public String lockDatabase() throws WsDBException {
        // The resource name carries the current millis plus a random int, so two callers almost
        // never request the same lock name; the lock therefore serialises only work that reuses a
        // returned name.
        Statement st; 
        Date date = new Date();
        Random ran = new Random();
        int result;
        
        // setup resource string, this is the lock that will be reserved
        final String resourceName = "WsDBQ_" + date.getTime() + "_" + ran.nextInt();
        
        // The lock is owned by the session, so it must be taken on the same connection that later
        // releases it.
        if(!isConnected()) {
            this.connect();
        }
        
        try {
            ResultSet rs;
            st = con.createStatement();
            
            // setup query to perform lock
            String query = "DECLARE @result int EXEC @result = sp_getapplock @Resource = '" + resourceName + "', @LockMode = 'Exclusive', @LockOwner = 'Session' SELECT @result";
            
            // attempt to perform lock, read the result
            rs = st.executeQuery(query);
            
            if(!rs.next()) {
                String error = getErrorString(NO_ROWS);
                Logger.global.log(Level.SEVERE, "Could not perform database lock:: " + error);
                throw new WsDBException(error, NO_ROWS.intValue());
            }
            
            result = rs.getInt(1);
            
            // a negative result from sp_getapplock means the lock failed
            if(result < 0) {
                String error = getErrorString(LOCK_FAIL);
                Logger.global.log(Level.SEVERE, "Could not perform database lock:: " + error);
                throw new WsDBException(error, LOCK_FAIL.intValue());
            }
        } catch(SQLException e) {
            String error = getErrorString(QUERY_ERROR);
            Logger.global.log(Level.SEVERE, "Could not perform database lock:: " + error + " (" + e.getErrorCode() + ")");
            throw new WsDBException(error, QUERY_ERROR.intValue());
        }
        
        // at this point lock was obtained, return the resource name
        return resourceName;
    }
    
    /**
     * Attempts to unlock the database using sp_releaseapplock.
     * Session locks are released.
     * Unlock will only occur if the lock was owned by this session.
     * 
     * @param resourceName name of resource to unlock
     * @throws WsDBException
     */
    public void unlockDatabase(final String resourceName) throws WsDBException {
        // Must run on the same connection that took the lock, because a session lock can be
        // released only by its owning session.
        Statement st; 
        int result;
        
        if(!isConnected()) {
            this.connect();
        }
        
        try {
            ResultSet rs;
            st = con.createStatement();
            
            // setup query to perform unlock
            String query = "DECLARE @result int EXEC @result = sp_releaseapplock @Resource = " + quoteLiteral(resourceName) + ", @LockOwner = 'Session' SELECT @result";
            
            // attempt to perform unlock, read the result
            rs = st.executeQuery(query);
            
            if(!rs.next()) {
                String error = getErrorString(NO_ROWS);
                Logger.global.log(Level.SEVERE, "Could not perform database unlock:: " + error);
                throw new WsDBException(error, NO_ROWS.intValue());
            }
            
            result = rs.getInt(1);
            
            // a negative result from sp_releaseapplock means the unlock failed
            if(result < 0) {
                String error = getErrorString(UNLOCK_FAIL);
                Logger.global.log(Level.SEVERE, "Could not perform database unlock:: " + error);
                throw new WsDBException(error, UNLOCK_FAIL.intValue());
            }
        } catch(SQLException e) {
            String error = getErrorString(QUERY_ERROR);
            Logger.global.log(Level.SEVERE, "Could not perform database unlock:: " + error + " (" + e.getErrorCode() + ")");
            throw new WsDBException(error, QUERY_ERROR.intValue());
        }
    }
    
    /**
     * Throws DB_TOO_OLD only when both PROTOCOLS is missing and the major version is other than 4
     * or 5; a missing WsGetAllDispositions or an empty version table fails earlier.
     */
    public void verifyVersion() throws WsDBException {
        Statement st;
        ResultSet rs;
        
        if(!isConnected) {
            this.connect();
        }
        
        // check for existence of WsGetAllDispositions
        try {
            st = con.createStatement();
            String query = "SELECT id FROM sysobjects WHERE name = 'WsGetAllDispositions'";
            rs = st.executeQuery(query);
            
            if(!rs.next()) {
                String error = getErrorString(GENERIC_DB_ERROR);
                Logger.global.log(Level.SEVERE, "Unable to find WsGetAllDispositions:: " + error);
                throw new WsDBException(error, GENERIC_DB_ERROR.intValue());
            }
            
            // now look at version major number
            st = con.createStatement();
            query = "SELECT major FROM version";
            rs = st.executeQuery(query);

            if(!rs.next()) {
                String error = getErrorString(NO_ROWS);
                Logger.global.log(Level.SEVERE, "Unable to verify version:: " + error);
                throw new WsDBException(error, NO_ROWS.intValue());
            }
            int majorVersion = rs.getInt(1);
            
            // verify table exists
            st = con.createStatement();
            query = "SELECT * FROM sysobjects WHERE id = object_id(N'[dbo].[PROTOCOLS]') " +
                        "AND OBJECTPROPERTY(id, N'IsUserTable') = 1";
            rs = st.executeQuery(query);

            if(!rs.next()) {
                // Without PROTOCOLS, only major versions 4 and 5 are still accepted.
                if (majorVersion != 5 && majorVersion != 4) {
                    String error = getErrorString(DB_TOO_OLD);
                    Logger.global.log(Level.SEVERE, "Database too old:: " + error);
                    throw new WsDBException(error, DB_TOO_OLD.intValue());
                }
            }
        } catch (SQLException e) {
            // Every SQL failure here, including a missing version table, is reported as
            // DB_NOT_FOUND.
            String error = getErrorString(DB_NOT_FOUND);
            Logger.global.log(Level.SEVERE, "Unable to verify version:: " + error);
            throw new WsDBException(error, DB_NOT_FOUND.intValue());
        }
    }
    
    
    public String getSQLServerVersion() throws WsDBException {
        Statement st;
        ResultSet rs;
        String version;
        
        if(!isConnected) {
            this.connect();
        }
        
        try {
            st = con.createStatement();
            String query = "SELECT @@VERSION AS Version";
            rs = st.executeQuery(query);
            
            if(!rs.next()) {
                String error = getErrorString(GENERIC_DB_ERROR);
                Logger.global.log(Level.SEVERE, "Unable to retrieve SQL server version:: " + error);
                throw new WsDBException(error, GENERIC_DB_ERROR.intValue());
            }
            
            return rs.getString("Version");
           
        } catch (SQLException e) {
            String error = getErrorString(DB_NOT_FOUND);
            Logger.global.log(Level.SEVERE, "Unable to verify version:: " + error);
            throw new WsDBException(error, DB_NOT_FOUND.intValue());
        }
    }
    
    
    /**
     * Used to execute specified SQL script files.
     * 
     * @param filename script filename
     * @throws WsDBException
     */
    public void executeSqlFile(String filename) throws WsDBException {
        // The lock is taken before the file is read, and the finally block releases it even when
        // the file is missing or a batch fails.
        String resourceName = lockDatabase();
        
        if(!isConnected()) {
            this.connect();
        }
        
        try {
            Statement st = null;
            String query;
            int start = 0, end = 0;
            
            // read the script file into a string
            String script = FileUtil.readFileIntoString(filename);
            
            // get rid of tabs after 'GO'
            script = script.replaceAll("GO\t","GO").replaceAll("go\t","go");
            
            // while there are still GOs in the query, try to substring
            while(start < script.length()) {
                // create SQL Statement object to execute query
                st = con.createStatement();
                
                // figure out what section of the query to extract
                // now we can use this to split each query block seperated by a GO
                end = (script.toLowerCase()).indexOf("go\r\n",start);
                if(end == -1) {
                    // no further GO separator; run what remains, less any closing GO line
                    String rest = lastBatch(script, start);
                    if(rest.length() > 0) {
                        st.executeUpdate(rest);
                    }
                    return;
                }
                query = script.substring(start, end);
                
                // execute the query
                st.executeUpdate(query);
                
                // increment counters for substring
                start = end + 2; // +2 here gets the GO
            }
        } catch(FileNotFoundException e) {
            String error = getErrorString(FILE_NOT_FOUND);
            Logger.global.log(Level.SEVERE,  "Could not perform database execution (" + filename + "):: " + error);
            throw new WsDBException(error, FILE_NOT_FOUND.intValue());
        } catch (IOException e) {
            String error = getErrorString(FILE_NOT_FOUND);
            Logger.global.log(Level.SEVERE,  "Could not perform database execution (" + filename + "):: " + error);
            throw new WsDBException(error, FILE_NOT_FOUND.intValue());
        } catch(SQLException e) {
            String error = getErrorString(QUERY_ERROR);
            Logger.global.log(Level.SEVERE,  "Could not perform database execution (" + filename + "):: " + error + " (" + e.getErrorCode() + ")");
            throw new WsDBException(error, QUERY_ERROR.intValue());
        } finally {
            unlockDatabase(resourceName);
        }
    }
    
    /**
     * The script from start on, less any closing GO line; empty when nothing is left to run.
     */
    private static String lastBatch(String script, int start) {
        String rest = script.substring(start).trim();
        if(rest.toLowerCase().endsWith("\ngo") || rest.equalsIgnoreCase("go")) {
            rest = rest.substring(0, rest.length() - 2).trim();
        }
        return rest;
    }
    
    /**
     * Used to execute specified SQL script files an returns any info messages.
     * 
     * @param filename script filename
     * @return Vector<String> stored SQL info messages.
     * @throws WsDBException
     */
    public Vector<String> executeSqlFileWithReturn(String filename) throws WsDBException {
        // Same batch splitting as executeSqlFile, but it also gathers the server info messages
        // from each batch into the returned list, in execution order.
        String resourceName = lockDatabase();
        SQLWarning warn;
        Vector<String> warnings = new Vector<String>();
        
        if(!isConnected()) {
            this.connect();
        }
        
        try {
            Statement st = null;
            String query;
            int start = 0, end = 0;
            
            // read the script file into a string
            String script = FileUtil.readFileIntoString(filename);
            
            // perform translations
            // removing whitespace following GO
            script = script.replaceAll("GO\t","GO")
                .replaceAll("go\t","go")
                .replaceAll("GO ", "GO")
                .replaceAll("go ", "go");
            
            // while there are still GOs in the query, try to substring
            while(start < script.length()) {
                // figure out what section of the query to extract 
                // now we can use this to split each query block seperated by a GO
                end = (script.toLowerCase()).indexOf("go\r\n",start);
                if(end == -1) {
                    // no further GO separator; run what remains, less any closing GO line
                    query = lastBatch(script, start);
                    if(query.length() == 0) {
                        return warnings;
                    }
                    end = script.length() - 2; // so that start moves past the end of the script
                } else {
                    query = script.substring(start, end);
                }
                
                // create SQL Statement object to execute query
                st = con.createStatement();
                
                // execute the query
                st.execute(query);
                
                // increment counters for substring
                start = end + 2; // +2 here gets the GO
                
                // store any warnings that occurred
                warn = st.getWarnings();
                while (warn != null) {
                    warnings.add(warn.getMessage());
                    warn = warn.getNextWarning();
                }
            }
            return warnings;
        } catch(FileNotFoundException e) {
            String error = getErrorString(FILE_NOT_FOUND);
            Logger.global.log(Level.SEVERE, "Could not perform database execution:: " + error);
            throw new WsDBException(error, FILE_NOT_FOUND.intValue());
        } catch (IOException e) {
            String error = getErrorString(FILE_NOT_FOUND);
            Logger.global.log(Level.SEVERE, "Could not perform database execution:: " + error);
            throw new WsDBException(error, FILE_NOT_FOUND.intValue());
        } catch(SQLException e) {
            String error = getErrorString(QUERY_ERROR);
            Logger.global.log(Level.SEVERE, "Could not perform database execution:: " + error + " (" + e.getErrorCode() + ")");
            throw new WsDBException(error, QUERY_ERROR.intValue());
        } finally {
            unlockDatabase(resourceName);
        }
    }
    
    /**
     * Executes the given SQL while holding a database lock.
     * SQL containing "call" is executed as a callable statement.
     * 
     * @param sql SQL to execute
     * @throws WsDBException
     */
    public void executeSql(String sql) throws WsDBException {
        Statement st;
        CallableStatement cs;
        
        if(isConnected() == false) {
            this.connect();
        }
        
        // The connection is made before the lock so that lock and work share one session.
        String resourceName = lockDatabase();
        
        try {
            // A plain substring test: any SQL containing lowercase "call", even inside a name or a
            // literal, goes through prepareCall.
            if(sql.indexOf("call") != -1) {
                cs = con.prepareCall(sql);
                cs.execute();
            } else {
                st = con.createStatement();
                st.execute(sql);
            }
        } catch(SQLException e) {
            int errorCode = e.getErrorCode();
            // Known server codes keep their own message, but the exception code is always
            // QUERY_ERROR.
            String error = getErrorString(isSpecifiedError(errorCode) ? errorCode : QUERY_ERROR);
            Logger.global.log(Level.SEVERE, "Could not perform database execution:: " + error + " (" + errorCode + ")");
            throw new WsDBException(error, QUERY_ERROR.intValue());
        } finally {
            unlockDatabase(resourceName);
        }
    }
    
    /**
     * Executes the given select SQL while holding a database lock.
     * SQL containing "call" is executed as a callable statement.
     * 
     * @param sql SQL to execute
     * @return result of the query
     * @throws WsDBException
     */
    public ResultSet executeSelectSql(String sql) throws WsDBException {
        Statement st;
        CallableStatement cs;
        
        if(isConnected() == false) {
            this.connect();
        }
        
        // The lock is released in finally before the caller reads the returned ResultSet, so
        // reading the rows is not covered by the lock.
        String resourceName = lockDatabase();
        
        try {
            if(sql.indexOf("call") != -1) {
                cs = con.prepareCall(sql);
                return cs.executeQuery();
            } else {
                st = con.createStatement();
                return st.executeQuery(sql);
            }
        } catch(SQLException e) {
            int errorCode = e.getErrorCode();
            String error = getErrorString((isSpecifiedError(errorCode) ? errorCode : QUERY_ERROR));
            Logger.global.log(Level.SEVERE, "Could not perform database execution:: " + error + " (" + errorCode + ")");
            throw new WsDBException(error, QUERY_ERROR.intValue());
        } finally {
            unlockDatabase(resourceName);
        }
    }
    
    
    /**
     * Creates a database on the configured machine.
     * 
     * @throws WsDBException
     */
    public void createDatabase(String dbName) throws WsDBException {
        String query;
        if(!(isConnected())) {
            this.connect();
        }
        
        // Checks existence first so an existing name gives DB_EXISTS rather than a server error.
        final boolean dbExists = getDbExists(dbName);
        if(!dbExists) {
            query = "CREATE DATABASE " + quoteIdentifier(dbName);
            this.executeSql(query);
        } else {
            String error = getErrorString(DB_EXISTS);
            Logger.global.log(Level.SEVERE, "Could not perform database creation:: " + error);
            throw new WsDBException(error, DB_EXISTS.intValue());
        }
    }
    
    /**
     * Creates a database on the configured machine.
     * 
     * @throws WsDBException
     */
    public void createDatabase(String dbName, String dbPath) throws WsDBException {
        String query;
        // Data and log files go in dbPath as "<name>.mdf" and "<name>_log.ldf"; for example "C:\d"
        // and "x" give C:\d\x.mdf and C:\d\x_log.ldf on Windows.
        String dbFile = dbPath + File.separator + dbName + ".mdf";
        String logName = dbName + "_log.ldf";
        String logFile = dbPath + File.separator + logName;
        
        if(!(isConnected())) {
            this.connect();
        }
        
        final boolean dbExists = getDbExists(dbName);
        if(!dbExists) {
            // The name is bracket-quoted as an identifier and the logical names and paths are
            // quoted as literals.
            query = 
                "CREATE DATABASE " + quoteIdentifier(dbName) + " " +
                "ON " +
                "(NAME = " + quoteLiteral(dbName) + ", FILENAME = " + quoteLiteral(dbFile) + ")  " + 
                "LOG ON " +
                "(NAME = " + quoteLiteral(logName) + ", " +
                "FILENAME = " + quoteLiteral(logFile) + ")";
            this.executeSql(query);
        } else {
            String error = getErrorString(DB_EXISTS);
            Logger.global.log(Level.SEVERE, "Could not perform database creation:: " + error);
            throw new WsDBException(error, DB_EXISTS.intValue());
        }
    }
    
    /**
     * Drops the configured database on the configured machine.
     * 
     * @throws WsDBException
     */
    public void dropDatabase() throws WsDBException {
        // Drops the database named by the database field.
        dropDatabase(database);
    }
    
    /** Drop a specified database on the configured machine.
     * 
     * @param dbName Name of database to drop
     * @throws WsDBException
     */
    public void dropDatabase(String dbName) throws WsDBException {
        String query;
        if(!(isConnected())) {
            this.connect();
        }
        
        final boolean dbExists = getDbExists(dbName);
        if(dbExists) {
            query = "DROP DATABASE " + quoteIdentifier(dbName);
            if(dbName.equalsIgnoreCase(database)) {
                // the existence check left the session in this database; leave it before
                // executeSql takes its lock, which is held in the session's current database
                try {
                    con.createStatement().execute("USE master");
                } catch(SQLException e) {
                    throw new WsDBException(getErrorString(QUERY_ERROR), QUERY_ERROR.intValue());
                }
            }
            this.executeSql(query);
        } else {
            String error = getErrorString(DB_NOT_FOUND);
            Logger.global.log(Level.SEVERE, "Could not perform database drop:: " + error);
            throw new WsDBException(error, DB_NOT_FOUND.intValue());
        }
    }
    
    /** Checks the master table to see if the configured database exists.
     * 
     * @return true if the database exists on the configured machine
     * @throws WsDBException
     */
    public boolean getDbExists() throws WsDBException {
        return getDbExists(database);
    }
    
    /** Checks the master table to see if the specified database exists.
     * 
     * @param dbName name of database to check
     * @return true if the database exists on the configured machine
     * @throws WsDBException
     */
    public boolean getDbExists(String dbName) throws WsDBException {
        Statement st;
        PreparedStatement ps;
        ResultSet rs;
        
        try {
            if(!isConnected()) {
                this.connect();
            }
            
            // Switches to master to read sysdatabases, then back to the configured database; this
            // leaves the session in the configured database even if it was elsewhere before.
            st = con.createStatement();
            st.execute("USE Master");
            
            ps = con.prepareStatement("SELECT COUNT (*) FROM sysdatabases WHERE name = ?");
            ps.setString(1, dbName);
            rs = ps.executeQuery();
            
            st = con.createStatement();
            st.execute("USE " + quoteIdentifier(database));
            
            // the count query returned no rows, this is a problem
            if(!rs.next()) {
                String error = getErrorString(NO_ROWS);
                Logger.global.log(Level.SEVERE, "Could not perform database existence check:: " + error);
                throw new WsDBException(error, NO_ROWS.intValue());
            }
            
            // check to see if our database exists
            return rs.getInt(1) == 1 ? true : false;
        } catch(SQLException e) {
            String error = getErrorString(QUERY_ERROR);
            Logger.global.log(Level.SEVERE, "Could not perform database existence check:: " + error);
            throw new WsDBException(error, QUERY_ERROR.intValue());
        }
    }
    
    /** This method returns true if this object is connected.
     * 
     * @return true if this object is connected
     */
    public boolean isConnected() {
        return this.isConnected;
    }
    
    /**
     * This method disconnects from the database and releases resources
     * held by the Connection object.
     * 
     * @throws WsDBException
     */
    public void disconnect() throws WsDBException {
        // Calling this when not connected does nothing.
        if(!isConnected()) {
            return;
        }
        
        try {
            con.close();
            // The flag is cleared only after close succeeds; if close throws, the object still
            // reports being connected.
            isConnected = false;
        } catch(SQLException e) {
            // re-throw exception
            String error = getErrorString(e.getErrorCode());
            Logger.global.log(Level.SEVERE, "Could not release database connection:: " + error);
            throw new WsDBException(error, e.getErrorCode());
        }
    }

    /**
     * This method will create a connection string and get a connection
     * from JDBC for the class to use.  If the connection cannot be created
     * a WsDBException is thrown.
     * 
     * @throws WsDBException
     */
    public void connect() throws WsDBException {
        if (isConnected()) {
            return;
        }
       
        StringBuilder connectionUrl = new StringBuilder(JDBC_CONNECTION_URL);
        // Create the full connection string 
        connectionUrl.append(dbCred.getMachineName());
        connectionUrl.append(":");  
        connectionUrl.append(getPort());
        connectionUrl.append(";");
        connectionUrl.append(JDBC_DATABASE_ATTRIBUTE);
        connectionUrl.append(getDatabase()); 
        connectionUrl.append(";");
        if (dbCred.isHasInstance()) {
            connectionUrl.append(JDBC_INSTANCE_ATTRIBUTE);
            connectionUrl.append(dbCred.getInstanceName());  
        }
        
        try {            
            // Loads the jTDS driver class so DriverManager can find it.
            Class.forName(JDBC_DRIVER_NAME);
            con = DriverManager.getConnection(connectionUrl.toString(), dbCred.getUserName(), dbCred.getPassword());
        } catch(ClassNotFoundException e) {
            // re-throw exception
            String error = getErrorString(CLASS_LOAD_FAIL);
            LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Could not create database connection:: " + error);
            throw new WsDBException(error, CLASS_LOAD_FAIL.intValue());
        } catch(SQLException e) {
            
            LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Could not create database connection error:: " + e.toString());
            // re-throw exception
            String error = getErrorString(e.getErrorCode());
            LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Could not create database connection:: " + error);
            throw new WsDBException(error, e.getErrorCode());
        }
        // Set connected flag
        isConnected = true;
    }
    
    /**
     * Used to populate the error map with our developer friendly messages.
     * 
     * @return populated HashMap containing error messages
     */
    private HashMap populateErrorMap() {
        // Keys are Integer objects, and int lookups are autoboxed to match.
        errorMap = new HashMap<Integer,String>();
        
        // WsDB error codes
        errorMap.put(CLASS_LOAD_FAIL, "Unable to load JDBC Driver.");
        errorMap.put(FILE_NOT_FOUND, "Unable to find the specified SQL file.");
        errorMap.put(DB_TOO_OLD, "This database is too old and cannot be upgraded.");
        errorMap.put(LOCK_FAIL, "Failed to lock database.");
        errorMap.put(UNLOCK_FAIL, "Failed to unlock database.");
        errorMap.put(QUERY_ERROR, "There was an error with the specified query.");
        errorMap.put(NO_ROWS, "There was an error retrieving information from the database.");
        errorMap.put(GENERIC_DB_ERROR, "A database error has occurred.");
        
        // SQL Server error codes
        errorMap.put(DB_NOT_FOUND, "Cannot open the requested database. Verify that the database exists and is running.");
        errorMap.put(DB_EXISTS, "The specified database already exists.");
        errorMap.put(CONNECTION_FAIL, "The server you entered could not be found on the " +
            "network, or the database engine is not running on that machine.  Please check the server, and then try again.");
        errorMap.put(LOGIN_FAIL, "Setup encountered an error while attempting to validate the user's login credentials.");
        errorMap.put(PERMISSION_DENIED, "The specified user does not have adequate permissions to perform this operation.");
        errorMapPopulated = true;
        
        return errorMap;
    }
    
    private static String quoteIdentifier(String name) {
        // Closing brackets are doubled so the name stays a single bracketed identifier; for
        // example "a]b" becomes [a]]b].
        return "[" + name.replace("]", "]]") + "]";
    }
    
    private static String quoteLiteral(String value) {
        // Single quotes are doubled; for example "O'x" becomes 'O''x'.
        return "'" + value.replace("'", "''") + "'";
    }
    
    private boolean isSpecifiedError(int lookFor) {
        if(!errorMapPopulated) {
            populateErrorMap();
        }
        return errorMap.containsKey(lookFor);
    }
    
    /**
     * Used to return error strings for the specified error code.
     * 
     * @param lookFor
     * @return String containing error message for the specified code
     */
    public String getErrorString(int lookFor) {
        if(!errorMapPopulated) {
            populateErrorMap();
        }
        
        // An unknown code falls back to the GENERIC_DB_ERROR text.
        String error = errorMap.get(lookFor);
        
        if(error == null) {
            error = errorMap.get(GENERIC_DB_ERROR);
            if(error == null) {
                error = "";
            }
        }
        
        return error;
    }
    
    /** This method is used to get the machine name that these database settings
     * are configured for.
     * 
     * @return The machine name that these database settings are configured for.
     */
    public String getAddress() {
        return dbCred.getMachineName();
    }
    
    /**
     * Returns database that will be used for all operations.
     * 
     * @return database database that all operations will be performed upon
     */
    public String getDatabase() {
        return this.database;
    }
    
    /**
     * Sets database that all operations will be performed upon.
     * 
     * @param database database name
     */
    public void setDatabase(String database) throws WsDBException {
        Statement st;
        
        // The new name is stored even if the USE that follows fails.
        this.database = database;
        
        // if we're not connected, only the value is set;
        // it is used in the connection URL when we connect later
        if(isConnected()) {
            try {
                st = con.createStatement();
                st.execute("USE " + quoteIdentifier(database));
            } catch(SQLException e) {
                // re-throw exception
                int errorCode = e.getErrorCode();
                String error = getErrorString(isSpecifiedError(errorCode) ? errorCode : QUERY_ERROR);
                LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Could not perform database change:: " + error + " (" + errorCode + ")");
                throw new WsDBException(error, QUERY_ERROR.intValue());
            }
        }
    }
    
    /**
     * Returns port number that will be used for all operations.
     * 
     * @return port port number that all operations will be performed upon
     */
    public int getPort() {
        return this.port;
    }
    
    
    /**
     * Gets username for this connection.
     * @return Current username.
     */
    public String getUsername() {
        return dbCred.getUserName();
    }
    /**
     * This method closes a database connection. If the database connection is
     * not null and an exception is thrown, the exception will be logged.
     *
     * @param db DBQuery object to be closed
     */
    public static void closeConnection(DBQuery db) {
        // Null is ignored, and a failure to disconnect is logged, not thrown.
        if (db != null) {
            try {
                db.disconnect();
            } catch (WsDBException e) {
                LoggingUtil.getGlobalLogger().log(
                        Level.SEVERE,
                        "Failed to close DB connection.",
                        e);
            }
        }
    }
    
    public static void main(String[] args) {
    	}
    }
