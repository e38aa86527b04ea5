/*
 * Gathers operating system properties, stores them as the context's shared "properties" entry,
 * then checks prerequisites; a ConfigException from either step becomes a warning. A main method
 * runs the detector against a fresh InstallerContext and prints the severity of each message.
 */
package com.welrizo.config.info.detect.os;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.context.InstallerContext;
import com.welrizo.config.info.detect.AbstractDetector;
import com.welrizo.config.info.detect.Detect;
import com.welrizo.config.info.message.Message;
import com.welrizo.config.info.message.MessagesList;
import com.welrizo.config.info.provider.system.OperatingSystemInfoProvider;
import com.welrizo.config.info.provider.util.os.OperatingSystemUtil;
import com.welrizo.config.info.severity.SeverityType;

import java.util.Properties;

/**
 * Detect current Operating System and verify prerequisites.
 *
 */
public class OperatingSystemDetector extends AbstractDetector
{
    public void detect(Context context)
    {
        OperatingSystemInfoProvider infoProvider =
            new OperatingSystemInfoProvider();

        try
        {
            Properties props = infoProvider.getInfo();
            // Stored before validate, so the properties stay in the context even when validation
            // throws.
            context.putEntry("properties", props);

            OperatingSystemUtil util = new OperatingSystemUtil();
            util.validate();
        }
        catch (ConfigException e)
		{
		    context.addMessage(e.getMessage(), SeverityType.WARNING);
		}
    }
    
    public static void main(String[] args) 
    {
        Detect operatingSystem = new OperatingSystemDetector();
        // A new context lets the detector run outside the installer.
        InstallerContext ctx = new InstallerContext();
        operatingSystem.detect( ctx );
        MessagesList msgs = ctx.getMessages();
        // Prints only severities, not message text.
        for (Message message : msgs)
        {
            System.out.println(message.getSeverity());
        }
        
        ctx.isFailed();

    }
}
