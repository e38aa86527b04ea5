/*
 * A settings container that belongs to a web-filtering object. It keeps only its owner ID and a
 * collection of SettingImpl objects. The container is always loaded as an existing object and
 * cannot be deleted, and its saveTo writes nothing. New settings are created through the view with
 * this object's ID as owner and added to the collection. The client collection selects its members
 * by that owner.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.VersionedObjectExternalCollectionField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;
import com.welrizo.PolicyBroker.WSE.ISetting;
import com.welrizo.PolicyBroker.WSE.ISettings;
import com.welrizo.PolicyBroker.WSE.IWebFiltering;

import java.lang.reflect.Field;

public final class SettingsImpl extends VersionedObjectBase<ISettings.ID> implements ISettings
{
    public SettingsImpl(ViewImpl view, ISettings.ID id)
    {
        super(view,id,InitialType.Existing);
    }

    @Override protected void loadFrom(PropertyBag bag)
    {
        m_OwnerID = new IWebFiltering.ID(BagReader.Read(bag,"OwnerID",Integer.class));
        // Each load empties the collection, dropping settings gathered before.
        m_Settings.clear();
    }

    /**
     * Writes nothing; each setting saves its own name and value through SettingImpl.saveTo.
     */
    @Override public void saveTo(PropertyBag bag, boolean changes_only)
    {
    }

    @Override public void delete()
    {
        // Always refused.
        throw new IllegalOperation(IllegalOperation.ErrorCode.DeleteNotAllowed);
    }

    @Override public IVersionedObject getOwner()
    {
        ensureReadable();
        return getView().getObject(m_OwnerID);
    }

    @Override public ICollection<ISetting> getSettings()
    {
        ensureReadable();
        // The client collection is filtered by an owner selector on this object's ID.
        return m_Settings.getClientInterface(getView(),ISetting.class,VersionedObjectSelectors.getOwnerSelector(getID()));
    }

    @Override public ISetting addSetting(String name, Object val)
        throws InvalidOperation
    {
        // Checks readability only; the new setting is created by the view with this object as
        // owner and CreationData carrying name and value.
        ensureReadable();
        SettingImpl ret = (SettingImpl)getView().createObject(ISetting.class,getID(),new SettingImpl.CreationData(name,val));
        m_Settings.add(ret);
        return ret;
    }

    @Override protected FieldBase doGetField(Field fld) throws IllegalAccessException
    {
        return (FieldBase)fld.get(this);
    }

    private IWebFiltering.ID m_OwnerID;
    private final VersionedObjectExternalCollectionField<ISetting,SettingImpl> m_Settings
        = new VersionedObjectExternalCollectionField<>();
}
