/*
 * Applies the installed language to configuration stores and files after an install. run reads the
 * language setting into a field, writes it into the wiffle configuration through an injected
 * service, then into i18n.ini and wscitrix.ini under the target directory's bin folder. Other
 * private helpers write the language into LogServer and Explorer INI files, set up FOP fonts and
 * record an installer version. configureLogServer rewrites the shared language field, so where it
 * runs decides which code later steps write. The INI steps skip missing files and log I/O failures
 * rather than throwing.
 */
package com.welrizo.config.util.settings;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.fop.FopXmlProcessor;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.INI;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.wiffle.WiffleService;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides utility to configure the Language Pack, This helps to customize the configuration base on the install Lang Package
 */
public class ConfigureLangPackUtil {

	/**
	 * Shared by the file-writing steps; set by run and replaced with "en" by configureLogServer
	 * for any code other than "ja".
	 */
	private String welrizoLanguage = "";
	private String EIM_LANG_PACK_SECTION = "LangPackEIM"; // For EIM Config
	private final String EXPLORER_LANG_PACK_SECTION = "LangPackExplorer";
	/**
	 * Written by writeConfig as the InstallerVersion value; stays this placeholder unless
	 * setinstallerVersion is called first.
	 */
	private String m_strInstallerVersion = "Resolve at build time";
	private final String ARIAL_UNI_FONT = "ARIALUNI.TTF";
	private final String ARIAL_UNI_XML  = "arialuni.xml";

	public static final String DB_VERSION_PATH = "/EIMServer/Global/Database/GlobalVersion";
	public static final String LANGUAGE_PATH = "/WebsenseSystem/I18N/WebsenseLanguage";
    private WiffleService wiffleService;
    
    /**
     * Must be called before run; without it the null service makes configWiffleData fail, and that
     * failure is only logged as SEVERE while run goes on to the INI files.
     */
    public void setWiffleService(WiffleService wiffleService) {
        this.wiffleService = wiffleService;
    }

	/**
	 * Provides hooks to ConfigureLangPackUtil class from step file or cmdline to customize runtime
	 * properties of LangPack files
	 * 
	 * @param targetDir dir to access all files downstream
	 */
	public void run(String targetDir) {
		Logger.global.log(Level.INFO, "Start ");
    	// Get language from the settings file.
    	this.welrizoLanguage = GenericPropertyCollector.getString("main.install.language");

		// Runs before the file steps, but reads the setting itself, so it does not depend on the
		// field.
		configWiffleData();

		// Populate i18n  files with language info
		configureGlobalI18n(targetDir);
		
		configureCitrix(targetDir);
		Logger.global.log(Level.INFO, "End ");
	}

	// Writes language info into wiffle config
	private void configWiffleData() {
		
		// This local shadows the field, so the ja/en mapping in configureLogServer never reaches
		// the wiffle data.
		String welrizoLanguage = GenericPropertyCollector.getString("main.install.language");

		// The database version is deleted before the language is set; if the delete throws, the
		// language write is skipped too, and either failure is logged, not rethrown.
		try {
			// Clear the database version
			wiffleService.DeleteData(DB_VERSION_PATH);
			
			// Configure language
			wiffleService.setData(LANGUAGE_PATH, welrizoLanguage);
		} catch (Exception e) {
			Logger.global.log(Level.SEVERE, "Problem configuring data in config.xml" + e);
		} 

	}

	// Configures LogServer ini property
	private void configureLogServer(String targetDir) {
		// Any code but "ja" in any case becomes "en", e.g. "de" is written as "en"; this replaces
		// the shared field, so steps run afterwards also see "en".
		if (!this.welrizoLanguage.equalsIgnoreCase("ja")) {
			this.welrizoLanguage = "en";
		}
		File fp = new File(targetDir + File.separator + "bin" + File.separator + "LogServer.ini");
		if (fp.exists()) {
			try {
				IniFile iniFile = null;
				iniFile = new IniFile(fp.getCanonicalPath(), true, false);
				Logger.global.log(Level.FINE, fp.getCanonicalPath());
				iniFile.setValue("Welrizo", "Language", this.welrizoLanguage);
				iniFile.saveFile();
			} catch (IOException e) {
				Logger.global.log(Level.SEVERE, "Errors encountered while writing to LogServer.ini", e);
			}
		}
	}

	// Writes i18n configuration
	private void configureGlobalI18n(String targetDir) {

		// Resolves to targetDir/bin/i18n/i18n.ini; if that file is absent nothing is written and
		// nothing is logged.
		String fileName = targetDir + File.separator + "bin" + File.separator + "i18n" + File.separator
				+ "i18n.ini";

		if (FileUtil.fileExists(fileName)) {

			try {

				IniFile iniFile = new IniFile(fileName, true, false);
				iniFile.setValue("Global", "LanguageCode", this.welrizoLanguage);
				iniFile.saveFile();
			} catch (IOException e) {
				Logger.global.log(Level.SEVERE, "Problem with IniFile Object", e);
			}
		}
	}

	/***************************************************************************
	 * Configures wscitrix.ini file
	 * 
	 * @param targetDir
	 **/
	private void configureCitrix(String targetDir) {
		// run does not call configureLogServer, so this writes the language exactly as read from
		// the setting.
		File iniFile = new File(targetDir + File.separator + "bin" + File.separator + "wscitrix.ini");
		if (iniFile.exists()) {
			try {
				IniFile iniObj = new IniFile(iniFile.getCanonicalPath(), true, false);
				iniObj.setValue("Citrix", "Language", welrizoLanguage);
				iniObj.saveFile();
			} catch (IOException e) {
				Logger.global.log(Level.SEVERE, "Errors encountered while writing to wscitrix.ini", e);
			}
		}

	}

	private void configureUnixExplorer() {
		Logger.global.log(Level.INFO, "Start");

		// The Explorer home comes from a property rather than from targetDir, and the INI path is
		// appended to it as given.
		String explorerHome = PropertiesUtils.getProperty("explorer.unix.path.langpack");
		String iniFile = explorerHome + File.separator + "apache2" + File.separator + "htdocs"
				+ File.separator + "welrizo" + File.separator + "explorer" + File.separator
				+ "explorer.ini";
		writeExplorerLanguage(iniFile);

		Logger.global.log(Level.INFO, "End");

	}

	private void configureExplorer(String targetDir) {
		Logger.global.log(Level.INFO, "Start");
		String iniFile = "";
		iniFile = targetDir + File.separatorChar + "webroot" + File.separatorChar + "Explorer"
				+ File.separatorChar + "wse.ini";
		writeExplorerLanguage(iniFile);

		iniFile = targetDir + File.separatorChar + "webroot" + File.separatorChar + "Explorer"
				+ File.separatorChar + "cm.ini";
		writeExplorerLanguage(iniFile);

		// Write revision code for Explorer's Language lock
		writeConfig(EXPLORER_LANG_PACK_SECTION);

		Logger.global.log(Level.INFO, "End");
	}

	private void writeExplorerLanguage(String iniFile) {
		Logger.global.log(Level.INFO, "Start");
		// Check to ensure that the file exists
		if (FileUtil.fileExists(iniFile)) {
			try {
				// Failures here are logged and swallowed, so a caller cannot tell a failed write
				// from a successful one.
				INI.putProperty(iniFile, "explorer", "WelrizoLanguage", this.welrizoLanguage);
			} catch (Exception ex) {
				Logger.global.log(Level.SEVERE, "Could not write Explorer language", ex);
			}
		} else {
			Logger.global.log(Level.WARNING, "INI file specified does not exist: " + iniFile);
		}
		Logger.global.log(Level.INFO, "End");
	}
	
	private void configureFopSettings(String targetDir) {
		
		Logger.global.log(Level.INFO, "Start");

		// Build file path to fop dir
    	String fopHome = targetDir + File.separator + "webroot" + File.separator + "Explorer" + File.separator + "fop";
    	String userconfigFile = fopHome + File.separator + "conf" + File.separator + "userconfig.xml";
    	
    	//Constructing xml font file
    	String arialXmlFile = "file:///";
    	arialXmlFile = arialXmlFile + fopHome + File.separator + "fonts" + File.separator + ARIAL_UNI_XML;
    	arialXmlFile = arialXmlFile.replace('\\','/');
    	
    	String arialFontFile = "file:///";
    	
    	// obtain windows fonts directory from registery and assemble path to ARIALUNI.TTF
    	try {
			Registry reg = RegistryFactory.getRegistry();
	    	arialFontFile = arialFontFile + reg.getWindowsHome() + File.separator + "Fonts" + File.separator + ARIAL_UNI_FONT;
	    	arialFontFile = arialFontFile.replace('\\','/');
		} catch (ServiceException e) {
			Logger.global.log(Level.SEVERE, "Registry error. Unable to resolve font directory for arial font.", e);
		}
    		
    	Logger.global.log(Level.FINE, "FOP Configuration");
    	FopXmlProcessor xmlProcessor = new FopXmlProcessor(userconfigFile, arialXmlFile, arialFontFile);
    	xmlProcessor.processXml();
        Logger.global.log(Level.INFO, "End");
	}

	/**
	 * Writes the installer version for the given product section
	 * 
	 * @param strProduct product section name
	 */
	private void writeConfig(String strProduct) {
		Logger.global.log(Level.FINE, strProduct + "::Begin");
		InstallerConf installerConf = InstallerConf.getInstance();
		try {
			// The key is the section name plus "/InstallerVersion", e.g.
			// "LangPackExplorer/InstallerVersion"; any exception is logged, so a failed write does
			// not stop configureExplorer.
			installerConf.setData(strProduct + "/InstallerVersion",getinstallerVersion());
		}
		catch (Exception ex) {
			Logger.global.log(Level.SEVERE, "InstallerConf failure", ex);
		}
		Logger.global.log(Level.FINE, strProduct + "::Begin");
	}

	public String getinstallerVersion() {
		return m_strInstallerVersion;
	}

	public void setinstallerVersion(String installerVersion) {
		m_strInstallerVersion = installerVersion;
	}

}
