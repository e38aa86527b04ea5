/*
 * Implements a versioned protocol group, a localized named grouping that a role owns and that
 * protocols name as their parent. The first constructor only prepares empty undo-aware fields,
 * which loadFrom then fills from a property bag. The second builds a new group from CreationData
 * and treats the supplied parent ID as the owning role. Name and description sit in
 * LocStringFields tied to the view's undo stack, while owner and external ID are plain fields.
 * Deleting a group scans every protocol in the view and queues those whose parent is this group
 * into the same bulk operation.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelector;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;
import com.welrizo.PolicyBroker.WSE.IProtocol;
import com.welrizo.PolicyBroker.WSE.IProtocolGroup;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;

/**
 * ProtocolGroup object implementation.
 */
public final class ProtocolGroupImpl
	extends VersionedObjectBase<IProtocolGroup.ID>
	implements IProtocolGroup
{
	/**
	 * Role that owns this group, resolved through the view on each getOwner call; set from the
	 * creation parent ID or from the bag's "OwnerID" key.
	 */
	private IRole.ID					m_OwnerID;
	private final LocStringField		m_Name;
	private final LocStringField		m_Description;
	private int							m_ExternalID;

	/**
	 * Creation data for protocol groups
	 */
	static final class CreationData
		extends VersionedObjectCreationData
	{
		/**  name of the protocol group to create */
		final LocString Name;

		/**
		 * Copied into m_ExternalID on creation and afterwards only readable, since no setter
		 * exists.
		 */
		final int		ExternalID;

		CreationData(LocString name, int external_id) {
			Name = name;
			ExternalID = external_id;
		}
	}

    /**
     * Helper selector class, matches objects with specific parent
	 * group.
     */
    static final class ParentGroupSelector
		implements VersionedObjectSelector
    {
        private final IProtocolGroup m_Parent;

        ParentGroupSelector(IProtocolGroup parent) {
            m_Parent = parent;
        }

        /**
         * Compares groups by reference (==), so it matches only when the view hands back this very
         * instance for the protocol's parent ID. Passing a non-IProtocol object throws
         * ClassCastException at the cast.
         */
        public boolean matches(VersionedObjectBase obj) {
            IProtocolGroup parent_cat = ((IProtocol)obj).getParent();
            return (parent_cat == m_Parent);
        }
    }


	public ProtocolGroupImpl(ViewImpl view, IProtocolGroup.ID id) {
		// call infrastructure for processing
		super(view, id, InitialType.Existing);

		// Existing-object path: the fields start empty and m_OwnerID stays null until loadFrom
		// supplies their values.
		m_Name = new LocStringField(view.getUndoStack());
		m_Description = new LocStringField(view.getUndoStack());
	}

	public ProtocolGroupImpl(ViewImpl view,
					 IProtocolGroup.ID id,
					 IPersistentObject.ID parent_id,
					 Object creation_data)
	{
		// call infrastructure for processing
		super(view, id, InitialType.New);

		// Any other creation data type makes this cast throw ClassCastException before any field
		// is set.
		CreationData data = (CreationData) creation_data;

		// simple data initialization
		m_OwnerID = (IRole.ID) parent_id;
		m_Name = new LocStringField(data.Name, view.getUndoStack());
		// New groups always start with an empty description; only the name comes from the caller.
		m_Description = new LocStringField(new LocString(""), view.getUndoStack());
		m_ExternalID = data.ExternalID;
	}

	@Override
	protected void loadFrom(PropertyBag bag) {
		// Base state is loaded first, then this class's own keys are read on top of it.
		super.loadFrom(bag);
		// The owner is stored in the bag as a bare Integer and wrapped back into a role ID here.
		m_OwnerID = new IRole.ID(BagReader.Read(bag, "OwnerID", Integer.class));

		m_Name.reset(bag, "Name");
		m_Description.reset(bag, "Description");

		m_ExternalID = BagReader.Read(bag, "ExternalID", Integer.class);
	}

	@Override
	public void saveTo(PropertyBag bag, boolean changes_only) {
		super.saveTo(bag, changes_only);

		m_Name.writeToBag(bag, "Name");
		m_Description.writeToBag(bag, "Description");

		// ExternalID is written only on a full save, so a changes-only save never carries it. Name
		// and description are handed to writeToBag in both modes.
		if (!changes_only) {
			bag.insert("ExternalID", m_ExternalID);
		}
	}

	// internal methods

	protected FieldBase doGetField(Field fld)
			throws IllegalAccessException
	{
		// Reflection hook that returns this object's value of the given field as a FieldBase. A
		// field of any other type throws ClassCastException.
		return (FieldBase) fld.get(this);
	}

	// IProtocolGroup members

	public String getName() {
		ensureReadable();
		// Picks the text for the view's default language out of the localized name.
		return m_Name.getValue().get(getView().getDefaultLanguage());
	}

	public void setName(String name) {
		ensureWritable();
		// Replaces the whole localized value with a LocString built from this single string.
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

	public IVersionedObject getOwner() {
		ensureReadable();
		// The owner is looked up again on each call rather than cached.
		return getView().getObject(m_OwnerID);
	}

	@Override
	protected void beforeDelete(BulkOperationImpl op) {
		super.beforeDelete(op);

		// all protocols that are in this group should be deleted
        VersionedObjectSelector sel = VersionedObjectSelectors.and(
                VersionedObjectSelectors.getAllSelector(),
                new ProtocolGroupImpl.ParentGroupSelector(this));

        // mark all such protocol objects for deletion
        for (VersionedObjectBase cat : getView().findType(IProtocol.class)) {
            // Only objects returned by findType(IProtocol.class) are tested, which keeps the
            // selector's IProtocol cast valid. Matches are queued in op rather than deleted at
            // once.
            if (sel.matches(cat)) {
                op.addForDelete(cat);
            }
        }
	}
}
