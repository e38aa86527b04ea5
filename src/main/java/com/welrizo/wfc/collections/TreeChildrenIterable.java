/*
 * Walks a node's direct children along next-sibling links; being its own iterator, it can be
 * walked only once.
 */
package com.welrizo.wfc.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class TreeChildrenIterable<T> implements Iterable<Tree<T>>, Iterator<Tree<T>>
{
  protected  Tree<T> m_Node;

  TreeChildrenIterable(Tree<T> node) {
    // A leaf has no first child, so hasNext is false at once.
    m_Node = node.getFirstChild();
  }

  public final Iterator<Tree<T>> iterator() { return this; }

  public final boolean hasNext() { return m_Node != null; }

  public final Tree<T> next()
  {
    if (m_Node == null) throw new NoSuchElementException();
    Tree<T> ret = m_Node;
    m_Node = m_Node.getNextSibling();
    return ret;
  }

  public final void remove() {
    throw new UnsupportedOperationException("collection is read-only");
  }
}
