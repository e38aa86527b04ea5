package com.welrizo.PolicyBroker.WSE.ProtocolParser;

/**
 * Exception which may be thrown when writing structured data model to protocol
 * for interaction with WSE Core.
 */
public final class StructuralException
	extends Exception
{
	/**
	 * A list of {@link TCPFlagCondition} objects is empty.
	 */
	public static final int EmptyTCPFlagConditions = 1;
	/**
	 * A collection of {@link Pattern} objects is empty.
	 */
	public static final int EmptyPatterns = 2;
	/**
	 * A collection of {@link PatternsIteration} objects is empty.
	 */
	public static final int EmptyPatternsGroup = 3;
	/**
	 * A set of proprties or any other collection of field, that is supposed to be
	 * non-empty, is empty. 
	 */
	public static final int EmptyPattern = 4;

	/**
	 * Creates an exception object
	 * @param type exception type.
	 */
	public StructuralException(int type)
	{
		// The type is expected to be one of the constants above. Other values are accepted and are
		// not checked.
		m_Type = type;
	}

	/**
	 * Provides type of occurred exception. One of the constants of the class.
	 * @return type of occurred exception.
	 */
	public int getType()
	{
		return m_Type;
	}

	private final int m_Type;
}
