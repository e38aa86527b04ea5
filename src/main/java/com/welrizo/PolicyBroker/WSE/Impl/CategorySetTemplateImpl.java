/*
 * Models a role-owned category set template on top of SetTemplateImpl, which is typed with
 * category members, dispositions and the template's Value and Lock types. This class adds only a
 * localized name, which is loaded and saved under the "Name" key. Each Value pairs a disposition
 * ID with a set of locks. createValue overrides the base method that builds Values, creating a
 * ValueImpl that resolves the disposition through the view.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.WSE.ICategory;
import com.welrizo.PolicyBroker.WSE.ICategoryDisposition;
import com.welrizo.PolicyBroker.WSE.ICategorySetTemplate;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;
import java.util.EnumSet;

public final class CategorySetTemplateImpl extends SetTemplateImpl<ICategorySetTemplate.ID, ICategory, ICategoryDisposition, ICategorySetTemplate.Value, ICategorySetTemplate.Lock> implements ICategorySetTemplate
{	
	/**
	 * A new template needs only its name.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{				
		CreationData(LocString name)
		{
			Name = name;
		}
		
		final LocString Name;
	}
	
	/**
	 * Holds the disposition as an ID and looks the object up through the view on each call. The
	 * lock set is stored as the same instance that was passed in, and getLock hands back that
	 * instance.
	 */
	static final class ValueImpl extends ValueBase<ICategorySetTemplate.Lock> implements ICategorySetTemplate.Value
	{		
		ValueImpl(ViewImpl view, ICategoryDisposition.ID disp_id, EnumSet<ICategorySetTemplate.Lock> lock)
		{
			m_View = view;
			m_DispositionID = disp_id;
			m_Lock = lock;
		}

		public EnumSet<ICategorySetTemplate.Lock> getLock()
		{
			return internalGetLock();
		}
		/**
		 * Casts the looked-up object to CategoryDispositionImpl, so the ID must refer to one.
		 */
		public CategoryDispositionImpl getDisposition()
		{
			return (CategoryDispositionImpl)internalGetDisposition();
		}

		@Override
		EnumSet<ICategorySetTemplate.Lock> internalGetLock()
		{
			return m_Lock;
		}
		@Override
		VersionedObjectBase internalGetDisposition()
		{
			return m_View.getObject(m_DispositionID);
		}
		@Override
		IVersionedObject.ID internalGetDispositionID()
		{
			return m_DispositionID;
		}
		
		private final ViewImpl m_View;
		private final ICategoryDisposition.ID m_DispositionID;
		private final EnumSet<ICategorySetTemplate.Lock> m_Lock; 
	}

	/**
	 * Passes Lock.class to the base alongside the member and disposition types.
	 */
	public CategorySetTemplateImpl(ViewImpl view, ICategorySetTemplate.ID id)
	{
		super(view, id, ICategory.class, ICategoryDisposition.class, Lock.class, InitialType.Existing);

		m_Name = new LocStringField(view.getUndoStack());
	}
	
	/**
	 * creation_data must be a CreationData and parent_id an IRole.ID, or the casts throw.
	 */
	public CategorySetTemplateImpl(ViewImpl view, ICategorySetTemplate.ID id, IPersistentObject.ID parent_id, Object creation_data)
	{		
		super(view, id, ICategory.class, ICategoryDisposition.class, Lock.class, InitialType.New);
		
		CreationData data = (CreationData)creation_data;
		
		m_OwnerID = (IRole.ID)parent_id;
		m_Name = new LocStringField(data.Name, view.getUndoStack());
	}
	
	@SuppressWarnings("unchecked")
	protected void loadFrom(PropertyBag bag)
	{
		super.loadFrom(bag);
		
		m_OwnerID = new IRole.ID(BagReader.<Integer>Read(bag, "OwnerID", Integer.class));
		m_Name.reset(bag, "Name");
	}
	
	public void saveTo(PropertyBag bag, boolean changes_only)
	{			
		super.saveTo(bag, changes_only);
		
		m_Name.writeToBag(bag, "Name");
	}
	
	public IVersionedObject getOwner()
	{		
		return getView().getObject(m_OwnerID);
	}
	
	/**
	 * Fields declared in SetTemplateImpl go to the base lookup, and fields of this class are read
	 * directly.
	 */
	@Override
	protected FieldBase doGetField(Field fld) throws IllegalAccessException
	{
		if (fld.getDeclaringClass() == SetTemplateImpl.class)
			return super.doGetField(fld);
		
		return (FieldBase)fld.get(this);
	}
	
	/**
	 * disp_id must be an ICategoryDisposition.ID, or the cast throws.
	 */
	@Override
	protected ICategorySetTemplate.Value createValue(IVersionedObject.ID disp_id, EnumSet<ICategorySetTemplate.Lock> lock)
	{
		return new ValueImpl(getView(), (ICategoryDisposition.ID)disp_id, lock);
	}

	/**
	 * Assigned in the new-object constructor or in loadFrom, so it cannot be final.
	 */
	private IRole.ID m_OwnerID;
	private final LocStringField m_Name;
}
