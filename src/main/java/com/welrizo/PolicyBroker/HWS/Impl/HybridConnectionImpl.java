/*
 * Implements a hybrid connection as a versioned object whose editable properties live in field
 * objects built on the view's undo stack. The first constructor leaves those fields empty for
 * loadFrom to fill from a property bag. The second seeds them from CreationData and fixed
 * defaults. saveTo writes them back under the same keys. Every getter calls ensureReadable and
 * every setter ensureWritable before touching a field. Adding or removing an associated proxy
 * first records a reference-count change on the target through a bulk operation, and beforeDelete
 * releases the references still held in the map.
 */
package com.welrizo.PolicyBroker.HWS.Impl;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.HWS.IHybridConnection;
import com.welrizo.PolicyBroker.HWS.IPRange;
import com.welrizo.PolicyBroker.HWS.ISettings;
import com.welrizo.PolicyBroker.HWS.ProxyModeSet;
import com.welrizo.PolicyBroker.HWS.Utils.IPRangeField;
import com.welrizo.PolicyBroker.HWS.Utils.ProxyModeSetField;
import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.VersionedObjectFactory;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.DirectMapField;
import com.welrizo.PolicyBroker.Utils.EnumField;
import com.welrizo.PolicyBroker.Utils.Extractors;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IntField;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelector;
import com.welrizo.wfc.collections.Accumulator;
import com.welrizo.wfc.collections.Pair;
import com.welrizo.wfc.socket.AddrUtil;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

/**
 * Internal object used to implement HybridConnection.
 */
public class HybridConnectionImpl
  extends VersionedObjectBase<IHybridConnection.ID>
  implements IHybridConnection {
  /**
   * Utility accumulator/disperser used to read and write the associated proxy map.
   */
  private static final class ValueParser<KeyIface extends IVersionedObject,ValueIface>
    implements Accumulator<Pair<IVersionedObject.ID,Object>,String>,
               Disperser<String,Map.Entry<IVersionedObject.ID,Object>>
  {
    /**
     * Create a new ValueParser for the given classes.
     *
     * @param key_cls the requested type of key object
     * @param value_cls the requested type of value object
     */
    ValueParser(Class<KeyIface> key_cls, Class<ValueIface> value_cls) {
      m_KeyCls = key_cls;
      m_ValueCls = value_cls;
    }

    @Override
    @SuppressWarnings("unchecked") // cast to IVersionedObject.ID<KeyIface>
    public Pair<IVersionedObject.ID,Object> process(Iterator<? extends String> it) {
      // Consumes exactly two strings: the first becomes an ID of m_KeyCls and the second the
      // value, so ("12", "3") yields (ID 12, 3); non-numeric text throws NumberFormatException and
      // a missing element throws NoSuchElementException.
      IVersionedObject.ID id = VersionedObjectFactory.getIDFromClass(m_KeyCls, Integer.parseInt(it.next()));
      Object obj = Integer.parseInt(it.next());
      // obj is always an Integer here, so this check passes only when m_ValueCls accepts Integer,
      // as the Integer.class passed by loadFrom and saveTo does.
      if (!m_ValueCls.isInstance(obj)) {
        throw new ClassCastException("object does not belong to " + m_ValueCls);
      }
      return new Pair<IVersionedObject.ID,Object>(id, obj);
    }

    @Override
    public String[] process(Map.Entry<IVersionedObject.ID,Object> entry) {
      IVersionedObject.ID id = entry.getKey();
      Object obj = entry.getValue();
      // Emits the key's integer and the value's toString in the same order process(Iterator) reads
      // them, so (ID 12, 3) becomes {"12", "3"}; a null value throws NullPointerException.
      return new String[] {Integer.toString(id.getValue()), obj.toString()};
    }

    private final Class<KeyIface> m_KeyCls;
    private final Class<ValueIface> m_ValueCls;
  }

  /**
   * Selects hybrid connections by their selector type.
   */
  static final class HybridConnectionSelector
    implements VersionedObjectSelector {
    /**
     * Create a selector with the given criteria.
     *
     * @param type the selector type to match
     */
    HybridConnectionSelector(IHybridConnection.SelectorType type) {
      m_Type = type;
    }

    @Override
    public boolean matches(VersionedObjectBase obj)
    {
      // Throws ClassCastException if the candidate is not an IHybridConnection, and matches only
      // when the selector type is the same reference as m_Type.
      IHybridConnection.SelectorType type = ((IHybridConnection)obj).getSelectorType();
      return type == m_Type;
    }

    private final IHybridConnection.SelectorType m_Type;
  }

  /**
   * This class is used to carry data from the caller to
   * the constructor.
   */
  static final class CreationData
    extends VersionedObjectCreationData {
    /**
     * Creates a new set of initial values for a new HybridConnection.
     *
     * @param selectorType the selector type
     * @param name the initial name
     * @param connectionType the connection type
     */
    CreationData(IHybridConnection.SelectorType selectorType,
                 String name,
                 IHybridConnection.HybridConnectionType connectionType) {
      SelectorType = selectorType;
      Name = name;
      ConnectionType = connectionType;
    }

    /**
     * The selector type.
     */
    final IHybridConnection.SelectorType SelectorType;

    /**
     * The name of connection.
     */
    final String Name;

    /**
     * The type of connection.
     */
    final IHybridConnection.HybridConnectionType ConnectionType;
  }

  /**
   * Constructor for an object that already exists; owner ID and selector type stay null and every
   * field stays unset until loadFrom runs.
   */
  public HybridConnectionImpl(ViewImpl view,
                                IHybridConnection.ID id) {
    super(view, id, InitialType.Existing);
    m_Name = new LocStringField(view.getUndoStack());
    m_Description = new LocStringField(view.getUndoStack());
    m_TimeZone = new StringField(view.getUndoStack());
    m_ConnectionTypeValue = new StringField(view.getUndoStack());
    m_Range = new IPRangeField(view.getUndoStack());
    m_Port = new IntField(view.getUndoStack());
    m_ConnectionType = new EnumField<IHybridConnection.HybridConnectionType>(view.getUndoStack());
    m_ProxyMode = new ProxyModeSetField(view.getUndoStack());
    m_SSLPort = new IntField(view.getUndoStack());
    m_FTPPort = new IntField(view.getUndoStack());
    // Map keys are resolved to IHybridConnection objects through the view, and values are
    // extracted as Integer precedences.
    m_AssociatedProxyMap = new DirectMapField<IHybridConnection,IVersionedObject.ID,Integer,Object>(new Extractors.VersionedObjectByID<IHybridConnection, IVersionedObject.ID>(view, IHybridConnection.class),
														new Extractors.ObjectExtractor<Integer>(Integer.class),
														view.getUndoStack());
  }

  /**
   * Constructor for a brand-new object: creation_data must be a CreationData and owner_id an
   * ISettings.ID, or the casts throw ClassCastException.
   */
  public HybridConnectionImpl(ViewImpl view,
                                IHybridConnection.ID id,
                                IPersistentObject.ID owner_id,
                                @SuppressWarnings("deprecation") Object creation_data) {
    super(view, id, InitialType.New);
    m_OwnerID = (ISettings.ID)owner_id;
    CreationData data = (CreationData)creation_data;
    m_SelectorType = data.SelectorType;
    m_Name = new LocStringField(new LocString(data.Name), view.getUndoStack());
    m_Description = new LocStringField(new LocString(""), view.getUndoStack());
    m_TimeZone = new StringField("",view.getUndoStack());
    m_ConnectionTypeValue = new StringField("",view.getUndoStack());
    m_Range = new IPRangeField(new IPRange(AddrUtil.intToAddress(0),
                                           AddrUtil.intToAddress(0)), // Don't assign a valid range.
				 view.getUndoStack());
    // Ports start at 0, the proxy mode starts as an empty set, and description, time zone and
    // connection type value start as empty strings.
    m_Port = new IntField(0, view.getUndoStack());
    m_ConnectionType = new EnumField<IHybridConnection.HybridConnectionType>(data.ConnectionType, view.getUndoStack());
    m_ProxyMode = new ProxyModeSetField(new ProxyModeSet(), view.getUndoStack());
    m_SSLPort = new IntField(0, view.getUndoStack());
    m_FTPPort = new IntField(0, view.getUndoStack());
    m_AssociatedProxyMap = new DirectMapField<IHybridConnection,IVersionedObject.ID,Integer,Object>(new Extractors.VersionedObjectByID<IHybridConnection, IVersionedObject.ID>(view, IHybridConnection.class),
														new Extractors.ObjectExtractor<Integer>(Integer.class),
														view.getUndoStack());
  }

  @Override
  protected void loadFrom(PropertyBag bag) {
    // OwnerID is read as an Integer and SelectorType as a Short. Each field key below must match
    // the key saveTo writes, or saved data will not be reloaded.
    m_OwnerID = new ISettings.ID(BagReader.Read(bag, "OwnerID", Integer.class));
    m_SelectorType = IHybridConnection.SelectorType.valueOf(BagReader.Read(bag, "SelectorType", Short.class));
    m_Name.reset(bag,"Name");
    m_Description.reset(bag,"Description");
    m_TimeZone.reset(bag,"TimeZone");
    m_ConnectionTypeValue.reset(bag,"ConnectionTypeValue");
    // The IP range spans two bag keys, one per end.
    m_Range.reset(bag,"First","Last");
    m_Port.reset(bag,"Port");
    // The values() array lets the field map the stored value back to a connection type constant.
    m_ConnectionType.reset(bag,"ConnectionType",IHybridConnection.HybridConnectionType.values());
    m_ProxyMode.reset(bag,"ProxyMode");
    m_SSLPort.reset(bag,"SSLPort");
    m_FTPPort.reset(bag,"FTPPort");
    // Associated proxies are parsed pair by pair through ValueParser, with Integer as the only
    // accepted value type.
    m_AssociatedProxyMap.reset(new ValueParser<IHybridConnection,Integer>(IHybridConnection.class, Integer.class),
                               bag, "AssociatedProxies");
  }

  @Override
  public void saveTo(PropertyBag bag, boolean changes_only) {
    // changes_only is not passed to the fields, so each field's writeToBag decides what it emits.
    m_Name.writeToBag(bag,"Name");
    m_Description.writeToBag(bag,"Description");
    m_TimeZone.writeToBag(bag,"TimeZone");
    m_ConnectionTypeValue.writeToBag(bag,"ConnectionTypeValue");
    m_Range.writeToBag(bag,"First","Last");
    m_Port.writeToBag(bag,"Port");
    m_ConnectionType.writeToBag(bag,"ConnectionType");
    m_ProxyMode.writeToBag(bag,"ProxyMode");
    m_SSLPort.writeToBag(bag,"SSLPort");
    m_FTPPort.writeToBag(bag,"FTPPort");
    m_AssociatedProxyMap.writeToBag(new ValueParser<IHybridConnection,Integer>(IHybridConnection.class, Integer.class),
                                    bag, "AssociatedProxies");
    // SelectorType is set only by the constructors and loadFrom, so it is written only on a full
    // save, as an int that loadFrom reads back as a Short.
    if (!changes_only) {
      bag.insert("SelectorType", m_SelectorType.intValue());
    }
  }

  @Override
  public IVersionedObject getOwner()
  {
    ensureReadable();
    // Resolves the owning settings object through the view, by the ID kept from construction or
    // loadFrom.
    return getView().getObject(m_OwnerID);
  }

  @Override
  public IHybridConnection.SelectorType getSelectorType() {
    ensureReadable();
    return m_SelectorType;
  }

  @Override
  public String getTimeZone()
  {
    ensureReadable();
    return m_TimeZone.getValue();
  }

  @Override
  public void setTimeZone(String val)
  {
    ensureWritable();
    m_TimeZone.setValue(val);
  }

  @Override
  public String getConnectionTypeValue()
  {
    ensureReadable();
    return m_ConnectionTypeValue.getValue();
  }

  @Override
  public void setConnectionTypeValue(String val)
  {
    ensureWritable();
    m_ConnectionTypeValue.setValue(val);
  }

  @Override
  public IPRange getIPRange()
  {
    ensureReadable();
    return m_Range.getValue();
  }

  @Override
  public void setIPRange(IPRange val)
  {
    ensureWritable();
    m_Range.setValue(val);
  }

  @Override
  public int getPort()
  {
    ensureReadable();
    return m_Port.getValue();
  }

  @Override
  public void setPort(int port)
  {
    ensureWritable();
    m_Port.setValue(port);
  }

  @Override
  public IHybridConnection.HybridConnectionType getConnectionType()
  {
    ensureReadable();
    return m_ConnectionType.getValue();
  }

  @Override
  public void setConnectionType(IHybridConnection.HybridConnectionType val)
  {
    ensureWritable();
    m_ConnectionType.setValue(val);

  }

  @Override
  public ProxyModeSet getProxyMode()
  {
    ensureReadable();
    return m_ProxyMode.getValue();
  }

  @Override
  public void setProxyMode(ProxyModeSet val)
  {
    ensureWritable();
    m_ProxyMode.setValue(val);
  }

  @Override
  public int getSSLPort()
  {
    ensureReadable();
    return m_SSLPort.getValue();
  }

  @Override
  public void setSSLPort(int port)
  {
    ensureWritable();
    m_SSLPort.setValue(port);
  }

  @Override
  public int getFTPPort()
  {
    ensureReadable();
    return m_FTPPort.getValue();
  }

  @Override
  public void setFTPPort(int port)
  {
    ensureWritable();
    m_FTPPort.setValue(port);
  }

  @Override
  public final IMap<IHybridConnection,Integer> getAssociatedProxyMap()
  {
    ensureReadable();
    // Callers get the map field's client view rather than the field itself.
    return m_AssociatedProxyMap.getClientInterface();
  }

  @Override
  public final void addAssociatedProxy(IHybridConnection con, Integer precedence)
    throws CheckoutFailure
  {
    ensureWritable();
    // Throws ClassCastException if con is not backed by VersionedObjectBase.
    VersionedObjectBase impl = (VersionedObjectBase)con;

    BulkOperationImpl op = new BulkOperationImpl();
    // Counts one more reference from this object onto the target. The count is performed before
    // the map changes, so if perform throws, the map is left untouched.
    op.internalAddForReference(impl, this, +1);
    getView().perform(op);

    // The target's ID is the key and the precedence is the value; loadFrom and saveTo persist the
    // pair as two strings.
    m_AssociatedProxyMap.add(impl.getID(), precedence);
  }

  @Override
  public final void removeAssociatedProxy(IHybridConnection con)
    throws CheckoutFailure
  {
    ensureWritable();
    VersionedObjectBase impl = (VersionedObjectBase)con;

    BulkOperationImpl op = new BulkOperationImpl();
    // Mirrors addAssociatedProxy with a -1 reference change, performed before the entry leaves the
    // map.
    op.internalAddForReference(impl, this, -1);
    getView().perform(op);

    m_AssociatedProxyMap.remove(impl.getID());
  }

  @Override
  public String getName()
  {
    ensureReadable();
    // Returns only the text for the view's default language from the localized name.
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
  protected void beforeDelete(BulkOperationImpl op) {
    // Adds a -1 reference for each remaining associated proxy into the caller's operation,
    // balancing the +1 each addAssociatedProxy recorded. The map itself is left unchanged here.
    super.beforeDelete(op);

    for (Map.Entry<IVersionedObject.ID,Object> entry : m_AssociatedProxyMap.getEntries()) {
      VersionedObjectBase impl = getView().getObject(entry.getKey());
      op.internalAddForReference(impl, this, -1);
    }
  }

  @Override
  protected FieldBase doGetField(Field fld)
    throws IllegalAccessException
  {
    // Reads the reflected field from this instance; a field that is not a FieldBase throws
    // ClassCastException.
    return (FieldBase)fld.get(this);
  }

  /**
   * Unlike the fields below, the owner ID and selector type are plain values outside the undo
   * stack, set only in the constructors and loadFrom.
   */
  private ISettings.ID m_OwnerID;
  private IHybridConnection.SelectorType m_SelectorType;
  private final LocStringField m_Name;
  private LocStringField m_Description;
  private StringField m_TimeZone;
  private StringField m_ConnectionTypeValue;
  private IPRangeField m_Range;
  private IntField m_Port;
  private final EnumField<IHybridConnection.HybridConnectionType> m_ConnectionType;
  private final ProxyModeSetField m_ProxyMode;
  private IntField m_SSLPort;
  private IntField m_FTPPort;
  private final DirectMapField<IHybridConnection,IVersionedObject.ID,Integer,Object> m_AssociatedProxyMap;
}
