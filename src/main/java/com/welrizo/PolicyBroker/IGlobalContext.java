/*
 * Interface for the global context object, giving access to typed extensions and to the security
 * accounts.
 */
package com.welrizo.PolicyBroker;

/**
 * Represents the one and only global context object.
 */
public interface IGlobalContext extends IVersionedObject {

    <T extends IVersionedObject> T getExtension(Class<T> cls);

    ISecurityAccounts getSecurityAccounts();
    
    
	/**
	 * Looked up from TypeMap once when the interface initializes; every ID below is stamped with
	 * it.
	 */
	public static final short TypeValue = TypeMap.getTypeIdOf(IGlobalContext.class);
    public final static class ID extends IVersionedObject.ID {
        public ID(int val) { super(TypeValue, val); }
    }
    public ID getID();
	
	   
}
