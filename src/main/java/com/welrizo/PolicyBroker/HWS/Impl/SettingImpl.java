/*
 * Implements a named setting whose value is one of six types: String, Integer, Boolean, String[],
 * int[] or boolean[]. The value is stored as an encoded Blob in a field on the view's undo stack.
 * encodeValue writes an int type tag followed by the payload, and extractValue reads the tag and
 * rebuilds the matching object. The value is re-encoded on every setValue and decoded on every
 * getValue, so array results are newly allocated on each call. Unsupported types raise
 * IllegalArgumentException, while unknown tags and stream errors raise OutOfSyncException.
 */
package com.welrizo.PolicyBroker.HWS.Impl;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.XDRInputStream;
import com.welrizo.PolicyBroker.Common.XDROutputStream;
import com.welrizo.PolicyBroker.HWS.ISetting;
import com.welrizo.PolicyBroker.HWS.ISettings;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/*
 * Internal object used to implement Setting.
 */
public class SettingImpl
  extends VersionedObjectBase<ISetting.ID>
  implements ISetting {
  /**
   * This class is used to carry data from the caller to
   * the constructor.
   */
  static final class CreationData
    extends VersionedObjectCreationData {
    /**
     * Creates a new set of initial values for a new Setting.
     *
     * @param name the given name
     * @param val the initial value
     */
    CreationData(String name,
                 Object val) {
      Name = name;
      Value = val;
    }

    /**
     * The name of held value.
     */
    final String Name;

    /**
     * The held value.
     */
    final Object Value;
  }

  /**
   * Constructor for a stored setting; the owner ID stays null and the fields stay unset until
   * loadFrom runs.
   */
  public SettingImpl(ViewImpl view,
                     ISetting.ID id) {
    super(view, id, InitialType.Existing);
    m_Name = new StringField(view.getUndoStack());
    m_Value = new BlobField(view.getUndoStack());
  }

  /**
   * Constructor for a new setting; the value is encoded immediately, so an unsupported type fails
   * construction with IllegalArgumentException.
   */
  public SettingImpl(ViewImpl view,
                     ISetting.ID id,
                     IPersistentObject.ID owner_id,
                     @SuppressWarnings("deprecation") Object creation_data) {
    super(view, id, InitialType.New);
    CreationData data = (CreationData)creation_data;
    m_OwnerID = (ISettings.ID)owner_id;
    m_Name = new StringField(data.Name, view.getUndoStack());
    m_Value = new BlobField(encodeValue(data.Value), view.getUndoStack());
  }

  @Override
  protected void loadFrom(PropertyBag bag) {
    // Keys must match those written by saveTo; the owner ID is read but never written here.
    m_OwnerID = new ISettings.ID(BagReader.Read(bag, "OwnerID", Integer.class));
    m_Name.reset(bag,"Name");
    m_Value.reset(bag,"Value");
  }

  @Override
  public void saveTo(PropertyBag bag, boolean changes_only) {
    m_Name.writeToBag(bag,"Name");
    m_Value.writeToBag(bag,"Value");
  }

  @Override
  public IVersionedObject getOwner()
  {
    ensureReadable();
    return getView().getObject(m_OwnerID);
  }

  @Override
  public String getName()
  {
    ensureReadable();
    return m_Name.getValue();
  }

  @Override
  public Object getValue()
  {
    ensureReadable();
    // Decodes the stored Blob on every call instead of caching an object.
    return extractValue();
  }

  @Override
  public void setValue(Object val)
  {
    ensureWritable();
    // Encodes before storing, so only the six supported types can ever be held.
    m_Value.setValue(encodeValue(val));
  }

  @Override
  protected FieldBase doGetField(Field fld)
    throws IllegalAccessException
  {
    return (FieldBase)fld.get(this);
  }

  /**
   * Decodes the stored Blob back into the setting Object.
   *
   * @return the extracted Object data
   */
  private Object extractValue() {
    XDRInputStream str =
      new XDRInputStream(new ByteArrayInputStream(m_Value.getValue().copyData()));
    try {
      // The tag numbering must match encodeValue: 0 String, 1 Integer, 2 Boolean, 3 String[], 4
      // int[], 5 boolean[].
      final int type = str.readInt();
      switch (type) {
        case 0: {
          return str.readString();
        }
        case 1: {
          return str.readInt();
        }
        case 2: {
          return str.readBool();
        }
        case 3: {
          // Each array is an int length followed by that many elements; for example, tag 4 with
          // length 2 and then 7 and 9 decodes to int[]{7, 9}.
          int size = str.readInt();
          String[] ret = new String[size];
          for (int i = 0; i < size; ++i) {
            ret[i] = str.readString();
          }
          return ret;
        }
        case 4: {
          int size = str.readInt();
          int[] ret = new int[size];
          for (int i = 0; i < size; ++i) {
            ret[i] = str.readInt();
          }
          return ret;
        }
        case 5: {
          int size = str.readInt();
          boolean[] ret = new boolean[size];
          for (int i = 0; i < size; ++i) {
            ret[i] = str.readBool();
          }
          return ret;
        }
        default: break;
      }
      // Reached only for a tag outside 0..5.
      throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem);
    } catch (IOException ex) {
      throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem, ex);
    }
  }

  /**
   * Converts a setting Object to a Blob for internal storage.
   *
   * @param val the Object to be converted
   * @return the encoded Blob
   */
  private Blob encodeValue(Object val) {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    XDROutputStream str = new XDROutputStream(buf);
    try {
      // A null val matches none of these tests and falls through to IllegalArgumentException.
      if (val instanceof String) {
        str.write(0);
        str.write((String)val);
      } else if (val instanceof Integer) {
        str.write(1);
        str.write(((Integer)val).intValue());
      } else if (val instanceof Boolean) {
        str.write(2);
        str.write(((Boolean)val).booleanValue());
      } else if (val instanceof String[]) {
        str.write(3);
        String[] real_val = (String[])val;
        // The length is written before the elements, so extractValue can size the array before
        // reading them.
        str.write(real_val.length);
        for (String entry : real_val) {
          str.write(entry);
        }
      } else if (val instanceof int[]) {
        str.write(4);
        int[] real_val = (int[])val;
        str.write(real_val.length);
        for (int entry : real_val) {
          str.write(entry);
        }
      } else if (val instanceof boolean[]) {
        str.write(5);
        boolean[] real_val = (boolean[])val;
        str.write(real_val.length);
        for (boolean entry : real_val) {
          str.write(entry);
        }
      } else {
        throw new IllegalArgumentException("bad object type");
      }
      // Flushes so that every encoded byte reaches buf before it is copied into the Blob.
      str.flush();
    } catch (IOException ex) {
      throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem, ex);
    }
    return new Blob(buf.toByteArray());
  }

  /**
   * A plain value outside the undo stack, set only in the constructor and loadFrom.
   */
  private ISettings.ID m_OwnerID;
  private final StringField m_Name;
  private final BlobField m_Value;
}
