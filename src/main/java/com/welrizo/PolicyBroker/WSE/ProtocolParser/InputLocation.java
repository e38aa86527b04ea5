package com.welrizo.PolicyBroker.WSE.ProtocolParser;

/**
 * Представляет позицию в текстовом потоке. (?)
 */
public final class InputLocation
{
  /**
   * Создаем строку - позицию с заданными полями.
   * @param char_pos индекс текущей позиции (?).
   * @param line текущий номер строки.
   * @param line_pos текущий номер позиции в строке.
   */
  public InputLocation(int char_pos, int line, int line_pos)
  {
    m_CharPos = char_pos;
    m_Line = line;
    m_LinePos = line_pos;
  }

  /**
   * Возвращает текущий индекс позиции (?).
   */
  public int charPosition()
  {
    return m_CharPos;
  }

  /**
   * Возвращает текущий номер строки.
   */
  public int line()
  {
    return m_Line;
  }

  /**
   * Возвращает текущий номер позиции в строке.
   */
  public int linePosition()
  {
    return m_LinePos;
  }

  /**
   * Immutable once built, so a location can be shared between exceptions.
   */
  private final int m_CharPos;
  private final int m_Line;
  private final int m_LinePos;
}
