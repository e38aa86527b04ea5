/*
 * Works out the integration type code and stores it as the Java property
 * filteringservice.integration. It tries sources in order until one gives a valid value: the
 * installer XML's EIMServer section, then its FilteringPlugin section, then the Policy Server
 * address from the INI file, asking that server for its platform. Failures at each step are logged
 * and the next source is tried. When the code is SQD, the squid config and executable paths are
 * also read from XML. detect wraps run so that any failure escaping it becomes an error message.
 */
package com.welrizo.config.info.detect.integrations;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.detect.AbstractDetector;
import com.welrizo.config.info.severity.SeverityType;
import com.welrizo.config.util.io.IniFileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.wiffle.PolicyServerAPI;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

public class IntegrationsDetector extends AbstractDetector
{

    /**
     * Global logger from LoggingUtil; every lookup failure is logged here rather than added to the
     * context.
     */
    private static Logger logger = LoggingUtil.getGlobalLogger();

    public void detect(Context context)
    {
        try
        {
            // Only failures escaping run reach the context, such as the SQD path lookups, which
            // have no catch of their own.
            run();
        }
        catch (final Throwable e)
        {
            context.addMessage(e.getMessage(), SeverityType.ERROR);
        }
    }

    public void run() throws WelrizoInstallerException
    {

        InstallerConf installerConf = InstallerConf.getInstance();

        // The same text is used for every logged failure; the stack trace passed with it shows
        // which step failed.
        String errMsg = "Failed to get integration type.";

        // first check the EIM section of the installer configuration

        try
        {
            installerConf.setJavaPropertyFromXml("filteringservice.integration", "EIMServer", "Integration");
            logResults("filteringservice.integration", "xml.EIMServer");

        }
        catch (WelrizoInstallerException e)
        {
            logger.log(Level.WARNING, errMsg, e);
        }

        // This is checked before each later source, so a value from an earlier source is never
        // overwritten by a later one.
        if (PropertiesUtils.isNotValidProperty("filteringservice.integration"))
        {

            try
            {
                installerConf.setJavaPropertyFromXml("filteringservice.integration", "FilteringPlugin",
                                                     "Integration");
            }
            catch (WelrizoInstallerException e)
            {
                logger.log(Level.WARNING, errMsg, e);
            }
        }

        // If neither Filtering Plugin section nor EIM section is available, check for the INI file

        if (PropertiesUtils.isNotValidProperty("filteringservice.integration"))
        {

            // Install directory passed to each INI lookup.
            String installPath = InstallerConf.getInstance().getTargetDir();

            String ip = IniFileUtil.getInstance().getValueFromWelrizoIni(installPath, "PolicyServer",
                                                                          "PolicyServerIP");

            String port = IniFileUtil.getInstance().getValueFromWelrizoIni(installPath,
                                                                            "PolicyServer",
                                                                            "PolicyServerPort");

            // If we did not find the info in the PolicyServer Section,
            // check it in the FilteringPlugin Section

            if (StringUtils.isEmpty(ip)) // if the IP is not available in PolicServer section
            {

                // Fall back to FilterPlugin/EIMServerIp

                ip = IniFileUtil.getInstance().getValueFromWelrizoIni(installPath,
                                                                       "FilteringPlugin",
                                                                       "EIMServerIP");

            }

            // IP and port fall back independently, so the IP may come from PolicyServer and the
            // port from FilteringPlugin.
            if (StringUtils.isEmpty(port)) // If the port is not available in the PolicyServer Section
            {

                // Fall back to FilterPlugin/EIMServerPort

                port = IniFileUtil.getInstance().getValueFromWelrizoIni(installPath,
                                                                         "FilteringPlugin",
                                                                         "EIMServerPort");

            }

            PolicyServerAPI api;
            try
            {
                // Any exception from creating the client or asking for the platform is only
                // logged, leaving the property invalid for the check below.
                api = new PolicyServerAPI(ip, port);
                // ask the Policy Server for the platform
                String platform = api.getWifflePlatform();

                PropertiesUtils.setProperty("filteringservice.integration", platform, false);
                logResults("filteringservice.integration", " Wiffle.");
            }
            catch (Exception e)
            {
                logger.log(Level.WARNING, errMsg, e);
            }
        }

        // With no valid code from any source, run ends here without error.
        if (PropertiesUtils.isValidProperty("filteringservice.integration"))
        {
            String integration = PropertiesUtils.getProperty("filteringservice.integration");
            // For SQD, the squid conf and exe paths are copied from FilteringPlugin's SqdConfFile
            // and SqdExeFile entries into Java properties.
            if (integration.equals("SQD"))
            {
                installerConf.setJavaPropertyFromXml("filteringplugin.squid.conf.file", "FilteringPlugin",
                                                     "SqdConfFile");
                installerConf.setJavaPropertyFromXml("filteringplugin.squid.exe.file", "FilteringPlugin",
                                                     "SqdExeFile");
                logger.log(Level.WARNING,
                           "Found SqdExe::" + PropertiesUtils.getProperty("filteringplugin.squid.exe.file"));

                logger.log(Level.WARNING,
                           "Found SqdConf::" + PropertiesUtils.getProperty("filteringplugin.squid.conf.file"));

            }
        }
    }

    /**
     * Logs at INFO whether key now holds a valid value, naming the source given in where.
     */
    private void logResults(String key, String where)
    {

        if (PropertiesUtils.isNotValidProperty(key))
        {
            logger.log(Level.INFO, "Integration code could not be found in " + where);
        }
        else
        {
            String intCode = PropertiesUtils.getProperty(key);
            logger.log(Level.INFO, "Integration code::" + intCode + " found in " + where);
        }
    }

}
