/*
 * Singleton for the manager component that supplies its ManagerConst string and boolean key lists
 * and a display name. Neither validation method inspects anything, and
 * deprecated_validateBrowserPath returns true in every mode.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.ManagerConst;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.Arrays;
import java.util.List;

public class ManagerProperties extends GenericProperties implements ManagerConst
{
	private static ManagerProperties manager = null;

	/**
	 * Creates the instance on the first call and hands back that same one on every later call.
	 */
	public static ManagerProperties getInstance()
	{
		if(manager == null)
			manager = new ManagerProperties();

		return manager;
	}


	@Override
	public List getStringKeys() {
		return Arrays.asList(STR_KEYS);
	}



	@Override
	public List getBoolKeys() {
		return Arrays.asList(BOOL_KEYS);
	}


	public boolean deprecated_validateBrowserPath()
	{
		boolean valid = true;

		EimMainProperties.getInstance();
		if (GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE"))
		{
		}

		return valid;
	}

	/**
	 * <p>No running-process check is performed; always reports success.</p>
	 *
	 * @return  always true
	 */
	public boolean validateRunningProcess()
	{
		return true;
	}

	
	public String getDisplayName() { return "TRITON - Web Security"; }

}
