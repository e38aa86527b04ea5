package com.welrizo.PolicyBroker;

import java.util.EnumSet;

/**
 * Abstract versioning.
 */
public interface IVersionedObject extends IPersistentObject {

    /**
     * Describes the operations that are currently valid.
     */
    public static enum Status {
        CanRead,
        CanCheckout,
        CanDelete,
        CanWrite,
    }

    /** @return flags indicating the current status of the object. */
    public EnumSet<Status> getStatus();

    /** @return the object that owns this object. */
    public IVersionedObject getOwner();

    /**
     * Checks out this object.
     */
    void checkout() throws CheckoutFailure;

    /**
     * Deletes this object. 
     */
    void delete() throws CheckoutFailure;

    /** 
     * Replaces the ACL of this object, /oldAcl/, with another one, /newAcl/.
     */
    public void updateAcl(IAcl oldAcl, IAcl newAcl);

	/**
	 * @see IPersistentObject.ID
	 */
	public static class ID extends IPersistentObject.ID {
		/**
		 * Protected so only typed subclasses can create IDs. Each subclass supplies its own type
		 * code.
		 */
		protected ID(short type, int value) { super(type,value); }
		
		/**
		 * Distinct from IPersistentObject.ID.NONE: equals compares runtime class, so the two
		 * sentinels are not equal.
		 */
		static public final ID NONE = new ID((short) 0,0);
	}	
	/**
	 * @see IVersionedObject.ID
	 */
	public ID getID();

  /** Base class for versioned object failure exceptions. */
    abstract public class CheckoutFailure extends InvalidOperation { 
        /** @return all items that failed */
        abstract public ICollection<IVersionedObject> getFailedObjects();

        /** @return null if not checked out, or name of user */
        abstract public String getCheckedOutBy();

        /** @return null if not deleted, or name of user */
        abstract public String getDeletedBy();

        /** @return null if not referenced, or name of user */
        abstract public String getReferencedBy();

        /** returns true if this object is referenced by others */
        abstract public boolean isReferencedByOthers();

        /** returns true if this object failed because there's a newer version of the object already in the broker */
        abstract public boolean isNonLatest();
    }

    /** Add versioned object failure exceptions. */
    abstract public class AddFailure extends InvalidOperation { 
        /** @return Object (owner, or itself for top-level) */
        abstract public IVersionedObject getOwnerObject();

        /** @return null if not deleted, or the name of user who is deleting */
        abstract public String getDeletedBy();

        /** returns true if this object failed because there's a newer version of the object already in the broker */
        abstract public boolean isNonLatest();

        /** returns true if this object failed because there's no more external IDs for new objects */
        abstract public boolean isOutOfExternalIDs();

        /** returns true if this object failed because of a duplicate external IDs for a new object */
        abstract public boolean isDuplicateExternalID();
    }
}
