/*
 * Maps component ids to the singleton property collectors holding each component's settings, kept
 * in one static HashMap built lazily. Both public accessors build the map on first use if it is
 * still null, then read from it. getComponentProperty looks up one id, and getAllPropertyObj hands
 * back the map itself, so changes a caller makes to it are seen by every later lookup.
 */
package com.welrizo.config.components.factory;

import com.welrizo.config.components.properties.DBManagerProperties;
import com.welrizo.config.components.properties.EimMainProperties;
import com.welrizo.config.components.properties.EimServerProperties;
import com.welrizo.config.components.properties.FilteringPluginProperties;
import com.welrizo.config.components.properties.LogServerProperties;
import com.welrizo.config.components.properties.ManagerProperties;
import com.welrizo.config.components.properties.NAProperties;
import com.welrizo.config.components.properties.PolicyServerProperties;
import com.welrizo.config.components.properties.ReporterSharedProperties;
import com.welrizo.config.components.properties.RtmProperties;
import com.welrizo.config.components.properties.SharedFilesProperties;
import com.welrizo.config.components.properties.WebUIProperties;
import com.welrizo.config.components.properties.WispProxyServerProperties;
import com.welrizo.config.components.properties.XIDProperties;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Maps component ids to the property collectors holding their settings.
 */

public class PropertyManager
{
	/**
	 * Fills the map with one entry per supported id; ids not listed here, such as USER_SERVICE,
	 * have no collector.
	 */
	private static void initMap()
	{
		propertyMap = new HashMap();
		propertyMap.put(new Integer(IdManager.POLICY_SERVER), PolicyServerProperties.getInstance());
		propertyMap.put(new Integer(IdManager.XID), XIDProperties.getInstance());
		propertyMap.put(new Integer(IdManager.EIM_SERVER), EimServerProperties.getInstance());
		propertyMap.put(new Integer(IdManager.FILTERING_PLUGIN), FilteringPluginProperties.getInstance());
		propertyMap.put(new Integer(IdManager.NA), NAProperties.getInstance());
		propertyMap.put(new Integer(IdManager.MANAGER), ManagerProperties.getInstance());
		propertyMap.put(new Integer(IdManager.RTA), RtmProperties.getInstance());
		propertyMap.put(new Integer(IdManager.WEBUI), WebUIProperties.getInstance());
		propertyMap.put(new Integer(IdManager.SHARED_FILES), SharedFilesProperties.getInstance());
		propertyMap.put(new Integer(IdManager.LOG_SERVER), LogServerProperties.getInstance());
		propertyMap.put(new Integer(IdManager.REPORTER_SHARED), ReporterSharedProperties.getInstance());
		propertyMap.put(new Integer(IdManager.DB_MANAGER), DBManagerProperties.getInstance());
		propertyMap.put(new Integer(IdManager.WISP_PROXY_SERVER), WispProxyServerProperties.getInstance());
		propertyMap.put(new Integer(IdManager.MAIN), EimMainProperties.getInstance());
		// MAIN_PROPERTIES (10000) lies outside the IdManager id constants and maps to the same
		// EimMainProperties instance as IdManager.MAIN (1276), so either key returns one shared
		// collector.
		propertyMap.put(new Integer(MAIN_PROPERTIES), EimMainProperties.getInstance());

	}

	/*
	 * Initializes the map on first use
	 */
	public static HashMap getAllPropertyObj()
	{
		// Logs Start and End at INFO on every call, not only when the map is built.
		Logger.global.log(Level.INFO, "Start");
		// The map is built once; after that, each call returns the same map object.
		if (propertyMap == null)
			initMap();
		Logger.global.log(Level.INFO, "End");
		return propertyMap;
	}
	
	
    /**
     * Null until the first accessor call, and assigned only by initMap.
     */
    private static HashMap propertyMap = null;

    /**
	 * This will return the property Collector related to the componentId
	 * 
	 * @param id
	 * @return the collector, or null for an unknown id
	 */
	public static GenericPropertyCollector getComponentProperty(int id)
	{
		if (propertyMap == null)
			initMap();
		Integer i = new Integer(id);
		// Checked before get, so an unknown id such as 9999 logs a warning naming the id and
		// returns null.
		boolean found = propertyMap.containsKey(i);
		if (found)
		{
			return (GenericPropertyCollector) propertyMap.get(i);
		}
		else
		{
			Logger.global.log(Level.WARNING, "invalid component id = " + id);
		}
		return null;
	}

   final static int	MAIN_PROPERTIES	= 10000;

}
