/*
 * Turns a failure recorded in BundleStatus into either a stored error or an aborting exception. It
 * then clears the flag for the next operation. Components whose name contains "policyserver" or
 * "brokerservice" are critical and make the install stop with WelrizoInstallerException. Other
 * failures are passed to ErrorCollector. Matching uses case-sensitive indexOf against these
 * lowercase names, so only lowercase component names can match.
 */
package com.welrizo.config.install.modules.error;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.install.modules.bundle.BundleStatus;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;

import java.util.logging.Logger;

public class ErrorHandler {

	static Logger logger = LoggingUtil.getGlobalLogger();

	private static String[] failingComponents = 
	{ 
		"PolicyServer".toLowerCase(),
		"BrokerService".toLowerCase() 
	};
	
	public static void handleErrors(String componentName)
			throws WelrizoInstallerException {

		// Each non-matching critical name adds the message again under the same key. For
		// "brokerservice", the message is stored on the "policyserver" pass, then the exception is
		// thrown on the next pass, before the flag is reset.
		if (BundleStatus.getInstance().isFailed()) {
			for (String string : failingComponents) {
				if (componentName.indexOf(string) > -1) {
					throw new WelrizoInstallerException(BundleStatus
							.getInstance().getErrorMessage());
				} else {
					ErrorCollector.getInstance().addMessage(componentName,
							BundleStatus.getInstance().getErrorMessage());
				}
			}
			BundleStatus.getInstance().setSuccess(true);
		}
	}
	
	/**
	 * Applies the same critical check as handleErrors, but always records the failure first.
	 */
	public static void handleFailedComponent(String deploymentPackage)
	throws WelrizoInstallerException {

		if (BundleStatus.getInstance().isFailed()) {
			// Renames this package so it matches the critical "brokerservice" entry.
			if (deploymentPackage.equalsIgnoreCase("wbsn.policybroker")){
				deploymentPackage = "brokerservice";
			}
			String error = BundleStatus.getInstance().getErrorMessage();
			if (StringUtil.isNotEmpty(error)){
				logger.fine(error);
			}else{
				error = "";
			}

			ErrorCollector.getInstance().addFailedComponent(deploymentPackage, error);
			for (String criticalComponent : failingComponents) {
				if (deploymentPackage.indexOf(criticalComponent) > -1) {
					throw new WelrizoInstallerException(BundleStatus.getInstance().getErrorMessage());
				}				
			}									
		}	
		// Runs whether or not a failure was seen; it is skipped only when an exception is thrown,
		// which leaves the flag failed.
		BundleStatus.getInstance().setSuccess(true);
}
}
