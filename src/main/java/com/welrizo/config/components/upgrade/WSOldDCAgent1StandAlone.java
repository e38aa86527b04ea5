/*
 * Detects an older stand-alone DC Agent on Windows and records the result in static state.
 * checkExistance first loads the main properties. It then asks win32ValidateDatas to confirm the
 * service, product and App Paths registry keys and to read LANGUAGE. Only if that passes does it
 * test a fixed Uninstall key. A hit sets the static exists flag, which exists() reports, and sets
 * the global FOUND_PRE_TRIDENT_COMPONENTS property through GenericPropertyCollector.
 */
package com.welrizo.config.components.upgrade;

import com.welrizo.config.components.properties.EimMainProperties;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

public class WSOldDCAgent1StandAlone  
{
	/**
	 * Nothing here ever sets exists back to false, so once one call has found the key, later calls
	 * keep reporting true even if the key is gone.
	 */
	public static void checkExistance() 
	{
		// ensures the main properties are loaded
		EimMainProperties.getInstance();

		if(win32ValidateDatas())
		{
			String dcAgentKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{0695FA59-A6B2-11D4-B6C1-00508BF14FD3}";			
			Registry regserv = RegistryFactory.getRegistry();
			// This key is tested only after validation has passed, so a machine without the
			// service key never reaches it.
			if(regserv.keyExists(4, dcAgentKey))
			{
				Logger.global.log(Level.FINE, "Have Old Welrizo DC Agent 1 Stand Alone");
				com.welrizo.config.components.upgrade.WSOldDCAgent1StandAlone.exists = true;
			}
			// The test reads the static flag rather than this call's keyExists result, so a repeat
			// call after an earlier hit sets the global property again.
			if(exists())
			{
				Logger.global.log(Level.FINE, "Found 4.x DC Agent Stand alone");
				// set the global property
				GenericPropertyCollector.setBoolean("FOUND_PRE_TRIDENT_COMPONENTS", true);
			}		
		}
	}	
	
	public static boolean exists()
	{
		return com.welrizo.config.components.upgrade.WSOldDCAgent1StandAlone.exists;
	}
	
	/**
	 * Written only by checkExistance, and only to true. It stays false until a call finds the
	 * Uninstall key.
	 */
	private static boolean exists = false;	
	/**
	 * Replaced on successful validation by the registry LANGUAGE value, or by English when that
	 * value is absent.
	 */
	private static String language = "@empty";
	
	//	 ********************************************************************
	 //									WINDOWS
	 //*******************************************************************	 
	 private static boolean win32ValidateDatas()
	 {
		 String keyName = "SOFTWARE\\Welrizo Inc\\Welrizo DC Agent";
		 String pathKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\Welrizo DCAgent";
		 String serviceKey = "SYSTEM\\CurrentControlSet\\Services\\WelrizoDCAgent";
		 // If OS is Unix, this method should not be used.
		 if(OsProperties.isUnix()){return false;}
			// Any ServiceException from the registry layer is logged at SEVERE and becomes false,
			// so checkExistance treats the agent as absent instead of failing.
			try
			{
				Registry regserv = RegistryFactory.getRegistry();
				// The checks run in the order service key, product key, App Paths key. The first
				// missing key ends validation with false, before the language is read.
				if(!regserv.keyExists(4, serviceKey))
				{
					Logger.global.log(Level.FINE, "Welrizo DC Agent Service Key does not exists");
					return false;
				}
				if(!regserv.keyExists(4, "SOFTWARE\\Welrizo Inc\\Welrizo DC Agent"))
				{ 
					Logger.global.log(Level.FINE, "Welrizo DC Agent Key does not exists");
					return false;
				}
				else //Acquires the path of the installation
				{
					if(!regserv.keyExists(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\Welrizo DCAgent"))
					{ 
						Logger.global.log(Level.FINE, "Welrizo DC Agent Install Path registry does not exists");
						return false;
					}
					else 
					{
						// A missing LANGUAGE value is not a failure: validation still returns
						// true, with English as the language.
						if(regserv.valueExists(4, "SOFTWARE\\Welrizo Inc\\Welrizo DC Agent", "LANGUAGE"))
						{
							language = regserv.getStringValue(4,
															  "SOFTWARE\\Welrizo Inc\\Welrizo DC Agent",
															  "LANGUAGE", false);
							Logger.global.log(Level.FINE, "Language is " + language);
						}
						else
						{
							Logger.global.log(Level.FINE, "Language is set to default English");
							language = "English";
						}
					}
				}
				return true;
			}
			catch(ServiceException ex)
			{
				Logger.global.log(Level.SEVERE, "Problem with win32 registry service", ex);
				return false;
			}
	 }
}
