/*
 * Singleton for the real-time monitor component that supplies its RtmConst string and boolean key
 * lists and a display name, and reports no existing installation.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.RtmConst;

import java.util.Arrays;
import java.util.List;

public class RtmProperties extends GenericProperties implements RtmConst
{
	private static RtmProperties obj = null;

	/**
	 * Creates the instance on the first call and returns that same one on every later call.
	 */
	public static RtmProperties getInstance()
	{
		if(obj == null)
			obj = new RtmProperties();

		return obj;
	}


	public List getStringKeys() {
		return Arrays.asList(STR_KEYS);
	}


	public List getBoolKeys() {
		return Arrays.asList(BOOL_KEYS);
	}

	/**
	 * @return  always false; no existing installation is detected
	 */
	public boolean validateAlreadyInstalledInstance()
	{
		return false;
	}

	public String getDisplayName() { return "Real-Time Monitor"; }
}
