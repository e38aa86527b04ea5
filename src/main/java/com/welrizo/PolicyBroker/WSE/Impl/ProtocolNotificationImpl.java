/*
 * Implements a versioned notification attached to a protocol, holding a plain-string name and two
 * event alerts, one for blocked events and one for permitted events. On creation it records the
 * protocol ID from CreationData and adds a reference from that protocol to itself. beforeDelete
 * queues the matching -1 reference into the deletion bulk operation, so each creation is paired
 * with exactly one decrement. EventAlertField persists each alert under two bag keys, a minimum
 * and a destination.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.WSE.EventAlert;
import com.welrizo.PolicyBroker.WSE.IProtocol;
import com.welrizo.PolicyBroker.WSE.IProtocolNotification;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.PolicyBroker.WSE.Utils.EventAlertField;

import java.lang.reflect.Field;

/**
 * Notification attached to protocol object
 */
public class ProtocolNotificationImpl
	extends VersionedObjectBase<IProtocolNotification.ID>
	implements IProtocolNotification
{
	/**
	 * Role that owns this notification; taken from the creation parent ID or from the bag's
	 * "OwnerID" key.
	 */
	private IRole.ID													m_OwnerID;
	private final IDField<IProtocol.ID>									m_ProtocolID;
	private final EventAlertField										m_BlockedEventAlert;
	private final EventAlertField										m_PermittedEventAlert;
	private final StringField											m_Name;

	static final class CreationData
		extends VersionedObjectCreationData
	{
		/**
		 * Protocol this notification is attached to; stored later in an undoable ID field.
		 */
		final IProtocol.ID		ProtocolID;

		CreationData(IProtocol.ID cat_id)
		{
			ProtocolID = cat_id;
		}
	}


	public ProtocolNotificationImpl(ViewImpl view,
					 IProtocolNotification.ID id)
	{
		// call infrastructure for processing
		super(view, id, InitialType.Existing);

		m_ProtocolID = new IDField<IProtocol.ID>(view.getUndoStack());
		m_BlockedEventAlert = new EventAlertField(view.getUndoStack());
		m_PermittedEventAlert = new EventAlertField(view.getUndoStack());
		m_Name = new StringField(view.getUndoStack());
	}

	public ProtocolNotificationImpl(ViewImpl view,
					 IProtocolNotification.ID id,
					 IPersistentObject.ID parent_id,
					 Object creation_data)
		throws IVersionedObject.CheckoutFailure
	{
		// call infrastructure for processing
		super(view, id, InitialType.New);

		CreationData data = (CreationData)creation_data;

		// simple data initialization
		m_OwnerID = (IRole.ID) parent_id;
		m_ProtocolID = new IDField<IProtocol.ID>(data.ProtocolID, view.getUndoStack());
		// New notifications start with default-constructed alerts and an empty name.
		m_BlockedEventAlert = new EventAlertField(new EventAlert(), view.getUndoStack());
		m_PermittedEventAlert = new EventAlertField(new EventAlert(), view.getUndoStack());
		m_Name = new StringField("", view.getUndoStack());
		// locate protocol this notification is attached to
		VersionedObjectBase cat = getView().getObject(m_ProtocolID.getValue());

		// increase reference count (this will connect/disconnect to/from collection
		// upon undo/redo operations)
		cat.reference(this, 1);
	}

	@Override
	protected void loadFrom(PropertyBag bag) {
		super.loadFrom(bag);
		m_OwnerID = new IRole.ID(BagReader.Read(bag, "OwnerID", Integer.class));

		m_ProtocolID.reset(bag, "ProtocolID", IProtocol.TypeValue);

		// Each alert is restored from a pair of keys, minimum first and destination second,
		// matching the order used in saveTo.
		m_BlockedEventAlert.reset(bag, "AlertBlockedMin", "AlertBlockedDest");
		m_PermittedEventAlert.reset(bag, "AlertPermittedMin", "AlertPermittedDest");
		m_Name.reset(bag, "Name");
	}

	@Override
	public void saveTo(PropertyBag bag, boolean changes_only) {
		super.saveTo(bag, changes_only);

		m_ProtocolID.writeToBag(bag, "ProtocolID");

		// All four fields go through their own writeToBag in both save modes; this class has no
		// full-save-only keys.
		m_BlockedEventAlert.writeToBag(bag, "AlertBlockedMin", "AlertBlockedDest");
		m_PermittedEventAlert.writeToBag(bag, "AlertPermittedMin", "AlertPermittedDest");
		m_Name.writeToBag(bag, "Name");
	}

	// internal methods

	protected FieldBase doGetField(Field fld)
			throws IllegalAccessException
	{
		return (FieldBase) fld.get(this);
	}

	// IProtocolNotification methods

	public IVersionedObject getOwner()
	{
		// The owner is resolved through the view on each call.
		return getView().getObject(m_OwnerID);
	}

	public IProtocol getProtocol()
	{
		ensureReadable();

		// The cast assumes the stored ID resolves to an IProtocol in this view.
		return (IProtocol) getView().getObject(m_ProtocolID.getValue());
	}

	public EventAlert getBlockedAlert()
	{
		ensureReadable();
		return m_BlockedEventAlert.getValue();
	}

	public void setBlockedAlert(EventAlert val)
	{
		ensureWritable();
		m_BlockedEventAlert.setValue(val);
	}

	public EventAlert getPermittedAlert()
	{
		ensureReadable();
		return m_PermittedEventAlert.getValue();
	}

	public void setPermittedAlert(EventAlert val)
	{
		ensureWritable();
		m_PermittedEventAlert.setValue(val);
	}

	public String getName() {
		ensureReadable();
		return m_Name.getValue();
	}

	public void setName(String name) {
		ensureWritable();
		m_Name.setValue(name);
	}

	@Override
	public void beforeDelete(BulkOperationImpl op) {
		super.beforeDelete(op);

		// The attached protocol must still resolve in the view and be a ProtocolImpl, because it
		// is passed straight into the reference change.
		ProtocolImpl parent = (ProtocolImpl) getView().getObject(m_ProtocolID.getValue());

		// decrease use count for parent protocol
		op.internalAddForReference(parent, this, -1);
	}

}
