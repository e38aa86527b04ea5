/*
 * Singleton for the network agent component that discovers network interfaces and sets the na.*
 * properties. validateSelectedInterfaces works only in fresh install mode: it asks the native
 * NAGetAllInterfaces lookup for every interface name and stores the names as one comma-joined
 * string under na.interfaces.list, which toList can split back into names. validateSetPreferences
 * obtains an integration type, and initOperationProperties turns it into the na.lookup,
 * na.bandwidth, na.protocol, na.logging and filteringservice.integration values. Results go into
 * the shared GenericPropertyCollector or PropertiesUtils store, and failures are logged and
 * reported as false instead of thrown.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.NAConst;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.system.applicationservice.SystemInfo;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.installer.util.NAGetAllInterfaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NAProperties extends GenericProperties implements NAConst
{
	private static NAProperties na = null;
	/**
	 * Set and read only through the accessors below.
	 */
	SystemInfo systemInfo = null;

	public static NAProperties getInstance()
	{
		if(na == null)
			na = new NAProperties();

		return na;
		
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}

	public List getStringKeys() {
		return Arrays.asList(STR_KEYS);
	}


	public List getBoolKeys() {
		return Arrays.asList(BOOL_KEYS);
	}

	// =========================================================================================

	/**
	 * <p>The validateSelectedInterfaces() method collects the network interface names and stores them as the selected interfaces.</p>
	 * @param driversPath  the path passed to the native interface lookup
	 * @return  the boolean value
	 */
	public boolean validateSelectedInterfaces(String driversPath)
	{
        Logger.global.log(Level.INFO, "Start");

		// Outside fresh install mode nothing is collected and the method returns true.
		if (GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE"))
		{
			ArrayList interfacesList = null;
			try
			{
				interfacesList = new ArrayList(getNetworkInterfacesList(driversPath));
			}
			catch (Throwable ex){
				LoggingUtil.getConfigLogger().config("Unexpected exception caught::details::" + ex.getMessage());
				return false;
			}
			// An empty list is treated as a failure; getNetworkInterfacesList returns one when the
			// native lookup fails.
			if ( (interfacesList != null && interfacesList.size() >0 ) )
			{
				Iterator iter = interfacesList.iterator();
				StringBuffer sb = new StringBuffer();
				try {
					while ( iter.hasNext() )
					{
						// Every name gets a trailing comma, so [eth0, eth1] is stored as
						// "eth0,eth1,"; toList drops the empty last piece when reading it back.
						sb.append((String)iter.next()+",");
					}
				}
				catch (Exception ex) {
					LoggingUtil.getConfigLogger().config(ex.getMessage());
					return false;
				}
				// set the selected nics
				PropertiesUtils.setProperty("na.interfaces.list", sb.toString(), false);
				// print log
				Logger.global.log(Level.FINE, "NA interfaces: " + sb.toString());
			}
			else
			{
				LoggingUtil.getConfigLogger().config("Could not retrieve list of network interfaces.");
				return false;
			}
		}
        Logger.global.log(Level.INFO, "End");
		return true;
	}

	/**
	 * Splits on commas with StringTokenizer, which skips empty pieces, so "a,,b," gives [a, b] and
	 * an empty string gives an empty list; a null argument makes the StringTokenizer constructor
	 * throw NullPointerException.
	 */
	public static List toList(String tokenizableString)	//utility method
	{
		StringTokenizer st = new StringTokenizer(tokenizableString, ",");
        ArrayList itemsList = new ArrayList();
        while (st.hasMoreElements()) {
            itemsList.add(st.nextToken());
        }
		return itemsList;
	}

	/**
	 * Never returns null: any Throwable from the native lookup is logged and the list collected so
	 * far is returned, which is empty when getAllNetworkInterfaces fails.
	 */
	public static List getNetworkInterfacesList(String driversPath){
		// get the nics list
		ArrayList interfaceList = new ArrayList();
		try {
			// For all OS's, get a listing of all the NICs.

			NAGetAllInterfaces naGetAllInterfaces = new com.welrizo.installer.util.NAGetAllInterfaces(driversPath);
			String[] allInterfaces = naGetAllInterfaces.getAllNetworkInterfaces();
			// print them to the log
			for ( int i = 0 ; i < allInterfaces.length ; i++ )
			{
				Logger.global.log(Level.FINE, "NIC: "+ allInterfaces[i]);
			}
			interfaceList.addAll( Arrays.asList(allInterfaces) );

			getInstance();
			if (OsProperties.isWindows() && GenericPropertyCollector.getBoolean("na.nodevicefound"))
			{
			}
			Logger.global.log(Level.FINE, "Collected all interfaces");
		} catch (Throwable ex){
			Logger.global.log(Level.SEVERE, "General Exception occured while attempting to build a list of NICs", ex);
			LoggingUtil.getConfigLogger().config(ex.getMessage());
		}
		// print all of them to the log file
		Iterator iter = interfaceList.iterator();
		while (iter.hasNext()){
			Logger.global.log(Level.FINE, "Some comment::" + (String)iter.next());
		}
		return interfaceList;

	}


	// =========================================================================================
	/**
	 * <p>The validateEimServer() method performs no check and always succeeds.</p>
	 * @return  the boolean value
	 */
	public boolean validateEimServer()
	{
		Logger.global.log(Level.INFO, "Start");
		Logger.global.log(Level.INFO, "End");
		return true;
	}

	// =========================================================================================
	/**
	 * <p>The validateSetPreferences() method should retrieve property information for this component and place it in the concerned property holder object.</p>
	 * @return  the boolean value
	 */
	public boolean validateSetPreferences()
	{
		Logger.global.log(Level.INFO, "Start");
		// 1. Get the integration type
		// 2. Determine the na.* remaining properties depending on the integration type
		String integration = null;
		try
		{
			integration = getIntegration();
			initOperationProperties(integration);
		}
		catch (WelrizoInstallerException ex) {
			LoggingUtil.getConfigLogger().config (ex.getMessage());
			Logger.global.log(Level.INFO, "End");
			return false;
		}

		Logger.global.log(Level.INFO, "End");
		return true;
	}

	/**
	 * Resets the four na.* flags before applying the integration, so no flag survives from an
	 * earlier call: lookup and logging start off, and bandwidth and protocol start on.
	 */
	private void initOperationProperties(String integration) throws WelrizoInstallerException{

		EimServerProperties.getInstance();
		GenericPropertyCollector.setBoolean("na.lookup", false); // enabled below only for the WNA integration
		GenericPropertyCollector.setBoolean("na.bandwidth", true);
		GenericPropertyCollector.setBoolean("na.protocol", true);
		GenericPropertyCollector.setBoolean("na.logging", false); // overridden below if needed

		// An empty integration type throws WelrizoInstallerException, which validateSetPreferences
		// logs and turns into a false result.
		if ( integration.length() > 0)
		{
			GenericPropertyCollector.setString("filteringservice.integration", integration);

			// WNA is matched ignoring case, so "wna" also enables na.lookup.
			if ("WNA".equalsIgnoreCase(integration))
			{
				// only if wna integration is set enable wna
				GenericPropertyCollector.setBoolean("na.lookup", true);
			}

			// These names go through multiStringComparison, which compares case-sensitively, so
			// "FW1" enables na.logging but "fw1" does not.
			String []integrationsArray = {"FW1", "PIX", "WSG", "CCE", "ASA", "SQD"};
			if (multiStringComparison(integrationsArray, integration))
			{
				// if applicable, enable it
				GenericPropertyCollector.setBoolean("na.logging", true);
			}
		}
		else
		{
			throw new WelrizoInstallerException("Cannot retrieve integration type.");
		}
	}

	private String getIntegration() throws WelrizoInstallerException
	{
		String integration = "";
		EimServerProperties.getInstance();
		return integration;
	}

	/**
	 * Scans the whole array instead of stopping at the first hit and uses equals, so a null
	 * lookFor gives false and a null entry in the array throws NullPointerException.
	 */
	private boolean multiStringComparison(String[] multiString, String lookFor)
	{
		int sNumber = multiString.length;
		int i = 0;
		boolean oneMatch = false;
		if (sNumber <=0){
			return false;
		}
		for (i=0; i<sNumber; i++){
			if (multiString[i].equals(lookFor))
				oneMatch = true;
		}
		return oneMatch;
	}

	/**
	 * Reads the Integration key of the EIMServer section from InstallerConf and returns the value
	 * as given.
	 */
	private String getLocalIntegration() throws WelrizoInstallerException
	{
		String integration = "";
		InstallerConf installerConf = InstallerConf.getInstance();
		String section = "EIMServer";
		String key = "Integration";
		integration = installerConf.getValue(section,key);
		return integration;
	}

	private EimMainProperties eimMainProp = EimMainProperties.getInstance();
	
	public String getDisplayName() { return "Network Agent"; }

	
	/**
	 * Command-line entry point that prints each interface name found for a fixed local drivers
	 * directory, one per line prefixed with "o = ".
	 */
	public static void main(String[] args){
		
		List list = NAProperties.getNetworkInterfacesList("C:\\work\\staging\\staging_telluride\\Resources\\JNI");
		
		for (int i=0; i<list.size(); i++) {
			Object o = list.get(i);
			System.out.println( "o = " + o);
		}
		
	}
}
