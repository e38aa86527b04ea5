/*
 * Gathers legacy enterprise product details through an InfoProvider and saves them via the base
 * class; a ConfigException is recorded only as a warning, so detection continues.
 */
package com.welrizo.config.info.detect.legacy;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.detect.AbstractDetector;
import com.welrizo.config.info.provider.InfoProvider;
import com.welrizo.config.info.provider.products.WelrizoEnterpriseLegacyInfoProvider;
import com.welrizo.config.info.severity.SeverityType;

public class LegacyDetector extends AbstractDetector
{
    public void detect(Context context)
    {
        InfoProvider infoProvider =
            new WelrizoEnterpriseLegacyInfoProvider();

        try
        {
            // Nothing is saved when getInfo throws.
            saveProperties(context, infoProvider.getInfo());
        }
        catch (ConfigException e)
        {
            context.addMessage(e.getMessage(), SeverityType.WARNING);
        }
    }
}
