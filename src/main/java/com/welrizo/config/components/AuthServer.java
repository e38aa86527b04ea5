/*
 * Describes the "Logon Agent" service to the installer as a lazily created singleton. Its
 * selection, version and active state are read and written as named properties through
 * setJavaProperty and the getter methods inherited from EIMComponent. Install selection uses the
 * "authserver.select" key and uninstall selection uses "uninstall.logonagent". stopService kills
 * the process by name on Unix and defers to the superclass elsewhere.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.AuthServerConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.system.OsProperties;

@WelrizoDependecies()
@Configurable()
public class AuthServer extends EIMComponent {

	private static AuthServer auth;

	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static AuthServer getInstance() {

		if (auth == null) {

			auth = new AuthServer();

		}

		return auth;
	}

	@Override
	public void selectForInstall() {

		setJavaProperty("authserver.select", true);
	}

	@Override
	public void deselectForInstall() {

		setJavaProperty("authserver.select", false);
	}

	@Override
	public void selectForUninstall() {

		// Uninstall selection uses a different key from install selection, so both flags can be
		// set independently.
		setJavaProperty("uninstall.logonagent", true);
	}

	@Override
	public void deselectForUninstall() {

		setJavaProperty("uninstall.logonagent", false);
	}

	@Override
	public boolean isSelected() {

		return getJavaBoolProperty("authserver.select");
	}

	@Override
	public boolean isSelectedForUninstall() {

		return getJavaBoolProperty("uninstall.logonagent");
	}

	@Override
	public String getInstallPropertyName() {

		return "authserver.select";
	}

	@Override
	public String getUninstallPropertyName() {

		return "uninstall.logonagent";
	}
	
	/**
	 * On Unix retval stays 0 whatever happens, because the result of loopForcefulStop is not used;
	 * only the non-Unix path can return another value from super.stopService.
	 */
	@Override
	public int stopService() throws ConfigException {
	    int retval = 0;
	    if ( OsProperties.isUnix() )
	        UnixProcessUtil.loopForcefulStop( getUnixProcessName(), 9000L, 10 );
	    else
	        retval = super.stopService();
	    return retval;
	}

	@Override
	public void setProductVersion(String s) {

		setJavaProperty("authserver.productversion", s);
	}

	@Override
	public String getProductVersion() {

		return getJavaStrProperty("authserver.productversion");
	}

	@Override
	public void setBetaVersion(String s) {

		setJavaProperty("authserver.betaversion", s);
	}

	@Override
	public String getBetaVersion() {

		return getJavaStrProperty("authserver.betaversion");
	}

	@Override
	public void setActive(String s) {

		setJavaProperty("authserver.active", s);
	}

	@Override
	public String getActive() {

		return getJavaStrProperty("authserver.active");
	}

	@Override
	public int getEnumValue() {

		return 1263;
	}

	@Override
	public String getWinExecName() {

		return "AuthServer.exe";
	}

	@Override
	public String getUnixExecName() {

		return "AuthServer";
	}

	@Override
	public String getUnixProcessName() {

		return "AuthServer";
	}

	@Override
	public String getInstallMode() {

		return getJavaStrProperty("authserver.installmode");
	}

	@Override
	public String getDisplayName() {

		return "Logon Agent";
	}

	/**
	 * The text comes from the Messages bundle, so it follows the active locale.
	 */
	@Override
	public String getDescription() {

		return Messages.getString("02550.AuthServerConst");
	}

	@Override
	public String getAliasName() {

		return "auth";
	}

	@Override
	public String getWinServiceName() {

		return "WelrizoXIDAuthenticationServer";
	}

	@Override
	public String getProductName() {

		return "AuthServer";
	}

	@Override
	public String[] getSharedWebList() {

		return AuthServerConst.SHARED_WEB_LIST;
	}

	@Override
	public String[] getOsWebList() {

		return AuthServerConst.OS_WEB_LIST;
	}
	
	public String getProductReferenceBeanId() {		
		return "authServerReference_Product_AuthServer";		
	}
	
	/**
	 * Returns null, so callers get no property collector for this component.
	 */
	public GenericPropertyCollector getPropertyClass() {		
		return null;		
	}
	
	/**
	 * Returns 4, which sits between CPMAgent's 1 and CPMDocs's 10.
	 */
	@Override
	public int getPriority() {
		return 4;
	}
}
