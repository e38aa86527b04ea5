package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.EimMainConst;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.InstallPath;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.WsUrl;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Common settings properties.
 */
public class EimMainProperties extends GenericProperties 
	implements EimMainConst {
	
	/**
	 * Lazily created shared instance, with no synchronization.
	 */
	public static EimMainProperties getInstance () {
		if (eim == null) 
			eim = new EimMainProperties();
		return eim;
	}
	
	/**
	 * Get dialog's string fields.
	 */
	public List getStringKeys () {
		return Arrays.asList (EimMainProperties.STR_KEYS);
	}
	
	/**
	 * Get dialog's boolean fields.
	 */
	public List getBoolKeys () {
		return Arrays.asList (EimMainProperties.BOOL_KEYS);
	}
	
	/**
	 * Accessor function to get web listing
	 * @return stored web listing
	 */
	public static WsUrl[] getWebList() {
		// The web list is static, so every caller shares the same array, and it is null until
		// setWebList is called.
		return weblist;
	}
	
	/**
	 * Set the web listing.
	 * @param weblist
	 */
	public static void setWebList(WsUrl[] weblist) {
		EimMainProperties.weblist = weblist;
	}
	
	/**
	 * Validate Primary IP form.
	 * @return
	 */
	public boolean validatePrimaryIP () {
	    boolean isValid = true;
	    // The result is discarded; the call only ensures the shared instance exists.
	    EimMainProperties.getInstance ();
	    return isValid;
	}
	
    public boolean validatePolicyServer () {
        Logger.global.log (Level.INFO, "Start");
        boolean isValid = true;
        Logger.global.log (Level.INFO, "End");
        return isValid;
    }
	
	/**
	 * Validate install path
	 * @return
	 */
	public boolean validateInstallPath(){
	    //validate path
		String targetDir = GenericPropertyCollector.getString("main.installpath");
	    boolean bReturn = true;
		InstallPath pathObject = new InstallPath();
		// On failure, the validator's message is logged against the main.installpath key so the
		// data-driven input reports which field failed.
		bReturn = pathObject.validatePath(targetDir);
		if (!bReturn){
			String errorMessage = pathObject.getErrorMessage();
			LoggingUtil.dataDrivenLog(errorMessage, "main.installpath");
		}
	    return bReturn;
	}

	
	/**
	 * Display name of the dialog.
	 * @return
	 */
	public String getDisplayName () {
		return "Common Settings";
	}
	
	/**
	 * Stored web listing.
	 */
	private static WsUrl[] weblist;
	
	private static EimMainProperties eim;

    public boolean validateDirectoryAgents() {
		EimMainProperties.getInstance ();
		return true;
    }


}
