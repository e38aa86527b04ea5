/*
 * Installs and removes the Felix-based control service under a target directory. setTargetPath
 * must come first, because init fills the inherited daemonMap from that path: Java home, server
 * home, service name, start and stop classes, a localized description, system properties and a
 * classpath. install first merges ports, install paths and the host IP into the server's
 * conf/system.properties, then defers to the parent runner. uninstall defers to the parent, then
 * clears the felix-cache directory whether or not that succeeded, and combines both result codes.
 */
package com.welrizo.config.util.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.conf.Conf;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

public class FelixDaemonImpl extends AbstractDaemonRunner {

    private String targetPath;

    /**
     * Nothing is set up here; the daemon map exists only after init runs.
     */
    public FelixDaemonImpl() throws ConfigException {

    }

    /*
     * @see com.welrizo.config.util.daemon.AbstractDaemonRunner#init()
     */
    @Override
    public void init() {
        String targetPath = getTargetPath();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Server home is the base for the working directory, the welrizo.osgi.home property and
        // every classpath entry below.
        final String serverHome = targetPath + File.separator + Conf.OSGI_SERVER_HOME;
        
        // Common properties
        map.put(DaemonTools.JAVA_HOME, targetPath + File.separator + Conf.JAVA_HOME);
        map.put(DaemonTools.SERVER_HOME, serverHome);        
        map.put(DaemonTools.SERVICE_NAME, DEFAULT_SERVICE_NAME);
        map.put(DaemonTools.START_CLASS, DEFAULT_START_CLASS);
        map.put(DaemonTools.STOP_CLASS, DEFAULT_STOP_CLASS);
        // The description comes from the i18n message catalog through I18N_DESCRIPTION, not from
        // DEFAULT_SERVICE_DESCRIPTION.
        String description =  Messages.getString(I18N_DESCRIPTION);
        
        map.put(DaemonTools.SERVICE_DESCRIPTION,  description);
        map.put(DaemonTools.SERVER_PWD, serverHome
                + File.separator + "bin");
        map.put(DaemonTools.SERVICE_DISPLAY_NAME, DEFAULT_SERVICE_DISPLAY);      
        map.put(DaemonTools.LOGGING_ENABLED, "true");        
        // The timeout is stored as a string like the other values, since DaemonTools.getFromMap
        // casts map values to String.
        map.put(DaemonTools.STOP_TIMEOUT, "3600");
        
        /** System properties for the daemon */
        Properties systemProperties = new Properties();
        systemProperties.setProperty("welrizo.osgi.home", serverHome);
        map.put(DaemonTools.SYSTEM_PROPERTIES, systemProperties);

        /** Classpath settings for the daemon */
        List<String> classpath = new ArrayList<String>();
        // Adds one entry per CLASSPATH_JARS name, in order, each under serverHome/bin, giving four
        // jars.
        for(int i = 0; i < CLASSPATH_JARS.length; i++) {
            classpath.add(serverHome + File.separator
                + "bin" + File.separator + CLASSPATH_JARS[i]);
        }
        map.put(DaemonTools.SYSTEM_CLASSPATH, classpath);

        // Replaces any map from an earlier init, so calling init again rebuilds every setting from
        // the current target path.
        this.daemonMap = map;
    }
    
    @Override
    public int install() {
        // The properties file is merged before the parent install runs, so a failure there stops
        // the service from being registered.
        generateWelrizoProperties();
        return super.install();
    }
    
    /*
     * Uninstalls the daemon and deletes the Felix cache 
     */
    @Override
    public int uninstall(){
    	int code = 0;
        
		try {
			// A parent failure that throws is logged and becomes code 1 instead of propagating, so
			// the cache cleanup below still runs.
			final int uninstallCode = super.uninstall();
			code = uninstallCode;
			LoggingUtil.getGlobalLogger().log(
	                Level.INFO, "Abstract Deamon Uninstall for Felix Code::" + uninstallCode);
		} catch (Exception e1) {
		    LoggingUtil.getGlobalLogger().log(Level.WARNING, "Error uninstalling felix."
	                , e1);
		    code = 1;
		}
		
		// DELETE FELIX CACHE
		int cacheCode = deleteFelixcache();
		// A nonzero parent code wins, and the cache code is returned only on success: parent 0
		// with cache 4 gives 4, parent 1 with cache 0 gives 1.
		if (code == 0) {
			return cacheCode;
		}
		return code;
	}

	/**
	 * Returns 0 when serverHome/bin/felix-cache is gone, 3 when deletion threw, and 4 when the
	 * directory still exists afterwards, which overrides 3.
	 */
	public int deleteFelixcache() {
		int code = 0;
		String targetPath = getTargetPath();
        final String serverHome = targetPath + File.separator + Conf.OSGI_SERVER_HOME;
        String felixCache = serverHome
			+ File.separator + "bin" + File.separator + "felix-cache";
        
		try {
			FileUtil.deleteDir(new File(felixCache));
		} catch (IOException e) {
			LoggingUtil.getGlobalLogger().log(Level.SEVERE,
					"Error deleting:" + felixCache, e);
			code = 3;
		}
		// Check if directory exists, log the issue
		if (FileUtil.fileExists(felixCache)) {
			LoggingUtil.getGlobalLogger()
					.log(Level.SEVERE, "Could not delete:" + felixCache);
			code = 4;
		} else {
			LoggingUtil.getGlobalLogger()
					.log(Level.INFO, "Felix cache deleted succesfully.");
		}
		
		return code;
	}
    
    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }//setTargetPath
    
    
	/*
     * @see com.welrizo.config.util.daemon.AbstractDaemonRunner#getTargetPath()
     */
    @Override
    public String getTargetPath() {
        return targetPath;
    }//getTargetPath

    private void generateWelrizoProperties() {
        String serverHome = targetPath + File.separator + Conf.OSGI_SERVER_HOME;
        Properties properties = new Properties();
        String unixedServerHome = FileUtil.convertToUnixPath(serverHome);
        String unixedWelrizoHome = FileUtil.convertToUnixPath(targetPath);
        String felixConfigFile = serverHome + File.separator + "conf" + File.separator + "system.properties";
        // FELIX_HOME is wrapped in literal double quotes, while the install path is written
        // without them; both use forward-slash paths from convertToUnixPath.
        properties.setProperty("FELIX_HOME", "\"" + unixedServerHome + "\"");
        properties.setProperty("wbsn.main.installpath"      , unixedWelrizoHome);
        properties.setProperty("felix.log.level", "0");
        
        // Each port comes from Util.simplePortManager, given a default (55933 or 55939), the floor
        // LOW_PORT and a name, and is written as returned.
        String felixPort = Util.simplePortManager(FELIX_PORT, LOW_PORT, "FELIX_OSGI");     
        properties.setProperty("wbsn.osgi.http.port", felixPort);
        
        String felixMembershipPort = Util.simplePortManager(FELIX_MEMBERSHIP_PORT, LOW_PORT, "wbsn.osgi.membership.port");
        properties.setProperty("wbsn.osgi.membership.port", felixMembershipPort);
        
        String ip = NetworkUtil.getIPAddress();
        properties.setProperty("wbsn.osgi.http.ip", ip);
        
        PropertiesUtils.mergePropertiesToFile(properties, felixConfigFile);        
    }//generateWelrizoProperties
    
    /**
     * Manual run of the full sequence: set the target path, then init, install and start.
     */
    public static void main(String args[]) {
        String targetDir = "C:\\dev\\websense";
        final String bundleHome =  targetDir + File.separator + "conf"
        + File.separator + "osgi" + File.separator + "bundle";
        try {
            FelixDaemonImpl daemonImpl = new FelixDaemonImpl();
            daemonImpl.setTargetPath(targetDir);
            daemonImpl.init();
            daemonImpl.install();
            daemonImpl.start();
        } catch (ConfigException e) {
            e.printStackTrace();
        }
    
    }//main
    
    /**
     * Message key that init looks up for the service description.
     */
    private static String I18N_DESCRIPTION = "mserver.service.description";
    public static String  DEFAULT_SERVICE_DISPLAY = "Welrizo Control Service"; 	
    public static String  DEFAULT_SERVICE_NAME = "WelrizoControlService";   
	public static String  DEFAULT_START_CLASS = "com.welrizo.config.osgi.Main";
	public static String  DEFAULT_STOP_CLASS = "com.welrizo.config.osgi.Main";
	public static String  DEFAULT_SERVICE_DESCRIPTION = "Welrizo Server Manager - http://felix.apache.org";
    /**
     * Jar names, relative to serverHome/bin, that init adds to the classpath in this order.
     */
    public static String[] CLASSPATH_JARS = new String[]{"felix.jar", "config-daemon-7.6.0.jar",
            				"config-util-7.6.0.jar", "m-7.6.0.jar"};
	public static String PROCRUN_EXE_NAME = "felix.exe";
    public static final String FELIX_PORT = "55933";
    public static final String FELIX_MEMBERSHIP_PORT = "55939";
    public static final int LOW_PORT = 1024;
    public static final String CONFIG_PROPERTIES_FILE_VALUE = "config.properties";

    
}
