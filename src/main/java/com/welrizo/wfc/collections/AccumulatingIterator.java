/*
 * Yields one T per Accumulator call, each call consuming as many underlying elements as it needs.
 */
package com.welrizo.wfc.collections;

import java.util.Iterator;

public class AccumulatingIterator<T, StoredType, Acc extends Accumulator<T, StoredType> >
  implements ReadOnlyIterator<T>
{
    private final Iterator<? extends StoredType>  m_It;
    private final Acc                             m_Acc;

    public AccumulatingIterator(Iterator<? extends StoredType> it, Acc acc) {
        m_It = it;
        m_Acc = acc;
    }

  public final boolean hasNext() { return m_It.hasNext(); }
  /**
   * Summing pairs turns 1,2,3,4 into 3, 7; a process that consumes nothing leaves hasNext true.
   */
  public final T next() { return m_Acc.process(m_It); }
  public final void remove() { throw new UnsupportedOperationException(); }
}
