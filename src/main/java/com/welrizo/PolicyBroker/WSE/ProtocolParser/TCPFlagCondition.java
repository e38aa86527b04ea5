package com.welrizo.PolicyBroker.WSE.ProtocolParser;

/**
 * Data object, holding TCP FLAG condition value.
 */
public final class TCPFlagCondition
	implements ProtocolOutputStream.Writable
{
	/**
	 * Condition value.
	 */
	public enum Value
		implements ProtocolOutputStream.Writable
	{
		/**
		 * FIN value
		 */
		FIN("fin"),
		/**
		 * SYN value
		 */
		SYN("syn"),
		/**
		 * RST value
		 */
		RST("rst"),
		/**
		 * PUSH value
		 */
		PUSH("psh"),
		/**
		 * ACK bit value
		 */
		ACK("ack"),
		/**
		 * URG bit value
		 */
		URG("urg");

		private final String m_Value;

		Value(String val)
		{
			m_Value = val;
		}

		@Override
		public String toString()
		{
			return m_Value;
		}

		/**
		 * Takes the first value whose text matches the stream, using compareTo with false as its
		 * second argument. Text that matches no value becomes BadFieldContent.
		 */
		static Value loadFrom(ProtocolInputStream str)
			throws ParsingException
		{
			for (Value val : Value.values())
				if (0 == str.compareTo(val.m_Value, false))
					return val;
			throw new ParsingException(ParsingException.Type.BadFieldContent, str);
		}

		@Override
		public void saveTo(final ProtocolOutputStream str)
			throws java.io.IOException
		{
			str.put(m_Value);
		}
	};

	/**
	 * Creates a TCP FLAG condition value holder object.
	 * @param negated <i>true</i> if NOT operator is applied to the value.
	 * @param value condition value.
	 */
	public TCPFlagCondition(boolean negated, Value value)
	{
		m_Negated = negated;
		m_Value = value;
	}

	/**
	 * Provides NOT operator status.
	 * @return	<i>true</i> if NOT operator is applied to the value,
	 *				<i>false</i> otherwise.
	 */
	public boolean isNegated()
	{
		return m_Negated;
	}

	/**
	 * Provides contained condition value.
	 * @return condition value object
	 */
	public Value getValue()
	{
		return m_Value;
	}

	/**
	 * Text is read as an optional '!' prefix followed by the flag name, for example "!syn". saveTo
	 * writes the same form back.
	 */
	TCPFlagCondition(ProtocolInputStream str)
		throws ParsingException
	{
		m_Negated = str.skipChar('!');
		m_Value = Value.loadFrom(str);
	}

	@Override
	public void saveTo(final ProtocolOutputStream str)
		throws java.io.IOException
	{
		// The negation mark must come before the name so that the stream constructor's
		// skipChar('!') reads it first.
		if (m_Negated)
			str.put('!');
		str.put(m_Value.toString());
	}

	private final boolean m_Negated;
	private final Value m_Value;
}
