/*
 * Stores one role's notification settings for a single category: which category it is, a log flag,
 * blocked and permitted event alerts, a name and an SSL-bypass flag. Each setting is held in a
 * field bound to the view's undo stack. An existing object gets empty fields that loadFrom fills.
 * A new object gets defaults from CreationData and takes a reference on its category. saveTo
 * writes the same bag keys that loadFrom reads. Getters and setters call ensureReadable or
 * ensureWritable before touching a field.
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
import com.welrizo.PolicyBroker.Utils.BoolField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.WSE.EventAlert;
import com.welrizo.PolicyBroker.WSE.ICategory;
import com.welrizo.PolicyBroker.WSE.ICategoryNotification;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.PolicyBroker.WSE.Utils.EventAlertField;

import java.lang.reflect.Field;

public class CategoryNotificationImpl extends VersionedObjectBase<ICategoryNotification.ID> implements ICategoryNotification
{
	/**
	 * Carries the category ID into the new-object constructor, which receives it as a plain Object
	 * and casts it back.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{				
		CreationData(ICategory.ID cat_id)
		{
			CategoryID = cat_id;
		}
		
		final ICategory.ID CategoryID;
	}
	
	/**
	 * Constructor for an object that already exists: the fields start without values and must be
	 * filled by loadFrom before the getters return real data.
	 */
	public CategoryNotificationImpl(ViewImpl view, ICategoryNotification.ID id)
	{
		super(view, id, InitialType.Existing);
		
		m_CategoryID = new IDField<ICategory.ID>(view.getUndoStack());
		m_Log = new BoolField(view.getUndoStack());
		m_BlockedEventAlert = new EventAlertField(view.getUndoStack());
		m_PermittedEventAlert = new EventAlertField(view.getUndoStack());
		m_Name = new StringField(view.getUndoStack());
		m_SslBypass = new BoolField(view.getUndoStack());
	}
	
	/**
	 * creation_data must be a CreationData and parent_id an IRole.ID, or the casts throw
	 * ClassCastException. Defaults are logging on, fresh empty alerts, an empty name and SSL
	 * bypass off.
	 */
	public CategoryNotificationImpl(ViewImpl view, ICategoryNotification.ID id, IPersistentObject.ID parent_id, Object creation_data) throws CheckoutFailure
	{		
		super(view, id, InitialType.New);
		
		CreationData data = (CreationData)creation_data;
		
		m_OwnerID = (IRole.ID)parent_id;
		m_CategoryID = new IDField<ICategory.ID>(data.CategoryID, view.getUndoStack());
		m_Log = new BoolField(true, view.getUndoStack());
		m_BlockedEventAlert = new EventAlertField(new EventAlert(), view.getUndoStack());
		m_PermittedEventAlert = new EventAlertField(new EventAlert(), view.getUndoStack());
		m_Name = new StringField("", view.getUndoStack());
		m_SslBypass = new BoolField(false, view.getUndoStack());
		
		// Adds one reference from this object on its category. beforeDelete queues the matching
		// -1, so the two must stay paired.
		VersionedObjectBase cat = getView().getObject(m_CategoryID.getValue());
		cat.reference(this, 1);
	}
	
	@SuppressWarnings("unchecked")
	protected void loadFrom(PropertyBag bag)
	{
		super.loadFrom(bag);
		
		// The owner ID is a plain value, not an undo-tracked field, so it is assigned here and the
		// saveTo below does not write it.
		m_OwnerID = new IRole.ID(BagReader.<Integer>Read(bag, "OwnerID", Integer.class));
		m_CategoryID.reset(bag, "CategoryID", ICategory.TypeValue);
		m_Log.reset(bag, "Log");
		// Each alert spans two bag keys, a Min key and a Dest key, and the same pairs are written
		// in saveTo.
		m_BlockedEventAlert.reset(bag, "AlertBlockedMin", "AlertBlockedDest");
		m_PermittedEventAlert.reset(bag, "AlertPermittedMin", "AlertPermittedDest");
		m_Name.reset(bag, "Name");
		m_SslBypass.reset(bag, "SSLBypass");
	}
	
	/**
	 * Key names must match the ones in loadFrom. changes_only reaches only the base class, and the
	 * fields here are written through writeToBag without it.
	 */
	public void saveTo(PropertyBag bag, boolean changes_only)
	{			
		super.saveTo(bag, changes_only);
		
		m_CategoryID.writeToBag(bag, "CategoryID");
		m_Log.writeToBag(bag, "Log");
		m_BlockedEventAlert.writeToBag(bag, "AlertBlockedMin", "AlertBlockedDest");
		m_PermittedEventAlert.writeToBag(bag, "AlertPermittedMin", "AlertPermittedDest");
		m_Name.writeToBag(bag, "Name");
		m_SslBypass.writeToBag(bag, "SSLBypass");
	}
	
	public IVersionedObject getOwner()
	{		
		return getView().getObject(m_OwnerID);
	}

	/**
	 * The category is looked up through the view on every call from the stored ID rather than kept
	 * as an object.
	 */
	public ICategory getCategory()
	{
		ensureReadable();
		
		return (ICategory)getView().getObject(m_CategoryID.getValue());
	}
	
	public boolean getLog()
	{
		ensureReadable();
		
		return m_Log.getValue();
	}
	
	public void setLog(boolean val)
	{		
		ensureWritable();
		
		m_Log.setValue(val);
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

    public String getName()
	{
		ensureReadable();

		return m_Name.getValue();
	}

    public void setName(String name)
	{
		ensureWritable();

		m_Name.setValue(name);
	}

    public boolean getSslBypass() {
        ensureReadable();

        return m_SslBypass.getValue();
    }

    public void setSslBypass(boolean val)
    {
        ensureWritable();

        m_SslBypass.setValue(val);
    }

	/**
	 * The category reference is not dropped at once. A -1 reference change is queued on the bulk
	 * operation instead, balancing the +1 taken in the new-object constructor.
	 */
	public void beforeDelete(BulkOperationImpl op)
	{
		super.beforeDelete(op);
		
		CategoryImpl parent = (CategoryImpl)getView().getObject(m_CategoryID.getValue());
		op.internalAddForReference(parent, this, -1);
	}
	
	/**
	 * Reads a field of this instance by reflection. The field must hold a FieldBase, or the cast
	 * fails.
	 */
	@Override
	protected FieldBase doGetField(Field fld) throws IllegalAccessException
	{		
		return (FieldBase)fld.get(this);
	}
	
	/**
	 * Not final because loadFrom assigns it after construction.
	 */
	private IRole.ID m_OwnerID;
	private final IDField<ICategory.ID> m_CategoryID;
	private final BoolField m_Log;
	private final BoolField m_SslBypass;
	private final EventAlertField m_BlockedEventAlert;
	private final EventAlertField m_PermittedEventAlert;
	private final StringField m_Name;
}
