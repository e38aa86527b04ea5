package com.welrizo.wfc.collections;

/**
 * Interface for types that can provide an output iterator
 */
public interface OutputIterable<T>
{
  /**
   * Each call yields an iterator that writes values into this object.
   */
  public OutputIterator<T> out();
}
