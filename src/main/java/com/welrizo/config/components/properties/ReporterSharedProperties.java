/*
 * Singleton for the reporter shared files component. It gives its key lists and display name, plus
 * the log database name that LogServerProperties uses when it builds credentials.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.ReporterSharedConst;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.Arrays;
import java.util.List;

public class ReporterSharedProperties extends GenericProperties implements ReporterSharedConst
{
	private static ReporterSharedProperties rs = null;

	public static ReporterSharedProperties getInstance()
	{
		if(rs == null)
			rs = new ReporterSharedProperties();

		return rs;
	}

	public List getStringKeys() {
		return Arrays.asList(STR_KEYS);
	}

	public List getBoolKeys() {
		return Arrays.asList(BOOL_KEYS);
	}
	
	public String getDisplayName() { return "Reporter Shared Files"; }
	
	/**
	 * Reads main.installer.brand and picks the name by comparing the brand with SMB, ignoring
	 * case.
	 */
	public String getDefaultDBName() {
		String dbName ="";
		String branding = GenericPropertyCollector.getString("main.installer.brand");
		if (branding.equalsIgnoreCase("SMB")){
			dbName = "wslogdb70";
		}else{
			dbName = "wslogdb70";
		}
		return dbName;
	}
	
}
