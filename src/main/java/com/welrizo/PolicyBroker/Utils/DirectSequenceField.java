/*
 * Holds an ordered list of stored values with undo support: append and remove pass a clone of the
 * list to markChange when hasState reports none, revert copies that saved list back, and reset,
 * clear or submit clear the change record. Values are read from a single comma-joined bag field
 * through InlineDataStream.Input and written the same way through InlineDataStream.Output, but
 * only when the list has changed. Clients read the list through a SequenceImpl made on first use
 * that wraps the same ArrayList, so it reflects later edits without being rebuilt.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ISequence;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.wfc.collections.Accumulator;
import com.welrizo.wfc.collections.OutputIterable;
import com.welrizo.wfc.collections.OutputIterator;

import java.util.ArrayList;

public final
class DirectSequenceField<T, StoredType extends T> extends BasicField
{
    public DirectSequenceField(UndoStack undo_stack)
    {
        super(undo_stack);
    }

    /**
     * The view is built on the first call; later calls return the same object.
     */
    public ISequence<T>	getClientInterface()
    {
        this.getCollection();
        return m_Sequence;
    }

    @Override
    public void submit()
    {
        this.clearChanges();
    }

    @Override
    public void clear()
    {
        m_List.clear();
        this.clearChanges();
    }

    @Override
    public void revert()
    {
        // getState is given null as its fallback, so when nothing was saved the list is left as it
        // is.
        ArrayList<StoredType> stored = this.<ArrayList<StoredType>>getState(null);
        if (stored != null) {
            m_List.clear();
            m_List.addAll(stored);
        }
    }

    public void reset(Iterable<StoredType> col)
    {
        m_List.clear();
        for (StoredType val : col)
            m_List.add(val);
        this.clearChanges();
    }

    public void	reset(PropertyBag bag, String name, Accumulator<StoredType, String> parser)
    {
        InlineDataStream.Input<StoredType, Accumulator<StoredType, String>> stream =
            new InlineDataStream.Input<StoredType, Accumulator<StoredType, String>>(parser, bag, name);
        this.reset(stream);
    }

    public void	writeToBag(PropertyBag bag, String name, Disperser<String, StoredType> parser)
    {
        if (this.isChanged()) {
            InlineDataStream.Output<StoredType, Disperser<String, StoredType>> stream =
                new InlineDataStream.Output<StoredType, Disperser<String, StoredType>>(parser);
            this.get(stream);
            stream.writeToBag(bag, name);
        }
    }

    public void append(StoredType val)
    {
        // A clone is needed because m_List is changed in place; since it is stored only when
        // hasState is false, a run of edits keeps the copy taken before the first of them.
        if (!this.hasState()) this.markChange(m_List.clone());
        m_List.add(val);
    }

    public void	remove(int idx)
    {
        if (!this.hasState()) this.markChange(m_List.clone());
        m_List.remove(idx);
    }

    public void get(OutputIterable<StoredType> dest)
    {
        OutputIterator<StoredType>	out = dest.out();
        for (StoredType val : m_List)
            out.put(val);
    }

	/**
	 * The null converter makes SequenceImpl hand out stored values unchanged as T, which
	 * StoredType extends.
	 */
	private void getCollection()
    {
		if (m_Sequence == null)
			m_Sequence = new SequenceImpl<T,StoredType,RuntimeException>(m_List, null);
	}

    private final ArrayList<StoredType> m_List = new ArrayList<StoredType>();

    private SequenceImpl<T,StoredType,RuntimeException> m_Sequence;
}
