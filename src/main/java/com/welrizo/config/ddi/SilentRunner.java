package com.welrizo.config.ddi;

import com.welrizo.config.components.ComponentFactory;
import com.welrizo.config.components.SharedFiles;
import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.components.dependencies.DependencyManager;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.wiffle.PolicyServerAPI;
import com.welrizo.config.util.xml.DDIXmlProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * Intercepts silent installation starting properties:
 * 
 * <ol>
 * <li>Accepts Flat property File</li>
 * <li>Accepts XMLData file which is converted into Flat Property file</li>
 * <li>Populates the GenericPropertyCollector with the passed data</li>
 * <li>Attempts to populate any specific components data from various sources. Uses SilentComponentSettings</li>
 * </ol>
 */
public class SilentRunner {

	/**
	 * Validation runs by default; main.ignore.errors turns it off in checkIgnoreErrors.
	 */
	private boolean dataValidate=true;
	private List<String> deleteList;
	
	private static SilentRunner silentrunner;
	
	
	/**
	 * A lazy singleton with no synchronization; it assumes one thread starts the silent install.
	 */
	public static SilentRunner getInstance(){		
		if (silentrunner==null){
			silentrunner = new SilentRunner();
		}
		return silentrunner;
	}



	/**
	 * Intercepts silent DDI/Properties data.
	 * 
	 * @param inputFile File name to intercept
	 * @throws Exception
	 */
	public void intercept(String inputFile) throws Exception{
	    // An XML input is swapped for its flattened .properties file, so processFlat always gets a
	    // properties file.
	    inputFile = verifyFile(inputFile); //DDI
		
		processFlat(inputFile);//PROP
		
		// Must run after processFlat, because the passwords are read from the properties loaded
		// there.
		encryptPasswords();//Encrypts the passwords passed in the input file.
		
		SilentComponentSettings.populate(); //Gets the selected components' data.
		
		// Must run before the validation check, since it can clear dataValidate.
		checkIgnoreErrors();
		
		if (dataValidate){
			if (!validate()){
				printValidationError();
				throw new Exception("Failed Validation");
			}
		}
	}

	/**
	 * Verifies the file and converts it to a flat property file if it is XML.
	 * 
	 * @param inputFile File name to verify and convert
	 * @return final file name used
	 * @throws Exception
	 */
	private String verifyFile(String inputFile) throws Exception {
		checkEmpty(inputFile);
		
		// Matches any name ending in "xml", not just ".xml", after trimming.
		if (inputFile.trim().endsWith("xml")){
			System.err.println("Location of Silent XML="+inputFile);
			inputFile = flattenXML(inputFile);
			// Checked again so a conversion that wrote no output file stops here.
			checkEmpty(inputFile);	
		}
		return inputFile;
	}

	/**
	 * Checks if the ignore errors flag is passed by user.
	 * <p>
	 * If passed, it would eventually skip data validation.
	 * If false or not set, it continues normally.
	 *
	 */
	private void checkIgnoreErrors() {
		if (GenericPropertyCollector.getBoolean("main.ignore.errors")){
			LoggingUtil.getDdiLogger().warning("Ignoring Errors, Skipping validation");
			dataValidate(false);
		}
	}
	
	
	public void dataValidate(boolean inVal){
		this.dataValidate = inVal;
	}

	/**
	 * Checks if the path/file passed is empty or wrong.
	 * 
	 * @param inputFile File name to use
	 * @throws Exception
	 */
	private void checkEmpty(String inputFile) throws Exception {
		if (StringUtils.isEmpty(inputFile)){
			printUsageError();
			throw new Exception("path is empty");
		}
		if (!FileUtil.fileExists(inputFile)){
			printUsageError();
			throw new Exception("FileNotFound");
		}
	}


	/**
	 * Encrypts the list of passwords required and places them back into the properties.
	 * Only done in fresh install mode.
	 * 
	 */
	private void encryptPasswords() {
		// Only a fresh install encrypts; in modify and upgrade modes the values stay as given.
		if (InstallMode.getMode()==ModeEnum.IN_FRESH_INSTALL_MODE){
			List<String> passwords = new ArrayList<String>();
			passwords.add("policybroker.password");
			passwords.add("wispproxy.sha-1.passphrase");
			passwords.add("main.auth.domain.password");
			passwords.add("logserver.password");

			for (String string : passwords) {
				String currentPassword = PropertiesUtils.getProperty(string,true);
				// Empty or missing entries are skipped, so no empty string is ever encrypted.
				if (StringUtil.isNotEmpty(currentPassword)	){
					PropertiesUtils.setProperty(string, encryptSinglePassword(currentPassword,string),true);
				}
			}
		}
		
	}


	/**
	 * Encrypt a single password.
	 * 
	 * @param password plain password
	 * @param id key used.
	 * @return encrypted return
	 */
	private String encryptSinglePassword(String password, String id) {
		String encrypted = null;
		try{
			encrypted = PolicyServerAPI.blowfishEncrypt(password);
		}catch(Throwable e){
			LoggingUtil.getGlobalLogger().warning("Failed to encrypt password. "+ id);
			throw new IllegalStateException("Failed to encrypt password. "+ id, e);
		}
		return encrypted;
	}

	
	
	private boolean validate() {
			boolean isValid = true;
	
	     	// Modes other than these three keep isValid true and pass validation.
	     	final ModeEnum modeEnum = InstallMode.getMode();
			switch (modeEnum){
			case IN_FRESH_INSTALL_MODE:
				isValid = freshInstall();
				break;
			case IN_MODIFY_MODE:
				isValid = addComponents();
				break;
			case IN_UPGRADE_MODE:
				isValid = upgrade();
				break;
			}
			return isValid;
	}
	
	
	public void validateCommons() throws Exception {
		// main.host.ip falls back to eipsettings.bind_address, and the fallback is written back so
		// later steps see one key.
		String ip = GenericPropertyCollector.getString("main.host.ip");
		if (StringUtil.isEmpty(ip)){
			ip = GenericPropertyCollector.getString("eipsettings.bind_address");
			GenericPropertyCollector.setString("main.host.ip", ip);
		}
		boolean ipOk = NetworkUtil.validateIPAddress(ip);
		if (!ipOk){
		    LoggingUtil.getDdiLogger().warning("IP is not a valid IP for main.host.ip/eipsettings.bind_address");
		    printValidationError();
			throw new Exception("bad main.host.ip");
		}
		
		String path = GenericPropertyCollector.getString("main.installpath");
		if (StringUtil.isEmpty(path)){
			path = GenericPropertyCollector.getString("eipsettings.installdir");
			GenericPropertyCollector.setString("main.installpath", path);
		}
		// This is true when the path is empty, so the name reads the opposite of its meaning.
		boolean pathOk = StringUtils.isEmpty(path);
		if (pathOk) {
		    LoggingUtil.getDdiLogger().warning("Path is not a valid for main.installpath/eipsettings.");
		    printValidationError();
			throw new Exception("bad main.installpath");
		}
	}
	
	public void validateEIP() throws Exception {
	}



	private boolean upgrade() {
		return true;
	}

	/**
	 * Deselects components that are already installed; returns false, which fails validation, when
	 * nothing is left to add.
	 */
	private boolean addComponents() {
		boolean anyNotInstalled=false;
		
		List<WelrizoComponent> selectedComponents = ComponentFactory.findAllSelected();
		for (Iterator iterator = selectedComponents.iterator(); iterator.hasNext();) {
			WelrizoComponent component = (WelrizoComponent) iterator.next();
			if (!component.isInstalledOnBox()){
				LoggingUtil.getDdiLogger().fine(component.getDisplayName()+" is not installed on Box, adding.");
				anyNotInstalled = true;
			}else{
				LoggingUtil.getDdiLogger().fine(component.getDisplayName()+" is installed on Box, deselecting.");
				component.deselectForInstall();
			}
		}
		
		if (!anyNotInstalled){
			LoggingUtil.getDdiLogger().fine("Installer will not continue as all passed components are already installed on box.");
		}
		return anyNotInstalled;
	}

	private boolean freshInstall() {
		boolean isValid = true;

		List<WelrizoComponent> components = ComponentFactory.findAllSelected();
		// Dependencies are validated too, and duplicates are removed so each component is checked
		// once.
		List<WelrizoComponent> dependencies = DependencyManager.getInstance().getValidationDependencies();
		if (CollectionsUtil.isNotEmpty(dependencies)){
			components.addAll(dependencies);
		}
		
		CollectionsUtil.removeDuplicates(components);
		
		try {
			SharedFiles.getInstance().validate();
		} catch (ConfigException e1) {
			isValid=false;
		}
		for (Iterator iterator = components.iterator(); iterator
				.hasNext();) {
			WelrizoComponent welrizoComponent = (WelrizoComponent) iterator
					.next();
			// Every component is validated even after a failure, so all errors are logged in one
			// run.
			try{
				welrizoComponent.validate();
			}catch(Throwable e){
				isValid=false;
				LoggingUtil.getDdiLogger().warning(e.getMessage());
			}
		}
		return isValid;
	}


    private void processFlat(String flatProps) {
        final Properties flatReceived = PropertiesUtils.loadPropertiesFromFile(flatProps);
        writePropertiesToLog(flatReceived);
        PropertiesUtils.setPropertiesToSystem(flatReceived);        
        // The flat file is deleted at exit because it may hold plain passwords.
        addToDelete(flatProps);
    }



    private void writePropertiesToLog(Properties flatReceived) {
        System.out.println("############## Silent Installer Running with following Properties ######################");
        // Password values are masked before printing
        Properties masked = new Properties();
        for (String key : flatReceived.stringPropertyNames()) {
            // Any key containing "pass" in any case is masked, e.g. logserver.password becomes
            // ********.
            masked.setProperty(key, key.toLowerCase().contains("pass") ? "********" : flatReceived.getProperty(key));
        }
        masked.list(System.out);
        System.out.println("########################################################################################");
    }



	/**
	 * Uses DDIXmlProcessor to convert the incoming XML into a flat property file.
	 * 
	 * @param xmlProps XML file name
	 * @return the .properties file name
	 */
	private String flattenXML(String xmlProps) {
		DDIXmlProcessor.processDDIData(xmlProps,
				xmlProps + ".properties");
		System.err.println("Converted to Silent Properties=" + xmlProps + ".properties");
		// The source XML is queued for deletion along with the generated properties file.
		addToDelete(xmlProps);
		return xmlProps + ".properties";
	}

	
	/**
	 * Adds the file to the list of files deleted on exit by cleanup().
	 * 
	 * @param file2delete file to delete
	 */
	private void addToDelete(String file2delete) {
		if (deleteList==null) deleteList = new ArrayList<String>();
		this.deleteList.add(file2delete);
	}
	


	   public void cleanup(){
	        if (deleteList == null) return;
	        for(String file2delete:deleteList){   
	            FileUtil.deleteOnExit(file2delete);
	        }
	    }
	   
	   public static boolean exists(String file2use){
	       if (StringUtils.isEmpty(file2use)) return false; 
	       if (new File(file2use).exists()) return true;
	       return false;
	   }

	   public static void printBasicError(){
	        printPounder();
	        System.err.println("\tFailed to start Installer silently\t\t\t");
	        printPounder();
	        System.err.println("Exiting");
	    }

	   public static void printUsageError(){
	        printPounder();
	        System.err.println("\tNo Input file passed \t\t");
	        System.err.println("\tusage: -DINPUT.FILE [Full Path to DDI]\t");  
	        printPounder();
	        System.err.println("Exiting");
	    }
	   
	   public static void printValidationError(){
	        printPounder();
	        System.err.println("\tFailed Validation. ");  
	        System.err.println("\tView validation errors in "+LoggingUtil.getLogFolder(LoggingUtil.getDdiLogger())+File.separator+LoggingUtil.DEFAULT_DDI_FILE+" log.");  
	        printPounder();
	        System.err.println("Exiting");
	    }
	   public static void printError(String error){
	        printPounder();
	        System.err.println(error);  
	        printPounder();
	        System.err.println("Exiting");
	    }
	   private static void printPounder(){
		   System.err.println("###################################################");	    
	   }
}
