package com.welrizo.PolicyBroker;

/**
 * Compounds a set of objects to be processed together, using IView.perform.
 */
public interface IBulkOperation {

    /** 
     * Designates an object for a checkout operation.
     */
    void addForCheckout(IVersionedObject obj);

    /** 
     * Designates an object for a delete operation.
     */
    void addForDelete(IVersionedObject obj);

}
