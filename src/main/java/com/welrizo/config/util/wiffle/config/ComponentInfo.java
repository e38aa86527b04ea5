/*
 * Shared constants: keys looked up in a service configuration map, integer defaults for them, and
 * names of server-manager resource figures.
 */
package com.welrizo.config.util.wiffle.config;

public interface ComponentInfo
{
		
	// Configuration attributes.
	String SERVICE_NAME = "service.name";
	String DEBUG_LEVEL = "debug.level";
	String WIFFLE_TIMEOUT = "wiffle.timeout";
	
	
	/**
	 * ConfigWrapper reads this as milliseconds, both for its connect retry deadline and for the
	 * proxy timeout.
	 */
	int DEFAULT_WIFFLE_TIMEOUT = 1000;
	int DEFAULT_DEBUG_WIFFLE_LEVEL = 0;
		
	String INET_ADDR_STRING = "inet.address.string";
			
	String INSTALL_PATH = "main.installpath";
	
    String SVR_MGR_TOTAL_DISK_SPACE_KB = "TOTAL_DISK_SPACE_KB";
    String SVR_MGR_FREE_DISK_SPACE_KB = "FREE_DISK_SPACE_KB";
    String SVR_MGR_TOTAL_P_MEM_KB = "TOTAL_PHYSICAL_MEMORY_KB";
    String SVR_MGR_FREE_P_MEM_KB = "FREE_PHYSICAL_MEMORY_KB";
    String SVR_MGR_MEM_THRESHOLD = "MEM_THRESHOLD";
    String SVR_MGR_CPU_USAGE_PCT = "CPU_USAGE_PCT";
    
}
