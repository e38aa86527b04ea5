/*
 * Shares a default SSL password constant with web server configuration code.
 */
package com.welrizo.config.webserver.spec;

public interface WebServerDefaults
{
	public static final String DEFAULT_SSL_PASSWORD = 
		"<SSL_PASSWORD>";
}
