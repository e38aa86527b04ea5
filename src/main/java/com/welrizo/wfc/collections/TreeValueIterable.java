/*
 * Exposes an Iterable of tree nodes as an Iterable of T, handing each new node iterator to
 * TreeValueIterator.
 */
package com.welrizo.wfc.collections;

import java.util.Iterator;

final class TreeValueIterable<T> implements Iterable<T>
{
  private final Iterable<Tree<T>> m_TreeIt;
  
  TreeValueIterable(Iterable<Tree<T>> iter) {
    m_TreeIt = iter;
  }
  
  @Override
  public Iterator<T> iterator() {
    return new TreeValueIterator<T>( m_TreeIt.iterator() );
  }
  
}
