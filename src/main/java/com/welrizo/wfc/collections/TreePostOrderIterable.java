package com.welrizo.wfc.collections;

final class TreePostOrderIterable<T> extends TreeOrderIterable<T>
{
  TreePostOrderIterable(Tree<T> node) { super(node); }

  void findFirstNode() {
    // find leftmost ('deepest') node of subtree.
    if (m_Node != null) {
      while (m_Node.getFirstChild() != null)
          m_Node = m_Node.getFirstChild();
    }
  }

  void findNextNode()
  {
    // A parent comes after its last child, and the start node comes last. For a root with children
    // A and B, the order is A, B, root.
    if ((m_Node != m_StartNode) && (m_Node.getNextSibling() != null))
    {
      // go next one and enumerate (unlimited deep) its sons
      m_Node = m_Node.getNextSibling();
      while (m_Node.getFirstChild() != null)
          m_Node = m_Node.getFirstChild();
    }
    else
      if (m_Node != m_StartNode)
          // we are at the last leaf, so give the parent node and then enumerate the siblings sections
          m_Node = m_Node.getParent();
      else
          m_Node = null;	// we are at the last node of the subtree, finish
  }  // findNext

}
