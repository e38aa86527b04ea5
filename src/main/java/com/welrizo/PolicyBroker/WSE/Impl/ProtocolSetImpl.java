/*
 * Implements a versioned protocol set on top of the generic SetImpl, specialized to IProtocol
 * members and IProtocolDisposition entries. It adds an owner role, a localized name and
 * description, and a mode. New sets take their name from CreationData, get an empty description,
 * and always start in Normal mode. Existing sets fill these fields in loadFrom after the base set
 * state has loaded. doGetField sends fields declared in SetImpl to the parent's implementation and
 * reads all others directly, so reflective field access covers both class levels.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.EnumField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.WSE.IProtocol;
import com.welrizo.PolicyBroker.WSE.IProtocolDisposition;
import com.welrizo.PolicyBroker.WSE.IProtocolSet;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;

public final class ProtocolSetImpl
    extends SetImpl<IProtocolSet.ID,
                    IProtocol,
                    IProtocolDisposition>
    implements IProtocolSet {

    private IRole.ID m_OwnerID;
    private final LocStringField m_Name;
    private final LocStringField m_Description;
    /**
     * Undoable mode value, persisted under the "Mode" key.
     */
    private final EnumField<IProtocolSet.Mode> m_Mode;

    static final class CreationData
        extends VersionedObjectCreationData {

        final LocString Name;
        final IProtocolSet.Mode mode;

        CreationData(LocString name) {
            Name = name;
            // The mode is always Normal at creation; only setMode changes it afterwards.
            mode = IProtocolSet.Mode.Normal;
        }
    }

    public ProtocolSetImpl(ViewImpl view, IProtocolSet.ID id) {

        // The class tokens tell SetImpl which member and disposition types this set holds.
        super(view,
            id,
            IProtocol.class,
            IProtocolDisposition.class,
            InitialType.Existing);

        m_Name = new LocStringField(view.getUndoStack());
        m_Description = new LocStringField(view.getUndoStack());
        m_Mode = new EnumField<IProtocolSet.Mode>(view.getUndoStack());
    }

    public ProtocolSetImpl(ViewImpl view,
                   IProtocolSet.ID id,
                   IPersistentObject.ID parent_id,
                   Object creation_data) {

        super(view,
            id,
            IProtocol.class,
            IProtocolDisposition.class,
            InitialType.New);

        CreationData data = (CreationData) creation_data;

        // simple data initialization
        m_OwnerID = (IRole.ID) parent_id;
        m_Name = new LocStringField(data.Name, view.getUndoStack());
        m_Description = new LocStringField(new LocString(""), view.getUndoStack());
        // The field is built from data.mode, which the CreationData constructor always sets to
        // Normal.
        m_Mode = new EnumField<Mode>(data.mode, view.getUndoStack());
    }

    @Override
    protected void loadFrom(PropertyBag bag) {
        super.loadFrom(bag);
        m_OwnerID = new IRole.ID(BagReader.Read(bag, "OwnerID", Integer.class));
        m_Name.reset(bag, "Name");
        m_Description.reset(bag, "Description");
        // Mode is restored by matching the bag value against the full list of Mode constants.
        m_Mode.reset(bag, "Mode", IProtocolSet.Mode.values());

    }

    @Override
    public void saveTo(PropertyBag bag, boolean changes_only) {
        super.saveTo(bag, changes_only);

        m_Name.writeToBag(bag, "Name");
        m_Description.writeToBag(bag, "Description");
        // Name, description and mode are handed to writeToBag in both save modes, after the base
        // set has written its own state.
        m_Mode.writeToBag(bag, "Mode");
    }

    // internal stuff

    /**
     * Obtains access to fields in this object. Separate version
     * for this object allows parent to access its fields.
     */
    @Override
    protected FieldBase doGetField(Field fld)
            throws IllegalAccessException {

        // This is an exact class match, so only fields declared directly in SetImpl go to super.
        // Fields of this class, and of any other declaring class, are read with fld.get(this) and
        // cast to FieldBase.
        if (fld.getDeclaringClass() == SetImpl.class) {
            return super.doGetField(fld);
        } else {
            return (FieldBase) fld.get(this);
        }
    }

    // IProtocolSet members

    public String getName() {
        ensureReadable();
        // Returns the name text for the view's default language.
        return m_Name.getValue().get(getView().getDefaultLanguage());
    }

    public void setName(String name) {
        ensureWritable();
        // Replaces the whole localized name with a LocString built from this single string.
        m_Name.setValue(new LocString(name));
    }

    public LocString getLocName() {
        ensureReadable();
        return m_Name.getValue();
    }

    public void setLocName(LocString name) {
        ensureWritable();
        m_Name.setValue(name);
    }

    public String getDescription() {
        ensureReadable();
        return m_Description.getValue().get(getView().getDefaultLanguage());
    }

    public void setDescription(String dsc) {
        ensureWritable();
        m_Description.setValue(new LocString(dsc));
    }

    public LocString getLocDescription() {
        ensureReadable();
        return m_Description.getValue();
    }

    public void setLocDescription(LocString dsc) {
        ensureWritable();
        m_Description.setValue(dsc);
    }

    public IProtocolSet.Mode getMode() {

        ensureReadable();
        // Returns the current value of the undoable mode field.
        return m_Mode.getValue();
    }

    public void setMode(IProtocolSet.Mode mode) {

        ensureWritable();
        m_Mode.setValue(mode);
    }

    public IVersionedObject getOwner() {
        ensureReadable();
        // The owner is looked up through the view on each call.
        return getView().getObject(m_OwnerID);
    }
}
