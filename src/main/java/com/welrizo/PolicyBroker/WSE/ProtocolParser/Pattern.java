/*
 * Represents a data-matching pattern written as a type keyword, an offset range in square
 * brackets, '=' or '#' for negation, and then its signatures. Two or more signatures are wrapped
 * in angle brackets. The parsing constructor reads these parts in text order, and saveTo writes
 * them back the same way. A header pattern holds at most two signatures: add enforces this, and so
 * does the parse loop.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Представляет паттерн распознавания данных.
 */
public final class Pattern implements ProtocolOutputStream.Writable
{
	/**
	 * Предопределенные типы паттернов.
	 */
	public enum Type implements ProtocolOutputStream.Writable
	{
		PACKET_ALL("packet"),
		PACKET_DATA("packetData"),
		STREAM_DATA("streamData"),
		HTTP_HEADER("header"),
		;

		private final String m_Value;

		Type(String value)
		{
			m_Value = value;
		}

		/**
		 * Compares case-insensitively with each keyword in declaration order and returns the first
		 * match; if none matches, it throws BadFieldContent.
		 */
		static Type loadFrom(ProtocolInputStream str) throws ParsingException
		{
			for (Type t : values())
			{
				if (0 == str.compareTo(t.m_Value, true))
					return t;
			}

			throw new ParsingException(ParsingException.Type.BadFieldContent, str);
    }

		public void saveTo(ProtocolOutputStream str) throws IOException
		{
			str.put(m_Value);
		}
		}


/**
 * Создает паттерн данных.
 * @param type тип паттерна.
 * @param negated "true" - отрицание паттерна ('#'), "false" - нет отрицания.
 * @param range диапазон распознования паттерна (??)
 */
public Pattern(Type type, boolean negated, DataRange range)
{
	m_Type = type;
	m_Negated = negated;
	m_Range = range;
	m_Signatures = new ArrayList<Signature>();
}

public Type getType()
{
	return m_Type;
}

public boolean isNegated()
{
	return m_Negated;
}

public DataRange getRange()
{
	return m_Range;
}

	/**
	 * @param sig добавляет сигнатуру
	 */
public void add(Signature sig)
{
	// The check runs before adding, so the third signature of a header pattern is refused.
	if (m_Type == Type.HTTP_HEADER && this.size() == 2)
		throw new IllegalArgumentException("HTTP header pattern cannot contain more than 2 signatures");

	m_Signatures.add(sig);
}

/**
 * Получает итератор на список сигнатур, входящих в паттерн.
 */
public Iterator<Signature> iterator()
{
	return m_Signatures.iterator();
}

/**
 * Возвращает количество сигнатур в паттерне.
 */
public int size()
{
	return m_Signatures.size();
}



	Pattern(ProtocolInputStream str) throws ParsingException
	{
		m_Signatures = new ArrayList<Signature>();

		// For example, "streamData[0-99]#abc" gives STREAM_DATA, range 0 to 99, negated, and one
		// signature abc.
		ProtocolInputStream type = str.readField("[");
		m_Type = Type.loadFrom(type);

		ProtocolInputStream range_holder = str.readField("]");
		m_Range = new DataRange(range_holder);

		if (str.skipChar('='))
			m_Negated = false;
		else if (str.skipChar('#'))
			m_Negated = true;
		else
			throw new ParsingException(ParsingException.Type.BadFieldContent, str);

		readSignatures(str);
	}

	public void saveTo(ProtocolOutputStream str) throws StructuralException, IOException
	{
		// A pattern with no signatures cannot be written, because its text would have no signature
		// part.
		if (this.size() == 0)
		    throw new StructuralException(4);

		str.put(m_Type).put('[').put(m_Range).put(']').put(m_Negated ? '#' : '=');

		// Signatures are separated by spaces, and a bare signature field ends at a space when
		// read. Without the angle brackets, a second signature would be read as the next field.
		boolean has_spaces = this.size() > 1;
		if (has_spaces)
			str.put('<');

		boolean first = true;
		for (Signature sig : m_Signatures)
		{
			if (!first)
				str.put(' ');
			else
				first = false;

			str.put(sig);
		}

		if (has_spaces)
			str.put('>');
}


	private void readSignatures(ProtocolInputStream str) throws ParsingException
	{
		final boolean pre_parser_compat = str.getContext().preParserCompatibility();

		ProtocolInputStream signatures;
		boolean has_bracket;
		if (str.skipChar('<'))
		{
			signatures = str.readField(">");
			has_bracket = true;
		}
		else if (pre_parser_compat)
		{
			has_bracket = false;
			// In compatibility mode a bare signature runs to " or ", ")", " and " or "
			// packetCount", so it may contain single spaces.
			String[] terms = {" or ", ")", " and ", " packetCount"};
			signatures = str.readField(terms);
		}
		else
		{
			// A bare signature also ends at the ')' that closes an OR-list.
			has_bracket = false;
			signatures = str.readField(new String[] {" ", "\t", "\0", ")"});
		}

		// An empty signature field is rejected as BadFieldContent.
		if (signatures.eof())
			throw new ParsingException(ParsingException.Type.BadFieldContent, signatures);

		for (;;)
		{
			// Two cases take the whole rest of the field as a single signature: the second
			// signature of a header pattern, so it keeps its inner spaces, and a bare signature in
			// compatibility mode. Otherwise one field is split off on each pass until the field is
			// exhausted.
			if (m_Signatures.size() == 1 && m_Type == Type.HTTP_HEADER || !has_bracket && pre_parser_compat)
			{
				m_Signatures.add(new Signature(signatures));
				break;
			}

			ProtocolInputStream signature = signatures.readField();
			m_Signatures.add(new Signature(signature));

			if (signatures.eof())
				break;
		}
		}


	private final Type m_Type;
	private final boolean m_Negated;
	private final DataRange m_Range;
	private final List<Signature> m_Signatures;
}
