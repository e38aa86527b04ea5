/*
 * Models a versioned user role with a localized name, a localized description and an integer
 * privilege value. Each value sits in an undo-aware field tied to the view's undo stack. Getters
 * check readability and setters check writability in the base class before they touch a field.
 * Plain string accessors use the view's default language, while the Loc accessors handle the whole
 * LocString. Deleting a role first queues each local and remote user in the role for checkout,
 * then removes the role from each of them once the delete has happened.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ILocalUser;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IRemoteUser;
import com.welrizo.PolicyBroker.ISecurityAccounts;
import com.welrizo.PolicyBroker.IUser;
import com.welrizo.PolicyBroker.IUserRole;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IntField;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelector;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;

import java.lang.reflect.Field;

public final class UserRoleImpl extends VersionedObjectBase<IUserRole.ID> implements IUserRole
{
	/**
	 * Creation parameters for a new role; the 'new' constructor casts its data argument to this
	 * type, so any other type fails there with ClassCastException.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{
		final LocString Name;

		CreationData(LocString _name)
		{
			Name = _name;
		}
	}

	/**
	 * Matches users whose isMemberOf is true for the given role; matches casts its argument to
	 * IUser, so only user objects may be passed.
	 */
	static final class InRoleSelector implements VersionedObjectSelector
	{
		private final IUserRole m_Role;

		InRoleSelector(IUserRole _role)
		{
			m_Role = _role;
		}

		@Override
		public boolean matches(VersionedObjectBase obj)
		{
			return ((IUser)obj).isMemberOf(m_Role);
		}
	}

	/**
	 * 'Existing' constructor: fields start without values and the owner ID is unset until loadFrom
	 * fills them from a property bag.
	 */
	public UserRoleImpl(ViewImpl view, IUserRole.ID id)
	{
		super(view, id, InitialType.Existing);

		m_Name = new LocStringField(view.getUndoStack());
		m_Description = new LocStringField(view.getUndoStack());
		m_Privileges = new IntField(view.getUndoStack());
	}

	/**
	 * 'New' constructor: owner_id must be an ISecurityAccounts.ID and data a CreationData; the
	 * description starts as an empty LocString and privileges as 0.
	 */
	public UserRoleImpl(ViewImpl view, IUserRole.ID id, IPersistentObject.ID owner_id, Object data)
	{
		super(view, id, InitialType.New);

		CreationData real_data = (CreationData)data;
		m_OwnerID = (ISecurityAccounts.ID)owner_id;
		m_Name = new LocStringField(real_data.Name, view.getUndoStack());
		m_Description = new LocStringField(new LocString(""), view.getUndoStack());
		m_Privileges = new IntField(0, view.getUndoStack());
	}

	@Override
	public IVersionedObject getOwner()
	{
		ensureReadable();
		return getView().getObject(m_OwnerID);
	}

	@Override
	public String getName()
	{
		ensureReadable();
		// Only the default-language entry is returned; getLocName gives the full localized value.
		return m_Name.getValue().get(getView().getDefaultLanguage());
	}

	@Override
	public void setName(String name)
	{
		ensureWritable();
		// Replaces the whole LocString with one built from the given string.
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
	public int getPrivileges()
	{
		ensureReadable();
		return m_Privileges.getValue();
	}

	@Override
	public void setPrivileges(int priv)
	{
		ensureWritable();
		m_Privileges.setValue(priv);
	}

	@Override
	protected void loadFrom(PropertyBag bag)
	{
		// The owner ID is read from the bag as an Integer under "OwnerID", while the three fields
		// reset themselves from their own keys.
		m_OwnerID = new ISecurityAccounts.ID(BagReader.Read(bag, "OwnerID", Integer.class));
		m_Name.reset(bag, "Name");
		m_Description.reset(bag, "Description");
		m_Privileges.reset(bag, "Privileges");
	}

	@Override
	public void saveTo(PropertyBag bag, boolean changes_only)
	{
		// Writes the three fields under the same keys loadFrom reads; changes_only is not
		// consulted here.
		m_Name.writeToBag(bag, "Name");
		m_Description.writeToBag(bag, "Description");
		m_Privileges.writeToBag(bag, "Privileges");
	}

	@Override
	protected void beforeDelete(BulkOperationImpl op)
	{
		super.beforeDelete(op);

		// Combines the all-selector with membership in this role; local and remote users are
		// scanned as separate types, and each match is added to the bulk operation for checkout so
		// it can be changed when the role is deleted.
		VersionedObjectSelector sel = VersionedObjectSelectors.and(VersionedObjectSelectors.getAllSelector(), new InRoleSelector(this));
		for(VersionedObjectBase user: getView().findType(ILocalUser.class))
			if(sel.matches(user))
				op.addForCheckout(user);
		for(VersionedObjectBase user: getView().findType(IRemoteUser.class))
			if(sel.matches(user))
				op.addForCheckout(user);
	}

	@Override
	protected void afterDelete()
	{
		// Runs after the delete: each matching user is cast to its concrete implementation and the
		// role is removed from it, before super.afterDelete marks this object and notifies its
		// holding collections.
		VersionedObjectSelector sel = VersionedObjectSelectors.and(VersionedObjectSelectors.getAllSelector(), new InRoleSelector(this));
		for(VersionedObjectBase user: getView().findType(ILocalUser.class))
			if(sel.matches(user))
				((LocalUserImpl)user).removeFromRole(this);
		for(VersionedObjectBase user: getView().findType(IRemoteUser.class))
			if(sel.matches(user))
				((RemoteUserImpl)user).removeFromRole(this);

		super.afterDelete();
	}

	@Override
	protected FieldBase doGetField(Field fld) throws IllegalAccessException
	{
		// Reads the field reflectively from this instance, for the base class that gathers
		// FieldBase members to revert, submit or clear them.
		return (FieldBase)fld.get(this);
	}

	private ISecurityAccounts.ID m_OwnerID;
	private final LocStringField m_Name;
	private final LocStringField m_Description;
	private final IntField m_Privileges;
}
