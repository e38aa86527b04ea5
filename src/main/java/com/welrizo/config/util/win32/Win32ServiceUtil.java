/*
 * Queries and controls Windows services through JNIWrapper's ServiceManager, and sets a service's
 * description through the Registry abstraction. Each method that opens the service manager calls
 * setUpJNIWrapper first, and a setup failure is only logged. State checks go through
 * serviceInSpecificState, which re-checks that the service exists by listing all service names.
 * Start and stop send the command, then poll with waitForService until the target state is reached
 * or 60 seconds pass. changeUserCredentials relies on that order: let a pending start settle, stop
 * the service, swap the credentials, then start it again.
 */
package com.welrizo.config.util.win32;

import com.jniwrapper.win32.service.Service;
import com.jniwrapper.win32.service.Service.AccessRights;
import com.jniwrapper.win32.service.Service.CurrentState;
import com.jniwrapper.win32.service.ServiceManager;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.JNIWrapperUtil;
import com.welrizo.config.util.misc.Util;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

public class Win32ServiceUtil {
    
    /**
     * Upper bound, in milliseconds, on how long waitForService keeps polling.
     */
    private static final int TIME_OUT_LIMIT = 60000;
    private static Logger logger            = LoggingUtil.getGlobalLogger();
    
    /**
     * Compares the name case-insensitively against every installed service name. An empty or null
     * name returns false without a lookup, and a missing service logs a warning.
     */
    public static boolean serviceExists(String serviceName) {
        setUpJNIWrapper();
        
        if ( StringUtils.isEmpty(serviceName) ) {
            logger.fine("Service name is empty.  Nothing to check.");
            return false;
        }

        ServiceManager serviceManager = new ServiceManager();
        String[] services = serviceManager.getServiceNames();
        for ( String service : services ) {
            if ( service.equalsIgnoreCase(serviceName) ) {
                return true;
            }
        }
        
        logger.warning("Service: " + serviceName + " does not exist.");
        return false;
    }
    
    public static boolean serviceIsRunning(String serviceName) {
        return serviceInSpecificState(serviceName, Service.CurrentState.RUNNING);
    }
    
    /**
     * Also returns true when the name is empty or the service does not exist, because the state
     * check returns false in those cases.
     */
    public static boolean serviceIsNotRunning(String serviceName) {
        return !serviceInSpecificState(serviceName, Service.CurrentState.RUNNING);
    }
    
    public static boolean serviceIsStarting(String serviceName) {
        return serviceInSpecificState(serviceName, Service.CurrentState.START_PENDING);
    }
    
    public static boolean serviceIsStopped(String serviceName) {
        return serviceInSpecificState(serviceName, Service.CurrentState.STOPPED);
    }
    
    public static boolean serviceIsStopping(String serviceName) {
        return serviceInSpecificState(serviceName, Service.CurrentState.STOP_PENDING);
    }
    
    /**
     * Returns false for an empty name or a missing service. Otherwise it opens the service with
     * all access rights and compares its current state to desiredState, logging both at FINE. Each
     * call lists all services through serviceExists, so polling loops repeat that lookup every
     * time.
     */
    private static boolean serviceInSpecificState(String serviceName, Service.CurrentState desiredState) {
        setUpJNIWrapper();
        
        boolean result = false;
        if ( StringUtils.isEmpty(serviceName) ) {
            logger.fine("Service name is empty.  Nothing to check.");
            return result;
        }
        
        if ( serviceExists(serviceName) ) {
            ServiceManager serviceManager = new ServiceManager(); 
            AccessRights rights = new AccessRights();
            rights.setAll(true);
            
            Service service = serviceManager.open(serviceName, rights);
            CurrentState status = service.getCurrentState();
            LoggingUtil.getGlobalLogger().log(Level.FINE, "Current state is " + status);
            LoggingUtil.getGlobalLogger().log(Level.FINE, "Query state is " + serviceStateToString(desiredState));
        
            if ( status.equals( desiredState ) ) {
                result = true;
            }
        } else {
            logger.warning("Service does not exist...");
        }
        
        return result;
    }
    
    /**
     * Used only for the FINE log. States other than the four listed map to an empty string.
     */
    private static String serviceStateToString(CurrentState status) {
        if ( status == Service.CurrentState.RUNNING ) {
            return "started";
        }
        else if ( status == Service.CurrentState.STOP_PENDING ) {
            return "stopping";
        }
        else if ( status == Service.CurrentState.STOPPED ) {
            return "stopped";
        }
        else if ( status == Service.CurrentState.START_PENDING ) {
            return "starting"; 
        }
        else {
            return "";
        }
    }

    
    /**
     * delete is issued before close on the same handle. A missing service only logs a warning.
     */
    public static void deleteService(String serviceName) {
        setUpJNIWrapper();
        
        if ( serviceExists(serviceName) ) {
            // Open the service
            ServiceManager serviceManager = new ServiceManager();
            AccessRights rights = new AccessRights();
            rights.setAll(true);
            
            Service service = serviceManager.open(serviceName, rights);
            service.delete();
            service.close();
        } else {
            logger.warning("Service " + serviceName + " does not exist, nothing to delete.");
        }
    }
    
    /**
     * Returns true if the service was already running, or reached RUNNING within waitForService's
     * limit; otherwise returns false.
     */
    public static boolean startService(String serviceName) {
        setUpJNIWrapper();
        boolean result = false;
        ServiceManager serviceManager = new ServiceManager();
        AccessRights rights = new AccessRights();
        rights.setAll(true);
        
        Service service = serviceManager.open(serviceName, rights);
        // The handle is opened before this check so the same handle can send start. It is closed
        // on both paths.
        if ( serviceIsRunning(serviceName) ) {
            logger.fine("Service already started, do nothing.");
            result = true;
        } else {
            service.start();
                    
            waitForService(serviceName, Service.CurrentState.RUNNING);
                    
            if ( serviceIsRunning(serviceName) ) {
                logger.fine("Service started successfully....");
                result = true;
            } else {
                logger.fine("Service cannot start....");
            }
        }
            
        service.close();
        
        return result;
    }
    
    public static void changeServiceDisplayName(String serviceName, String displayName) {
        if (serviceExists(serviceName)) {
        	try {
        		setUpJNIWrapper();
                ServiceManager serviceManager = new ServiceManager();
                AccessRights rights = new AccessRights();
                rights.setAll(true);
                
                Service service = serviceManager.open(serviceName, rights);
                service.setDisplayName(displayName);
        	} catch (Throwable e) {
        		logger.log(Level.WARNING, "Failed to change display name.", e);
        	}
        }
    }
    
    /**
     * Writes the Description value under the service's key in hive 4, as passed to the Registry;
     * for example, "Foo" gives SYSTEM\CurrentControlSet\Services\Foo. Returns true only when the
     * key exists and the write does not throw.
     */
    public static boolean changeServiceDescription(String serviceName, String description) {
        boolean result = false;

        String serviceKey = "SYSTEM\\CurrentControlSet\\Services\\" + serviceName;
        
        Registry reg = RegistryFactory.getRegistry();
        if (reg.keyExists(4, serviceKey)) {
        	logger.log(Level.FINE, "Service key" + serviceKey);
        	logger.fine("Setting description to::" + description);
        	try {
        		reg.setStringValue(4, serviceKey, "Description", false, description);
        		result = true;
        	} catch (Throwable e) {
        		logger.log(Level.WARNING, "Failed to set description for service " + serviceName, e);
        		result = false;
        	}
        }
        
        return result;
    }
    
    public static boolean stopService(String serviceName, String processCmd) {
        return stopService(serviceName);
    }
    
    /**
     * These are instance methods, unlike the rest of the class, so a Win32ServiceUtil object is
     * needed to call them.
     */
    public void setServiceDisabled(String serviceName) {
        setStartType(serviceName, Service.StartupType.DISABLED);
    }
    
    public void setServiceManual(String serviceName) {
        setStartType(serviceName, Service.StartupType.DEMAND_START);
    }
    
    public void setServiceAuto(String serviceName) {
        setStartType(serviceName, Service.StartupType.AUTO_START);
    }
    
    /**
     * Opens the service with all rights, sets the start type and closes the handle. No existence
     * check is made first.
     */
    public void setStartType(String serviceName, Service.StartupType startType) {
        setUpJNIWrapper();
        
        ServiceManager serviceManager = new ServiceManager();
        AccessRights rights = new AccessRights();
        rights.setAll(true);
        
        Service service = serviceManager.open(serviceName, rights);
        service.setStartupType(startType);

        service.close();
    }

    /**
     * Mirrors startService. An already stopped service returns true. Otherwise it sends stop,
     * polls for STOPPED and re-checks, logging a warning if the service did not stop.
     */
    public static boolean stopService(String serviceName) {
        setUpJNIWrapper();
        boolean stopped = false;
        
        ServiceManager serviceManager = new ServiceManager();
        AccessRights rights = new AccessRights();
        rights.setAll(true);
        
        Service service = serviceManager.open(serviceName, rights);
        if ( serviceIsStopped(serviceName) ) {
            stopped = true;
            // Do nothing
        } else {
            service.stop();

            waitForService(serviceName, Service.CurrentState.STOPPED);

            if ( serviceIsStopped(serviceName) ) {
                stopped = true;
            } else {
                logger.warning("Could not stop service: " + serviceName);
            }
        }
        
        service.close();
        
        return stopped;
    }

    /**
     * The service is restarted even if it was stopped before the call. start is sent without
     * waiting for RUNNING.
     */
    public static void changeUserCredentials(String serviceName, String user, String pass) {
        setUpJNIWrapper();
        
        ServiceManager serviceManager = new ServiceManager();
        AccessRights rights = new AccessRights();
        rights.setAll(true);
        
        // Wait for all services to be fully started or stopped before we mess with them
        Service service = serviceManager.open(serviceName, rights);
        // Lets a pending start settle first by waiting for it to reach RUNNING; a service that
        // is not starting is not waited on.
        if ( serviceIsStarting(serviceName) ) {
            waitForService(serviceName, Service.CurrentState.RUNNING);
        }
        
        // Any state other than STOPPED gets a stop and a wait for STOPPED before the credentials
        // change. That includes a state still pending after a timed-out wait.
        if ( !serviceIsStopped(serviceName) ) {
            service.stop();
            
            waitForService(serviceName, Service.CurrentState.STOPPED);
        }
        
        changeUsernameAndPass(service, user, pass); // Begin changes
        
        service.start();
        
        service.close();
    }
    
    /**
     * The current account and password are captured first. If either setter throws an Exception,
     * both are restored and a warning is logged instead of the exception propagating.
     */
    private static void changeUsernameAndPass(Service service, String user, String pass) {
        String originalUser = service.getStartAccount();
        String originalPass = service.getPassword();
        
        try {
            service.setStartAccount(user);
            
            service.setPassword(pass);
            logger.fine("Changed user credentials for service: " + service.getDisplayName());
        } catch (Exception e) {
            // reset, just in case our changesets are not atomic
            service.setStartAccount(originalUser);
            service.setPassword(originalPass);
            
            logger.warning("Could not change credentials for service: " + service.getDisplayName() + ", reverting to old credentials");
        }
    }
    
    /**
     * Checks the state before each 5-second pause. waited runs 0, 5000, ..., 55000, so at most 12
     * pauses (60 seconds) happen before the loop gives up without any signal. Callers must
     * re-check the state themselves.
     */
    private static void waitForService(String serviceName, Service.CurrentState state) {
        int pauseTime = 5000;
        int waited    = 0;
        while ( ( !serviceInSpecificState(serviceName, state) ) && 
                ( waited < TIME_OUT_LIMIT ) ) { // Force a time out if stuff isn't closing, start, etc.
            Util.delay(pauseTime); // Every 5 seconds
            waited += pauseTime;
        }
    }
    
    /**
     * The failure is logged as a warning and not rethrown, so later JNIWrapper calls run
     * regardless.
     */
    private static void setUpJNIWrapper() {
        try {
            JNIWrapperUtil.setUp();
        } catch (WelrizoInstallerException e) {
            logger.warning("Problem setting up JNIWrapper.");
        }
    }
    
    /**
     * Runs the description change and the display-name change against one fixed service name.
     */
    public static void main(String[] args) {
    	changeServiceDescription("WelrizoRtmTomcat", "Jorvan Rules");
    	changeServiceDisplayName("WelrizoRtmTomcat", "Welrizo EIP Manager");
    }
}
