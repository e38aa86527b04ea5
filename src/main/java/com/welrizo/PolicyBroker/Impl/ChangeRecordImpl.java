/*
 * Decodes one change notice from a PropertyBag into its change type, view ID and typed object ID.
 * A type code that matches no known type is rejected as a communication error.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.ChangeRecord;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IView;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.PolicyBroker.Utils.BagReader;

import java.io.IOException;

public final class ChangeRecordImpl implements ChangeRecord
{
    ChangeRecordImpl(PropertyBag bag) {
        m_Type = loadTypeFrom(BagReader.Read(bag, "Type", Integer.class));
        m_ViewID = BagReader.Read(bag, "ViewID", Integer.class);
        // The object's type ID is read as a Short and combined with its integer object ID to
        // rebuild the typed ID.
        m_ObjectID = (IVersionedObject.ID) TypeMap.createIDFor(
            BagReader.Read(bag, "TypeID", Short.class),
            BagReader.Read(bag, "ObjectID", Integer.class)
        );
    }

    public Type getType() {
        return m_Type;
    }

    /**
     * Each call wraps a new IView.ID around the stored number.
     */
    public IView.ID getViewID() {
        return new IView.ID(m_ViewID);
    }

    public IVersionedObject.ID getObjectID() {
        return m_ObjectID;
    }

    @Override
    public String toString() {
        return "ChangeRecord { " +
            "Type:" + m_Type + ", " +
            "ObjectID: " + m_ObjectID + ", " +
            "ViewID: " + m_ViewID +
            " }";
    }

    /**
     * Scans the enum values in order for one whose getValue equals the code. If none matches, it
     * throws OutOfSyncException with CommProblem, wrapping an IOException that names the unknown
     * value.
     */
    private static Type loadTypeFrom(int val) {
        for (Type t: Type.values()) {
            if (t.getValue() == val)
                return t;
        }
        throw new OutOfSyncException(
            OutOfSyncException.ErrorCode.CommProblem,
            new IOException("invalid ChangeRecord type " + val)
        );
    }

    private final Type m_Type;
    private final int m_ViewID;
    private final IVersionedObject.ID m_ObjectID;
}
