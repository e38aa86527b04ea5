package com.welrizo.config.components;

import com.welrizo.config.components.constants.CPMReporterConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.process.WsService;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles some custom actions related to the explorer server
 * start up.
 */
public class CPMReporter extends CPMComponent {

	/**
	 * Public, so getInstance does not stop other instances from being created.
	 */
	public CPMReporter() {
	}

	
	private static CPMReporter cpmReporter = null;
	
	
	/**
	 * 
	 * Singleton that this class follows, if there was not one already, allocate
	 * one and return it.
	 * @return the singleton instance
	 */
	public static CPMReporter getInstance() {
		// Lazy creation is unsynchronized; two threads calling at once can each create an
		// instance.
		if ( cpmReporter == null )
			cpmReporter = new CPMReporter();
		
		return cpmReporter;
	}
	
	
	public int stopService() throws ConfigException {
		// The base class stops its own service first; the Explorer is stopped only when that
		// returned 0, and its code then replaces the base code.
		int code = super.stopService();				
		
		if ( code == 0 ) {
			
			// -s stops the CAM Explorer service
			String option = "-s";
			
			String logPrefix = "stop_CAMExplorer";
			
			// Any failure from running the Explorer command, including errors, is rethrown wrapped
			// in a ConfigException so callers handle a single exception type.
			try {
				code = processExplorerService( option, logPrefix );
			} catch ( Throwable e ) {
				throw new ConfigException(e);
			}
		}
		
		return code;
	}



	private int processExplorerService(String option, String logPrefix) throws ConfigException, IOException, ServiceException {

		int code = -1;
		ArrayList args = new ArrayList();
		String processCmd = "";
		String targetDir = systemInfo.systemPath();
		String logOutputDir = targetDir;

		// Get the full command to execute
		processCmd = getProcessCmdExplorer();

		// Never reassigned, so the branch without the extra flag is the one that always runs.
		boolean bTrusted = false;
								
		// When the executable is missing nothing is run and the method returns -1 after a warning,
		// so callers see a failure code rather than an exception.
		if (  FileUtil.fileExists( processCmd ) ) {													
			args.add( option );
			if ( bTrusted ) {
				code = runCmd( processCmd, args, logPrefix, logOutputDir, true );
			} else {
				code = runCmd( processCmd, args, logPrefix, logOutputDir );
			}
		} else {
			Logger.global.log( Level.WARNING, "Cannot locate: "+processCmd );
		}
		return code;
	}
	
	
	/**
	 * Builds "<systemPath>/bin/CAMExplorerServer.exe" using the platform separator.
	 */
	private String getProcessCmdExplorer() {		
		String targetDir = systemInfo.systemPath();
		String processCmd = targetDir + File.separator + "bin" + File.separator
		+ "CAMExplorerServer.exe";
		
		return processCmd;
	}
	
	
	
	public boolean isInstalledOnBox() {
		boolean success = false;
		
		// A positive result from the base check is returned as is, without the registry check or
		// the Active test below.
		success = super.isInstalledOnBox();
		
		if ( success == false ) {
			if ( OsProperties.isUnix() ) {
				// There is no UNIX component for CPM, so it is never
				// reported as on the box here.
				success = false;
			} else {
				// Check the Explorer component; its result is only logged.
				this.validateExplorer();
				
				// See if the CPM Reporter node exists in the registry,
				// similar to the other components
				try {
					Registry registry = RegistryFactory.getRegistry();
					success = win32ValidateDatas( registry, getProductName(), this );
				} catch ( ServiceException e ) {
					Logger.global.log( Level.SEVERE, "Service Exception occurred...", e );
					return false;
				}
			}
			// getActive must not return null here, or this throws; the value is filled in by
			// win32ValidateDatas.
			if ( success == true && this.getActive().equalsIgnoreCase( "yes" ) ) {
				Logger.global.log( Level.FINE, "***** Have " + this.getDisplayName() + " *****" );
				// neat, so we know CPM Reporter is installed on the box.
				success = true; // already true from previous, but just to sure and abundantly clear.
			} else
				return false;
		} 
		
		return success;	}

	
	
	/**
	 * 
	 * Small routine to make sure the explorer component - a required
	 * element of the CPM Reporter setup - is installed on the box or not.
	 * 
	 * @return	true, if explorer key and build value exists
	 */
	private boolean validateExplorer() {
		// Reads BUILD_NUMBER under the CAMExplorer key; a missing value, null or empty string, or
		// a registry service failure all yield false.
		boolean success = false;
		try {
			Registry registry = RegistryFactory.getRegistry();
			String key = "SOFTWARE\\Welrizo\\CAMExplorer", valueName = "BUILD_NUMBER";
			int hive = 4;
			String value = "";
			if ( registry.valueExists( hive, key, valueName ) ) {
				value = registry.getStringValue( hive, key, valueName, false );
			} else {
				Logger.global.log( Level.FINE,  key+"\\"+valueName+" does not exists" );
			}
			
			Logger.global.log( Level.FINE, "Explorer build is: "+value );
			
			if ( value != null && value.length() > 0 ) {
				// ok
				success = true;
			} else {
				success = false;
			}
		} catch ( ServiceException ex ) {
			Logger.global.log( Level.SEVERE, "Problem with Win32 Registry Service", ex );
			success = false;
		}
		return success;
	}
	
	
	/**
	 * Adds one entry per running Windows service, so the vector can gain zero, one or two entries;
	 * on other systems it is left unchanged and false is returned.
	 */
	public boolean detectActiveServices( Vector activeServices ) throws ServiceException {
		
		WsService serv = null;
		boolean exists = false;
		String targetDir = systemInfo.systemPath();
		
		if ( OsProperties.isWindows() ) {
			if (Win32ServiceUtil.serviceIsRunning("WelrizoCAMReportServer")) {
				serv = new WsService(
						"CPM Report Scheduler",
						"WelrizoCAMReportServer",
						targetDir
								+ File.separator + "bin" + File.separator
								+ "BatchQueue.exe");
				
				activeServices.add(serv);
				exists = true;
			}
			if (Win32ServiceUtil.serviceIsRunning("WelrizoCPMCommunicationAgent")) {
				// The Explorer entry carries an empty executable path, unlike the report scheduler
				// entry.
				serv = new WsService(
						"CPM Explorer",
						"WelrizoCPMCommunicationAgent",
						"");
				activeServices.add( serv );
				exists = true;
			}
		}
		
		return exists;
	}
	
	
	
	//
	// F o r   I n s t a l l / C o n f i g u r e 
	// 
	
	@Override public String[] getPluginSections() {
		return new String[] { 
			"Uninstall", "SharedFiles", "WebSetup"
		};
	}

	
	//
	// F o r   C o n f i g u r e / V a l i d a t e 
	//

	
	// FOR INSTALLATION
	public void selectForInstall() {
		setJavaProperty("cpmreporter.select", true);
	}
	public void deselectForInstall() {
		setJavaProperty("cpmreporter.select", false);
	}
	public void selectForUninstall() {
		setJavaProperty("uninstall.cpmreporter/explorer", true);
	}
	public void deselectForUninstall() {
		setJavaProperty("uninstall.cpmreporter/explorer", false);
	}
	public boolean isSelected() {
		return getJavaBoolProperty("cpmreporter.select");
	}
	public boolean isSelectedForUninstall() {
		return getJavaBoolProperty("uninstall.cpmreporter/explorer");
	}
	
	
	public String getInstallPropertyName() {
		return "cpmreporter.select";
	}
	public String getUninstallPropertyName() {
		return "uninstall.cpmreporter/explorer";
	}

	
	// FOR INSTALL DETECTION
	public void setProductVersion(String productVersion) {
		setJavaProperty("cpmreporter.productversion", productVersion);
	}
	public String getProductVersion() {
		return getJavaStrProperty("cpmreporter.productversion");
	}
	public void setBetaVersion(String betaversion) {
		setJavaProperty("cpmreporter.betaversion", betaversion);
	}
	public String getBetaVersion() {
		return getJavaStrProperty("cpmreporter.betaversion");
	}
	public void setActive(String active) {
		setJavaProperty( "cpmreporter.active", active );
	}
	public String getActive() {
		return getJavaStrProperty( "cpmreporter.active" );
	}
	
	public String getWinServiceNameExplorer() {
		return "WelrizoCPMCommunicationAgent";
	}

	/**
	 * Identifier used to look this component up among the others.
	 */
	public int getEnumValue() {
		return 1258;
	}

	public String getInstallMode() {
		return getJavaStrProperty("cpmreporter.installmode");
	}

	
	public String getWinExecName() {
		return "BatchQueue.exe";
	}

	
	public String getUnixExecName() {
		return "";
	}

	
	public String getUnixProcessName() {
		return "";
	}

	
	public String getDisplayName() {
		return "CPM Reporter/Explorer";
	}

	
	public String getDescription() {
		return Messages.getString("026310.CPMReporterConst");
	}

	
	public String getAliasName() {
		return "cpmreporter";
	}

	
	public String getWinServiceName() {
		return "WelrizoCAMReportServer";
	}

	
	public String getProductName() {
		return "DTMReporter";
	}

	@Override public String[] getSharedWebList() {
		return CPMReporterConst.SHARED_WEB_LIST;
	}

	@Override public String[] getOsWebList() {
		return CPMReporterConst.OS_WEB_LIST;
	}
	
	public String getProductReferenceBeanId() {
		return "cpmReporterReference_Product_CPMReporter";
	}

	public GenericPropertyCollector getPropertyClass() {
		return null;
	}
	
	/**
	 * Lower than CPMServer's 6 and higher than ClientDeploymentService's 1.
	 */
	@Override public int getPriority() {
		return 2;
	}
	
}
