package com.welrizo.config.components.misc;

import com.welrizo.config.components.ComponentsManager;
import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.components.data.ComponentData;
import com.welrizo.config.components.data.ConfigurableComponent;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.xml.XmlFile;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Class that maps the data from XML file to the ComponentData class
 */
public class XMLComponentDataWrapper {

	/**
	 * XmlFile object.
	 */
	private XmlFile xmlFile = null;

	/**
	 * The system property may be unset, leaving fileName null; initalizeXmlFile reports that case
	 * and returns false.
	 */
	public XMLComponentDataWrapper() {
		this.fileName = System.getProperty("data.driven.input.file");
	}

	/**
	 * The field initializer for fileName runs before the constructor body, so the value passed
	 * here wins over the empty default.
	 */
	public XMLComponentDataWrapper(String file) {
		this.fileName = file;
	}

	/**
	 * Name of the inputfile.
	 */
	private String fileName = "";

	/**
	 * Initalizes the XmlFile object.
	 * 
	 * @return true if there were no error encoutered
	 */
	public boolean initalizeXmlFile() {
		// Cleared first so that a failed initialization never leaves a stale XmlFile from an
		// earlier call.
		xmlFile = null;

		if ((fileName == null || fileName.length() == 0)) {
			Logger.global.log(Level.SEVERE,
					"Unable to initialize XML. No XML file specified.");
			return false;
		}

		try {
			xmlFile = new XmlFile(fileName);
			return true;
		} catch (WelrizoInstallerException e) {
			Logger.global.log(Level.SEVERE, "XML file instantiation failed.", e);
			return false;
		}
	}

	/**
	 * Populates the component from the input XML file. Gets all write method
	 * associated with the component class and tries to populate it using the
	 * retrieved xml data
	 * 
	 * @param component
	 *            component to be populated
	 */
	public void populateComponent(ComponentData component) {

		String componentName = component.getComponentName();
		Class<? extends ComponentData> curClass = component.getClass();

		// The XML file is reopened on every call, so values read here reflect the current file
		// contents.
		if (!initalizeXmlFile())
			return;

		// Only properties with a setter are populated. Each one is read from the path
		// /componentName/propertyName.
		for (PropertyDescriptor descriptor : PropertyUtils
				.getPropertyDescriptors(curClass)) {
			if (descriptor.getWriteMethod() != null) {
				Object[] args = new Object[1];
				String propertyName = descriptor.getName();

				try {
					// Only primitive boolean takes this branch. Every other type, including
					// Boolean, is passed to the setter as a String.
					if (descriptor.getPropertyType().equals(Boolean.TYPE)) {
						args = new Boolean[1];
						// parseBoolean yields false for null or for any text other than "true"
						// (case ignored).
						args[0] = Boolean.parseBoolean(xmlFile
								.getData(
										"/" + componentName + "/" + propertyName));
					} else {
						args = new String[1];
						args[0] = xmlFile.getData(
								"/" + componentName + "/" + propertyName);
					}
				} catch (WelrizoInstallerException e) {
					Logger.global.log(Level.SEVERE,
							"XML paramatasder retrevial failed.", e);
				}

				try {
					descriptor.getWriteMethod().invoke(component, args);
				} catch (IllegalArgumentException e) {
					Logger.global.log(Level.SEVERE,
							"Data population failed. Illegal argument.", e);
				} catch (IllegalAccessException e) {
					Logger.global.log(Level.SEVERE,
							"Data population failed. Illegal access.", e);
				} catch (InvocationTargetException e) {
					Logger.global
							.log(
									Level.SEVERE,
									"Data population failed. Invalid invocation target.",
									e);
				}
			}
		}
	}
	
	/**
	 * Populates the Properties hash map with Main data from XML file
	 */
	public void populateMainProperties () {
		
		if (!initalizeXmlFile())
			return;
		
		try {
			// System.setProperty rejects null values, so both entries must be present in the XML.
			String installPath = xmlFile.getData("/Main/installpath");
			System.setProperty("main.installpath", installPath);
			
			String hostIp = xmlFile.getData("/Main/hostip");
			System.setProperty("main.host.ip",hostIp);
			
		} catch (WelrizoInstallerException e) {
			Logger.global.log(Level.SEVERE, "Unable to populate Main Properties. XML read failed.", e);
		}
	}

	/**
	 * Calls save() method on all configurable components
	 */
	public static void saveAll() {
		// call save() on each ComponentData object
		for (WelrizoComponent component : ComponentsManager
				.getConfigurableComponents()) {
			((ConfigurableComponent) component).getDataObject().save();
		}

	}

	/**
	 * Writes back the data from <code>ComponentData</code> to the xml file.
	 * Boolean properties are converted to their string form, all others
	 * are written as strings.
	 * <p>
	 * Properties whose accessor is marked with <code>@DisableWriteback</code>
	 * are not written back to the xml file.
	 * 
	 * @param component
	 *            component to be saved
	 */
	public void saveComponent(ComponentData component) {

		String componentName = component.getComponentName();
		Class<? extends ComponentData> curClass = component.getClass();

		if (!initalizeXmlFile())
			return;

		for (PropertyDescriptor descriptor : PropertyUtils
				.getPropertyDescriptors(curClass)) {
			// Write-only properties are skipped. Every property with a setter must also have a
			// getter, because its annotation is read here.
			if ((descriptor.getWriteMethod() != null)
					&& (descriptor.getReadMethod().getAnnotation(
							DisableWriteback.class) == null)) {

				// If the getter fails, an empty string is written, which overwrites the stored XML
				// value.
				String value = "";
				String propertyName = descriptor.getName();
				Object returnObj = null;

				try {
					if (descriptor.getPropertyType().equals(Boolean.TYPE)) {
						returnObj = descriptor.getReadMethod().invoke(component);
						value = ((Boolean) returnObj).toString();
					} else {
						returnObj = descriptor.getReadMethod().invoke(component);
						// A non-String property type raises ClassCastException, which is caught,
						// so "" is written.
						value = (String) returnObj;
					}
				} catch (ClassCastException e) {
					Logger.global.log(Level.SEVERE,
							"Data population failed. Invalid cast.", e);
				} catch (IllegalArgumentException e) {
					Logger.global.log(Level.SEVERE,
							"Data population failed. Illegal argument.", e);
				} catch (IllegalAccessException e) {
					Logger.global.log(Level.SEVERE,
							"Data population failed. Illegal access.", e);
				} catch (InvocationTargetException e) {
					Logger.global
							.log(
									Level.SEVERE,
									"Data population failed. Invalid invocation target.",
									e);
				}
				// write the data to xml file
				try {
					xmlFile.setData("/" + componentName + "/" + propertyName, value);
				} catch (WelrizoInstallerException e) {
					Logger.global
							.log(Level.SEVERE, "XML data persistance failed.", e);
				}
			}
		}
	}

	/**
	 * Maps all the data from components to the java property
	 * map. <i>Note:</i> If the property is boolean, it converts it to a string
	 * form, else, set it as is.
	 */
	public static void mapAllComponentsToProperties(){

		for (WelrizoComponent component : ComponentsManager.getConfigurableComponents()) {
			// Every configurable component must implement ConfigurableComponent, or this cast
			// fails and stops the loop.
			mapComponentToProperties(((ConfigurableComponent) component).getDataObject());
		}
	}

	/**
	 * Writes back the data from <code>ComponentData</code> to the java system <code>Properties</code>.
	 * if @ComponentDataProperty annotations is not provided for a particular method
	 * property name is generated by adding the lower-cased component name to the property name, separated by '.' <br/>
	 * Eg: dbmanager.jdbcUrl
	 * <p>
	 * <i>Note:</i> If the property is boolean, it converts it to a string
	 * form, else, set it as is.
	 * 
	 * @param component
	 *            component to be saved
	 */
	public static void mapComponentToProperties(ComponentData component){

		String componentName = component.getComponentName();
		Class<? extends ComponentData> curClass = component.getClass();

		for (PropertyDescriptor descriptor : PropertyUtils
				.getPropertyDescriptors(curClass)) {
			if ((descriptor.getWriteMethod() != null)) {

				String value = "";
				String propertyName;
				Object returnObj = null;

				//Check the @ComponentDataProperty 
				if (descriptor.getReadMethod().getAnnotation(ComponentDataProperty.class) != null){
					//get the property name from the annotation
					propertyName = descriptor.getReadMethod().getAnnotation(ComponentDataProperty.class).value();
				}else{
					//generate a proper name for the property
					propertyName = componentName.toLowerCase() + "." + descriptor.getName();
				}

				try {
					if (descriptor.getPropertyType().equals(Boolean.TYPE)) {
						returnObj = descriptor.getReadMethod().invoke(component);
						value = ((Boolean) returnObj).toString();
					} else {
						returnObj = descriptor.getReadMethod().invoke(component);
						// Unlike saveComponent, no ClassCastException is caught here. A null
						// getter result leaves the system property unset.
						value = (String) returnObj;
					}
				} catch (IllegalArgumentException e) {
					Logger.global.log(Level.SEVERE,
							"Data population failed. Illegal argument.", e);
				} catch (IllegalAccessException e) {
					Logger.global.log(Level.SEVERE,
							"Data population failed. Illegal access.", e);
				} catch (InvocationTargetException e) {
					Logger.global
							.log(
									Level.SEVERE,
									"Data population failed. Invalid invocation target.",
									e);
				}

				// save the data to the java property map
				if (value != null)
					System.setProperty(propertyName, value);
			}
		}
	}
	
	/**
	 * Maps all java properties from property map, to the config components data  
	 */
	public static void mapAllPropertiesToComponents(){

		for (WelrizoComponent component : ComponentsManager.getConfigurableComponents()) {
			mapPropertiesToComponent(((ConfigurableComponent) component).getDataObject());
		}
	}

	/**
	 * Maps java properties to the config components data. 
	 * If <code>@ComponentDataProperty</code> annotation is available for a get method, the value in parameter
	 * is used as the key, else a default value is generated for the key.
	 * Key value is generated by adding the lower-cased component name to the property name separated by a '.' <br/>
	 * Eg: dbmanager.jdbcUrl
	 * @param component
	 *            component to be saved
	 */
	public static void mapPropertiesToComponent(ComponentData component){

		String componentName = component.getComponentName();
		Class<? extends ComponentData> curClass = component.getClass();

		for (PropertyDescriptor descriptor : PropertyUtils
				.getPropertyDescriptors(curClass)) {
			if ((descriptor.getWriteMethod() != null)) {

				String propertyName;
				Object[] args = new Object[0];
				
				//Check the @ComponentDataProperty 
				if (descriptor.getReadMethod().getAnnotation(ComponentDataProperty.class) != null){
					//get the property name from the annotation
					propertyName = descriptor.getReadMethod().getAnnotation(ComponentDataProperty.class).value();
				}else{
					//generate a proper name for the property
					propertyName = componentName.toLowerCase() + "." + descriptor.getName();
				}

				if (descriptor.getPropertyType().equals(Boolean.TYPE)) {
					args = new Boolean[1];
					// A missing key parses to false.
					args[0] = Boolean.parseBoolean(System.getProperty(propertyName));
				} else {
					args = new String[1];
					// A missing key passes null to the setter.
					args[0] = System.getProperty(propertyName);
				}
				
				try {
					descriptor.getWriteMethod().invoke(component, args);
				} catch (IllegalArgumentException e) {
					Logger.global.log(Level.SEVERE,
							"Data population failed. Illegal argument.", e);
				} catch (IllegalAccessException e) {
					Logger.global.log(Level.SEVERE,
							"Data population failed. Illegal access.", e);
				} catch (InvocationTargetException e) {
					Logger.global
							.log(
									Level.SEVERE,
									"Data population failed. Invalid invocation target.",
									e);
				}
				
		}
		}
	}

	/**
	 * @param args
	 */
	
	public static void main(String[] args)  {
		try {
			// Setting this property before the loop lets every component's save() resolve this
			// file through the no-argument constructor.
			System.setProperty("data.driven.input.file", "C:\\files\\dev\\elcipse workspaces\\default\\TestProject\\setup.xml");
			WelrizoComponent[] components = ComponentsManager.getConfigurableComponents();
			for (WelrizoComponent welrizoComponent : components) {				
				ComponentData cd = ((ConfigurableComponent) welrizoComponent).getDataObject();
				cd.save();
			}
		} catch (Exception e) {
			Logger.global.log(Level.WARNING, "Error encountered @ XmlFile access",e);
			e.printStackTrace();
		}
	}
	

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}
