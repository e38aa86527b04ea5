/*
 * Versioned object holding hosted-service settings: string URLs and keys, a blob token, a root
 * certificate string and two string collections, each in a field built on the view's undo stack.
 * It can be built only from stored state. loadFrom fills every field from a property bag and
 * saveTo writes them back under matching keys, with both collections converted element by element
 * through StringListParser. Every getter calls ensureReadable, and every setter, add and remove
 * calls ensureWritable, before touching its field. delete always throws, so the object cannot be
 * removed through this class.
 */
package com.welrizo.PolicyBroker.HWS.Impl;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.HWS.IHostedConfig;
import com.welrizo.PolicyBroker.HWS.ISettings;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.BlobField;
import com.welrizo.PolicyBroker.Utils.DirectCollectionField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.wfc.collections.Accumulator;

import java.lang.reflect.Field;
import java.util.Iterator;

/**
 * Hosted web service settings configuration objects.
 */
public class HostedConfigImpl extends VersionedObjectBase<IHostedConfig.ID> implements IHostedConfig {

	/**
	 * Null after construction until loadFrom reads it from the bag key "OwnerID".
	 */
	private ISettings.ID m_OwnerID;
	private final StringField m_HostedAccount;
	private final StringField m_PacFileURL;
	private final StringField m_QueryURL;
	private final StringField m_MonitorURL;
	private final StringField m_RoamingURL;
	private final StringField m_UserPasswordURL;
	/**
	 * Stored under the bag key "sensPermToken", not a key matching its name; loadFrom and saveTo
	 * must keep using the same key.
	 */
	private final BlobField m_PermToken;
	private final StringField m_GPOScriptKey;
	/**
	 * Each element is one string, converted one-to-one by StringListParser on load and save.
	 */
	private final DirectCollectionField<String, String> m_Endpoints;
	private final DirectCollectionField<String, String> m_AuthenticationServices;
	private final StringField m_RootCertificate;
	private final StringField m_TricipherPacFileURL;

	/**
	 * Converts collection elements in both directions where each stored item is a single string.
	 * process(String) wraps the value in a one-element array, so "a" becomes {"a"}, and
	 * process(Iterator) returns the first string the iterator yields, so an iterator over {"a"}
	 * gives "a".
	 */
	private static final class StringListParser implements Accumulator<String,String>, Disperser<String,String> {
		//todo: is this worthy to be put into some standard utilities?
		public String process(Iterator<? extends String> it) {
			// Consumes only one element; on an empty iterator, next() throws
			// NoSuchElementException under the Iterator contract.
			return it.next();
		}

		public String[] process(String inp) {
			return new String[] { inp };
		}

		/**
		 * Holds no state, so both collection fields share this one instance.
		 */
		public static StringListParser Instance = new StringListParser();
	}

	/**
	 * Construct HostedConfig object from one stored in the view.
	 *
	 * @param view The view containing this object.
	 * @param id   The ID of the object.
	 */
	@SuppressWarnings("unchecked")
	public HostedConfigImpl(ViewImpl view, IHostedConfig.ID id) {
		// Fields are created without values here; loadFrom later resets them from the bag.
		super(view, id, InitialType.Existing);
		m_HostedAccount = new StringField(view.getUndoStack());
		m_PacFileURL = new StringField(view.getUndoStack());
		m_QueryURL = new StringField(view.getUndoStack());
		m_MonitorURL = new StringField(view.getUndoStack());
		m_RoamingURL = new StringField(view.getUndoStack());
		m_UserPasswordURL = new StringField(view.getUndoStack());
		m_PermToken = new BlobField(view.getUndoStack());
		m_GPOScriptKey = new StringField(view.getUndoStack());
		m_Endpoints = new DirectCollectionField<String, String>(view.getUndoStack());
		m_AuthenticationServices = new DirectCollectionField<String, String>(view.getUndoStack());
		m_RootCertificate = new StringField(view.getUndoStack());
		m_TricipherPacFileURL = new StringField(view.getUndoStack());
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings({"unchecked"})
	protected void loadFrom(PropertyBag bag) {
		m_OwnerID = new ISettings.ID(BagReader.Read(bag, "OwnerID", Integer.class));
		m_HostedAccount.reset(bag, "HostedAccount");
		m_PacFileURL.reset(bag, "PacFileURL");
		m_QueryURL.reset(bag, "QueryURL");
		m_MonitorURL.reset(bag, "MonitorURL");
		m_RoamingURL.reset(bag, "RoamingURL");
		m_UserPasswordURL.reset(bag, "UserPasswordURL");
		m_PermToken.reset(bag, "sensPermToken");
		m_GPOScriptKey.reset(bag, "GPOScriptKey");
		// The parser turns each stored item into the collection's string element.
		m_Endpoints.reset(bag, "Endpoints", StringListParser.Instance);
		m_AuthenticationServices.reset(bag, "AuthenticationServices", StringListParser.Instance);
		m_RootCertificate.reset(bag, "RootCertificate");
		m_TricipherPacFileURL.reset(bag, "TricipherPacFileURL");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void saveTo(PropertyBag bag, boolean changes_only) {
		// changes_only is not passed to any field; each writeToBag call uses the same key as the
		// matching reset in loadFrom.
		m_HostedAccount.writeToBag(bag, "HostedAccount");
		m_PacFileURL.writeToBag(bag, "PacFileURL");
		m_QueryURL.writeToBag(bag, "QueryURL");
		m_MonitorURL.writeToBag(bag, "MonitorURL");
		m_RoamingURL.writeToBag(bag, "RoamingURL");
		m_UserPasswordURL.writeToBag(bag, "UserPasswordURL");
		m_PermToken.writeToBag(bag, "sensPermToken");
		m_GPOScriptKey.writeToBag(bag, "GPOScriptKey");
		m_Endpoints.writeToBag(bag, "Endpoints", StringListParser.Instance);
		m_AuthenticationServices.writeToBag(bag, "AuthenticationServices", StringListParser.Instance);
		m_RootCertificate.writeToBag(bag, "RootCertificate");
		m_TricipherPacFileURL.writeToBag(bag, "TricipherPacFileURL");
	}


	@Override
	public void delete() {
		// Always throws DeleteNotAllowed, whatever the object's state.
		throw new IllegalOperation(IllegalOperation.ErrorCode.DeleteNotAllowed);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IVersionedObject getOwner() {
		ensureReadable();
		// Looks the owner up in the view by its stored ID on every call.
		return getView().getObject(m_OwnerID);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getHostedAccount() {
		ensureReadable();
		return m_HostedAccount.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setHostedAccount(String val) {
		ensureWritable();
		m_HostedAccount.setValue(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getPacFileURL() {
		ensureReadable();
		return m_PacFileURL.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPacFileURL(String val) {
		ensureWritable();
		m_PacFileURL.setValue(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getQueryURL() {
		ensureReadable();
		return m_QueryURL.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setQueryURL(String val) {
		ensureWritable();
		m_QueryURL.setValue(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getMonitorURL() {
		ensureReadable();
		return m_MonitorURL.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setMonitorURL(String val) {
		ensureWritable();
		m_MonitorURL.setValue(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getRoamingURL() {
		ensureReadable();
		return m_RoamingURL.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setRoamingURL(String val) {
		ensureWritable();
		m_RoamingURL.setValue(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getUserPasswordURL() {
		ensureReadable();
		return m_UserPasswordURL.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setUserPasswordURL(String val) {
		ensureWritable();
		m_UserPasswordURL.setValue(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public Blob getPermToken() {
		ensureReadable();
		return m_PermToken.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPermToken(Blob val) {
		ensureWritable();
		m_PermToken.setValue(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getGPOScriptKey() {
		ensureReadable();
		return m_GPOScriptKey.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setGPOScriptKey(String val) {
		ensureWritable();
		m_GPOScriptKey.setValue(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public ICollection<String> getEndpoints() {
		ensureReadable();
		// Returns the collection the field exposes to clients; changes made through this class go
		// through addEndpoint and removeEndpoint, which check writability.
		return m_Endpoints.getClientInterface();
	}

	/**
	 * {@inheritDoc}
	 */
	public void addEndpoint(String val) {
		ensureWritable();
		m_Endpoints.add(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeEndpoint(String val) {
		ensureWritable();
		m_Endpoints.remove(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public ICollection<String> getAuthenticationServices() {
		ensureReadable();
		// Returns the field's client-facing collection; changes through this class go through the
		// add and remove methods below.
		return m_AuthenticationServices.getClientInterface();
	}

	/**
	 * {@inheritDoc}
	 */
	public void addAuthenticationService(String val) {
		ensureWritable();
		m_AuthenticationServices.add(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeAuthenticationService(String val) {
		ensureWritable();
		m_AuthenticationServices.remove(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getRootCertificate() {
		ensureReadable();
		return m_RootCertificate.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setRootCertificate(String val) {
		ensureWritable();
		m_RootCertificate.setValue(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getTricipherPacFileURL() {
		ensureReadable();
		return m_TricipherPacFileURL.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTricipherPacFileURL(String val) {
		ensureWritable();
		m_TricipherPacFileURL.setValue(val);
	}

	@Override
	protected FieldBase doGetField(Field fld) throws IllegalAccessException {
		// Reads the field from inside this class, where reflection can reach private members; a
		// field that is not a FieldBase makes the cast throw ClassCastException.
		return (FieldBase) fld.get(this);
	}
}
