/*
 * Default HTTP and HTTPS port numbers, held as strings.
 */
package com.welrizo.config.webserver;

public interface WebserverConst {
    
    public static final String HTTP_PORT = "7191";
    public static final String HTTPS_PORT = "18443";

}
