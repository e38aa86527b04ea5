/*
 * Converts each StoredType element to T as next() returns it.
 */
package com.welrizo.wfc.collections;

import java.util.Iterator;

public class ConvertingIterator<T, StoredType>
  implements ReadOnlyIterator<T>
{
  private final   Iterator<? extends StoredType>                    m_It;
  /**
   * Not final so changeConverter can swap it, affecting every later next().
   */
  private         Converter<T, StoredType, ? extends RuntimeException>  m_Conv;

  public ConvertingIterator(Iterator<? extends StoredType> it,
                    Converter<T, StoredType, ? extends RuntimeException> conv)
  {
    m_It = it;  m_Conv = conv;
  }

  public final boolean hasNext() { return m_It.hasNext(); }
  public final T next() {
      StoredType val = m_It.next();
      if (m_Conv != null)
          return m_Conv.convert(val);
      else {
          // Without a converter the cast is unchecked; a mismatched element fails with
          // ClassCastException only where the caller uses it as T.
          @SuppressWarnings("unchecked") T ret = (T)val;  return ret;
      }  // if
  }
  public final void remove() { throw new UnsupportedOperationException(); }

  protected void changeConverter(Converter<T, StoredType, ? extends RuntimeException> conv) {
      m_Conv = conv;
  }
}
