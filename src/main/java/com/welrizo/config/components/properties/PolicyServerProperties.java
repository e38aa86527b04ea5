/*
 * Singleton for the policy server component that exposes its PolicyServerConst key lists and
 * display name.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.PolicyServerConst;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.Arrays;
import java.util.List;

public class PolicyServerProperties extends GenericProperties implements PolicyServerConst
{
	private static PolicyServerProperties ps = null;

	public static PolicyServerProperties getInstance()
	{
		if(ps == null)
			ps = new PolicyServerProperties();

		return ps;
	}


	public List getStringKeys() {
		return Arrays.asList(STR_KEYS);
	}

	public List getBoolKeys() {
		return Arrays.asList(BOOL_KEYS);
	}

	public String getDisplayName() { return "Policy Server"; }
	
	/**
	 * Command-line entry point that creates the singleton and then writes a fixed address into
	 * policyserver.ip of the shared GenericPropertyCollector.
	 */
	public static void main(String[] args){
		
		getInstance();
		GenericPropertyCollector.setString("policyserver.ip", "10.203.81.1");
		
	}
}
