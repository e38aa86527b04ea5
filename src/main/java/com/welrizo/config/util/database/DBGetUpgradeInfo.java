/*
 * Reads the current CPM database connection settings from the Policy Server through a
 * WiffleService and stores them as transient.wsdb.cpmserver.* entries in GenericPropertyCollector.
 * setWiffleService must be called before getDBData, which requests one path per
 * DBUtilMake.CPM_DB_KEYS entry, reads the first four results by position, maps the auth mode to
 * "yes" or "no" and decodes the password. A failure while reading happens before any property is
 * set, so none are written.
 */
package com.welrizo.config.util.database;

import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.wiffle.WiffleService;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEPassword;
import com.welrizo.shared.WIFFLE.types.WsWIFFLERawData;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This will go into policy server and capture current WSDB connection info and 
 * store them into GenericPropertyCollector
 */
public class DBGetUpgradeInfo {
    private WiffleService wiffleService;

    public void setWiffleService(WiffleService wiffleService){
        this.wiffleService = wiffleService;
    }

    public void getDBData() {
        Vector items = new Vector();
        // CPM_DB_KEYS needs at least four entries in the order the values are read below, since
        // indexes 0 to 3 are used.
        for(int i = 0;i < DBUtilMake.CPM_DB_KEYS.length;i++){
            items.add("/DTM/Settings/DBConnection/" +DBUtilMake.CPM_DB_KEYS[i]);
        }
        String path;
        String authMode = "";
        String sqlServer = null;
        String dbName = null;
        String user = null;
        String encPass = null;

        try {
            Vector values=wiffleService.GetData(items);
            // WIFFLE GET return would return the same order as the request
            // Order is : sql_server,"db_name","user name","password" 
            path="/DTM/Settings/DBConnection/AuthMode";
            authMode = wiffleService.getData(path);
            sqlServer = ((WsWIFFLERawData)values.elementAt(0)).GetWideString();
            dbName =((WsWIFFLERawData)values.elementAt(1)).GetWideString();
            user = ((WsWIFFLERawData)values.elementAt(2)).GetWideString();
            encPass = ((WsWIFFLERawData)values.elementAt(3)).GetWideString();
            Logger.global.log(Level.FINE, "authMode pre-compare = " + authMode);
            
            // AuthMode WIN means a trusted connection; an empty user name is treated as trusted too
            if(authMode.equalsIgnoreCase("WIN")) {
                authMode = "yes";
            } else if (user.trim().equals("")) {
                Logger.global.log(Level.FINE, "user name is empty, turn on trusted mode");            
                authMode = "yes";
            } else {
                authMode = "no";
            }
            
            Logger.global.log(Level.FINE, "authMode = " + authMode);
            Logger.global.log(Level.FINE, "sqlServer = " + sqlServer);
            Logger.global.log(Level.FINE, "dbName = " + dbName);
            Logger.global.log(Level.FINE, "user = " + user);
            // The password is decoded only here and kept out of the FINE log lines above.
            String password = new WsWIFFLEPassword(encPass,true).GetPlaintextPassword();
            GenericPropertyCollector.setString("transient.wsdb.cpmserver.server", sqlServer);
            GenericPropertyCollector.setString("transient.wsdb.cpmserver.trusted", authMode);
            GenericPropertyCollector.setString("transient.wsdb.cpmserver.username", user);
            GenericPropertyCollector.setString("transient.wsdb.cpmserver.password", password, true); // secure
            GenericPropertyCollector.setString("transient.wsdb.cpmserver.dbname", dbName);
        } catch (UnknownHostException ex1) {
            Logger.global.log(Level.SEVERE, "Failed to connect to Policy Server", ex1);
        } catch (NumberFormatException ex1) {
            Logger.global.log(Level.SEVERE, "Invalid port", ex1);
        }catch (IOException ex) {
            Logger.global.log(Level.SEVERE, "IO Exception occur while trying to convert raw data to string", ex);
        }        
    }
}
