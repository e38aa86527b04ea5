package com.welrizo.wfc.collections;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Simple implementation of an iterator that iterates an existing list iterator in reverse direction and allows
 * read and remove operations.
 */
public final class ReverseIterator<T> implements Iterator<T>
{
  private final ListIterator<? extends T> m_It;

  public ReverseIterator(ListIterator<? extends T> base) {
    m_It = base;
  }

  @Override
  public boolean hasNext() {
    return m_It.hasPrevious();
  }

  @Override
  public T next() {
    return m_It.previous();
  }

  @Override
  public final void remove() {
    // Removes the element last returned by next(), because that was the most recent previous() on
    // the list iterator.
    m_It.remove();
  }
  
}
