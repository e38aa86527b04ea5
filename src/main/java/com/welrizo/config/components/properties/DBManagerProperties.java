/*
 * Supplies the DB manager component's string and boolean field keys from DBManagerConst and its
 * display name, through an instance that getInstance creates on first call and then reuses.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.DBManagerConst;

import java.util.Arrays;
import java.util.List;

/**
 * DBManagerComponent properties
 *
 */
public class DBManagerProperties extends GenericProperties 
	implements DBManagerConst {
	
	public static DBManagerProperties getInstance () {
		if (obj == null)
			obj = new DBManagerProperties();
		return obj;
	}
	
	private static DBManagerProperties obj;
	
	public List getStringKeys () {
		return  Arrays.asList(DBManagerProperties.STR_KEYS);
	}
	
	public List getBoolKeys () {
		return Arrays.asList(DBManagerProperties.BOOL_KEYS);
	}
	
    /**
     * Returns false on every call, since isValid is never changed after initialization.
     */
    public boolean validateAlreadyInstalledInstance()  {
        boolean isValid = false;
        
        return isValid;
    }

	public String getDisplayName () {
		return "DB Manager";
	}

}
