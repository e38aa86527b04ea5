package com.welrizo.config.ports;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.network.NetworkUtil;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.math.NumberUtils;

public class PortUtil {
    private static Logger logger = LoggingUtil.getGlobalLogger();

    public static final int PORT_MIN = 1024;
    public static final int PORT_MAX = 65535;
    
    
	
	
	/**
	 * Validate the port to be within the valid range of port numbers.
	 * @param portNumber
	 * @return
	 * @throws WelrizoInstallerException
	 */
	public static boolean validatePortRange(String portNumber) 
		throws WelrizoInstallerException {
		// The default range is 1024 to 65535 inclusive.
		return validatePortRange(portNumber, PORT_MIN, PORT_MAX);
	}
	
	/**
	 * Validate the port to be within the valid range (caller's specified)
	 * @param portNumber
	 * @param minRange
	 * @param maxRange
	 * @return
	 * @throws WelrizoInstallerException
	 */
	public static boolean validatePortRange(String portNumber, int minRange, int maxRange) 
	throws WelrizoInstallerException {
		boolean isValid = true;
		PortUtil portUtil = new PortUtil();
		// Non-numeric input throws here before any range check.
		int iPort = portUtil.getIntegerPort(portNumber); 
		// The message is built before the check so it can name the port and both limits; the
		// method either returns true or throws.
		String error  = Messages.getString("04130.PortUtil", portNumber, 
							                Integer.toString(minRange), 
							                Integer.toString(maxRange));
		
	    // if the port number is out of the valid range
		if (iPort < minRange || iPort > maxRange) 
			throw new WelrizoInstallerException(error);
		return isValid;
	}
	
	/**
	 * Validates the port value to be within the valid range and it allowed to be used.
	 * @param port
	 * @return
	 * @throws WelrizoInstallerException
	 */
	public static boolean validatePortAndRange(String port) 
		throws WelrizoInstallerException {
		return validatePortAndRange(port, PORT_MIN, PORT_MAX);
	}
	
	/**
	 * Validates the port value to be within the caller's specified range and allowed to be used.
	 * @param port
	 * @param minRange
	 * @param maxRange
	 * @return
	 * @throws WelrizoInstallerException
	 */
	public static boolean validatePortAndRange(String port, int minRange, int maxRange) 
		throws WelrizoInstallerException {
		// Range is checked against the caller's limits before a socket is bound on the port.
		if (!NumberUtils.isDigits(port)) {
			throw new WelrizoInstallerException(Messages.getString("04132.PortUtil"));  //$NON-NLS-1$
		}
		boolean isValid = validatePortRange(port, minRange, maxRange);
		if (PortCache.getInstance().isPortReserved(port)) {
			throw new WelrizoInstallerException(Messages.getString("PortUtil.ReservedPort"));  //$NON-NLS-1$
		}
		if (isValid) {
			isValid = validatePortInUse(Integer.parseInt(port));
		}
		return isValid;
	}
	
	/**
	 * Validates the port value to be within the range of valid port values and
	 * allowed to be used for the Web Security product.
	 * @param portNumber the String value of the port
	 * @return boolean indicating if the port number is valid or not (always true)
	 * @throws WelrizoInstallerException 
	 */
	public static boolean validatePort(String portNumber) 
		throws WelrizoInstallerException {
		return validatePort(portNumber, false);
	}

	/**
	 * Validates the port value to be within the range of valid port values and
	 * allowed to be used for the Web Security product.
	 * @param portNumber the String value of the port
	 * @return boolean indicating if the port number is valid or not (always true)
	 * @throws WelrizoInstallerException 
	 */
	public static boolean validatePortBasic(String portNumber) 
		throws WelrizoInstallerException {
		
		return validatePortBasic(portNumber, false);
	}
	
	/**
	 * Validates the port value to be within the range of valid port values and
	 * allowed to be used for the Web Security product.
	 * @param portNumber the String value of the port
	 * @param allowReserved indicates if Reserved ports will be tolerated
	 * @return boolean indicating if the port number is valid or not (always true)
	 * @throws WelrizoInstallerException 
	 */
	public static boolean validatePort(String portNumber, boolean allowReserved) 
		throws WelrizoInstallerException {
		boolean isValid = false;
		String port = portNumber;
		// Ports must be valid before they can be used
		isValid = validatePortBasic(portNumber, allowReserved);
		int portNum = 0; 
		PortUtil portUtil = new PortUtil();
		// Parses again for the socket check; the basic check has already rejected non-digit input.
		portNum = portUtil.getIntegerPort(port);
		if (isValid) {
			// check if the port number is already in use by
			// other process on the box
			isValid = validatePortInUse(portNum);
		} 
		return isValid;
	}

	/**
	 * safe validation of Port Range:
	 * 	(check port numeric and in valid range, check if reserved)
	 * @param portNumber
	 * @param allowReserved
	 * @return
	 * @throws WelrizoInstallerException
	 */
	public static boolean validatePortBasic(String portNumber, boolean allowReserved) 
		throws WelrizoInstallerException {
		boolean isValid = true;
		// check if the value specified by the user for the port number is a number
		if (StringUtil.isEmpty(portNumber)) {
			throw new WelrizoInstallerException(Messages.getString("04132.PortUtil")); //$NON-NLS-1$
		}

		// isDigits rejects signs and spaces, so "-1" and " 80" are refused here as not a number.
		if (!NumberUtils.isDigits(portNumber)) {
			throw new WelrizoInstallerException(Messages.getString("04132.PortUtil"));  //$NON-NLS-1$
		} 
		// if the port number is out of the valid range
		if (!validatePortRange(portNumber)) {
			throw new WelrizoInstallerException(Messages.getString("04130.PortUtil"));  //$NON-NLS-1$
		}
		// if the port number is reserved and not allowed, then throw
		if (!allowReserved && (PortCache.getInstance().isPortReserved(portNumber))) {
			throw new WelrizoInstallerException(Messages.getString("PortUtil.ReservedPort"));  //$NON-NLS-1$
		}
		return isValid;
	}
	
	/**
	 * Validate the port number is available to be used (not in use)
	 * @param portNum
	 * @return
	 * @throws WelrizoInstallerException
	 */
	public static boolean validatePortInUse(int portNum) 
		throws WelrizoInstallerException {
		boolean isValid = true;
		PortUtil portUtil = new PortUtil();
		try {
			ServerSocket srvSock = null;
			// Throws if binding fails, which this method then rethrows with the port number in the
			// message.
			isValid = portUtil.validatePortNumber(portNum, srvSock);
		} catch (WelrizoInstallerException ex) {
			isValid = false;
			String msg = Messages.getString("04133.PortUtil", Integer.toString(portNum)); //$NON-NLS-1$
			throw new WelrizoInstallerException(msg, ex);
		} catch (IllegalArgumentException iae) {
			throw new WelrizoInstallerException(iae.getMessage());
		}
		return isValid;
	}
	
	
	
	/**
	 * Parses the port string into its integer value.
	 * 
	 * @param port
	 * @return
	 * @throws WelrizoInstallerException
	 */
	private int getIntegerPort(String port) 
		throws WelrizoInstallerException  {
		String msg = ""; //$NON-NLS-1$
		try {
			int portNum = Integer.parseInt(port);
			return portNum;
		} catch (NumberFormatException ex1) {
			msg = Messages.getString("04135.PortUtil", port); //$NON-NLS-1$
			logger.log(Level.SEVERE, msg, ex1);
			throw new WelrizoInstallerException(msg, ex1);
		}
	}
	
	/**
	 * Checks that the port is available by binding a server socket to it.
	 * 
	 * @param port
	 *            the port number
	 * @param srvSock
	 *            Socket variable to check the port availability
	 * @return boolean indicating if the port number is available (valid) or not
	 * @throws WelrizoInstallerException
	 */
	private boolean validatePortNumber(int port, ServerSocket srvSock) 
		throws WelrizoInstallerException {
		
		// A successful bind and close shows that no other process held the port at that moment; it
		// can still be taken afterwards.
		try {
			srvSock = new ServerSocket(port);
			srvSock.close();
		} catch (IOException ex) {
			throw new WelrizoInstallerException(Messages.getString("04136.PortUtil"), ex);  //$NON-NLS-1$
		} finally {
			// Also closes the socket when the constructor succeeded but close failed; the null
			// left by a failed bind reaches this call too.
			NetworkUtil.closeQuietly(srvSock);
		}
		return true;
	}	
}
