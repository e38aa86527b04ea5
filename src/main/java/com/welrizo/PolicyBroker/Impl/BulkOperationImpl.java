/*
 * Collects objects to be edited, deleted or referenced as one batch and drives each object through
 * its hooks in three phases. Adding an object calls its before hook at once and queues an entry.
 * fill then asks every queued entry to add its request to a CheckoutData. notifyFinished calls the
 * matching after hook. Both passes walk the entries in insertion order, and nothing stops the same
 * object from being queued twice.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.IBulkOperation;
import com.welrizo.PolicyBroker.IVersionedObject;

import java.util.ArrayList;
import java.util.List;

public final class BulkOperationImpl implements IBulkOperation
{
    /**
     * Each subclass pairs one prepare call, used by fill, with one after call, used by
     * notifyFinished, so the kind chosen at add time fixes both.
     */
    private static abstract class Entry {
        Entry(VersionedObjectBase obj) {
            m_Object = obj;
        }
        abstract void notifyFinished();
        abstract void fill(CheckoutData chk);
        protected final VersionedObjectBase m_Object;
    };

    private static final class EditEntry extends Entry {
        EditEntry(VersionedObjectBase obj) {
            super(obj);
        }

        @Override
        void notifyFinished() {
            m_Object.afterEdit();
        }

        @Override
        void fill(CheckoutData chk) {
            m_Object.prepareEdit(chk);
        }
    }

    private static final class DeleteEntry extends Entry {
        DeleteEntry(VersionedObjectBase obj) {
            super(obj);
        }

        @Override
        void notifyFinished() {
            m_Object.afterDelete();
        }

        @Override
        void fill(CheckoutData chk) {
            m_Object.prepareDelete(chk);
        }
    }

    private static final class ReferenceEntry extends Entry {
        ReferenceEntry(VersionedObjectBase obj, VersionedObjectBase source, int count) {
            super(obj);
            m_Source = source;
            m_Count = count;
        }

        @Override
        void notifyFinished() {
            m_Object.afterReference();
        }

        @Override
        void fill(CheckoutData chk) {
            m_Object.prepareReference(chk, m_Source, m_Count);
        }

        private final VersionedObjectBase m_Source;
        private final int m_Count;
    }

    public void addForCheckout(IVersionedObject obj) {
        // The cast throws ClassCastException for any IVersionedObject that does not derive from
        // VersionedObjectBase.
        internalAddForCheckout((VersionedObjectBase)obj);
    }

    public void addForDelete(IVersionedObject obj) {
        internalAddForDelete((VersionedObjectBase)obj);
    }

    public void internalAddForCheckout(VersionedObjectBase obj) {
        // The before hook runs at add time, before and apart from any later fill or
        // notifyFinished.
        obj.beforeEdit(this);
        m_Entries.add(new EditEntry(obj));
    }

    public void internalAddForDelete(VersionedObjectBase obj) {
        obj.beforeDelete(this);
        m_Entries.add(new DeleteEntry(obj));
    }

    /**
     * The source and count stay in the entry until fill passes them to prepareReference.
     */
    public void internalAddForReference(
        VersionedObjectBase obj,
        VersionedObjectBase source,
        int count
    )
    {
        obj.beforeReference(this);
        m_Entries.add(new ReferenceEntry(obj, source, count));
    }

    /**
     * Neither pass clears the queue, so calling fill or notifyFinished again repeats every entry's
     * hook.
     */
    public void fill(CheckoutData chk) {
        for (Entry ent: m_Entries)
            ent.fill(chk);
    }

    public void notifyFinished() {
        for (Entry ent: m_Entries)
            ent.notifyFinished();
    }

    private final List<Entry> m_Entries = new ArrayList<Entry>();
}
