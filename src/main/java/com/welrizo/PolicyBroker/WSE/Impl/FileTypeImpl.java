/*
 * Models a file type owned by a role, with a localized name, a localized description and an
 * integer external ID. The name and description sit in undo-stack-backed LocString fields. The
 * plain-string getters pick the view's default language from them, and the plain-string setters
 * store a new LocString built from the given text. The external ID is a plain int set at creation
 * or load. It is written to the bag only on a full save.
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
import com.welrizo.PolicyBroker.WSE.IFileType;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;

public final class FileTypeImpl
    extends VersionedObjectBase<IFileType.ID>
    implements IFileType
{
    /**
     * ExternalID is mutable and exposed through overrides of extractExternalID and setExternalID,
     * so code holding this as VersionedObjectCreationData can read or change it before the
     * constructor copies it.
     */
    static final class CreationData
        extends VersionedObjectCreationData
    {
        final LocString Name;
        int ExternalID;

        CreationData(LocString name, int ext_id)
        {
            Name = name;
            ExternalID = ext_id;
        }

        public @Override int extractExternalID() { return ExternalID; }
        public @Override void setExternalID(int ext_id) { ExternalID = ext_id; }
    }

    /**
     * Builds an already stored object: the fields start empty and m_OwnerID stays null until
     * loadFrom fills them.
     */
    public FileTypeImpl(ViewImpl view, IFileType.ID id)
    {
        super(view, id, InitialType.Existing);
        m_Name = new LocStringField(view.getUndoStack());
        m_Description = new LocStringField(view.getUndoStack());
    }

    public FileTypeImpl(
            ViewImpl view,
            IFileType.ID id,
            IPersistentObject.ID parent_id,
            Object creation_data)
    {
        super(view, id, InitialType.New);
        final CreationData data = (CreationData)creation_data;
        m_OwnerID = (IRole.ID)parent_id;
        m_Name = new LocStringField(data.Name, view.getUndoStack());
        // A new file type starts with a LocString built from an empty string as its description.
        m_Description =
            new LocStringField(new LocString(""), view.getUndoStack());
        // Copied once from the creation data; no setter exists, so afterwards only loadFrom
        // changes it.
        m_ExternalID = data.ExternalID;
    }

    protected @Override void loadFrom(PropertyBag bag)
    {
        super.loadFrom(bag);
        m_OwnerID = new IRole.ID(BagReader.Read(bag, "OwnerID", Integer.class));
        m_Name.reset(bag, "Name");
        m_Description.reset(bag, "Description");
        m_ExternalID = BagReader.Read(bag, "ExternalID", Integer.class);
    }

    public @Override void saveTo(PropertyBag bag, boolean changes_only)
    {
        super.saveTo(bag, changes_only);
        m_Name.writeToBag(bag, "Name");
        m_Description.writeToBag(bag, "Description");
        // The external ID is not an undoable field and keeps no change state, so it is written
        // only when the whole object is saved.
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
        // Returns the default-language text of the stored LocString; text held for other languages
        // is visible only through getLocName.
        return m_Name.getValue().get(getView().getDefaultLanguage());
    }

    public @Override void setName(String name)
    {
        ensureWritable();
        // Stores a new LocString made by the single-string constructor in place of the previous
        // value.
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

    public @Override int getExternalID()
    {
        ensureReadable();
        return m_ExternalID;
    }

    protected @Override FieldBase doGetField(Field fld)
        throws IllegalAccessException
    {
        // Reflective read of a field declared in this class, cast to FieldBase.
        return (FieldBase)fld.get(this);
    }

    private IRole.ID m_OwnerID;
    private final LocStringField m_Name;
    private final LocStringField m_Description;
    private int m_ExternalID;
}
