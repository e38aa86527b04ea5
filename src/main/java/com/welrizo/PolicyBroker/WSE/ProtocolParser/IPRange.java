package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;

/**
 * Представляет диапазон IP адресов. <br/>
 * Значения, применяемые в качестве начального и конечного адресов диапазона,
 * владеется клиентом данного класса. <br/>
 * Специальные диапазоны: {@link #InternalNet} and {@link #ExternalNet}.
 */
public final class IPRange implements ProtocolOutputStream.Writable
{
  /**
   * @param start нижняя граница диапазона
   * @param end верхняя граница диапазона
   */
  public IPRange(IPv4Address start, IPv4Address end)
  {
    // Both ends may be equal, which gives a one-address range.
    if (IPv4Address.compare(end, start) < 0)
      throw new IllegalArgumentException("invalid range");

    setRange(start, end);
  }

  /**
   * @return нижняя граница диапазона
   */
  public IPv4Address first()
  {
    return m_First;
  }

  /**
   * @return верхняя граница диапазона
   */
  public IPv4Address last()
  {
    return m_Last;
  }

  /**
   * @return размер диапазона (count >= 1).
   */
  public long count()
  {
    return IPv4Address.distance(first(), last()) + 1;
  }

  /**
   * @param val значение, которое проверяется касательно его принадлежности к данному диапазону.
   */
  public boolean includes(IPv4Address val)
  {
    return IPv4Address.compare(val, first()) >= 0 && IPv4Address.compare(val, last()) <= 0;
  }


  /**
   * Accepts either a single address, stored as first == last, or "first-last" with first <= last.
   */
  IPRange(ProtocolInputStream str) throws ParsingException
  {
    ProtocolInputStream.Checkpoint cur_loc = str.new Checkpoint();
    ProtocolInputStream[] range = str.readRange();
    if (range[1] == null)
    {
      IPv4Address addr = new IPv4Address(range[0]);
      range[0].ensureNothingLeft();
      setRange(addr, addr);
    }
    else
    {
      IPv4Address first = new IPv4Address(range[0]);
      range[0].ensureNothingLeft();
      IPv4Address last = new IPv4Address(range[1]);
      range[1].ensureNothingLeft();
      if (IPv4Address.compare(last, first) < 0)
        throw new ParsingException(ParsingException.Type.BadFieldContent, cur_loc.getLocation());

      setRange(first, last);
    }
  }

  public void saveTo(ProtocolOutputStream str) throws StructuralException, IOException
  {
    // A one-address range is written without a dash, so it reads back in the single-address form.
    if (count() == 1)
      str.put(first());
    else 
      str.put(first()).put('-').put(last());
  }

  private void setRange(IPv4Address start, IPv4Address end)
  {
    // Keeps references to the given address objects and does not copy them. AddressList depends on
    // this for its sentinel identity checks.
    m_First = start;
    m_Last = end;
  }

  /**
   * Специальное значение для представления нетто-диапазона. <br/>
   * Используется для сравнения с диапазонами в {@link AddressList}.
   */
  public static final IPv4Address InternalNet = new IPv4Address(0, 0, 0, 0);

  /**
   * Специальное значение для представления нетто-диапазона. <br/>
   * Используется для сравнения с диапазонами в {@link AddressList}.
   */
  public static final IPv4Address ExternalNet = new IPv4Address(255, 255, 255, 255);

  private IPv4Address m_First;
  private IPv4Address m_Last;
}
