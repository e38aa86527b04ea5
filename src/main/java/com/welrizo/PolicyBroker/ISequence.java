package com.welrizo.PolicyBroker;

import java.util.Iterator;
import java.util.RandomAccess;

/** An immutable, strongly-typed, random access sequence. */
public interface ISequence<T> extends Iterable<T>, RandomAccess {
    /** 
     * @return the size of the sequence. 
     */
    int size();

    /**
     * Retrieves an object by its index in the sequence. 
     * @return the T value at given index.
	 * @throws IndexOutOfBoundsException when index is out of range.
     */
    T get(int index);

    /**
     * @return an iterator over the items in the sequence. */
    Iterator<T> iterator();

}
