package com.welrizo.config.util.xml;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFactoryConfigurationException;
import javax.xml.xpath.XPathVariableResolver;

import org.apache.commons.io.IOUtils;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Wraps one XML file on disk: writes go to an in-memory JDOM tree that is then written back to the
 * file, while getData, getXpathData and getContainerData read the file from disk through DOM
 * XPath, so they only see what has already been saved.
 */
public class XmlFile {
	private String rootElement = "properties";
	private String xmlFileName = "";
	private String delimiter = "/";

	private Document xmlDocument = null;
	private Element xmlRootElement = null;

	protected void setXmlRootElement(Element elem) {
		this.xmlRootElement = elem;
	}

	protected Element getXmlRootElement() {
		return this.xmlRootElement;
	}

	/**
	 * Initializes an XmlFile object. If the file exists, opens in for further
	 * manipulation. If the file does not exist, the XmlFile object can be used
	 * to create it or to manipulate it
	 * 
	 * @param xmlFile
	 * @throws WelrizoInstallerException
	 */
	public XmlFile(String xmlFile) throws WelrizoInstallerException {
		xmlFileName = xmlFile;
		xmlDocument = getDocument();
	}

	/**
	 * Returns the cached document once it is set. The first call either parses the existing file
	 * or builds an empty document whose root is named by getRootElement(), "properties" unless
	 * changed first. Either way the root element field is set to match.
	 */
	protected Document getDocument() throws WelrizoInstallerException {
		Document doc = null;

		if (xmlDocument != null) {
			return xmlDocument;
		}

		// A missing file is not an error here: the empty document is only written when something
		// is saved.
		if (fileExists()) {
			try {
				doc = load(new FileReader(xmlFileName));
				setXmlRootElement(doc.getRootElement());
			} catch (java.io.FileNotFoundException e) {
				throw new WelrizoInstallerException(e);
			}
		} else {
			setXmlRootElement(new Element(getRootElement()));
			doc = new Document(getXmlRootElement());
		}

		return doc;
	}

	/**
	 * Returns true if the xml file exists on disk
	 * 
	 * @return file exists
	 */
	protected boolean fileExists() {
		File fileTester = new File(xmlFileName);
		return fileTester.exists();
	}

	/**
	 * Returns true if the path name is the root element path (/)
	 * 
	 * @param propertyName
	 * @return is path to root element
	 */
	protected boolean isRootElement(String propertyName) {
		// Accepts "/" or "/" followed by the root's own name, for example "/properties". The first
		// character is dropped unchecked, so "xproperties" matches too.
		if (propertyName.equals("/")
				|| propertyName.substring(1, propertyName.length()).equals(
						getXmlRootElement().getName())) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a Document from the given reader. Used in the constructor
	 * 
	 * @param reader
	 * @return
	 */
	protected Document load(Reader reader) throws WelrizoInstallerException {
		Document doc = null;
		try {
			SAXBuilder builder = new SAXBuilder();
			// external entities are not resolved
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			doc = builder.build(reader);

		} catch (org.jdom.JDOMException e) {
			throw new WelrizoInstallerException(e);
		} catch (java.io.IOException e) {
			throw new WelrizoInstallerException(e);
		}

		return doc;
	}

	public void setContainerData(String property, String value)	throws WelrizoInstallerException {
		// The split is on a literal dot and must give exactly two parts: "BrokerService.Host" goes
		// to the three-argument overload, while "a" or "a.b.c" throws.
		String[] attr = property.split("\\.");
		
		if (attr.length == 2) {
			this.setContainerData(attr[0], attr[1], value);
		} else {
			throw new WelrizoInstallerException();
		}
	}

	/**
	 * Does nothing
	 * 
	 * @param container
	 * @param property
	 * @param value
	 * @throws WelrizoInstallerException
	 */
	public void setContainerData(String container, String property,	String value)	throws WelrizoInstallerException  {
		return;
	}
	
	/**
	 * Sets given data in an XML file
	 * 
	 * @param property
	 *            name of property to be inserted in xml file
	 * @param value
	 *            value of the property
	 * @throws WelrizoInstallerException
	 */
	public void setData(String property, String value) throws WelrizoInstallerException {
		// Goes through the map version, so a single value is also written to disk at once.
		HashMap<String,String> properties = new HashMap<String, String>();
		
		properties.put(property, value);
		setData(properties);
	}
	
	/**
	 * Sets given data in an XML file
	 * 
	 * @param properties
	 *            Hash of name value pairs to be inserted in xml file
	 * @throws WelrizoInstallerException
	 */
	public void setData(HashMap<String, String> properties)	throws WelrizoInstallerException {
		// Every entry is applied to the tree before one save. A failing save leaves the tree
		// changed but the file unchanged.
		Logger.global.log(Level.FINE, "root element::"+getXmlRootElement());

		Iterator<Map.Entry<String, String>> iter = ((Map<String, String>) properties).entrySet()	.iterator();
		Map.Entry<String, String> e;

		while (iter.hasNext()) {
			e = iter.next();
			String propertyName = e.getKey();
			String propertyValue = e.getValue();
			String delimiter = getDelimiter();
			// Keys are paths split on the delimiter, for example "policyserver/port" gives
			// <policyserver><port>value</port></policyserver> under the root.
			createXMLRepresentation(getXmlRootElement(), propertyName, propertyValue, delimiter);
		}

		saveFile();
	}

	public void setAttributeValue(String elementPath, String attributeName, String attributeValue) throws WelrizoInstallerException {
		// Splits at the last "/": "/a/b/c" gives parent path "/a/b" and element name "c". The name
		// is matched without regard to case against every child of the parent, so all same-named
		// siblings get the attribute.
		String modifyElement = elementPath.substring(elementPath.lastIndexOf("/") + 1, elementPath.length());
		String newElementPath = elementPath.substring(0, elementPath.lastIndexOf("/"));
		Logger.global.log(Level.FINE, "edit::" + newElementPath);
		Logger.global.log(Level.FINE, "edit::" + modifyElement);
		
		try {
			List<Element> list = listElements(newElementPath);
			
			for (Element element : list) {
				if (element.getName().equalsIgnoreCase(modifyElement)) {
					Attribute attribute = new Attribute(attributeName, attributeValue);
					element.setAttribute(attribute);
				}
				saveFile();
			}
		} catch (WelrizoInstallerException e) {
			throw new WelrizoInstallerException("Cannot list elements in file" + xmlFileName, e);
		}
}

		
	/**
	 * Retrieves the specified list of elements from the XML doc
	 * 
	 * @param propertyName
	 *            Path of elements requested
	 * @return List of elements
	 * @throws WelrizoInstallerException
	 */
	protected List<Element> listElements(String propertyName)
			throws WelrizoInstallerException {
		List<Element> rootChildren = null;

		// Only the saved file's existence is checked; the tree itself comes from memory.
		if (!fileExists()) {
			throw new WelrizoInstallerException(
					Messages.getString("03812.IniFile", xmlFileName));
		}

		Element root = getXmlRootElement();

		if (isRootElement(propertyName)) {
			rootChildren = root.getChildren();
			return rootChildren;
		}

		Element current = root, test = current;
		// The delimiter is used as a regular expression here, unlike the plain indexOf used when
		// writing.
		String[] elements = propertyName.split(getDelimiter());

		// navigate into the file
		for (int i = 0; i < elements.length; i++) {
			// Empty segments from leading or doubled delimiters are skipped.
			String currentElement = elements[i].trim();

			if (currentElement.length() > 0) {
				test = current.getChild(elements[i]);

				// A segment with no matching child is skipped, and the walk stays where it is.
				// "/a/missing/b" therefore resolves like "/a/b", and a path with no match at all
				// returns the root's children.
				if (test != null) {
					current = test;
				}
			}
		}

		if (current != null) {
			rootChildren = current.getChildren();
		}

		return rootChildren;
	}

	/**
	 * Saves the modified document to the file
	 * 
	 * @throws WelrizoInstallerException
	 */
	protected void saveFile() throws WelrizoInstallerException {
		XMLOutputter outputter = new XMLOutputter();
		// Pretty printing re-indents the whole file on every save.
		Format xmlFormat = Format.getPrettyFormat();

		String lineSeparator = PropertiesUtils
				.getJavaProperty("line.separator");

		// Falls back to "\n" when the platform line separator cannot be read.
		if (lineSeparator == null) {
			lineSeparator = "\n";
		}

		xmlFormat.setLineSeparator(lineSeparator);

		outputter.setFormat(xmlFormat);
		FileOutputStream output = null;

		try {
			File fp = new File(xmlFileName);
			// Missing parent directories are created, so a new file can be written into a new
			// folder.
			if (fp.getParentFile() != null && !fp.getParentFile().exists())
				fp.getParentFile().mkdirs();
			output = new FileOutputStream(xmlFileName);
			outputter.output(xmlDocument, output);
			// Closing here lets a close failure surface as an exception. The close in the finally
			// block only covers the error path.
			output.close();
		} catch (java.io.IOException e) {
			throw new WelrizoInstallerException(e);
		} finally {
			IOUtils.closeQuietly(output);
		}
	}

	/**
	 * Creates a propertyName and propertyValue pair in an xml file
	 * 
	 * @param root
	 *            root element (may be passed in to reduce access to Document
	 *            level)
	 * @param propertyName
	 *            Name of property to be stored
	 * @param propertyValue
	 *            Value of property to be stored
	 * @param separator
	 *            Item separator (the '/' on a UNIX system)
	 */
	private void createXMLRepresentation(Element root, String propertyName,
			String propertyValue, String separator) {

		// Only one leading separator is stripped, so "/a/b" and "a/b" address the same element.
		if (propertyName.startsWith(separator)) {
			propertyName = propertyName.substring(separator.length(),
					propertyName.length());
		}

		String name = propertyName;
		Element current = root, test = null;

		String[] items = name.split("/");
		for (int i = 0; i < items.length; i++) {

		}

		// navigate into the file
		int split;
		// Each step reuses the first child with that name, or appends a new one, so missing
		// intermediate elements are created on the way.
		while ((split = name.indexOf(separator)) != -1) {
			String subName = name.substring(0, split);
			name = name.substring(split + 1);

			if ((test = current.getChild(subName)) == null) {
				Element subElement = new Element(subName);
				current.addContent(subElement);

				current = subElement;
			} else {
				current = test;
			}
		}

		// valueContent name, give it value
		Element last = null;

		// An existing leaf has its text replaced, which removes any child elements it had;
		// otherwise a new leaf is appended.
		if ((test = current.getChild(name)) == null) {
			last = new Element(name);
			last.setText(propertyValue);
			current.addContent(last);
		} else {
			last = test;
			last.setText(propertyValue);
		}
	}

	/**
	 * Removes a specific element
	 * 
	 * @param propertyName
	 *            Name of element to be removed
	 * @return always null
	 * @throws WelrizoInstallerException
	 */
	public String removeElement(String propertyName)
			throws WelrizoInstallerException {
		Element root = getDocument().getRootElement();

		if (propertyName.startsWith(getDelimiter())) {
			propertyName = propertyName.substring(getDelimiter().length(),
					propertyName.length());
		}

		String value = null;
		String name = propertyName;
		Element current = root, test = null;

		// navigate into the file
		int split;
		// Unlike writing, a missing intermediate element stops the walk and nothing is changed or
		// saved.
		while ((split = name.indexOf(getDelimiter())) != -1) {
			String subName = name.substring(0, split);
			name = name.substring(split + 1);

			if ((test = current.getChild(subName)) == null) {
				return null;
			} else {
				current = test;
			}
		}

		// valueContent name, give it value
		Element last = null;

		if ((test = current.getChild(name)) == null) {
			Logger.global.log(Level.FINE, "Cannot remove null entry");
			return null;
		} else {
			last = test;
		}

		Logger.global.log(Level.FINE, "Removed::"+name);
		// Only the first matching child is removed. The file is saved only when something was
		// detached.
		last.detach();
		saveFile();
		return value;

	}

	/**
	 * Returns the value of the given property
	 * 
	 * @param property
	 *            name of property whose value we are looking for
	 * @return value
	 * @throws WelrizoInstallerException
	 */
	public String getData(String property) throws WelrizoInstallerException {
		String separator = "/";
		String queryString = "";
		String rootElementName = this.getXmlRootElement().getName();

		// The path is made absolute under the root: "eim/port" and "/eim/port" both become
		// "/properties/eim/port"; null or empty selects the root itself.
		if (property != null && property.length() > 0) {
			if (property.startsWith(separator)) {
				queryString = "/" + rootElementName + property;
			} else {
				queryString = "/" + rootElementName + "/" + property;
			}
		} else {
			queryString = "/" + rootElementName;
		}

		String value = null;

		try {
			File xmlDocument = new File(xmlFileName);
			InputSource inputSource = new InputSource(new FileInputStream(xmlDocument));
			XPathFactory factory = XPathFactory	.newInstance(XPathConstants.DOM_OBJECT_MODEL);
			XPath xpath = factory.newXPath();

			Logger.global.log(Level.FINE, "queryString::"+queryString);
			// The string value of the first matching node is returned, including the text of all
			// its descendants. A path that matches nothing gives an empty string, not an error.
			value = xpath.evaluate(queryString, inputSource);
		} catch (XPathExpressionException e) {
			throw new WelrizoInstallerException(e);
		} catch (FileNotFoundException ex) {
			throw new WelrizoInstallerException(ex);
		} catch (XPathFactoryConfigurationException e) {
			throw new WelrizoInstallerException(e);
		}
		
		return value.trim();
	}

	public String getXpathData(String element, String attr) throws WelrizoInstallerException {
		String value;
		
		try {
			File xmlDocument = new File(xmlFileName);
			InputSource inputSource = new InputSource(new FileInputStream(xmlDocument));
			XPathFactory factory = XPathFactory.newInstance(XPathConstants.DOM_OBJECT_MODEL);
			XPath xpath = factory.newXPath();

			// element is a full XPath expression evaluated against the saved file. attr is the
			// attribute name read from the first node it matches.
			final Node e = (Node) xpath.evaluate(element, inputSource, XPathConstants.NODE);
			
			final Node attrNode = (e == null || e.getAttributes() == null) ? null : e.getAttributes().getNamedItem(attr);
			if (attrNode == null) {
				throw new WelrizoInstallerException("No attribute " + attr + " found for " + element);
			}
			value = (attrNode.getNodeValue());			
		} catch (XPathExpressionException e) {
			throw new WelrizoInstallerException(e);
		} catch (FileNotFoundException ex) {
			throw new WelrizoInstallerException(ex);
		} catch (XPathFactoryConfigurationException e) {
			throw new WelrizoInstallerException(e);
		}

		return value.trim();
	}	
	
	public String getContainerData(String property) throws WelrizoInstallerException {
		String[] attr = property.split("\\.");
		
		if (attr.length == 2) {
			return this.getContainerData(attr[0], attr[1]);
		} else {
			throw new WelrizoInstallerException();
		}
	}
	
	public String getContainerData(String containerName, String dataName) throws WelrizoInstallerException {
		// Matches any container element at any depth by its name attribute, then a direct data
		// child by its name attribute. Only the first match's text is returned.
		String queryString = "//container[@name=$container]/data[@name=$data]";
		// String.valueOf turns a null name into the text "null", so the variable always resolves
		// to a string.
		final String containerValue = String.valueOf(containerName);
		final String dataValue = String.valueOf(dataName);
		String value = null;

		try {
			File xmlDocument = new File(xmlFileName);
			InputSource inputSource = new InputSource(new FileInputStream(xmlDocument));
			XPathFactory factory = XPathFactory	.newInstance(XPathConstants.DOM_OBJECT_MODEL);
			XPath xpath = factory.newXPath();

			// names are bound as variables so quotes in them cannot alter the query
			xpath.setXPathVariableResolver(new XPathVariableResolver() {
				@Override
				public Object resolveVariable(QName variableName) {
					if ("container".equals(variableName.getLocalPart())) {
						return containerValue;
					}
					if ("data".equals(variableName.getLocalPart())) {
						return dataValue;
					}
					// Any other variable name resolves to null.
					return null;
				}
			});

			Logger.global.log(Level.FINE, "queryString::" + queryString);
			value = xpath.evaluate(queryString, inputSource);
		} catch (XPathExpressionException e) {
			throw new WelrizoInstallerException(e);
		} catch (FileNotFoundException ex) {
			throw new WelrizoInstallerException(ex);
		} catch (XPathFactoryConfigurationException e) {
			throw new WelrizoInstallerException(e);
		}
		
		return value.trim();
	}
	


	
	
	/**
	 * This function takes a DOM Node and returns a string which contains the
	 * concatenated value of all the immediate children of the node which are of
	 * type Node.TEXT_NODE. This can be used to retrieve the value within the
	 * given element, without getting extra nodes caused by whitespace separating
	 * elements.
	 * 
	 * @param node
	 *            node from which the element's text is to be extracted
	 * @return text value of the element
	 */
	private static String getTextContents(Node node) {
		StringBuffer contents = new StringBuffer();
		NodeList childNodes = node.getChildNodes();

		for (int i = 0; i < childNodes.getLength(); i++) {

			if (childNodes.item(i).getNodeType() == Node.TEXT_NODE) {
				contents.append(childNodes.item(i).getNodeValue());
			}
		}

		return contents.toString();
	}

	/**
	 * Returns an array of the first level element names
	 * 
	 * @return Array of first level element names
	 * @throws WelrizoInstallerException
	 */
	public String[] listRootElementsToArray()
			throws WelrizoInstallerException {
		ArrayList<String> rootElements = null;
		String[] rootElementsArray = null;

		rootElements = new ArrayList<String>(listRootElements());

		// An empty root, with no child elements, counts as a failure here rather than an empty
		// array.
		if ((rootElements != null) && (rootElements.size() > 0)) {
			rootElementsArray = new String[rootElements.size()];
			rootElementsArray = rootElements
					.toArray(rootElementsArray);

			return rootElementsArray;
		} else {
			throw new WelrizoInstallerException(
					"Could not list root elements.");
		}
	}

	/**
	 * Returns a list of the first level elements
	 * 
	 * @return List of first level elements
	 * @throws WelrizoInstallerException
	 */
	public List<String> listRootElements() throws WelrizoInstallerException {

		if (!fileExists()) {
			throw new WelrizoInstallerException(
					Messages.getString("03812.IniFile", this.xmlFileName));
		}

		Element root = this.getXmlRootElement();
		List children = root.getChildren();
		Iterator iter = children.iterator();
		List<String> results = new ArrayList<String>();
		Element currentElement = null;

		while (iter.hasNext()) {
			currentElement = (Element) iter.next();
			results.add(currentElement.getName());
		}

		return results;
	}

	/**
	 * This function returns a properties object based on the XML file
	 * containing the properties available up to 2 levels within the root
	 * element
	 * 
	 * @return Properties object
	 * @throws WelrizoInstallerException
	 */
	public Properties getProperties() throws WelrizoInstallerException {
		if (!fileExists()) {
			throw new WelrizoInstallerException(
					Messages.getString("03812.IniFile", this.xmlFileName));
		}

		Element root = this.getXmlRootElement();
		List children = root.getChildren();
		Iterator iter = children.iterator();
		Element currentElement = null, currentInnerElement = null;
		Properties props = new Properties();

		/* first level loop */
		while (iter.hasNext()) {
			currentElement = (Element) iter.next();

			List grandChildren = currentElement.getChildren();
			Iterator innerIter = grandChildren.iterator();

			/* second level loop - packs first and second level values */
			while (innerIter.hasNext()) {
				currentInnerElement = (Element) innerIter.next();
				// Only second-level elements become entries, keyed by their bare name. When the
				// same name appears under two parents, the later one overwrites the earlier.
				// Deeper levels are not included.
				props.setProperty(currentInnerElement.getName(),
						currentInnerElement.getText());
			}
		}

		return props;
	}

	/**
	 * This function returns a properties object based on the XML file
	 * containing the properties available up to 2 levels within the root
	 * element
	 * 
	 * @return Properties object
	 * @throws WelrizoInstallerException
	 */
	public Properties getPrependedProperties() throws WelrizoInstallerException {
		if (!fileExists()) {
			throw new WelrizoInstallerException(
					Messages.getString("03812.IniFile", this.xmlFileName));
		}

		Element root = this.getXmlRootElement();
		List children = root.getChildren();
		Iterator iter = children.iterator();
		Element currentElement = null, currentInnerElement = null;
		Properties props = new Properties();

		/** first level loop * */
		while (iter.hasNext()) {
			currentElement = (Element) iter.next();

			List grandChildren = currentElement.getChildren();
			Iterator innerIter = grandChildren.iterator();

			/* second level loop - packs first and second level values */
			while (innerIter.hasNext()) {
				currentInnerElement = (Element) innerIter.next();
				// Keys are lower-cased "parent.child", for example <EIM><Port> gives "eim.port",
				// so names differing only in case collapse into one key.
				props.setProperty(currentElement.getName().toLowerCase() + "."
						+ currentInnerElement.getName().toLowerCase(),
						currentInnerElement.getText());
			}
		}

		return props;
	}

	/**
	 * Returns the elements with their respective values as a composed path key
	 * & value map
	 * 
	 * @return HashMap containing the elements with their respective values
	 * @throws WelrizoInstallerException
	 */
	public HashMap<String, String> getElementsWithPath()
			throws WelrizoInstallerException {
		if (!fileExists()) {
			throw new WelrizoInstallerException(
					Messages.getString("03812.IniFile", this.xmlFileName));
		}

		Element root = this.getXmlRootElement();
		List children = root.getChildren();
		Iterator iter = children.iterator();
		Element currentElement = null, currentInnerElement = null;
		HashMap<String, String> props = new HashMap<String, String>();

		/* first level loop */
		while (iter.hasNext()) {
			currentElement = (Element) iter.next();

			List grandChildren = currentElement.getChildren();
			Iterator innerIter = grandChildren.iterator();

			/* second level loop - packs first and second level values */
			while (innerIter.hasNext()) {
				currentInnerElement = (Element) innerIter.next();
				// Keys keep their case and use "/", for example "policyserver/port", which is the
				// same form setData accepts.
				props.put(currentElement.getName() + "/"
						+ currentInnerElement.getName(), currentInnerElement
						.getText());
			}
		}

		return props;
	}

	/**
	 * Sample run: updates the BrokerService host and port in a config file
	 * 
	 * @param args
	 *            unused
	 */
	public static void main(String[] args) {
		XmlFile myXmlFile = null;
		try {
			myXmlFile = new XmlFile("C:\\temp\\config.xml");
		} catch (Exception e1) {
			Logger.global.log(Level.WARNING, "Error encountered @ XmlFile access", e1);
		}
		HashMap<String, String> properties = new HashMap<String, String>();

		properties.put("/policyserver/port", "55806");
		properties.put("policyserver/ip", "10.203.80.1");
		properties.put("eim/port", "55802");
		properties.put("path", "C:\\Program Files\\Welrizo22");
		properties.put("something", "XML really sucks");
		properties.put("symbols", "&@\\/:blah");

		try {
			List configList = null;
			List list = myXmlFile.listElements("/");

			for (Object object : list) {
				Element element = (Element)object;

				// Expects every root child to carry a name attribute; one without it fails the
				// whole run.
				if (element.getAttribute("name").getValue().equalsIgnoreCase("BrokerService")) {
					Element config = element.getChild("container");

					configList = config.getChildren();
				}
			}

			Element currentElement = null;
			for (Object object : configList) {
				currentElement = (Element) object;

				if ("Host".equalsIgnoreCase(currentElement.getAttribute("name").getValue())) {
					currentElement.setText("10.203.80.102");
				}

				if ("Port".equalsIgnoreCase(currentElement.getAttribute("name").getValue())) {
					currentElement.setText("55880");
				}
			}
			
			// The Host and Port text is changed in memory only, so saveFile is needed to write it
			// out. The properties map above is never applied.
			myXmlFile.saveFile();
		} catch (Exception e) {
			Logger.global.log(Level.WARNING, "Error encountered @ XmlFile access", e);
		}
	}

	public String getRootElement() {
		return rootElement;
	}

	/**
	 * Only takes effect before the document is created. The constructor already builds it, so a
	 * later call does not rename an existing root.
	 */
	public void setRootElement(String rootElement) {
		this.rootElement = rootElement;
	}

	public String getDelimiter() {
		return delimiter;
	}

	/**
	 * Changing the delimiter affects setData, removeElement and listElements, but not getData or
	 * setAttributeValue, which always use "/". In listElements the delimiter is read as a regular
	 * expression.
	 */
	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}
}
