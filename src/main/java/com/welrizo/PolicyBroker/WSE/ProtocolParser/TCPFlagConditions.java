package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Data object, holding list of TCP flag conditions.
 */
public final class TCPFlagConditions
	implements ProtocolOutputStream.Writable, Iterable<List<TCPFlagCondition>>
{
	/**
	 * Creates an empty object.
	 */
	public TCPFlagConditions()
	{
	}
	
	/**
	 * Adds new list of AND-ed TCP flag conditions.
	 * This method is used to configure "[a &amp; b &amp; c]" part of expression
	 * "[a &amp; b &amp; c] | [d &amp; e].
	 * @param and_list list of {@link TCPFlagCondition} objects
	 */
	public void Add(List<TCPFlagCondition> and_list)
	{
		m_OrList.add(and_list);
	}

	/**
	 * Provides Iterator of configure lists of TCP flag conditions. Each list
	 * corresponds one pair of brackets "[...]" in full conditions expression.
	 * @return Iterator of conditions lists.
	 */
	@Override
	public Iterator<List<TCPFlagCondition>> iterator()
	{
		return m_OrList.iterator();
	}

	/**
	 * Provides size of the lists of TCP flag conditions.
	 * @return size of lists of TCP flag conditions.
	 */
	public int size()
	{
		return m_OrList.size();
	}

	/**
	 * Grammar: "[a b, c]" means (a AND b) OR c. AND terms are separated by whitespace and OR
	 * groups by commas. "[any]" and an absent field both leave the list empty.
	 */
	TCPFlagConditions(ProtocolInputStream str)
		throws ParsingException
	{
		if (str.eof())
			return;
		ProtocolInputStream list = str.readComplexField('[', ']');
		// "[]" is rejected. The empty state can only be written as "any".
		if (list.eof())
			throw new ParsingException(ParsingException.Type.EmptyList, str);
		ProtocolInputStream item = list.readField(",");
		if (0 == item.compareTo("any", true)) {
			// special value - list of TCP FLAG conditions is empty
			list.ensureNothingLeft();
			return;
		}
		for (;;) {
			List<TCPFlagCondition> and_list = new ArrayList<TCPFlagCondition>();
			for (; !item.eof(); ) {
				final ProtocolInputStream flag = item.readField();
				and_list.add(new TCPFlagCondition(flag));
			}
			m_OrList.add(and_list);
			if (list.eof())
				break;
			item = list.readField(",");
		}
	}

	@Override
	public void saveTo(final ProtocolOutputStream str)
		throws StructuralException, java.io.IOException
	{
		// An empty list cannot be written out, even though parsing "any" produces one. That state
		// reads in but does not round-trip.
		if (m_OrList.size() == 0)
			throw new StructuralException(StructuralException.EmptyTCPFlagConditions);
		str.put("[");
		boolean first_or = true;
		for (List<TCPFlagCondition> and_list : m_OrList) {
			if (!first_or)
				str.put(", ");
			else
				first_or = false;
			boolean first_and = true;
			for (TCPFlagCondition cond : and_list) {
				if (!first_and)
					str.put(" ");
				else
					first_and = false;
				str.put(cond);
			}
		}
		str.put("]");
	}

	/**
	 * The outer list holds the OR groups, and each inner list holds AND-ed conditions.
	 */
	private final List<List<TCPFlagCondition>> m_OrList =
		new ArrayList<List<TCPFlagCondition>>();
}
