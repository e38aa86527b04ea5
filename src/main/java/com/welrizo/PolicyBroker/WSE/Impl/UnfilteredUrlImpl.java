/*
 * URL pattern set owned by a role and tied to a category. On top of the inherited pattern-set
 * state, it stores the category ID under "CategoryID". Creating a new one adds a reference of 1 on
 * the category, and beforeDelete queues a matching -1 through the bulk operation, so the
 * category's count stays balanced over the object's life. Loading and saving run the base class
 * first, then the category field.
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
import com.welrizo.PolicyBroker.WSE.ICategory;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.PolicyBroker.WSE.IUnfilteredUrl;

import java.lang.reflect.Field;

public final class UnfilteredUrlImpl 
		extends PatternSetImpl<IUnfilteredUrl.ID>
		implements IUnfilteredUrl
{
	static final class CreationData extends VersionedObjectCreationData
	{
		final ICategory.ID CategoryID;

		CreationData (ICategory.ID cat_id)
		{
			CategoryID = cat_id;
		}		
	};
	
	public UnfilteredUrlImpl(
		ViewImpl view,
		IUnfilteredUrl.ID id
	)
	{
		super(view, id, InitialType.Existing);
		m_CategoryID = new IDField<ICategory.ID> (view.getUndoStack());
	}

	public UnfilteredUrlImpl(
		ViewImpl view,
		IUnfilteredUrl.ID id,
		IPersistentObject.ID parent_id,
		Object creation_data
	)
		throws CheckoutFailure
	{
		super(view, id, InitialType.New);
		CreationData data = (CreationData) creation_data;
		// parent_id must be an IRole.ID and creation_data a CreationData, or the casts throw
		// ClassCastException.
		m_OwnerID = (IRole.ID) parent_id;
		m_CategoryID = new IDField<ICategory.ID> (data.CategoryID, view.getUndoStack());
		VersionedObjectBase cat = getView().getObject(m_CategoryID.getValue());
		// Adds one reference from this object to its category; beforeDelete queues the matching
		// -1.
		cat.reference(this, 1);
	}

	@Override
	protected void loadFrom(PropertyBag bag)
	{
		// Base pattern-set state loads first, then the owner and category ID, the latter read as a
		// typed category ID.
		super.loadFrom(bag);
		m_OwnerID = new IRole.ID (BagReader.Read(bag, "OwnerID", Integer.class));
		m_CategoryID.reset(bag, "CategoryID", ICategory.TypeValue);
	}

	@Override
	public void saveTo(PropertyBag bag, boolean changes_only)
	{
		super.saveTo(bag, changes_only);
		m_CategoryID.writeToBag(bag, "CategoryID");
	}

	@Override
	public IVersionedObject getOwner()
	{
		return getView().getObject(m_OwnerID);
	}

	public ICategory getCategory() 
	{
		ensureReadable();
		// The cast assumes the stored ID always names a category object in this view.
		return (ICategory)getView().getObject(m_CategoryID.getValue());
	}
	
	public void beforeDelete(BulkOperationImpl op)
	{
		super.beforeDelete(op);
		CategoryImpl parent = (CategoryImpl)getView().getObject(m_CategoryID.getValue());
		// Balances the +1 reference taken at creation, handing the change to the bulk operation.
		op.internalAddForReference(parent, this, -1);
	}
	
	@Override
	protected FieldBase doGetField(Field fld) throws IllegalAccessException 
	{		
		// Fields declared in PatternSetImpl are read by that class's own code so reflection can
		// reach its private members; the remaining fields belong to this class.
		if (fld.getDeclaringClass() == PatternSetImpl.class)
			return super.doGetField(fld);
		else
			return (FieldBase)fld.get(this);
	}
	
	private IRole.ID									m_OwnerID;
	private final IDField<ICategory.ID>	m_CategoryID;
};
