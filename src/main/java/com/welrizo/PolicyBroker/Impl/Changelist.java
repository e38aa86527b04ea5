/*
 * Owns one server-side changelist allocated for a view. It registers the ID with the view's
 * workspace on creation, and destroy unregisters it and frees it. Between those points it forwards
 * checkpoint, undo, checkout, advance, check-in and add calls to the Database under that ID.
 * Failed checkout results become CheckoutFailure exceptions and failed add results become
 * AddFailure exceptions. A finalizer logs the creation trace and destroys an instance that was
 * never destroyed.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.AddResult;
import com.welrizo.PolicyBroker.Common.AddResultList;
import com.welrizo.PolicyBroker.Common.CheckoutResult;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IMustDestroy;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Utils.BagReader;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

final class Changelist implements IMustDestroy
{
    Changelist(ViewImpl view, Database db) {
        m_View = view;
        m_Database = db;

        PropertyBag fields = m_Database.allocChangelist(m_View);
        m_ID = BagReader.Read(fields, "ObjectID", Integer.class);

        // The ID is registered with the workspace only after the database has allocated it and it
        // has been read from the returned bag.
        view.getWorkspace().registerChangelist(true, m_ID);
    }

    /**
     * Exceptions from unregistering or freeing are logged, not thrown. The fields are cleared
     * either way, so the instance counts as destroyed afterwards and later forwarding calls meet a
     * null database.
     */
    public void destroy() {
        try {
            m_View.getWorkspace().registerChangelist(false, m_ID);
            m_Database.freeChangelist(m_ID);
        } catch (Exception ex) {
            Logger.getLogger("global").log(Level.WARNING, "Exception in Changelist.Destroy", ex);
        }
        m_View = null;
        m_Database = null;
        m_ID = 0;
    }

    /**
     * A null view is the marker that destroy leaves behind.
     */
    public boolean isDestroyed() {
        return m_View == null;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (!isDestroyed()) {
            Logger.getLogger("global").log(Level.SEVERE, "Changelist not destroyed", m_CallerTrace);
            destroy();
        }
    }

    /*package*/ ViewImpl getView() {
        return m_View;
    }

    /*package*/ int createCheckPoint() {
        return m_Database.setCheckPoint(m_ID);
    }

    /*package*/ void undo(int checkpoint) {
        m_Database.undo(m_ID, checkpoint);
    }

    /*package*/ void perform(CheckoutData chk) throws IVersionedObject.CheckoutFailure {
        CheckoutResult res = m_Database.perform(m_ID, chk);
        // A null result counts as success. Only a non-null result with Success false raises
        // CheckoutFailureImpl.
        if (res != null && !res.Success)
            throw new CheckoutFailureImpl(m_View, res);
    }

    /*package*/ void advance(int view_id) {
        m_Database.advanceChangelist(m_ID, view_id);
    }

    /*package*/ int checkin(Submission sub) {
        return m_Database.checkin(m_ID, sub);
    }

    /*package*/ long checkOutForAdd(short owner_type_id, int owner_id, short type_id, int ext_id)
        throws IVersionedObject.AddFailure
    {
        AddResult res = m_Database.checkOutForAdd(m_ID, owner_id, type_id, ext_id);
        // A NewID of 0 signals failure, so the server's reasons are passed into AddFailureImpl.
        if (res.NewID == 0) {
            throw new AddFailureImpl(
                m_View,
                res,
                owner_type_id,
                owner_id
            );
        }
        // Packs the external ID into the high 32 bits and the new ID into the low 32 bits. The
        // mask stops a negative NewID from sign-extending over the high half. For example, ExtID 3
        // and NewID 5 give 0x0000000300000005.
        return
            ((long)res.ExtID << 32) | res.NewID & 0xffffffffL;
    }

    /*package*/ List<Long> reserveForAdd(short owner_type_id, int owner_id, short type_id, int count)
        throws IVersionedObject.AddFailure
    {
        List<Long> ret = new ArrayList<Long>();
        AddResultList res_list = m_Database.reserveForAdd(m_ID, owner_id, type_id, count);
        // The first failed result aborts the whole call, so IDs already packed before it are not
        // returned.
        for (AddResult res: res_list) {
            if (res.NewID == 0) {
                throw new AddFailureImpl(
                    m_View,
                    res,
                    owner_type_id,
                    owner_id
                );
            }
            ret.add(
                ((long)res.ExtID << 32) | res.NewID & 0xffffffffL
            );
        }
        return ret;
    }

    /**
     * Captured at construction so that the finalizer can log where an undestroyed changelist was
     * created.
     */
    private final Throwable m_CallerTrace = new Throwable("Changelist creation");
    private ViewImpl m_View;
    private Database m_Database;
    private int m_ID;
}
