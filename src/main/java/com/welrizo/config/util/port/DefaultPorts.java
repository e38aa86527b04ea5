/*
 * Default port numbers, held as strings and shared through the interface.
 */
package com.welrizo.config.util.port;

public interface DefaultPorts {
    
    String HTTP_PORT     = "18080";
    String HTTPS_PORT    = "18443";

    String EIP_PORT = "9443";

}
