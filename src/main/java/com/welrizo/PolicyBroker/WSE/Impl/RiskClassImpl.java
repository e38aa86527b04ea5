/*
 * A role-owned risk class holding a localized name and description plus an integer external ID.
 * New objects take the name and external ID from CreationData and start with an empty description,
 * while existing ones are filled by loadFrom. The public getters here check read access and the
 * setters check write access before touching a field. The plain string getters return the text for
 * the view's default language, and the plain setters replace the whole localized value with a
 * LocString built from one string.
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
import com.welrizo.PolicyBroker.WSE.IRiskClass;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;

public final class RiskClassImpl extends VersionedObjectBase<IRiskClass.ID> implements IRiskClass
{
  // ctor for existing risk class
  public RiskClassImpl( ViewImpl view, IRiskClass.ID id )
  {
    super( view, id, InitialType.Existing );
    m_Name = new LocStringField( view.getUndoStack() );
    m_Description = new LocStringField( view.getUndoStack() );
  }

  // ctor for new risk class
  public RiskClassImpl( ViewImpl view, IRiskClass.ID id, IPersistentObject.ID parent_id, Object creation_data )
  {
    super( view, id, InitialType.New );

    CreationData data = (CreationData) creation_data;

    m_OwnerID = (IRole.ID) parent_id;
    m_Name = new LocStringField( data.Name, view.getUndoStack() );
    // The description is not part of CreationData, so every new risk class starts with an empty
    // one.
    m_Description = new LocStringField( new LocString( "" ), view.getUndoStack() );
    // No method in this class changes the external ID after this point.
    m_ExternalID = data.ExternalID;
  }

  static final class CreationData extends VersionedObjectCreationData
  {
    CreationData( LocString name, int ext_id )
    {
      Name = name;
      ExternalID = ext_id;
    }

    final LocString Name;
    final int ExternalID;
  }

  // implementation parts

  protected void loadFrom( PropertyBag bag )
  {
    super.loadFrom( bag );

    m_OwnerID = new IRole.ID( BagReader.Read( bag, "OwnerID", Integer.class ) );
    m_Name.reset( bag, "Name" );
    m_Description.reset( bag, "Description" );
    m_ExternalID = BagReader.Read( bag, "ExternalID", Integer.class );
  }

  public void saveTo( PropertyBag bag, boolean changes_only )
  {
    super.saveTo( bag, changes_only );

    m_Name.writeToBag( bag, "Name" );
    m_Description.writeToBag( bag, "Description" );
    // The external ID is written only on a full save, because nothing in this class changes it
    // after creation and a changes-only save has no new value to record.
    if (!changes_only)
      bag.insert( "ExternalID", m_ExternalID );
  }

  // external api

  public IVersionedObject getOwner()
  {
    ensureReadable();
    return getView().getObject( m_OwnerID );
  }

  public String getName()
  {
    ensureReadable();
    // Returns only the default-language text; other languages stay reachable through getLocName.
    return m_Name.getValue().get( getView().getDefaultLanguage() );
  }

  public void setName( String name )
  {
    ensureWritable();
    // The new LocString replaces the previous localized value as a whole, not just one language
    // entry.
    m_Name.setValue( new LocString( name ) );
  }

  public LocString getLocName()
  {
    ensureReadable();
    return m_Name.getValue();
  }

  public void setLocName( LocString name )
  {
    ensureWritable();
    m_Name.setValue( name );
  }

  public String getDescription()
  {
    ensureReadable();
    return m_Description.getValue().get( getView().getDefaultLanguage() );
  }

  public void setDescription( String dsc )
  {
    ensureWritable();
    m_Description.setValue( new LocString( dsc ) );
  }

  public LocString getLocDescription()
  {
    ensureReadable();
    return m_Description.getValue();
  }

  public void setLocDescription( LocString dsc )
  {
    ensureWritable();
    m_Description.setValue( dsc );
  }

  public int getExternalID()
  {
    ensureReadable();
    return m_ExternalID;
  }

  // impl base overrides

  protected FieldBase doGetField( Field fld ) throws IllegalAccessException
  {
    // Every field is read reflectively, and its value must be a FieldBase for the cast to succeed.
    return (FieldBase) fld.get( this );
  }

  // data

  private IRole.ID m_OwnerID;
  private final LocStringField m_Name;
  private final LocStringField m_Description;
  private int m_ExternalID;
}
