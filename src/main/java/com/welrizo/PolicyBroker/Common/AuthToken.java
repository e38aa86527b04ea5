package com.welrizo.PolicyBroker.Common;

import java.io.IOException;
import java.util.Arrays;

/**
 * Represents an authentication token to be sent to the Policy Broker before
 * performing any other transactions. Opaque to the client.
 */
public final class AuthToken implements IXDRSerializable
{
	private final byte[] m_Data;
	
	/**
	 * Creates an all-zero 128-byte token, which isNull reports as null.
	 */
	public AuthToken()
	{
		m_Data = new byte[128];
	}
	
	public AuthToken(XDRInputStream str) throws IOException
	{
		m_Data = str.readByteArray();
	}
	
	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		XDRWriter.Write(str, m_Data);
	}

	/**
	 * Tokens compare by content, so two separately read tokens carrying the same bytes are equal
	 * and hash alike.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AuthToken authToken = (AuthToken) o;

		return Arrays.equals(m_Data, authToken.m_Data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(m_Data);
	}
	
	/**
	 * True only when every byte is zero, including for a zero-length token.
	 */
	public boolean isNull()
	{
		for (byte b : m_Data)
			if (b != 0) return false;
		
		return true;
	}
}
