/*
 * Collects facts about the local host's network and validates address strings for the installer.
 * Interfaces and their addresses come from NetworkInterface; these feed the local-IP lists, the
 * isLocalIp check and getHostNetworkIP. getIPAddress tries getLocalHost first. If that gives the
 * loopback address, it falls back to a UDP socket connected toward a site-local interface address
 * and reads which local address the socket picked. IP validation runs in layers: a dot-and-octet
 * format check, a first-octet check and a strict regex, then optionally name resolution.
 * collectNetworkInfo writes the host's network configuration files to the shared logger at FINE
 * level.
 */
package com.welrizo.config.util.network;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.system.OsProperties;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberRange;

/**
 * Provides Network integration for the Installer.
 * including:
 *  getHostname(), isLocalIp, getHostNetworkIP.
 * @see java.net.InetAddress
 */
public class NetworkUtil {

    private static String LOOPBACK_IP = "127.0.0.1";
    private static String LOCALHOST = "localhost";
    /**
     * Bounds the port search in getAvailablePort: ports 1024 through 65535 inclusive, so
     * privileged ports below 1024 are never tried.
     */
    private static NumberRange defaultNumberRange = new NumberRange(Integer.valueOf(1024), Integer.valueOf(65535));
    /**
     * Shared by the static and instance members; other methods also call
     * LoggingUtil.getGlobalLogger() directly.
     */
    private static Logger logger = LoggingUtil.getGlobalLogger();

    public static Vector<NetworkInterface> getAllNetworkInterface() throws SocketException {
        Enumeration<NetworkInterface> interfaces = null;
        interfaces = NetworkInterface.getNetworkInterfaces();
        // getNetworkInterfaces can report no interfaces as null, so callers of this method must
        // handle a null return as well as an empty Vector.
        if (interfaces != null) {
            Vector<NetworkInterface> list = new Vector<NetworkInterface>();
            while (interfaces.hasMoreElements()) {
                // get the next NI
                NetworkInterface ni = interfaces.nextElement();
                //debug prints for adapter
                LoggingUtil.getGlobalLogger().log(Level.FINE, "Network Found: " + ni);
                list.add(ni);
            }
            return list;
        } else {
            LoggingUtil.getGlobalLogger().log(Level.WARNING, "Network interfaces is null..");
            return null;
        }
    }

    public static NetworkInterface getNetworkByIP(String ip)
            throws SocketException, UnknownHostException {
        LoggingUtil.getGlobalLogger().log(Level.FINE, "Looking for NIC with ip = " + ip);
        // getByName resolves a host name or parses a literal address; an unresolvable name throws
        // UnknownHostException to the caller.
        InetAddress ia = InetAddress.getByName(ip);
        // Returns null when no local interface holds the address, so callers must check the
        // result.
        NetworkInterface ni = NetworkInterface.getByInetAddress(ia);
        LoggingUtil.getGlobalLogger().log(Level.FINE, "NIC Description: " + ni);
        return ni;
    }

    public static ArrayList<String> listLocalIps() {
        try {
            // Only a SocketException is turned into an empty list; any other outcome of
            // getAllLocalIPs, including its null return, passes through unchanged.
            return getAllLocalIPs();
        } catch (SocketException e) {
            return new ArrayList<String>();
        }
    }

    public static ArrayList<String> getAllLocalIPs() throws SocketException {
        Enumeration<NetworkInterface> interfaces = null;
        // Stays null when the platform reports no interfaces, and that null is what the method
        // returns.
        ArrayList<String> ipList = null;
        interfaces = NetworkInterface.getNetworkInterfaces();
        if (interfaces != null) {
            ipList = new ArrayList<java.lang.String>();
            while (interfaces.hasMoreElements()) {
                // get the next NI
                NetworkInterface ni = interfaces.nextElement();
                //debug prints for adapter
                LoggingUtil.getGlobalLogger().log(Level.FINE, "Network Card: " + ni);
                Enumeration<InetAddress> allIps = ni.getInetAddresses();
                while (allIps.hasMoreElements()) {
                    InetAddress inet2 = allIps.nextElement();
                    String currentIP = inet2.toString();
                    LoggingUtil.getGlobalLogger().log(Level.FINE, "Unfiltered IP: " + currentIP.substring(1));
                    if (inet2.isLoopbackAddress()) {
                        LoggingUtil.getGlobalLogger().log(Level.FINE, "Loopback IP: " + currentIP.substring(1));
                    } else {
                        ipList.add(currentIP.substring(1));
                        LoggingUtil.getGlobalLogger().log(Level.FINE, "Valid IP: " + currentIP.substring(1));
                    }
                }
            }
        }
        return ipList;
    }

    public static List<String> getAllIP4LocalIPs() throws SocketException {
        List<String> list = getAllLocalIPs();
        List<String> returnList = new ArrayList<String>();
        for (String ip : list) {
            if (validateIPAddressWithRegularExpression(ip)) {
                returnList.add(ip);
            }
        }
        return returnList;
    }

    public static boolean hasMultipleIPs() {
        List<String> list = null;
        boolean hasMultipleIPs = false;
        try {
            // On a SocketException the list stays null, so the check below yields false.
            list = getAllLocalIPs();
        } catch (SocketException e) {
        }
        if (CollectionsUtil.isNotEmpty(list) && list.size() > 1) {
            // True only for two or more non-loopback addresses; each address is then printed to
            // standard output.
            hasMultipleIPs = list.size() > 1;
            for (String string : list) {
                System.out.println(string);
            }
        }
        return hasMultipleIPs;
    }

    /**
	 * Get the hostname for the local machine.
     * This call simply encapsulates the getLocalHost call.  If there is
     * an error, it defaults to localhost.
	 * @return hostname
	 */
	public static String getHostname() {
        String hostname = LOCALHOST;

        InetAddress addr = null;

        try {
            addr = InetAddress.getLocalHost();
            // getHostName may return the textual IP when no name is known for the local address.
            hostname = addr.getHostName();
        } catch (UnknownHostException e) {
            hostname = LOCALHOST;
            LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problelm looking up hostname.  Defaulting to localhost" + e);
        }

		return hostname;
	}

    public static boolean isLocalIp(String ipToCheck) {
        boolean isLocal = false;
        try {
            ArrayList<String> localIPs = getAllLocalIPs();
            for (String element : localIPs) {
                // The comparison ignores case and uses the same "/"-stripped strings that
                // getAllLocalIPs builds.
                if (ipToCheck.equalsIgnoreCase(element)) {
                    return true;
                }
            }
        } catch (SocketException ex) {
            // A failure to read interfaces is logged, and the address is reported as not local.
            LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problem getting list of local IP's",ex);
        }

        return isLocal;
    }


    public static boolean validateIPAddressWithRegularExpression(String ipToCheck) {
	    if (ipToCheck == null) {
			return false;
		}
		if (validIpFormat(ipToCheck))
		{
			if (false == checkFirstOctet(ipToCheck)) { return false; }

			// Each octet alternative covers 250-255, 200-249 and 0-199. The \b word boundaries,
			// combined with matches(), require the whole string to be exactly four such octets.
			final String IPADDRESS_PATTERN = "\\b(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}"
		            + "(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\b";

		    Pattern IP_PATTERN = Pattern.compile( IPADDRESS_PATTERN );
		    return IP_PATTERN.matcher(ipToCheck).matches();
		}
		else {
			return false;
		}
	}


	public static boolean validateIPAddress (String ipToCheck) {
	    boolean isValidIP = false;
	    // Only strings that pass the strict syntax checks are resolved. Any exception from
	    // getByName or getHostName is swallowed and leaves the result false.
	    if (validateIPAddressWithRegularExpression(ipToCheck))
	    {
	        InetAddress iExist;
	        try {
	            iExist = InetAddress.getByName(ipToCheck);
	            iExist.getHostName();
	            isValidIP = true;
	        } catch (Exception ex) {
	        }
	    }
	    else
	    {
	        isValidIP = false;
	    }
	    return isValidIP;
	}

	public static boolean validateIpOrHostname (String ipToCheck) {
        if (StringUtils.isEmpty(ipToCheck)) {
            return false;
        }
        // Anything that is not a valid IPv4 literal is tried as a host name. For example, "myhost"
        // returns true only if it resolves, and a resolution failure returns false.
        if (!validateIPAddress(ipToCheck)) {
            try {
                InetAddress iExist = InetAddress.getByName(ipToCheck);
                iExist.getHostName();
                return true;
            } catch (Exception ex) {
            }
            return false;
        }
        return true;
	}

    /** This is used to perform a quick "looks like" check of a
     * string instead of a fully validated IP.
     *
     * @param ipToCheck
     * @return true if this looks like it *MAY* be an IP
     */
    public static boolean quickValidateIPAddress (String ipToCheck) {
		Pattern pattern;
		final String strPattern = "[0-9]*[.][0-9]*[.][0-9]*[.][0-9]*";
		pattern = Pattern.compile(strPattern);
		return pattern.matcher(ipToCheck).matches();
	}

	public static boolean validIpFormat (String ip) {
		int count = 0;
		int length = ip.length();

		for (int x = 0; x < length; x++)
		{
			if ( ip.charAt(x) == '.')
			{
				// Counting dots first rejects "1.2.3" and "1.2.3.4.5" before any parsing.
				count = count + 1;
			}
		}

		//should have 3 octet only
		if (count != 3) {
			return false;
		}

		// StringTokenizer skips empty tokens, so "1..2.3" has three dots but only three tokens and
		// is rejected by the count check below.
		StringTokenizer tokens = new StringTokenizer(ip,".");
        if (tokens.countTokens() != 4) {
            return false;
        }
        // Octets with leading zeros are rejected as a bad format.
        long[] addrBytes = new long[4];

        int i = 0;
        try {
            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken();
                // Non-numeric tokens throw NumberFormatException, which the catch below turns into
                // false. A token such as "-1" parses but fails the range check.
                Long ipLong = new Long(token);

                // A lone "0" is allowed; "011" or "00" is rejected.
                if (token.startsWith("0") && token.length() > 1) {
                    //011 - is invalid
                    return false;
                }
                if (i == 0 && (ipLong < 0 || ipLong > 255)) {
                    return false;
                }

                if (ipLong < 0 || ipLong > 255) {
                    return false;
                }

                addrBytes[i] = ipLong;
                i++;
            }
        } catch (Exception e) {
            return false;
        }
		return true;
	}

	private static boolean checkFirstOctet(String ipToCheck) {
	    try {
            // Parses the text before the first dot. A missing dot or a non-numeric prefix throws
            // and yields false.
            Integer firstChar = new Integer(ipToCheck.substring(0,ipToCheck.indexOf('.')));
            if (firstChar >= 1) { return true; }
            else { return false; }
        } catch (Exception e) {
            return false;
        }
    }

    /**
	 * Get the host IP for a given host name which is being resolved
	 * @param host - Name of the host
	 * @return InetAddress
	 * @throws WelrizoInstallerException
	 */
	public static InetAddress getByName (String host) throws WelrizoInstallerException {
        InetAddress inetAddress = null;
        try {
            // getAllByName may return several addresses; only the first is used. Any failure,
            // including a null or unknown host, is rethrown wrapped in WelrizoInstallerException.
            inetAddress = InetAddress.getAllByName(host)[0];
        } catch (Exception e) {
            LoggingUtil.getGlobalLogger().warning("Cannot obtain host by name");
            throw new WelrizoInstallerException("Failed to obtain host by name", e);
        }
        return inetAddress;
	}

    /**
     * Find IP address of the Host.
     *
     * @return String IP as dotted ip.
     */
    public static String getIPAddress() {
        String ipaddr = null;

        ipaddr = getIpAddress();
        if (LOOPBACK_IP.equalsIgnoreCase(ipaddr)) {
            ipaddr = getIpAddressViaDatagram();
        }

        return ipaddr;
    }

    public static boolean isOverwritableIp(String ip) {
        return (StringUtil.isEmpty(ip) || isLoopBack(ip));
    }

    public static boolean isLoopBack(String ip) {
        boolean result = false;
        if (StringUtil.isNotEmpty(ip)) {
            result = (LOOPBACK_IP.equalsIgnoreCase(ip) || LOCALHOST.equalsIgnoreCase(ip));
        } else {
            logger.warning("Empty IP detected: assume it's loopback");
            // A null or empty value is treated as loopback, so isOverwritableIp also accepts it.
            result = true;
        }
        return result;
    }


    private static String getIpAddressViaDatagram() {
        String ipaddr = null;

        try {
            // Finds a site-local IPv4 interface address, then asks a UDP socket connected toward
            // it which local address it would use. Any failure, including a null from getHostIP,
            // falls back to 127.0.0.1.
            InetAddress address = getHostIP(getHostNetworkIP());
            ipaddr = address.getHostAddress();
        } catch (Throwable e) {
            ipaddr = LOOPBACK_IP;
        }

        return ipaddr;
    }

    private static String getIpAddress() {
        String ipaddr = null;

        try {
            ipaddr = getLocalInetAddress().getHostAddress();
        } catch (UnknownHostException e) {
            LoggingUtil.getGlobalLogger().log(Level.WARNING, "Cannot obtain IP address for this host", e);
            // On failure the loopback address is returned, which makes getIPAddress try the
            // datagram route.
            ipaddr = LOOPBACK_IP;
        }
        return ipaddr;
    }

    /**
     * return InetAddress of the Host calling getLocalHost.
     * @throws UnknownHostException
     */
    private static InetAddress getLocalInetAddress() throws UnknownHostException {
        //the following returns an ip address of a local host.
        InetAddress addr = InetAddress.getLocalHost();
        return addr;
    }

    /**
     * Return the local address of this Host that will connect with the given Client Host.
     *
     * @return the local InetAddress, or null if it cannot be determined.
     */
    public static InetAddress getHostIP(InetAddress intendedDestination) {
        // this method leverages the datagram connection to guarantee ip traceability

        DatagramSocket sock = null;

        InetAddress inetAddress;

        try {
            // The first bindable port from 1024 upward is used for both the local bind and the
            // remote port. Connecting a UDP socket sends no packet; it only fixes the route, so
            // getLocalAddress then reports the outgoing interface address.
            int port = getAvailablePort();
            sock = new DatagramSocket(port);
            sock.connect(intendedDestination, port);
            inetAddress = sock.getLocalAddress();
        } catch(Throwable t) {
            // Any error, such as a null destination, yields null. The finally block closes the
            // socket in every case.
            inetAddress = null;
        } finally {
            closeConnection(sock);
        }

        return inetAddress;
    }


    private static void closeConnection(DatagramSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch(Throwable t) {
                // do nothing
            }
        }
    }

    public static void closeQuietly(ServerSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ioe) {
                // ignore
            }
        }
    }

    /**
     * Finds the first port in the default range that can be bound.
     * @return port number, or -1 if none is free
     */
    private static int getAvailablePort() {
        int endRange = defaultNumberRange.getMaximumInteger();

        // Each candidate port is bound with a ServerSocket and released at once. The first one
        // that binds is returned; for example, if 1024 is in use and 1025 is free, the result is
        // 1025.
        for (int i=defaultNumberRange.getMinimumInteger(); i <= endRange; i++) {
            ServerSocket s = null;
            try {
                s = new ServerSocket(i);
                s.close();
                return i;
            } catch (IOException e) {
                // Ignore this port, try the next one
                closeQuietly(s);
            } finally {
                closeQuietly(s);
            }
        }
        // Reached only when every port in 1024-65535 failed to bind.
        return -1;
    }

    public static void collectNetworkInfo() {
        // An instance is needed because the Linux collectors below are instance methods.
        NetworkUtil util = new NetworkUtil();
        logger.fine("::NetworkInfo::");
        logger.fine("::IP::RAW::"+ getIpAddress());
        util.collectLinux();
    }

    private void collectLinux() {
        // On other systems only the raw IP line above is logged.
        if (OsProperties.isLinux()) {
            collectHosts();
            collectNetwork();
            collectSeLinux();
        }
    }

    private void collectHosts() {
        logFileContents("/etc/hosts");
    }

    private void collectNetwork() {
        logFileContents("/etc/sysconfig/network");
    }

    private void collectSeLinux() {
        logFileContents("/etc/selinux/config");
    }

    private void logFileContents(String file) {
        // Missing files are skipped silently. Read errors are caught and logged as a single FINE
        // line, so collection never throws.
        if (FileUtil.fileExists(file)) {
            try {
                List<String> list = FileUtil.readFileIntoList(file);
                if (CollectionsUtil.isNotEmpty(list)) {
                    logger.fine("File::"+file);
                    for (String string : list) {
                        logger.fine(string);
                    }
                }
            } catch (Throwable e) {
                logger.fine("Cannot log the contents of file::"+file);
            }
        }
    }

    @SuppressWarnings("unchecked")
	public static InetAddress getHostNetworkIP() throws UnknownHostException{
        InetAddress addr = null;
        Enumeration netInterfaces = null;

        //first get the network interfaces
        try{
            netInterfaces = NetworkInterface.getNetworkInterfaces();
        }catch(SocketException e){
            System.out.println("Somehow we have a socket error...");
        }

        //now spool throughh the interfaces and get the address
        //not to take into account loopback and v6 addresses.
        while(netInterfaces.hasMoreElements()){
            NetworkInterface ni = (NetworkInterface)netInterfaces.nextElement();
            Enumeration address = ni.getInetAddresses();
            while(address.hasMoreElements()){
                addr = (InetAddress)address.nextElement();
                // Keeps the first address, in interface order, that is not loopback, lies in a
                // private range (10/8, 172.16/12, 192.168/16) and has no colon, which excludes
                // IPv6.
                if(!addr.isLoopbackAddress() && addr.isSiteLocalAddress() && addr.getHostAddress().indexOf(":") <= -1){
                    return addr;
                }
            }
        }
        try {
			// When no interface qualifies, the result of getLocalHost is returned, and its
			// UnknownHostException propagates.
			return InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			throw e;
		}
    }

    /**
     * Bytes to long.
     *
     * @param bytes the bytes
     *
     * @return the long
     */
    public static long bytesToLong(byte[] bytes) {
      long result = 0L;
      // Reads only bytes[0..3] in big-endian order, so the array needs at least four elements. For
      // example, {192,168,1,10} becomes 0xC0A8010A = 3232235786.
      for (int i = 0; i < 4; i++) {
          result = Long.rotateLeft(result, 8);
          // Masking with 0xFF undoes sign extension, so byte -64 contributes 192.
          int temp = bytes[i] & 0xFF;
          result |= temp;
      }
      // in Java, long is signed. Getting rid of any extraneous 1's.
      result &= 0xffffffffL;
      return result;
    }
}
