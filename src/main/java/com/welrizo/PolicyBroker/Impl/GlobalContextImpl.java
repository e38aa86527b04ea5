/*
 * Holds a view's global context: a map from extension type ID to object ID, plus the ID of the
 * security accounts object. loadFrom parses the Extensions entry of a PropertyBag as an inline
 * stream of two-string records and reads SecurityAccountsID; saveTo writes the same two entries
 * back. The getters first ensure the object is readable, then resolve the stored IDs into objects
 * through the view.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IGlobalContext;
import com.welrizo.PolicyBroker.ISecurityAccounts;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.Utils.InlineDataStream;
import com.welrizo.wfc.collections.Accumulator;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class GlobalContextImpl extends VersionedObjectBase<IGlobalContext.ID> implements IGlobalContext
{
  /**
   * Filled by loadFrom with one entry per type ID; a later record for the same type replaces an
   * earlier one.
   */
  private final Map<Short, Integer> m_Extensions = new HashMap<Short, Integer>();
  private final IDField<ISecurityAccounts.ID> m_SecurityAccountsID;
  
  private final static class Extension
  {
    final short TypeID;
    final int ObjectID;
    Extension (final short type_id, final int object_id) { TypeID = type_id; ObjectID = object_id; }    
  }

  /**
   * Reads one record as two consecutive strings, type ID first and object ID second, each trimmed
   * before parsing; for example, " 12" and "345 " give type 12 and object 345. Text that is not a
   * number throws NumberFormatException.
   */
  private static final class ExtensionInputParser implements Accumulator<Extension, String>
  {
    ExtensionInputParser() {}
    @Override
    public Extension process (final Iterator<? extends String> it)
    {
      final short type_id = Short.parseShort (it.next().trim());
      final int object_id = Integer.parseInt (it.next().trim());
      return new Extension (type_id, object_id);
    }
  }

  private static final class ExtensionOutputParser implements Disperser<String, Extension>
  {
    @Override
    public String[] process (final Extension val)
    { 
      // Inverse of the input parser: writes the pair as two decimal strings in the same order.
      return new String[] {Short.toString (val.TypeID), Integer.toString (val.ObjectID)};
    }      
  }
  
  public GlobalContextImpl (final ViewImpl view, final IGlobalContext.ID id)
  {
    super (view, id, InitialType.Existing);
    // Bound to the view's undo stack.
    m_SecurityAccountsID = new IDField<ISecurityAccounts.ID> (view.getUndoStack());
  }
  


  @Override
  public IVersionedObject getOwner()
  {
    return null;
  }
  
  @Override
  public <T extends IVersionedObject> T getExtension (final Class<T> cls)
  {
    ensureReadable();
    short type_id = TypeMap.getTypeIdOf (cls);
    // A type with no registered extension yields null rather than an exception; otherwise an ID is
    // rebuilt for cls from the stored number and the object is fetched from the view.
    Integer object_id = m_Extensions.get (type_id);
    if (object_id == null)
    {
      return null;
    }
    T ret = (T)getView().getObject ((IVersionedObject.ID)TypeMap.createIDFor (cls, object_id.intValue()));
    return ret;
  }
  
  @Override
  public ISecurityAccounts getSecurityAccounts()
  {
    ensureReadable();
    return (ISecurityAccounts)getView().getObject (m_SecurityAccountsID.getValue());
  }
  
  @Override
  protected void loadFrom (final PropertyBag bag)
  {
    final ExtensionInputParser parser = new ExtensionInputParser();
    final InlineDataStream.Input<Extension, ExtensionInputParser> stream = new InlineDataStream.Input<Extension, ExtensionInputParser> (parser, bag, "Extensions");
    for (final Extension ext : stream)
    {
      m_Extensions.put (ext.TypeID, ext.ObjectID);
    }
    
    // Reads the ID with ISecurityAccounts.TypeValue as its expected type.
    m_SecurityAccountsID.reset (bag, "SecurityAccountsID", ISecurityAccounts.TypeValue);
  }
  @Override
  public void saveTo (final PropertyBag bag, final boolean changes_only)
  {
    final ExtensionOutputParser parser = new ExtensionOutputParser();
    final InlineDataStream.Output<Extension, ExtensionOutputParser> stream = new InlineDataStream.Output<Extension, ExtensionOutputParser> (parser);
    // Every extension is written, in the map's iteration order; changes_only is not consulted
    // anywhere in this method.
    for (final Map.Entry<Short, Integer> entry : m_Extensions.entrySet())
    {
      stream.put (new Extension (entry.getKey(), entry.getValue()));
    }
    stream.writeToBag (bag, "Extensions");
    
    m_SecurityAccountsID.writeToBag (bag, "SecurityAccountsID");
  }
  @Override
  protected FieldBase doGetField (final Field fld) throws IllegalAccessException
  {
    // Reads this instance's value of the given field by reflection and returns it as a FieldBase.
    return (FieldBase)fld.get (this);
  }
}
