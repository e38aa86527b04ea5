package com.welrizo.wfc.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * This class is its own iterator and is used up by one pass. It visits only the start node's
 * subtree, never its siblings.
 */
abstract class TreeOrderIterable<T> implements Iterable<Tree<T>>, Iterator<Tree<T>>
{
  protected final Tree<T> m_StartNode;
  protected       Tree<T> m_Node;

  TreeOrderIterable(Tree<T> node) {
    m_Node = node; m_StartNode = node;
    // Runs from the base constructor before subclass fields are set, so implementations may rely
    // only on m_Node and m_StartNode.
    findFirstNode();
  }

  public final Iterator<Tree<T>> iterator() { return this; }

  public final boolean hasNext() { return m_Node != null; }

  public final Tree<T> next() {
    if (m_Node == null) throw new NoSuchElementException();
    Tree<T> ret = m_Node;
    // Advances before returning, so hasNext is already correct for the following call.
    findNextNode();
    return ret;
  }

  public final void remove() {
    throw new UnsupportedOperationException("collection is read-only");
  }

  /** Should set node to the first node so that hasNext() will return true (unless no nodes exist at all)
   */
  abstract void findFirstNode();
  /**
   * Should be called after next() and not at the end of sequence and iterate to the next node, so that
   * next() will return the next value or the end of sequence will be reached.
   */
  abstract void findNextNode();
}
