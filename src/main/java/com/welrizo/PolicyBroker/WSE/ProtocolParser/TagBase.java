package com.welrizo.PolicyBroker.WSE.ProtocolParser;

/**
 * Data object, storing information about protocol components.
 */
public class TagBase
	implements ProtocolOutputStream.Writable
{
	/**
	 * Creates a valid protocol data object.
	 * @param prot_id protocol ID
	 * @param crit_idx message criterion index
	 * @param patterns_idx message patterns index
	 * @see #getProtocolID()
	 * @see #getCriterionIdx()
	 * @see #getPatternsIdx()
	 */
	public TagBase(int prot_id, int crit_idx, int patterns_idx)
	{
		// IDs from 1 to 2047 pack as 12+10+10 bits; IDs from 2048 to 32767 cannot be read back
		// and are rejected. Other IDs, meaning 0, negative values, or 32768 to 65535, pack as
		// 16+8+8 bits.
		if (prot_id > 65535 || prot_id < Short.MIN_VALUE
			|| (prot_id > 2047 && prot_id <= Short.MAX_VALUE))
			throw new IllegalArgumentException("protocol id is out of range");
		m_protId = prot_id;
		// Example: prot_id 5, crit 2, patterns 3 gives (5<<20)|(2<<10)|3 = 5244931.
		if (prot_id <= Short.MAX_VALUE && prot_id > 0) {
			if (crit_idx > 1023 || crit_idx < 0)
				throw new IllegalArgumentException("criterion index is out of range");
			if (patterns_idx > 1023 || patterns_idx < 0)
				throw new IllegalArgumentException("patterns index is out of range");
			m_Value = prot_id;
			// Only the low 12 bits of the ID are kept; IDs reaching here are at most 2047, so the
			// top bit of the packed value stays clear.
			m_Value &= 0x0FFF;
			m_Value <<= 10;
			m_Value |= crit_idx;
			m_Value <<= 10;
			m_Value |= patterns_idx;
		}
		else {
			if (crit_idx > 255 || crit_idx < 0)
				throw new IllegalArgumentException("criterion index is out of range");
			if (patterns_idx > 255 || patterns_idx < 0)
				throw new IllegalArgumentException("patterns index is out of range");
			m_Value = prot_id;
			// A negative ID becomes its 16-bit two's complement, so -1 becomes 0xFFFF.
			m_Value &= 0xFFFF;
			m_Value <<= 8;
			m_Value |= crit_idx;
			m_Value <<= 8;
			m_Value |= patterns_idx;
		}
	}

	/**
	 * Creates data object based on data, parsed from protocol stream.
	 * @param str protocol stream containing object data.
	 * @throws ParsingException raised on protocol parsing error (bad format).
	 */
	public TagBase(ProtocolInputStream str)
		throws ParsingException
	{
		// The protocol ID is read back from the value: below 1<<31 it is the top 12 bits (IDs 1 to
		// 2047, or 0 below 1<<20), from 1<<31 up the top 16 bits of the 16+8+8 layout.
		m_Value = str.getUInt(16);
		m_protId = (int)(m_Value >> (m_Value > Integer.MAX_VALUE ? 16 : 20));
	}

	@Override
	public final void saveTo(final ProtocolOutputStream str)
		throws StructuralException, java.io.IOException
	{
		str.putU(m_Value, 16);
	}

	/**
	 * Provides protocol ID.
	 * @return protocol ID.
	 */
	public final int getProtocolID()
	{
		return m_protId;
	}

	/**
	 * Provides message criterion index.
	 * @return message criterion index.
	 */
	public final int getCriterionIdx()
	{
		if (m_protId > Short.MAX_VALUE || m_protId <= 0)
			return (int)((m_Value >> 8) & 0xFF);
		else
			return (int)((m_Value >> 10) & 0x03FF);
	}

	/**
	 * Provides message patterns index.
	 * @return message patterns index.
	 */
	public final int getPatternsIdx()
	{
		if (m_protId > Short.MAX_VALUE || m_protId <= 0)
			return (int)(m_Value & 0xFF);
		else
			return (int)(m_Value & 0x03FF);
	}

	/**
	 * Provides value of aggregated (ID, criterion index, patterns index).
	 * @return value of aggregated value.
	 */
	public final int getValue()
	{
		return (int)m_Value;
	}

	private long m_Value;
	private int m_protId;
}
