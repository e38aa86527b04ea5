package com.welrizo.config.util.xml;

import com.welrizo.config.exception.WelrizoInstallerException;

import org.jdom.Element;

/**
 * The EIP settings file (eipsettings.xml), read through XmlFile.
 */
public class EipXml extends XmlFile {

	/**
	 * Reading and parsing happen in XmlFile. A failure there comes out as
	 * WelrizoInstallerException.
	 */
	public EipXml(String xmlFile) throws WelrizoInstallerException {
		super(xmlFile);
	}

	public Element getEipRootElement() {
		return getXmlRootElement();
	}
}
