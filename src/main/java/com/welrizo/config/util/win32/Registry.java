/*
 * Declares the operations the installer code performs on the Windows registry: existence checks,
 * reads and writes of string and DWORD values, deletion of keys and values, and subkey listing.
 * Each operation is addressed by an int hive code and a backslash-separated key path. It also
 * declares shortcut removal and lookups of standard Windows folders. RegistryFactory hands out an
 * implementation and prefers one registered with RegistryManager.
 */
package com.welrizo.config.util.win32;

import com.welrizo.config.exception.ServiceException;

import java.util.List;

public interface Registry
{
  /**
   * In WRegistry, hive code 1 selects classes root, 2 current config, 3 current user and 4 local
   * machine. Any other number falls back to local machine.
   */
  public abstract boolean keyExists(int hive, String parentKey, String key);
  public abstract boolean keyExists(int hive, String key);
  public abstract boolean valueExists(int hive, String key, String valueName);
  public abstract boolean valueExists(int hive, String key);
  public abstract void deleteKey(int hive, String parentKey, String key, boolean log) throws ServiceException;
  public abstract void deleteKey(int hive, String key, boolean log) throws ServiceException;
  public abstract void deleteValue(int hive, String key, String valueName, boolean log) throws ServiceException;
  public abstract String getStringValue(int hive, String keyName, String valueName, boolean log) throws ServiceException;
  public abstract List getMultiStringValue(int hive, String keyName, String valueName) throws ServiceException;
  public abstract int getDwordValue(int hive, String keyName, String valueName, boolean log) throws ServiceException;
  public abstract void setStringValue(int hive, String key, String valueName, boolean expandvalue, String value) throws ServiceException;
  public abstract void setDwordValue(int hive, String key, String valueName, int value) throws ServiceException;
  public abstract String[] getSubkeyNames(int hive, String key) throws ServiceException;
  public abstract void deleteShortCut(String shortcuts[]);
  public abstract void deleteDesktopShortCut(String shortcuts[]);
  public abstract String getCommonPrograms() throws ServiceException;
  public abstract String getUserPrograms() throws ServiceException;
  public abstract String getCommonFilesDir() throws ServiceException;
  public abstract String getProgramFilesDir() throws ServiceException;
  public abstract String getStartMenuPath() throws ServiceException;
  public abstract String getCommonDesktopPath() throws ServiceException;
  public abstract String getSystem32Home() throws ServiceException;
  public abstract String getWindowsHome() throws ServiceException;
  public abstract String getInstallPath() throws ServiceException;
}
