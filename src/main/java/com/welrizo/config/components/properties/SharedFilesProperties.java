/*
 * Singleton for the shared files component that exposes its SharedFilesConst string and boolean
 * key lists, each as a fixed-size Arrays.asList view, and a display name.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.SharedFilesConst;

import java.util.Arrays;
import java.util.List;

public class SharedFilesProperties extends GenericProperties implements SharedFilesConst
{
	private static SharedFilesProperties sf = null;

	public static SharedFilesProperties getInstance()
	{
		if(sf == null)
			sf = new SharedFilesProperties();

		return sf;
	}

	public List getStringKeys() {
		return Arrays.asList(STR_KEYS);
	}

	public List getBoolKeys() {
		return Arrays.asList(BOOL_KEYS);
	}
	
	public String getDisplayName() { return "Shared Files"; }
	
}
