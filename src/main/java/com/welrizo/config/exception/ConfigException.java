/*
 * Checked base exception for configuration errors; the no-argument constructor falls back to the
 * fixed message "General exception".
 */
package com.welrizo.config.exception;

public class ConfigException extends Exception {

    public ConfigException(String str) {
        super(str);
	}

    public ConfigException(String str, Throwable cause) {
        super(str, cause);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
    
    public ConfigException(){
        super("General exception");
    }

}
