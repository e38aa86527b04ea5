/*
 * Keeps one lazily created shared instance that stores an optional Registry override.
 * RegistryFactory returns that override whenever it is non-null.
 */
package com.welrizo.config.util.win32;

public class RegistryManager
{
  private RegistryManager(){}

  public static RegistryManager getInstance()
  {
    if (null == registryManager)
      registryManager = new RegistryManager();
    return registryManager;
  }

  public void setRegistry(Registry registry)
  {
    this.registry = registry;
  }

  public Registry getRegistry()
  {
    return registry;
  }

  private Registry registry;
  private static RegistryManager registryManager;
}
