/*
 * Four severity levels; getName returns the constant's declared name, such as "ERROR".
 */
package com.welrizo.config.info.severity;

public enum SeverityType {
	INFO,
	WARNING,
	ERROR,
	FATAL;
	
    public String getName() {
    	return name();
	}
}
