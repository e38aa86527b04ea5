package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;

/**
 * Представляет в дипазон фиксированних размеров (< 4GB) и значения смещения (< 4GB).
 */
public final class DataRange implements ProtocolOutputStream.Writable
{
  /**
   * @param start смещение
   * @param end позиция последнего значения (>= start)
   */
  public DataRange(long start, long end)
  {
    // Both ends are limited to 0..4294967296 (2^32).
    if (start < 0 || end < 0 || start > 4294967296L || end > 4294967296L)
      throw new IllegalArgumentException("invalid range");

    if (end < start)
      throw new IllegalArgumentException("invalid range");

    setRange(start, end);
  }

  /**
   * Возвращает смещение диапазона.
   */
  public long first()
  {
    return m_Start;
  }

  /**
   * Возвращает позицию последнего значения в диапазоне.
   */
  public long last()
  {
    // The range stores a start and a count, so last is rebuilt as start + count - 1. For example,
    // start 10 and count 5 give last 14.
    return m_Start + (m_Count - 1);
  }

  /**
   * Возвращает размер диапазона.
   */
  public long count()
  {
    return m_Count;
  }

  /**
   * Метод проверяет включение данного значения в диапазон.
   * @param val значение, которое включается в диапазон или нет.
   * @return "true" или "false".
   */
  public boolean includes(long val)
  {
    return val >= first() && val <= last();
  }


  /**
   * Text form is "first-last". A single value with no dash is rejected as MissingRange. Both ends
   * must be unsigned integers with nothing after them.
   */
  DataRange(ProtocolInputStream str) throws ParsingException
  {
    ProtocolInputStream.Checkpoint cur_loc = str.new Checkpoint();
    ProtocolInputStream[] range = str.readRange();
    if (range[1] == null)
      throw new ParsingException(ParsingException.Type.MissingRange, str);

    long first = range[0].getUInt();
    range[0].ensureNothingLeft();
    long last = range[1].getUInt();
    range[1].ensureNothingLeft();
    // The error points at the start of the range, not at the second number.
    if (last < first)
      throw new ParsingException(ParsingException.Type.BadFieldContent, cur_loc.getLocation());

    setRange(first, last);
  }

  public void saveTo(ProtocolOutputStream str) throws IOException
  {
    str.putU(first()).put('-').putU(last());
  }

  private void setRange(long start, long end)
  {
    m_Start = start;
    // Inclusive count: 0-0 gives 1 and 10-14 gives 5.
    m_Count = end - start + 1;
  }

  private long m_Start;
  private long m_Count;
}
