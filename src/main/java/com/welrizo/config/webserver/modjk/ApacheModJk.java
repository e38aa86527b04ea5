/*
 * Generates the Apache mod_jk setup under a server root. configure() writes a mod_jk file that
 * loads the module and mounts several URL paths on one AJP worker. It then writes the matching
 * workers file and adds an include of the mod_jk file to httpd.conf. File names come from
 * ApacheUtils properties, and the mod_jk and workers names share one configurable prefix, so the
 * JKWorkersFile line names the file that is actually written. Worker host and port come from the
 * runtime map, falling back to built-in defaults.
 */
package com.welrizo.config.webserver.modjk;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.webserver.apache.util.ApacheUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.apache.commons.lang.StringUtils;

public class ApacheModJk 
{
    //variables provided on constructor
    private String                serverRoot;//the final installation directory
    /**
     * May be null, in which case getValue uses only the defaults.
     */
    private Map<String,String>    configurationMap;//values discovered at runtime (AJP port, host IP)
    private ApacheUtils           apacheUtils;
    
    /**
     * Defaults that getValue uses when the runtime map lacks a key or holds an empty value for it.
     * The map is filled by an instance initializer in an anonymous HashMap subclass.
     */
    final Map<String,String> defaultValuesMap = new HashMap<String,String>()
    {
        private static final long serialVersionUID = -6778409524875368251L;
        
        {
            put("ajp.port","18442");
            put("host.ip", "127.0.0.1");
        }
    };
    
    /**
     * Constructor
     * @param serverRoot, the installation directory
     * @param configurationMap containing the values discovered at runtime
     */
    public ApacheModJk(String serverRoot, Map<String,String> configurationMap)
    {
            setServerRoot(serverRoot); 
            this.configurationMap = configurationMap;    
            // ApacheUtils keeps the root passed here, so a later setServerRoot call changes the
            // paths built in this class but not the root held by apacheUtils.
            apacheUtils = new ApacheUtils(serverRoot) ;
    }
    
    /**
     * Configure Apache
     * Mount the following URLs on the Tomcat worker:
     *  /examples/jsp/
     *  /faces/
     *  /mng/
     *  /onlinehelp/
     *  /
     *  
     * Add mod_jk.conf include statement to httpd.conf
     */

    public void configure() throws ConfigException
    {
        // The mod_jk file is written before the include is added, so a ConfigException from either
        // write stops configure before httpd.conf is touched.
        createModJkConf();
        
        createWorkersProperties();
        
        // Relative path, which is "conf/welrizomod_jk.conf" with the default prefix and file name.
        String include = "conf/"+getModJkFileName();
        
        apacheUtils.writeInclude(include,getHttpdConfFile());
    }
    
    /////helper methods
    private void createModJkConf() throws ConfigException 
    {
        // Uses the same prefix and property as getWorkersFile, so the JKWorkersFile directive
        // names the file that createWorkersProperties writes.
        String workerProperties = getPrefix() + apacheUtils.getProperty("apache.conf.worker.properties", "worker.properties"); 
        ArrayList<String> items = new ArrayList<String>();
        
        LoggingUtil.getGlobalLogger().log(Level.FINE, "write::"+getFullPathModjkFile());
        items.add("# Configuration properties");
        items.add("LoadModule jk_module modules/"+getLlibSo());
        items.add("JKWorkersFile conf/"+workerProperties);
        items.add("JKLogFile logs/mod_jk.log");
        items.add("JKLogLevel error");
        items.add("JKRequestLogFormat \"%w %U %T\"");
        items.add("JkMount /examples/jsp/*  worker1");
        items.add("JkMount /faces/* worker1");
        items.add("JkMount /mng/* worker1");
        items.add("JkMount /onlinehelp/* worker1");
        items.add("JkMount /mng worker1");
        items.add("JkMount / worker1");
        
        try
        {
            FileUtil.writeFile(getFullPathModjkFile(), toArray(items));
        }
        catch (IOException e)
        {
          // Each IO failure is logged and rethrown as a ConfigException that names the target
          // file.
          LoggingUtil.getGlobalLogger().log(Level.SEVERE, e.getMessage(), e);
          throw new ConfigException("Failed to create "+getFullPathModjkFile(),e);
        }
    }
   
    private void createWorkersProperties() throws ConfigException 
    {
        ArrayList<String> items = new ArrayList<String>();

        LoggingUtil.getGlobalLogger().log(Level.FINE, "write::"+getWorkersFile());
        items.add("worker.list = worker1");
        items.add("worker.worker1.type = ajp13");
        items.add("# IP where Tomcat resides");
        items.add("worker.worker1.host = "+getValue("host.ip"));
        items.add("# change this if 18442 is not your AJP port");
        items.add("worker.worker1.port = "+getValue("ajp.port"));

        try
        {
            FileUtil.writeFile(getWorkersFile(), toArray(items));
        }
        catch (IOException e)
        {
          LoggingUtil.getGlobalLogger().log(Level.SEVERE, e.getMessage(), e);
          throw new ConfigException("Failed to create "+getWorkersFile() , e);
        }
    }
    
    private String getLlibSo() 
    {
        String soName = null;
        
        // Windows is checked first. On an OS that is neither Windows nor Unix, soName stays null.
        if (OsProperties.isWindows())
        {
            soName = "mod_jk.so";
        }
        else if (OsProperties.isUnix())
        {
            soName = "mod_jk-1.2.27-httpd-2.2.6.so";
        }
        
        return soName;
    }
    
    private String getValue(String key)
    {
        String value = null;
        
        // A runtime value overrides the default only when it is non-empty. For example, "ajp.port"
        // mapped to "" still yields "18442". A key with no default returns null.
        if (!StringUtils.isEmpty(key) && configurationMap!=null)
        {
            value = configurationMap.get(key);//value from the configuration map
        }
        
        if (StringUtils.isEmpty(value))
        {
            value = defaultValuesMap.get(key);//get the default value
        } 
        
        return value;         
    }
    
    private String getWorkersFile() 
    {
        String workerProperties = apacheUtils.getProperty("apache.conf.worker.properties", "worker.properties");
        
        // Builds serverRoot/conf/<prefix><name>, giving conf/welrizoworker.properties under the
        // root with the defaults.
        return getServerRoot()+File.separator+"conf"+File.separator+getPrefix()+workerProperties;
        
    }
    
    private String getHttpdConfFile() 
    {
        String httpdConf = apacheUtils.getProperty("apache.conf.httpd.file", "httpd.conf");
        
        return getServerRoot()+File.separator+"conf"+File.separator+httpdConf;
    }
        
    private String getFullPathModjkFile()
    {
        String modjkFile = getModJkFileName();
               
        return getServerRoot()+File.separator+"conf"+File.separator+modjkFile;
    }
    
        
    private String getModJkFileName()
    {
        String modjkFile = getPrefix()+apacheUtils.getProperty("apache.conf.modjk.file","mod_jk.conf");
        
        return modjkFile;
    }
    
    private String getPrefix() 
    {
     // Example: with the default prefix "welrizo" the mod_jk file becomes "websensemod_jk.conf",
     // with no separator.
     String prefix = apacheUtils.getProperty("apache.conf.file.prefix","welrizo");
     // The prefix is joined to file names with no separator, so the defaults give
     // "welrizomod_jk.conf" and "welrizoworker.properties".
     return prefix;
    }

    private String[] toArray(List list) 
    {
        // The target array is presized to the list's length. The raw List is copied into a
        // String[], so every element must be a String.
        return (String[])list.toArray(new String[list.size()]);
    }

    /**
     * @param serverRoot The serverRoot to set.
     */
    public void setServerRoot(String serverRoot)
    {
        this.serverRoot = serverRoot;
    }

    /**
     * @return Returns the serverRoot.
     */
    public String getServerRoot()
    {
        return serverRoot;
    }
}
