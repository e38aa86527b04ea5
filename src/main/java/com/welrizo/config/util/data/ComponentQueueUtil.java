package com.welrizo.config.util.data;

/**
 * Hands out rising queue positions for the component sections that have no fixed priority. They
 * start above the fixed priorities 0..10, so they never replace one of those in the order map.
 */
public class ComponentQueueUtil {

	private static final ComponentQueueUtil instance = new ComponentQueueUtil();

	private int position = 10;

	private ComponentQueueUtil() {
	}

	public static ComponentQueueUtil getInstance() {
		return instance;
	}

	public synchronized Integer getNextQueuePosition() {
		// Pre-increment: the first position handed out is 11, then 12 and so on; synchronized so
		// two callers never get the same one.
		return Integer.valueOf(++position);
	}
}
