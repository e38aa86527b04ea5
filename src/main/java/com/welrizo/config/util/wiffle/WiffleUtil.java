package com.welrizo.config.util.wiffle;

import com.welrizo.config.exception.WsWiffleException;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads wiffle data through an injected WiffleService; setWiffleService must be called before any
 * check, or the lookup fails with a NullPointerException.
 */
public class WiffleUtil
{
	private WiffleService wiffleService;

	public void setWiffleService(WiffleService policyServerAPI)
	{
		this.wiffleService = policyServerAPI;
	}

	public static void main(String args[])
	{
		// Builds an instance and does nothing else; no service is set here.
		new WiffleUtil();
	}

	/**
	 * A null string counts as empty, so callers never need their own null check.
	 */
	private boolean isNullOrEmpty(String fromPSList)
	{
		boolean result = false;

		if ( null == fromPSList || fromPSList.length() <= 0)
		{
			result = true;
		}

		return result;
	}


	/**
	 * Validates the already installed instance
	 * @param pathVect the wiffle path to check
	 * @param dataVect  whether the component is selected
	 * @param productId the product name to record when installed
	 * @param mode whether Policy Server is selected; if so, no check is made
	 * @return boolean True if the component is already installed, false otherwise
	 * @throws WsWiffleException WsWiffleException
	 */
	public boolean validateAlreadyInstalledInstance(String pathVect, boolean dataVect,
					String productId,boolean mode) throws WsWiffleException {
		boolean result = false;
		
		// When Policy Server is selected the check is skipped and false is returned, whatever
		// pathVect holds.
		if (mode == false) {
			result = isAlreadyInstalled(pathVect, dataVect, productId);
		}
		return result;
	}


	/**
	 * Checks that the product or component is already installed
	 * @param pathVect the wiffle path to check
	 * @param dataVect  whether the component is selected
	 * @param productId  the product name to record when installed
	 * @return boolean True if already installed, false otherwise
	 * @throws WsWiffleException WsWiffleException
	 */
	public boolean isAlreadyInstalled(String pathVect, boolean dataVect, String productId) throws WsWiffleException
	{
		String currentCheck = "";
		boolean result = false;
		StringBuffer productName = new StringBuffer();
		// A component that is not selected is never looked up and always reports false.
		if (dataVect)
		{
			try
			{
				Logger.global.log(Level.FINE, "Checking::" + pathVect);
				currentCheck = wiffleService.getData(pathVect);
				// an IP address at the path means the component is already installed
				if (NetworkUtil.validIpFormat(currentCheck))
				{
					Logger.global.log(Level.WARNING, pathVect + " points to " + currentCheck);
					// Recording productId here lets later steps name the product that is already
					// present.
					PropertiesUtils.setProperty("main.component.installed.name", productId, false);
					result = true;
				}
			}
			catch (UnknownHostException ex)
			{
				Logger.global.log(Level.WARNING, "UnknownHostException", ex);
			}
			catch (IOException e) {
				Logger.global.log(Level.WARNING, "IOException", e);
			}
		}
		
		return result;
	}

}
