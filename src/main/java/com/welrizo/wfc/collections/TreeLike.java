package com.welrizo.wfc.collections;

/**
 * An object that has a parent pointer to another object of the same base type.
 * Such objects can be connected to form a tree.
 */
public interface TreeLike<T extends TreeLike<T>>
{
  /**
  *  Retrieve the parent relation. Object will return <code>null</code> if it is the topmost in the tree.
  */
  public T getParent();
}
