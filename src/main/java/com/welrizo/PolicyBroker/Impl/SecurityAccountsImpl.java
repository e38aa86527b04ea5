/*
 * Owns the user roles, local users and remote users of one account set. Each create method asks
 * the view to create the object with this object's ID as owner and the matching CreationData, then
 * adds the result to one of three in-memory collections. Each getter returns a client collection
 * filtered by an owner selector for this ID. loadFrom only clears the three collections and saveTo
 * writes nothing, so no state of this object passes through a bag. Only a constructor for an
 * object that already exists is provided.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.ILocalUser;
import com.welrizo.PolicyBroker.IRemoteUser;
import com.welrizo.PolicyBroker.ISecurityAccounts;
import com.welrizo.PolicyBroker.IUserRole;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.VersionedObjectExternalCollectionField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;
import com.welrizo.wfc.secure.Password;

import java.lang.reflect.Field;

public final class SecurityAccountsImpl 
extends VersionedObjectBase<ISecurityAccounts.ID>
implements ISecurityAccounts
{
        /**
         * There is no new-object constructor, so this object is only ever loaded from an existing
         * ID.
         */
        public SecurityAccountsImpl (ViewImpl view, ISecurityAccounts.ID id)
        {
                super (view, id, InitialType.Existing);
        }

        //////////////////////////////////////////////////////////////////////////
        // IVersionedObject overrides
        //////////////////////////////////////////////////////////////////////////

        public IVersionedObject getOwner ()
        {
                // The owner is always the view's global context, not a stored ID.
                ensureReadable ();
                return getView ().getGlobalContext ();
        }

        /**
         * Wraps the plain name in a LocString and delegates to the overload.
         */
        public IUserRole createUserRole(String name) throws InvalidOperation
        {
                return createUserRole(new LocString(name));
        }

        //////////////////////////////////////////////////////////////////////////
        // ISecurityAccounts overrides
        //////////////////////////////////////////////////////////////////////////

        public IUserRole createUserRole (LocString name)
                throws InvalidOperation
        {
                // Needs only read access to this object; the cast assumes the view returns a
                // UserRoleImpl for IUserRole.class, and an InvalidOperation from createObject
                // propagates.
                ensureReadable ();
                UserRoleImpl ret = (UserRoleImpl) getView ().createObject (IUserRole.class, getID (), 
                                new UserRoleImpl.CreationData (name));
                // Adds the new role to the local collection so it is tracked alongside the roles
                // the client sees.
                m_Roles.add (ret);
                return ret;
        }

        public ICollection <IUserRole> getUserRoles ()
        {
                ensureReadable ();
                // The owner selector limits the returned collection to roles whose owner is this
                // object's ID.
                return m_Roles.getClientInterface (getView (), IUserRole.class, VersionedObjectSelectors.getOwnerSelector (getID ()));
        }

        public ILocalUser createLocalUser (String name, Password pwd)
                        throws InvalidOperation
        {
                // Follows the same steps as createUserRole, passing the name and password through
                // CreationData.
                ensureReadable ();
                LocalUserImpl ret = (LocalUserImpl) getView ().createObject (ILocalUser.class, getID (), 
                                new LocalUserImpl.CreationData (name, pwd));
                m_LocalUsers.add (ret);
                return ret;
        }

        public ICollection <ILocalUser> getLocalUsers ()
        {
                ensureReadable ();
                return m_LocalUsers.getClientInterface (getView (), ILocalUser.class, VersionedObjectSelectors.getOwnerSelector (getID ()));
        }

        public IRemoteUser createRemoteUser (String name)
                throws InvalidOperation
        {
                // Follows the same steps as createUserRole, passing only the name.
                ensureReadable ();
                RemoteUserImpl ret = (RemoteUserImpl) getView ().createObject (IRemoteUser.class, getID (), 
                                new RemoteUserImpl.CreationData (name));
                m_RemoteUsers.add (ret);
                return ret;
        }

        public ICollection <IRemoteUser> getRemoteUsers ()
        {
                ensureReadable ();
                return m_RemoteUsers.getClientInterface (getView (), IRemoteUser.class, VersionedObjectSelectors.getOwnerSelector (getID ()));
        }

        //////////////////////////////////////////////////////////////////////////
        // Protected implementation
        //////////////////////////////////////////////////////////////////////////

        protected void loadFrom (PropertyBag bag)
        {
                // Nothing is read from the bag; reloading just empties the tracked collections.
                m_Roles.clear ();
                m_LocalUsers.clear ();
                m_RemoteUsers.clear ();
        }

        public void saveTo (PropertyBag bag, boolean changes_only)
        {
        }

        protected FieldBase doGetField (Field fld) throws IllegalAccessException
        {
                return (FieldBase) fld.get (this);
        }


        //////////////////////////////////////////////////////////////////////////
        // Fields
        //////////////////////////////////////////////////////////////////////////

        private final VersionedObjectExternalCollectionField <IUserRole, UserRoleImpl> m_Roles =
                new VersionedObjectExternalCollectionField <IUserRole, UserRoleImpl> ();
        /**
         * Filled only by createLocalUser and emptied on every loadFrom.
         */
        private final VersionedObjectExternalCollectionField <ILocalUser, LocalUserImpl> m_LocalUsers =
                new VersionedObjectExternalCollectionField <ILocalUser, LocalUserImpl> ();
        /**
         * Filled only by createRemoteUser and emptied on every loadFrom.
         */
        private final VersionedObjectExternalCollectionField <IRemoteUser, RemoteUserImpl> m_RemoteUsers =
                new VersionedObjectExternalCollectionField <IRemoteUser, RemoteUserImpl> ();
}
