package com.welrizo.shared.WIFFLE.types;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The address of one object behind a WIFFLE port: host, port and object ID. Equality is that of
 * InetSocketAddress (host and port only), so all objects behind one port share one connection.
 * On the wire it is the IPv4 address as 4 bytes, then the port as an int, then the object ID as
 * an int.
 */
public class WsWIFFLEObjectAddress extends InetSocketAddress
{
	private final int m_objectID;
	private final int m_kind;	// 1 marks the site CA service

	public WsWIFFLEObjectAddress(InetAddress addr, int port, int objectID) {
		this(addr, port, objectID, 0);
	}

	public WsWIFFLEObjectAddress(InetAddress addr, int port, int objectID, int kind) {
		super(addr, port);
		m_objectID = objectID;
		m_kind = kind;
	}

	public int GetObjectID() {
		return m_objectID;
	}

	/**
	 * The site CA is always reached over a clear connection.
	 */
	public boolean IsSiteCAService() {
		return m_kind == 1;
	}

	public static WsWIFFLEObjectAddress GetFromInputStream(DataInputStream in) throws IOException {
		byte[] ip = new byte[4];
		in.readFully(ip);
		// A port outside 0-65535 makes the InetSocketAddress constructor throw
		// IllegalArgumentException, not IOException.
		int port = in.readInt();
		int objectID = in.readInt();
		// The kind is not on the wire. An address read back always has kind 0, so it is never the
		// site CA service.
		return new WsWIFFLEObjectAddress(InetAddress.getByAddress(ip), port, objectID);
	}

	public void AddToOutputStream(DataOutputStream out) throws IOException {
		byte[] ip = getAddress().getAddress();
		// An IPv6 address has 16 bytes, which do not fit the 4-byte field, so it is refused rather
		// than cut short.
		if (ip.length != 4)
			throw new IOException("not an IPv4 address: " + getAddress());
		out.write(ip);
		out.writeInt(getPort());
		out.writeInt(m_objectID);
	}
}
