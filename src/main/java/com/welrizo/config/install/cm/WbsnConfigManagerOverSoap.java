/*
 * Implements the configuration manager by delegating each call to an MServer client and converting
 * between its two-column string matrices and Properties. Reads go through show and writes through
 * update, both with whole configurations. Single-setting edits are therefore read-modify-write:
 * fetch the full configuration, change one key, then send the complete set back. Listing uses a
 * filter that matches service.pid values beginning with "wbsn.".
 */
package com.welrizo.config.install.cm;

import com.telbelor.osgi.ws.api.MServer;
import com.telbelor.osgi.ws.api.MServerException;
import com.telbelor.osgi.ws.client.MServerConnector;

import java.util.Arrays;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

public class WbsnConfigManagerOverSoap implements WbsnConfigManager {

    private MServer mServer;

    public WbsnConfigManagerOverSoap(MServer wsConfigManager) {
        this.mServer = wsConfigManager;
    }

    /**
     * Any failure while connecting becomes an IllegalArgumentException that carries only the
     * original message, not the cause.
     */
    public WbsnConfigManagerOverSoap(String wsdlLocation) throws IllegalArgumentException {
        try {
            this.mServer = MServerConnector.getMServer(wsdlLocation);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public List<String> listWbsnConfigurations() throws MServerException {
        String[] strings = mServer.list("(service.pid=wbsn.*)");
        // Arrays.asList gives a fixed-size view of the returned array, so add or remove on the
        // result throws UnsupportedOperationException.
        return Arrays.asList(strings);
    }

    public Properties getWbsnConfiguration(String pid) throws MServerException {
        String[][] matrix = mServer.show(pid);
        return fromStringArrayArray(matrix);
    }

    public Properties createWbsnConfiguration(String pid) throws MServerException {
        mServer.create(pid);
        return getWbsnConfiguration(pid);
    }

    public String getWbsnConfigurationProperty(String pid, String settingName) throws MServerException {
        // Every value comes from the string matrix, so the cast holds; a setting that is absent
        // yields null.
        return (String) getWbsnConfiguration(pid).get(settingName);
    }

    public void updateWbsnConfigurationProperties(String pid, Properties properties) throws MServerException {
        String[][] matrix = toStringArrayArray(properties);
        mServer.update(pid, matrix);
    }

    /**
     * The whole configuration read here is sent back, so every other setting is resent with the
     * value it had at the time of the read.
     */
    public void setWbsnConfigurationProperty(String pid, String settingName, String settingValue) throws MServerException {
        Properties config = getWbsnConfiguration(pid);
        config.put(settingName, settingValue);
        updateWbsnConfigurationProperties(pid, config);
    }

    public void deleteWbsnConfigurationProperty(String pid, String settingName) throws MServerException {
        Properties config = getWbsnConfiguration(pid);
        config.remove(settingName);
        updateWbsnConfigurationProperties(pid, config);
    }

    @SuppressWarnings("PMD.LinguisticNaming")
    private String[][] toStringArrayArray(Dictionary dictionary) {
        // One row per key, holding key and value as strings; the dictionary's size fixes the row
        // count before the keys are walked.
        String[][] props = new String[dictionary.size()][2];
        Enumeration keys = dictionary.keys();
        int i = 0;
        while (keys.hasMoreElements()) {
            Object o = keys.nextElement();
            props[i][0] = o.toString();
            props[i][1] = dictionary.get(o).toString();
            i++;
        }
        return props;
    }

    private Properties fromStringArrayArray(String[][] matrix) {
        Properties props = new Properties();
        // Each row needs at least two entries, read as key then value; for duplicate keys the last
        // row wins, so rows {a,1},{a,2} give a=2.
        for (String[] strings : matrix) {
            props.put(strings[0], strings[1]);
        }
        return props;
    }
}
