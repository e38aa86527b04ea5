package com.welrizo.PolicyBroker;

/**
 * A view of the broker data inside a workspace, used for checkout/edit/checkin sessions.
 */
public interface IView extends IMustDestroy, IPersistentObject {

    /**
     * Opaque marker handed back to revert; it is valid only for the view that created it.
     */
    public static interface CheckPoint {}

    /**
     * Obtains the workspace context of this view.
     * @return A workspace 
     */
    IWorkspace getWorkspace();

    /**
     * Creates a bulk operation designated for this view.
     * @return A new instance of the IBulkOperation class.
     */
    IBulkOperation createBulkOperation();
    
    /**
     * Performs the given bulk operation on this view.
     */
    void perform(IBulkOperation op) throws IVersionedObject.CheckoutFailure;

    /**
     * Create a CheckPoint for this view.
     * @return A new checkpoint of the view.
     */
    CheckPoint createCheckPoint();

    /**
     * Revert volatile changes (checkouts, additions and deletions) on this view back to the given checkpoint.
     */
    void revert(CheckPoint point);

    /**
     * Check in all volatile changes (checkouts, additions and deletions) on this view.
     */
    void checkin();

    /**
     * Touches the change list of this view.
     */
    void touchChangelist();

    /**
     * Advances the current view to the target revision.
     */
    void advance(int targetRevision);

    /**
     * accesses the global context object.
     */
    IGlobalContext getGlobalContext();

    /**
     * Obtains an object reference by ID reflecting what it is in this view.
     * @return a reference to the object with passed ID.
     * @see IVersionedObject#getID
     */
    IVersionedObject getObject(IVersionedObject.ID id);

    /**
     * Obtains all objects of a type.
     * @return collection of all requested objects.
     */
    <T extends IVersionedObject> ICollection<T> getAllObjects(Class<T> type);

	/**
	 * Reserves one or more external IDs for an owner and a specific family of objects types.
	 *
	 * @param ownerId ID of owner object
	 * @param objectType object type
	 * @param count number of IDs to reserve
	 */
	void reserveObjects( IPersistentObject.ID ownerId, Class<? extends IVersionedObject> objectType, int count )
		throws InvalidOperation;
	
    public static final short TypeValue = TypeMap.getTypeIdOf(IView.class);
    
	
	/**
	 * @see IPersistentObject.ID
	 */
	public static final class ID extends IPersistentObject.ID {
		/**
		 * View IDs derive from IPersistentObject.ID, not the versioned ID.
		 */
		public ID(int val) { super(TypeValue,val); }
	}	

}
