package com.welrizo.config.util.database;

import com.jniwrapper.win32.registry.RegistryException;
import com.welrizo.config.exception.WsDBException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class defines a method used to check if certain database elements exist.
 * They wouldn't necessarily be elements that were created by common installer
 * but elements that it would be usefull for it to know about.
 */
public class DBUtilVerify {
    /**
     * Default Logger
     */
    Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Determines if the server instance specified in the URL exists.
     * 
     * @param dbCredentials
     *            the database credentials
     * 
     * @return boolean reporting if server found/exists.
     */
    public boolean sqlServerExists(DBCredentials dbCredentials) {
        logger.log(Level.INFO, "Start");

        DBQuery db = new DBQuery(dbCredentials);

        // Server exists
        try {
            db.setDatabase("master");
            db.connect();
        } catch (WsDBException e) {
            // Only a failed login counts as proof that the server answered; any other connect
            // error means the server was not reached. A login failure falls through and still
            // reports true.
            if (e.getErrorCode() != DBQuery.LOGIN_FAIL) {
                logger.log(Level.INFO, "Server not found");
                return false;
            }
        } finally {
            // Runs on every path, including the early return, so the connection attempt never
            // leaks.
            DBQuery.closeConnection(db);
        }

        logger.log(Level.INFO, "End");
        return true;
    }

    /**
     * Determines if a user/passwd combination is valid
     * 
     * @param dbCredentials
     *            the database credentials
     * 
     * @return a boolean telling whether the user exists or not
     */
    public boolean userExists(DBCredentials dbCredentials) {
        logger.log(Level.INFO, "Start");

        DBQuery db = new DBQuery(dbCredentials);

        try {
            db.setDatabase("master");
            db.connect();
        } catch (WsDBException e) {
            // Both error branches return false; the split only changes the log message.
            if (e.getErrorCode() == DBQuery.LOGIN_FAIL) {
                logger.log(Level.INFO, "No user permissions");
                return false;
            } else {
                logger.log(Level.INFO, "User permission discovery failed: "
                        + e.getMessage());
                return false;
            }
        } finally {
            DBQuery.closeConnection(db);
        }

        logger.log(Level.INFO, "End");
        return true;
    }

    /**
     * wrapper method to allow this class to be used by a wizard/panel.
     * 
     * @param dsnName
     *            the name of the data source
     * @return boolean
     */
    public boolean dsnExists(String dsnName) {
        try {
            DSNUtil dsn = new DSNUtil();
            // A registry error while looking up the DSN is reported as "does not exist" rather
            // than thrown to the wizard.
            return dsn.doesDSNExist(dsnName);
        } catch (RegistryException ex) {
            return false;
        }
    }

    /**
     * Gets a value from a particular ODBC Data Source.
     * 
     * @param dsnName
     * @param valueName
     * @return the value of the property if found, if isn't then it'll return a
     *         blank string.
     */
    public String getValueFromOdbcDsn(String dsnName, String valueName) {
        try {
            DSNUtil dsn = new DSNUtil();
            return dsn.getValueFromDSN(dsnName, valueName);
        } catch (RegistryException ex) {
            logger.log(Level.WARNING, "Failed to get " + valueName);
            // Callers cannot tell a registry failure from an empty value, since both yield an
            // empty string.
            return "";
        }
    }

    /**
     * Returns true if the installed SQL server is MSDE.
     * 
     * @param dbCredentials
     *            The database credentials
     * 
     * @return true if it's MSDE false if not
     */
    public boolean isMSDE(DBCredentials dbCredentials) {
        logger.log(Level.INFO, "Start");

        StringBuffer version = new StringBuffer();

        DBQuery db = new DBQuery(dbCredentials);

        try {
            db.setDatabase("master");
            // If the version query fails, the buffer stays empty and the check below yields false.
            version.append(db.getSQLServerVersion());
        } catch (WsDBException ex) {
            logger.log(Level.SEVERE, "Problem getting SQL version", ex);
        } finally {
            DBQuery.closeConnection(db);
        }

        // MSDE
        boolean bRet;
        // MSDE is recognised only by the "Desktop Engine" text in the version string; any other
        // edition gives false.
        if ((version.indexOf("Desktop Engine")) != -1) {
            bRet = true;
        } else {
            // Not MSDE
            bRet = false;
        }

        logger.log(Level.INFO, "End");
        return bRet;
    }

    /**
     * Returns true if log atabase exists.
     * 
     * @param dbCredentials
     *            the database credentials
     * 
     * @return a boolean value indicating whether the database exists or not
     */
    public boolean dbExists(DBCredentials dbCredentials) {
        logger.log(Level.INFO, "Start");

        DBQuery db = new DBQuery(dbCredentials);

        boolean dbExists;

        try {
            // Any database error is reported as "does not exist", so false does not guarantee the
            // database is absent.
            dbExists = db.getDbExists();
        } catch (WsDBException e) {
            logger.log(Level.SEVERE, "Error determining if database exists.");
            return false;
        } finally {
            DBQuery.closeConnection(db);
        }

        return dbExists;
    }

    /**
     * This method queries the master database for the database in question. If
     * it has the IsShutdown property set to true it will return true since the
     * database needs to be restored.
     * 
     * @param dbCredentials
     *            the database credentials
     * 
     * @return boolean stating whether or not the database is corrupted
     */
    public boolean dbIsCorrupted(DBCredentials dbCredentials) {
        logger.log(Level.INFO, "Start");

        DBQuery db = new DBQuery(dbCredentials);

        try {
            db.setDatabase("master");

            String dbName = dbCredentials.getDbName();
            // A null name is left as is and ends up as the literal text null inside the query.
            if (dbName != null) {
                // escape quotes for use inside the SQL string literal
                dbName = dbName.replace("'", "''");
            }

            String query = "SELECT name FROM master.dbo.sysdatabases "
                    + "WHERE DATABASEPROPERTY(name, N'IsShutdown')=1 "
                    + "AND name = '" + dbName + "'";

            ResultSet rs = db.executeSelectSql(query);

            // A matching row means the database is flagged IsShutdown and needs restoring; no row
            // means false.
            if (rs.next()) {
                return true;

            }

        } catch (SQLException e) {
            logger.log(Level.SEVERE, "SQL Error: " + e.getMessage());
            return false;
        } catch (WsDBException e) {
            logger.log(Level.SEVERE, "SQL Error: " + e.getMessage());
            return false;
        } finally {
            DBQuery.closeConnection(db);
        }

        return false;
    }

    /**
     * Checks whether the given credentials can log in to the server.
     * 
     * @param dbCredentials
     *            the database credentials
     * 
     * @return true if the user can connect to the master database
     */
    public boolean userHasEnoughPermissions(DBCredentials dbCredentials) {

        // Only the ability to log in to master is checked; no specific rights are tested.
        return userExists(dbCredentials);

    } // end function userHasEnoughPermissions()

    /**
     * @param nMajor
     * @param nMinor
     * @param dbCredentials
     *            the database credentials to check the version in
     */
    public void getWsDBVersion(int[] nMajor, int[] nMinor,
            DBCredentials dbCredentials) {
        logger.log(Level.INFO, "Start");

        DBQuery db = new DBQuery(dbCredentials);

        try {
            // Connects to the database named in the credentials, not master, because the version
            // tables live there.
            db.connect();

            // Reads DATABASE_VERSION when that user table exists and falls back to the VERSION
            // table otherwise.
            String query = "if exists (select NAME from SYSOBJECTS where "
                    + "TYPE='U' and NAME='DATABASE_VERSION')    "
                    + "select MAJOR, MINOR from DATABASE_VERSION else    "
                    + "select MAJOR, MINOR from VERSION";

            ResultSet rs = db.executeSelectSql(query);

            if (!rs.next()) {
                logger.log(Level.SEVERE, "Welrizo DB Version Error: "
                        + "Database table exists, but version " + "isn't present");
            } else {
                // Only the first row is read; any later rows are ignored.
                nMajor[0] = rs.getInt(1);
                nMinor[0] = rs.getInt(2);
            }

            return;
        } catch (SQLException e) {
            logger.log(Level.SEVERE, "SQL Error: " + e.getMessage());
            return;
        } catch (WsDBException e) {
            logger.log(Level.SEVERE, "SQL Error: " + e.getMessage());
            return;
        } finally {
            DBQuery.closeConnection(db);
        }
    }

    /**
     * Maps true to "yes" and false to "no"; it never returns the empty initial value.
     */
    public static String setYesNoBooleans(boolean state) {
        String answer = "";
        if (state) {
            answer = "yes";
        } else {
            answer = "no";
        }
        return answer;
    }

    /**
     * Returns error string if found in vector.
     * 
     * @param vect
     *            - vector of strings
     * 
     * @return error string
     */
    private String parsePreInstallErrMsg(Vector<String> vect) {
        String msg = "";
        int linenum = 0;
        StringBuffer strbuff = new StringBuffer();

        if (!vect.isEmpty()) {
            linenum = FileUtil.getLineNumberContainsKeyword(
                    INSTALL_MSG_TAG, vect);

            if (linenum != -1) {

                // Collects lines from the tag line up to, but not including, the first line
                // holding the error tag.
                for (int i = linenum; i < vect.size(); i++) {
                    String curr = vect.elementAt(i);

                    if (curr.indexOf(PRE_INSTALL_ERROR_TAG) != -1) {
                        break;
                    }

                    strbuff.append(vect.elementAt(i));
                    strbuff.append(" ");
                }
            }

            msg = strbuff.toString();

            // keep only the text between the first and last quote
            int firstQuote = msg.indexOf("\"");
            int lastQuote = msg.lastIndexOf("\"");
            // With no quote in the text, lastIndexOf gives -1 and substring(0, -1) throws
            // StringIndexOutOfBoundsException. A single quote gives an empty result.
            msg = msg.substring(firstQuote + 1, lastQuote);
        } else {
            logger.log(Level.WARNING,
                    "Vector is empty, unable to parse for errors.");
        }

        return msg;
    }

    final private String INSTALL_MSG_TAG = "WS_INSTALLER_MSG:";

    final private String PRE_INSTALL_ERROR_TAG = "WS_ERROR";

    final private String PRE_INSTALL_SUCCESS_TAG = "WELRIZO SUCCESS";
}
