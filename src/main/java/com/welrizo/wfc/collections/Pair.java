package com.welrizo.wfc.collections;

import java.util.Map;

/**
 * Immutable map/pair. Supports iteration semantics of map but does not allow modifications.
 */
public final class Pair<K, V>
  implements Map.Entry<K, V>
{
  private final K m_Key;
  private final V m_Value;

  /**
   * Both fields are final, so the entry never changes. The key and value objects themselves may
   * still be mutable.
   */
  public Pair(final K key, V value) {
    m_Key = key;  m_Value = value;
  }

  @Override
  public K getKey() {
    return m_Key;
  }

  @Override
  public V getValue() {
    return m_Value;
  }

  /**
   * @throws UnsupportedOperationException
   */
  @Override
  public V setValue(V value) {
      throw new UnsupportedOperationException("Pair is read only");
  }

}
