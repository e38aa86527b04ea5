/*
 * Describes the RTM client's Tomcat instance for the configuration layer: its service names,
 * ports, directory layout under the installer's target directory, keystore settings and memory
 * limits. Each port getter starts from a property looked up through TomcatUtils, falling back to a
 * fixed constant, and passes it with a label to a PortManager, whose answer becomes the result.
 * Paths all derive from getTomcatHome(), which is targetDir/rtm/tomcat, so the target directory
 * captured at construction decides every location. The runtime port readers inherited from the
 * base class read this class's getConfFile().
 */
package com.welrizo.config.webserver.tomcat.context;

import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.port.DefaultPortManager;
import com.welrizo.config.util.port.PortManager;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.webserver.tomcat.util.TomcatUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class RTMTomcatContext extends AbstractTomcatContext
{   
    //constants
    private static final String SERVER_PORT = "9006";
    /**
     * Fallback port numbers, held as strings, used when TomcatUtils has no rtm.*.port property.
     * They must parse as integers in nextAvailablePort.
     */
    private static final String HTTPS_PORT = "9445";
    private static final String HTTP_PORT = "1813";
    private static final String AJP_PORT = "9010";
    
    public static final String SERVICE_NAME = "WelrizoRtmTomcat";
    public static final String SERVICE_DISPLAY_NAME = "Welrizo RTM Client";         
    
    //labels used when reserving ports
    private static final String TOMCAT_HTTPS = "RTM_TOMCAT_HTTPS"; 
    /**
     * Labels passed to the PortManager with each port request, one per port kind.
     */
    private static final String TOMCAT_HTTP = "RTM_TOMCAT_HTTP";
    private static final String TOMCAT_SERVER_PORT = "RTM_TOMCAT_SERVER_PORT";
    private static final String TOMCAT_AJP_PORT = "RTM_TOMCAT_AJP_PORT";
    

    /* security store variables */
    private static final String KEYSTORE_TYPE = "jks";
    
    public static final String HELP_ALIAS = "onlinehelp";
    
    /*
     * folder structure
     */
    /*
     * targetDir
     * +- rtm
     *    +- tomcat
     *      +- tomcat/conf
     *      +- tomcat/wbsnApps
     *        +- tomcat/wbsnApps/rtm.war
     *    	  
     */
    //rtm folder
    private static final String RTM_TOMCAT_HOME = "rtm" + File.separator + "tomcat";
    
    /**
     * Created with an empty string argument and used only for default port lookups.
     */
    private TomcatUtils tomcatUtils;
    
    public RTMTomcatContext()
    {
        tomcatUtils = new TomcatUtils("");
        // Captures the target directory once. Later changes in InstallerConf are not seen unless
        // setTargetDir is called.
        setTargetDir(InstallerConf.getInstance().getTargetDir());

    }
    
    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getDescription()
     */
    @Override
    public String getDescription()
    {
        return Messages.getString("rtmclient.service.description");
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getAjpPort()
     */
    @Override
    public String getAjpPort()
    {
        String tomcatAjpPort = tomcatUtils.getDefaultProperty("rtm.ajp.port", AJP_PORT);          
        // When no rtm.ajp.port property exists, "9010" is passed on, and the number the port
        // manager returns for this label becomes the result.
        String port = nextAvailablePort(tomcatAjpPort,TOMCAT_AJP_PORT);
        return port;
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getHttpPort()
     */
    @Override
    public String getHttpPort()
    {
        String tomcatHttpPort = tomcatUtils.getDefaultProperty("rtm.http.port", HTTP_PORT);     
        String port = nextAvailablePort(tomcatHttpPort,TOMCAT_HTTP);
        return port;
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getHttpsPort()
     */
    @Override
    public String getHttpsPort()
    {
    
        String tomcatHttpsPort = tomcatUtils.getDefaultProperty("rtm.https.port", HTTPS_PORT);     
        String port = nextAvailablePort(tomcatHttpsPort,TOMCAT_HTTPS);
        return port;
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getServerPort()
     */
    @Override
    public String getServerPort()
    {
        String tomcatServerPort = tomcatUtils.getDefaultProperty("rtm.server.port", SERVER_PORT);     
        String port = nextAvailablePort(tomcatServerPort,TOMCAT_SERVER_PORT);
        return port;
    }
     
    /**
     * Builds a new DefaultPortManager on every call. A non-numeric port string makes
     * Integer.valueOf throw NumberFormatException.
     */
    private String nextAvailablePort(final String port,final String label)
    {
        PortManager portManager = new DefaultPortManager();
        
        return String.valueOf(portManager.nextAvailablePort(
                Integer.valueOf(port).intValue(), label));
    }

    
    private String getRtmHome()
    {
        return getTargetDir()+ File.separator + "rtm";
    }
    
    //fill in a worker for this node        
    public Properties getModJkWorker()
    {
        // The port comes from the runtime AJP port in catalina.properties, not from getAjpPort(),
        // so it is "" when that file or key is missing. The host is the literal "ip".
        String workerName = "rtmworker";
        String protocol = "ajp13";
        String hostIP = "ip";
        String ajpPort = getRuntimeAjpPort();
            
        Properties properties = new Properties();
        // worker.list holds only this worker's name, giving entries such as
        // worker.rtmworker.port=9010.
        properties.setProperty("worker.list", workerName);
        properties.setProperty("worker."+workerName+".type", protocol);
        properties.setProperty("worker."+workerName+".host",hostIP);
        properties.setProperty("worker."+workerName+".port", ajpPort);
        
        return properties;
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getServiceName()
     */
    @Override
    public String getServiceName()
    {
        return SERVICE_NAME;
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getTomcatHome()
     */
    @Override
    public String getTomcatHome()
    {
        // For example, target dir /opt/app on Unix gives /opt/app/rtm/tomcat.
        return getTargetDir() + File.separator + RTM_TOMCAT_HOME;
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getTomcatConfDir()
     */
    @Override
    public String getTomcatConfDir()
    {
        return getTomcatHome() + File.separator + "conf";
    }

    private String getTomcatWebApps()
    {
        // Directory holding the rtm.war referenced by getAdditionalSettings.
        return getTomcatHome() + File.separator + "wbsnApps";
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getConfFile()
     */
    @Override
    public String getConfFile()
    {
        // Read by the inherited runtime port getters. This is conf/catalina.properties, a
        // different file from getCatalinaProperties(), which lies in conf/rtm.
        return getTomcatConfDir() + File.separator + "catalina.properties";
    }

    
    public void setTargetDir(String targetDir)
    {
        this.targetDir = targetDir;
    }

    public String getTargetDir()
    {
        return targetDir;
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getAdditionalSettings()
     */
    @Override
    public Map<String,String> getAdditionalSettings()
    {
        Map<String,String> map = new HashMap<String,String>();
        // rtm.docbase points at tomcatHome/wbsnApps/rtm.war.
        map.put("rtm.docbase", 
                getTomcatWebApps()+File.separator + "rtm.war");
        return map;
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getTomcatContextXml()
     */
    @Override
    public String getTomcatContextXml()
    {
        // Context descriptor under conf/rtm, next to the file that getCatalinaProperties returns.
        return getTomcatConfDir()+File.separator + "rtm"+ File.separator + "rtm.xml";
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getCertificateName()
     */
    @Override
    public String getCertificateName()
    {
        // Keystore file name, paired with the "jks" type from getKeyStoreType.
        return "rtm.jks";
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getServiceDisplayName()
     */
    @Override
    public String getServiceDisplayName()
    {       
        return SERVICE_DISPLAY_NAME;          
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getCatalinaProperties()
     */
    @Override
    public String getCatalinaProperties()
    {
        return getTomcatConfDir()+File.separator+"rtm"+File.separator+"catalina.properties";
    }    
    
    /* (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getServerXml()
     */
    @Override
    public String getServerXml() 
    {
        // No server.xml path is given for this instance, so callers get null.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getMemorySettings()
     */
    @Override
    public Map<String,String> getMemorySettings()
    {
        // Fixed map holding the interface defaults, so getMaxMem and getMinMem here give "512" and
        // "128".
        Map<String,String> memoryMap = new HashMap<String,String>();
        memoryMap.put(TomcatContext.ID_MAX_MEM,TomcatContext.MAXMEM);
        memoryMap.put(TomcatContext.ID_MIN_MEM,TomcatContext.MINMEM);
        return memoryMap;
    }

    /*
     * (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#getKeyStoreType()
     */
    @Override
    public String getKeyStoreType()
    {
        return KEYSTORE_TYPE;
    }

    /* (non-Javadoc)
     * @see com.welrizo.config.webserver.tomcat.context.TomcatContext#isCertificateGenerationRequired()
     */
    @Override
    public boolean isCertificateGenerationRequired() 
    {   
        // Returns true unconditionally, so this instance always asks for a certificate.
        return true;
    }
}
