/*
 * Removes the Manager component from a Linux installation when it is installed there and
 * manager.disable is set. The single instance makes this decision once, on creation, and each step
 * method does nothing unless it was true. remove runs the steps in a fixed order: deselect the
 * component, drop it from the daemon list, delete its install XML section, rewrite the
 * configuration order, then check the outcome.
 */
package com.welrizo.config.upgrade;

import com.welrizo.config.components.Manager;
import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.install.InstallerDataManager;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.system.OsProperties;

import java.util.logging.Level;

public class ManagerDisabler {
    /**
     * Created lazily by getInstance; disableManager is set then and never recomputed.
     */
    private static ManagerDisabler manDisabler;
    private boolean disableManager;
    
    
    public static ManagerDisabler getInstance(){
	if (manDisabler == null) {
	    manDisabler = new ManagerDisabler();
	    manDisabler.disableManager = manDisabler.validConditions();
	}
	return manDisabler;
    }
    
    /** 
     * set manager component to be 'do not install'
     */
    public void component(){
	if (disableManager) {
	    LoggingUtil.getGlobalLogger().log(Level.INFO, "Manager deselected from installation.");
	    Manager.getInstance().deselectForInstall();
	}
    }
    
    public void daemon(){
	if (disableManager){
	    String targetPath = GenericPropertyCollector.getString("main.installpath");
	    try {
		InstallerDataManager dataManager = new InstallerDataManager(targetPath);
		dataManager.removeDaemon(Manager.getInstance());
		LoggingUtil.getGlobalLogger().log(Level.INFO, "Manager removed from daemon list.");
	    } catch (Throwable e) {
		LoggingUtil.getGlobalLogger().log(Level.WARNING, "Failed to manager from daemon list.", e);
	    }    
	}
    }
	
    public void product() {
    	
	if (disableManager){
	    InstallerConf ic = InstallerConf.getInstance();
	    // Reloading first makes the section check see the file as it is now; after removal it is
	    // reloaded again so later checks see the change.
	    ic.reInitXml();
	    
	    LoggingUtil.getGlobalLogger().log(Level.INFO, "Manager Section exists::"+ic.sectionExists("Manager"));
	    if (ic.sectionExists("Manager")) {
	        try {
		      ic.removeElement("Manager");
		      ic.reInitXml();
	        } catch (WelrizoInstallerException e) {
		      LoggingUtil.getGlobalLogger().log(Level.WARNING, "Manager section removal from install.xml error.",e);
	        }
	        LoggingUtil.getGlobalLogger().log(Level.INFO, "Manager Section exists after removal::"+ic.sectionExists("Manager"));
	        LoggingUtil.getGlobalLogger().log(Level.INFO, "Manager isInstalled::"+Manager.getInstance().isInstalledOnBox());
	    } 
	    LoggingUtil.getGlobalLogger().log(Level.INFO, "Manager removed from install.xml");
	}
    }

    public void configurationOrder() {
	if (disableManager) {
	    String targetPath = GenericPropertyCollector.getString("main.installpath");
	    try {
		InstallerDataManager dataManager = new InstallerDataManager(targetPath);
		dataManager.saveConfigurationMapToFile();
		
		LoggingUtil.getGlobalLogger().log(Level.INFO, "Re-list configuration order");
	    } catch (Exception e) {
		e.printStackTrace();
	        LoggingUtil.getGlobalLogger().log(Level.WARNING, "Manager removal from configuration order.",e);
	    }    
	}
    }


    public void remove() {
	this.component();
	this.daemon();
	this.product();
	this.configurationOrder();
	// The returned boolean is not used here; its log lines report the outcome.
	validateRemoval();
    }
    

    public boolean validateRemoval() {
	if (disableManager) {
	    WelrizoComponent man = Manager.getInstance();
	        // Success requires the component to be neither selected for install nor found on the
	        // machine.
	        if (!man.isSelected()&& !man.isInstalledOnBox()){
		    LoggingUtil.getGlobalLogger().log(Level.INFO, "Manager succesfully removed");
		return true;
	    } else {
	        LoggingUtil.getGlobalLogger().log(Level.INFO, "Manager failed client removal, isSelected::"+man.isSelected());
	        LoggingUtil.getGlobalLogger().log(Level.INFO, "Manager failed client removal, isInstalled::"+man.isInstalledOnBox());
		
	    }   
	}
	return false;
    }
    
    //conditions for removing the manager have to be met 
    // in order to remove it.
    private boolean validConditions() {
	// True only on Linux with Manager installed and manager.disable set; every other path returns
	// false.
	if (OsProperties.isLinux()) {
	    WelrizoComponent man = Manager.getInstance();
	    if (man.isInstalledOnBox()) {
		if (GenericPropertyCollector.getBoolean("manager.disable")) {
		    return true;
		}
	    } else {
		return false;
	    }
	} else {
	    return false;
	}
	return false;
    }
    
    
}
