/*
 * Declares the settings a Tomcat module exposes to the configuration layer: ports, service names,
 * directory and file paths, certificate and keystore details, memory limits and extra JVM
 * properties.
 */
package com.welrizo.config.webserver.tomcat.context;

import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Settings of a Tomcat module used by the configuration layer.
 */
public interface TomcatContext
{    
    //Minimum and maximum RAM to be allocated to Tomcat modules
    public final static String MAXMEM = "512";
    /**
     * Kept as strings so they can serve directly as map values under ID_MAX_MEM and ID_MIN_MEM.
     */
    public final static String MINMEM = "128";
    
    public final static String ID_MIN_MEM = "memory.min";
    public final static String ID_MAX_MEM = "memory.max";    
    
    public String getHttpPort();
    
    public String getHttpsPort();    
    
    public String getServerPort();
    
    public String getAjpPort();
    
    public String getDescription();
    
    public String getServiceName();
    
    public String getServiceDisplayName();
    
    public String getTomcatHome();
    
    public String getTomcatConfDir();
    
    public String getConfFile();
    
    /**
     * In the abstract base implementation, the runtime ports are read from getConfFile(), whereas
     * getHttpsPort and getAjpPort compute ports in the implementing class.
     */
    public String getRuntimeHttpsPort();

    public String getRuntimeAjpPort();
    
    public Map<String,String> getAdditionalSettings();
    
    public String getTomcatContextXml();
    
    public String getCertificateName(); 
    
    public String getKeyStoreType();
    
    public boolean isCertificateGenerationRequired();
    
    //other props
    public String getCatalinaProperties();
    
    public String getServerXml();
    
    public Map<String, String> getMemorySettings();
    
    public String getMaxMem();
    public String getMinMem();
    
    public List<String> getLegacyServices();
    
    public Properties getAdditionalJvmProperties();
}
