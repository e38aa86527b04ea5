/*
 * Detector contract: init takes a map; detect reports findings into a Context.
 */
package com.welrizo.config.info.detect;

import com.welrizo.config.info.context.Context;

import java.util.Map;

public interface Detect {

    void init(Map<Object, Object> map);
    
    void detect(Context context);
    
}
