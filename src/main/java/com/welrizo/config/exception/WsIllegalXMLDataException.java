/*
 * Checked exception carrying only a message, for illegal XML data.
 */
package com.welrizo.config.exception;

public class WsIllegalXMLDataException extends Exception {
	
	public WsIllegalXMLDataException(String str) {
        super(str);
	}
}
