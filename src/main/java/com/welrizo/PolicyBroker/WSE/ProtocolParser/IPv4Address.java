package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Представляет IPv4-адрес. Значение адреса хранится как 32-битное число. <br/>
 * Расширено для поддержки потоков. Следование правилам парсинга.
 */
public final class IPv4Address implements ProtocolOutputStream.Writable
{
  /**
   * @param a первый байт адреса. Актуальный диапазон от 0 до 255 включительно.
   * @param b второй байт адреса. Актуальный диапазон от 0 до 255 включительно.
   * @param c третий байт адреса. Актуальный диапазон от 0 до 255 включительно.
   * @param d четвертый байт адреса. Актуальный диапазон от 0 до 255 включительно.
   */
  public IPv4Address(long a, long b, long c, long d)
  {
    if (a < 0 || a > 255 || b < 0 || b > 255 || c < 0 || c > 255 || d < 0 || d > 255)
      throw new IllegalArgumentException("bad IPv4 address");

    m_Value = (a << 24) | (b << 16) | (c << 8) | d;
  }

    /**
     * Initialize based on Java Inet4Address
     * @param addr
     */
    public IPv4Address(Inet4Address addr)
    {
        byte [] parts = addr.getAddress();
        // Java bytes are signed. Masking with 0xff turns byte -1 into 255 before shifting.
        long a = 0x00ffL & parts[0];
        long b = 0x00ffL & parts[1];
        long c = 0x00ffL & parts[2];
        long d = 0x00ffL & parts[3];

        m_Value = (a << 24) | (b << 16) | (c << 8) | d;
    }

    /**
     * @param index номер байта адреса. Поддерживаемый диапазон индекса от 0 до 3.
     * @return возвращает соответствующий байт адреса.
     */
  public int get(int index)
  {
    if (index < 0 || index > 3)
      throw new IllegalArgumentException("bad index");

    return doGet(index);
  }

  /**
   * Сравнение двух IP-адресов. Возвращает число, сигнализирующее о степени равенства этих двух адресов.
   * @param lhs IP-адрес, который сравнивается с другим.
   * @param rhs IP-адрес, который сравнивается с первым.
   */
  public static long compare(IPv4Address lhs, IPv4Address rhs)
  {
    // Both values are non-negative and below 2^32, so the long difference cannot overflow. Its
    // sign gives the order.
    long val = lhs.value() - rhs.value();
    return val;
  }

  /**
   * Подсчитывает заданное число IP-адресов между числом, указанным в первом параметре, и числом, указанным во втором.
   * @param from IP-адрес.
   * @param to IP-адрес.
   */
  public static long distance(IPv4Address from, IPv4Address to)
  {
    return to.value() - from.value();
  }


  IPv4Address(ProtocolInputStream str) throws ParsingException
  {
    this(parseAddress(str));
  }

  public void saveTo(ProtocolOutputStream str) throws IOException
  {
    String buf = String.format("%d.%d.%d.%d",doGet(0),doGet(1),doGet(2),doGet(3));
    str.put(buf);
  }

  private int doGet(int index)
  {
    int shift = 8 * (3 - index);
    return (int)((m_Value >>> shift) & 0xFF);
  }

  /**
   * @return 32-битное значение адреса.
   */
  public long value()
  {
    return m_Value;
  }

  /**
   * Accepts only a dotted-decimal IPv4 literal in the field text. Any other input is reported as
   * BadFieldContent at the field.
   */
  private static Inet4Address parseAddress(ProtocolInputStream str) throws ParsingException
  {
    String str_addr = str.getString();
    try
    {
      byte[] bytes = parseDottedQuad(str_addr);
      if (bytes == null)
        throw new ParsingException(ParsingException.Type.BadFieldContent, str);
      return (Inet4Address) InetAddress.getByAddress(bytes);
    }
    catch(ClassCastException ex)
    {
      throw new ParsingException(ParsingException.Type.BadFieldContent, str);
    }
    catch(UnknownHostException ex)
    {
      throw new ParsingException(ParsingException.Type.BadFieldContent, str);
    }
    
  }

  private static byte[] parseDottedQuad(String s)
  {
    if (s == null)
      return null;
    String[] parts = s.split("\\.", -1);
    if (parts.length != 4)
      return null;
    byte[] out = new byte[4];
    for (int i = 0; i < 4; i++)
    {
      String p = parts[i];
      if (p.length() < 1 || p.length() > 3)
        return null;
      int v = 0;
      for (int j = 0; j < p.length(); j++)
      {
        char ch = p.charAt(j);
        if (ch < '0' || ch > '9')
          return null;
        v = v * 10 + (ch - '0');
      }
      if (v > 255)
        return null;
      out[i] = (byte) v;
    }
    return out;
  }

  long m_Value;
}
