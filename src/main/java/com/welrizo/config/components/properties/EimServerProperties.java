/*
 * Validates the Filtering Service deployment settings read through GenericPropertyCollector.
 * validateIntegrationOption checks the deploy choice during a fresh install and, for an integrated
 * deployment, hands the integration code to verifyIntegration. verifyIntegration accepts a code
 * only if it is in the shared list or the list for the current operating system, and then stores
 * it uppercased. The four integration lists are set in the constructor, and getInstance lazily
 * creates a shared instance that FilteringPluginProperties also uses for verifyIntegration.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.EimServerConst;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Filtering Service properties.
 */
public class EimServerProperties extends GenericProperties 
	implements EimServerConst  {
	
	public static EimServerProperties getInstance () {
		if (eim == null)
			eim = new EimServerProperties ();
		return eim;
	}
	
	public EimServerProperties () {
        
	    // Windows-only codes; the Solaris, Unix and shared arrays below are combined per OS in
	    // verifyIntegration.
	    String windows[] = {"MSP", "ISA", "CTX"};
        
        String solaris[] = {"INK", "NSP"};
        String unix[] = {"SQD"};
        String shared[] = {"FW1", "ASA", "CCE", "PIX", 
    			"IOS", "NRG", "NWA", "WSG"};
        this.windowsIntegrations = windows;
        this.solarisIntegrations = solaris;
        this.unixIntegrations = unix;
        this.sharedIntegrations = shared;
	}
	
	/**
	 * Get list of string keys in dialog
	 */
	public List getStringKeys () {
		return Arrays.asList(STR_KEYS);
	}
	
	/**
	 * Get list of boolean keys in dialog
	 */
	public List getBoolKeys () {
		return Arrays.asList(BOOL_KEYS);
	}
	
    public boolean validateIntegrationOption () {
        boolean isValid = true;
        EimMainProperties.getInstance ();
        // Outside fresh install mode no check is made and the method returns true.
        if (GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")) {
            String deploymentChoice = GenericPropertyCollector.getString("filteringservice.deploychoice");
            // The choice is compared case-insensitively, so "Standalone" passes; anything else
            // logs against filteringservice.deploychoice and fails at once.
            if ((!deploymentChoice.equalsIgnoreCase("integrate")) && 
                (!deploymentChoice.equalsIgnoreCase("standalone"))) {
                LoggingUtil.dataDrivenLog(
                        "Filtering Service deployment choice must be specified", 
                        "filteringservice.deploychoice");
                return false;
            }
            if (deploymentChoice.equalsIgnoreCase("standalone")) {
            	// A standalone deployment gets the fixed integration code WNA and skips list
            	// verification.
            	GenericPropertyCollector.setString("filteringservice.integration", "WNA");
            }
            if (deploymentChoice.equalsIgnoreCase("integrate")) {
                String integration = GenericPropertyCollector.getString("filteringservice.integration");
                if (integration.length() > 0) {
                    integration = integration.toUpperCase();
                    // For example "pix" becomes "PIX", which is in the shared list on any OS, so
                    // it is accepted.
                    if (!verifyIntegration(integration)) {
                        isValid = false;
                        String s = "Integration " + integration + " is not valid";
                        LoggingUtil.dataDrivenLog(s, "filteringservice.integration");
                    }
                } else {
                    isValid = false;
                    LoggingUtil.dataDrivenLog ("Integration for Filtering Service cannot be empty", 
                            "filteringservice.integration");
                }
            }
        }
        return isValid;
    }
    
    protected boolean verifyIntegration (String integration) {
        String szOSName = PropertiesUtils.getProperty("os.name");
        java.util.ArrayList integrationList = 
        	new ArrayList<String>(Arrays.asList(sharedIntegrations));
        boolean isValid = false;
        // Windows adds the Windows codes, Linux the Unix code SQD, and SunOS both the Unix and
        // Solaris codes; any other OS keeps only the shared codes, so for example "CTX" on Linux
        // is rejected.
        if (szOSName.startsWith("Windows") ) {
            integrationList.addAll(Arrays.asList(windowsIntegrations));
        }
        else if (szOSName.startsWith("Linux")) {
            integrationList.addAll(Arrays.asList(unixIntegrations));
        }
        else if (szOSName.startsWith("SunOS")) {
            integrationList.addAll(Arrays.asList(unixIntegrations));
            integrationList.addAll(Arrays.asList(solarisIntegrations));
        }
        // On a match the uppercased code overwrites filteringservice.integration, so callers see
        // the normalized value.
        if (integrationList.contains(integration.toUpperCase())) {
            GenericPropertyCollector.setString("filteringservice.integration", integration.toUpperCase());
            isValid = true;
        } else {
            isValid = false;
        }
        return isValid;
    }

    String windowsIntegrations[];
    String solarisIntegrations[];
    String unixIntegrations[];
    String sharedIntegrations[];
	
	/**
	 * Get display name
	 */
	public String getDisplayName () {
		return "Filtering Service";
	}
	
	/**
	 * Initializing this field means constructing EimServerProperties also creates the
	 * FilteringPluginProperties singleton if none exists yet.
	 */
	private FilteringPluginProperties plugin = FilteringPluginProperties.getInstance();
	
	private static EimServerProperties eim;
}
