/*
 * Holds the install-time checks for the remote filtering server settings, and the lists of its
 * string and boolean property keys. Each validate method reads named values from
 * GenericPropertyCollector and returns false on failure. Failures are reported through
 * LoggingUtil.dataDrivenLog with the offending key, so the message can be tied to its field. Every
 * check except the passphrase check runs only when IN_FRESH_INSTALL_MODE is true, and returns true
 * otherwise. Callers get one shared instance through getInstance.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.WispProxyServerConst;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.ports.PortUtil;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.Util;

import java.util.Arrays;
import java.util.List;

public class WispProxyServerProperties 
        extends GenericProperties 
        implements WispProxyServerConst{

    /**
     * Singleton pattern member function;
     * @return A static singleton object of WispProxyServerProperties;
     */
    public static WispProxyServerProperties getInstance(){
        // The object is created on the first call and kept in the static wisp field, so every
        // later call returns that same object.
        if (wisp==null)
            wisp = new WispProxyServerProperties();
        return wisp;
    }

    public String getDisplayName() {
        return "Remote Filtering Server";
    }

    public List getStringKeys() {
        // Arrays.asList gives a fixed-size list backed by the interface's STR_KEYS array, so
        // adding or removing elements through it is not supported.
        return Arrays.asList(STR_KEYS);
    }

    public List getBoolKeys() {
        return Arrays.asList(BOOL_KEYS);
    }
    
    public boolean validateSslPassphrase(){
        boolean isValid = true;
        String passPhrase = GenericPropertyCollector
                            .getString("wispproxy.sha-1.passphrase");
        // The empty case is tested first, so the ASCII check only sees a non-empty value; for
        // example "" fails here and "abc" passes both tests.
        if(passPhrase.length() == 0){
            LoggingUtil.dataDrivenLog("Remote Filtering Server" +
                                " encryption pass phrase cannot be empty", 
                                "wispproxy.sha-1.passphrase");
            isValid = false;
        }
        else if(!Util.containsAllAscii(passPhrase)){
            LoggingUtil.dataDrivenLog("Remote Filtering Server" +
                                " encryption pass phrase can only ASCII characters", 
                                "wispproxy.sha-1.passphrase");
            isValid = false;
        }
        return isValid;
    }
    
    public boolean validateExternalHost(){
        boolean isValid = true;
        //If is fresh installation
        if(GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")){
            String externalhost = GenericPropertyCollector
                                .getString("wispproxy.server.public.ip");
            if(externalhost.length() == 0){
                LoggingUtil.dataDrivenLog("Remote Filtering Server" +
                                    " external IP or hostname cannot be empty", 
                                    "wispproxy.server.public.ip");
                isValid = false;
            }            
        }
        return isValid;
    }
    
    public boolean validateExternalPort(){
        boolean isValid = true;
        //If is fresh installation
        if(GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")){
            String extPort = GenericPropertyCollector
                                .getString("wispproxy.server.port");
            // An empty port string never reaches PortUtil; it takes the else branch, which logs
            // its own message.
            if(extPort.length() > 0){
                try{
                    // The bounds passed are 10 and 65535. A false return clears isValid without
                    // adding a message in this method; only the exception path below logs
                    // PortUtil's message against the key.
                    if(!PortUtil.validatePortAndRange(extPort, 10, 65535))
                        isValid = false;
                }
                catch(WelrizoInstallerException ex){
                    LoggingUtil.dataDrivenLog("Remote Filtering Server" +
                                        ": " + ex.getMessage(), 
                                        "wispproxy.server.port");
                    isValid = false;
                }
            }
            else{
                LoggingUtil.dataDrivenLog("Remote Filtering Server" +
                                    " external communication port cannot be empty", 
                                    "wispproxy.server.port");
                isValid = false;                
            }
        }
        return isValid; 
    }
    
    public boolean validateBlockPageIP(){
        boolean isValid = true;
        //If it is fresh installation
        if(GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")){
            //If option to send block requests to filtering service is checked;
            if(GenericPropertyCollector.getBoolean("wispproxy.nat.service")){
                String extIPFilterSvc = GenericPropertyCollector
                                       .getString("filteringservice.blockpage.ip");
                // Testing length() < 1 is the same as testing for an empty string.
                if(extIPFilterSvc.length() < 1){
                    LoggingUtil.dataDrivenLog("Remote Filtering Server" +
                            ": External IP of Filtering Service cannot be empty", 
                            "filteringservice.blockpage.ip");
                    isValid = false;                
                }
            }
        }
        return isValid;         
    }

    public boolean validateInternalPort(){
        boolean isValid = true;
        //If is fresh installation
        if(GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")){
            String intPort = GenericPropertyCollector
                             .getString("wispproxy.server.heartbeat.port");
            if(intPort.length() > 0){
                try{
                    // The internal heartbeat port is checked against 1024..65535, a higher lower
                    // bound than the external port's 10..65535.
                    if(!PortUtil.validatePortAndRange(intPort, 1024, 65535))
                        isValid = false;
                }
                catch(WelrizoInstallerException ex){
                    LoggingUtil.dataDrivenLog("Remote Filtering Server" +
                                        ": " + ex.getMessage(), 
                                        "wispproxy.server.heartbeat.port");
                    isValid = false;
                }
            }        
            else{
                LoggingUtil.dataDrivenLog("Remote Filtering Server" +
                                    " internal communication port cannot be empty", 
                                    "wispproxy.server.heartbeat.port");
                isValid = false;                
            }
        }
        return isValid;
    }
    
    public boolean validateEIMServer() {
        boolean isValid = true;
        //If it is fresh installation
        if(GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")){
            //Should check if feature is enabled
        }
        return isValid;
    }
    
    /**
     * Holds the shared instance; it stays null until getInstance first runs.
     */
    private static WispProxyServerProperties wisp = null;
}
