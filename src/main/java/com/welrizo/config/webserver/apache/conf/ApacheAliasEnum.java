/*
 * Alias layouts ApacheAlias.createAlias writes: plain, with cgi-bin, or CGI-enabled.
 */
package com.welrizo.config.webserver.apache.conf;

public enum ApacheAliasEnum {
	
	SIMPLE,
	STANDARD,
	OVERRIDE;
	
}
