/*
 * Checked ConfigException subtype for web server errors, so callers catching ConfigException also
 * catch it. The no-argument form loads its message from the Messages bundle.
 */
package com.welrizo.config.exception;

import com.welrizo.config.i18n.Messages;

public class WebServerException extends ConfigException {

    public WebServerException(String str) {
        super(str);
	}

    public WebServerException(Throwable cause){
        super(cause);
    }
    
    public WebServerException(String str, Throwable cause) {
        super(str, cause);
    }
    
    public WebServerException() {
        super(Messages.getString("00070.WebServerException")); //$NON-NLS-1$
    }

}
