package com.welrizo.config.util.database;

import java.io.File;

/**
 * The {@code CreateDatabaseService} holds properties needed to set up database
 * and also configure Log Server to write to it.
 * 
 */
public class CreateDatabaseService {

    /**
     * Plain holder of database setup settings; every SQL file path is built under reporterPath.
     */
    private String serverAddress;
    private String userName;
    private String password;
    private String database;
    /**
     * Defaults to empty rather than null, so callers can pass it on without a null check.
     */
    private String dbPath = "";
    private String reporterPath;
    /**
     * The backslash is hard-coded, so the built paths mix it with File.separator and resolve as
     * intended only on Windows.
     */
    private static final String sqlDir = "SQL\\WSE 6.3 SQL";
    private static final String tablesFile = "Tables.sql";
    private static final String defaultsFile = "Defaults.sql";
    private static final String ETLFile = "ETL.sql";
    private static final String storedProceduresFile = "StoredProcedures.sql";
    private static final String reporterProceduresFile = "ReporterProcedures.sql";
    /**
     * Fixed version reported for the stored procedures script; it is not read from the file.
     */
    private static final String storedProceduresVersion = "8.020";
    /**
     * Default is "Both"; the getter lowercases it, so comparisons against it must use lowercase
     * values.
     */
    private String createDBMode = "Both";

    /**
     * 
     * @return name of database
     */
    public String getDatabase() {
        return database;
    }

    /**
     * @param database
     *            name of database to set up.
     */
    public void setDatabase(String database) {
        this.database = database;
    }

    /**
     * 
     * @return path of Data and Log files (only in MSDE mode)
     */
    public String getDbPath() {
        return dbPath;
    }

    /**
     * @param dbPath path of data and log files (only used in MSDE)
     */
    public void setDbPath(String dbPath) {
        this.dbPath = dbPath;
    }

    /**
     * 
     * @return password of database to connect.
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password
     *            password of database to connect.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 
     * @return server address of database to connect.
     */
    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * @param serverAddress
     *            server address of database to connect.
     */
    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    /**
     * 
     * @return database user name used to connect.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName
     *            database user name used to connect.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return {@code reporterProcedures.sql} path (including filename).
     */
    public String getReporterProceduresPath() {
        // Returns a path starting with "null" if setReporterPath was never called; no null check
        // is made.
        return reporterPath + File.separator + sqlDir + File.separator
                + reporterProceduresFile;
    }

    /**
     * 
     * @return ebus\bin directory (which contains sql directory)
     */
    public String getReporterPath() {
        return reporterPath;
    }

    /**
     * 
     * @param reporterPath ebus\bin directory (which contains sql and LogServer directories)
     */
    public void setReporterPath(String reporterPath) {
        this.reporterPath = reporterPath;

    }

    /**
     * 
     * @return {@code tables.sql} path (including filename).
     */
    public String getTablesPath() {
        return this.reporterPath + File.separator + sqlDir + File.separator
                + tablesFile;
    }

    /**
     * 
     * @return {@code defaults.sql} path (including filename).
     */
    public String getDefaultsPath() {
        return this.reporterPath + File.separator + sqlDir + File.separator
                + defaultsFile;
    }

    /**
     * 
     * @return path of ETL.sql file
     */
    public String getETLPath() {
        return this.reporterPath + File.separator + sqlDir + File.separator
                + ETLFile;
    }

    /**
     * 
     * @return {@code storedProcedures.sql} path (including filename).
     */
    public String getStoredProceduresPath() {
        return this.reporterPath + File.separator + sqlDir + File.separator
                + storedProceduresFile;
    }

    /**
     * 
     * @return {@code LogServer.ini} path (including filename).
     */
    public String getLogServerINIPath() {
        // The LogServer and Reporter INI files sit directly under reporterPath, not under the SQL
        // directory.
        return this.reporterPath + File.separator + "LogServer" + File.separator
                + "LogServer.ini";
    }

    /**
     * 
     * @return {@code WsReporter.ini} path (including filename)
     */
    public String getReporterINIPath() {
        return this.reporterPath + File.separator + "Reporter" + File.separator
                + "WsReporter.ini";
    }

    /**
     * 
     * @return {@code storedProcedures.sql} version number.
     */
    public String getStoredProceduresVersion() {
        return storedProceduresVersion;
    }

    /**
     * 
     * @return mode (full or stored procedures) of createDB.
     */
    public String getCreateDBMode() {
        return createDBMode.toLowerCase();
    }

    /**
     * @param createDBMode
     *            mode (full or stored procedures) of createDB.
     */
    public void setCreateDBMode(String createDBMode) {
        this.createDBMode = createDBMode;
    }
}
