/*
 * Keeps a live set of implementation objects taken from a view and exposes it through the
 * CollectionImpl base class. The selector constructor scans every object the view returns for a
 * type. It keeps those that pass both the readability check and the caller's selector. It
 * registers itself with each kept object through addToCollection, which later lets onDeleted drop
 * that object. add and remove always update the object's registration and the set together.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class VersionedObjectDynamicCollectionImpl<T extends IVersionedObject, Impl extends VersionedObjectBase>
	extends CollectionImpl<T, Impl, RuntimeException>
	implements VersionedObjectBase.HoldingCollection {
	
	/**
	 * Backing set that is attached to the base class and returned read-only by getData.
	 */
	private final Set<Impl> m_Set =
		new HashSet<Impl>();
	
	public VersionedObjectDynamicCollectionImpl() {
		super(null, null);
		// An instance field cannot be passed to an explicit super(...) call, so the set is
		// attached afterwards through change.
		super.change(m_Set, null);
	}

	public <Selector extends VersionedObjectSelector>
		VersionedObjectDynamicCollectionImpl(ViewImpl view, Class<T> cls, Selector sel) {
		this();
		
		// Combining with the all-selector means objects without CanRead status are skipped,
		// whatever sel accepts.
		VersionedObjectSelector valid_sel =
			VersionedObjectSelectors.and(
						VersionedObjectSelectors.getAllSelector(),
						sel);
		
		Iterable<VersionedObjectBase> type_iter =
			view.findType(cls);
		
		for(VersionedObjectBase obj : type_iter) {
			if(valid_sel.matches(obj)) {
				// The cast is unchecked, so the objects found for cls must really be Impl
				// instances.
				@SuppressWarnings("unchecked") Impl impl = (Impl)obj;
				add(impl);
			}
		}
	}

	void add(Impl val) {
		val.addToCollection(this);
		m_Set.add(val);
	}
	
	void remove(Impl val) {
		val.removeFromCollection(this);
		m_Set.remove(val);
	}

	boolean find(Impl val) {
		return m_Set.contains(val);
	}

	Iterable<Impl> getData() {
		return Collections.unmodifiableSet(m_Set);
	}

	/**
	 * HoldingCollection callback; remove also takes this collection off the deleted object.
	 */
	public void onDeleted(VersionedObjectBase obj) {
		@SuppressWarnings("unchecked") Impl impl = (Impl)obj;
			
		remove(impl);
	}
	
	
}
