/*
 * Contract for a command-line argument exposing raw and printable text.
 */
package com.welrizo.config.util.process;

public interface Argument {
	public String getRawString();
	public String getPrintable();
	public String toString();
}
