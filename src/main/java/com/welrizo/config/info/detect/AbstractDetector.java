/*
 * Base detector that keeps the init map and publishes Properties into the Context.
 */
package com.welrizo.config.info.detect;

import com.welrizo.config.info.context.Context;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.util.Map;
import java.util.Properties;

public abstract class AbstractDetector implements Detect {

    protected Map<Object, Object> map;
    
    public abstract void detect(Context context);
    
    /**
     * Null is ignored, keeping any earlier map.
     */
    public void init(Map<Object, Object> map) {
        if (map != null){
            this.map = map;
        }
    }
    
    /**
     * Null or empty sets are skipped; otherwise mergeProperties runs, then the new set replaces
     * the "properties" entry.
     */
    public void saveProperties(Context context, Properties props){
       if (props != null && props.size() > 0){
           PropertiesUtils.mergeProperties((Properties)context.getValue("properties"), props);
           context.putEntry("properties", props);
       }
    }

}
