/*
 * Stores a collection as a set of object IDs and can undo changes through BasicField state. It
 * reads and writes a PropertyBag in two forms: an inline string stream handled by Parser, or a
 * plain int array. The first add or remove after the change record is cleared saves a copy of the
 * set, and revert restores that copy. submit, clear and both reset methods clear the change
 * record. getClientInterface wraps the ID set in a CollectionImpl that resolves each ID to an
 * object in a view; that wrapper is cached until clear.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectFactory;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.wfc.collections.Accumulator;

import java.util.HashSet;
import java.util.Iterator;

public final class VersionedObjectInternalCollectionField<T extends IVersionedObject, Impl extends VersionedObjectBase<? extends IVersionedObject.ID>>
	extends BasicField {

	/**
	 * Turns each ID into one string token and back. Reading consumes one token, parses it as an
	 * int and builds an ID of the destination class; writing yields a one-element array. For
	 * example, value 42 becomes "42" and back.
	 */
	private static final class Parser implements Accumulator<IVersionedObject.ID, String>, Disperser<String, IVersionedObject.ID> {
		private final Class<? extends IVersionedObject> m_Cls;
		
		Parser(Class<? extends IVersionedObject> cls) {
			m_Cls = cls;
		}

		public IVersionedObject.ID process(Iterator<? extends String> it) {
			// Integer.parseInt throws NumberFormatException on a token that is not a decimal int.
			int val = Integer.parseInt(it.next());
			return VersionedObjectFactory.getIDFromClass(m_Cls, val);
		}

		public String[] process(IVersionedObject.ID id) {
			return new String[]{Integer.toString(id.getValue())};
		}
	}
	
	private final Parser m_Parser;
	
	public VersionedObjectInternalCollectionField(Class<T> cls, UndoStack undo_stack) {
		super(undo_stack);
		
		m_Parser = new Parser(cls);
		m_DestClass = cls;
	}
	
	public ICollection<T> getClientInterface(ViewImpl view) {
		getCollection(view);
		return m_Col;
	}
	
	public void submit() {
		clearChanges();
	}
	
	public void clear() {
		m_Set.clear();
		m_Col = null;
		
		clearChanges();
	}
	
	/**
	 * getState holds the copy saved by the first add or remove; when it is null the set is left as
	 * it is.
	 */
	public void revert() {
		@SuppressWarnings("unchecked") HashSet<IVersionedObject.ID> stored =
			(HashSet<IVersionedObject.ID>)getState(null);
		
		if(stored != null) {
			m_Set.clear();
			m_Set.addAll(stored);
		}
	}
	
	
	/**
	 * Replaces the contents with the stream form stored in the bag and clears the change record,
	 * so the loaded set becomes the baseline for revert.
	 */
	public void reset(PropertyBag bag, String field_name) {
		InlineDataStream.Input<IVersionedObject.ID, Parser> stream =
			new InlineDataStream.Input<IVersionedObject.ID, Parser>(m_Parser, bag, field_name);
		
		m_Set.clear();
		
		for(IVersionedObject.ID id : stream) {
			m_Set.add(id);
		}
		
		clearChanges();
	}
	
	
	/**
	 * Writes only when there are unsaved changes; otherwise the bag is left untouched.
	 */
	public void writeToBag(PropertyBag bag, String field_name) {
		if(isChanged()) {
			InlineDataStream.Output<IVersionedObject.ID, Parser> stream =
				new InlineDataStream.Output<IVersionedObject.ID, Parser>(m_Parser);
			
			for(IVersionedObject.ID id : m_Set) {
				stream.put(id);
			}
			
			stream.writeToBag(bag, field_name);
		}
	}
	
	/**
	 * Each int becomes an ID of the destination class. For example, [3, 7] yields two IDs, with
	 * values 3 and 7.
	 */
	public void resetArray(PropertyBag bag, String field_name) {		
		int[] data = BagReader.Read(bag, field_name, int[].class);
		
		m_Set.clear();
		
		for(int val : data) {
			final IVersionedObject.ID id = (IVersionedObject.ID)TypeMap.createIDFor(m_DestClass, val);
			m_Set.add(id);
		}
		
		clearChanges();
	}
	
	
	/**
	 * Entries follow HashSet iteration order, not the order in which they were added.
	 */
	public void writeToBagArray(PropertyBag bag, String field_name) {
		if(isChanged()) {
			final int[] data = new int[m_Set.size()];
			int i = 0;
			for(final IVersionedObject.ID id : m_Set) {
				data[i++] = id.getValue();
			}
			
			bag.insert(field_name, data);
		}
	}
	
	/**
	 * The copy is taken only when no state is held yet, so revert returns to the set as it was
	 * before the first change, not before the latest one.
	 */
	public void add(Impl obj) {
		if(!hasState()) {
			@SuppressWarnings("unchecked") HashSet<T> state =
				(HashSet<T>)m_Set.clone();
			markChange(state);
		}
		// Adding an ID that is already present leaves the set unchanged, but a copy may still have
		// been recorded.
		m_Set.add(obj.getID());		
	}
	
	public void remove(Impl obj) {
		if(!hasState()) {
			@SuppressWarnings("unchecked") HashSet<T> state =
				(HashSet<T>)m_Set.clone();
			markChange(state);
		}
		m_Set.remove(obj.getID());		
	}
	
	public boolean contains(Impl obj) {
		return m_Set.contains(obj.getID());		
	}
	
	/**
	 * The wrapper is built once with the view of the first call; later views are ignored until
	 * clear resets it.
	 */
	private void getCollection(ViewImpl view) {
		if(m_Col == null) {
			m_Col =
				new CollectionImpl<T, IVersionedObject.ID, OutOfSyncException>(
						m_Set,
						new Extractors.VersionedObjectByID<T, IVersionedObject.ID>(view, m_DestClass));
		}
	}
	
	private final HashSet<IVersionedObject.ID> m_Set = new HashSet<IVersionedObject.ID>();
	private CollectionImpl<T, IVersionedObject.ID, OutOfSyncException> m_Col;
	private final Class<T> m_DestClass;
}
