/*
 * Models a keyword: a pattern set of plain strings and regular expressions, inherited from
 * PatternSetImpl, owned by a role and tied to one category. The new-object constructor records the
 * category and adds a +1 reference on it. beforeDelete queues the matching -1 through the bulk
 * operation. loadFrom and saveTo let PatternSetImpl handle the pattern lists first, then the
 * category ID.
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
import com.welrizo.PolicyBroker.WSE.IKeyword;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;

public final class KeywordImpl
    extends PatternSetImpl<IKeyword.ID>
    implements IKeyword
{
    /**
     * Carries the category ID into the new-object constructor, which casts creation_data to this
     * type.
     */
    static final class CreationData
        extends VersionedObjectCreationData
    {
        final ICategory.ID CategoryID;

        CreationData(ICategory.ID cat_id)
        {
            CategoryID = cat_id;
        }
    }

    public KeywordImpl(ViewImpl view, IKeyword.ID id)
    {
        super(view, id, InitialType.Existing);
        m_CategoryID = new IDField<ICategory.ID>(view.getUndoStack());
    }

    public KeywordImpl(
            ViewImpl view,
            IKeyword.ID id,
            IPersistentObject.ID parent_id,
            Object creation_data)
        throws IVersionedObject.CheckoutFailure
    {
        super(view, id, InitialType.New);
        final CreationData data = (CreationData)creation_data;
        // parent_id must be a role ID, or the cast throws.
        m_OwnerID = (IRole.ID)parent_id;
        m_CategoryID = new IDField<ICategory.ID>(data.CategoryID, view.getUndoStack());

        // Reads the category back from m_CategoryID, so this line must stay after that field is
        // assigned.
        VersionedObjectBase cat = getView().getObject(m_CategoryID.getValue());
        cat.reference(this, 1);
    }

    protected @Override void loadFrom(PropertyBag bag)
    {
        super.loadFrom(bag);
        m_OwnerID = new IRole.ID(BagReader.Read(bag, "OwnerID", Integer.class));
        m_CategoryID.reset(bag, "CategoryID", ICategory.TypeValue);
    }

    public @Override void saveTo(PropertyBag bag, boolean changes_only)
    {
        super.saveTo(bag, changes_only);
        m_CategoryID.writeToBag(bag, "CategoryID");
    }

    public @Override IVersionedObject getOwner()
    {
        return getView().getObject(m_OwnerID);
    }

    public @Override ICategory getCategory()
    {
        ensureReadable();
        return (ICategory)getView().getObject(m_CategoryID.getValue());
    }

    public @Override void beforeDelete(BulkOperationImpl op)
    {
        super.beforeDelete(op);

        // The referenced object is cast to CategoryImpl, so the stored ID must resolve to that
        // class or a ClassCastException aborts the delete.
        CategoryImpl parent =
            (CategoryImpl)getView().getObject(m_CategoryID.getValue());
        op.internalAddForReference(parent, this, -1);
    }

    protected @Override
    FieldBase doGetField(Field fld)
        throws IllegalAccessException
    {
        // PatternSetImpl's fields are private to that class, so a reflective read from here would
        // be refused; those fields go to the superclass, and fields declared here are read
        // directly.
        if (fld.getDeclaringClass() == PatternSetImpl.class)
            return super.doGetField(fld);
        else
            return (FieldBase)fld.get(this);
    }

    private IRole.ID m_OwnerID;
    private final IDField<ICategory.ID> m_CategoryID;
}
