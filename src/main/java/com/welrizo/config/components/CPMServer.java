package com.welrizo.config.components;

import com.welrizo.config.components.constants.CPMServerConst;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.wiffle.WiffleService;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The main service of the CPM server.
 */
public class CPMServer extends CPMComponent {

	/** the WiffleService available for use */
	private WiffleService wiffleService;
	
	
	/**
	 * local varaible to hold the one, and only instance of this class
	 * based upon the singleton design pattern.
	 */
	private static CPMServer cpmServer = null;
	
	
	/**
	 * set the instance of the wiffle service 
	 * 
	 * @param wiffleService the wiffle service
	 */
	public void setWiffleService( WiffleService wiffleService ) {
		// Stored only; nothing else in this class reads it.
		this.wiffleService = wiffleService;
	}

	
	/**
	 * 
	 * Singleton that this class follows, if there was not one already, allocate
	 * one and return it.
	 * @return the singleton instance
	 */
	public static CPMServer getInstance() {
		// Lazy creation is unsynchronized; concurrent first calls can create two instances.
		if ( cpmServer == null )
			cpmServer = new CPMServer();
		
		return cpmServer;
	}

	
	/**
	 * Unlike the other components this check does not consult the base class first; success starts
	 * false, so the registry branch always runs on Windows.
	 */
	public boolean isInstalledOnBox2() {
		boolean success = false;
		
		if ( success == false ) {
			if ( OsProperties.isUnix() ) {
				success = false;	
			} else {
				try {					 
					Registry registry = RegistryFactory.getRegistry();						
					success = win32ValidateDatas( registry, getProductName(), this );
					// Set even when the registry validation fails, so the beta version becomes
					// "RELEASE" whenever the registry service is reachable.
					this.setBetaVersion("RELEASE");	// FYI - no possible beta for CPM								
				} catch ( ServiceException e ) {
					Logger.global.log( Level.SEVERE, "Service Exception occurred...", e );
					return false;
				}
			}
			// getActive must return a non-null value here or this throws.
			if ( success == true && this.getActive().equalsIgnoreCase( "yes" ) ) {
				Logger.global.log( Level.FINE, "***** Have " + this.getDisplayName() + " *****" );				
				success = true; // already true from previous, but just to sure and abundantly clear.
			} else
				return success;
		}
		
		return success;	
	}	
	
	
	
	//
	// F o r   C o n f i g u r e / V a l i d a t e 
	//
	
	public void selectForInstall() {
		setJavaProperty("cpmserver.select", true);
	}
	public void deselectForInstall() {
		setJavaProperty("cpmserver.select", false);
	}
	
	
	public void selectForUninstall() {
		setJavaProperty("uninstall.cpmserver", true);
	}	
	public void deselectForUninstall() {
		setJavaProperty("uninstall.cpmserver", false);
	}
	
	public boolean isSelected() {
		return getJavaBoolProperty("cpmserver.select");
	}	
	public boolean isSelectedForUninstall() {
		return getJavaBoolProperty("uninstall.cpmserver");
	}
	
	
	//
	// F o r   V a l u e s   t h a t   y o u    need  -  Constants Property Names
	// 
	
	public String getInstallPropertyName() {
		return "cpmserver.select";
	}
	public String getUninstallPropertyName() {
		return "uninstall.cpmserver";
	}	
	
	//
	// F o r   V a l u e s   t h a t   y o u    need
	// 
	
	
	// FOR INSTALL DETECTION
	public void setProductVersion(String productVersion) {
		setJavaProperty("cpmserver.productversion", productVersion);
	}
	public String getProductVersion() {
		return getJavaStrProperty("cpmserver.productversion");
	}
	public void setBetaVersion(String betaversion) {
		setJavaProperty("cpmserver.betaversion", betaversion);
	}
	public String getBetaVersion() {
		return getJavaStrProperty("cpmserver.betaversion");
	}
	public void setActive(String active) {
		setJavaProperty( "cpmserver.active", active );
	}
	public String getActive() {
		return getJavaStrProperty( "cpmserver.active" );
	}
	
	
	public int getEnumValue() {
		return 1257;
	}

	
	public String getWinExecName() {
		return "CAMServer.exe";
	}

	
	public String getUnixExecName() {
		return "";
	}

	
	public String getUnixProcessName() {
		return "";
	}

	public String getInstallMode() {
		return getJavaStrProperty("cpmserver.installmode");
	}

	
	public String getDisplayName() {
		return "CPM Server";
	}

	
	public String getDescription() {
		return Messages.getString("02650.CPMServerConst");
	}

	
	public String getAliasName() {
		return "cpmserver";
	}

	
	public String getWinServiceName() {
		return "WelrizoCAMServer";
	}

	
	public String getProductName() {
		return "DTMServer";
	}

	
	@Override public String[] getSharedWebList() {
		return CPMServerConst.SHARED_WEB_LIST;
	}
	
	@Override public String[] getOsWebList() {
		return CPMServerConst.OS_WEB_LIST;
	}

	
	public String getProductReferenceBeanId() {
		return "cpmServerReference_Product_CPMServer";
	}

	public GenericPropertyCollector getPropertyClass() {
		return null;
	}
	
	/**
	 * Higher than the Reporter's 2 and ClientDeploymentService's 1.
	 */
	@Override public int getPriority() {
		return 6;
	}
	
}
