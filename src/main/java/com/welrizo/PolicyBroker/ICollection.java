package com.welrizo.PolicyBroker;

import java.util.Iterator;

/**
 * An iterable collection.
 * @param <T> The type of the objects stored in the collection.
 */
public interface ICollection<T> extends Iterable<T> {
	/**
	 * @return the size of the collection. 
	 */
	int size();
	
	/**
	 * @return an iterator over the items in the collection. */
	Iterator<T> iterator();


}
