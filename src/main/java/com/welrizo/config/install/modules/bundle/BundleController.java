/*
 * Operations for managing bundles by name: lifecycle changes, state and location lookups, listing,
 * and pushing host settings.
 */
package com.welrizo.config.install.modules.bundle;

import java.util.List;

public interface BundleController {
	
	void stopBundle(String name) ;
	void startBundle(String name) ;	
	void upgradeBundle(String name) ;	
	void updateBundle(String name) ;	
	void uninstallBundle(String name) ;	
	String getBundleLocation(String name) ;	
	void deployBundle(String name);	
	int getBundleState(String name);
	public List<Bundle> getBundles(); 	
	/**
	 * Each inner array is one host's property set, passed through unchanged to the server.
	 */
	void updateSettings(String[][] hostPropertySet);
	
}
