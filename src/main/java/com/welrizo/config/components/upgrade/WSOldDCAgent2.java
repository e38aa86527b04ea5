/*
 * Detects an older DC Agent on Windows through registry lookups and keeps the result in static
 * state. checkExistance loads the main properties and then calls win32ValidateDatas. That method
 * requires the DC Agent service key and the product App Paths key, then reads the product LANGUAGE
 * value. After validation passes, an Eventlog Application source key decides the result. A hit
 * sets the static exists flag read by exists() and sets the global FOUND_PRE_TRIDENT_COMPONENTS
 * property.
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

public class WSOldDCAgent2 
{
	public static void checkExistance() 
	{
		// ensures the main properties are loaded
		EimMainProperties.getInstance();
		
		if(win32ValidateDatas())
		{
			String dcAgentKey = "SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\WelrizoDCAgent";
			Registry regserv = RegistryFactory.getRegistry();
			// Only this Eventlog key sets exists. Passing validation alone does not.
			if(regserv.keyExists(4, dcAgentKey))
			{
				Logger.global.log(Level.FINE, " Have Old Welrizo DC Agent 2");
				com.welrizo.config.components.upgrade.WSOldDCAgent2.exists = true;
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
		 /*  This method should never be called in Unix OS */
		 String keyName = "SOFTWARE\\Welrizo Inc\\Welrizo Enterprise";
		 String pathKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoEnterprise";
		 String serviceKey = "SYSTEM\\CurrentControlSet\\Services\\WelrizoDCAgent";
		 // If OS is Unix, this method should not be used.
		 if(OsProperties.isUnix()){return false;}
			// A registry ServiceException is logged at SEVERE and reported as false, so detection
			// stops without throwing.
			try
			{
				Registry regserv = RegistryFactory.getRegistry();
				// The service key is tested first, then the App Paths key. The first one missing
				// returns false.
				if(!regserv.keyExists(4, serviceKey))
				{
					Logger.global.log(Level.FINE, " Welrizo DC Agent Service registry does not exists");
					return false;
				}
				else if(!regserv.keyExists(4, pathKey))
				{ 
					Logger.global.log(Level.FINE, " Welrizo Enterprise Install Path registry does not exists");
					return false;
				}
				else 
					{
					  // LANGUAGE is read from the product key. When valueExists reports it
					  // missing, English is used and validation still returns true.
					  if(regserv.valueExists(4, "SOFTWARE\\Welrizo Inc\\Welrizo Enterprise", "LANGUAGE"))
					  {
						language = regserv.getStringValue(4, "SOFTWARE\\Welrizo Inc\\Welrizo Enterprise", "LANGUAGE", false);
						Logger.global.log(Level.FINE, " Language is " + language);
					  }
					else
					{
						Logger.global.log(Level.FINE, " Language is set to default English");
						language = "English";
					}
					return true;
				}
			}
			catch(ServiceException ex)
			{
				Logger.global.log(Level.SEVERE, " Problem with win32 registry service", ex);
				return false;
			}
   }

	public static boolean exists()
	{
		return com.welrizo.config.components.upgrade.WSOldDCAgent2.exists;
	}
	
	
	/**
	 * Only ever set to true, by checkExistance. It stays false until a call finds the Eventlog
	 * key.
	 */
	private static boolean exists = false;
	/**
	 * Set on successful validation to the registry value or to English.
	 */
	private static String language = "@empty";			

}
