/*
 * Generates a System V style init script for one module on Unix-like hosts, links it into runlevel
 * directories, and can remove both again. Settings arrive as a copied Properties holding the
 * module name and daemon home. run builds a header whose CTL line points at the module's script
 * under the daemon home, appends a body read from a jar resource, and writes the result under
 * /etc/init.d. It then creates S and K symlinks named with the priority. deleteScripts rebuilds
 * the same names from the same properties and priority, so both calls need the same setPriority
 * value.
 */
package com.welrizo.config.util.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InitD extends Properties {

    private static final long serialVersionUID = 1208498888413069751L;

    // PROPERTIES
    public static String DAEMON_HOME = "DAEMON_HOME";

    public static String MODULE_NAME = "MODULE_NAME";

    private static Logger logger = LoggingUtil.getGlobalLogger();
    
    // PRIVATE FIELDS
    private String priority = "11";
    
    /**
     * putAll copies every entry of the given properties, so later changes to the source object are
     * not seen here.
     */
    public InitD (Properties properties) {
	this.putAll(properties);
    }

    public static void main(String[] args)
    {
	// test data
	InitD initD = new InitD(new Properties());
	
	try
	{
	    initD.getFileContents();
	} catch (ConfigException e)
	{
	    e.printStackTrace();
	}	
    }

    /**
     * valid arguments daemonHome, moduleName
     * 
     */
    public void run() throws ConfigException {

	// Windows hosts get no init script; returning here also skips the symlink step.
	if (OsProperties.isWindows()) return;

	// prepare CTL line
	String moduleName  = this.getProperty(InitD.MODULE_NAME);
	
	// With MODULE_NAME set to Foo the script path becomes /etc/init.d/WSFoo.sh; a missing property
	// is concatenated as the text null.
	String scriptName  = "/etc/init.d/WS"+ moduleName + ".sh";
	
	String daemonHome = this.getProperty(InitD.DAEMON_HOME);
	
	// With daemon home /opt/d and module Foo the generated script gets CTL=/opt/d/Foo.sh.
	String CTL         = "CTL=" + daemonHome + File.separator + moduleName + ".sh";
	
	
	List <String> list = new ArrayList <String> ();

	// setup header
	list.add("#!/bin/sh");
	list.add("#");
	list.add(CTL);
	list.add("#");
	// The header lines come ahead of the body read from the jar resource, so the shebang stays on
	// the first line of the written script.
	list.addAll(this.getFileContents());


	try {

	    // Any existing script is deleted first so the write starts from an absent file.
	    if (FileUtil.fileExists(scriptName)) {
		FileUtil.deleteFile(scriptName);
	    }
	    FileUtil.writeFile(scriptName, list);

	    FileUtil.chmod(scriptName, 777);

	} catch (IOException e)
	{
	    logger.log(Level.SEVERE, "Problem with File operations", e);
	    // Returning after a failed write means no symlinks are created for a script that may not
	    // exist.
	    return;
	}

	String linkdir1 = "";
	String linkdir2 = "";
	String[] fileList = null;
	if (OsProperties.isLinux()) {
	    logger.log(Level.FINE,"Linux OS");
	    linkdir1 = "/etc/rc3.d";
	    linkdir2 = "/etc/rc5.d";

	    // With priority 11 and module Foo this yields /etc/rc3.d/S11Foo, /etc/rc3.d/K11Foo and the
	    // same pair under /etc/rc5.d, all linked to the one script.
	    fileList = new String[] { linkdir1+"/S"+getPriority() + moduleName,
		    linkdir1+"/K"+getPriority() + moduleName,
		    linkdir2+"/S"+getPriority() + moduleName,
		    linkdir2+"/K"+getPriority() + moduleName,
	    };
	}

	// This check runs after the Linux one; when it matches, its two rc2.d names replace the array.
	if (OsProperties.getShortOsName().equalsIgnoreCase("SunOS")) { // solaris	    
	    logger.log(Level.FINE,"Solaris OS");
	    linkdir1 = "/etc/rc2.d";
	    fileList = new String[] { linkdir1+"/S"+getPriority() + moduleName,
       		    linkdir1+"/K"+getPriority() + moduleName};
		
	}

	// create symlinks
	for (int i =0; i < fileList.length; i ++)
	{
	    try
	    {
		// ln -s -f replaces an existing link of the same name; the process is started without
		// waiting, and its exit status is not read.
		String [] cmd = new String[]{"/bin/ln", "-s", "-f",scriptName, fileList[i]};
		logger.log(Level.FINE,StringUtil.arrayToDelimitedString(cmd, ","));
		Runtime.getRuntime().exec(cmd);
	    } catch (IOException e)
	    {
		// A failure to start one link command is logged, and the loop goes on with the next name.
		logger.log(Level.SEVERE, "Problem running link command", e);
	    }
	}
    }

    /**
     * Reads the bundled /daemon/daemon.sh resource into a list of lines; an IOException is
     * rethrown wrapped in ConfigException.
     */
    private List <String> getFileContents() throws ConfigException 
    {

	List<String>list = null;
	
	try
	{
	    String fileName = FileUtil.getJarResourceStatic("/daemon/daemon.sh");
	    list = FileUtil.readFileIntoList(fileName);
	} catch (IOException e)
	{
	    throw new ConfigException(e);
	}
	return list;
    }

    /**
     * The priority text goes between the S or K prefix and the module name in every link name that
     * run and deleteScripts build.
     */
    public void setPriority(String priority) {
	this.priority = priority;
    }

    public String getPriority() {
	return priority;
    }

    /**
     * Undoes run: it deletes the module script and each S/K link that exists, rebuilding their
     * names from the current MODULE_NAME and priority.
     */
    public void deleteScripts() {

	if (OsProperties.isWindows()) return;
	
	String moduleName  = this.getProperty(InitD.MODULE_NAME);

	String scriptName  = "/etc/init.d/WS"+ moduleName + ".sh";

	if (FileUtil.fileExists(scriptName)) {
	    FileUtil.deleteFile(scriptName);
	}

	String linkdir1 = "";
	String linkdir2 = "";
	String[] fileList = null;
	if (OsProperties.isLinux()) {
	    LoggingUtil.getGlobalLogger().log(Level.FINE,"Linux OS");
	    linkdir1 = "/etc/rc3.d";
	    linkdir2 = "/etc/rc5.d";

	    fileList = new String[] { linkdir1+"/S"+getPriority() + moduleName,
		    linkdir1+"/K"+getPriority() + moduleName,
		    linkdir2+"/S"+getPriority() + moduleName,
		    linkdir2+"/K"+getPriority() + moduleName,
	    };
	}

	if (OsProperties.getShortOsName().equalsIgnoreCase("SunOS")) { // solaris	    
	    logger.log(Level.FINE,"Solaris OS");
	    linkdir1 = "/etc/rc2.d";
	    fileList = new String[] { linkdir1+"/S"+getPriority() + moduleName,
       		    linkdir1+"/K"+getPriority() + moduleName};
		
	}

	// remove symlinks
	for (String  file : fileList)
	{
	    if (FileUtil.fileExists(file)) {
		FileUtil.deleteFile(file);
		logger.fine("Removing " + file);
	    }
	    
	}

    }
    
    /**
     * Deletes three fixed script names under /etc/init.d, independent of any instance properties;
     * each file is removed only if it exists.
     */
    static public void deleteEtcScripts() {
	
	if (OsProperties.isWindows()) return;
	
	String  initDFolder               = File.separator + "etc"+File.separator + "init.d";
	String  WSControlService      = initDFolder + File.separator + "WSWelrizoControlService.sh";
	String  WSSyncService         = initDFolder + File.separator + "WSWelrizoSyncService.sh";
	String  WSConfigurationManager= initDFolder + File.separator + "WSWelrizoConfigurationManager.sh";
	
	if (FileUtil.fileExists(WSControlService)) {
	    FileUtil.deleteFile(WSControlService);
	    logger.fine("Removed " + WSControlService);
	}
	
	
	if (FileUtil.fileExists(WSSyncService)) {
	    FileUtil.deleteFile(WSSyncService);
	    logger.fine("Removed " + WSSyncService);
	}
	

	if (FileUtil.fileExists(WSConfigurationManager)) {
	    FileUtil.deleteFile(WSConfigurationManager);
	    logger.fine("Removed " + WSConfigurationManager);
	}
	
	
	
    }

}
