package com.welrizo.PolicyBroker.PolicyDB;

import com.welrizo.PolicyBroker.Common.AddResult;
import com.welrizo.PolicyBroker.Common.AddResultList;
import com.welrizo.PolicyBroker.Common.AuthToken;
import com.welrizo.PolicyBroker.Common.CheckoutResult;
import com.welrizo.PolicyBroker.Common.ComponentVersion;
import com.welrizo.PolicyBroker.Common.ObjectCheckoutList;
import com.welrizo.PolicyBroker.Common.ObjectCreate;
import com.welrizo.PolicyBroker.Common.ObjectDelete;
import com.welrizo.PolicyBroker.Common.ObjectModify;
import com.welrizo.PolicyBroker.Common.ObjectUpdateList;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.IMustDestroy;
import com.welrizo.wfc.secure.Password;

import java.util.Date;
import java.util.Set;

/**
 * The hub of the Policy Database API.
 * <p/>
 * To access the Policy DB first obtain an IDatastore instance by using {@link DatastoreFactory}
 * and then login to a particular database.
 */
public interface IDatastore extends IMustDestroy
{
    // <editor-fold defaultstate="collapsed" desc="LogonResult class">
    //.........................................................

    /**  Holds the result of a logon() method call. */
    public final class LogonResult
    {
        /** Contains the logon token value for future use by other methods in the IDatastore API. */
        public AuthToken Token;

        /** Contains some properties of the logged on user. */
        public PropertyBag Properties;
    }

    //</editor-fold>

    /**
     * Login to a given database.
     *
     * @param db_name - name of the database to login to
     * @param db_pass - password to login with
     *
     * @return LogonResult instance containing an AuthToken for future use
     */
    public LogonResult logon(String db_name, Password db_pass) throws CommException, ServerException;

    /**
     * Impersonating login.
     *
     * @param db_name - name of the database
     * @param db_pass - password to login with
     * @param as_properties - properties to pass as user information
     * @return LogonResult instance containing an AuthToken for future use
     */
    public LogonResult logonAs(String db_name, Password db_pass, PropertyBag as_properties) throws CommException, ServerException;

    /** Conclude the user session and release the AuthToken so it cannot be used anymore. */
    public void logoff(AuthToken token) throws CommException, ServerException;


    /** Get globals for the current datastore */
    public PropertyBag getGlobals(AuthToken token) throws CommException, ServerException;

    /** Set globals for the current datastore */
    public void setGlobals(AuthToken token, PropertyBag data) throws CommException, ServerException;


    /**
     * Get current view global identifier.
     *
     * For more information on views see {@link IView}.
     */
    public int getCurrentViewID(AuthToken token) throws CommException, ServerException;


    /** Get root object global identifier on hierarchy tree */
    public int getRootObjectID(AuthToken token) throws CommException, ServerException;


    /**
     * Get an object by its identification.
     *
     * @param token - authentication token obtained on login
     * @param object_type_id - class identifier of the object to get
     * @param object_id - object identifier to get
     */
    public PropertyBag getObject(AuthToken token, short object_type_id, int object_id) throws CommException, ServerException;


    /** Get versioned objects of the specified class */
    public PropertyBagList getVersionedObjects(AuthToken token, int changelist_id, short class_id) throws CommException, ServerException;

    /**
     * Allocate changelist object and return its identifier.
     *
     * @param token
     * @param view_id
     * @param description
     *
     * @return changelist object data, including its identifier, ready to be used by other methods
     */
    public PropertyBag allocChangelist(AuthToken token, int view_id, String description) throws CommException, ServerException;

    /** Free resources associated with changelist ID. */
    public void freeChangelist(AuthToken token, int changelist_id) throws CommException, ServerException;


    /**
     * Touch the changelist on the server.
     *
     * @param token - authentication token
     * @param changelist_id
     */
    public void touchChangelist(AuthToken token, int changelist_id) throws CommException, ServerException;

    /** Advance a changelist ID to a more recent view */
    public void advanceChangelist(AuthToken token, int changelist_id, int new_view_id) throws CommException, ServerException;

    /**
     * Set a check-point for a changelist.
     *
     * @return ID of the new check-point
     */
    public int setCheckPoint(AuthToken token, int changelist_id) throws CommException, ServerException;

    /**
     * Check in the changes made over a changelist to the database.
     *
     * @param changelist_id - changelist to checkin, should be allocated via {@link #allocChangelist}
     * @param objects_to_create - list of ObjectCreate structures specifying objects to create
     * @param objects_to_modify - list of ObjectModify structures specifying object to modify
     * @param objects_to_delete - list of ObjectDelete structures specifying object to delete
     */
    public int checkin(AuthToken token, int changelist_id, ObjectUpdateList<ObjectCreate> objects_to_create, ObjectUpdateList<ObjectModify> objects_to_modify, ObjectUpdateList<ObjectDelete> objects_to_delete) throws CommException, ServerException;

    /** Undo checkout of a changelist */
    public void undoCheckouts(AuthToken token, int changelist_id, int last_view_id) throws CommException, ServerException;

    /** Checkout an object for add and get reserved metadata */
    public AddResult checkOutForAdd(AuthToken token, int changelist_id, int host_id, short class_id, int data_size) throws CommException, ServerException;
    /** Reserve records for adding several objects */
    public AddResultList reserveForAdd(AuthToken token, int changelist_id, int data_count, short class_id, int data_size) throws CommException, ServerException;

    /**
     * Check out objects over a changelist for add, modify and delete.<br/>
     * Every checkout must be followed by "undo checkout" or "checkin" which releases the checkout.
     *
     * @return result of the checkouts
     */
    public CheckoutResult perform(AuthToken token, int changelist_id, ObjectCheckoutList objects_to_add, ObjectCheckoutList objects_to_modify, ObjectCheckoutList objects_to_delete) throws CommException, ServerException;


    /** Obtain most recent changes of objects, since a specified changelist */
    public PropertyBagList getChangesSince(AuthToken token, int since_changelist_id) throws CommException, ServerException;


    /** Get ACL set for a given object */
    public PropertyBagList getAclFor(AuthToken token, int object_id) throws CommException, ServerException;

    /** Set ACL set for a given object */
    public void setAclFor(AuthToken token, int object_id, PropertyBagList data) throws CommException, ServerException;

    /** Update ACL for a given object */
    public void updateAclFor(AuthToken token, int object_id, PropertyBagList add_data, PropertyBagList remove_data) throws CommException, ServerException;


    /** Get the number of audit records for a given timespan */
    public int getAuditRecordsCount(AuthToken token, Date first_record_date, Date last_record_date) throws CommException, ServerException;

    /** Get one page of Audit Records for a given timespan */
    public PropertyBagList getAuditRecords(AuthToken token, Date first_record_date, Date last_record_date, int page_size, int page_index) throws CommException, ServerException;

    /** Add audit record */
    public void addAuditRecord(AuthToken token, PropertyBag audit_record) throws CommException, ServerException;


    /** Get version of the database */
    public ComponentVersion getDatabaseVersion() throws CommException, ServerException;


    /**
     * Inform the remote server about objects and changelists known to the client;
     * return a list of up to date global objects.
     *
     * @param invalidated_view - the view cached on the client
     * @param obtained_objects - objects known to the client
     * @param obtained_changelists - changelists known to the client
     */
    public PropertyBagList clientPing(AuthToken token, int invalidated_view, Set<Integer> obtained_objects, Set<Integer> obtained_changelists) throws CommException, ServerException;

}
