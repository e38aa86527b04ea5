/*
 * Base for set templates whose map values are objects made by the subclass, each carrying a
 * disposition ID and a lock set. LockType is both an enum and an IBitSet, so a lock set can be
 * stored as one integer. Assigning or removing an entry first runs reference adjustments through
 * the view, in the same way as SetImpl, and only then changes the map. Entries are saved to and
 * loaded from a PropertyBag as three strings each. The object always refuses delete.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectFactory;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.DirectMapField;
import com.welrizo.PolicyBroker.Utils.Extractors;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.WSE.ISetTemplate;
import com.welrizo.wfc.collections.Accumulator;
import com.welrizo.wfc.collections.Pair;

import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;

abstract class SetTemplateImpl<IDType extends IVersionedObject.ID,
                               KeyIface extends IVersionedObject,
                               DispIface extends IVersionedObject,
                               ValueIface,
                               LockType extends Enum<LockType> & IBitSet<LockType>>
    extends VersionedObjectBase<IDType> implements ISetTemplate<KeyIface,DispIface,ValueIface,LockType>
{
    public SetTemplateImpl(ViewImpl view, IDType id,
                           Class<KeyIface> key_cls, Class<DispIface> disp_cls, Class<LockType> lock_cls,
                           VersionedObjectBase.InitialType init_type)
    {
        super(view,id,init_type);
        // No value extractor is given, because values are held as ValueIface objects rather than
        // as IDs.
        m_Entries = new DirectMapField<>(new Extractors.VersionedObjectByID<>(view,key_cls),
                                        null,view.getUndoStack());
        m_KeyCls = key_cls;
        m_DispCls = disp_cls;
        m_LockCls = lock_cls;
    }

    /**
     * Values made by createValue are cast to this type, so they must extend it or a
     * ClassCastException follows.
     */
    abstract static class ValueBase<LockType extends Enum<LockType>>
    {
        abstract EnumSet<LockType> internalGetLock();
        abstract VersionedObjectBase internalGetDisposition();
        abstract IVersionedObject.ID internalGetDispositionID();
    }

    /**
     * This is an inner (non-static) class, so it can read the outer class's key, disposition and
     * lock classes and call createValue.
     */
    private final class ValueParser implements
        Accumulator<Pair<IVersionedObject.ID,ValueIface>,String>,
        Disperser<String,Map.Entry<IVersionedObject.ID,ValueIface>>
    {
        public Pair<IVersionedObject.ID,ValueIface> process(Iterator<? extends String> it)
        {
            // Reads three strings in the order key, disposition, lock bits. For example, "7", "3",
            // "5" gives key ID 7, disposition ID 3, and the lock set that IBitSet.Factory.valueOf
            // builds from 5.
            IVersionedObject.ID cat_id = VersionedObjectFactory.getIDFromClass(m_KeyCls,Integer.parseInt(it.next()));
            IVersionedObject.ID disp_id = VersionedObjectFactory.getIDFromClass(m_DispCls,Integer.parseInt(it.next()));
            int lock_val = Integer.parseInt(it.next());

            EnumSet<LockType> lock = IBitSet.Factory.valueOf(m_LockCls,lock_val);

            return new Pair<>(cat_id,createValue(disp_id,lock));
        }

        public String[] process(Map.Entry<IVersionedObject.ID,ValueIface> entry)
        {
            IVersionedObject.ID cat_id = entry.getKey();
            @SuppressWarnings("unchecked") ValueBase<LockType> val = (ValueBase<LockType>)entry.getValue();
            IVersionedObject.ID disp_id = val.internalGetDispositionID();
            EnumSet<LockType> lock = val.internalGetLock();
            // The lock is packed back into an int by IBitSet.Factory.intValue and written third,
            // matching the read order.
            int lock_val = IBitSet.Factory.intValue(lock);
            return new String[]{ Integer.toString(cat_id.getValue()),Integer.toString(disp_id.getValue()),
                                 Integer.toString(lock_val) };
        }
    }

    @Override protected void loadFrom(PropertyBag bag)
    {
        super.loadFrom(bag);

        m_Entries.reset(new ValueParser(),bag,"Entries");
    }

    @Override public void saveTo(PropertyBag bag, boolean changes_only)
    {
        super.saveTo(bag,changes_only);

        m_Entries.writeToBag(new ValueParser(),bag,"Entries");
    }

    @Override public void delete()
    {
        // Always throws DeleteNotAllowed.
        throw new IllegalOperation(IllegalOperation.ErrorCode.DeleteNotAllowed);
    }

    @Override public final IMap<KeyIface,ValueIface> getMap()
    {
        ensureReadable();
        return m_Entries.getClientInterface();
    }

    @Override public final ValueIface assignDisposition(KeyIface cat, DispIface disposition, EnumSet<LockType> lock)
        throws IVersionedObject.CheckoutFailure
    {
        ensureWritable();

        VersionedObjectBase cat_impl = (VersionedObjectBase)cat;
        VersionedObjectBase disp_impl = (VersionedObjectBase)disposition;

        // Casts through the raw ValueBase, because ValueIface is not declared to extend ValueBase.
        @SuppressWarnings("unchecked") ValueBase<LockType> old_val = (ValueBase<LockType>)(ValueBase)m_Entries.get(cat_impl.getID());
        VersionedObjectBase old_disp = old_val == null ? null : old_val.internalGetDisposition();

        BulkOperationImpl op = new BulkOperationImpl();
        if(old_disp != null)
        {
            // A reassigned key gets -1 and then +1, so its net change is zero, while the old
            // disposition is released.
            op.internalAddForReference(cat_impl,this,-1);
            op.internalAddForReference(old_disp,this,-1);
        }
        op.internalAddForReference(cat_impl,this,1);
        op.internalAddForReference(disp_impl,this,1);
        getView().perform(op);

        // The value is built only after perform succeeds, and the same object is stored and
        // returned.
        ValueIface val = createValue(disp_impl.getID(),lock);
        m_Entries.add(cat_impl.getID(),val);
        return val;
    }

    @Override public final void removeEntryFor(KeyIface cat)
        throws IVersionedObject.CheckoutFailure
    {
        ensureWritable();

        VersionedObjectBase cat_impl = (VersionedObjectBase)cat;

        @SuppressWarnings("unchecked") ValueBase<LockType> val = (ValueBase<LockType>)(ValueBase)m_Entries.get(cat_impl.getID());
        // Returns without changes both when the key has no entry and when its value yields no
        // disposition object.
        if(val == null) return;
        VersionedObjectBase disp_impl = val.internalGetDisposition();
        if(disp_impl == null) return;

        BulkOperationImpl op = new BulkOperationImpl();
        op.internalAddForReference(cat_impl,this,-1);
        op.internalAddForReference(disp_impl,this,-1);
        getView().perform(op);

        m_Entries.remove(cat_impl.getID());
    }

    /**
     * Builds the map value. It is used both when loading entries from the bag and in
     * assignDisposition.
     */
    protected abstract ValueIface createValue(IVersionedObject.ID disp_id, EnumSet<LockType> lock);

    @Override public void beforeDelete(BulkOperationImpl op)
    {
        super.beforeDelete(op);

        // Releases the key and disposition of every entry. Templates keep no default, so nothing
        // else is released.
        for(Map.Entry<IVersionedObject.ID,ValueIface> entry : m_Entries.getEntries())
        {
            VersionedObjectBase cat_impl = getView().getObject(entry.getKey());
            @SuppressWarnings("unchecked") ValueBase<LockType> val = (ValueBase<LockType>)entry.getValue();
            VersionedObjectBase disp_impl = val.internalGetDisposition();

            op.internalAddForReference(cat_impl,this,-1);
            op.internalAddForReference(disp_impl,this,-1);
        }
    }

    @Override protected FieldBase doGetField(Field fld) throws IllegalAccessException
    {
        return (FieldBase)fld.get(this);
    }

    private final DirectMapField<KeyIface,IVersionedObject.ID,ValueIface,ValueIface> m_Entries;
    private final Class<KeyIface> m_KeyCls;
    private final Class<DispIface> m_DispCls;
    private final Class<LockType> m_LockCls;
}
