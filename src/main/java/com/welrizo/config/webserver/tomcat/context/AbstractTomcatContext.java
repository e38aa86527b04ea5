/*
 * Supplies shared TomcatContext behaviour: a fixed description, runtime AJP and HTTPS ports read
 * from the subclass's configuration file, and memory limits taken from the subclass's memory map,
 * with interface defaults as fallback. Legacy services and extra JVM properties start out as empty
 * collections.
 */
package com.welrizo.config.webserver.tomcat.context;

import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public abstract class AbstractTomcatContext implements TomcatContext 
{
    public static String DEFAULT_DESCRIPTION = "Apache Tomcat Server - http://jakarta.apache.org/tomcat";
    
    /**
     * Set by subclasses; nothing in this class reads it.
     */
    protected String targetDir;
    
    @Override
    public String getDescription()
    {
        return DEFAULT_DESCRIPTION;
    }

    @Override
    public String getRuntimeAjpPort() 
    {
        return getProperty("ajp.port");
    }

    @Override
    public String getRuntimeHttpsPort() 
    {
        return getProperty("https.port");
    }
    
    /**
     * Re-reads getConfFile() on every call. A missing file, a read error or an absent key all
     * yield "" rather than null or an exception.
     */
    private String getProperty(String key)
    {
        String result = "";
        
        try
        {
            result = PropertiesUtils.getPropertyFromFileUsingPropertiesObject(getConfFile(), key);
        }
        catch (Exception e)
        {
            result = "";
        }
        finally
        {
            if (result == null)
            {
                result = "";
            }
        }
        
        return result;
    }

    private String getMemFromMap(String key, String defaultValue)
    {
        Map<String,String> map = getMemorySettings();
        
        // getMemorySettings() must not return null here, or this lookup throws.
        String memValue = map.get(key);
        
        if (StringUtil.isEmpty(memValue))
        {
            // For example, a map with "memory.max" absent or empty makes getMaxMem return "512".
            memValue = defaultValue;
        }
        
        return memValue;          
    }
    
    @Override
    public String getMaxMem()
    {
        return getMemFromMap(TomcatContext.ID_MAX_MEM,TomcatContext.MAXMEM);
    }

    @Override
    public String getMinMem()
    {   
        return getMemFromMap(TomcatContext.ID_MIN_MEM, TomcatContext.MINMEM);
    }
    
    @Override
    public List<String> getLegacyServices()
    {                
        return new ArrayList<String>();
    }

    @Override
    public Properties getAdditionalJvmProperties()
    {
        return new Properties();
    }
}
