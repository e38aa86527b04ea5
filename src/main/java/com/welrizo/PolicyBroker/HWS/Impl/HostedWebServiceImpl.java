/*
 * Versioned object that stores only the ID of its settings object. loadFrom reads that ID from the
 * bag, passing the settings type value to the field, and saveTo writes it back. getSettings
 * resolves the ID through the view. checkout and delete always throw, and the owner is the view's
 * global context rather than a stored ID.
 */
package com.welrizo.PolicyBroker.HWS.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.HWS.IHostedWebService;
import com.welrizo.PolicyBroker.HWS.ISettings;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;

import java.lang.reflect.Field;

/**
 * Hosted web service object implementation.
 */
public final class HostedWebServiceImpl extends VersionedObjectBase<IHostedWebService.ID>
		implements IHostedWebService {

	private final IDField<ISettings.ID> m_SettingsID;

	/**
	 * Construct HostedWebServiceImpl object from one stored in the view.
	 *
	 * @param view The view containing this object.
	 * @param id   The ID of the object.
	 */
	public HostedWebServiceImpl(ViewImpl view, IHostedWebService.ID id) {
		super(view, id, InitialType.Existing);
		m_SettingsID = new IDField<ISettings.ID>(view.getUndoStack());
	}

	@Override
	protected void loadFrom(PropertyBag bag) {
		// ISettings.TypeValue is passed along so the field reads the ID as a settings ID.
		m_SettingsID.reset(bag, "SettingsID", ISettings.TypeValue);
	}

	@Override
	public void saveTo(PropertyBag bag, boolean changes_only) {
		m_SettingsID.writeToBag(bag, "SettingsID");
	}

	@Override
	public void checkout() {
		// Always throws EditNotAllowed, so this class offers no way to check the object out for
		// editing.
		throw new IllegalOperation(IllegalOperation.ErrorCode.EditNotAllowed);
	}

	@Override
	public void delete() {
		throw new IllegalOperation(IllegalOperation.ErrorCode.DeleteNotAllowed);
	}

	/**
	 * {@inheritDoc}
	 */
	public IVersionedObject getOwner() {
		ensureReadable();
		// The owner is not stored; it is always the view's global context.
		return getView().getGlobalContext();
	}

	/**
	 * {@inheritDoc}
	 */
	public ISettings getSettings() {
		ensureReadable();
		// Throws ClassCastException if the object found for the stored ID is not a settings
		// object.
		return (ISettings) getView().getObject(m_SettingsID.getValue());
	}

	@Override
	protected FieldBase doGetField(Field fld) throws IllegalAccessException {
		// Reads the field from inside this class, where reflection can reach private members, and
		// casts it to FieldBase.
		return (FieldBase) fld.get(this);
	}
}
