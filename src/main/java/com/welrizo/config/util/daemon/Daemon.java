package com.welrizo.config.util.daemon;

/**
 * Hold the interface that the daemon is contractually expected to implement.
 * 
 *
 */
public interface Daemon {
    

    /**
     * Loads the daemon.
     * @param w array argument given to start 
     */
    void load(String[] w);

    /**
     * Initializes the daemon.
     * @param w array argument given to start
     */
    void init(String[] w);

    /**
     * Start a daemon.
     */
    void start();
    
    /**
     * Stop a daemon.
     */
    void stop();
    
    /**
     * Provides a way to clean out objects that are not needed any more.
     */
    void destroy();

}
