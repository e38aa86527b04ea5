package com.welrizo.PolicyBroker;

import com.welrizo.wfc.secure.Password;

/**
 * Authentication by the broker
 */
public interface ILocalUser extends IUser {

    /**
     * checks if this is a "special" user name
     */
    boolean isSpecial();

    /**
     * sets the local user password in its persistent state
     */
    void setPassword(Password pwd);

	/**
	 * @see IVersionedObject.ID
	 */
	public final static class ID extends IVersionedObject.ID {
		/**
		 * Tags the value with ILocalUser's type code, so the same number under another type is a
		 * different ID.
		 */
		public ID(int val) { super(TypeValue,val); }
	}	
	/**
	 * @see IVersionedObject.ID
	 */
	public ID getID();

	public static final short TypeValue = TypeMap.getTypeIdOf(ILocalUser.class);
}
