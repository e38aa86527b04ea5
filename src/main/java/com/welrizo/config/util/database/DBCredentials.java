/*
 * Holds database login details and splits a machine name written as host\instance into host and
 * instance parts. setMachineName does the split at once; isHasInstance repeats it lazily on its
 * first call, which leaves an already split name unchanged.
 */
package com.welrizo.config.util.database;

public class DBCredentials {
    private String userName;
    private String password;
    private String machineName;
    private String dbName;
    private boolean trusted;
    private String mode;

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
        hasInstance = false;
        instanceName = "";
        processInstanceName();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public boolean getTrusted() {
        return trusted;
    }

    public void setTrusted(boolean trusted) {
        this.trusted = trusted;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getInstanceName() {
        return instanceName;
    }

    /**
     * The regex matches one backslash; e.g. "DBHOST\SQLEXPRESS" leaves machineName "DBHOST" and
     * instanceName "SQLEXPRESS", and any text after a second backslash is dropped.
     */
    private void processInstanceName() {
        String[] name = machineName.split("\\\\");
        if(name.length>1) {
            hasInstance = true;
            machineName = name[0];
            instanceName = name[1];
        }
    }

    public boolean isHasInstance() {
        if(!alreadyCheckInstance) {
            processInstanceName();
            alreadyCheckInstance = true;
        }
        return hasInstance;
    }

    /**
     * Empty by default, so getInstanceName returns "" when the name had no backslash.
     */
    private String instanceName = "";
    private boolean hasInstance = false;
    private boolean alreadyCheckInstance = false;



    public static final String LOGSERVER_MODE = "logserver";
    public static final String CPM_MODE = "cpm";
    public static final String REPORTER_MODE = "reporter";
    /**
     * Java literal for two backslashes, which as a regex matches a single one, the same pattern
     * processInstanceName splits on.
     */
    public static final String INSTANCE_NAME_SEPARATOR = "\\\\";
}
