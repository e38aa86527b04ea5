package com.welrizo.wfc.collections;

import java.util.Iterator;

/**
 * Children form a singly linked sibling chain. m_Parent is the back link: it points at the real
 * parent only for a first child, and at the left sibling otherwise.
 */
final class TreeImpl<T>  implements Tree<T>
{
  private TreeImpl<T>  m_Parent = null;       /** Real parent for a first child, otherwise the left sibling. **/
  private TreeImpl<T>  m_FirstChild = null;   /** First child of us. **/
  private TreeImpl<T>  m_NextSibling = null;  /** Next sibling under the same parent. **/

  private T            m_Value;    /** Values stored by this node. */
  private int          m_Size;     /** Whole subtree's size (including this node, minimum=1) **/

  TreeImpl(T obj)
  {
    m_Value = obj;
    m_Size = 1;
  }

  public int size() { return m_Size; }

  public Iterator<Tree<T>> iterator() { return new TreePreOrderIterable<T>(this); }

  /**
   * Return parent object as {@link Tree}
   * @return {@link Tree} object that points to the parent or <code>null</code> if this is a root object
   */
  public Tree<T> getParent() { return getRealParent(); }

  /** Return first child node or <code>null</code> if this node is a leaf
   */
  public Tree<T> getFirstChild() { return m_FirstChild; }

  /** Return last child node or <code>null</code> if this node is a leaf
   */
  public TreeImpl<T> getLastChild()
  {
      // Takes time linear in the number of children, because only the first child is stored.
      if (m_FirstChild == null)
          return  null;
      else {
            // walk the sibling chain to its end
          TreeImpl<T> last_child = m_FirstChild;
          while (last_child.m_NextSibling != null)
              last_child = last_child.m_NextSibling;
          return last_child;
      }  // if
  }

  /**
   * Get the next sibling under the same parent.
   * @return next sibling or <code>null</code> if next node does not exist
   */
  public Tree<T> getNextSibling() { return m_NextSibling; }

  /**
   * Get the left-sibling of this node.
   * @return left-sibling or <code>null</code> if this node has no left-sibling
   */
  public Tree<T> getPrevSibling()
  {
    // m_Parent is our left sibling exactly when its next sibling is us. For a first child it is
    // the real parent, so null is returned.
    if (m_Parent != null && m_Parent.m_NextSibling == this)
      return m_Parent;
    else
      return null;
  }

  public T getValue() { return m_Value; }

  public Iterable<Tree<T>> getChildren() { return new TreeChildrenIterable<T>(this); }
  public Iterable<Tree<T>> getPreOrdered() { return new TreePreOrderIterable<T>(this); }
  public Iterable<Tree<T>> getPostOrdered() { return new TreePostOrderIterable<T>(this); }

  /**
   * @See getParent
   */
  private TreeImpl<T> getRealParent()
  {
      // Walks left through siblings until a first child is reached, whose m_Parent is the real
      // parent. The cost grows with the position among siblings.
      TreeImpl<T> cur = this;

      while (cur.m_Parent != null)
      {
          // if this is the parents first child than this is the parent we are looking for
          if (cur.m_Parent.m_FirstChild == cur)
              break;	// we found the real parent

          // m_Parent is the left sibling here; keep walking left until the first child is reached
          cur = cur.m_Parent;
      }  // while

      return cur.m_Parent;
  }

  /**
   * Any other Tree implementation fails with a ClassCastException here.
   */
  public void addChild(Tree<T> child) { addChild((TreeImpl<T>)child); }

  private void addChild(TreeImpl<T> child)
  {
      // The child's own links are overwritten here.
      TreeImpl<T> last_child = getLastChild();
      // first time adding: set the child reference
      if (last_child == null) {
         // set first child reference.
          child.m_Parent = this;
          m_FirstChild = child;
      }
      // set the reference to the last child
      else {
          child.m_Parent = last_child;
          last_child.m_NextSibling = child;
      }  // if
      // The child's whole subtree size is added to this node and every ancestor. For example,
      // adding a 3-node subtree under a node of size 2 makes it 5.
      for (TreeImpl<T> p = this; p != null; p = p.getRealParent())
          p.m_Size += child.m_Size;
  }

  public void removeFromParent()
  {
    // Sizes are subtracted before any link changes, because getRealParent relies on the old links.
    for (TreeImpl<T> p = getRealParent(); p != null; p = p.getRealParent())
      p.m_Size -= m_Size;
    // A right sibling is unlinked from its left sibling's chain. A first child is replaced by its
    // next sibling.
    if (m_Parent.m_NextSibling == this)
      m_Parent.m_NextSibling = m_NextSibling;
    else
      m_Parent.m_FirstChild = m_NextSibling;
    // The right sibling inherits our back link, so it points to our left sibling, or to the real
    // parent if it becomes the first child.
    if (m_NextSibling != null) m_NextSibling.m_Parent = m_Parent;
    // The node keeps its own children and subtree size and becomes a root.
    m_Parent = null; m_NextSibling = null;
  }

}
