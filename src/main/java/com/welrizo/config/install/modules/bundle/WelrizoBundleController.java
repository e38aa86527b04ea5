/*
 * Drives a remote module server through MServer, found via a WSDL location, and maps its numeric
 * bundle ids and states to names and display text. The constructor retries the connection before
 * any other method is usable. Each operation catches every exception and sends it to
 * handleException. That records the message and a failure flag in the shared BundleStatus instead
 * of throwing. So callers such as ErrorHandler must check BundleStatus after each call, and the
 * return values on failure are only defaults (0, -1, "", "Undefined", an empty list).
 */
package com.welrizo.config.install.modules.bundle;

import com.telbelor.osgi.ws.api.MServer;
import com.telbelor.osgi.ws.client.ClientConfigurationException;
import com.telbelor.osgi.ws.client.MServerConnector;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WelrizoBundleController implements BundleController {
	
	private MServer mServer; 
	private Properties mServerSystemProps;
	
	/**
	 * Total retry budget for connecting, in milliseconds.
	 */
	private long oneMinute =  60000;
	private static final int NOT_FOUND = -1;
	private static Logger logger = Logger.getLogger("wbsn.config");
	
	/**
	 * Only a malformed URL escapes the retry loop; it is rethrown wrapped as
	 * ClientConfigurationException.
	 */
	public WelrizoBundleController(String wsdlLocation, Properties mServerSystemProps) throws ClientConfigurationException {
		this.mServerSystemProps = mServerSystemProps;	
		try {
			loopConnect(wsdlLocation);
		} catch (MalformedURLException e) {
			throw new ClientConfigurationException(e);
		}
	}
	


	private void connect(String wsdlLocation) throws Exception{
		mServer = MServerConnector.getMServer(wsdlLocation, mServerSystemProps);
	}
	
	/**
	 * Tries once, then waits 5000 ms after each failure while adding 5000 to timeSpent, so it
	 * gives at most 12 attempts (at 0, 5000 … 55000). After the twelfth failure it returns without
	 * throwing, and later calls then fail through handleException.
	 */
	private void loopConnect(String wsdlLocation) throws MalformedURLException{
		long oneSecond = 5000;
		long timeSpent = 0;
		
		while (timeSpent < oneMinute){
			try{
				connect(wsdlLocation);
				logger.log(Level.FINE,"Success after :: time spent ::" + timeSpent);
				return;
			}catch(Exception e){
				logger.log(Level.FINE,"Time spent ::" + timeSpent);
				timeSpent = timeSpent + oneSecond;
				try {
					Thread.sleep(oneSecond);
				} catch (InterruptedException ex) {
					// keep retrying until the time limit is reached
				}
			}	
		}
		
		
	}
	
	@Override
	public void startBundle(String name) {
		try {
			mServer.startPackage(name);
		} catch (Exception e) {
			handleException(e);
		}
	}

	@Override
	public void stopBundle(String name) {
		try {
			mServer.stopPackage(name);
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	@Override
	public void uninstallBundle(String name) {		
		try {
			mServer.undeployPackage(name);
		} catch (Exception e) {
			handleException(e);
		}
	}

	@Override
	public String getBundleLocation(String name) {		
		try {
				// An unknown name resolves to -1, which is passed to the server as is.
				return mServer.getBundleLocation(getBundleID(name));
		} catch (Exception e) {
			handleException(e);
		}
		return "";
	}
	
	@Override
	public void deployBundle(String name) {		
		try {
			mServer.deployPackage(name);
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	/**
	 * Scans every bundle id and returns the first whose name matches case-insensitively; returns
	 * -1 if none matches or the lookup throws.
	 */
	private long getBundleID(String name) {
		try {
		long[] bundleIds = mServer.getBundles();
		
		for(Long bundleId : bundleIds) {
			String currentBundleName = mServer.getBundleName(bundleId);
			if (currentBundleName.equalsIgnoreCase(name)) {
				return bundleId;
			}	
		}
		} catch (Exception e) {
			handleException(e);
		}
		return NOT_FOUND;
	}
	
	@Override
	public int getBundleState(String name) {
		
		// Stays 0 if the server call throws.
		int state = 0;
		try {			
			state = mServer.getBundleState(getBundleID(name));
		} catch (Exception e) {
			handleException(e);
		}		
		return state;
	}

	/**
	 * Unlike getBundleID, this keeps scanning after a match, so if names repeat, the last matching
	 * bundle decides the result.
	 */
	public String checkStatus(String name) {
		String status = "Undefined";
		try {
			long[] bundleIds = mServer.getBundles();
			for (Long bundleId : bundleIds) {	
				
				String bundleName = mServer.getBundleName(bundleId);
				if (bundleName.equalsIgnoreCase(name)) {
					
					int state = mServer.getBundleState(bundleId);
					status = getRealStatus(state);
				}
				
			}
		} catch (Exception e) {
			handleException(e);
		}
		return status;
	}
	
	
	private void getBundleData(){
		
	}
	@Override
	public List<Bundle> getBundles(){

		try {
			long[] bundles = mServer.getBundles();		
			List<Bundle> list = new ArrayList<Bundle>();
			Bundle bundle = null;
			// Shared counter: the third bundle gets PID "3" and item ID "3", regardless of its
			// server id.
			int cnt = 0;
			for(Long b : bundles)
			{
				bundle = new Bundle();
				String bundleName = mServer.getBundleName(b);
				int state = mServer.getBundleState(b);	
				
				// 32 is the active state
				if(state == 32)
					bundle.setButtonLabel("Stop");
				else
					bundle.setButtonLabel("Start");
					
				System.out.println("State/Bundle: "+ state + " " + bundleName);
				
				bundle.setComponentName(bundleName);
				bundle.setStatus(getRealStatus(state));
				bundle.setPortNumber("0");
				bundle.setPID(String.valueOf(++cnt));
				bundle.setItemID(String.valueOf(cnt));
				bundle.setProcessName("");
				list.add(bundle);
			}
				
			return list;
		} catch (Exception e) {
			handleException(e);			
		}		
		
		// Reached only after handleException, so an empty list together with a failed BundleStatus
		// means the listing itself failed.
		return new ArrayList<Bundle>();
	}
	
	/**
	 * Maps 32 to "Active" and 4 to "Inactive"; any other state code reads "Unknown".
	 */
	private String getRealStatus(int state) {
		String status = "";
		switch(state){
		case 32:		
			status = "Active";
			break;
		case 4: 		
			status = "Inactive";
			break;
		default:
			status="Unknown";
		}
		
		return status; 
	}
	
	
	/**
	 * Logs at severe level and overwrites any earlier message, so only the latest failure's text
	 * survives.
	 */
	private void handleException(Exception mServerException) {
		String message = mServerException.getMessage();
		logger.severe("MServer problem - " + message);
		BundleStatus.getInstance().setErrorMessage(message);
		BundleStatus.getInstance().setSuccess(false);

	}

	@Override
	public void upgradeBundle(String name) {
		try {
			mServer.upgradePackage(name);
		} catch (Exception e) {
			handleException(e);
		}
				
	}

	@Override
	public void updateBundle(String name) {
		try {
			mServer.updatePackage(name);
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	@Override
	public void updateSettings(String[][] hostPropertySet){
		try {
			mServer.updateSettings(hostPropertySet);
		} catch (Exception e) {			
			handleException(e);
		}
	}

}
