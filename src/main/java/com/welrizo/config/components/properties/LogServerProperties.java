/*
 * Singleton for the log server component that checks its database settings by building credentials
 * from the shared GenericPropertyCollector values and testing them with DBConfigUtil.
 * validateDatabaseServer runs authenticateDatabaseServer once. In upgrade mode, after a failure,
 * it calls loadStringFromUser for five logserver.* keys and tries again. Problems are logged
 * through LoggingUtil.dataDrivenLog and reported as a false result.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.LogServerConst;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.database.DBConfigUtil;
import com.welrizo.config.util.database.DBCredentials;
import com.welrizo.config.util.io.LoggingUtil;

import java.util.Arrays;
import java.util.List;

public class LogServerProperties extends GenericProperties implements LogServerConst{
    
    private static LogServerProperties ls = null;

    public static LogServerProperties getInstance(){
        
        if(ls == null)
            ls = new LogServerProperties();
	
        return ls;
    }
    
    public List getStringKeys(){
        return Arrays.asList(STR_KEYS);
    }
    
    public List getBoolKeys(){
        return Arrays.asList(BOOL_KEYS);
    }
	

    /**
     * Returns true when either attempt succeeds; the second attempt happens only when
     * IN_UPGRADE_MODE is true and the first attempt failed, so outside upgrade mode there is one
     * try.
     */
    public boolean validateDatabaseServer(){
        
        boolean isValid = true;
        
        // 1st Attempt
        isValid = authenticateDatabaseServer();
        
        // 2nd Attempt
        EimMainProperties.getInstance();
        if(GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") && !isValid){
            propertiesReloaded();
            isValid = authenticateDatabaseServer();
        }
        
        return isValid;

    }
    
    private void propertiesReloaded(){
        
        GenericPropertyCollector.loadStringFromUser("logserver.trusted");
        GenericPropertyCollector.loadStringFromUser("logserver.username");
        GenericPropertyCollector.loadStringFromUser("logserver.password");
        GenericPropertyCollector.loadStringFromUser("logserver.server");
        GenericPropertyCollector.loadStringFromUser("logserver.database");
    }
	
	
    /**
     * Fails when generateDBCred returns null, when DBConfigUtil rejects the credentials, or when
     * valid credentials come with an empty logserver.databasepath; the path is only checked after
     * the credentials pass.
     */
    private boolean authenticateDatabaseServer(){
        boolean isValid = true;
   
        DBCredentials dbCred = generateDBCred();
        if(dbCred != null){
            DBConfigUtil dbConfig = new DBConfigUtil(dbCred);
            isValid = dbConfig.isCredentialsValid();
            
            if(isValid){
                // check log server database path
                String dbPath = GenericPropertyCollector.getString("logserver.databasepath");
                if(dbPath.length() == 0){
                    isValid = false;
                    LoggingUtil.dataDrivenLog("LogServer Database path must not be empty", "logserver.databasepath");
                }
            }
        }else
            isValid = false;
        
        return isValid;
    }
    
    
	
    private DBCredentials generateDBCred(){
        DBCredentials dbCred = new DBCredentials();
        
        boolean trustedMode = GenericPropertyCollector.getBoolean("logserver.trusted");
        String user,password;
        
        // In trusted mode the user name and password are sent as empty strings, and the stored
        // ones are not read at all.
        if(trustedMode){
            user = "";
            password = "";
        }else{
            user = GenericPropertyCollector.getString("logserver.username");
            password = GenericPropertyCollector.getString("logserver.password", true);
        }
        
        // An empty server name logs an error and returns null before anything is written, and
        // authenticateDatabaseServer turns that null into a failed check.
        String machine = "";
        if((machine = GenericPropertyCollector.getString("logserver.server")).length() == 0){
            LoggingUtil.dataDrivenLog("LogServer Database Server cannot be empty", "logserver.server");
            return null;
        }
        
        // Overwrites logserver.database with the default name from ReporterSharedProperties, so a
        // value loaded by propertiesReloaded is replaced before the credentials are built.
        GenericPropertyCollector.setString("logserver.database", ReporterSharedProperties.getInstance().getDefaultDBName());	

        dbCred.setTrusted(trustedMode);
        dbCred.setMachineName(machine);
        dbCred.setUserName(user);
        dbCred.setPassword(password);
        dbCred.setDbName(ReporterSharedProperties.getInstance().getDefaultDBName());
        
        return dbCred;
    }
    
    public String getDisplayName(){ return "Log Server"; }
    
}
