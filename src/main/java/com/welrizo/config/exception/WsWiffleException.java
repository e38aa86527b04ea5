/*
 * Checked exception that carries only a caller-supplied message text.
 */
package com.welrizo.config.exception;

public class WsWiffleException extends Exception {
	
	public WsWiffleException(String str) {
        super(str);
	}
}
