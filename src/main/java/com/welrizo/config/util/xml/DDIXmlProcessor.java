package com.welrizo.config.util.xml;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;

/**
 * Turns a silent-install (DDI) XML file into the flat properties file that SilentRunner loads:
 * each &lt;Section&gt;&lt;key&gt;value&lt;/key&gt;&lt;/Section&gt; under the root becomes
 * "section.key=value", lower-cased as XmlFile.getPrependedProperties does.
 */
public class DDIXmlProcessor {

	/**
	 * Writes the properties of xmlFile to propertiesFile. A file that can't be read or written is
	 * logged and no properties file is written, which the caller then reports.
	 */
	public static void processDDIData(String xmlFile, String propertiesFile) {
		// The XML is read in full before saving starts, so a read failure writes nothing. Neither
		// failure is thrown to the caller.
		try {
			Properties props = new XmlFile(xmlFile).getPrependedProperties();
			PropertiesUtils.savePropertiesToFileWithException(props, propertiesFile);
		} catch (WelrizoInstallerException e) {
			LoggingUtil.getDdiLogger().log(Level.SEVERE, "Cannot read silent XML " + xmlFile, e);
		} catch (IOException e) {
			LoggingUtil.getDdiLogger().log(Level.SEVERE, "Cannot write " + propertiesFile, e);
		}
	}
}
