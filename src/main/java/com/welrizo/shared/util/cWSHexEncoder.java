package com.welrizo.shared.util;

import org.bouncycastle.util.encoders.Hex;

/**
 * Bytes to and from hex text.
 */
public class cWSHexEncoder
{
	/**
	 * @param upperCase true for upper-case digits, false for lower-case
	 */
	public static String encode(byte[] data, boolean upperCase) {
		String hex = new String(Hex.encode(data));
		// Hex.encode gives lower-case digits, so only upper case needs converting.
		return upperCase ? hex.toUpperCase() : hex;
	}

	public static byte[] decode(String hex) {
		return Hex.decode(hex);
	}
}
