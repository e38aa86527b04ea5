package com.welrizo.wfc.collections;

/**
 * Interface for iterator that allows only output (write) operations and not input (read) operations
 * @param <T> base type
 */
public interface OutputIterator<T>
{
    /**
     * Writes one value. This interface gives no way to read it back.
     */
    public void put(T val);
}
