/*
 * Reports JVM heap and physical memory as a map of string values keyed by the public constants,
 * with sizes scaled to a unit and percentages kept as unrounded doubles. gather on the single
 * INSTANCE calls getMem in kilobytes; if anything in getMem throws, the shared map of zeros is
 * returned instead. Physical figures come from the platform operating-system bean and fall back to
 * the heap figures when they are unusable. Callers always receive an unmodifiable view.
 */
package com.welrizo.config.util.memory;

import com.sun.management.OperatingSystemMXBean;
import com.welrizo.config.util.io.LoggingUtil;

import java.lang.management.ManagementFactory;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public enum MemoryUtils
{
	INSTANCE;
	
	public static final String SYS_FREE = "SYS_FREE";
	public static final String SYS_TOTAL = "SYS_TOTAL";
	public static final String SYS_FREE_PERCENT = "SYS_FREE_PERCENT";
	public static final String JAVA_FREE = "JAVA_FREE";
	public static final String JAVA_TOTAL = "JAVA_TOTAL";
	public static final String JAVA_FREE_PERCENT = "JAVA_FREE_PERCENT";
	public static final String JAVA_USED_PERCENT = "JAVA_USED_PERCENT";	
	public static final String MEM_FORMAT = "MEM_FORMAT";

	/**
	 * Once gather(true) sets this, it stays true for the rest of the run, and getMem logs heap
	 * totals on every later call.
	 */
	private boolean log = false;
	
	static final int KNOWN_CAPACITY = 8;
	/**
	 * Room for the eight keys without resizing at the default load factor.
	 */
	static final int INITIAL_CAPACITY = 13;
	
	private static Logger logger = LoggingUtil.getConfigLogger();
	
	/**
	 * Returned on failure; gather wraps it as unmodifiable, so callers cannot alter this shared
	 * map.
	 */
	private static Map<String, String> fakeMemoryMap = new HashMap<String, String>(INITIAL_CAPACITY);

	private static final OperatingSystemMXBean mxbean;

	static
	{
		mxbean = (OperatingSystemMXBean)ManagementFactory.getOperatingSystemMXBean();
		fakeMemoryMap.put(SYS_FREE, "0");
		fakeMemoryMap.put(SYS_TOTAL, "0");
		fakeMemoryMap.put(SYS_FREE_PERCENT, "0");
		fakeMemoryMap.put(JAVA_FREE, "0");
		fakeMemoryMap.put(JAVA_TOTAL, "0");
		fakeMemoryMap.put(JAVA_FREE_PERCENT, "0");
		fakeMemoryMap.put(JAVA_USED_PERCENT, "0");
		fakeMemoryMap.put(MEM_FORMAT, "KB");
	}
	
    private Map<String, String> getMem(MemoryFormat memFormat) throws Exception
    {	
    	// Initialize
    	Map<String, String> memoryMap = new HashMap<String, String>(INITIAL_CAPACITY);
    	// Defaults used when memFormat is null: bytes are divided by 1024 and labelled KB.
    	long memoryFormatLong = 1024;
    	String memoryFormatString = "KB";
    	
    	// Unpack memory format
    	if (memFormat != null)
    	{
    		memoryFormatLong = memFormat.getNumericValue();
    		memoryFormatString = memFormat.getDisplay();
    	}
        
    	// Java Memory Statistics
        Runtime runtime = Runtime.getRuntime();
        long total = runtime.totalMemory();
        long free = runtime.freeMemory();
        long used = total - free;
         
        // Heap share as a percentage: used 300 of a total of 1200 gives 25.0. The string keeps the
        // full double, such as 33.33333333333333.
        double javaPercentUsed = ((double) used / (double) total) * 100;
        double javaPercentFree = ((double) free / (double) total) * 100;

		// Physical Memory Statistics
		long totalPhysicalMemorySize = getTotalPhysicalMemorySize();
		long freePhysicalMemorySize = getFreePhysicalMemorySize();
		
		// In the worst case, use the same values as the Java memory statistics.
		if (totalPhysicalMemorySize <= 0 || freePhysicalMemorySize < 0)
		{
			totalPhysicalMemorySize = total;
			freePhysicalMemorySize = free;
		}

		double sysPercentFree = ((double) freePhysicalMemorySize / (double) totalPhysicalMemorySize) * 100;
		
		memoryMap.clear();
		
		// Insert SYS_* values
		memoryMap.put(SYS_TOTAL, String.valueOf(totalPhysicalMemorySize / memoryFormatLong));
		memoryMap.put(SYS_FREE, String.valueOf(freePhysicalMemorySize / memoryFormatLong));
		memoryMap.put(SYS_FREE_PERCENT, String.valueOf(sysPercentFree));
		memoryMap.put(MEM_FORMAT, memoryFormatString);
		
		// Insert JAVA_* values
        memoryMap.put(JAVA_TOTAL, String.valueOf(total / memoryFormatLong));
        memoryMap.put(JAVA_FREE, String.valueOf(free / memoryFormatLong));
        memoryMap.put(JAVA_FREE_PERCENT, String.valueOf(javaPercentFree));
        memoryMap.put(JAVA_USED_PERCENT, String.valueOf(javaPercentUsed));
        
        if (log)
        {
        	logger.info("\nTotal Memory: " + total);
        	logger.info("        Used: " + used);
        	logger.info("        Free: " + free);
        	logger.info("Percent Used: " + javaPercentUsed);
        	logger.info("Percent Free: " + javaPercentFree);
        }
        
        return memoryMap;
    }

    /**
     * The flag is set only after getMem returns, so getMem's own logging starts with the next
     * call.
     */
    public Map<String,String> gather(boolean log)
    {
    	Map<String, String> memoryMap = null;
    	
    	try {
    		memoryMap = getMem(MemoryFormat.KB);
    		
    		if (log)
    		{
    			this.log=true;
    			
    			for (Map.Entry<String, String> entry : memoryMap.entrySet())
    			{
    				logger.info("key:: "+entry.getKey() + " :: value :: " + entry.getValue());
    			}
    		}
    	} catch(Exception e) {
    		// The fallback has the same keys as a real result, with zero values and MEM_FORMAT set
    		// to KB.
    		memoryMap = fakeMemoryMap;
    		logger.log(Level.WARNING, "Failed to gather memory.", e);
    	}
    	
    	return Collections.unmodifiableMap(memoryMap);
    }

	private long getFreePhysicalMemorySize() {
		long result = 0;
		if (null != mxbean){
			result = mxbean.getFreePhysicalMemorySize();
		}
		return result;
	}

	private long getTotalPhysicalMemorySize() {
		long result = 0;
		if (null != mxbean){
			result = mxbean.getTotalPhysicalMemorySize();
    	}
		return result;
	}
    
	public Map<String,String> gather()
	{
		return gather(false);
	}
	
	/**
	 * The second gather shows getMem's extra log lines, because the first call set the flag.
	 */
	public static void main(String[] args)
	{
		MemoryUtils memoryUtils = INSTANCE;
		Map<String,String> map = memoryUtils.gather(true);
		for (Map.Entry<String, String> entry : map.entrySet())
		{
			System.out.println(entry.getKey()+"::"+ entry.getValue());
		}
		map = null;
		System.out.println("----------------------------------");
		System.out.println("----------------------------------");
		map = memoryUtils.gather(true);
		for (Map.Entry<String, String> entry : map.entrySet())
		{
			System.out.println(entry.getKey()+"::"+ entry.getValue());
		}
	}

}
