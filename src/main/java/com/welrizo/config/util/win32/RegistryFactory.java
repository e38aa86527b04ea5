/*
 * Returns the registry registered with RegistryManager if there is one. Otherwise it returns a new
 * WRegistry on Windows or a new XRegistry elsewhere.
 */
package com.welrizo.config.util.win32;

import com.welrizo.config.util.system.OsProperties;

public class RegistryFactory
{
  public static Registry getRegistry()
  {
    Registry regty = RegistryManager.getInstance().getRegistry();
    if (null != regty)
      return regty;
    else if (OsProperties.isWindows())
      return new WRegistry();
    else
      return new XRegistry();
  }
}
