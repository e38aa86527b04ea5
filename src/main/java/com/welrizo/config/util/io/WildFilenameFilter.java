/*
 * Matches file names against a wildcard pattern where * stands for any run of characters and ? for
 * exactly one. The constructor splits the pattern into tokens once, and accept walks those tokens
 * with a cursor into the name, recursing on the rest of the pattern when a literal follows a *.
 */
package com.welrizo.config.util.io;

import java.io.File;
import java.io.FilenameFilter;

public class WildFilenameFilter implements FilenameFilter {

	// constructor
	public WildFilenameFilter(String filter) {

		if (filter.length() == 0)
			filter = "*";
		filenameFilter = filter;
		filterToken = getFilterTokens(filenameFilter);
	}

	// variables
	private String filenameFilter = null;
	private String[] filterToken = null;
	/**
	 * Incremented while getFilterTokens fills its buffer and never reset, so getFilterTokens must
	 * run only once per instance, from the constructor.
	 */
	private int tokenCount = 0;

	// methods
	private String[] getFilterTokens(String filter) {

		// Adjacent non-wildcard characters join into one literal token, and each * or ? is its own
		// token, so "a*.txt" gives "a", "*", ".txt".
		String bufferArray[] = new String[128];
		int i = 0;
		String s = null;
		String str = "";

		if (filter == null || filter.length() == 0) {
			filter = "*";
		}
		// build the token array
		for (; i < filter.length(); i++) {
			s = filter.substring(i, i + 1);
			if (s.equals("*") || s.equals("?")) {
				if (str.length() > 0) {
					bufferArray[tokenCount] = str;
					str = "";
					tokenCount++;
				}
				bufferArray[tokenCount] = s;
				tokenCount++;
			} else {
				str += s;
			}
		}

		if (str.length() > 0) {
			bufferArray[tokenCount] = str;
			tokenCount++;
		}

		String returnArray[] = new String[tokenCount];

		for (i = 0; i < tokenCount; i++) {
			returnArray[i] = bufferArray[i];
		}
		return returnArray;
	}

	public boolean accept(File f, String name) {
		int index = 0;
		int nextIndex = 0;
		boolean floating = false;

		for (int i = 0; i < tokenCount; i++) {
			// test for * in the following character positions
			if (filterToken[i].equals("*")) {
				floating = true;

				// A trailing * accepts whatever is left of the name, including nothing.
				if (i == tokenCount - 1 && index > name.length()) {
					return false;
				}
			} else if (filterToken[i].equals("?")) {
				index++;

				if (index > name.length()) {
					return false;
				}

				// Without a pending *, a final ? must land exactly on the end of the name.
				if (!floating && i == tokenCount - 1
						&& index != name.length()) {
					return false;
				}
			} else {
				nextIndex = name.indexOf(filterToken[i], index);

				if (floating) {
					if (nextIndex < 0) {
						return false;
					}
					// try each occurrence of the literal against the rest of the pattern
					if (i < tokenCount - 1) {
						// The rest of the pattern is matched against the text after each
						// occurrence in turn, so "*a?" rejects "aab" after the first 'a' but
						// accepts it after the second.
						String rest = "";
						for (int j = i + 1; j < tokenCount; j++) {
							rest += filterToken[j];
						}
						WildFilenameFilter restFilter = new WildFilenameFilter(rest);
						for (; nextIndex >= 0; nextIndex = name.indexOf(filterToken[i], nextIndex + 1)) {
							if (restFilter.accept(f, name.substring(nextIndex + filterToken[i].length()))) {
								return true;
							}
						}
						return false;
					}
				} else {
					if (nextIndex != index) {
						return false;
					}
				}

				index = nextIndex + filterToken[i].length();
				floating = false;

				// For "a*.txt", "abc.txt" finds ".txt" at 3 and ends with it, so it is accepted.
				if (i == tokenCount - 1 && !name.endsWith(filterToken[i])) {
					return false;
				}
			}
		}

		return true;
	}
}
