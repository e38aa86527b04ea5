/*
 * Represents a remote user account as a versioned object holding a name, role memberships, flags,
 * a UUID and the ID of its owning security-accounts object. Unlike a local user it has no password
 * and no special flag, and it keeps the base delete. Its constructors, readable and writable
 * checks, and bag loading and saving follow the same pattern as the local user.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IRemoteUser;
import com.welrizo.PolicyBroker.ISecurityAccounts;
import com.welrizo.PolicyBroker.IUserRole;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.UserFlagSet;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.Utils.UUIDField;
import com.welrizo.PolicyBroker.Utils.UserFlagSetField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectInternalCollectionField;

import java.lang.reflect.Field;
import java.util.UUID;

public class RemoteUserImpl
	extends VersionedObjectBase <IRemoteUser.ID>
	implements IRemoteUser
{
	/**
	 * Carries only the name for the new-object constructor, which casts its data argument to this
	 * class.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{
		CreationData (String name)
		{
			Name = name;
		}

		final String Name;
	}

	/**
	 * Used for an object that already exists: the fields stay empty and m_OwnerID stays null until
	 * loadFrom fills them.
	 */
	public RemoteUserImpl (ViewImpl view, IRemoteUser.ID id)
	{
		super (view, id, InitialType.Existing);
		m_Name = new StringField (view.getUndoStack ());
		m_Roles = new VersionedObjectInternalCollectionField <IUserRole, UserRoleImpl> (IUserRole.class, view.getUndoStack ());
		m_Flags = new UserFlagSetField (view.getUndoStack ());
		m_UUID = new UUIDField (view.getUndoStack ());
	}

	/**
	 * Used for a new object: data must be a CreationData and owner_id an ISecurityAccounts.ID, or
	 * the casts throw ClassCastException; flags start as a fresh UserFlagSet.
	 */
	public RemoteUserImpl (ViewImpl view, IRemoteUser.ID id, IPersistentObject.ID owner_id, Object data)
	{
		super (view, id, InitialType.New);
		CreationData real_data = (CreationData) data;

		m_OwnerID = (ISecurityAccounts.ID) owner_id;
		m_Name = new StringField (real_data.Name, view.getUndoStack ());
		m_Roles = new VersionedObjectInternalCollectionField <IUserRole, UserRoleImpl> (IUserRole.class, view.getUndoStack ());
		m_Flags = new UserFlagSetField (new UserFlagSet (), view.getUndoStack ());
		m_UUID = new UUIDField (new java.util.UUID (0, 0), view.getUndoStack ());
	}

	/**
	 * The owner is resolved through the view on each call from the stored ID.
	 */
	public IVersionedObject getOwner ()
	{
		ensureReadable ();
		return getView ().getObject (m_OwnerID);
	}

	public String getName ()
	{
		ensureReadable ();
		return m_Name.getValue ();
	}

	public void setName (String name)
	{
		ensureWritable ();
		m_Name.setValue (name);
	}

	public ICollection <IUserRole> getRoles ()
	{
		ensureReadable ();
		return m_Roles.getClientInterface (getView ());
	}

	/**
	 * The role must be a UserRoleImpl, or the cast throws ClassCastException; removeFromRole and
	 * isMemberOf cast the same way.
	 */
	public void addToRole (IUserRole role)
	{
		ensureWritable ();
		m_Roles.add ((UserRoleImpl) role);
	}

	public void removeFromRole (IUserRole role)
	{
		ensureWritable ();
		m_Roles.remove ((UserRoleImpl) role);
	}

	public boolean isMemberOf (IUserRole role)
	{
		ensureReadable ();
		return m_Roles.contains ((UserRoleImpl) role);
	}

	public UserFlagSet getFlags ()
	{
		ensureReadable ();
		return m_Flags.getValue ();
	}

	public void setFlags (UserFlagSet flags)
	{
		ensureWritable ();
		m_Flags.setValue (flags);
	}

	public java.util.UUID getUUID ()
	{
		ensureReadable ();
		return m_UUID.getValue ();
	}

	public void setUUID (java.util.UUID uuid)
	{
		ensureWritable ();
		m_UUID.setValue (uuid);
	}

	/**
	 * Reads the owner ID as an Integer and wraps it, and takes roles from the UserRoleID array.
	 */
	protected void loadFrom (PropertyBag bag)
	{
		m_OwnerID = new ISecurityAccounts.ID (BagReader.Read (bag, "OwnerID", Integer.class));
		m_Name.reset (bag, "Name");
		m_Roles.resetArray (bag, "UserRoleID");
		m_Flags.reset (bag, "Flags");
		m_UUID.reset (bag, "UUID");
	}

	/**
	 * Writes the same keys whether or not changes_only is set; the owner ID is not written.
	 */
	public void saveTo (PropertyBag bag, boolean changes_only)
	{
		m_Name.writeToBag (bag, "Name");
		m_Roles.writeToBagArray (bag, "UserRoleID");
		m_Flags.writeToBag (bag, "Flags");
		m_UUID.writeToBag (bag, "UUID");
	}

	/**
	 * Returns the value of the reflected Field on this object, which must be a FieldBase member or
	 * the cast fails.
	 */
	protected FieldBase doGetField (Field fld) 
		throws IllegalAccessException
	{
		return (FieldBase) fld.get (this);
	}

	/**
	 * Set by the new-object constructor or by loadFrom.
	 */
	private ISecurityAccounts.ID m_OwnerID;
	private final StringField m_Name;
	private final VersionedObjectInternalCollectionField <IUserRole, UserRoleImpl> m_Roles;
	private final UserFlagSetField m_Flags;
	private final UUIDField m_UUID;
}
