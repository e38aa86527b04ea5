package com.welrizo.PolicyBroker;

/**
 * An object that must be explicitly destroyed.
 */
public interface IMustDestroy {    
    /**
     * Release resources held by this object.
     */
	void destroy();
    
    /**
     * determines if the object is already destroyed.
     */
    boolean isDestroyed();
}
