/*
 * Models one settings object held in a view: twenty scalar values kept in field wrappers that
 * share the view's undo stack, plus six child collections. loadFrom fills the scalars from a
 * PropertyBag by key and empties the collections, and saveTo writes the same scalars back under
 * the same keys, so a key renamed in one method must be renamed in the other. Every getter calls
 * ensureReadable and every setter calls ensureWritable before touching its field. Children are
 * made through the view's createObject with this object's ID, added to the matching collection
 * field, and read back through getClientInterface with a selector.
 */
package com.welrizo.PolicyBroker.HWS.Impl;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.HWS.IAuthenticationGateway;
import com.welrizo.PolicyBroker.HWS.IHostedConfig;
import com.welrizo.PolicyBroker.HWS.IHostedWebService;
import com.welrizo.PolicyBroker.HWS.IHybridConnection;
import com.welrizo.PolicyBroker.HWS.IHybridDomain;
import com.welrizo.PolicyBroker.HWS.ISetting;
import com.welrizo.PolicyBroker.HWS.ISettings;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.BlobField;
import com.welrizo.PolicyBroker.Utils.BoolField;
import com.welrizo.PolicyBroker.Utils.EnumField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IntField;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectExternalCollectionField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;

import java.lang.reflect.Field;

public final class SettingsImpl extends VersionedObjectBase<ISettings.ID>
  implements ISettings {

  /**
   * Set only in loadFrom, together with m_HostedConfigID. Until loadFrom runs, both are null and
   * getOwner and getHostedConfig hand null to the view. saveTo does not write either ID to the
   * bag.
   */
  private IHostedWebService.ID m_OwnerID;
  private IHostedConfig.ID m_HostedConfigID;

  /**
   * None of the collection fields is read from the bag. loadFrom clears them, they gain members
   * only through the add methods, and reads go through getClientInterface with a selector.
   */
  private final VersionedObjectExternalCollectionField<ISetting, SettingImpl> m_Settings= new VersionedObjectExternalCollectionField<>();
  private final EnumField<ISettings.WelcomePageType> m_WelcomePageType;
  private final StringField m_ContactEmail;
  private final StringField m_Country;
  private final StringField m_Language;
  private final StringField m_Timezone;
  private final IntField m_LogPollingInterval;
  private final BoolField m_FailOpenEnabled;
  private final BoolField m_ForceUserIdentEnabled;
  private final BoolField m_UseNTLMEnabled;
  private final BoolField m_HostedLoggingEnabled;

  /**
   * All three connection collections hold HybridConnectionImpl objects. They differ only in the
   * SelectorType given at creation and in the selector used when reading, so each add method and
   * its getter must name the same SelectorType.
   */
  private final VersionedObjectExternalCollectionField<IHybridConnection, HybridConnectionImpl> m_ProxiedConnections = new VersionedObjectExternalCollectionField<>();
  private final VersionedObjectExternalCollectionField<IHybridConnection, HybridConnectionImpl> m_NonProxiedDestinations = new VersionedObjectExternalCollectionField<>();
  private final VersionedObjectExternalCollectionField<IHybridConnection, HybridConnectionImpl> m_LocalProxyConnections = new VersionedObjectExternalCollectionField<>();
  private final VersionedObjectExternalCollectionField<IHybridDomain, HybridDomainImpl> m_HybridDomains = new VersionedObjectExternalCollectionField<>();

  private final BoolField m_ProvisionRoamingUserPasswords;
  private final StringField m_HostnameVerifyLocation;
  private final BlobField m_TempToken;
  private final BoolField m_EndpointAgentEnabled;
  private final BoolField m_ManualDeploymentEnabled;
  private final BoolField m_DeployToAllUsers;
  private final IntField m_EndpointInstallReminder;
  private final BoolField m_EndpointAutoUpdateEnabled;
  private final BoolField m_SslTerminationEnabled;

  private final BoolField m_AuthenticationEnabled;
  /**
   * Unlike the other collection fields, this one is created in the constructor rather than at its
   * declaration.
   */
  private final VersionedObjectExternalCollectionField<IAuthenticationGateway,AuthenticationGatewayImpl> m_AuthenticationGateways;

  /**
   * Built for an existing record (InitialType.Existing). Each scalar field is handed the view's
   * undo stack here, but its value is filled only later by loadFrom's reset calls.
   */
  public SettingsImpl(ViewImpl view, ISettings.ID id)
  {
    super(view, id, VersionedObjectBase.InitialType.Existing);

    this.m_WelcomePageType = new EnumField<>(view.getUndoStack());
    this.m_ContactEmail = new StringField(view.getUndoStack());
    this.m_Country = new StringField(view.getUndoStack());
    this.m_Language = new StringField(view.getUndoStack());
    this.m_Timezone = new StringField(view.getUndoStack());
    this.m_LogPollingInterval = new IntField(view.getUndoStack());

    this.m_FailOpenEnabled = new BoolField(view.getUndoStack());
    this.m_ForceUserIdentEnabled = new BoolField(view.getUndoStack());
    this.m_UseNTLMEnabled = new BoolField(view.getUndoStack());
    this.m_HostedLoggingEnabled = new BoolField(view.getUndoStack());

    this.m_ProvisionRoamingUserPasswords = new BoolField(view.getUndoStack());
    this.m_HostnameVerifyLocation = new StringField(view.getUndoStack());
    this.m_TempToken = new BlobField(view.getUndoStack());
    this.m_EndpointAgentEnabled = new BoolField(view.getUndoStack());
    this.m_ManualDeploymentEnabled = new BoolField(view.getUndoStack());
    this.m_DeployToAllUsers = new BoolField(view.getUndoStack());
    this.m_EndpointInstallReminder = new IntField(view.getUndoStack());
    this.m_EndpointAutoUpdateEnabled = new BoolField(view.getUndoStack());
    this.m_SslTerminationEnabled = new BoolField(view.getUndoStack());
    this.m_AuthenticationEnabled = new BoolField(view.getUndoStack());
    this.m_AuthenticationGateways = new VersionedObjectExternalCollectionField<>();
  }

  /**
   * Both IDs are read as Integer through BagReader, so a null result makes intValue throw
   * NullPointerException. Clearing the six collections means a reload discards any children added
   * to them since the previous load.
   */
  @Override
  protected void loadFrom(final PropertyBag bag) {
    this.m_OwnerID = new IHostedWebService.ID(BagReader.Read(bag, "OwnerID", Integer.class).intValue());
    this.m_HostedConfigID = new IHostedConfig.ID(BagReader.Read(bag, "HostedConfigID", Integer.class).intValue());
    this.m_Settings.clear();
    this.m_ProxiedConnections.clear();
    this.m_NonProxiedDestinations.clear();
    this.m_LocalProxyConnections.clear();
    this.m_HybridDomains.clear();
    this.m_AuthenticationGateways.clear();

    // values() hands reset the full set of enum constants, against which the stored
    // WelcomePageType value is matched.
    this.m_WelcomePageType.reset(bag, "WelcomePageType", ISettings.WelcomePageType.values());
    this.m_ContactEmail.reset(bag, "ContactEmail");
    this.m_Country.reset(bag, "Country");
    this.m_Language.reset(bag, "Language");
    this.m_Timezone.reset(bag, "Timezone");

    this.m_LogPollingInterval.reset(bag, "LogPollingInterval");
    // Four flags use keys shorter than their field names: FailOpen, ForceUserIdent, UseNTLM and
    // HostedLogging. saveTo writes them under the same short keys.
    this.m_FailOpenEnabled.reset(bag, "FailOpen");
    this.m_ForceUserIdentEnabled.reset(bag, "ForceUserIdent");
    this.m_UseNTLMEnabled.reset(bag, "UseNTLM");
    this.m_HostedLoggingEnabled.reset(bag, "HostedLogging");

    this.m_ProvisionRoamingUserPasswords.reset(bag, "ProvisionRoamingUserPasswords");
    this.m_HostnameVerifyLocation.reset(bag, "HostnameVerifyLocation");
    // The token lives under the key sensTempToken, not TempToken. saveTo uses the same key, and
    // both must change together.
    this.m_TempToken.reset(bag, "sensTempToken");
    this.m_EndpointAgentEnabled.reset(bag, "EndpointAgentEnabled");
    this.m_ManualDeploymentEnabled.reset(bag, "ManualDeploymentEnabled");
    this.m_DeployToAllUsers.reset(bag, "DeployToAllUsers");
    this.m_EndpointInstallReminder.reset(bag, "EndpointInstallReminder");
    this.m_EndpointAutoUpdateEnabled.reset(bag, "EndpointAutoUpdateEnabled");
    this.m_SslTerminationEnabled.reset(bag, "SslTerminationEnabled");
    this.m_AuthenticationEnabled.reset(bag, "AuthenticationEnabled");
  }

  /**
   * Writes the same twenty scalar fields as loadFrom, in a different order but under identical
   * keys. The owner ID, the hosted config ID and the child collections are not written here.
   */
  @Override
  public void saveTo(final PropertyBag bag, boolean changes_only) {
    this.m_Country.writeToBag(bag, "Country");
    this.m_Language.writeToBag(bag, "Language");
    this.m_Timezone.writeToBag(bag, "Timezone");

    this.m_LogPollingInterval.writeToBag(bag, "LogPollingInterval");
    this.m_FailOpenEnabled.writeToBag(bag, "FailOpen");
    this.m_ForceUserIdentEnabled.writeToBag(bag, "ForceUserIdent");
    this.m_UseNTLMEnabled.writeToBag(bag, "UseNTLM");
    this.m_HostedLoggingEnabled.writeToBag(bag, "HostedLogging");

    this.m_WelcomePageType.writeToBag(bag, "WelcomePageType");
    this.m_ContactEmail.writeToBag(bag, "ContactEmail");

    this.m_ProvisionRoamingUserPasswords.writeToBag(bag, "ProvisionRoamingUserPasswords");
    this.m_HostnameVerifyLocation.writeToBag(bag, "HostnameVerifyLocation");
    this.m_TempToken.writeToBag(bag, "sensTempToken");
    this.m_EndpointAgentEnabled.writeToBag(bag, "EndpointAgentEnabled");
    this.m_ManualDeploymentEnabled.writeToBag(bag, "ManualDeploymentEnabled");
    this.m_DeployToAllUsers.writeToBag(bag, "DeployToAllUsers");
    this.m_EndpointInstallReminder.writeToBag(bag, "EndpointInstallReminder");
    this.m_EndpointAutoUpdateEnabled.writeToBag(bag, "EndpointAutoUpdateEnabled");
    this.m_SslTerminationEnabled.writeToBag(bag, "SslTerminationEnabled");
    this.m_AuthenticationEnabled.writeToBag(bag, "AuthenticationEnabled");
  }

  /**
   * Always throws IllegalOperation with DeleteNotAllowed, so a settings object cannot be removed
   * through this interface.
   */
  @Override
  public void delete() {
    throw new IllegalOperation(IllegalOperation.ErrorCode.DeleteNotAllowed);
  }

  /**
   * Resolves the owner ID read in loadFrom through the view and returns the result as a plain
   * IVersionedObject, without a cast.
   */
  @Override
  public IVersionedObject getOwner() {
    ensureReadable();
    return getView().getObject(this.m_OwnerID);
  }

  @Override
  public ICollection<ISetting> getConfigSettings() {
    ensureReadable();
    // The owner selector is built from this object's ID, the same ID that addConfigSetting passes
    // to createObject. That keeps the returned collection tied to this settings object.
    return this.m_Settings.getClientInterface(getView(), ISetting.class, VersionedObjectSelectors.getOwnerSelector(getID()));
  }

  @Override
  public ISetting addConfigSetting(String name, Object val) throws InvalidOperation {
    ensureReadable();
    // The view builds the setting from this object's ID and the name/value pair. The cast throws
    // ClassCastException if the view returns another type.
    SettingImpl ret = (SettingImpl)getView().createObject(ISetting.class, getID(), new SettingImpl.CreationData(name, val));
    // The created object is kept in m_Settings and also returned. A later loadFrom clears
    // m_Settings again.
    this.m_Settings.add(ret);
    return ret;
  }

  @Override
  public IHostedConfig getHostedConfig() {
    ensureReadable();
    // Casts the view's result to IHostedConfig, so any other type stored under that ID throws
    // ClassCastException.
    return (IHostedConfig)getView().getObject(this.m_HostedConfigID);
  }

  @Override
  public ISettings.WelcomePageType getWelcomePageType() {
    ensureReadable();
    return this.m_WelcomePageType.getValue();
  }

  @Override
  public void setWelcomePageType(ISettings.WelcomePageType type) {
    // This setter, like every setter below it, runs ensureWritable before setValue, so the check
    // always happens before the value changes.
    ensureWritable();
    this.m_WelcomePageType.setValue(type);
  }

  @Override
  public String getContactEmail() {
    ensureReadable();
    return this.m_ContactEmail.getValue();
  }

  @Override
  public void setContactEmail(String val) {
    ensureWritable();
    this.m_ContactEmail.setValue(val);
  }

  @Override
  public String getCountry() {
    ensureReadable();
    return this.m_Country.getValue();
  }

  @Override
  public void setCountry(String val) {
    ensureWritable();
    this.m_Country.setValue(val);
  }

  @Override
  public String getLanguage() {
    ensureReadable();
    return this.m_Language.getValue();
  }

  @Override
  public void setLanguage(String val) {
    ensureWritable();
    this.m_Language.setValue(val);
  }

  @Override
  public String getTimezone() {
    ensureReadable();
    return this.m_Timezone.getValue();
  }

  @Override
  public void setTimezone(String val) {
    ensureWritable();
    this.m_Timezone.setValue(val);
  }

  /**
   * Returns the value as the wrapper's getValue gives it. saveTo writes it under
   * LogPollingInterval.
   */
  @Override
  public int getLogPollingInterval() {
    ensureReadable();
    return this.m_LogPollingInterval.getValue();
  }

  @Override
  public void setLogPollingInterval(int minutes) {
    ensureWritable();
    this.m_LogPollingInterval.setValue(minutes);
  }

  @Override
  public boolean getFailOpenEnabled() {
    ensureReadable();
    return this.m_FailOpenEnabled.getValue();
  }

  @Override
  public void setFailOpenEnabled(boolean enabled) {
    ensureWritable();
    this.m_FailOpenEnabled.setValue(enabled);
  }

  @Override
  public boolean getForceUserIdentEnabled() {
    ensureReadable();
    return this.m_ForceUserIdentEnabled.getValue();
  }

  @Override
  public void setForceUserIdentEnabled(boolean enabled) {
    ensureWritable();
    this.m_ForceUserIdentEnabled.setValue(enabled);
  }

  @Override
  public boolean getUseNTLMEnabled() {
    ensureReadable();
    return this.m_UseNTLMEnabled.getValue();
  }

  @Override
  public void setUseNTLMEnabled(boolean enabled) {
    ensureWritable();
    this.m_UseNTLMEnabled.setValue(enabled);
  }

  @Override
  public boolean getHostedLoggingEnabled() {
    ensureReadable();
    return this.m_HostedLoggingEnabled.getValue();
  }

  @Override
  public void setHostedLoggingEnabled(boolean enabled) {
    ensureWritable();
    this.m_HostedLoggingEnabled.setValue(enabled);
  }

  @Override
  public ICollection<IHybridConnection> getProxiedConnections() {
    ensureReadable();
    // Combines the all-objects selector with a HybridConnectionSelector for ProxiedConnection.
    // Unlike getConfigSettings, no owner selector is used, so entries are chosen by SelectorType
    // alone.
    return this.m_ProxiedConnections.getClientInterface(getView(), IHybridConnection.class, VersionedObjectSelectors.and(VersionedObjectSelectors.getAllSelector(), new HybridConnectionImpl.HybridConnectionSelector(IHybridConnection.SelectorType.ProxiedConnection)));
  }

  @Override
  public IHybridConnection addProxiedConnections(String name, IHybridConnection.HybridConnectionType type)
    throws InvalidOperation
  {
    ensureReadable();
    // ProxiedConnection in CreationData must match the selector type in getProxiedConnections, or
    // the new connection would not appear in that collection.
    HybridConnectionImpl ret = (HybridConnectionImpl)getView().createObject(IHybridConnection.class, getID(), 
      new HybridConnectionImpl.CreationData(IHybridConnection.SelectorType.ProxiedConnection, name, type));
    this.m_ProxiedConnections.add(ret);
    return ret;
  }

  @Override
  public ICollection<IHybridConnection> getNonProxiedDestinations() {
    ensureReadable();
    // Same pattern as getProxiedConnections, but filtered on NonProxiedConnection.
    return this.m_NonProxiedDestinations.getClientInterface(getView(), IHybridConnection.class, VersionedObjectSelectors.and(VersionedObjectSelectors.getAllSelector(), new HybridConnectionImpl.HybridConnectionSelector(IHybridConnection.SelectorType.NonProxiedConnection)));
  }

  @Override
  public IHybridConnection addNonProxiedDestinations(String name, IHybridConnection.HybridConnectionType type)
    throws InvalidOperation
  {
    ensureReadable();
    // NonProxiedConnection here pairs with the selector in getNonProxiedDestinations.
    HybridConnectionImpl ret = (HybridConnectionImpl)getView().createObject(IHybridConnection.class, getID(), 
      new HybridConnectionImpl.CreationData(IHybridConnection.SelectorType.NonProxiedConnection, name, type));
    this.m_NonProxiedDestinations.add(ret);
    return ret;
  }

  @Override
  public ICollection<IHybridConnection> getLocalProxyConnections() {
    ensureReadable();
    // Same pattern again, filtered on LocalProxyConnection.
    return this.m_LocalProxyConnections.getClientInterface(getView(), IHybridConnection.class, VersionedObjectSelectors.and(VersionedObjectSelectors.getAllSelector(), new HybridConnectionImpl.HybridConnectionSelector(IHybridConnection.SelectorType.LocalProxyConnection)));
  }

  @Override
  public IHybridConnection addLocalProxyConnection(String name, IHybridConnection.HybridConnectionType type)
    throws InvalidOperation
  {
    ensureReadable();
    // LocalProxyConnection here pairs with the selector in getLocalProxyConnections.
    HybridConnectionImpl ret = (HybridConnectionImpl)getView().createObject(IHybridConnection.class, getID(), 
      new HybridConnectionImpl.CreationData(IHybridConnection.SelectorType.LocalProxyConnection, name, type));
    this.m_LocalProxyConnections.add(ret);
    return ret;
  }

  @Override
  public ICollection<IHybridDomain> getHybridDomains() {
    ensureReadable();
    // Hybrid domains are selected by owner, like config settings, rather than by a type selector.
    return this.m_HybridDomains.getClientInterface(getView(), IHybridDomain.class, VersionedObjectSelectors.getOwnerSelector(getID()));
  }

  @Override
  public IHybridDomain addHybridDomain(String name, boolean includeSubdomains) throws InvalidOperation {
    ensureReadable();
    // The name and includeSubdomains flag go into CreationData. The cast throws ClassCastException
    // if the view returns another type.
    HybridDomainImpl ret = (HybridDomainImpl)getView().createObject(IHybridDomain.class, getID(), 
      new HybridDomainImpl.CreationData(name, includeSubdomains));
    // Added to m_HybridDomains, which the next loadFrom clears.
    this.m_HybridDomains.add(ret);
    return ret;
  }

  @Override
  public boolean getProvisionRoamingUserPasswords() {
    ensureReadable();
    return this.m_ProvisionRoamingUserPasswords.getValue();
  }

  @Override
  public void setProvisionRoamingUserPasswords(boolean val) {
    ensureWritable();
    this.m_ProvisionRoamingUserPasswords.setValue(val);
  }

  @Override
  public String getHostnameVerifyLocation() {
    ensureReadable();
    return this.m_HostnameVerifyLocation.getValue();
  }

  @Override
  public void setHostnameVerifyLocation(String val) {
    ensureWritable();
    this.m_HostnameVerifyLocation.setValue(val);
  }

  @Override
  public Blob getTempToken() {
    ensureReadable();
    return this.m_TempToken.getValue();
  }

  @Override
  public void setTempToken(Blob blob) {
    ensureWritable();
    this.m_TempToken.setValue(blob);
  }

  @Override
  public boolean getEndpointAgentEnabled() {
    ensureReadable();
    return this.m_EndpointAgentEnabled.getValue();
  }

  @Override
  public void setEndpointAgentEnabled(boolean val) {
    ensureWritable();
    this.m_EndpointAgentEnabled.setValue(val);
  }

  @Override
  public boolean getManualDeploymentEnabled() {
    ensureReadable();
    return this.m_ManualDeploymentEnabled.getValue();
  }

  @Override
  public void setManualDeploymentEnabled(boolean val) {
    ensureWritable();
    this.m_ManualDeploymentEnabled.setValue(val);
  }

  @Override
  public boolean getDeployToAllUsers() {
    ensureReadable();
    return this.m_DeployToAllUsers.getValue();
  }

  @Override
  public void setDeployToAllUsers(boolean val) {
    ensureWritable();
    this.m_DeployToAllUsers.setValue(val);
  }

  @Override
  public int getEndpointInstallReminder() {
    ensureReadable();
    return this.m_EndpointInstallReminder.getValue();
  }

  @Override
  public void setEndpointInstallReminder(int days) {
    ensureWritable();
    this.m_EndpointInstallReminder.setValue(days);
  }

  @Override
  public boolean getEndpointAutoUpdateEnabled() {
    ensureReadable();
    return this.m_EndpointAutoUpdateEnabled.getValue();
  }

  @Override
  public void setEndpointAutoUpdateEnabled(boolean val) {
    ensureWritable();
    this.m_EndpointAutoUpdateEnabled.setValue(val);
  }

  @Override
  public boolean getSslTerminationEnabled() {
    ensureReadable();
    return this.m_SslTerminationEnabled.getValue();
  }

  @Override
  public void setSslTerminationEnabled(boolean val) {
    ensureWritable();
    this.m_SslTerminationEnabled.setValue(val);
  }

  @Override
  public boolean getAuthenticationEnabled() {
    ensureReadable();
    return this.m_AuthenticationEnabled.getValue();
  }

  @Override
  public void setAuthenticationEnabled(boolean val) {
    ensureWritable();
    this.m_AuthenticationEnabled.setValue(val);
  }

  @Override
  public ICollection<IAuthenticationGateway> getAuthenticationGateways() {
    ensureReadable();
    // Gateways are selected by this object's ID as owner, matching the ID passed to createObject
    // in addAuthenticationGateway.
    return this.m_AuthenticationGateways.getClientInterface(getView(), IAuthenticationGateway.class, VersionedObjectSelectors.getOwnerSelector(getID()));
  }

  @Override
  public IAuthenticationGateway addAuthenticationGateway(String name, String url) throws InvalidOperation {
    ensureReadable();
    // The name and url go into CreationData. The cast throws ClassCastException if the view
    // returns another type.
    AuthenticationGatewayImpl ret = (AuthenticationGatewayImpl)getView().createObject(IAuthenticationGateway.class, getID(), 
      new AuthenticationGatewayImpl.CreationData(name, url));
    // Added to m_AuthenticationGateways, the collection field set up in the constructor.
    this.m_AuthenticationGateways.add(ret);
    return ret;
  }

  /**
   * Reads the given reflected field from this instance and casts the value to FieldBase. A
   * non-FieldBase value throws ClassCastException, and a null value is returned as null. Field.get
   * throws IllegalAccessException if the field is not accessible, or IllegalArgumentException if
   * it is not declared by this object's class or a superclass.
   */
  @Override
  protected FieldBase doGetField(Field fld)
    throws IllegalAccessException
  {
    return (FieldBase)fld.get(this);
  }

}
