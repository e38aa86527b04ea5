package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.wfc.collections.Accumulator;
import com.welrizo.wfc.collections.OutputIterable;
import com.welrizo.wfc.collections.OutputIterator;

import java.util.HashSet;

/**
 * Class for collection fields, that stored as collection into PropertyBag.
 *
 * @param <T>
 * @param <StoredType> must be subclass of T  (StoredType extends T) 
 */
public final class DirectCollectionField<T, StoredType extends T> extends BasicField
{
	/**
	 * Constructs empty collection
	 * @param undo_stack  - reference to transaction logger
	 */
	public DirectCollectionField(UndoStack undo_stack)
	{
		super(undo_stack);
	}

	/**
	 *  @return collection view of stored IDs 
	 */
	public ICollection<T> getClientInterface()
	{
		// Returns the same view every time, backed by the live set.
		getCollection();
        return m_Collection;
	}
	
	// @Override method
	public void submit()
	{
		clearChanges();
	}
	
	// @Override method
	public void clear()
	{
		m_Set.clear();
		clearChanges();
	}
	
	// @Override method
	public void revert()
	{
		// A null state means nothing was recorded since the layer began, so the set is left as is.
		HashSet<StoredType> stored = getState(null); 
		if (stored != null)
		{
			m_Set.clear();
			m_Set.addAll(stored);
		}
	}
	
	/**
	 * resets collection - removes all items and replaces by specified list  
	 * @param col  - iterable list of new IDs
	 */
	public void reset(Iterable<StoredType> col)
	{
		m_Set.clear();
		for (StoredType val : col)
		{
			m_Set.add(val);
		}
		// Loaded data counts as the unchanged baseline.
		clearChanges();
	}
	
	/**
	 * reads data from bag  
	 * @param bag  - property bag container
	 * @param name  - name of field in bag
	 * @param parser  - converter object
	 */
	public void reset(PropertyBag bag, String name, Accumulator<StoredType, String> parser)
	{
		InlineDataStream.Input<StoredType, Accumulator<StoredType, String>> stream = new InlineDataStream.Input<StoredType, Accumulator<StoredType, String>>(parser, bag, name);
		reset(stream);
	}
	
	/**
	 * saves collection into bag using converter object 
	 * @param bag  - property bag container
	 * @param name  - name of field in bag
	 * @param parser  - converter object
	 */
	public void writeToBag(PropertyBag bag, String name, Disperser<String, StoredType> parser)
	{
		if (isChanged())
		{
			InlineDataStream.Output<StoredType, Disperser<String, StoredType>> stream = 
					new InlineDataStream.Output<StoredType, Disperser<String, StoredType>>(parser); 
			get(stream);
			stream.writeToBag(bag, name);
		}
	}
	
	/**
	 * adds ID to collection. notice no check for existence.
	 */
	public void add(StoredType id)
	{
        // Snapshots the whole set only before the first edit in a layer, so revert restores the
        // state before any edits.
        if (!hasState()) markChange(m_Set.clone());
		m_Set.add(id);
	}

	/**
	 * removes ID from collection. notice no check for existence.
	 */
	public void remove(StoredType id)
	{
        // Removing an absent id still records a snapshot and so marks the field changed.
        if (!hasState()) markChange(m_Set.clone());
		m_Set.remove(id);
	}
	
	/**
	 * putting all entries to specified output destination.
	 */
	public void get(OutputIterable<StoredType> dest)
	{
		OutputIterator<StoredType> out = dest.out();
		for (StoredType val : m_Set)
        {
			out.put(val);
        }
	}
	
	/**
	 * Returns the live set, so callers can modify it without any undo being recorded.
	 */
	public Iterable<StoredType> getValue() { return m_Set; } 

	private void getCollection()
	{
        if (m_Collection == null)
        {
        	// Built with a null extractor.
        	m_Collection = new CollectionImpl<T, StoredType, RuntimeException>(m_Set, null);
        }
	}
	
    private final HashSet<StoredType> m_Set = new HashSet<StoredType>();
    private CollectionImpl<T, StoredType, RuntimeException> m_Collection;
}
