/*
 * Implements a hybrid domain as a versioned object holding a localized name, a localized
 * description and an include-subdomains flag, each in a field on the view's undo stack. The
 * existing-object constructor leaves the fields unset for loadFrom. The new-object constructor
 * seeds them from CreationData, with an empty description. loadFrom and saveTo share the three
 * field keys, and loadFrom also reads the owner ID. Getters call ensureReadable and setters
 * ensureWritable before touching a field.
 */
package com.welrizo.PolicyBroker.HWS.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.HWS.IHybridDomain;
import com.welrizo.PolicyBroker.HWS.ISettings;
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

import java.lang.reflect.Field;

/**
 * Internal object used to implement HybridDomain.
 */
public class HybridDomainImpl
  extends VersionedObjectBase<IHybridDomain.ID>
  implements IHybridDomain {

  /**
   * This class is used to carry data from the caller to
   * the constructor.
   */
  static final class CreationData
    extends VersionedObjectCreationData {
    /**
     * Creates a new set of initial values for a new HybridDomain.
     *
     * @param name the initial name
     * @param includeSubdomains whether to include sub-domains for this entry
     */
    CreationData(String name,
                 boolean includeSubdomains) {
      Name = name;
      IncludeSubdomains = includeSubdomains;
    }

    /**
     * The name of Domain.
     */
    final String Name;

    /**
     * Include sub-domains flag.
     */
    final boolean IncludeSubdomains;
  }

  /**
   * Constructor for a stored object; the owner ID stays null and the fields stay unset until
   * loadFrom runs.
   */
  public HybridDomainImpl(ViewImpl view,
                          IHybridDomain.ID id) {
    super(view, id, InitialType.Existing);
    m_Name = new LocStringField(view.getUndoStack());
    m_Description = new LocStringField(view.getUndoStack());
    m_IncludeSubdomains = new BoolField(view.getUndoStack());
  }

  /**
   * Constructor for a new object; owner_id must be an ISettings.ID and creation_data a
   * CreationData, or the casts throw ClassCastException.
   */
  public HybridDomainImpl(ViewImpl view,
                          IHybridDomain.ID id,
                          IPersistentObject.ID owner_id,
                          @SuppressWarnings("deprecation") Object creation_data) {
    super(view, id, InitialType.New);
    m_OwnerID = (ISettings.ID)owner_id;
    CreationData data = (CreationData)creation_data;
    m_Name = new LocStringField(new LocString(data.Name), view.getUndoStack());
    m_Description = new LocStringField(new LocString(""), view.getUndoStack());
    m_IncludeSubdomains = new BoolField(data.IncludeSubdomains, view.getUndoStack());
  }

  @Override
  protected void loadFrom(PropertyBag bag) {
    // The owner ID is stored as an Integer; the field keys must match those used by saveTo.
    m_OwnerID = new ISettings.ID(BagReader.Read(bag, "OwnerID", Integer.class));
    m_Name.reset(bag,"Name");
    m_Description.reset(bag,"Description");
    m_IncludeSubdomains.reset(bag,"IncludeSubdomains");
  }

  @Override
  public void saveTo(PropertyBag bag, boolean changes_only) {
    // changes_only is not consulted here; each field's writeToBag decides what to emit.
    m_Name.writeToBag(bag,"Name");
    m_Description.writeToBag(bag,"Description");
    m_IncludeSubdomains.writeToBag(bag,"IncludeSubdomains");
  }

  @Override
  public IVersionedObject getOwner()
  {
    ensureReadable();
    // Looks up the owning settings object through the view by its stored ID.
    return getView().getObject(m_OwnerID);
  }

  @Override
  public boolean getIncludeSubdomains()
  {
    ensureReadable();
    return m_IncludeSubdomains.getValue();
  }

  @Override
  public void setIncludeSubdomains(boolean val)
  {
    ensureWritable();
    m_IncludeSubdomains.setValue(val);
  }

  @Override
  public String getName()
  {
    ensureReadable();
    // Returns only the view's default-language text of the localized name.
    return m_Name.getValue().get(getView().getDefaultLanguage());
  }

  @Override
  public void setName(String name)
  {
    ensureWritable();
    // Replaces the whole localized name with one built from the plain string.
    m_Name.setValue(new LocString(name));
  }

  @Override
  public LocString getLocName()
  {
    ensureReadable();
    return m_Name.getValue();
  }

  @Override
  public void setLocName(LocString name)
  {
    ensureWritable();
    m_Name.setValue(name);
  }

  @Override
  public String getDescription()
  {
    ensureReadable();
    return m_Description.getValue().get(getView().getDefaultLanguage());
  }

  @Override
  public void setDescription(String dsc)
  {
    ensureWritable();
    m_Description.setValue(new LocString(dsc));
  }

  @Override
  public LocString getLocDescription()
  {
    ensureReadable();
    return m_Description.getValue();
  }

  @Override
  public void setLocDescription(LocString dsc)
  {
    ensureWritable();
    m_Description.setValue(dsc);
  }

  @Override
  protected FieldBase doGetField(Field fld)
    throws IllegalAccessException
  {
    // Reads the reflected field from this instance, casting it to FieldBase.
    return (FieldBase)fld.get(this);
  }

  /**
   * The owner ID is a plain value outside the undo stack, set only in the constructor and
   * loadFrom.
   */
  private ISettings.ID m_OwnerID;
  private final LocStringField m_Name;
  private LocStringField m_Description;
  private final BoolField m_IncludeSubdomains;
}
