/*
 * Checks that a string is a dotted IPv4 address with four decimal parts from 0 to 255 and no
 * leading zeros. Returns true when valid and otherwise throws a bare Exception, so it never
 * returns false.
 */
package com.welrizo.config.components;

/**
 * Validation helpers for component settings.
 * 
 */
public class ComponentValidationUtil {

	public static boolean validateIpAddress(String ip) throws Exception {
		String[] tokens = ip.split("\\.");
		if (tokens.length != 4) {
			throw new Exception();
		}
		long[] addrBytes = new long[4];
		Long ipLong = null;
		int i = 0;
		try {
			for (String token : tokens) {
				ipLong = new Long(token);
				// Rejects "01" but accepts "0".
				if (token.startsWith("0") && token.length() > 1) {
					throw new Exception();
				}
				if (i == 0) {
					if (ipLong < 0 || ipLong > 255) {
						throw new Exception();
					}
				} 
				else {
					if (ipLong < 0 || ipLong > 255) {
						throw new Exception();
					}
				}
				addrBytes[i] = ipLong.longValue();
				i++;
			}
		} catch (Exception e) {
			throw new Exception();
		}
		return true;
	}
}
