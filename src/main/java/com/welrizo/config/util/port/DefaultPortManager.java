package com.welrizo.config.util.port;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.network.NetworkUtil;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberRange;

/**
 * Searches upward from a start port for one that can be bound locally, records it with a label in
 * PortAssignmentCache and writes the cache to file.
 */
public class DefaultPortManager implements PortManager {
    
    private NumberRange numberRange;

    // set default port range as name suggests
    private NumberRange defaultNumberRange = new NumberRange(1024, 65535);

    public DefaultPortManager() {
        numberRange = defaultNumberRange;
    }

    /**
     * A range whose minimum is below 1 or maximum above 65535 is replaced by the default 1024 to
     * 65535.
     */
    public DefaultPortManager(NumberRange numberRange) {
        this.numberRange = numberRange;

        // if user passed range is not valid then
        // we use default range
        if (!isValidRange())
            this.numberRange = defaultNumberRange;
    }

    /*
     * Generate a random UUID
     */
    private String uniqueLabel() {
        return UUID.randomUUID().toString();
    }

    @Override
    public int nextAvailablePort() {
        // With no start port the search begins at the bottom of the configured range, under a
        // random UUID label.
        return nextAvailablePort(numberRange.getMinimumInteger(), uniqueLabel());
    }

    @Override
    public int nextAvailablePort(int portNumber) {
        return nextAvailablePort(portNumber, uniqueLabel());
    }

    @Override
    public int nextAvailablePort(int port, String portLabel) {
        // The start port is kept so it can be returned when no port up to the range maximum binds.
        int rangeStart = port;

        // A null label throws a NullPointerException on the trim below, before any socket is
        // opened.
        StringUtils.isWhitespace(portLabel);
        // remove spaces and trim
        String key = portLabel.trim().replaceAll(" ", "");
        
        ServerSocket socket = null;
        // The start port is not checked against the range minimum, so a search may begin below it;
        // a start above the maximum skips the loop entirely.
        for (port = rangeStart; port <= numberRange.getMaximumInteger(); port++) {
            try {
                // A port counts as available only if a ServerSocket can bind to it right now; it
                // is closed straight away, so another process may take it before the caller does.
                socket = new ServerSocket(port);
                socket.close();
                // A port already in the cache makes addPort throw ConfigException, and the loop
                // moves on to the next port.
                PortAssignmentCache.getInstance().addPort(String.valueOf(port), key);
                // write out to file
                PortAssignmentCache.getInstance().toFile();

                return port;
            } catch (IOException ioE) {
				// ignores, we just tried the next port
            } catch (ConfigException ce) {
                // ignored
            } finally {
                // Runs after every attempt; on the success path the socket is already closed.
                NetworkUtil.closeQuietly(socket);
            }
        }
        // we are here only if no ports were found
        return rangeStart;
    }

    // check to make sure both min and max for range are valid
    private boolean isValidRange() {
        boolean isValid = true;
        
        // make sure number range has valid min and max
        if (numberRange.getMinimumInteger() < 1 || numberRange.getMaximumInteger() > 65535)
            isValid = false;
        
        return isValid;
    }

    /**
     * isPortInRange for String type number
     * 
     * @param portNumber
     * @return true if specified port is in range
     */
    public boolean isPortInRange(String portNumber) {
        // we should have an integer type
        // instead of throwing exception, we store -1 so we can 
        // return false
        int port = -1;
        try {
            // Non-numeric text, null and values outside the int range all throw here and give
            // false.
            port = Integer.valueOf(portNumber);
        } catch (Throwable e) {
            // for any exception, return false
            return false;
        }
        
        return isPortInRange(port);
    }

    /**
     * isPortInRange purely checks if port is in valid range
     * 
     * @param portNumber Integer port
     * @return true if specified port is in range
     */
    public boolean isPortInRange(int portNumber) {
        System.out.print(portNumber + "::");

        boolean inRange = false;

        // Both ends are inclusive; with the default range 1024 and 65535 are in, 1023 and 65536
        // are out.
        if (portNumber >= numberRange.getMinimumInteger() && 
                portNumber <= numberRange.getMaximumInteger())
            inRange = true;
        
        System.out.println("Valid range?" + inRange);
        return inRange;
    }

    public static void main(String[] args) {
        DefaultPortManager manager = new DefaultPortManager();
        
        System.out.println("isPortInRange::" + manager.isPortInRange(0));
        System.out.println("isPortInRange::" + manager.isPortInRange("n"));
        System.out.println("isPortInRange::" + manager.isPortInRange(65536));
        System.out.println("isPortInRange::" + manager.isPortInRange(1));
        System.out.println("isPortInRange::" + manager.isPortInRange(65535));
    }

}
