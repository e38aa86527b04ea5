/*
 * Gathers ISA integration properties, publishes them as the context's "properties" entry for later
 * detectors, and warns when no ISA path is among them.
 */
package com.welrizo.config.info.detect.integrations;

import com.welrizo.config.i18n.Messages;
import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.detect.AbstractDetector;
import com.welrizo.config.info.provider.InfoProvider;
import com.welrizo.config.info.provider.integrations.ISAInfoProvider;
import com.welrizo.config.info.severity.SeverityType;
import com.welrizo.config.util.misc.StringUtil;

import java.util.Properties;

public class ISADetector extends AbstractDetector
{

    /*
     * (non-Javadoc)
     *
     * @see com.welrizo.config.info.detect.Detect#detect(com.welrizo.config.info.context.Context)
     */
    public void detect(Context context)
    {

        final String msg = Messages.getString("0564.No_ISA_Detected.text");

        // Starts null so the finally block warns whenever the path was never read.
        String isPath = null;

        InfoProvider infoProvider = new ISAInfoProvider();

        try
        {
            Properties props = infoProvider.getInfo();

            context.putEntry("properties", props);

            isPath = props.getProperty("filteringplugin.isa.path");
        }
        catch (final Throwable e)
        {

            context.addMessage(e.getMessage(), SeverityType.ERROR);

            return;

        }
        finally
        {
            // This runs even after the catch returns: on a provider failure isPath is still null,
            // so the context gets both the error and the no-ISA warning.
            if (StringUtil.isEmpty(isPath))
            {
                context.addMessage(msg, SeverityType.WARNING);
            }
        }
    }
}
