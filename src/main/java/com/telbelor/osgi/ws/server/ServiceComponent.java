/*
 * Declares the lifecycle of a service component: start, stop, install, uninstall and upgrade each
 * return an int status and may throw any exception, while isRunning reports whether it runs.
 */
package com.telbelor.osgi.ws.server;

public abstract interface ServiceComponent
  {
    public abstract int start()
      throws Exception;

    public abstract int stop()
      throws Exception;

    public abstract int install()
      throws Exception;

    public abstract int uninstall()
      throws Exception;

    public abstract int upgrade()
      throws Exception;

    public abstract boolean isRunning()
      throws Exception;

    /**
     * Gets this service component's version
     * 
     * @return 	a simple string version descriptor
     * 
     */
    public abstract String getVersion()
      throws Exception;
  }
