package com.welrizo.wfc.socket;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Converts IPv4 addresses to and from an int in network (big-endian) order, so 10.0.0.1 is
 * 0x0A000001.
 */
public final class AddrUtil
{
    private AddrUtil() {}

    public static int addressToInt(Inet4Address addr)
    {
        byte[] b = addr.getAddress();
        // Each byte is masked with 0xff before shifting. Without the mask, a byte such as 200 (-56
        // as a Java byte) would sign-extend and set all the higher bits.
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    public static Inet4Address intToAddress(int value)
    {
        byte[] b = { (byte)(value >>> 24), (byte)(value >>> 16), (byte)(value >>> 8), (byte)value };
        try
        {
            return (Inet4Address)InetAddress.getByAddress(b);
        }
        catch (UnknownHostException ex)
        {
            // getByAddress only throws for a wrong array length, and this one always has four bytes.
            throw new IllegalStateException(ex);
        }
    }
}
