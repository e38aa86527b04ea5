/*
 * Detects an older stand-alone DC Agent on Windows through registry lookups and keeps the result
 * in static state. checkExistance loads the main properties and then calls win32ValidateDatas.
 * That method requires the DC Agent product key and an App Paths key for the agent executable,
 * then reads LANGUAGE. After validation passes, the agent's Eventlog Application source key sets
 * the static exists flag, which exists() reports. A hit also sets the global
 * FOUND_PRE_TRIDENT_COMPONENTS property.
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

public class WSOldDCAgent2StandAlone 
{
	public static void checkExistance() 
	{
		// ensures the main properties are loaded
		EimMainProperties.getInstance();
		
		if(win32ValidateDatas())
		{
			String dcAgentKey = "SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\WelrizoDCAgent";			
			Registry regserv = RegistryFactory.getRegistry();
			// This is the same Eventlog key that WSOldDCAgent2 tests, so both classes can report
			// true on one machine when both validations pass.
			if(regserv.keyExists(4, dcAgentKey))
			{
				Logger.global.log(Level.FINE, " Have Old Welrizo DC Agent 2 Stand Alone");
				com.welrizo.config.components.upgrade.WSOldDCAgent2StandAlone.exists = true;
			}
			if(exists())
			{
				Logger.global.log(Level.FINE, "Found 4.x DC Agent Stand alone");
				// set the global property
				GenericPropertyCollector.setBoolean("FOUND_PRE_TRIDENT_COMPONENTS", true);
			}
		}
	}
	
	 //********************************************************************
	 //									WINDOWS
	 //*******************************************************************	 
	 private static boolean win32ValidateDatas()
	 {
		 /*  This method should never be called with Unix OS */
		 String keyName = "SOFTWARE\\Welrizo Inc\\Welrizo DC Agent";
		 String pathKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\xidDcAgent.exe";
		 String serviceKey = "SYSTEM\\CurrentControlSet\\Services\\WelrizoDCAgent";
		 // If OS is Unix, this method should not be used.
		 if(OsProperties.isUnix()){return false;}
			// Registry errors are logged at SEVERE and become false, so no exception leaves
			// checkExistance.
			try
			{
				Registry regserv = RegistryFactory.getRegistry();
			
				// The product key must exist first, then the App Paths key. Either one missing
				// returns false before the language is read.
				if(!regserv.keyExists(4, keyName))
				{ 
					Logger.global.log(Level.FINE, " Welrizo DC Agent Key does not exists");
					return false;
				}
				else //Acquires the path of the installation
				{
					if(!regserv.keyExists(4, pathKey))
					{ 
						Logger.global.log(Level.FINE, " Welrizo DC Agent Install Path registry does not exists");
						return false;
					}
					else 
					{
					  // A missing LANGUAGE value defaults to English without failing validation.
					  if(regserv.valueExists(4,"SOFTWARE\\Welrizo Inc\\Welrizo DC Agent","LANGUAGE"))
					  {
						language = regserv.getStringValue(4,"SOFTWARE\\Welrizo Inc\\Welrizo DC Agent","LANGUAGE",false);
						Logger.global.log(Level.FINE, " Language is " + language);
					  }
					  else
					  {
						Logger.global.log(Level.FINE, " Language is set to default English");
						language = "English";
					  }
					}
				}
				return true;
			}
			catch(ServiceException ex)
			{
				Logger.global.log(Level.SEVERE, " Problem with win32 registry service", ex);
				return false;
			}
	 }
	public static boolean exists()
	{
		return com.welrizo.config.components.upgrade.WSOldDCAgent2StandAlone.exists;
	}
	
	/**
	 * Only set to true, by checkExistance. Nothing shown resets it.
	 */
	private static boolean exists = false;
	/**
	 * Holds the registry value or English after a successful validation.
	 */
	private static String language = "@empty";
	
}
