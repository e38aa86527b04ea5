/*
 * Models a category set owned by a role. It builds on SetImpl, typed to ICategory members and
 * ICategoryDisposition values, and adds a localized name, a localized description and a mode.
 * Loading and saving go through undo-tracked fields and the same bag keys in both directions. The
 * plain-string accessors read the view's default language, and their setters replace the whole
 * localized value. The LocString accessors expose or replace that value directly.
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
import com.welrizo.PolicyBroker.Utils.EnumField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.WSE.ICategory;
import com.welrizo.PolicyBroker.WSE.ICategoryDisposition;
import com.welrizo.PolicyBroker.WSE.ICategorySet;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;

public final class CategorySetImpl extends SetImpl<ICategorySet.ID, ICategory, ICategoryDisposition> implements ICategorySet
{	
	/**
	 * Only the name is supplied by the caller; the mode is always set to Normal here.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{				
		CreationData(LocString name)
		{
			Name = name;
			Mode = ICategorySet.Mode.Normal;
		}
		
		final LocString Name;
		final ICategorySet.Mode Mode;
	}

	/**
	 * Constructor for an existing set: the fields start empty until loadFrom fills them from the
	 * bag.
	 */
	public CategorySetImpl(ViewImpl view, ICategorySet.ID id)
	{
		super(view, id, ICategory.class, ICategoryDisposition.class, InitialType.Existing);

		m_Name = new LocStringField(view.getUndoStack());
		m_Description = new LocStringField(view.getUndoStack());
		m_Mode = new EnumField<ICategorySet.Mode>(view.getUndoStack());
	}
	
	/**
	 * creation_data must be a CreationData and parent_id an IRole.ID, or the casts throw.
	 */
	public CategorySetImpl(ViewImpl view, ICategorySet.ID id, IPersistentObject.ID parent_id, Object creation_data)
	{		
		super(view, id, ICategory.class, ICategoryDisposition.class, InitialType.New);
		
		CreationData data = (CreationData)creation_data;
		
		m_OwnerID = (IRole.ID)parent_id;
		m_Name = new LocStringField(data.Name, view.getUndoStack());
		m_Description = new LocStringField(new LocString(""), view.getUndoStack());		
		m_Mode = new EnumField<ICategorySet.Mode>(data.Mode, view.getUndoStack());
	}
	
	@SuppressWarnings("unchecked")
	protected void loadFrom(PropertyBag bag)
	{
		super.loadFrom(bag);
		
		m_OwnerID = new IRole.ID(BagReader.<Integer>Read(bag, "OwnerID", Integer.class));
		m_Name.reset(bag, "Name");
		m_Description.reset(bag, "Description");
		// reset receives every Mode constant so that the stored value can be matched to one of
		// them.
		m_Mode.reset(bag, "Mode", Mode.values());
	}
	
	public void saveTo(PropertyBag bag, boolean changes_only)
	{			
		super.saveTo(bag, changes_only);
		
		m_Name.writeToBag(bag, "Name");
		m_Description.writeToBag(bag, "Description");
		m_Mode.writeToBag(bag, "Mode");
	}
	
	public IVersionedObject getOwner()
	{		
		return getView().getObject(m_OwnerID);
	}

	/**
	 * Returns only the entry for the view's default language; the other languages can be reached
	 * through getLocName.
	 */
	public String getName()
	{
		ensureReadable();
		
		return m_Name.getValue().get(getView().getDefaultLanguage());
	}
	
	/**
	 * Replaces the whole localized value with a new LocString built from name, rather than editing
	 * one language entry.
	 */
	public void setName(String name)
	{
		ensureWritable();
		
		m_Name.setValue(new LocString(name));
	}
	
	public LocString getLocName()
	{
		ensureReadable();
		
		return m_Name.getValue();
	}
	
	public void setLocName(LocString name)
	{
		ensureWritable();
		
		m_Name.setValue(name);
	}
	
	/**
	 * Same default-language lookup as getName, applied to the description.
	 */
	public String getDescription()
	{
		ensureReadable();
		
		return m_Description.getValue().get(getView().getDefaultLanguage());
	}
	
	public void setDescription(String dsc)
	{
		ensureWritable();
		
		m_Description.setValue(new LocString(dsc));
	}
	
	public LocString getLocDescription()
	{
		ensureReadable();
		
		return m_Description.getValue();
	}
	
	public void setLocDescription(LocString dsc)
	{
		ensureWritable();
		
		m_Description.setValue(dsc);
	}
	
	public ICategorySet.Mode getMode()
	{
		ensureReadable();
		
		return m_Mode.getValue();
	}
	
	public void setMode(ICategorySet.Mode mode)
	{
		ensureWritable();
		
		m_Mode.setValue(mode);
	}
	
	/**
	 * Fields declared in SetImpl are handed to SetImpl's own doGetField, and fields of this class
	 * are read directly by reflection.
	 */
	@Override
	protected FieldBase doGetField(Field fld) throws IllegalAccessException
	{
		if (fld.getDeclaringClass() == SetImpl.class)
			return super.doGetField(fld);
		
		return (FieldBase)fld.get(this);
	}
	
	/**
	 * Not final because loadFrom assigns it; it is a plain ID outside the undo-tracked fields.
	 */
	private IRole.ID m_OwnerID;
	private final LocStringField m_Name;
	private final LocStringField m_Description;
	private final EnumField<ICategorySet.Mode> m_Mode;
}
