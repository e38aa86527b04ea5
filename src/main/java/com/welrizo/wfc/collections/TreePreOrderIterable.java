package com.welrizo.wfc.collections;

final class TreePreOrderIterable<T> extends TreeOrderIterable<T>
{
  TreePreOrderIterable(Tree<T> node) { super(node); }

  void findFirstNode() { /* nothing to do here */ }
  void findNextNode()
  {
    // The order is a node, then its children left to right. For example: root, A, A's child, B.
    if (m_Node.getFirstChild() != null)
      // if possible in the downward-section of the subtree
      m_Node = m_Node.getFirstChild();
    else
      if (m_Node == m_StartNode || m_Node.getNextSibling() == null)
      {
        // traverse upward to parent until find sibling (or finish if no parent is available)
        while (m_Node != m_StartNode)
        {
          // Climbs to the nearest ancestor below the start node that has a right sibling. Reaching
          // the start node ends the walk.
          m_Node = m_Node.getParent();
          if (m_Node.getNextSibling() != null)
            break;
          // if possible proceed upward in line.
        }
        if (m_Node == m_StartNode)
            m_Node = null;	// we are at the end of the subtree
        else
            m_Node = m_Node.getNextSibling();
      }
      else
         // right sibling is present, go there
         m_Node = m_Node.getNextSibling();
  }

}
