/*
 * Decides the installer mode by comparing the product version being installed with an installed
 * version. All results go into boolean flags in the shared GenericPropertyCollector store. The
 * comparison runs in order of precedence: major, minor, the beta tags, and then maintenance and
 * service pack only when the first steps found a modify case. A final check moves an upgrade from
 * a listed version into unsupported mode. The hotfix part is never compared.
 */
package com.welrizo.config.version;

import com.welrizo.config.components.constants.EimMainConst;
import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used to decide what is the mode of installation on this box.
 * Examples of modes are "fresh install", "upgrade", "modify", "newer version exists" etc.
 */
public class VersionMediator {
	
    /**
     * Built on the first call and then reused, so PRODUCT_VERSION must be set before that first
     * call. Later changes to the property are not seen.
     */
    private static Version currentVersion;

    public static Version getCurrentVersion() {
        if (currentVersion == null) {
            // A missing or non-numeric property makes the Version constructor throw. The beta is
            // fixed to "RELEASE" here, so the current version always counts as a release.
            String productVersion = GenericPropertyCollector.getString("PRODUCT_VERSION");
            String betaVersion = "RELEASE";
            currentVersion = new Version(productVersion, betaVersion);
        }
        return currentVersion;
    }

    // There is an existing installation.
    public static void setInstallerMode(Version olderVersion) {
    	Version currentVersion = getCurrentVersion();
    	
    	// A mode chosen earlier wins. Only the fresh-install flag is cleared, and no flag is
    	// recomputed.
    	if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") ||
    		GenericPropertyCollector.getBoolean("IN_MODIFY_MODE") ||
    		GenericPropertyCollector.getBoolean("IN_NEWER_VER_MODE")) {
    		GenericPropertyCollector.setBoolean("IN_FRESH_INSTALL_MODE", false);
    		Logger.global.log(Level.FINE, "Mode already set, bypass version compare");
    		return;
    	}
    	// Clears every mode flag before comparing so results from an earlier call cannot linger;
    	// an installed component means this is no fresh install.
    	GenericPropertyCollector.setBoolean("IN_FRESH_INSTALL_MODE", false);
    	GenericPropertyCollector.setBoolean("IN_MODIFY_MODE", false);
    	GenericPropertyCollector.setBoolean("IN_UPGRADE_MODE", false);
    	GenericPropertyCollector.setBoolean("IN_NEWER_VER_MODE", false);
    	GenericPropertyCollector.setBoolean("IN_MAINTENANCE_MODE", false);
    	GenericPropertyCollector.setBoolean("SP_MODE", false);
    	
        // Each value is current minus older, so its sign tells which side is newer. For current
        // 7.5 and older 7.1, major is 0 and minor is 4, which means upgrade.
        int major = compare(currentVersion.getMajor(), olderVersion.getMajor());
        int minor = compare(currentVersion.getMinor(), olderVersion.getMinor());
        int maint = compare(currentVersion.getMaintenance(), olderVersion.getMaintenance());
        int sp = compare(currentVersion.getServicePack(), olderVersion.getServicePack());
        
		// The first nonzero difference, major before minor, decides the mode, and setMode raises
		// exactly one flag.
		if(major != 0) 
		{
		    setMode(major);
		} else if(minor != 0) 
		{
		    setMode(minor);
		} else if (currentVersion.getBeta().equalsIgnoreCase("RELEASE") || 
				olderVersion.getBeta().equalsIgnoreCase("RELEASE")) {
			// Reached only when major and minor match and at least one side is a release. A
			// release on both sides means modify; only the current side a release means upgrade;
			// otherwise newer version.
			if (currentVersion.getBeta().equalsIgnoreCase("RELEASE") &&
					olderVersion.getBeta().equalsIgnoreCase("RELEASE")) {
				// If major, minor, beta is the same, we're in modification mode
				GenericPropertyCollector.setBoolean("IN_MODIFY_MODE", true);
			} else if (currentVersion.getBeta().equalsIgnoreCase("RELEASE")) {
				// GA version currently being installed against a beta installation,
				// this is an upgrade
	    		GenericPropertyCollector.setBoolean("IN_UPGRADE_MODE", true);
	    		GenericPropertyCollector.setBoolean("IN_FRESH_INSTALL_MODE", false);
			} else {
				
				// Beta installation currently being installed on a GA version
	    		GenericPropertyCollector.setBoolean("IN_NEWER_VER_MODE", true);
	    		GenericPropertyCollector.setBoolean("IN_FRESH_INSTALL_MODE", false);
			}
		} else 
		{
		    // Both betas are numeric here, so beta 3 over installed beta 2 is an upgrade.
		    setMode(compare(currentVersion.getBeta(), olderVersion.getBeta()));
		}

		// Only modify mode is refined further. The service pack is checked only when maintenance
		// is equal. Current x.y.1.0 against older x.y.0.5 sets maintenance mode, and the service
		// pack is not looked at.
		if(GenericPropertyCollector.getBoolean("IN_MODIFY_MODE")) 
		{
			Logger.global.log(Level.FINE, "Check Maintenance...");
		    if(maint != 0) 
			{
		        // A positive difference adds maintenance mode and leaves IN_MODIFY_MODE set. A
		        // negative one replaces modify with newer version.
		        if(maint > 0)
		        	GenericPropertyCollector.setBoolean("IN_MAINTENANCE_MODE", true);	
		        else
		        {
		        	Logger.global.log(Level.FINE, "Newer Maintenance Version already exists on box...");
		        	GenericPropertyCollector.setBoolean("IN_MODIFY_MODE", false);
		        	GenericPropertyCollector.setBoolean("IN_NEWER_VER_MODE", true);
		        }
		    }
		    else
		    {
		    	Logger.global.log(Level.FINE, "Check Service Pack...");
			    if(sp != 0) 
				{
			        if(sp > 0)
			        	GenericPropertyCollector.setBoolean("SP_MODE", true);
			        else
			        {
			        	Logger.global.log(Level.FINE, "Newer service pack already exists on box...");
			        	GenericPropertyCollector.setBoolean("IN_MODIFY_MODE", false);
			        	GenericPropertyCollector.setBoolean("IN_NEWER_VER_MODE", true);
			        }
			    }
		    }
		    
		}
		
		// The older version's three-part form, for example "7.1.0", is looked up in EimMainConst's
		// list. A match swaps upgrade mode for unsupported mode.
		if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE")) {
			Logger.global.log(Level.FINE, "Check to see if version is supported");
			ArrayList unsupported = new ArrayList(Arrays.asList(EimMainConst.POST_TRIDENT_NON_SUPORTED_VERSIONS));
			if (unsupported.contains(olderVersion.getWsVersion()))
			{
				GenericPropertyCollector.setBoolean("FOUND_POST_TRIDENT_NON_SUPPORTED", true);
				GenericPropertyCollector.setBoolean("IN_UPGRADE_MODE", false);
				GenericPropertyCollector.setBoolean("IN_UNSUPPORTED_MODE", true);
				
			}
		}
    }

    /**
     * Zero means modify, positive means upgrade and negative means newer version. Flags raised by
     * earlier calls are not cleared here.
     */
    private static void setMode(int comparedResult) 
    {
        if(comparedResult == 0) 
        {
        	GenericPropertyCollector.setBoolean("IN_MODIFY_MODE", true);
        }
        else if(comparedResult > 0)
        {
        	GenericPropertyCollector.setBoolean("IN_UPGRADE_MODE", true);
        }
        else
        {
        	GenericPropertyCollector.setBoolean("IN_NEWER_VER_MODE", true);
        }
    }

    /**
     * Difference between two numeric version parts.
     * @throws NumberFormatException if either part is not a number
     */
    private static int compare(String left, String right) {
        // Parts are compared as ints, so "7" and "07" are equal. A non-numeric part throws
        // NumberFormatException.
        int leftValue = Integer.parseInt(left);
        int rightValue = Integer.parseInt(right);
        return leftValue - rightValue;
    }

    public static void main(String[] args) {
        // Must run before getCurrentVersion, because that call caches the version on first use.
        GenericPropertyCollector.setString("PRODUCT_VERSION", "7.5.0.0.0007");
    	GenericPropertyCollector.setString("BETA_VERSION", "RELEASE");
        
    	Version cur = VersionMediator.getCurrentVersion();
        System.out.println(cur.getWsVersion());
        // Against installed 7.1 the minor difference is 4, so upgrade mode is set unless "7.1.0"
        // is in the unsupported list.
        VersionMediator.setInstallerMode(new Version("7.1.0.0.0007", "RELEASE"));
        
        ModeEnum mode = InstallMode.getMode();
        System.out.println(mode.toString());
    }
}
