/*
 * Implements a versioned protocol, a localized named item owned by a role that sits under a parent
 * protocol group and holds criterion objects. Creating a protocol stores the parent group ID from
 * CreationData and immediately adds a reference from that group. setParent moves this reference
 * between groups through a bulk operation, and beforeDelete queues every criterion for deletion
 * and drops the parent reference. Criteria are reached through a cached collection field that the
 * view fills using an owner selector; the cache is cleared on each load and extended whenever
 * addCriterion creates a criterion.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectExternalCollectionField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;
import com.welrizo.PolicyBroker.WSE.IProtocol;
import com.welrizo.PolicyBroker.WSE.IProtocolCriterion;
import com.welrizo.PolicyBroker.WSE.IProtocolGroup;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;

public final class ProtocolImpl
	extends VersionedObjectBase<IProtocol.ID>
	implements IProtocol
{
	private IRole.ID														m_OwnerID;
	/**
	 * Parent group ID, undoable through the view's undo stack; setParent(null) stores ID 0.
	 */
	private final IDField<IProtocolGroup.ID>								m_ParentID;
	private final LocStringField											m_Name;
	private final LocStringField											m_Description;
	private int																m_ExternalID;
	/**
	 * Cache of this protocol's criteria; loadFrom clears it and addCriterion appends to it.
	 */
	private final VersionedObjectExternalCollectionField<IProtocolCriterion,
			ProtocolCriterionImpl> 											m_Criteria;

	final static class CreationData
		extends VersionedObjectCreationData
	{
		/**  parent protocol group ***/
		final int		ParentID;

		/**  protocol name ***/
		final LocString	Name;

		/**
		 * Left non-final so setExternalID can replace the value after construction;
		 * extractExternalID reads it back.
		 */
		int			ExternalID;

        @Override
        public int extractExternalID() {
            return ExternalID;
        }

        @Override
        public void setExternalID(int ext_id) {
            this.ExternalID = ext_id;
        }

		CreationData(int parent_id, LocString name, int ext_id) {
			ParentID = parent_id;
			Name = name;
			this.ExternalID = ext_id;
		}
	}

	public ProtocolImpl(ViewImpl view, IProtocol.ID id) {
		// call infrastructure for processing
		super(view, id, InitialType.Existing);

		// Existing-object path: all fields start empty, and loadFrom fills them except the
		// criteria cache, which is built on demand.
		m_ParentID = new IDField<IProtocolGroup.ID>(view.getUndoStack());

		m_Name = new LocStringField(view.getUndoStack());
		m_Description = new LocStringField(view.getUndoStack());
		m_Criteria = new VersionedObjectExternalCollectionField<IProtocolCriterion,
				ProtocolCriterionImpl>();
	}

	public ProtocolImpl(ViewImpl view,
				IProtocol.ID id,
				IPersistentObject.ID parent_id,
				Object creation_data)
	   throws IVersionedObject.CheckoutFailure
	{
		// call infrastructure for processing
		super(view, id, InitialType.New);

		CreationData data = (CreationData) creation_data;

		// simple data initialization
		m_OwnerID = (IRole.ID) parent_id;
		// The int ParentID from creation data is wrapped as a group ID here.
		m_ParentID = new IDField<IProtocolGroup.ID>(
				new IProtocolGroup.ID(data.ParentID),
				view.getUndoStack());
		m_Name = new LocStringField(data.Name, view.getUndoStack());
		m_Description = new LocStringField(new LocString(""), view.getUndoStack());
		m_ExternalID = data.ExternalID;

		m_Criteria = new VersionedObjectExternalCollectionField<IProtocolCriterion,
				ProtocolCriterionImpl>();

		// The parent group must already exist in the view and be a ProtocolGroupImpl. Otherwise
		// the cast fails, or grp.reference throws NullPointerException.
		ProtocolGroupImpl grp = (ProtocolGroupImpl)getView().getObject(m_ParentID.getValue());

		// increase reference count (this will connect/disconnect to/from collection
		// upon undo/redo operations)
		grp.reference(this, 1);
	}

	@Override
	protected void loadFrom(PropertyBag bag) {
		super.loadFrom(bag);
		m_OwnerID = new IRole.ID(BagReader.Read(bag, "OwnerID", Integer.class));
		// ParentID is read with the protocol group type value, so the stored number is interpreted
		// as a group ID.
		m_ParentID.reset(bag, "ParentID", IProtocolGroup.TypeValue);

		m_Name.reset(bag, "Name");
		m_Description.reset(bag, "Description");

		m_ExternalID = BagReader.Read(bag, "ExternalID", Integer.class);

        // clear all cached references (might be changed)
        m_Criteria.clear();
	}

	@Override
	public void saveTo(PropertyBag bag, boolean changes_only) {
		super.saveTo(bag, changes_only);

		// ParentID, name and description go through their fields' writeToBag in both save modes;
		// ExternalID is written only on full saves.
		m_ParentID.writeToBag(bag, "ParentID");

		m_Name.writeToBag(bag, "Name");
		m_Description.writeToBag(bag, "Description");

		if (!changes_only) {
			bag.insert("ExternalID", m_ExternalID);
		}
	}

	// internal methods

	protected FieldBase doGetField(Field fld)
			throws IllegalAccessException
	{
		return (FieldBase) fld.get(this);
	}

	// IProtocol members

	public String getName() {
		ensureReadable();
		return m_Name.getValue().get(getView().getDefaultLanguage());
	}

	public void setName(String name) {
		ensureWritable();
		m_Name.setValue(new LocString(name));
	}

	public LocString getLocName() {
		ensureReadable();
		return m_Name.getValue();
	}

	public void setLocName(LocString name) {
		ensureWritable();
		m_Name.setValue(name);
	}

	public String getDescription() {
		ensureReadable();
		return m_Description.getValue().get(getView().getDefaultLanguage());
	}

	public void setDescription(String dsc) {
		ensureWritable();
		m_Description.setValue(new LocString(dsc));
	}

	public LocString getLocDescription() {
		ensureReadable();
		return m_Description.getValue();
	}

	public void setLocDescription(LocString dsc) {
		ensureWritable();
		m_Description.setValue(dsc);
	}

	public int getExternalID() {
		ensureReadable();
		return m_ExternalID;
	}

	public ICollection<IProtocolCriterion> getCriteria() {
		ensureReadable();
		// The view builds the collection filtered by the owner selector for this protocol's ID, so
		// it lists only criteria whose owner is this protocol.
		return m_Criteria.getClientInterface(getView(), IProtocolCriterion.class,
				VersionedObjectSelectors.getOwnerSelector(this.getID()));
	}

	public IProtocolCriterion addCriterion(Blob data)
			throws InvalidOperation
	{
		ensureReadable();

		// add criterion to us && update collection
		ProtocolCriterionImpl ret = (ProtocolCriterionImpl) getView().createObject(
				IProtocolCriterion.class, getID(), new ProtocolCriterionImpl.CreationData(data));

		// The new criterion, created by the view with this protocol's ID as its parent, is added
		// to the cache so getCriteria sees it without a reload.
		m_Criteria.add(ret);

		return ret;
	}

	public IProtocolGroup getParent() {
		ensureReadable();
		return (IProtocolGroup) getView().getObject(m_ParentID.getValue());
	}

	public void setParent(IProtocolGroup parent)
			throws IVersionedObject.CheckoutFailure
	{
		ensureWritable();

		// this is very similar to our beforeDelete() method.

		ProtocolGroupImpl current = (ProtocolGroupImpl) getView().getObject(m_ParentID.getValue());
		// parent must be a ProtocolGroupImpl or null; any other IProtocolGroup implementation
		// throws ClassCastException here.
		ProtocolGroupImpl new_one = (ProtocolGroupImpl) parent;
		// Both reference changes go into one bulk operation, which the view performs together.
		BulkOperationImpl bulk = new BulkOperationImpl();

		// decrease use count for existing group
		if (current != null) {
			// For example, moving from group A to group B queues -1 on A and +1 on B. Moving to
			// null queues only the -1 on A.
			bulk.internalAddForReference(current, this, -1);
		}

		// increase use count for new group
		if (new_one != null) {
			bulk.internalAddForReference(new_one, this, 1);
		}

		// let's see what happens
		getView().perform(bulk);

		// bulk operation passed, and state of the object is
		// correct ...

        if (new_one != null) {
            // The new ID is stored only after perform returns, so if perform throws, m_ParentID
            // keeps the old group.
            m_ParentID.setValue(new_one.getID());
        } else {
            // no parent group: store id 0
            m_ParentID.setValue(new IProtocolGroup.ID(0));
        }
	}

	public IVersionedObject getOwner() {
		ensureReadable();
		return getView().getObject(m_OwnerID);
	}

	@Override
	public void beforeDelete(BulkOperationImpl op) {
		super.beforeDelete(op);

		// all criteria that are in this protocol should be deleted
		for (IProtocolCriterion entry :
			m_Criteria.getValue(getView(),
				IProtocolCriterion.class,
				VersionedObjectSelectors.getOwnerSelector(getID())))
		{
			// Each criterion is queued in the same bulk operation. The cast assumes the view
			// returns ProtocolCriterionImpl instances.
			op.addForDelete((ProtocolCriterionImpl) entry);
		}

		// decrease reference count for parent object
		ProtocolGroupImpl parent = (ProtocolGroupImpl) getView().getObject(m_ParentID.getValue());
		// The reference drop is skipped when the parent ID does not resolve to an object.
		if (parent != null) {
			op.internalAddForReference(parent, this, -1);
		}
	}

}
