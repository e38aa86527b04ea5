/*
 * Singleton for the web server setup component with its WebUIConst key lists and display name.
 * validateWss calls propertiesReloaded first when in upgrade mode, then returns the result of
 * authenticateWss.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.WebUIConst;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebUIProperties extends GenericProperties implements WebUIConst
{
	private static WebUIProperties webui = null;
	
	/**
	 * Creates the instance on the first call and reuses it afterwards.
	 */
	public static WebUIProperties getInstance()
	{
		if(webui == null)
			webui = new WebUIProperties();
		
		return webui;
	}
	
	
	public List getStringKeys() {
		return Arrays.asList(STR_KEYS);
	}
	
	
	public List getBoolKeys() {
		return Arrays.asList(BOOL_KEYS);
	}

	
	private void propertiesReloaded(){
		
	}
	
	private boolean authenticateWss(){
		boolean isValid = true;
		
		return isValid;
	}

	/**
	 * Logs the start and returns true whatever webserver is passed; it is declared to throw
	 * Exception, so callers must catch or declare it.
	 */
	public boolean detect(String webserver) throws Exception{
		Logger.global.log(Level.INFO, "Start");
		return true;
	}
	
	public boolean validateWss()
	{
		boolean isValid = true;
		
        EimMainProperties.getInstance();
        Logger.global.log(Level.FINE, "Start");
		
		if(GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE")) {
			propertiesReloaded();
		}
		isValid = authenticateWss();
		
		return isValid;
	}

	
	public void mapData() {
		
	}
	
	public String getDisplayName() { return "Web Server Setup"; }
		
}
