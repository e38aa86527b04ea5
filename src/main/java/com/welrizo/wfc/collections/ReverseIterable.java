package com.welrizo.wfc.collections;

import java.util.Iterator;
import java.util.List;

/**
 * Simple iterable that iterates a list in reverse order. Also supports removal operations.
 */
public final class ReverseIterable<T> implements Iterable<T>
{
  private final List<? extends T> m_Base;
  
  public ReverseIterable(List<? extends T> base) {
    m_Base = base;
  }

  @Override
  public Iterator<T> iterator() {
    // Starting at size() puts the list iterator after the last element, so the first previous()
    // returns it.
    return new ReverseIterator<T>( m_Base.listIterator(m_Base.size()) );
  }

}
