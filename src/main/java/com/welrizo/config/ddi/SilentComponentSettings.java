/*
 * Gathers settings for silent installs of the selected components: populate calls logServer only
 * when the log server is selected, and networkAgent only when the network agent is selected.
 * logServer copies every property found by SQL Server detection into GenericPropertyCollector.
 * networkAgent lists the network interfaces through the JNI resources under main.extract.path and
 * stores them as one comma-joined string.
 */
package com.welrizo.config.ddi;

import com.welrizo.config.components.LogServer;
import com.welrizo.config.components.NetworkAgent;
import com.welrizo.config.components.properties.NAProperties;
import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.context.InstallerContext;
import com.welrizo.config.info.detect.Detect;
import com.welrizo.config.info.detect.database.SqlServerDetector;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.util.List;
import java.util.Properties;

public class SilentComponentSettings {

	public static void populate() {
		if (LogServer.getInstance().isSelected()){
			logServer();
		}
		
		if (NetworkAgent.getInstance().isSelected()){
			networkAgent();
		}
	}
	/**
	 * Detects the SQL Server settings and populates
	 * GenericPropertyCollector with them.
	 */
	public static void logServer() {
		Context context = new InstallerContext();
		Detect detector = new SqlServerDetector();
		detector.detect(context);
		// The detector hands its results back through the context under the key properties; a null
		// value means detection stored nothing, and no property is set.
		Properties dbsettings = (Properties) context.getValue("properties");
		if (dbsettings!=null){
			for(Object okey:dbsettings.keySet()){
				// Keys are cast to String, so each key in the detected Properties must be a
				// String.
				String key = (String)okey;
				GenericPropertyCollector.setString(key, dbsettings.getProperty(key));
			}
		}
	}

	/**
	 * Collects the network interfaces list into "na.interfaces.list".
	 */
	public static void networkAgent() {

		// The returned instance is discarded; only the call itself is made here.
		NAProperties.getInstance();

		// ~~~~~~~~~ Network Interface List ~~~~~~~~
		String sourceDir = GenericPropertyCollector.getString("main.extract.path");
		// For example, with main.extract.path set to /opt/x on a non-Windows host, the directory
		// becomes /opt/x/Linux/Resources/JNI.
		if (OsProperties.isWindows()) {
			sourceDir = sourceDir + File.separator + "Windows" + File.separator + "Resources" + File.separator
					+ "JNI";
		} else {
			sourceDir = sourceDir + File.separator + "Linux" + File.separator + "Resources" + File.separator
					+ "JNI";
		}
		List list = NAProperties.getNetworkInterfacesList(sourceDir); // get
																		// network
																		// interfaces
																		// list
		String[] convertedList = new String[list.size()];
		convertedList = (String[]) list.toArray(convertedList);
		
		
		StringBuffer sb = new StringBuffer();
		// Each name is followed by a comma, so eth0 and eth1 become eth0,eth1, with a trailing
		// comma, and an empty list yields an empty string.
		for (int i = 0; i < list.size(); i++) {
			String s = (String) list.get(i);
			sb.append( s + ",");
		}
		System.err.println("DeviceList is:" + sb.toString());
		GenericPropertyCollector.setString("na.interfaces.list",
				sb.toString(), false);

	}
	
}
