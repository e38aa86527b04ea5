/*
 * A named setting whose value is kept as a blob: an integer type tag followed by the XDR-encoded
 * value. Six value types are supported: String, Integer, Boolean, String[], int[] and boolean[],
 * with tags 0 to 5. encodeValue and extractValue must agree on these tags and on the field order.
 * One constructor builds an existing setting that loadFrom fills later, and the other builds a new
 * one from CreationData. Read and write failures are reported as OutOfSyncException with
 * CommProblem.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.XDRInputStream;
import com.welrizo.PolicyBroker.Common.XDROutputStream;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.BlobField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.WSE.ISetting;
import com.welrizo.PolicyBroker.WSE.ISettings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class SettingImpl extends VersionedObjectBase<ISetting.ID> implements ISetting
{
    /**
     * Carries the name and the initial value from the creating call into the new-object
     * constructor.
     */
    static final class CreationData extends VersionedObjectCreationData
    {
        CreationData(String name, Object val)
        {
            Name = name;
            Value = val;
        }

        final String Name;
        final Object Value;
    }

    public SettingImpl(ViewImpl view, ISetting.ID id)
    {
        // The fields stay empty until loadFrom fills them.
        super(view,id,InitialType.Existing);

        m_Name = new StringField(view.getUndoStack());
        m_Value = new BlobField(view.getUndoStack());
    }

    /**
     * owner_id must be an ISettings.ID and creation_data a CreationData, or the casts throw
     * ClassCastException.
     */
    public SettingImpl(ViewImpl view, ISetting.ID id, IPersistentObject.ID owner_id, Object creation_data)
    {
        super(view,id,InitialType.New);

        CreationData data = (CreationData)creation_data;

        m_OwnerID = (ISettings.ID)owner_id;
        m_Name = new StringField(data.Name,view.getUndoStack());
        // The value is encoded here, so an unsupported type fails during construction.
        m_Value = new BlobField(encodeValue(data.Value),view.getUndoStack());
    }

    @Override protected void loadFrom(PropertyBag bag)
    {
        // The owner is read back as a settings ID.
        m_OwnerID = new ISettings.ID(BagReader.Read(bag,"OwnerID",Integer.class));
        m_Name.reset(bag,"Name");
        m_Value.reset(bag,"Value");
    }

    @Override public void saveTo(PropertyBag bag, boolean changes_only)
    {
        m_Name.writeToBag(bag,"Name");
        m_Value.writeToBag(bag,"Value");
    }

    @Override public IVersionedObject getOwner()
    {
        ensureReadable();
        return getView().getObject(m_OwnerID);
    }

    @Override public String getName()
    {
        ensureReadable();
        return m_Name.getValue();
    }

    @Override public Object getValue()
    {
        ensureReadable();
        // The blob is decoded on every call, and arrays are newly allocated each time, so changing
        // a returned array does not change the stored value.
        return extractValue();
    }

    @Override public void setValue(Object val)
    {
        ensureWritable();
        // Encoding happens before the field is set, so an unsupported type throws and leaves the
        // stored value unchanged.
        m_Value.setValue(encodeValue(val));
    }

    @Override protected FieldBase doGetField(Field fld) throws IllegalAccessException
    {
        return (FieldBase)fld.get(this);
    }


    // The stored blob starts with a type tag followed by the XDR-encoded value.
    private Object extractValue()
    {
        XDRInputStream in = new XDRInputStream(new ByteArrayInputStream(m_Value.getValue().copyData()));
        try
        {
            // For example, String[] {"a","b"} is stored as tag 3, length 2, "a", "b", and case 3
            // reads it back in that order.
            int type = in.readInt();
            switch(type)
            {
                case 0:
                    return in.readString();
                case 1:
                    return in.readInt();
                case 2:
                    return in.readBool();
                case 3:
                    {
                        // Array types store their length first, and the loop reads exactly that
                        // many elements.
                        int size = in.readInt();
                        String[] ret = new String[size];
                        for(int i = 0; i < size; i++)
                            ret[i] = in.readString();
                        return ret;
                    }
                case 4:
                    {
                        int size = in.readInt();
                        int[] ret = new int[size];
                        for(int i = 0; i < size; i++)
                            ret[i] = in.readInt();
                        return ret;
                    }
                case 5:
                    {
                        int size = in.readInt();
                        boolean[] ret = new boolean[size];
                        for(int i = 0; i < size; i++)
                            ret[i] = in.readBool();
                        return ret;
                    }
                default:
                    // An unknown tag is reported the same way as an I/O failure.
                    throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem);
            }
        }
        catch(IOException ex)
        {
            throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem,ex);
        }
    }

    private Blob encodeValue(Object val)
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        XDROutputStream out = new XDROutputStream(buf);
        try
        {
            // A null value matches no branch and ends in IllegalArgumentException.
            if(val instanceof String)
            {
                out.write(0);
                out.write((String)val);
            }
            else if(val instanceof Integer)
            {
                out.write(1);
                out.write(((Integer)val).intValue());
            }
            else if(val instanceof Boolean)
            {
                out.write(2);
                out.write(((Boolean)val).booleanValue());
            }
            else if(val instanceof String[])
            {
                out.write(3);
                String[] real_val = (String[])val;
                // The length goes before the elements, as extractValue expects.
                out.write(real_val.length);
                for(String entry : real_val)
                    out.write(entry);
            }
            else if(val instanceof int[])
            {
                out.write(4);
                int[] real_val = (int[])val;
                out.write(real_val.length);
                for(int entry : real_val)
                    out.write(entry);
            }
            else if(val instanceof boolean[])
            {
                out.write(5);
                boolean[] real_val = (boolean[])val;
                out.write(real_val.length);
                for(boolean entry : real_val)
                    out.write(entry);
            }
            else throw new IllegalArgumentException("bad object type");

            // Flushed before buf is copied, so anything the stream still holds is included.
            out.flush();
        }
        catch(IOException ex)
        {
            throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem,ex);
        }
        return new Blob(buf.toByteArray());
    }

    private ISettings.ID m_OwnerID;
    private final StringField m_Name;
    private final BlobField m_Value;
}
