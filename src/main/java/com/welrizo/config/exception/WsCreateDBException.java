/*
 * Checked database-creation exception outside the ConfigException hierarchy; the no-argument form
 * reads its message from Messages.
 */
package com.welrizo.config.exception;

import com.welrizo.config.i18n.Messages;

public class WsCreateDBException extends Exception {
	
	public WsCreateDBException(String str) {
        super(str);
	}
	
	public WsCreateDBException() {
        super(Messages.getString("00080.WsCreateDBException")); //$NON-NLS-1$
    }
	
}
