/*
 * Holds an immutable pair of IPv4 addresses stored as ints, rebuilds the addresses on demand, and
 * compares and hashes by those two ints.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.wfc.socket.AddrUtil;

import java.net.Inet4Address;

public final class IPRange {

	private final int m_First;
	private final int m_Last;

	public IPRange (Inet4Address first, Inet4Address last) {
		m_First = AddrUtil.addressToInt (first);
		m_Last = AddrUtil.addressToInt (last);
	}

	public Inet4Address getFirst () {
		return AddrUtil.intToAddress (m_First);
	}

	public Inet4Address getLast () {
		return AddrUtil.intToAddress (m_Last);
	}

	/**
	 * Counts inclusively: if first and last convert to 10 and 19 this gives 10, and equal
	 * addresses give 1. The constructor does not check that first comes before last.
	 */
	public int getCount () {
		return m_Last - m_First + 1;
	}

	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + m_First;
		result = PRIME * result + m_Last;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final IPRange other = (IPRange) obj;
		if (m_First != other.m_First)
			return false;
		if (m_Last != other.m_Last)
			return false;
		return true;
	}
}
