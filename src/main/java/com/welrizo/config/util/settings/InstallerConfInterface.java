/*
 * Defines how installer settings are read and written, grouped into named sections such as
 * install.xml's top-level elements. Values are set and removed by path, sections can be checked or
 * listed, and a stored value can be copied into a Java property.
 */
package com.welrizo.config.util.settings;

import com.welrizo.config.exception.WelrizoInstallerException;

import java.util.HashMap;

public interface InstallerConfInterface {

    String getValue(String section, String property)
            throws WelrizoInstallerException;

    boolean sectionExists(String section);

    void setData(String property, String value)
            throws WelrizoInstallerException;

    boolean setData(HashMap<String, String> properties);

    void removeElement(String property)
            throws WelrizoInstallerException;

    String[] getSubjects();

    void setJavaPropertyFromXml(String javaPropertyName, String sectionName, String propertyName)
            throws WelrizoInstallerException;
}
