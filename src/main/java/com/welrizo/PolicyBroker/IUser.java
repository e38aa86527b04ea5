package com.welrizo.PolicyBroker;

import java.util.UUID;

/**
 * A user.
 */
public interface IUser extends IVersionedObject {
    /** 
     * @return the name of this user 
     */
    String getName();

    /** 
     * @param val The new name of this user 
     */
    void setName(String val);
    
    /** 
     * @return collection of roles this user is a member of.
     */
    ICollection<IUserRole> getRoles();

    /** 
     * Adds this user to a role.
     * @param role The role to add this user to.
     */
    void addToRole(IUserRole role);

    /**
     * Removes the user from a role.
     * @param role The role to remove this user from.
     */
    void removeFromRole(IUserRole role);

    /**
     * Checks if this user is a member of a user role.
     * @param role The role tested for membership.
     * @return true if this is a member of the role, and false otherwise. 
     */
    boolean isMemberOf(IUserRole role);


	/**
	 * returns the user's flags
	 */
	UserFlagSet getFlags();
	
	/**
	 * modifies the user's flags
	 */
	void setFlags(UserFlagSet flags);
	
	/**
	 * returns the universally unique identifier to this user.
	 */
	UUID getUUID();
	
	/**
	 * modifies the user's UUID.
	 */
	void setUUID(UUID uuid);
	   
}
