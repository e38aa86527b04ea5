package com.welrizo.config.util.database;

/**
 * This interface is used to gain connection to the database
 */
public interface DbConnection {
    /**
     * Used to connect to a particular database. For example: specify the
     * connection properties and data-source name to connect to.
     * 
     * @return the connection string to the database
     */
    public String getConnectionString();
    
    /**
     * Used to obtain the database
     */
    public String getDatabase();
    
    /**
     * Used to obtain the server name
     */
    public String getServer();
    
    /**
     * Used to obtain the user name
     */
    public String getUser();
    
    /**
     * Used to obtain the password
     */
    public String getPwd();
    
    /**
     * Used to get the trusted mode
     * 
     */
    public String getTrusted();
}
