/*
 * Models a network client entry: an IP range plus a name, built on ClientImpl, which receives the
 * parent ID and creation data. Range and name are undo-stack-backed fields. They start empty in
 * the existing-object constructor and are seeded in the new-object one. loadFrom and saveTo let
 * ClientImpl go first and then handle the range and name.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.WSE.INetwork;
import com.welrizo.PolicyBroker.WSE.IPRange;
import com.welrizo.PolicyBroker.WSE.Utils.IPRangeField;

import java.lang.reflect.Field;

public final class NetworkImpl
    extends ClientImpl<INetwork.ID>
    implements INetwork
{
    /**
     * Carries the initial IP range; the new-object constructor casts creation_data to this type
     * after passing it to ClientImpl.
     */
    static final class CreationData
        extends VersionedObjectCreationData
    {
        final IPRange Range;

        CreationData(IPRange range)
        {
            Range = range;
        }
    }

    public NetworkImpl(ViewImpl view, INetwork.ID id)
    {
        super(view, id);
        m_Range = new IPRangeField(view.getUndoStack());
        m_Name = new StringField(view.getUndoStack());
    }

    public NetworkImpl(
            ViewImpl view,
            INetwork.ID id,
            IPersistentObject.ID parent_id,
            Object creation_data)
        throws IVersionedObject.CheckoutFailure
    {
        super(view, id, parent_id, creation_data);
        final CreationData data = (CreationData)creation_data;
        m_Range = new IPRangeField(data.Range, view.getUndoStack());
        // A new network starts with an empty name.
        m_Name = new StringField("", view.getUndoStack());
    }

    protected @Override void loadFrom(PropertyBag bag)
    {
        super.loadFrom(bag);
        // The range is spread over two bag keys, First and Last, and saveTo writes the same pair.
        m_Range.reset(bag, "First", "Last");
        m_Name.reset(bag, "Name");
    }

    public @Override void saveTo(PropertyBag bag, boolean changes_only)
    {
        super.saveTo(bag, changes_only);
        m_Range.writeToBag(bag, "First", "Last");
        m_Name.writeToBag(bag, "Name");
    }

    public @Override IPRange getRange()
    {
        ensureReadable();
        return m_Range.getValue();
    }

    public @Override void setRange(IPRange range)
    {
        ensureWritable();
        m_Range.setValue(range);
    }

    public @Override String getName()
    {
        ensureReadable();
        return m_Name.getValue();
    }

    public @Override void setName(String name)
    {
        ensureWritable();
        m_Name.setValue(name);
    }

    protected @Override FieldBase doGetField(Field fld)
        throws IllegalAccessException
    {
        // ClientImpl's private fields cannot be read reflectively from this class, so they are
        // handed to the superclass; fields declared here are read directly.
        if (fld.getDeclaringClass() == ClientImpl.class)
            return super.doGetField(fld);
        else
            return (FieldBase)fld.get(this);
    }

    private final IPRangeField m_Range;
    private final StringField m_Name;
}
