/*
 * Represents the Client Deployment Service as one shared component whose install state is found
 * first by the inherited check and then, on Windows only, by its own registry validation. The
 * overridden win32ValidateDatas reads Active under the section key and the version from a shared
 * Welrizo value or a fixed 5.2 key, and stores them through setActive, setProductVersion and
 * setBetaVersion. isInstalledOnBox then reads that stored Active value, so the registry check has
 * to run before getActive is consulted. Install and uninstall choices, versions and install mode
 * are kept as named Java properties, and setupProperties also selects the agent component during a
 * pre-fusion upgrade.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.ClientDeploymentServiceConst;
import com.welrizo.config.components.upgrade.UpgradeUtil;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ClientDeploymentService extends CPMComponent {
	
	private static ClientDeploymentService cds = null;
	
	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static ClientDeploymentService getInstance() {
		
		if ( cds == null )
			cds = new ClientDeploymentService();
			
		return cds;
	}
	
	
	public boolean isInstalledOnBox() {
		boolean success = false;
		
		// The registry is consulted only when the inherited check returns false.
		success = super.isInstalledOnBox();
		
		if ( !success ) {
			if ( OsProperties.isUnix() ) {
				// No Unix form of this component is checked, so Unix never reports it as installed
				// here.
				success = false;
			} else {
				try {					 
					Registry registry = RegistryFactory.getRegistry();
					success = win32ValidateDatas( registry, getProductName(), this );
				} catch ( ServiceException e ) {
					Logger.global.log( Level.SEVERE, "Service Exception occurred...", e );
					// A registry service failure is logged and treated as not installed, rather
					// than passed to the caller.
					return false;
				}
			}
			// On success with Active "yes" it returns true; otherwise it returns false.
			if ( success  && this.getActive().equalsIgnoreCase( "yes" ) ) {
				Logger.global.log( Level.FINE, "***** Have " + this.getDisplayName() + " *****" );				
				return true;
			} else
				return false;
		}
		
		// Reached only when the inherited check succeeded, so no Active test is applied in that
		// case.
		return success;	}

	
	@Override public void setupProperties() {
		super.setupProperties();
				
		// Runs after the inherited setup, so the agent selection is added on top of whatever that
		// setup has set.
		if ( UpgradeUtil.isPreFusionUpgrade() ) {
			// 1260 is the enum value of the CPM agent component
			WelrizoComponent cpmAgent = ComponentFactory.getComponent( 1260 );
			cpmAgent.selectForInstall();			
		}
		
	}
	
	/**
	 * Since the registry items for CDS, and thus the win32 installed datas, are different
	 * from the normal components represented in the system, lets use this method to 
	 * do this validation.
	 */
	@Override
	protected boolean win32ValidateDatas( Registry regserv, String sectionName,
			WelrizoComponent component ) throws ServiceException {
		
		// Value name read under SOFTWARE\Welrizo, unlike Active, which is read under
		// SOFTWARE\Websense plus the section name.
		String productVersionKey = "/WS/wseVersion";
		String activeKey = "Active";
		
		String keyName = "";
		// The same hive number is passed to every registry call in this method.
		int hive = 4;
		
		if ( regserv.keyExists( hive, "SOFTWARE\\Websense\\"+sectionName ) == true ) {
			if ( regserv.valueExists( hive, "SOFTWARE\\Websense\\"+sectionName, activeKey ) == true ) {
				// okay we are good to go
			} else {
				Logger.global.log( Level.WARNING, "Active value does not exist" );
				return false;
			}
			
			// Get the active value for the component - and verify that it is not empty
			String activeValue = regserv.getStringValue( hive, "SOFTWARE\\Websense\\"+sectionName, activeKey, false);
			// An Active value that is present but empty counts as not installed.
			if (  activeValue.equalsIgnoreCase( "" ) ) {
				Logger.global.log( Level.WARNING, "Active value is empty" );
				return false;
			}
			
			// set it just so we have it
			component.setActive(activeValue);			
			
			// Without the shared version value, the presence of the 5.2 deployment-service key
			// alone marks version 5.2.0; if that key is also absent, validation fails.
			if ( regserv.valueExists( hive, "SOFTWARE\\Welrizo", productVersionKey ) == false ) {

				keyName = "SOFTWARE\\Welrizo\\CPM Deployment Service\\5.2";				
				if ( regserv.keyExists( hive, keyName ) == false ) {
					Logger.global.log(Level.WARNING, "CDS ProductVersion value does not exist" );
					return false;
				} else {
					Logger.global.log( Level.FINE, "Got CDS version from CPM Deployment Service\\5.2" );
					component.setProductVersion("5.2.0");
				}
				
			} else {
				
				String productVersion = regserv.getStringValue( hive, "SOFTWARE\\Welrizo", productVersionKey, false );
				
				if ( productVersion == null )
					productVersion = "";
				
				Logger.global.log( Level.FINE, sectionName +" version is::" + productVersion );
				if (  productVersion.equalsIgnoreCase( "" ) ) {
					Logger.global.log( Level.WARNING, "Product Version value is empty" );
					return false;
				} else {
					// Short versions gain a trailing ".0", so "7.1" (3 characters) becomes
					// "7.1.0", while "7.1.2" (5 characters) is stored unchanged.
					if ( productVersion.length() < 4 ) {
						component.setProductVersion( productVersion + ".0");
					} else {
						component.setProductVersion( productVersion );
					}
				}
			}
			// Set on both version paths, so a successful validation always records RELEASE as the
			// beta version.
			component.setBetaVersion("RELEASE");
		} else {
			Logger.global.log( Level.FINE, sectionName +" registry key not found" );
			return false;
		}
		
		return true;
	}
	
	
	
	//
	// F o r   C o n f i g u r e / V a l i d a t e 
	//

	
	// FOR INSTALLATION
	public void selectForInstall() {
		// Uses the same key that getInstallPropertyName returns, so the two must be changed
		// together.
		setJavaProperty( "cds.select", true );
	}
	public void deselectForInstall() {
		setJavaProperty( "cds.select", false);
	}
	public void selectForUninstall() {
		// Uses the same key that getUninstallPropertyName returns, so the two must be changed
		// together.
		setJavaProperty( "uninstall.clientdeploymentservice", true );
	}
	public void deselectForUninstall() {
		setJavaProperty( "uninstall.clientdeploymentservice", false );
	}
	public boolean isSelected() {
		return getJavaBoolProperty( "cds.select" );
	}
	public boolean isSelectedForUninstall() {
		return getJavaBoolProperty( "uninstall.clientdeploymentservice" );
	}
	
	public String getInstallPropertyName() {
		return "cds.select";
	}
	public String getUninstallPropertyName() {
		return "uninstall.clientdeploymentservice";
	}

	
	// FOR INSTALL DETECTION
	public void setProductVersion(String productVersion) {
		setJavaProperty("cds.productversion", productVersion);
	}
	public String getProductVersion() {
		return getJavaStrProperty("cds.productversion");
	}
	public void setBetaVersion(String betaversion) {
		setJavaProperty("cds.betaversion", betaversion);
	}
	public String getBetaVersion() {
		return getJavaStrProperty("cds.betaversion");
	}
	public void setActive(String active) {
		setJavaProperty( "cds.active", active );
	}
	public String getActive() {
		return getJavaStrProperty( "cds.active" );
	}
	
	
	
	
	public int getEnumValue() {
		return 1259;
	}

	public String getWinExecName() {
		return "WsClientDeployService.exe";
	}
	public String getUnixExecName() {
		return "";
	}
	public String getUnixProcessName() {
		return "";
	}
	public String getInstallMode() {
		return getJavaStrProperty( "cds.installmode" );
	}	
	public String getDisplayName() {
		return "Client Deployment Service";
	}
	public String getDescription() {
		return Messages.getString("025724.ClientDeploymentServiceConst");
	}
	public String getAliasName() {
		return "clientdeploymentservice";
	}
	public String getWinServiceName() {
		return "WelrizoClientDeployService";
	}
	public String getProductName() {
		return "WsClientDeployService";
	}
	
	
	@Override public String[] getSharedWebList() {
		return ClientDeploymentServiceConst.SHARED_WEB_LIST;
	}
	
	@Override public String[] getOsWebList() {
		return ClientDeploymentServiceConst.OS_WEB_LIST;
	}

	
	public String getProductReferenceBeanId() {
		return "cpmCDSReference_Product_ClientDeploymentService";
	}

	/**
	 * Gives no property collector for this component, so callers receive null.
	 */
	public GenericPropertyCollector getPropertyClass() {
		return null;
	}
	
	/**
	 * Returns 1, lower than the values 2 and 6 that CPMReporter and CPMServer return.
	 */
	@Override public int getPriority() {
		return 1;
	}
}
