/*
 * Wraps a byte array as a window from a movable start index to a fixed end index, sharing the
 * array without copying. Parsing code narrows it by advancing the start, or cuts sub-windows with
 * partUpTo and partFrom over the same array. Every search returns an offset from the current start
 * and reports no match as size(), so a result can go straight to partUpTo or shiftStart.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.UnsupportedEncodingException;

final class Slice
{
	Slice(byte[] buf)
	{
		m_Buffer = buf;
		m_First = 0;
		m_Last = buf.length;
	}

	Slice(byte[] buf, int first, int last)
	{
		m_Buffer = buf;
		m_First = first;
		m_Last = last;
	}

	Slice(Slice src)
	{
		this(src.m_Buffer, src.m_First, src.m_Last);
	}

	boolean empty()
	{
		return m_First == m_Last;
	}

	byte at(int pos)
	{
		if (pos < 0 || pos > (m_Last - m_First))
			throw new IllegalArgumentException("bad position");
		return m_Buffer[m_First + pos];
	}

	int size()
	{
		return m_Last - m_First;
	}

	@Override
	public String toString()
	{
		try {
			return new String(m_Buffer, m_First, m_Last - m_First, "UTF-8");
		}
		catch (UnsupportedEncodingException ex) {
			throw new java.lang.AssertionError("UTF-8 encopding is not available");
		}
	}

	Slice partUpTo(int pos)
	{
		if (pos < 0 || pos > (m_Last - m_First))
			throw new IllegalArgumentException("bad position");
		return new Slice(m_Buffer, m_First, m_First + pos);
	}

	Slice partFrom(int pos)
	{
		if (pos < 0 || pos > (m_Last - m_First))
			throw new IllegalArgumentException("bad position");
		return new Slice(m_Buffer, m_First + pos, m_Last);
	}

	/**
	 * Covers everything from array index 0 up to the current start, including any prefix excluded
	 * when the slice was built with a nonzero first index.
	 */
	Slice allBefore()
	{
		return new Slice(m_Buffer, 0, m_First);
	}

	void advance()
	{
		shiftStart(1);
	}

	/**
	 * The shift may be negative; the start can land anywhere from array index 0 to the end, and
	 * landing on the end leaves the slice empty.
	 */
	void shiftStart(int shift)
	{
		final int new_pos = m_First + shift;
		if (new_pos < 0 || new_pos > m_Last)
			throw new IllegalArgumentException("bad shift");
		m_First = new_pos;
	}

	int findChar(String terms)
	{
		for (int i = m_First; i < m_Last; ++i)
			if (Match.findIn(m_Buffer[i], terms))
				return retVal(i);
		return retVal(m_Last);
	}

	int findNotChar(String terms)
	{
		for (int i = m_First; i < m_Last; ++i)
			if (!Match.findIn(m_Buffer[i], terms))
				return retVal(i);
		return retVal(m_Last);
	}

	int findChar(String[] terms)
	{
		for (int i = m_First; i < m_Last; ++i)
			for (String term : terms)
				if (Match.findIn(m_Buffer[i], term))
					return retVal(i);
		return retVal(m_Last);
	}

	/**
	 * Tries each start where val still fits; e.g. size 5 and length 2 checks offsets 0 to 3. A
	 * slice shorter than val returns size() at once.
	 */
	int findString(String val, Match.Case cs)
	{
		if (m_Last - m_First < val.length())
			return retVal(m_Last);
		for (int i = m_First; i <= m_Last - val.length(); ++i) {
			boolean found = true;
			for (int j = 0; j < val.length(); ++j) {
				if (Match.compare(m_Buffer[i + j], val.charAt(j), cs) != 0) {
					found = false;
					break;
				}
			}
			if (found)
				return retVal(i);
		}
		return retVal(m_Last);
	}

	/**
	 * The first nonzero Match.compare result wins; otherwise a longer slice gives 1, a shorter one
	 * -1, equal lengths 0.
	 */
	int compare(String val, Match.Case cs)
	{
		int i;
		for (i = 0; i < m_Last - m_First; ++i) {
			if (i >= val.length())
				return 1;
			final int ret = Match.compare(m_Buffer[m_First + i], val.charAt(i), cs);
			if (ret != 0)
				return ret;
		}
		return i < val.length() ? -1 : 0;
	}

	private int retVal(int val)
	{
		return val - m_First;
	}

	private final byte[] m_Buffer;
	private int m_First;
	private final int m_Last;
}
