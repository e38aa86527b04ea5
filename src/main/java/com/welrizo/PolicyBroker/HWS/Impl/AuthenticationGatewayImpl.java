/*
 * Versioned object that holds a localized name, a localized description and a metadata URL, each
 * kept in a field built on the view's undo stack. It is built in one of two ways: from stored
 * state, where the fields start empty and loadFrom fills them from a property bag, or from
 * CreationData, where the name and URL come from the caller and the description starts empty. Each
 * getter calls ensureReadable and each setter calls ensureWritable before touching its field.
 * saveTo writes the three fields under the same bag keys that loadFrom reads.
 */
package com.welrizo.PolicyBroker.HWS.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.HWS.IAuthenticationGateway;
import com.welrizo.PolicyBroker.HWS.ISettings;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.Utils.StringField;

import java.lang.reflect.Field;

public class AuthenticationGatewayImpl extends VersionedObjectBase<IAuthenticationGateway.ID> implements IAuthenticationGateway {

	/**
	 * Not final because loadFrom assigns it after construction; it stays null in the stored-object
	 * constructor until then.
	 */
	private ISettings.ID m_OwnerID;

	private final LocStringField m_Name;
	private LocStringField m_Description;
	private final StringField m_MetadataUrl;

	/**
	 * Construct AuthenticationGateway object from one stored in the view.
	 * @param view The view containing this object.
	 * @param id The ID of the object.
	 */
	public AuthenticationGatewayImpl(ViewImpl view, IAuthenticationGateway.ID id) {
		// Fields are created without values here; loadFrom later resets them from the bag.
		super(view, id, InitialType.Existing);
		m_Name = new LocStringField(view.getUndoStack());
		m_Description = new LocStringField(view.getUndoStack());
		m_MetadataUrl = new StringField(view.getUndoStack());
	}

	/**
	 * Carries the initial name and URL through the generic creation path, which passes it as a
	 * plain Object to the second constructor.
	 */
	static final class CreationData extends VersionedObjectCreationData {

		final String Name;
		final String MetadataUrl;

		CreationData(String name, String metadata_url) {
			Name = name;
			MetadataUrl = metadata_url;
		}
	}

	/**
	 * Construct AuthenticationGateway object from creation data provided.
	 * @param view The view containing this object.
	 * @param id The ID of the object.
	 * @param owner_id ID of the owner object.
	 * @param creation_data Object containing creation data for this object.
	 */
	public AuthenticationGatewayImpl(ViewImpl view, IAuthenticationGateway.ID id, IPersistentObject.ID owner_id, Object creation_data) {
		super(view, id, InitialType.New);
		// Both casts throw ClassCastException if the caller passes an owner ID that is not a
		// settings ID, or creation data of another class.
		m_OwnerID = (ISettings.ID) owner_id;
		CreationData data = (CreationData)creation_data;
		m_Name = new LocStringField(new LocString(data.Name), view.getUndoStack());
		// CreationData carries no description, so it starts as an empty LocString.
		m_Description = new LocStringField(new LocString(""), view.getUndoStack());
		m_MetadataUrl = new StringField(data.MetadataUrl, view.getUndoStack());
	}

	/**
	 * {@inheritDoc}
	 */

	@Override
	protected void loadFrom(PropertyBag bag) {
		// The owner ID is stored in the bag as an Integer and wrapped into a settings ID here.
		m_OwnerID = new ISettings.ID(BagReader.Read(bag, "OwnerID", Integer.class));
		m_Name.reset(bag, "Name");
		m_Description.reset(bag, "Description");
		m_MetadataUrl.reset(bag, "MetadataUrl");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void saveTo(PropertyBag bag, boolean changes_only) {
		m_Name.writeToBag(bag, "Name");
		m_Description.writeToBag(bag, "Description");
		m_MetadataUrl.writeToBag(bag, "MetadataUrl");
	}

	/**
	 * {@inheritDoc}
	 */
	public IVersionedObject getOwner() {
		ensureReadable();
		return getView().getObject(m_OwnerID);
	}


	public String getMetadataUrl() {
		ensureReadable();
		return m_MetadataUrl.getValue();
	}

	public void setMetadataUrl(String val) {
		ensureWritable();
		m_MetadataUrl.setValue(val);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		ensureReadable();
		// Returns only the text for the view's default language, not the whole LocString.
		return m_Name.getValue().get(getView().getDefaultLanguage());
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String name) {
		ensureWritable();
		// Replaces the field's whole LocString with one built from this single string.
		m_Name.setValue(new LocString(name));
	}

	/**
	 * {@inheritDoc}
	 */
	public LocString getLocName() {
		ensureReadable();
		return m_Name.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setLocName(LocString name) {
		ensureWritable();
		m_Name.setValue(name);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDescription() {
		ensureReadable();
		return m_Description.getValue().get(getView().getDefaultLanguage());
	}


	/**
	 * {@inheritDoc}
	 */
	public void setDescription(String dsc) {
		ensureWritable();
		m_Description.setValue(new LocString(dsc));
	}

	public LocString getLocDescription() {
		ensureReadable();
		return m_Description.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setLocDescription(LocString dsc) {
		ensureWritable();
		m_Description.setValue(dsc);
	}

	@Override
	protected FieldBase doGetField(Field fld) throws IllegalAccessException {
		// Called with Field objects of this class; reading them from inside the class lets
		// reflection reach private members. A field that is not a FieldBase, such as m_OwnerID,
		// makes the cast throw ClassCastException.
		return (FieldBase) fld.get(this);
	}
}
