package com.welrizo.config.util.port;

public interface PortConst {
    
    /**
     * The full port range and the lowest port above the well-known ports.
     */
    int PORT_MIN = 1; //RFC compliant port range
    int PORT_MAX = 65535;
    
    int PORT_MIN_NON_RESERVED = 1024;
}
