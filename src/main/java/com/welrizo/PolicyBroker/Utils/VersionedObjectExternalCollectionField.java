/*
 * Builds a dynamic collection of matching objects on first access and caches it. submit, clear and
 * revert all drop the cache, so the next access scans the view again. While nothing is cached, add
 * and remove do nothing.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;

public final class VersionedObjectExternalCollectionField<T extends IVersionedObject, Impl extends VersionedObjectBase>
	implements FieldBase {
	public VersionedObjectExternalCollectionField() {
	}
	
	public <Selector extends VersionedObjectSelector>
		ICollection<T> getClientInterface(ViewImpl view, Class<T> cls, Selector sel) {
		
		// A collection is built only when none is cached, so a later call's view, cls and sel are
		// ignored until the cache is dropped.
		getCollection(view, cls, sel);
		
		return m_Col;
	}
	
	public void submit() {
		clear();
	}
	
	
	public void clear() {
		m_Col = null;
	}
	
	public void revert() {
		clear();
	}
	
	public <Selector extends VersionedObjectSelector>
		Iterable<Impl> getValue(ViewImpl view, Class<T> cls, Selector sel) {
		getCollection(view, cls, sel);
		
		return m_Col.getData();
	}
	
	public void add(Impl obj) {
		if(m_Col != null) {
			m_Col.add(obj);
		}
	}
	
	public void remove(Impl obj) {
		if(m_Col != null) {
			m_Col.remove(obj);
		}
	}

	private <Selector extends VersionedObjectSelector>
		void getCollection(ViewImpl view, Class<T> cls, Selector sel) {
		if(m_Col == null) {
			m_Col =
				new VersionedObjectDynamicCollectionImpl<T, Impl>(view, cls, sel);
		}
	}
	
	/**
	 * Null until the first getClientInterface or getValue call, and null again after submit, clear
	 * or revert.
	 */
	private VersionedObjectDynamicCollectionImpl<T, Impl> m_Col;
}
