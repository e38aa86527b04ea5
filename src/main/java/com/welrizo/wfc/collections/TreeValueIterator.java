package com.welrizo.wfc.collections;

import java.util.Iterator;

/**
 * Walks the nodes of a tree iterator and yields each node's value.
 */
final class TreeValueIterator<T> implements ReadOnlyIterator<T>
{
  private final Iterator<Tree<T>> m_It;

  TreeValueIterator(Iterator<Tree<T>> it) {
    m_It = it;
  }

  public boolean hasNext() { return m_It.hasNext(); }

  /**
   * This advances the node iterator and throws as it does when no node is left.
   */
  public T next() { return m_It.next().getValue(); }

  public void remove() {
    throw new UnsupportedOperationException("collection is read-only");
  }
}
