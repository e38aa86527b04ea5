/*
 * Holds the IP ranges of one side of a criterion. It is parsed from a bracketed, comma-separated
 * field and written back in the same syntax. An empty list stands for the keyword any. A single
 * range whose two ends are both the InternalNet sentinel stands for int_net, and both ExternalNet
 * stands for ext_net. The parsing constructor builds exactly these shapes from the keywords, and
 * saveTo looks for them, so a parsed list is written back with the same keyword.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Представляет список диапазонов IP-адресов (см. {@link IPRange}).
 */
public final class AddressList implements ProtocolOutputStream.Writable, Iterable<IPRange>
{
  public AddressList()
  {
    m_Addresses = new ArrayList<IPRange>();
  }

  public void Add(IPRange range)
  {
    m_Addresses.add(range);
  }

  public Iterator<IPRange> iterator()
  {
    return m_Addresses.iterator();
  }

  public int size()
  {
    return m_Addresses.size();
  }



    AddressList(ProtocolInputStream str) throws ParsingException
    {
        m_Addresses = new ArrayList<IPRange>();
        ProtocolInputStream list = str.readComplexField('[', ']');
        if (list.eof())
            throw new ParsingException(ParsingException.Type.EmptyList, list);

        ProtocolInputStream item = list.readField(",");

        // Any leaves the list empty; saveTo turns size 0 back into "any".
        if (item.compareTo("any", true) == 0)
        {
            list.ensureNothingLeft();
            return;
        }

        if (item.compareTo("int_net", true) == 0)
        {
            list.ensureNothingLeft();
            m_Addresses.add(new IPRange(IPRange.InternalNet, IPRange.InternalNet));
            return;
        }

        if (item.compareTo("ext_net", true) == 0)
        {
            list.ensureNothingLeft();
            m_Addresses.add(new IPRange(IPRange.ExternalNet, IPRange.ExternalNet));
            return;
        }

        for (;;)
        {
            m_Addresses.add(new IPRange(item));
            if (list.eof())
                break;

            item = list.readField(",");
        }
    }

    public void saveTo(ProtocolOutputStream str) throws StructuralException, IOException
    {
        if (m_Addresses.size() == 0)
        {
            str.put("any");
            return;
        }

        if (m_Addresses.size() == 1)
        {
            if (m_Addresses.get(0).first() == IPRange.InternalNet && m_Addresses.get(0).last() == IPRange.InternalNet)
            {
                str.put("int_net");
                return;
            }

            if (m_Addresses.get(0).first() == IPRange.ExternalNet && m_Addresses.get(0).last() == IPRange.ExternalNet)
            {
                str.put("ext_net");
                return;
            }
        }

        // Brackets are written only around two or more ranges; a single range is written bare.
        if (m_Addresses.size() > 1)
            str.put('[');

        boolean first = true;

        for (IPRange range : m_Addresses)
        {
            if (!first)
                str.put(", ");
            else
                first = false;

            str.put(range);
        }

        if (m_Addresses.size() > 1)
            str.put(']');
    }

    private final List<IPRange> m_Addresses;
}
