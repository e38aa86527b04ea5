package com.welrizo.config.util.om;

import com.welrizo.PolicyBroker.ILocalUser;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.PolicyDB.CommException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.data.dto.PolicyBrokerDTO;
import com.welrizo.config.util.io.INI;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEPassword;
import com.welrizo.wfc.secure.Password;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/** proxy model api used for managing the policy broker */
public class ObjectModelAPI {

	/** policy broker ip*/
	private String policyBrokerIP;
	/** policy broker port */
	private String policyBrokerPort;
	
	/** policy broker dto used for communicating with the policy broker */
	private PolicyBrokerDTO pbDto = new PolicyBrokerDTO();
	
	private static Logger logger = LoggingUtil.getGlobalLogger();   	
	
	/**
	 * creates an api for the given policy broker
	 * @param policyBrokerIP
	 * @param policyBrokerPort
	 */
	public ObjectModelAPI( String policyBrokerIP, String policyBrokerPort ){
		this.policyBrokerIP = policyBrokerIP;
		this.policyBrokerPort = policyBrokerPort;
		pbDto.setIp(policyBrokerIP);
		pbDto.setPort(policyBrokerPort);
	}
	
	public boolean validatePolicyBroker() throws WelrizoInstallerException {
		ObjectModelManager om = new ObjectModelManagerImpl();
		boolean result = false;
		try {
			// Logs in with empty credentials only to see whether a broker answers at this address.
			om.blindInit(pbDto.getIp(), pbDto.getPort(), Locale.getDefault(), "1", "1", "", "");
			om.shutdown();
			result = true;
			Logger.global.log(Level.FINE, "Ping succeeded with blank user name and blank password");
		}catch ( com.welrizo.PolicyBroker.SecurityException se ) {
			Logger.global.log(Level.FINE, "Ping succeeded");
			result = true;
		} catch (CommException se ) {
			Logger.global.log(Level.FINE, "Ping succeeded");
			result = true;
		} catch (Throwable e) {
			Logger.global.log(Level.WARNING, "Ping failed", e);
			throw new WelrizoInstallerException("Invalid Policy Broker address specified",e);
		}
		return result;
	}
	
	/**
	 * changes welrizo administrator password on pb
	 * @param newPassword new password
	 * @throws WelrizoInstallerException when initialize/communication/update issues arise
	 */
	public void changeWelrizoAdministratorPassword(String newPassword) throws WelrizoInstallerException{
		changeWelrizoAdministratorPassword(policyBrokerIP, policyBrokerPort, newPassword);
	}
	
	/**
	 * changes welrizo administrator password on pb
	 * @param newPassword new password
	 * @throws WelrizoInstallerException when initialize/communication/update issues arise
	 */
	public void changeWelrizoAdministratorPassword(String ip, String port, String newPassword) throws WelrizoInstallerException{
		String username = "Welrizo";
		String pwd = new WsWIFFLEPassword(ip+port, false).GetEncryptedPassword();
		
		//password too small ignore the update
		if ( newPassword == null || newPassword.length() < 4) {
			return;
		}
		ObjectModelManager objectModelManager = getObjectModelManager();
		
		try {
			objectModelManager.init(ip, port, Locale.getDefault(), "1","1",username, pwd);
		}catch(Exception e1){
			throw new WelrizoInstallerException("cannot initialize policy broker",e1);
		}
		
		//see if the adminisator user is here
		for(  ILocalUser user : objectModelManager.getView().getGlobalContext().getSecurityAccounts().getLocalUsers() ) {
			// The user must be checked out before setPassword, and the view checked in afterwards,
			// for the change to be stored.
			if(user.getName().equals(ObjectModelManager.SUPER_ADMIN_USER_NAME)){
				//update password
				
				try{
					user.checkout();
				}catch(IVersionedObject.CheckoutFailure  e){
					objectModelManager.shutdown();
					throw new WelrizoInstallerException("Cannot process Admin user",e);
				}
				
				Password pass = toPassword(newPassword);
				user.setPassword(pass);
				// Registered so that shutdown erases the new password's characters.
				objectModelManager.addPasswordForCleaning(pass);
				objectModelManager.getView().checkin();
				objectModelManager.shutdown();
				return;
			}
		}//loop end
		// No administrator user: nothing to change, but the session opened by init is closed.
		objectModelManager.shutdown();
	}
	
	/**
	 * creates a new object model manager
	 * @return a policy broker OM API
	 */
	public static ObjectModelManager getObjectModelManager( ) {
		ObjectModelManager om = new ObjectModelManagerImpl();
		
		return om;
	}
	
	/**
	 * meant as a convenience to return a password given a string
	 * @param password
	 * @return password
	 */
	public static Password toPassword(String password) {
		// Builds the secure Password one character at a time; a null argument throws
		// NullPointerException.
		Password pass = new Password();
		char []  chPass = password.toCharArray();
		for( char c : chPass ) {
			pass.append(c);
		}
		return pass;
	}
	
	public static String getLocalPolicyBrokerPort( String installDir ) {		
		String iniLocation = installDir + File.separator + "bin" + File.separator + "BrokerService.cfg"; 
		// 55880 is used both when the config key is absent and when the file cannot be read.
		String port = "55880";
		
		try {
			IniFile iniFile = new IniFile( iniLocation, false, false );
			port = iniFile.getValue("general", "listen_port", "55880");
		}catch ( IOException e ) {
			logger.log( Level.SEVERE, "error occurred during ini access...", e);
		}
		
		return port;
	}
	
	public static String getLocalPolicyBrokerIP( String installDir ) {
		
		String binDir = installDir + File.separator + "bin";
		
		String fileName = binDir + File.separator + "welrizo.ini";
		String policyBrokerIP = "";		
		
		try {
		   	policyBrokerIP = INI.getProperty(fileName, "PolicyServer", "LocalServerIP");
		   	// Empty or loopback values are replaced with this machine's address so that remote
		   	// clients get a reachable address.
		   	if ( StringUtil.isEmpty( policyBrokerIP ) ||  policyBrokerIP.equals("127.0.0.1" ) ) {
			   	policyBrokerIP = NetworkUtil.getIPAddress();
		   	}
		
		} catch ( IOException e ) {
			logger.log( Level.SEVERE, "error occurred during ini access...", e);
			
		}
		return policyBrokerIP;
	}
}
