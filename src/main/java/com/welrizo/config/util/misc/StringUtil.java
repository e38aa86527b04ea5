package com.welrizo.config.util.misc;

import org.apache.commons.lang.StringUtils;

/**
 * String helpers of the installer, over commons-lang.
 */
public class StringUtil {

	private static final String QUOTE = "\"";

	public static boolean isEmpty(String str) {
		return StringUtils.isEmpty(str);
	}

	public static boolean isNotEmpty(String str) {
		return StringUtils.isNotEmpty(str);
	}

	public static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

	public static boolean contains(String str, String searchStr) {
		return StringUtils.contains(str, searchStr);
	}

	/**
	 * Wraps the text in double quotes, e.g. for a shell variable assignment; text that is
	 * already quoted is returned as is, null counts as "".
	 */
	public static String toQuotes(String str) {
		if (str == null) {
			str = "";
		}
		// A lone '"' is shorter than 2 and is wrapped, giving three quotes.
		if (isQuoted(str)) {
			return str;
		}
		return QUOTE + str + QUOTE;
	}

	/**
	 * Quotes one command or argument only where it needs it: when it holds whitespace and is not
	 * already quoted.
	 */
	public static String commandToQuotes(String str) {
		// Null comes back null here, unlike toQuotes; "ls" stays as is, while a path holding a
		// space gets wrapped.
		if (str == null || isQuoted(str) || !containsWhitespace(str)) {
			return str;
		}
		return QUOTE + str + QUOTE;
	}

	/**
	 * Drops every whitespace character, e.g. "My Service" gives "MyService".
	 */
	public static String removeSpaces(String str) {
		return StringUtils.deleteWhitespace(str);
	}

	/**
	 * "true" in any case gives true; anything else, null included, false.
	 */
	public static boolean toBoolean(String str) {
		return Boolean.parseBoolean(str);
	}

	public static String arrayToDelimitedString(Object[] array, String delimiter) {
		// commons-lang join writes a null element as an empty string and returns null for a null
		// array.
		return StringUtils.join(array, delimiter);
	}

	private static boolean isQuoted(String str) {
		// Only the first and last characters are checked, so "\"a\" b \"c\"" counts as quoted.
		return str.length() >= 2 && str.startsWith(QUOTE) && str.endsWith(QUOTE);
	}

	private static boolean containsWhitespace(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (Character.isWhitespace(str.charAt(i))) {
				return true;
			}
		}
		return false;
	}
}
