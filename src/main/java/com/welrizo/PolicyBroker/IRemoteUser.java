/*
 * Remote user type whose ID subclass fixes the type code to the value TypeMap gives IRemoteUser.
 */
package com.welrizo.PolicyBroker;

/**
 * An external user
 */
public interface IRemoteUser extends IUser {
	/**
	 * @see IVersionedObject.ID
	 */
	public final static class ID extends IVersionedObject.ID {
		public ID(int val) { super(TypeValue,val); }
	}	
	/**
	 * @see IVersionedObject.ID
	 */
	public ID getID();

	public static final short TypeValue = TypeMap.getTypeIdOf(IRemoteUser.class);
}
