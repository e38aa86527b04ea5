/*
 * Implements Registry with methods that read nothing and write nothing. Deletes and setters return
 * without effect, and path getters return null or an empty string. getDwordValue returns 0,
 * getSubkeyNames returns an empty array, and every keyExists and valueExists overload returns
 * false. With this registry in use, changeServiceDescription returns false, and getFolder returns
 * null for the desktop and common programs folders.
 */
package com.welrizo.config.util.win32;

import com.welrizo.config.exception.ServiceException;

import java.util.List;

public class XRegistry implements Registry {

	/**
	 * Protected, so only code in this package or a subclass can create one.
	 */
	protected XRegistry() {
	}

	public void deleteDesktopShortCut(String[] shortcutList) {
	}

	public void deleteKey(int hKey, String parentKey, String key, boolean force) throws ServiceException {
	}
	public void deleteKey(int rootKey, String sKeyName, boolean b) throws ServiceException {
	}

	public void deleteShortCut(String[] shortcutList) {
	}

	public void deleteValue(int rootKey, String keyName, String valueName, boolean force) throws ServiceException {
	}

	public String getCommonDesktopPath() throws ServiceException {
		return null;
	}

	public String getCommonFilesDir() throws ServiceException {
		return null;
	}

	public String getCommonPrograms() throws ServiceException {
		return null;
	}

	public int getDwordValue(int hKey, String keyName, String valueName, boolean b) throws ServiceException {
		return 0;
	}

	public String getInstallPath() throws ServiceException {
		return null;
	}

	/**
	 * Returns null rather than an empty list, so callers that iterate must check for null first.
	 */
	public List getMultiStringValue(int hKey, String parentKey, String key) throws ServiceException {
		return null;
	}

	public String getProgramFilesDir() throws ServiceException {
		return null;
	}

	public String getStartMenuPath() throws ServiceException {
		return null;
	}

	public String getStringValue(int hKey, String keyName, String valueName, boolean b) throws ServiceException {
		return "";
	}

	/**
	 * Returns a new empty array, so callers can loop over it without a null check.
	 */
	public String[] getSubkeyNames(int hKey, String keyName) throws ServiceException {
		return new String[0];
	}

	public String getSystem32Home() throws ServiceException {
		return "";
	}

	/**
	 * Unlike getCommonPrograms, this returns an empty string rather than null.
	 */
	public String getUserPrograms() throws ServiceException {
		return "";
	}

	public String getWindowsHome() throws ServiceException {
		return "";
	}

	public boolean keyExists(int hKey, String parentKey, String key) {
		return false;
	}

	public boolean keyExists(int rootKey, String sKeyName) {
		return false;
	}

	public void setDwordValue(int hive, String keyName, String valueName, int value) throws ServiceException {
	}

	public void setStringValue(int hive, String keyName, String valueName, boolean force, String value) throws ServiceException {
	}

	public boolean valueExists(int hKey, String parentKey, String key) {
		return false;
	}

	public boolean valueExists(int rootKey, String sKeyName) {
		return false;
	}

}
