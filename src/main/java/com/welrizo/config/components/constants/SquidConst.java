/*
 * Holds fixed values: a loopback address, two ports as strings, absolute Unix paths and an INI
 * name. SQD_LIB_DIR ends in a slash, so SQD_LIB_DIR + WS_SQUID_INI gives /etc/wsLib/wsSquid.ini.
 */
package com.welrizo.config.components.constants;

public interface SquidConst {
    public static final String LOOPBACK_IP = "127.0.0.1";
    public static final String PORT_FILTER = "15868";
    public static final String PORT_MESSAGE = "15871";
    public static final String SQD_STARTUP_SCRIPT = "/etc/rc.d/init.d/squid";
    public static final String SQD_LIB_DIR = "/etc/wsLib/";
    public static final String WS_SQUID_INI = "wsSquid.ini";    
}
