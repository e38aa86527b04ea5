/*
 * Binds the generic set-template base to protocol and protocol-disposition types, and adds an
 * owning role and a localized name. An object is built in one of two ways. As an existing object,
 * it starts with an empty name that loadFrom fills from a property bag. As a new object, it takes
 * a role parent ID and a CreationData that carries the name. Entries come from createValue as
 * ValueImpl objects, which keep a disposition ID and a lock set and resolve the disposition
 * through the view only when asked.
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
import com.welrizo.PolicyBroker.WSE.IProtocol;
import com.welrizo.PolicyBroker.WSE.IProtocolDisposition;
import com.welrizo.PolicyBroker.WSE.IProtocolSetTemplate;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;
import java.util.EnumSet;

public final class ProtocolSetTemplateImpl
  extends
  SetTemplateImpl<IProtocolSetTemplate.ID, IProtocol, IProtocolDisposition, IProtocolSetTemplate.Value, IProtocolSetTemplate.Lock>
  implements IProtocolSetTemplate
{
  // ctor for existing
  public ProtocolSetTemplateImpl( ViewImpl view, IProtocolSetTemplate.ID id )
  {
    // Passes the protocol, disposition and lock classes so the base works with the concrete types;
    // the name starts empty because an existing object's state arrives later through loadFrom.
    super( view, id, IProtocol.class, IProtocolDisposition.class,
      IProtocolSetTemplate.Lock.class, InitialType.Existing );

    m_Name = new LocStringField( view.getUndoStack() );
  }

  // ctor for new
  public ProtocolSetTemplateImpl( ViewImpl view, IProtocolSetTemplate.ID id,
    IPersistentObject.ID parent_id, Object creation_data )
  {
    super( view, id, IProtocol.class, IProtocolDisposition.class,
      IProtocolSetTemplate.Lock.class, InitialType.New );

    // creation_data must be this class's own CreationData and parent_id must be a role ID, or the
    // casts throw ClassCastException.
    CreationData data = (CreationData) creation_data;

    m_OwnerID = (IRole.ID) parent_id;
    m_Name = new LocStringField( data.Name, view.getUndoStack() );
  }

  // implementation parts

  protected void loadFrom( PropertyBag bag )
  {
    super.loadFrom( bag );

    // OwnerID is read as an integer and wrapped as a role ID, while this class's saveTo writes
    // back only the name.
    m_OwnerID = new IRole.ID( BagReader.Read( bag, "OwnerID", Integer.class ) );
    m_Name.reset( bag, "Name" );
  }

  public void saveTo( PropertyBag bag, boolean changes_only )
  {
    super.saveTo( bag, changes_only );

    m_Name.writeToBag( bag, "Name" );
  }

  public IVersionedObject getOwner()
  {
    return getView().getObject( m_OwnerID );
  }

  protected FieldBase doGetField( Field fld )
    throws IllegalAccessException
  {
    // Fields declared in SetTemplateImpl go to the base lookup; any other field, such as m_Name,
    // is read reflectively from this object and must hold a FieldBase or the cast throws.
    if (fld.getDeclaringClass() == SetTemplateImpl.class)
      return super.doGetField( fld );
    else
      return (FieldBase) fld.get( this );
  }

  // ctor parts

  static final class CreationData extends VersionedObjectCreationData
  {
    CreationData( LocString name )
    {
      Name = name;
    }

    final LocString Name;
  }

  // value impl

  static final class ValueImpl
    extends
    SetTemplateImpl.ValueBase<IProtocolSetTemplate.Lock>
    implements IProtocolSetTemplate.Value
  {
    ValueImpl( ViewImpl view, IProtocolDisposition.ID disp_id,
      java.util.EnumSet<IProtocolSetTemplate.Lock> lock )
    {
      m_View = view;
      m_DispositionID = disp_id;
      // The lock set is stored as given, and getLock returns that same instance without a copy.
      m_Lock = lock;
    }

    public java.util.EnumSet<IProtocolSetTemplate.Lock> getLock()
    {
      return internalGetLock();
    }

    public ProtocolDispositionImpl getDisposition()
    {
      return (ProtocolDispositionImpl) internalGetDisposition();
    }

    java.util.EnumSet<IProtocolSetTemplate.Lock> internalGetLock()
    {
      return m_Lock;
    }

    VersionedObjectBase internalGetDisposition()
    {
      // The disposition is looked up in the view from the stored ID on every call rather than held
      // as an object.
      return m_View.getObject( m_DispositionID );
    }

    IVersionedObject.ID internalGetDispositionID()
    {
      return m_DispositionID;
    }

    private final ViewImpl m_View;
    private final IProtocolDisposition.ID m_DispositionID;
    private final java.util.EnumSet<IProtocolSetTemplate.Lock> m_Lock;
  }

  // value creation method

  protected IProtocolSetTemplate.Value createValue( IVersionedObject.ID disp_id,
    EnumSet<IProtocolSetTemplate.Lock> lock )
  {
    return new ValueImpl( getView(), (IProtocolDisposition.ID) disp_id, lock );
  }

  // data

  private IRole.ID m_OwnerID;
  private final LocStringField m_Name;
}
