package com.welrizo.config.components;

import com.welrizo.config.components.constants.CitrixIntegrationConst;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Citrix integration component; most of the component API is not
 * meant to be used for it and only logs an error.
 */
public class CitrixIntegration extends EIMComponent {

	
	/**
	 * Ignores both arguments and always records that no Citrix server exists.
	 */
	public void detect(String installerProductVersion, String installerBetaVersion) {
		GenericPropertyCollector.setBoolean("citrix.server.exists", false);		
	}
	
	
	
	//
	// F o r   C o n f i g u r e / V a l i d a t e 
	//
	
	public void selectForInstall() {
		// Selection is driven only by the integration property, so this and the other logging
		// methods do nothing else.
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}
	public void deselectForInstall() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}
	
	
	public void selectForUninstall() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}	
	public void deselectForUninstall() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}
	
	
	//
	// F o r   V a l u e s   t h a t   y o u    need  -  Constants Property Names
	// 
	
	public String getInstallPropertyName() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}
	public String getUninstallPropertyName() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}	
	
	
	// if citrix had been detected, we should install it.
	public boolean isSelected() {
		// Throws if the property is absent and getString returns null; the match on "CTX" is case
		// sensitive.
		String integration = GenericPropertyCollector.getString("filteringservice.integration");
		if ( integration.equals("CTX") )
			return true;
		else
			return false;
	}	
	
	
	// if citrix had been detected, we should uninstall it
	// irrespective of whether we choose uninstall or not
	public boolean isSelectedForUninstall() {
		// Same test as isSelected, so uninstall selection follows the detected integration rather
		// than the uninstall flag.
		String integration = GenericPropertyCollector.getString("filteringservice.integration");
		if ( integration.equals("CTX") )
			return true;
		else
			return false;
	}	
	
	
	//
	// F o r   V a l u e s   t h a t   y o u    need
	// 
	
	// FOR INSTALL DETECTION
	public void setProductVersion(String productVersion) {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}
	public String getProductVersion() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}
	public void setBetaVersion(String betaversion) {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}
	public String getBetaVersion() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}
	public void setActive(String active) {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
	}
	public String getActive() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}
	
	
	public String getWinExecName() {
		return "WsCitrix.exe";
	}

	
	public String getUnixExecName() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	
	public String getUnixProcessName() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	/**
	 * Returns empty without logging, unlike most other unused accessors here.
	 */
	public String getInstallMode() {
		return "";
	}

	
	public String getDisplayName() {
		return "Welrizo Citrix Integration";
	}

	
	public String[] getSharedWebList() {
		return CitrixIntegrationConst.SHARED_WEB_LIST ;
	}

	
	public String[] getOsWebList() {
		return CitrixIntegrationConst.OS_WEB_LIST ;
	}
	
	
	public String getProductName() {
		return "CTX";
	}
	
	
	public String[] getBackupList() {
		return CitrixIntegrationConst.BACKUP_LIST ;
	}

	
	public int getEnumValue() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		// -1 marks the absence of a real enum value; callers must not use it for lookup.
		return -1;
	}

	
	public String getDescription() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	
	public String getAliasName() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	
	public String getWinServiceName() {
		return "WelrizoWsCitrix";
	}

	
	public String getProductReferenceBeanId() {
		Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
		return "";
	}

	private static CitrixIntegration citrix = null;
	/**
	 * Singleton that this class follows, if there was not one already, allocate
	 * one and return it.
	 * @return the singleton instance
	 */
	public static CitrixIntegration getInstance() {
		// Lazy creation is unsynchronized; concurrent first calls can create two instances.
		if ( citrix == null )
			citrix = new CitrixIntegration();
		
		return citrix;
	}
	
	
	public GenericPropertyCollector getPropertyClass() {
		return null;
	}
	
}
