/*
 * Implements a named, described pattern set owned by a role. One constructor is for existing
 * objects, whose fields come from loadFrom. The other creates a new object, taking its name from
 * CreationData and its owner from the parent ID. Names and descriptions are localized strings: the
 * plain getters read the view's default language, and the plain setters wrap the given string in a
 * new LocString. Loading and saving run the PatternSetImpl logic first and then handle the fields
 * declared here.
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
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.PolicyBroker.WSE.IYesList;

import java.lang.reflect.Field;

public final class YesListImpl
    extends PatternSetImpl<IYesList.ID>
    implements IYesList
{

@SuppressWarnings("serial")
static final class CreationData extends VersionedObjectCreationData
{
    CreationData(LocString name)
    {
        Name = name;
    }

    final LocString Name;
}

public YesListImpl(ViewImpl view, IYesList.ID id)
{
    super(view, id, InitialType.Existing);

    m_Name = new LocStringField(view.getUndoStack());
    m_Description = new LocStringField(view.getUndoStack());
}

public YesListImpl(ViewImpl view, IYesList.ID id,
    IPersistentObject.ID parent_id, Object creation_data)
{
    super(view, id, InitialType.New);

    // creation_data must be a CreationData and parent_id an IRole.ID, or the casts throw.
    CreationData data = (CreationData) creation_data;

    m_OwnerID = (IRole.ID)parent_id;
    m_Name = new LocStringField(data.Name, view.getUndoStack());
    // A new list starts with an empty description.
    m_Description = new LocStringField(new LocString(""),
        view.getUndoStack());
}

@Override protected void loadFrom(PropertyBag bag)
{
    // The superclass reads its own fields from the same bag first.
    super.loadFrom(bag);

    // The owner is stored as an integer under OwnerID and wrapped back into a role ID.
    m_OwnerID = new IRole.ID(
        BagReader.Read(bag, "OwnerID", Integer.class).intValue());
    m_Name.reset(bag, "Name");
    m_Description.reset(bag, "Description");
}

@Override public void saveTo(PropertyBag bag, boolean changes_only)
{
    super.saveTo(bag, changes_only);

    m_Name.writeToBag(bag, "Name");
    m_Description.writeToBag(bag, "Description");
}

@Override public IVersionedObject getOwner()
{
    ensureReadable();
    return getView().getObject(m_OwnerID);
}

@Override public String getName()
{
    ensureReadable();
    // Returns the name's variant for the view's default language.
    return m_Name.getValue().get(getView().getDefaultLanguage());
}

@Override public void setName(String name)
{
    ensureWritable();
    // Replaces the whole localized value with one built from the given string.
    m_Name.setValue(new LocString(name));
}

@Override public LocString getLocName()
{
    ensureReadable();
    return m_Name.getValue();
}

@Override public void setLocName(LocString name)
{
    ensureWritable();
    m_Name.setValue(name);
}

@Override public String getDescription()
{
    ensureReadable();
    return m_Description.getValue().get(getView().getDefaultLanguage());
}

@Override public void setDescription(String dsc)
{
    ensureWritable();
    m_Description.setValue(new LocString(dsc));
}

@Override public LocString getLocDescription()
{
    ensureReadable();
    return m_Description.getValue();
}

@Override public void setLocDescription(LocString dsc)
{
    ensureWritable();
    m_Description.setValue(dsc);
}

@Override
    protected FieldBase doGetField(Field fld)
    throws IllegalAccessException
{
    // Fields declared by PatternSetImpl are resolved by the superclass; all others are read
    // reflectively from this object and must be FieldBase values.
    if(fld.getDeclaringClass() == PatternSetImpl.class)
        return super.doGetField(fld);
    return (FieldBase)fld.get(this);
}

/**
 * Not final because loadFrom assigns it after construction.
 */
private IRole.ID m_OwnerID;

private final LocStringField m_Name;
private final LocStringField m_Description;
}
