/*
 * Supplies the customer contact dialog's string and boolean field keys, drawn from
 * CustomerContactInfoConst, and its display name through a lazily created shared instance.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.CustomerContactInfoConst;

import java.util.Arrays;
import java.util.List;

/**
 * Customer Contact Info properties holds fields that
 * will be collecting the contact information from user.
 */
public class CustomerContactInfoProperties extends GenericProperties 
	implements CustomerContactInfoConst {
	
	public static CustomerContactInfoProperties getInstance () {
		if (obj == null)
			obj = new CustomerContactInfoProperties();
		return obj;
	}
	
	private static CustomerContactInfoProperties obj;
	
	public List getStringKeys () {
		// Arrays.asList returns a fixed-size view backed by the constant array, so add or remove
		// on it throws.
		return Arrays.asList(CustomerContactInfoProperties.STR_KEYS);
	}
	
	public List getBoolKeys () {
		return Arrays.asList(CustomerContactInfoProperties.BOOL_KEYS);
	} 
	
	public String getDisplayName () {
		return "Customer Contact Info";
	}

}
