package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;

/**
 * Представляет адресную информацию критерия: список адресов и список портов.
 */
public final class Location implements ProtocolOutputStream.Writable
{
  /**
   * Простое заполнение списка адресов и списка портов.
   * @param addr - AddressList
   * @param ports - PortList
   */
  public Location(AddressList addr, PortList ports)
  {
      m_Addresses = addr;
      m_Ports = ports;
  }

  /**
   * Возвращает список адресов.
   */
  public AddressList getAddresses()
  {
    return m_Addresses;
  }

  /**
   * Возвращает список портов.
   */
  public PortList getPorts()
  {
    return m_Ports;
  }


  /**
   * Addresses come first and then ports; saveTo writes them in the same order, separated by one
   * space.
   */
  Location(ProtocolInputStream str) throws ParsingException
  {
      m_Addresses = new AddressList(str);
      m_Ports = new PortList(str);
      
  }

  public void saveTo(ProtocolOutputStream str) throws StructuralException, IOException
  {
    str.put(m_Addresses).put(' ').put(m_Ports);
  }

  private final AddressList m_Addresses;
  private final PortList m_Ports;
}
