/*
 * Base for objects whose lifecycle is driven by a VersionedObjectStateMachine, one per instance,
 * sharing the view's undo stack. Checkout, delete and reference each wrap this object in a new
 * BulkOperationImpl and hand it to the view, which calls the before, prepare and after hooks. The
 * state machine calls back through the INotify methods. Status is refreshed from the state machine
 * on each query, and ensureReadable and ensureWritable gate subclass accessors on it. On revert,
 * becoming current, obsolete or deleted, every FieldBase member of the subclass is found by
 * reflection and reverted, submitted or cleared.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.IAcl;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.WeakHashMap;

public abstract class VersionedObjectBase<IDType extends IVersionedObject.ID> 
extends PersistentObjectBase<IDType> implements IVersionedObject,
		VersionedObjectStateMachine.INotify {
	/**
	 * Told through onDeleted when a member object is deleted; collections are held as weak keys,
	 * so one with no other reference can drop out without being told.
	 */
	public interface HoldingCollection {
		public void onDeleted(VersionedObjectBase<?> obj);
	}

	/**
	 * Maps each value to the state machine's own InitialType, which the constructor passes on.
	 */
	public enum InitialType {
		Existing(VersionedObjectStateMachine.InitialType.Existing), 
		New(VersionedObjectStateMachine.InitialType.New);

		public VersionedObjectStateMachine.InitialType getValue() {
			return m_Value;
		}

		InitialType(VersionedObjectStateMachine.InitialType t) {
			m_Value = t;
		}

		private final VersionedObjectStateMachine.InitialType m_Value;
	}

	// IVersionedObject methods
	@Override
	public void checkout() throws CheckoutFailure {
		// Single-object bulk operation performed by the view; a failed checkout surfaces as
		// CheckoutFailure.
		BulkOperationImpl bulk = new BulkOperationImpl();
		bulk.internalAddForCheckout(this);
		getView().perform(bulk);
	}

	@Override
	public void delete() throws CheckoutFailure {
		BulkOperationImpl bulk = new BulkOperationImpl();
		bulk.internalAddForDelete(this);
		getView().perform(bulk);
	}

	@Override
	public final EnumSet<Status> getStatus() {
		// Updating before reading means each status check, including those in ensureReadable and
		// ensureWritable, sees the latest state; update may call onUpdate, which reloads the
		// object through the view.
		m_State.update();
		return m_State.getStatus();
	}

	@Override
	public IDType getID() {
		return super.getID();
	}

	@Override
	public void updateAcl(IAcl add_acl, IAcl remove_acl) {
		ensureReadable();
		m_State.updateAcl(add_acl, remove_acl);
	}

	@Override
	public void saveTo(PropertyBag bag, boolean changes_only) {
		super.saveTo(bag, changes_only);
	}

	// end of IVersionedObject methods

	@Override
	public void saveAclTo(PropertyBagList list) {
		// Only an object whose ACL was set through onSetAclForNew writes one; otherwise the list
		// is left unchanged.
		if (m_InitialAclSet)
			m_InitialAcl.saveTo(list);
	}

	public final void reference(VersionedObjectBase source, int count) throws CheckoutFailure {
		BulkOperationImpl bulk = new BulkOperationImpl();
		bulk.internalAddForReference(this, source, count);
		getView().perform(bulk);
	}

	public final void addToCollection(HoldingCollection col) {
		// The map is created on first use; its values are ignored, so it acts as a weak set and
		// adding a collection twice keeps one entry.
		if (m_HoldingCollections == null)
			m_HoldingCollections = new WeakHashMap();
		m_HoldingCollections.put(col, 1);
	}

	public final void removeFromCollection(HoldingCollection col) {
		// Removing before any add throws ProgrammerError instead of doing nothing.
		if (m_HoldingCollections == null)
			throw new ProgrammerError("holding collections is does not exist");
		m_HoldingCollections.remove(col);
	}

	/**
	 * Each before-hook refreshes state; subclasses overriding one should call super, as
	 * UserRoleImpl.beforeDelete does.
	 */
	protected void beforeReference(BulkOperationImpl op) {
		m_State.update();
	}

	protected void beforeEdit(BulkOperationImpl op) {
		m_State.update();
	}

	protected void beforeDelete(BulkOperationImpl op) {
		m_State.update();
	}

	void prepareReference(CheckoutData chk, VersionedObjectBase source, int count) {
		m_State.prepareReference(chk, source, count);
	}

	void prepareEdit(CheckoutData chk) {
		m_State.prepareEdit(chk);
	}

	void prepareDelete(CheckoutData chk) {
		m_State.prepareDelete(chk);
	}

	protected void afterReference() {
	}

	protected void afterEdit() {
		// Edit and delete mark the state machine checked out; reference has no after step.
		m_State.checkOutForEdit();
	}

	protected void afterDelete() {
		m_State.checkOutForDelete();
		// Collections are notified after the state change, so they see this object already checked
		// out for delete.
		removeFromAllCollections();
	}

	public final void submit() {
		m_State.submit();
	}

	public final void revert() {
		m_State.revert();
	}

	public final void advance() {
		m_State.advance();
	}

	public final void export(Submission sub) {
		m_State.export(sub);
	}

	protected VersionedObjectBase(ViewImpl view, IDType id,
			InitialType initial_type) {
		super(id);
		m_View = view;
		// Passes this as the notify target, so state changes call back into the INotify methods
		// below.
		m_State = new VersionedObjectStateMachine(initial_type.getValue(), this,view.getUndoStack());
	}

	protected final ViewImpl getView() {
		return m_View;
	}

	protected final void ensureReadable() {
		// Throws IllegalOperation with ReadingUnreadable when the current status lacks CanRead.
		if (!getStatus().contains(Status.CanRead))
			throw new IllegalOperation(
					IllegalOperation.ErrorCode.ReadingUnreadable);
	}

	protected final void ensureWritable() {
		if (!getStatus().contains(Status.CanWrite))
			throw new IllegalOperation(
					IllegalOperation.ErrorCode.WritingUnwritable);
	}

	protected void cleanState() {
	}

	@Override
	protected void loadFrom(PropertyBag bag) {
		super.loadFrom(bag);
	}

	// VersionedObjectStateMachine::INotify methods
	@Override
	public final boolean onUpdate() {
		// Returns the view's result of reloading this object.
		return getView().loadObject(this);
	}

	@Override
	public final void onRevert() {
		// cleanState runs before the fields change, so subclass state is reset first.
		cleanState();
		FieldBase fields[] = getFields();
		for (FieldBase field : fields)
			field.revert();
	}

	@Override
	public final void onMadeCurrent() {
		cleanState();
		FieldBase fields[] = getFields();
		for (FieldBase field : fields)
			field.submit();
	}

	@Override
	public void onMadeObsolete() {
		cleanState();
		FieldBase fields[] = getFields();
		for (FieldBase field : fields)
			field.clear();
	}

	@Override
	public final void onMadeDeleted() {
		cleanState();
		FieldBase fields[] = getFields();
		for (FieldBase field : fields)
			field.clear();
	}

	@Override
	public void onPrepareReference(CheckoutData chk, VersionedObjectBase source, int count) {
		chk.extractReference(this, source, count);
	}

	@Override
	public void onPrepareEdit(CheckoutData chk) {
		chk.extractEdit(this);
	}

	@Override
	public void onPrepareDelete(CheckoutData chk) {
		chk.extractDelete(this);
	}

	@Override
	public void onSetAclForNew(IAcl acl) {
		// The ACL must be an AclImpl, or the cast fails.
		m_InitialAcl = (AclImpl)acl;
		m_InitialAclSet = true;
	}

	@Override
	public void onUpdateAclForExisting(IAcl add_acl, IAcl remove_acl) {
		// Existing objects send ACL changes to the workspace by ID instead of keeping them
		// locally.
		getView().getWorkspace().updateAclFor(getID(), add_acl, remove_acl);
	}

	// end of VersionedObjectStateMachine::INotify methods

	private void removeFromAllCollections() {
		if (m_HoldingCollections != null) {
			// Keys are copied into an array first, so onDeleted callbacks can call
			// removeFromCollection without changing the map during iteration; unused trailing
			// slots stay null and are skipped.
			HoldingCollection temp[] = new HoldingCollection[m_HoldingCollections.size()];
			int i = 0;
			for (HoldingCollection col : m_HoldingCollections.keySet())
				if (col != null)
					temp[i++] = col;
			for (HoldingCollection col : temp)
				if (col != null)
					col.onDeleted(this);
		}
	}

	protected abstract FieldBase doGetField(Field fld) throws IllegalAccessException;
	
	private FieldBase getField(Field fld) {
		try {
			// The subclass does the reflective read in the class that declares the private field;
			// an access failure becomes ProgrammerError.
			return doGetField(fld);
		} catch (IllegalAccessException ex) {
			throw new ProgrammerError("cannot access field", ex);
		}
	}

	/**
	 * Walks through the class and all its base classes up to but excluding
	 * VersionedObjectBase. Returns list of class' fields that implement
	 * FieldBase.
	 * 
	 * @return list of class fields.
	 */
	private FieldBase[] getFields() {
		ArrayList<FieldBase> buf = new ArrayList();
		// Walks from the runtime class upward and stops at VersionedObjectBase, so fields declared
		// here are never collected.
		for (Class cls = getClass(); cls != VersionedObjectBase.class; cls = cls
				.getSuperclass()) {
			Field all_fields[] = cls.getDeclaredFields();
			for (Field field : all_fields) {
				// A field is taken when its declared type, or one of that type's superclasses,
				// lists FieldBase directly among its interfaces; the break stops the search so a
				// field is added once.
				supers: for (Class field_class = field.getType(); field_class != null; field_class = field_class
						.getSuperclass()) {
					Class ifaces[] = field_class.getInterfaces();
					for (Class iface : ifaces) {
						if (iface == FieldBase.class) {
							buf.add(getField(field));
							break supers;
						}
					}
				}
			}
		}
		FieldBase ret[] = new FieldBase[buf.size()];
		int i = 0;
		for (FieldBase fb : buf)
			ret[i++] = fb;
		return ret;
	}
	
	protected<T extends IVersionedObject.ID> VersionedObjectBase getBaseFromGenericField(IDField<T> field) {
		// An ID whose value and type are both 0 means no reference and yields null; otherwise the
		// view resolves it.
		if (field.getValue().getValue() == 0 && field.getValue().getType() == 0)
			return null;
		else
			return getView().getObject(field.getValue());
	}
	
	private final ViewImpl m_View;
	private final VersionedObjectStateMachine m_State;
	/**
	 * Null until the first addToCollection.
	 */
	private WeakHashMap<HoldingCollection, Integer> m_HoldingCollections;
	private AclImpl m_InitialAcl;
	private boolean m_InitialAclSet;
}
