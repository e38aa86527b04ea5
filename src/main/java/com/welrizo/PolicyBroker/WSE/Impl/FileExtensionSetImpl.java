/*
 * Models a named set of file extensions that belongs to a role and points at one file type. Its
 * fields are held in field objects registered with the view's undo stack. There are two ways to
 * build one. The existing-object constructor creates empty fields, and loadFrom then fills them
 * from a property bag. The new-object constructor takes the owner and file type from the caller
 * and adds a +1 reference on that file type; beforeDelete later queues the matching -1, so the
 * file type's count stays balanced. Getters call ensureReadable and mutators call ensureWritable
 * before they touch a field.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.DirectCollectionField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.WSE.Extension;
import com.welrizo.PolicyBroker.WSE.IFileExtensionSet;
import com.welrizo.PolicyBroker.WSE.IFileType;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;

public final class FileExtensionSetImpl
    extends VersionedObjectBase<IFileExtensionSet.ID>
    implements IFileExtensionSet
{
    /**
     * Carries the file type ID from the creator into the new-object constructor, which casts
     * creation_data to this type, so passing any other object fails with ClassCastException.
     */
    static final class CreationData
        extends VersionedObjectCreationData
    {
        final IFileType.ID FileTypeID;

        CreationData(IFileType.ID ft_id)
        {
            FileTypeID = ft_id;
        }
    }

    /**
     * Builds an already stored object: every field starts empty, and m_OwnerID stays null until
     * loadFrom runs.
     */
    public FileExtensionSetImpl(ViewImpl view, IFileExtensionSet.ID id)
    {
        super(view, id, InitialType.Existing);
        m_FileTypeID = new IDField<IFileType.ID>(view.getUndoStack());
        m_Extensions =
            new DirectCollectionField<Extension, Extension>(view.getUndoStack());
        m_Name = new StringField(view.getUndoStack());
    }

    public FileExtensionSetImpl(
            ViewImpl view,
            IFileExtensionSet.ID id,
            IPersistentObject.ID parent_id,
            Object creation_data)
        throws IVersionedObject.CheckoutFailure
    {
        super(view, id, InitialType.New);
        final CreationData data = (CreationData)creation_data;
        // parent_id must be a role ID; the cast throws otherwise.
        m_OwnerID = (IRole.ID)parent_id;
        m_FileTypeID = new IDField<IFileType.ID>(data.FileTypeID, view.getUndoStack());
        m_Extensions =
            new DirectCollectionField<Extension, Extension>(view.getUndoStack());
        // A new set starts with an empty name and an empty extension collection.
        m_Name = new StringField("", view.getUndoStack());

        // Registers this set as a referrer of its file type with +1; without this step, the -1
        // that beforeDelete queues would leave the count unbalanced.
        VersionedObjectBase file_type = getView().getObject(data.FileTypeID);
        file_type.reference(this, 1);
    }

    protected @Override void loadFrom(PropertyBag bag)
    {
        super.loadFrom(bag);
        // The owner is read as an integer and wrapped in a role ID; it is a plain field, not an
        // undoable one, so changes to it are not on the undo stack.
        m_OwnerID = new IRole.ID(BagReader.Read(bag, "OwnerID", Integer.class));
        m_FileTypeID.reset(bag, "FileTypeID", IFileType.TypeValue);
        // Extensions are parsed with the same ExtensionParser that saveTo uses, so a saved bag
        // reads back into the same collection.
        m_Extensions.reset(bag, "Extensions", ExtensionParser.getInstance());
        m_Name.reset(bag, "Name");
    }

    public @Override void saveTo(PropertyBag bag, boolean changes_only)
    {
        // changes_only reaches only the base class; the three field writes below are called the
        // same way for a full or a partial save.
        super.saveTo(bag, changes_only);
        m_FileTypeID.writeToBag(bag, "FileTypeID");
        m_Extensions.writeToBag(bag, "Extensions", ExtensionParser.getInstance());
        m_Name.writeToBag(bag, "Name");
    }

    public @Override IVersionedObject getOwner()
    {
        return getView().getObject(m_OwnerID);
    }

    /**
     * The write check runs before the raw string is wrapped in an Extension, so a non-writable
     * object is left unchanged.
     */
    public @Override void addExtension(String extension)
    {
        ensureWritable();
        m_Extensions.add(new Extension(extension));
    }

    public @Override void removeExtension(Extension ext)
    {
        ensureWritable();
        m_Extensions.remove(ext);
    }

    public @Override ICollection<Extension> getExtensionCollection()
    {
        ensureReadable();
        // Returns the field's client interface rather than the field itself, so callers read
        // through the ICollection view.
        return m_Extensions.getClientInterface();
    }

    public @Override IFileType getFileType()
    {
        ensureReadable();
        return (IFileType)getView().getObject(m_FileTypeID.getValue());
    }

    public @Override String getName()
    {
        ensureReadable();
        return m_Name.getValue();
    }

    public @Override void setName(String name)
    {
        ensureWritable();
        m_Name.setValue(name);
    }

    /**
     * Queues a -1 reference on the file type inside the bulk operation, balancing the +1 taken by
     * the new-object constructor; the base class step runs first.
     */
    protected @Override void beforeDelete(BulkOperationImpl op)
    {
        super.beforeDelete(op);

        VersionedObjectBase file_type = getView().getObject(m_FileTypeID.getValue());
        op.internalAddForReference(file_type, this, -1);
    }

    /**
     * Reflective read of one of this class's own fields; because the field is declared here, the
     * private access is allowed, and a value that is not a FieldBase throws ClassCastException.
     */
    protected @Override FieldBase doGetField(Field fld)
        throws IllegalAccessException
    {
        return (FieldBase)fld.get(this);
    }

    private IRole.ID m_OwnerID;
    private final IDField<IFileType.ID> m_FileTypeID;
    private final DirectCollectionField<Extension, Extension> m_Extensions;
    private final StringField m_Name;
}
