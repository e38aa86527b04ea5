/*
 * Declares the same service ID constants, with identical values, as the KnownPortIDs interface in
 * the port package, so either can supply these names.
 */
package com.welrizo.config.util.ports;

public interface KnownPortIDs {

    String APACHE_HTTPS = "APACHE_HTTPS";
    String APACHE_HTTP = "APACHE_HTTP";

    String TOMCAT_HTTPS = "TOMCAT_HTTPS";
    String TOMCAT_HTTP = "TOMCAT_HTTP";
    String TOMCAT_SERVER_PORT = "TOMCAT_SERVER_PORT";
    String TOMCAT_AJP_PORT = "TOMCAT_AJP_PORT";

    String POLICY_SERVER = "POLICY_SERVER";
    String POLICY_BROKER = "POLICY_BROKER";

    String EXPLORER = "EXPLORER";

    String FELIX_OSGI = "FELIX_OSGI";
    
}
