package com.welrizo.config.util.conf;

import java.io.File;

/**
 * Shared configuration constants.
 * 
 */
public interface Conf {
    /** Sub directory where the tag files are stored. */
    public static final String OSGI_SERVER_HOME = "conf" + File.separator + "osgi";

    /** Name of the osgi server tag file. */
    public static final String OSGI_TAGFILE = "server.txt";
    
    /**
     * Directory of the jvm installed with the install, relative to the target path.
     */
    public static final String JAVA_HOME = "uninstall" + File.separator + "jvm";
    
    /** main config directory, where system.properties and also the[property] files are kept */
    public static final String CONF_FOLDER = "conf";
    
    
    /** The system properties file name. */
    public static final String SYSTEM_PROPERTIES = "system.properties"; 
    
    /** The system property that holds the osgi port */
    public static final String WELRIZO_OSGI_HTTP_PORT = "wbsn.osgi.http.port"; 
    /** The system property that holds the osgi ip address */
    public static final String WELRIZO_OSGI_HTTP_IP = "wbsn.osgi.http.ip"; 
    /** The system property that holds the osgi membership port */
    public static final String WELRIZO_OSGI_MEMBERSHIP_PORT = "wbsn.osgi.membership.port";

    /** The system property that holds the manager installation path */
    public static final String WELRIZO_MAIN_INSTALL_PATH = "wbsn.main.installpath";
    
    /** The system property that holds the osgi home path. */
    public static final String OSGI_HOME = "welrizo.osgi.home";
    /** The system property that holds the daemon home path. */
    public static final String DAEMON_HOME = "welrizo.daemon.home";


    
}
