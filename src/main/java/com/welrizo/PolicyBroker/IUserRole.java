package com.welrizo.PolicyBroker;

/**
 * Represents a role.
 */
public interface IUserRole extends IVersionedObject, INamedObject {

    /**
     * @return privileges bit set
     */
    int getPrivileges();
    
    /**
     * modifies the user role privileges
     * @param bitSet bit set of privileges
     */
    void setPrivileges(int bitSet);
	
	/**
	 * @see IVersionedObject.ID
	 */
	public final static class ID extends IVersionedObject.ID {
		/**
		 * Tags the value with IUserRole's type code.
		 */
		public ID(int val) { super(TypeValue,val); }
	}	
	/**
	 * @see IVersionedObject.ID
	 */
	public ID getID();
	
	/**
	 * Type code for user roles; it pairs with an int value to make an ID.
	 */
	public static final short TypeValue = TypeMap.getTypeIdOf(IUserRole.class);
}
