package com.welrizo.PolicyBroker;

import com.welrizo.wfc.secure.Password;

/**
 * User and Role manager.
 */
public interface ISecurityAccounts extends IVersionedObject {

    /**
     * Creates a new, empty User Role object.
     *
     * @return The new User Role object.
     * @param name non-localized user role name.
     */
    IUserRole createUserRole(String name) throws InvalidOperation;

    /**
     * Creates a new, empty User Role object, with a localized name.
     *
     * @return The new User Role object.
     * @param name localized user role name.
     */
    IUserRole createUserRole(LocString name) throws InvalidOperation;

    /**
     * @return collection of all user roles.
     */
    ICollection<IUserRole> getUserRoles();

    /*
     * Local users (kept in broker)
     */

    /**
     * Creates a new, empty Local User object.
     *
     * @return The new Local User object.
     * @param name user name.
     */
    ILocalUser createLocalUser(String name, com.welrizo.wfc.secure.Password password) throws InvalidOperation;

    /**
     * @return collection of all local users.
     */
    ICollection<ILocalUser> getLocalUsers();

    /*
     * Remote users (kept in external systems)
     */

    /**
     * Creates a new, empty Remote User object.
     *
     * @return The new Remote User object.
     * @param name user name.
     */
    IRemoteUser createRemoteUser(String name) throws InvalidOperation;

    /**
     * @return collection of all remote users.
     */
    ICollection<IRemoteUser> getRemoteUsers();
   
    /**
     * @see IVersionedObject.ID
     */
	final class ID extends IVersionedObject.ID {
    	/**
    	 * Uses ISecurityAccounts' type code so these IDs never equal IDs of other types.
    	 */
    	public ID(int val) { super(ISecurityAccounts.TypeValue,val); }
    }	
    public ID getID();

    /**
     * Read from TypeMap when the interface is initialized.
     */
    public static final short TypeValue = TypeMap.getTypeIdOf(ISecurityAccounts.class);

}
