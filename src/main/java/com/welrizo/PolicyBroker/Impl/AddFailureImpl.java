/*
 * Builds the AddFailure reported when adding an object fails. It copies the fields of the server's
 * AddResult and looks up the owner object on request through the view that made the attempt.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.AddResult;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

final class AddFailureImpl extends IVersionedObject.AddFailure
{
    AddFailureImpl(ViewImpl view, AddResult res, short owner_type_id, int owner_id) {
        m_DeletedBy = res.DeletedBy;
        m_LatestView = res.LastViewID;
        // Rebuilds the owner's typed ID from its numeric type and object IDs so that
        // getOwnerObject can look it up in the view later.
        m_OwnerObject = (IVersionedObject.ID) TypeMap.createIDFor(owner_type_id, owner_id);
        m_ExtIDStatus = res.ExtIDStatus;
        m_View = view;
    }

    public IVersionedObject getOwnerObject() {
        return m_View.getObject(m_OwnerObject);
    }

    public String getDeletedBy() {
        return m_DeletedBy;
    }

    /**
     * A nonzero last-view ID from the server marks the attempt as made against a view that is not
     * the latest.
     */
    public boolean isNonLatest() {
        return m_LatestView != 0;
    }

    /**
     * ExtIDStatus codes 1 and 2 are the only ones mapped. Any other value makes both external-ID
     * checks return false.
     */
    public boolean isOutOfExternalIDs() {
        return m_ExtIDStatus == 1;
    }

    public boolean isDuplicateExternalID() {
        return m_ExtIDStatus == 2;
    }

    private final String              m_DeletedBy;
    private final int                 m_LatestView;
    private final IVersionedObject.ID m_OwnerObject;
    private final ViewImpl            m_View;
    private final int                 m_ExtIDStatus;
}
