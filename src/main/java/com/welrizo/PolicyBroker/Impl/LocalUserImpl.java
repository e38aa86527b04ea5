/*
 * Represents a local user account as a versioned object holding a name, password, role
 * memberships, flags, a UUID and the ID of its owning security-accounts object. One constructor
 * builds an object that already exists, with empty fields that loadFrom later fills from a
 * property bag. The other builds a new object from CreationData. Each value field is created with
 * the view's undo stack. Getters call ensureReadable and setters call ensureWritable before
 * touching a field, and saveTo writes the state back into a bag.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.ILocalUser;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.ISecurityAccounts;
import com.welrizo.PolicyBroker.IUserRole;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.UserFlagSet;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.PasswordField;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.Utils.UUIDField;
import com.welrizo.PolicyBroker.Utils.UserFlagSetField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectInternalCollectionField;
import com.welrizo.wfc.secure.Password;

import java.lang.reflect.Field;
import java.util.UUID;

public final class LocalUserImpl
	extends VersionedObjectBase <ILocalUser.ID>
	implements ILocalUser
{
	/**
	 * Carries the name and password for the new-object constructor, which casts its untyped data
	 * argument to this class.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{
		CreationData (String name, Password pwd)
		{
			Name = name;
			Password = pwd;
		}

		final String Name;
		final Password Password;
	}

	/**
	 * Used for an object that already exists: the field objects start without values and m_OwnerID
	 * stays null until loadFrom reads them, while m_IsSpecial starts false.
	 */
	public LocalUserImpl (ViewImpl view, ILocalUser.ID id)
	{
		super (view, id, InitialType.Existing);
		m_Name = new StringField (view.getUndoStack ());
		m_Password = new PasswordField (view.getUndoStack ());
		m_Roles = new VersionedObjectInternalCollectionField <IUserRole, UserRoleImpl> (IUserRole.class, view.getUndoStack ());
		m_IsSpecial = false;
		m_Flags = new UserFlagSetField (view.getUndoStack ());
		m_UUID = new UUIDField (view.getUndoStack ());
	}

	/**
	 * Used for a new object: data must be a CreationData and owner_id an ISecurityAccounts.ID, or
	 * the casts throw ClassCastException. Flags start as a fresh UserFlagSet and roles start
	 * empty.
	 */
	public LocalUserImpl (ViewImpl view, ILocalUser.ID id, IPersistentObject.ID owner_id, Object data)
	{
		super (view, id, InitialType.New);
		CreationData real_data = (CreationData) data;

		m_OwnerID = (ISecurityAccounts.ID) owner_id;
		m_Name = new StringField (real_data.Name, view.getUndoStack ());
		m_Password = new PasswordField (real_data.Password, view.getUndoStack ());
		m_Roles = new VersionedObjectInternalCollectionField <IUserRole, UserRoleImpl> (IUserRole.class, view.getUndoStack ());
		m_IsSpecial = false;
		m_Flags = new UserFlagSetField (new UserFlagSet (), view.getUndoStack ());
		m_UUID = new UUIDField (new java.util.UUID(0,0), view.getUndoStack ());
	}

	/**
	 * ensureReadable runs first, then special users are refused with DeleteNotAllowed before the
	 * base delete is reached.
	 */
	public void delete ()
		throws IVersionedObject.CheckoutFailure
	{
		ensureReadable ();
		if (m_IsSpecial)
			throw new IllegalOperation (IllegalOperation.ErrorCode.DeleteNotAllowed);
		super.delete ();
	}

	/**
	 * The owner is looked up through the view on each call from the stored ID, so this object
	 * never holds a reference to it.
	 */
	public IVersionedObject getOwner ()
	{
		ensureReadable ();
		return getView ().getObject (m_OwnerID);
	}

	public boolean isSpecial ()
	{
		ensureReadable ();
		return m_IsSpecial;
	}

	public void setPassword (com.welrizo.wfc.secure.Password pwd)
	{
		ensureWritable ();
		m_Password.setValue (pwd);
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
	 * isMemberOf cast in the same way.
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
	 * The owner ID is read as an Integer and wrapped in an ISecurityAccounts.ID, and roles are
	 * taken from the UserRoleID array; this is the only place m_IsSpecial can become true.
	 */
	protected void loadFrom (PropertyBag bag)
	{
		m_OwnerID = new ISecurityAccounts.ID (BagReader.Read (bag, "OwnerID", Integer.class));
		m_Name.reset (bag, "Name");
		m_Roles.resetArray (bag, "UserRoleID");
		m_IsSpecial = BagReader.Read (bag, "IsSpecial", Boolean.class);
		m_Flags.reset (bag, "Flags");
		m_UUID.reset (bag, "UUID");
	}

	/**
	 * Name, roles, password, flags and UUID are written by their field objects on every call, with
	 * the password under pwdPassword. IsSpecial false and CanAudit true are added only on a full
	 * save, when changes_only is false; the owner ID is never written here.
	 */
	public void saveTo (PropertyBag bag, boolean changes_only)
	{
		m_Name.writeToBag (bag, "Name");
		m_Roles.writeToBagArray (bag, "UserRoleID");
		m_Password.writeToBag (bag, "pwdPassword");
		if (! changes_only)
		{
			bag.insert ("IsSpecial", false);
			bag.insert ("CanAudit", true);
		}
		m_Flags.writeToBag (bag, "Flags");
		m_UUID.writeToBag (bag, "UUID");
	}

	/**
	 * Returns the value of the given reflected Field on this object; the Field must name one of
	 * the FieldBase members, or the cast fails.
	 */
	protected FieldBase doGetField (Field fld) 
		throws IllegalAccessException
	{
		return (FieldBase) fld.get (this);
	}
	
	/**
	 * Set only by the new-object constructor or by loadFrom, and used by getOwner.
	 */
	private ISecurityAccounts.ID m_OwnerID;
	/**
	 * Blocks delete when true.
	 */
	private boolean m_IsSpecial;
	private final StringField m_Name;
	private final PasswordField m_Password;
	private final VersionedObjectInternalCollectionField <IUserRole, UserRoleImpl> m_Roles;
	private final UserFlagSetField m_Flags;
	private final UUIDField m_UUID;

}
