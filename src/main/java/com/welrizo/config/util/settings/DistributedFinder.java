package com.welrizo.config.util.settings;

import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.wiffle.PolicyServerAPI;
import com.welrizo.ini.utils.WelrizoIniReader;

import java.util.logging.Level;

/**
 * The class is to help finding various ips and ports of other services during the targeted installation
 *  
 */
public class DistributedFinder {

	/**
	 * Created when the object is constructed, so InstallerConf must already hold the target
	 * directory by then.
	 */
	private WelrizoIniReader iniReader = WelrizoIniReader.getReader(InstallerConf.getInstance().getTargetDir());

	private PolicyServerAPI psApi; 

	/**
	 * @return Policy Server ip looked up from Welrizo.ini
	 * 
	 * If the lookup fails, the ip from the property settings is returned
	 */
	public String getPolicyServerIP(){
		String retIP = "";
		try {
			retIP = iniReader.getIP(); 
		} catch (Exception e) {
			LoggingUtil.getGlobalLogger().log(Level.WARNING,"Cannot find PolicyServer IP in Welrizo.ini", e);
			retIP = GenericPropertyCollector.getString("policyserver.ip"); 
		}

		return retIP;
	}

	/**
	 * @return Policy Server port looked up from Welrizo.ini
	 * 
	 * If the lookup fails, the port from the property settings is returned
	 */
	public String getPolicyServerPort() {
		String retPort = "";
		try {
			// The port is turned into a String. If the INI lookup throws, the property value is
			// used, which may differ in form.
			retPort = iniReader.getPort() +"";
		} catch (Exception e) {
			LoggingUtil.getGlobalLogger().log(Level.WARNING,"Cannot find PolicyServer Port in Welrizo.ini", e);
			retPort  = GenericPropertyCollector.getString("policyserver.port"); 
		}

		return retPort;
	}

	/**
	 * @return policy broker ip looked up from wiffle config file 
	 */
	public String getPolicyBrokerIP(){
		String retVal = "";

		try {
			// getPSApi() throwing also lands here, so the property value is returned when the
			// server cannot be reached.
			retVal = getPSApi().getData("/BrokerService/Config/Host");
		} catch (Exception e) {
			LoggingUtil.getGlobalLogger().log(Level.WARNING,"Cannot find PolicyBroker IP from PSAPI", e);
			retVal = GenericPropertyCollector.getString("policybroker.ip"); 
		}
		return retVal;
	}

	/**
	 * @return policy broker port looked up from wiffle config file 
	 */
	public String getPolicyBrokerPort(){
		String retVal = "";
		try {
			retVal = getPSApi().getData("/BrokerService/Config/Port");
		} catch (Exception e) {
			LoggingUtil.getGlobalLogger().log(Level.WARNING,"Cannot find PolicyBroker Port from PSAPI", e);
			retVal = GenericPropertyCollector.getString("policybroker.port"); 
		}
		return retVal;
	}

	/**
	 * The API object is cached only after it is built successfully. If the constructor throws,
	 * psApi stays null and the next call tries again.
	 */
	public PolicyServerAPI getPSApi() throws Exception {
		if(psApi == null){
			// The server address comes from Welrizo.ini, with the properties as the fallback, as
			// resolved by the two getters above.
			psApi = new PolicyServerAPI(getPolicyServerIP(), getPolicyServerPort());
		}
		return psApi;
	}

}
