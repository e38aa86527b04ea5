package com.welrizo.wfc.collections;

/**
 * A node also stands for the tree rooted at it, so size and the traversals cover only its subtree.
 * Children form a chain that starts at getFirstChild and continues through getNextSibling.
 * getParent returns null on a root.
 */
public interface Tree<T> extends Iterable<Tree<T>>
{
  /**
   * Number of nodes in this tree
   */
  public int size();

  /** Parent of this node in tree
   * @return {@link Tree} object or <code>null</code> if this is a root node
   */
  public Tree<T> getParent();

  /** First child of this node in tree
   * @return {@link Tree} object or <code>null</code> if this tree is a leaf
   */
  public Tree<T> getFirstChild();
  
  /** Last child of this node in tree
   * @return {@link Tree} object or <code>null</code> if this tree is a leaf
   */
  public Tree<T> getLastChild();

  /**
   * Get the next node in the children of the parent node
   * This allows all children to be found since the parent points
   * to the first child.
   * @return {@link Tree} object or <code>null</code> if the next node doesn't exist
   */
  public Tree<T> getNextSibling();
   
 /**
  * Get the previous node in the children of parent node.
  *
  * @return {@link Tree} object or <code>null</code> if the previous node doesn't exist
  */
  public Tree<T> getPrevSibling();


  /**
   * Value stored in this node
   */
  public T getValue();

  /**
   * Return a "flat" collection of all this tree's children
   */
  public Iterable<Tree<T>> getChildren();

  /**
   * Iterator over all nodes of this tree in pre order mode.
   */
  public Iterable<Tree<T>> getPreOrdered();

  /**
   * Iterator over all nodes of this tree in post order mode.
   */
  public Iterable<Tree<T>> getPostOrdered();

  /**
   * @param child tree node to be added to the children of this node.
   * The child is appended at the end of the existing list.
   */
  public void addChild(Tree<T> child);

  /**
   * Removes this node from the tree. The node is set
   * to a new root. The parent's and sibling's reference to it is removed.
   */
  public void removeFromParent();
  
}
