/*
 * Builds one Out value from elements it reads off the given iterator.
 */
package com.welrizo.wfc.collections;

import java.util.Iterator;

public interface Accumulator<Out, Inp>
{
    public Out process(Iterator<? extends Inp> it);
}
