/*
 * Records why a checkout failed from a server CheckoutResult: who has the objects checked out,
 * deleted or referenced, whether other objects reference them, and whether the view was stale. It
 * also keeps the typed IDs of the failed objects, which are resolved through the view when
 * requested.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.CheckoutResult;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.PolicyBroker.Utils.CollectionImpl;
import com.welrizo.PolicyBroker.Utils.Extractors;

import java.util.HashSet;
import java.util.Set;

final class CheckoutFailureImpl extends IVersionedObject.CheckoutFailure
{
    CheckoutFailureImpl(ViewImpl view, CheckoutResult res) {
        m_CheckedOutBy = res.CheckedOutBy;
        m_DeletedBy = res.DeletedBy;
        m_ReferencedBy = res.ReferencedBy;
        m_LatestView = res.LastViewID;
        m_ReferencedByOthers = res.ReferencedByObjects;
        m_Objects = new HashSet<IVersionedObject.ID>();
        // Rebuilds each failed object's typed ID from its type and object numbers. The set drops
        // any duplicates.
        for (CheckoutResult.IDRef id: res.FailedObjects)
            m_Objects.add((IVersionedObject.ID) TypeMap.createIDFor(id.TypeID, id.ObjectID));
        m_View = view;
    }

    public ICollection<IVersionedObject> getFailedObjects() {
        // Wraps the stored ID set with an extractor that maps each ID to its object in the view.
        return
            new CollectionImpl<>(
                m_Objects,
                new Extractors.VersionedObjectByID<>(m_View, IVersionedObject.class)
            );
    }

    public String getCheckedOutBy() {
        return m_CheckedOutBy;
    }

    public String getDeletedBy() {
        return m_DeletedBy;
    }

    public String getReferencedBy() {
        return m_ReferencedBy;
    }

    public boolean isReferencedByOthers() {
        return m_ReferencedByOthers;
    }

    /**
     * As in AddFailureImpl, any nonzero last-view ID means the checkout was made against a view
     * that is not the latest.
     */
    public boolean isNonLatest() {
        return m_LatestView != 0;
    }

    private final String m_ReferencedBy;
    private final String m_CheckedOutBy;
    private final String m_DeletedBy;
    private int m_LatestView;
    private boolean m_ReferencedByOthers;
    private Set<IVersionedObject.ID> m_Objects;
    private final ViewImpl m_View;

}
