package com.welrizo.wfc.collections;

import java.util.Iterator;

/**
 * Read only iterator that wraps another iterator and chains through to it. Write operations are not supported.
 * @param <T> base type
 */
public class ReadOnlyIteratorProxy<T> implements ReadOnlyIterator<T>
{
  private final Iterator<? extends T> m_It;

  /**
   * Reads go straight to base. remove always throws, even if base supports it.
   */
  public ReadOnlyIteratorProxy(Iterator<? extends T> base) {
    m_It = base;
  }

  @Override
  public boolean hasNext() {
    return m_It.hasNext();
  }

  @Override
  public T next() {
    return m_It.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

}
