/*
 * A role-owned pattern set that marks URLs as recategorized into one category. The category link
 * is reference counted: the new-object constructor adds one reference on the category, and
 * beforeDelete queues the matching release through the bulk operation. Existing objects get their
 * owner and category ID from loadFrom, and this class's saveTo writes back only the category ID.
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
import com.welrizo.PolicyBroker.WSE.IRecategorizedUrl;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;

public final class RecategorizedUrlImpl extends PatternSetImpl<IRecategorizedUrl.ID>
  implements IRecategorizedUrl
{
  // ctor for existing set
  public RecategorizedUrlImpl( ViewImpl view, IRecategorizedUrl.ID id )
  {
    super( view, id, InitialType.Existing );

    m_CategoryID = new IDField<ICategory.ID>( view.getUndoStack() );
  }

  // ctor for new set
  public RecategorizedUrlImpl( ViewImpl view, IRecategorizedUrl.ID id,
    IPersistentObject.ID parent_id, Object creation_data )
        throws IVersionedObject.CheckoutFailure
  {
    super( view, id, InitialType.New );

    // creation_data must be this class's CreationData, or the cast throws before any reference is
    // taken.
    CreationData data = (CreationData) creation_data;

    m_OwnerID = (IRole.ID) parent_id;
    m_CategoryID = new IDField<ICategory.ID>( data.CategoryID, view.getUndoStack() );

    VersionedObjectBase cat = getView().getObject( m_CategoryID.getValue() );
    // Adds one reference for this object; beforeDelete passes -1 for the same category, so the two
    // must stay paired or the category's count drifts.
    cat.reference( this, +1 );
  }

  // creation data struct

  static final class CreationData extends VersionedObjectCreationData
  {
    CreationData( ICategory.ID cat_id )
    {
      CategoryID = cat_id;
    }

    final ICategory.ID CategoryID;
  }

  // external operations

  public ICategory getCategory()
  {
    // Checks read access first, then resolves the stored ID through the view on each call.
    ensureReadable();
    return (ICategory) getView().getObject(m_CategoryID.getValue());
  }

  // implementation parts

  protected void loadFrom( PropertyBag bag )
  {
    super.loadFrom( bag );

    m_OwnerID = new IRole.ID( BagReader.Read( bag, "OwnerID", Integer.class ) );
    m_CategoryID.reset( bag, "CategoryID", ICategory.TypeValue );
  }

  public void saveTo( PropertyBag bag, boolean changes_only )
  {
    super.saveTo( bag, changes_only );

    m_CategoryID.writeToBag( bag, "CategoryID" );
  }

  // impl base overrides

  public IVersionedObject getOwner()
  {
    return getView().getObject( m_OwnerID );
  }

  public void beforeDelete( BulkOperationImpl op )
  {
    // release the reference taken on the category when this object was created
    super.beforeDelete( op );
    CategoryImpl cat = (CategoryImpl) getView().getObject( m_CategoryID.getValue() );
    // The release goes to the bulk operation with -1 instead of being applied here, pairing with
    // the +1 from the new-object constructor.
    op.internalAddForReference( cat, this, -1 );
  }

  protected FieldBase doGetField( Field fld )
    throws IllegalAccessException
  {
    // PatternSetImpl's own fields go to the base lookup; m_CategoryID and any other field of this
    // class are read reflectively and cast to FieldBase.
    if (fld.getDeclaringClass() == PatternSetImpl.class)
      return super.doGetField( fld );
    else
      return (FieldBase) fld.get( this );
  }

  // data

  private IRole.ID m_OwnerID;
  private final IDField<ICategory.ID> m_CategoryID;
}
