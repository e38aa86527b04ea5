package com.welrizo.PolicyBroker;

import java.util.Arrays;

/**
 * A container for binary data.
 */
public class Blob {

	/**
	 * Creates a BLOB referencing the given array of bytes.
	 */
	public Blob(byte[] data) {
		// The array is held by reference, so later changes the caller makes to it show through
		// this Blob.
		m_Data = data;
	}

	/**
	 * @return the byte at given offset. 
	 * @throws ArrayIndexOutOfBoundsException if offset out of range.
	 */
	public byte get(int offset) {
		return m_Data[offset];
	}
	
	/**
	 * @return byte size of this BLOB
	 */
	public int size() {
		return m_Data.length;
	}

	/**
	 * @return a copy of the contents of the BLOB.
	 */
	public byte[] copyData() {
		// Returns a new array each time, so callers can modify it without affecting this Blob.
		byte[] copy = new byte[m_Data.length];
		System.arraycopy(m_Data, 0, copy, 0, m_Data.length);
		return copy;
	}
	
	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// Hashes the array contents, not its identity, which keeps it consistent with equals.
		result = PRIME * result + Arrays.hashCode(m_Data);
		return result;
	}

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Blob other = (Blob) obj;
		// Two Blobs are equal when their bytes match element by element.
		if (!Arrays.equals(m_Data, other.m_Data))
			return false;
		return true;
	}

	private byte[]           m_Data;
	
}
