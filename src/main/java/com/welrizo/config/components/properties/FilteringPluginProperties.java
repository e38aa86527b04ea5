/*
 * Validates the Filtering Plug-in install choice for the integration code in
 * filteringservice.integration. During a fresh install, validateIntegration first has
 * EimServerProperties check the code against the current OS, then requires the code to be one that
 * needs a plug-in. Finally it runs a per-integration detection check in
 * validateIndividualIntegration, which dispatches to IntegrationUtil or to the INK and NSP helpers
 * here. In upgrade mode only the per-integration check runs. getInstance lazily creates a shared
 * instance.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.FilteringPluginConst;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.integrations.InktomiUtil;
import com.welrizo.config.util.integrations.IntegrationUtil;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Filtering Plug-in Properties.
 */
public class FilteringPluginProperties extends GenericProperties implements FilteringPluginConst {
	
	public static FilteringPluginProperties getInstance () {
		if (fp == null)
			fp = new FilteringPluginProperties ();
		return fp;
	}
	
	/**
	 * Get list of string keys in the dialog.
	 */
	public List getStringKeys () {
		return Arrays.asList(FilteringPluginProperties.STR_KEYS);
	}
	
	/**
	 * Get list of boolean keys in the dialog.
	 */
	public List getBoolKeys () {
		return Arrays.asList(FilteringPluginProperties.BOOL_KEYS);
	}
	
	/**
	 * Validate integration matrix.  Checks for consistancy between integration
	 * selected.
	 */
	public boolean validateIntegration () {
		boolean isValid = true;
		// Check for the validity of the integration
		EimMainProperties.getInstance ();
		EimServerProperties eimProp = EimServerProperties.getInstance();		
		// With neither fresh install nor upgrade mode set, nothing is checked and the result stays
		// true.
		if (GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")) {
			String integration = GenericPropertyCollector.getString("filteringservice.integration");
			// verifyIntegration also rewrites the stored code in uppercase when it matches; an
			// empty code fails without a log entry.
			if (integration.length() > 0) {
				// First check if this is in the valid list of this OS
                isValid = eimProp.verifyIntegration(integration);
                if (!isValid) {
		            String s = "Integration " + integration + " is not valid";
                    LoggingUtil.dataDrivenLog(s, "filteringservice.integration");                    
				}				
			} else {
				isValid = false;
			}
			if (isValid) {
				java.util.ArrayList pluginOnlyList = new ArrayList(Arrays.asList(pluginOnlyIntegration));
				// For example "FW1" on Windows passes the OS check but is not plug-in-only, so a
				// config message asks to drop the plug-in and the result is false; "MSP" continues
				// to the server and detection checks.
				if (!pluginOnlyList.contains(integration.toUpperCase())) {
					LoggingUtil.getConfigLogger().config("Integration " + integration + " does not require a plug-in." +
							"  Please remove Filtering Plug-in from install selection");
					isValid = false;										
				} else {
				    // authenticateEimServer always returns true, so detection decides the outcome.
				    isValid = authenticateEimServer ();
				    if (isValid) {
				        isValid = validateIndividualIntegration (integration);
				    }
				}
			}
		}
		else {
		    if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE")) {
		    	String integration = GenericPropertyCollector.getString("filteringservice.integration");
		        // In upgrade mode an empty code is accepted without any check.
		        if (integration.length() > 0) {
				    isValid = validateIndividualIntegration (integration);
				}
		    }
		}
		
		return isValid;
	}
	
	/**
	 * Helper to validate various indivial integrations.
	 * @param integration
	 * @return
	 */
	private boolean validateIndividualIntegration( String integration ) {
		boolean isValid = true;
		IntegrationUtil util = new IntegrationUtil();
		// The integration has a corresponding plugin, so perform the detection
		EimMainProperties.getInstance ();
		// MSP and ISA detection runs only in fresh install mode, while INK, NSP and SQD are
		// checked in both modes; any other code, such as CTX, is left valid.
		if ( integration.equalsIgnoreCase("MSP")) {
			if (GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")) {
				isValid = util.validateMSP();
			}
		}
		else if ( integration.equalsIgnoreCase("ISA")) {
            if (GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")) {
                isValid = util.validateISA();
            }
		}
		else if ( integration.equalsIgnoreCase("INK") ) {
			isValid = validateINK();
		}
		else if ( integration.equalsIgnoreCase("NSP") ) {
			isValid = validateNSP();
		}
		else if ( integration.equalsIgnoreCase("SQD")) {
			isValid = util.validateSQD();
		}
		
		return isValid;
	}
	
	private boolean validateNSP()
    {
         boolean objConfExists   = true;
         boolean versionValid    = true;
         String objConfPath = GenericPropertyCollector.getString("filteringplugin.nsp.path");
         // Both checks always run and log separately, so one pass reports a missing obj.conf and a
         // bad version together.
         if ( !FileUtil.fileExists(objConfPath) )
         {
             objConfExists = false;
             String s = "Setup cannot detect the file obj.conf under the path entered ("+objConfPath+").";
             LoggingUtil.dataDrivenLog(s, "filteringplugin.nsp.path");             
         }
         String nspVersion = GenericPropertyCollector.getString("transient.nsp.version");
         if ( nspVersion.length() > 0 )
         {
        	 // Exact string match: "4" or "4.0.1" fails, and only 3.5, 3.6 and 4.0 pass.
        	 if( !( nspVersion.equals("3.5") || 
        		nspVersion.equals("3.6") || 
        		nspVersion.equals("4.0") ) )
        	 {
        		 versionValid = false;
        		 LoggingUtil.dataDrivenLog("Version number of Sun Java System Web Proxy must be provided.  Valid versions are 3.5, 3.6, or 4.0.", "transient.nsp.version");        		 
        	 }		 
         }
         else
         {
        	 versionValid = false;
        	 LoggingUtil.dataDrivenLog("Version number of Sun Java System Web Proxy must be provided.  Valid versions are 3.5, 3.6, or 4.0.", "transient.nsp.version");
         }
                  
        return (objConfExists && versionValid);
    }
	
	// Validates the INK integration; a detection error is logged and
	// treated as a failed validation
	private boolean validateINK(){
	    boolean success = false;
	    InktomiUtil		 inkUtil =  new InktomiUtil();
	    try{
	        // A WelrizoInstallerException from detection is logged at config level and counts as a
	        // failed check rather than propagating.
	        success = inkUtil.detect();
	    }catch (WelrizoInstallerException ex){
		    LoggingUtil.getConfigLogger().config(ex.getMessage());
	        success = false;
	    }	
	    return success;
	}
	
    private boolean authenticateEimServer () {
        // Returns true on every call; getInstance only makes sure the EimServerProperties
        // singleton exists.
        boolean isValid = true;
        EimServerProperties.getInstance ();
        return isValid;
    }    
    
	/**
	 * Integrations which require a plugin to be installed for the 
	 * integration to work correctly.
	 */
	String pluginOnlyIntegration [] = { 
			"MSP", "ISA", "INK", "NSP", "SQD", "CTX"
		};
	
	/**
	 * Get display name for the dialog.
	 */
	public String getDisplayName () {
		return "Filtering Plug-in";
	}

	private static FilteringPluginProperties fp;
}
