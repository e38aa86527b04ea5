/*
 * Detection does nothing; the private helpers read the squid config and exe paths from the
 * inherited map by key.
 */
package com.welrizo.config.info.detect.integrations;

import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.detect.AbstractDetector;

public class SquidDetector extends AbstractDetector
{

    public void detect(Context context)
    {

    }

    private void additionalData()
    {

        getProperty("filteringplugin.squid.conf.file");
        getProperty("filteringplugin.squid.exe.file");

    }

    private String getProperty(String key)
    {
        // The cast fails if the stored value is not a String.
        String value = (String) map.get(key);
        return value;
    }

}
