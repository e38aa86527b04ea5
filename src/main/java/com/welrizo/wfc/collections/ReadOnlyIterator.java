package com.welrizo.wfc.collections;

import java.util.Iterator;

/**
 * Marker for read only iterator.
 */
interface ReadOnlyIterator<T> extends Iterator<T> {}
