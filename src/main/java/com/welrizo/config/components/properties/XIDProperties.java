/*
 * Validates DC Agent settings. validateUser checks a domain account by impersonating it through
 * ValidateDomainUser, which is given the JNI resource folder under the installer's extract path.
 * validatePort checks the agent port during fresh installs. Both methods read their values from
 * GenericPropertyCollector and report failures through LoggingUtil.dataDrivenLog, keyed to the
 * fields involved. Callers share one instance from getInstance.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.XIDConst;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.ports.PortUtil;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.installer.util.win32.ValidateDomainUser;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class XIDProperties 
        extends GenericProperties 
        implements XIDConst{
    /**
     * Singleton pattern;
     * @return A static singleton object of XIDProperties;
     */
    public static XIDProperties getInstance(){
        // The object is created on the first call; later calls return the same object from the
        // static xid field.
        if (xid==null)
            xid = new XIDProperties();
        return xid;
    }

    public String getDisplayName(){
        return "DC Agent";
    }

    public List getStringKeys() {
        return Arrays.asList(STR_KEYS);
    }

    public List getBoolKeys() {
        return Arrays.asList(BOOL_KEYS);
    }
    
    public boolean validateUser(){
        //If required, check the user credentials for the logon application agent;
        String domainUser = GenericPropertyCollector.getString("dcagent.username");        
        String passWord = GenericPropertyCollector.getString("dcagent.password");
        boolean isValid = false;
        // If both username and password are blank after trimming, the different-user flag is
        // forced off, so the check below skips impersonation and returns true; for example "  "
        // and "" gives true. If only one of them is blank, the flag keeps its stored value.
        if(domainUser.trim().length() == 0 && 
           passWord.trim().length() == 0)
            GenericPropertyCollector.setBoolean("dcagent.havedifferentuser", false);
        if(GenericPropertyCollector.getBoolean("dcagent.havedifferentuser")){
            try{
                // This builds <main.extract.path>/Windows/Resources/JNI with the platform's
                // separator; for example "/opt/x" becomes "/opt/x/Windows/Resources/JNI".
                String sourceDir = GenericPropertyCollector.getString(
                                        "main.extract.path")+
                                        File.separator+
                                        "Windows"+ File.separator+
                                        "Resources"+ File.separator+"JNI";
                ValidateDomainUser validate = new
                                        ValidateDomainUser(sourceDir);
                // The impersonation result becomes the method's result directly.
                isValid = validate.impersonateDomainUser(domainUser, passWord);
                if(!isValid)
                    LoggingUtil.dataDrivenLog("Invalid credentials specified for DC Agent",
                                      "dcagent.username" + ", " + "dcagent.password");
            } catch(Exception ex){
                // When an exception is thrown, isValid stays false. The message is logged as a
                // warning and also reported against both credential fields.
                Logger.global.log(Level.WARNING, ex.getMessage(), ex);
                LoggingUtil.dataDrivenLog(ex.getMessage(),
                            "dcagent.username" + ", " + "dcagent.password");            
            }
        }
        else
            isValid = true;
        return isValid;
    }
    
    public boolean validatePort(){
        boolean isValid = true;
        // The port is checked only during a fresh install; otherwise the method returns true.
        if(GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")){
            try{
                Logger.global.log(Level.FINE, "DCAgent::Attempting to use port: " + GenericPropertyCollector.getString("dcagent.port"));
                // The raw string goes to PortUtil.validatePort without explicit bounds, unlike the
                // remote filtering server checks, which pass a range.
                isValid = PortUtil.validatePort(
                        GenericPropertyCollector.getString("dcagent.port"));
                if(!isValid){
                    LoggingUtil.dataDrivenLog("DC Agent: " + 
                                    "dcagent.port" +
                                    " points to an invalid port.", 
                                    "dcagent.port");
                }
            }
            catch(WelrizoInstallerException ex){
                // An exception counts as an invalid port, and its message is reported against
                // dcagent.port.
                isValid = false;
                LoggingUtil.dataDrivenLog("DC Agent: " + 
                        ex.getMessage(), 
                        "dcagent.port");
            }
        }        
        return isValid;
    }
    
    private static XIDProperties xid = null;    
}
