package com.welrizo.config.components.properties;

import java.util.List;

/**
 * Generic properties for components.  Each component
 * will have a class extending this abstract class.
 * <p>
 * Each properties class contains constants which will
 * be queried for data driven input consistency.
 * 
 */
public abstract class GenericProperties {
    
    /**
     * Get String key data.
     * @return
     */
    public abstract List getStringKeys ();
    
    /**
     * Get Boolean key data.
     * @return
     */
    public abstract List getBoolKeys ();
    
    /**
     * Get display name for this component.
     * @return
     */
    public abstract String getDisplayName ();
}
