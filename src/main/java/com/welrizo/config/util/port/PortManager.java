package com.welrizo.config.util.port;

/**
 * An easy port management API for generating new available ports.
 *
 */
public interface PortManager {
    /*
     * Returns the next currently available port after the lowest port in the
     * range which is defined in implementation.
     *
     * @return the next port
     */
    public int nextAvailablePort();

    /*
     * Returns the next currently available port in the set of all ports after
     * the given start port, inclusively.
     *
     * @param rangeStart
     * the port to start the search from
     *
     * @return the next port
     */
    public int nextAvailablePort(int rangeStart);

    /*
     * Returns the next currently available port in the set of all ports after
     * the given start port, inclusively.
     *
     * @param rangeStart
     * the port to start the search from
     *
     * @param portLabel
     * a label describing the reservation, used as the key of the assigned port
     *
     * @return the next port number
     */
    public int nextAvailablePort(int rangeStart, String portLabel);
}
