/*
 * Keeps a map from key objects to disposition objects, plus one default disposition, for a
 * versioned object. Both are stored as IDs in fields that record edits on the view's undo stack.
 * Every change first builds a BulkOperationImpl of +1/-1 reference adjustments between this object
 * and the keys and dispositions involved, and runs it through the view. Only after that does it
 * update the stored IDs, so a failing perform leaves the map as it was. Loading and saving go
 * through a PropertyBag, with ValueParser turning each entry into a pair of numeric strings.
 * beforeDelete hands every held reference back.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.IMapping;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectFactory;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.DirectMapField;
import com.welrizo.PolicyBroker.Utils.Extractors;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.WSE.ISet;
import com.welrizo.wfc.collections.Accumulator;
import com.welrizo.wfc.collections.Pair;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

abstract class SetImpl<IDType extends IVersionedObject.ID,
                       KeyIface extends IVersionedObject,
                       DispIface extends IVersionedObject>
    extends VersionedObjectBase<IDType> implements ISet<KeyIface,DispIface>
{
    SetImpl(ViewImpl view, IDType id,
            Class<KeyIface> key_cls, Class<DispIface> disp_cls,
            InitialType init_type)
    {
        super(view,id,init_type);
        // Both sides of the map use VersionedObjectByID extractors bound to the view and the given
        // class, so IDs stored here are resolved to objects of that class. The field also takes
        // the view's undo stack.
        m_Entries = new DirectMapField<>(new Extractors.VersionedObjectByID<>(view,key_cls),
                                        new Extractors.VersionedObjectByID<>(view,disp_cls),
                                        view.getUndoStack());
        m_KeyCls = key_cls;
        m_DispCls = disp_cls;
        // Until loadFrom runs, the default is the disposition-class ID built from value 0.
        m_DefaultDisposition = new IDField<>(VersionedObjectFactory.getIDFromClass(m_DispCls,0),view.getUndoStack());
    }

    /**
     * Converts in both directions between one map entry and its bag form, which is two strings in
     * the order key then disposition.
     */
    private static final class ValueParser<KeyIface extends IVersionedObject,DispIface extends IVersionedObject>
        implements Accumulator<Pair<IVersionedObject.ID,IVersionedObject.ID>,String>,
                Disperser<String,Map.Entry<IVersionedObject.ID,IVersionedObject.ID>>
    {
        ValueParser(Class<KeyIface> key_cls, Class<DispIface> disp_cls)
        {
            m_KeyCls = key_cls;
            m_DispCls = disp_cls;
        }

        public Pair<IVersionedObject.ID,IVersionedObject.ID> process(Iterator<? extends String> it)
        {
            // Consumes exactly two strings from the iterator. For example, "7" then "3" gives
            // key-class ID 7 and disposition-class ID 3. A non-numeric string makes
            // Integer.parseInt throw NumberFormatException.
            IVersionedObject.ID cat_id = VersionedObjectFactory.getIDFromClass(m_KeyCls,Integer.parseInt(it.next()));
            IVersionedObject.ID disp_id = VersionedObjectFactory.getIDFromClass(m_DispCls,Integer.parseInt(it.next()));
            return new Pair<IVersionedObject.ID,IVersionedObject.ID>(cat_id,disp_id);
        }

        public String[] process(Map.Entry<IVersionedObject.ID,IVersionedObject.ID> entry)
        {
            IVersionedObject.ID cat_id = entry.getKey();
            IVersionedObject.ID disp_id = entry.getValue();
            // Writes the numeric ID values in the same order the iterator variant reads them, so a
            // saved entry loads back as the same pair.
            return new String[]{ Integer.toString(cat_id.getValue()),Integer.toString(disp_id.getValue()) };
        }

        private final Class<KeyIface> m_KeyCls;
        private final Class<DispIface> m_DispCls;
    }

    @Override protected void loadFrom(PropertyBag bag)
    {
        super.loadFrom(bag);

        m_Entries.reset(new ValueParser<KeyIface,DispIface>(m_KeyCls,m_DispCls),bag,"Entries");

        // The default is stored as a bare integer and rebuilt into an ID of the disposition class.
        int def_disp_id = BagReader.Read(bag,"DefaultDispID",Integer.class);
        m_DefaultDisposition.reset(VersionedObjectFactory.getIDFromClass(m_DispCls,def_disp_id));
    }

    @Override public void saveTo(PropertyBag bag, boolean changes_only)
    {
        super.saveTo(bag,changes_only);

        m_Entries.writeToBag(new ValueParser<KeyIface,DispIface>(m_KeyCls,m_DispCls),bag,"Entries");
        m_DefaultDisposition.writeToBag(bag,"DefaultDispID");
    }

    @Override public final IMap<KeyIface,DispIface> getMap()
    {
        // The map is handed out only after the readability check.
        ensureReadable();
        return m_Entries.getClientInterface();
    }

    @Override public final void assignDisposition(KeyIface cat, DispIface disposition)
        throws IVersionedObject.CheckoutFailure
    {
        ensureWritable();

        VersionedObjectBase cat_impl = (VersionedObjectBase)cat;
        VersionedObjectBase disp_impl = (VersionedObjectBase)disposition;
        // The old disposition is resolved first, so its reference can be released in the same
        // operation that adds the new one.
        IVersionedObject.ID old_disp_id = m_Entries.get(cat_impl.getID());
        VersionedObjectBase old_disp = old_disp_id == null ? null : getView().getObject(old_disp_id);

        // Both references go into a single bulk operation, so the key and the disposition are
        // counted together before the entry exists. An entry being replaced gives its two back.
        BulkOperationImpl op = new BulkOperationImpl();
        if(old_disp != null)
        {
            // When a key is reassigned, it gets -1 here and +1 below. For example, replacing K→D1
            // with K→D2 gives K a net change of 0, D1 -1 and D2 +1.
            op.internalAddForReference(cat_impl,this,-1);
            op.internalAddForReference(old_disp,this,-1);
        }
        op.internalAddForReference(cat_impl,this,1);
        op.internalAddForReference(disp_impl,this,1);
        getView().perform(op);

        // Reached only if perform returned normally.
        m_Entries.add(cat_impl.getID(),disp_impl.getID());
    }

    @Override public final void assignDispositionBulk(IMap<KeyIface,DispIface> map)
        throws IVersionedObject.CheckoutFailure
    {
        ensureWritable();

        BulkOperationImpl op = new BulkOperationImpl();
        // Two passes: the first gathers +1 for every key and disposition and performs them once,
        // and the second writes all entries. Keys already in the map are not released here, unlike
        // in assignDisposition.
        for(IMapping<KeyIface,DispIface> entry : map)
        {
            // Objects are looked up in the view by ID rather than cast, so any IVersionedObject
            // implementation with a known ID is accepted.
            VersionedObjectBase cat_impl = getView().getObject(entry.getKey().getID());
            VersionedObjectBase disp_impl = getView().getObject(entry.getValue().getID());

            op.internalAddForReference(cat_impl,this,1);
            op.internalAddForReference(disp_impl,this,1);
        }
        getView().perform(op);

        for(IMapping<KeyIface,DispIface> entry : map)
            m_Entries.add(entry.getKey().getID(),entry.getValue().getID());
    }

    @Override public final void assignDispositionBulk(Map<KeyIface,DispIface> map)
        throws IVersionedObject.CheckoutFailure
    {
        ensureWritable();

        BulkOperationImpl op = new BulkOperationImpl();
        // Same two-pass scheme as the IMap overload, reading each disposition through
        // map.get(key).
        for(KeyIface key : map.keySet())
        {
            VersionedObjectBase cat_impl = getView().getObject(key.getID());
            VersionedObjectBase disp_impl = getView().getObject(map.get(key).getID());

            op.internalAddForReference(cat_impl,this,1);
            op.internalAddForReference(disp_impl,this,1);
        }
        getView().perform(op);

        for(KeyIface key : map.keySet())
            m_Entries.add(key.getID(),map.get(key).getID());
    }

    @Override public final void removeEntryFor(KeyIface cat)
        throws IVersionedObject.CheckoutFailure
    {
        ensureWritable();

        VersionedObjectBase cat_impl = (VersionedObjectBase)cat;

        VersionedObjectBase disp_impl = getView().getObject(m_Entries.get(cat_impl.getID()));
        // If no disposition object is found for the key, nothing is released or removed.
        if(disp_impl == null) return;

        BulkOperationImpl op = new BulkOperationImpl();
        op.internalAddForReference(cat_impl,this,-1);
        op.internalAddForReference(disp_impl,this,-1);
        getView().perform(op);

        // The entry is removed only after both references have been released.
        m_Entries.remove(cat_impl.getID());
    }

    @Override public final void setDefault(DispIface disp)
        throws InvalidOperation
    {
        ensureWritable();

        // The current default is resolved from its stored ID and null-checked, so a default that
        // resolves to no object releases nothing.
        VersionedObjectBase current = getBaseFromGenericField(m_DefaultDisposition);
        VersionedObjectBase new_one = (VersionedObjectBase)disp;

        BulkOperationImpl bulk = new BulkOperationImpl();
        // Only the sides that exist are adjusted. For example, setting D when no default exists
        // gives D a single +1, and passing null only releases the old default.
        if(current != null) bulk.internalAddForReference(current,this,-1);
        if(new_one != null) bulk.internalAddForReference(new_one,this,1);
        getView().perform(bulk);

        // A null disposition is stored as ID.NONE rather than as null.
        if(new_one != null) m_DefaultDisposition.setValue(new_one.getID());
        else m_DefaultDisposition.setValue(IVersionedObject.ID.NONE);
    }

    @Override public final DispIface getDefault()
    {
        ensureReadable();

        @SuppressWarnings("unchecked") DispIface ret = (DispIface)getBaseFromGenericField(m_DefaultDisposition);
        return ret;
    }

    /**
     * Adds -1 for each entry's key and disposition and for the default into the caller's
     * operation, which runs it. Nothing is performed here.
     */
    @Override public void beforeDelete(BulkOperationImpl op)
    {
        super.beforeDelete(op);

        for(Map.Entry<IVersionedObject.ID,IVersionedObject.ID> entry : m_Entries.getEntries())
        {
            VersionedObjectBase cat_impl = getView().getObject(entry.getKey());
            VersionedObjectBase disp_impl = getView().getObject(entry.getValue());

            op.internalAddForReference(cat_impl,this,-1);
            op.internalAddForReference(disp_impl,this,-1);
        }

        VersionedObjectBase def = getBaseFromGenericField(m_DefaultDisposition);
        if(def != null)
            op.internalAddForReference(def,this,-1);
    }

    @Override protected FieldBase doGetField(Field fld) throws IllegalAccessException
    {
        // Reads the named field reflectively from this instance; each field it is asked for must
        // hold a FieldBase.
        return (FieldBase)fld.get(this);
    }

    private final DirectMapField<KeyIface,IVersionedObject.ID,DispIface,IVersionedObject.ID> m_Entries;
    private final Class<KeyIface> m_KeyCls;
    private final Class<DispIface> m_DispCls;
    private final IDField<IVersionedObject.ID> m_DefaultDisposition;
}
