/*
 * A versioned object whose only state is the role that owns it, and which refuses deletion through
 * its own delete method. New locks take the owner from the parent ID, and existing ones read it
 * from the bag in loadFrom.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.PolicyBroker.WSE.IRoleLock;

import java.lang.reflect.Field;

public final class RoleLockImpl extends VersionedObjectBase<IRoleLock.ID> implements IRoleLock
{
  // ctor for existing role lock
  public RoleLockImpl( ViewImpl view, IRoleLock.ID id )
  {
    super( view, id, InitialType.Existing );
  }

  // ctor for new role lock
  public RoleLockImpl( ViewImpl view, IRoleLock.ID id, IPersistentObject.ID parent_id, Object creation_data )
  {
    super( view, id, InitialType.New );

    // creation_data is never read, since CreationData carries no fields.
    m_OwnerID = (IRole.ID) parent_id;
  }

  static final class CreationData extends VersionedObjectCreationData
  {
  }

  // implementation parts

  protected void loadFrom( PropertyBag bag )
  {
    super.loadFrom( bag );

    m_OwnerID = new IRole.ID( BagReader.Read( bag, "OwnerID", Integer.class ) );
  }

  public void saveTo( PropertyBag bag, boolean changes_only )
  {
    // Adds nothing of its own to the bag beyond what the base writes.
    super.saveTo( bag, changes_only );
  }

  // impl base overrides

  public void delete()
  {
    // Throws IllegalOperation with DeleteNotAllowed on every call instead of deleting.
    throw new IllegalOperation( IllegalOperation.ErrorCode.DeleteNotAllowed );
  }

  public IVersionedObject getOwner()
  {
    return getView().getObject( m_OwnerID );
  }

  protected FieldBase doGetField( Field fld ) throws IllegalAccessException
  {
    // Every field is read reflectively and cast to FieldBase.
    return (FieldBase) fld.get( this );
  }

  // data

  private IRole.ID m_OwnerID;
}
