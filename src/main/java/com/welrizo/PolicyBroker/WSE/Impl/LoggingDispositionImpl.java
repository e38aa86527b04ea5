/*
 * Models a logging disposition owned by a web filtering object. It holds a localized name and
 * description, a blocking flag and an integer external ID. Name, description and flag live in
 * undo-stack-backed fields. The existing-object constructor leaves them empty for loadFrom to
 * fill. The new-object constructor seeds them from CreationData. The plain-string accessors go
 * through the view's default language. The external ID is a plain int, fixed at creation or load,
 * and written only on full saves.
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
import com.welrizo.PolicyBroker.Utils.BoolField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.WSE.ILoggingDisposition;
import com.welrizo.PolicyBroker.WSE.IWebFiltering;

import java.lang.reflect.Field;

public final class LoggingDispositionImpl
    extends VersionedObjectBase<ILoggingDisposition.ID>
    implements ILoggingDisposition
{
    /**
     * All three values are final and this type does not override the external ID accessors, so the
     * external ID is fixed once the creation data is built.
     */
    static final class CreationData
        extends VersionedObjectCreationData
    {
        final LocString Name;
        final boolean Blocking;
        final int ExternalID;

        CreationData(LocString name, boolean blocking, int ext_id)
        {
            Name = name;
            Blocking = blocking;
            ExternalID = ext_id;
        }
    }

    /**
     * Builds an already stored object: the fields stay empty and the owner stays null until
     * loadFrom runs.
     */
    public LoggingDispositionImpl(ViewImpl view, ILoggingDisposition.ID id)
    {
        super(view, id, InitialType.Existing);
        m_Name = new LocStringField(view.getUndoStack());
        m_Description = new LocStringField(view.getUndoStack());
        m_Blocking = new BoolField(view.getUndoStack());
    }

    public LoggingDispositionImpl(
            ViewImpl view,
            ILoggingDisposition.ID id,
            IPersistentObject.ID parent_id,
            Object creation_data)
    {
        super(view, id, InitialType.New);
        final CreationData data = (CreationData)creation_data;
        // The parent must be a web filtering ID, not a role ID, or the cast throws.
        m_OwnerID = (IWebFiltering.ID)parent_id;
        m_Name = new LocStringField(data.Name, view.getUndoStack());
        // A new disposition starts with a LocString built from an empty string as its description.
        m_Description = new LocStringField(new LocString(""), view.getUndoStack());
        m_Blocking = new BoolField(data.Blocking, view.getUndoStack());
        m_ExternalID = data.ExternalID;
    }

    protected @Override void loadFrom(PropertyBag bag)
    {
        super.loadFrom(bag);
        // The owner is read as an integer and wrapped as a web filtering ID, matching the cast in
        // the new-object constructor.
        m_OwnerID = new IWebFiltering.ID(BagReader.Read(bag, "OwnerID", Integer.class));
        m_Name.reset(bag, "Name");
        m_Description.reset(bag, "Description");
        m_Blocking.reset(bag, "Blocking");
        m_ExternalID = BagReader.Read(bag, "ExternalID", Integer.class);
    }

    public @Override void saveTo(PropertyBag bag, boolean changes_only)
    {
        super.saveTo(bag, changes_only);
        m_Name.writeToBag(bag, "Name");
        m_Description.writeToBag(bag, "Description");
        m_Blocking.writeToBag(bag, "Blocking");
        // The external ID has no undoable field and so no change state, so it is written only on a
        // full save.
        if (!changes_only)
            bag.insert("ExternalID", m_ExternalID);
    }

    public @Override IVersionedObject getOwner()
    {
        ensureReadable();
        return getView().getObject(m_OwnerID);
    }

    public @Override String getName()
    {
        ensureReadable();
        // Returns only the default-language text; other languages are reached through getLocName.
        return m_Name.getValue().get(getView().getDefaultLanguage());
    }

    public @Override void setName(String name)
    {
        ensureWritable();
        // Stores a new LocString made from the given text in place of the previous value.
        m_Name.setValue(new LocString(name));
    }

    public @Override LocString getLocName()
    {
        ensureReadable();
        return m_Name.getValue();
    }

    public @Override void setLocName(LocString name)
    {
        ensureWritable();
        m_Name.setValue(name);
    }

    public @Override String getDescription()
    {
        ensureReadable();
        return m_Description.getValue().get(getView().getDefaultLanguage());
    }

    public @Override void setDescription(String dsc)
    {
        ensureWritable();
        m_Description.setValue(new LocString(dsc));
    }

    public @Override LocString getLocDescription()
    {
        ensureReadable();
        return m_Description.getValue();
    }

    public @Override void setLocDescription(LocString dsc)
    {
        ensureWritable();
        m_Description.setValue(dsc);
    }

    /**
     * Read through the BoolField, so a value set with setBlocking is part of the undo stack like
     * the other fields.
     */
    public @Override boolean getBlocking()
    {
        ensureReadable();
        return m_Blocking.getValue();
    }

    public @Override void setBlocking(boolean blocking)
    {
        ensureWritable();
        m_Blocking.setValue(blocking);
    }

    public @Override int getExternalID()
    {
        ensureReadable();
        return m_ExternalID;
    }

    /**
     * Reflective read of a field declared in this class, cast to FieldBase.
     */
    protected @Override FieldBase doGetField(Field fld)
        throws IllegalAccessException
    {
        return (FieldBase)fld.get(this);
    }

    /**
     * Plain owner ID, set by the new-object constructor or by loadFrom and not tracked by the undo
     * stack.
     */
    private
    IWebFiltering.ID m_OwnerID;

    private
    final LocStringField m_Name;

    private
    final LocStringField m_Description;

    private
    final BoolField m_Blocking;

    /**
     * Copied from creation data or the bag; it has no setter.
     */
    private int m_ExternalID;
}
