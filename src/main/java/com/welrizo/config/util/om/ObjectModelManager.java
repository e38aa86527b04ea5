/*
 * Contract for a policy broker session: init or blindInit logs in, getView returns the opened
 * view, and shutdown erases registered passwords and releases it.
 */
package com.welrizo.config.util.om;

import com.welrizo.PolicyBroker.IView;
import com.welrizo.wfc.secure.Password;

import java.util.Locale;

public interface ObjectModelManager {

	/**
	 * Local user whose password the administrator password change replaces.
	 */
	public static final String SUPER_ADMIN_USER_NAME = "WelrizoAdministrator";
	
	public void init(String ip, String port, Locale locale, String clientMinVersion, String clientMaxVersion, String userName, String password) throws Exception;
	public void blindInit(String ip, String port, Locale locale, String clientMinVersion, String clientMaxVersion, String userName, String password) throws Exception;
	public IView getView();
	public void shutdown();
	public void addPasswordForCleaning(Password password);
	
	
}
