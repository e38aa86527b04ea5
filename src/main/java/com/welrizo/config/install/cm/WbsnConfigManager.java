/*
 * Declares operations to list, read, create and edit configurations keyed by a pid, each returned
 * or accepted as a Properties set of string settings, with every operation able to fail with
 * MServerException.
 */
package com.welrizo.config.install.cm;

import com.telbelor.osgi.ws.api.MServerException;

import java.util.List;
import java.util.Properties;

public interface WbsnConfigManager {
    List<String> listWbsnConfigurations() throws MServerException;

    Properties getWbsnConfiguration(String pid) throws MServerException;

    Properties createWbsnConfiguration(String pid) throws MServerException;

    String getWbsnConfigurationProperty(String pid, String settingName) throws MServerException;

    void updateWbsnConfigurationProperties(String pid, Properties properties) throws MServerException;

    void setWbsnConfigurationProperty(String pid, String settingName, String settingValue) throws MServerException;

    void deleteWbsnConfigurationProperty(String pid, String settingName) throws MServerException;
}
