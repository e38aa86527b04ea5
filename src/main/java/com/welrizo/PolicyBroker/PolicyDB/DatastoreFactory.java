package com.welrizo.PolicyBroker.PolicyDB;

import com.welrizo.PolicyBroker.PolicyDB.RemoteAdapter.DatastoreImpl;

/**
 * Utility for creating instances of IDatastore.
 */
public final class DatastoreFactory
{
    /**
     * Not instantiable; use the static factory method.
     */
    private DatastoreFactory() {}

    /** Creates an IDatastore connected to a server at the given address:port */
    public static IDatastore CreateDatastore(String host, int port) throws CommException, ServerException
    {
        // Opening the connection can fail with CommException or ServerException, so a returned
        // datastore is already connected but not logged on.
        return new DatastoreImpl(host, port);
    }
}
