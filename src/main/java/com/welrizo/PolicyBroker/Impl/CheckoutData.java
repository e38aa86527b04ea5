/*
 * Gathers the checkout requests for one operation into three lists, for references, edits and
 * deletes. Each entry carries the object's numeric ID and type, and the getters expose each list
 * as a whole.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.ObjectCheckoutForDelete;
import com.welrizo.PolicyBroker.Common.ObjectCheckoutForEdit;
import com.welrizo.PolicyBroker.Common.ObjectCheckoutForReference;
import com.welrizo.PolicyBroker.Common.ObjectCheckoutList;

public final class CheckoutData
{
    /*package*/ void extractReference(
            VersionedObjectBase obj,
            VersionedObjectBase source,
            int count
    )
    {
        // A reference entry also carries the source object's numeric ID and the count, but not the
        // source's type.
        m_CORList.Add(new ObjectCheckoutForReference(obj.getID().getValue(), obj.getID().getType(), source.getID().getValue(), count));
    }

    /*package*/ void extractEdit(VersionedObjectBase obj) {
        m_COEList.Add(new ObjectCheckoutForEdit(obj.getID().getValue(), obj.getID().getType()));
    }

    /*package*/ void extractDelete(VersionedObjectBase obj) {
        m_CODList.Add(new ObjectCheckoutForDelete(obj.getID().getValue(), obj.getID().getType()));
    }

    /*package*/ ObjectCheckoutList getCORList() {
        return m_CORList;
    }

    /*package*/ ObjectCheckoutList getCOEList() {
        return m_COEList;
    }

    /*package*/ ObjectCheckoutList getCODList() {
        return m_CODList;
    }

    /**
     * The lists are final, so repeated extract calls append to the same lists and the getters
     * always return these same instances.
     */
    private final ObjectCheckoutList m_CORList = new ObjectCheckoutList();
    private final ObjectCheckoutList m_COEList = new ObjectCheckoutList();
    private final ObjectCheckoutList m_CODList = new ObjectCheckoutList();
}
