/*
 * Lazily loads two property sets from XML files and caches each in a public static field, so later
 * calls return the same Properties object. getInstallerProperty reads install-properties.xml
 * inside the directory held under main.installpath, and getUserProperty reads the file named by
 * the data.driven.input.file system property. When the path is blank or the file is missing, an
 * empty Properties is cached, so that lookup is not retried. When XmlFile throws, the field stays
 * null, the call returns null and the next call tries again.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.xml.XmlFile;

import java.io.File;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InstallerPropertyObject {

    public static Properties getInstallerProperty(){
    	if (installerProperty == null) {				
			String propFilePath = GenericPropertyCollector.getString("main.installpath");
			if (propFilePath!= null && !propFilePath.equalsIgnoreCase("") ) {				
				// The file name is joined to the directory, so a main.installpath of /opt/app
				// gives /opt/app, the platform separator, then install-properties.xml.
				File inputFile = new File(propFilePath + File.separator + "install-properties.xml");              
				Logger.global.log(Level.FINE, "input file::" + inputFile );
				if (inputFile.exists()) { 
					try {
						XmlFile xmlFile = new XmlFile(inputFile.getPath());
						installerProperty = xmlFile.getProperties();
					} catch (WelrizoInstallerException ex) {
						Logger.global.log(Level.SEVERE, "Problem loading installer properties file at " + propFilePath, ex);
					}						
				} else { 
					Logger.global.log(Level.INFO, "Specified installer property file does not exist at " + propFilePath);
					installerProperty = new Properties();
				}
			} else {
				Logger.global.log(Level.INFO, "Cannot resolve INSTALL_PATH to load install-properties.xml");
				installerProperty = new Properties();
			}
    	} // end if	
		
		return installerProperty;
		
	}

    public static Properties getUserProperty(){
    	if (userProperty == null) {  
			String userPropFile = System.getProperty("data.driven.input.file");
 			if (userPropFile != null && !userPropFile.equalsIgnoreCase("") ) { 
				 File inputFile = new File(userPropFile);
				 if (inputFile.exists()){
					try {
						XmlFile xmlFile = new XmlFile(userPropFile);
						userProperty = xmlFile.getPrependedProperties();
					} catch (WelrizoInstallerException ex) {
						Logger.global.log(Level.SEVERE, "Problem loading user properties file at " + userPropFile, ex);
					}						
				 }else{
					Logger.global.log(Level.WARNING, "Specified user's property file does not exist at " + userPropFile);
					userProperty = new Properties(); 
				 }
			 } else {
				Logger.global.log(Level.INFO, "Cannot resolve user's property file location");
				userProperty = new Properties();
			 }		
    	} // end if	
        
		return userProperty;
		
	}
    	
    /**
     * These fields are public and non-final, so other code can replace either cache; setting one
     * back to null makes the next getter call load it again.
     */
    public static Properties installerProperty = null;
	public static Properties userProperty = null;
    private static EimMainProperties eimMainProp = EimMainProperties.getInstance();
	
	
  
}
