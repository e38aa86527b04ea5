/*
 * Implements the web-filtering root object: it stores the IDs of the root role, system alerts and
 * settings, and resolves each one through the view on demand. It also computes effective policy
 * for a role. Effective categories, protocol groups and protocols are dynamic collections selected
 * by the role's path. Category-to-RC entries are combined from every role on the path, top to
 * bottom. Effective category and protocol sets and dispositions come from two static
 * EffectiveSetCalc instances, which fold in the ancestors' set templates and then apply the given
 * set. Checkout and delete always throw.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectDynamicCollectionImpl;
import com.welrizo.PolicyBroker.WSE.ICatToRC;
import com.welrizo.PolicyBroker.WSE.ICategory;
import com.welrizo.PolicyBroker.WSE.ICategoryDisposition;
import com.welrizo.PolicyBroker.WSE.ICategoryDispositionData;
import com.welrizo.PolicyBroker.WSE.ICategorySet;
import com.welrizo.PolicyBroker.WSE.IProtocol;
import com.welrizo.PolicyBroker.WSE.IProtocolDisposition;
import com.welrizo.PolicyBroker.WSE.IProtocolDispositionData;
import com.welrizo.PolicyBroker.WSE.IProtocolGroup;
import com.welrizo.PolicyBroker.WSE.IProtocolSet;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.PolicyBroker.WSE.ISet;
import com.welrizo.PolicyBroker.WSE.ISettings;
import com.welrizo.PolicyBroker.WSE.ISysAlerts;
import com.welrizo.PolicyBroker.WSE.IWebFiltering;

import java.lang.reflect.Field;
import java.util.EnumSet;

public final class WebFilteringImpl
    extends VersionedObjectBase<IWebFiltering.ID>
    implements IWebFiltering
{

public WebFilteringImpl(ViewImpl view, IWebFiltering.ID id)
{
    // The object is always built as existing; the three ID fields start empty here and are filled
    // by loadFrom, all sharing the view's undo stack.
    super(    view, id, InitialType.Existing);

    m_RootRoleID = new IDField<IRole.ID>(view.getUndoStack());
    m_SysAlertsID = new IDField<ISysAlerts.ID>(view.getUndoStack());
    m_SettingsID = new IDField<ISettings.ID>(view.getUndoStack());
}

@Override protected void loadFrom(PropertyBag bag)
{
    // Each field reads the same key that saveTo writes, together with the type value of the object
    // the ID refers to.
    m_RootRoleID.reset(bag, "RootRoleID", IRole.TypeValue);
    m_SysAlertsID.reset(bag, "SysAlertsID", ISysAlerts.TypeValue);
    m_SettingsID.reset(bag, "SettingsID", ISettings.TypeValue);
}

@Override public void saveTo(PropertyBag bag, boolean changes_only)
{
    // All three IDs are written on every call, under the keys loadFrom reads.
    m_RootRoleID.writeToBag(bag, "RootRoleID");
    m_SysAlertsID.writeToBag(bag, "SysAlertsID");
    m_SettingsID.writeToBag(bag, "SettingsID");
}

@Override public void checkout()
{
    // Always throws, so this object cannot be checked out for editing.
    throw new IllegalOperation(
        IllegalOperation.ErrorCode.EditNotAllowed);
}

@Override public void delete()
{
    // Always throws; the object cannot be deleted.
    throw new IllegalOperation(
        IllegalOperation.ErrorCode.DeleteNotAllowed);
}

@Override public IVersionedObject getOwner()
{
    ensureReadable();
    // The owner is not stored; it is always the view's global context.
    return getView().getGlobalContext();
}

@Override public IRole getRootRole()
{
    ensureReadable();
    // The stored ID is resolved through the view, and the result is cast to the expected
    // interface.
    return (IRole)getView().getObject(m_RootRoleID.getValue());
}

@Override public ISysAlerts getSysAlerts()
{
    ensureReadable();
    return (ISysAlerts)getView().getObject(m_SysAlertsID.getValue());
}

@Override public ISettings getSettings()
{
    ensureReadable();
    return (ISettings)getView().getObject(m_SettingsID.getValue());
}

@Override public ICollection<ICategory> getEffectiveCategories(IRole role)
{
    ensureReadable();

    // The role must be a RoleImpl or the cast throws; the collection selects its members from the
    // view through the role-path selector.
    RolePath roles = new RolePath((RoleImpl)role);
    return new VersionedObjectDynamicCollectionImpl(getView(),
        ICategory.class,
        new RolePath.Selector(roles));
}

@Override public ICollection<ICatToRC> getEffectiveCatToRCs(IRole role)
{
    ensureReadable();

    CatToRCColImpl ret = new CatToRCColImpl();

    RolePath roles = new RolePath((RoleImpl)role);
    // Ancestors are visited before the role itself, so each combine call sees the higher roles'
    // entries first.
    for(RoleImpl cur_role : roles.topToBottom())
    {
        for(ICatToRC ictrc : cur_role.getCatToRCs())
        {
            CatToRCImpl ctrc = (CatToRCImpl)ictrc;
            ret.combine(ctrc);
        }
    }

    return ret;
}

@Override public ICollection<IProtocolGroup> getEffectiveProtocolGroups(
    IRole role)
{
    ensureReadable();

    RolePath roles = new RolePath((RoleImpl)role);
    return new VersionedObjectDynamicCollectionImpl(getView(),
        IProtocolGroup.class,
        new RolePath.Selector(roles));
}

@Override public ICollection<IProtocol> getEffectiveProtocols(IRole role)
{
    ensureReadable();

    RolePath roles = new RolePath((RoleImpl)role);
    return new VersionedObjectDynamicCollectionImpl(getView(),
        IProtocol.class,
        new RolePath.Selector(roles));
}

@Override public IMap<ICategory, ICategoryDispositionData>
    getEffectiveCategorySet(IRole role, ICategorySet set)
{
    ensureReadable();

    // This delegates to the shared category calculator and passes this object along with the role
    // and set.
    return s_CalcCategorySet.getEffectiveSet(role, set, this);
}

@Override public ICategoryDispositionData getEffectiveDisposition(
    IRole role, ICategory cat, ICategorySet set)
{
    ensureReadable();

    // Unlike the set variant, only the role, key and set are passed.
    return s_CalcCategorySet.getEffectiveDisposition(role, cat, set);
}

@Override public IMap<IProtocol, IProtocolDispositionData>
    getEffectiveProtocolSet(IRole role, IProtocolSet set)
{
    ensureReadable();

    return s_CalcProtocolSet.getEffectiveSet(role, set, this);
}

@Override public IProtocolDispositionData getEffectiveDisposition(
    IRole role, IProtocol prot, IProtocolSet set)
{
    ensureReadable();

    return s_CalcProtocolSet.getEffectiveDisposition(role, prot, set);
}

@Override protected FieldBase doGetField(Field fld)
    throws IllegalAccessException
{
    return (FieldBase)fld.get(this);
}

/**
 * Generic calculator for effective sets. KeyIface is the key type, DispIface is the disposition
 * stored in sets, and EffDispIface is the merged result type; subclasses supply the template
 * lookup and the factories.
 */
abstract static class EffectiveSetCalc<KeyIface extends IVersionedObject,
    DispIface extends IVersionedObject,
    EffDispIface>
{
    public IMap<KeyIface, EffDispIface> getEffectiveSet(
        IRole role, ISet<KeyIface, DispIface> set,
        WebFilteringImpl wf)
    {
        // The path starts at the role's parent, so templates come only from ancestors; the role
        // itself contributes through set.
        RolePath roles = new RolePath((RoleImpl)role.getParent());
        EffectiveSetImpl ret = createEffective();
        for(RoleImpl cur_role : roles.topToBottom())
        {
            SetTemplateImpl set_template = getTemplate(cur_role);
            // Ancestors without a template are skipped.
            if(null == set_template)
                continue;
            ret.combine(set_template);
        }
// Set is optional; when it is null, the result holds only the ancestors' templates.
if(null != set)
        ret.combine((SetImpl)set, role, this, wf);
        return ret;
    }

    @SuppressWarnings("unchecked")
    public EffDispIface getEffectiveDisposition(IRole role, KeyIface cat,
        ISet<KeyIface, DispIface> set)
    {
        RolePath roles = new RolePath((RoleImpl)role.getParent());
        // ret stays null until an ancestor's template has an entry for the key. For example, with
        // three ancestors where only the second has an entry (with lock L), ret is created from
        // that disposition with lock L, and then the set's value is merged in with no lock.
        EffectiveSetImpl.Mergeable ret = null;
        for(RoleImpl cur_role : roles.topToBottom())
        {
            SetTemplateImpl set_template = getTemplate(cur_role);
            if(null == set_template)
                continue;

            SetTemplateImpl.ValueBase val =
                (SetTemplateImpl.ValueBase)set_template.getMap().get(cat);
            if(null == val)
                continue;

            DispIface disp_impl = (DispIface)val.internalGetDisposition();
            if(null == ret)
                ret = createEffectiveDisp(disp_impl, val.internalGetLock());
            else
                ret.merge(disp_impl, val.internalGetLock());
        }

if(null != set)
{
        // If the set has no entry for the key, its default disposition is used.
        DispIface disp_impl = set.getMap().get(cat);
        if(null == disp_impl)
            disp_impl = set.getDefault();

        if(null == ret)
            ret = createEffectiveDisp(disp_impl, null);
        else
            ret.merge(disp_impl, null);
}

        // This returns null when no ancestor has an entry and set is null.
        return (EffDispIface)ret;
    }

    /**
     * Returns null for a role with no template of this kind.
     */
    protected abstract SetTemplateImpl getTemplate(RoleImpl role);
    protected abstract EffectiveSetImpl createEffective();
    protected abstract EffectiveSetImpl.Mergeable
        createEffectiveDisp(DispIface disp, EnumSet lock);
    /**
     * Hook returning the keys that apply to a role; subclasses delegate to wf.
     */
    protected abstract ICollection<KeyIface> getEffectiveKeys(
        IRole role, WebFilteringImpl wf);
}

/**
 * Category calculator; it holds no fields, so a single static instance serves all objects.
 */
final private static EffectiveSetCalc<ICategory,
        ICategoryDisposition, ICategoryDispositionData>
    s_CalcCategorySet = new EffectiveSetCalc<ICategory,
        ICategoryDisposition, ICategoryDispositionData>()
{
    @Override protected CategorySetTemplateImpl getTemplate(RoleImpl role)
    {
        return (CategorySetTemplateImpl)role.getCategorySetTemplate();
    }

    @Override protected EffectiveCategorySetImpl createEffective()
    {
        return new EffectiveCategorySetImpl();
    }

    @Override protected EffectiveSetImpl.Mergeable
        createEffectiveDisp(ICategoryDisposition disp, EnumSet lock)
    {
        // The disposition must be a CategoryDispositionImpl or the cast throws.
        return new EffectiveCatDispData(
                (CategoryDispositionImpl)disp, lock);
    }

    @Override protected ICollection<ICategory> getEffectiveKeys(
        IRole role, WebFilteringImpl wf)
    {
        return wf.getEffectiveCategories(role);
    }
};

/**
 * Protocol counterpart of the category calculator, with the same folding order.
 */
final private static EffectiveSetCalc<IProtocol,
        IProtocolDisposition, IProtocolDispositionData>
    s_CalcProtocolSet = new EffectiveSetCalc<IProtocol,
    IProtocolDisposition, IProtocolDispositionData>()
{
    @Override protected ProtocolSetTemplateImpl getTemplate(RoleImpl role)
    {
        return (ProtocolSetTemplateImpl)role.getProtocolSetTemplate();
    }

    @Override protected EffectiveProtocolSetImpl createEffective()
    {
        return new EffectiveProtocolSetImpl();
    }

    @Override protected EffectiveSetImpl.Mergeable
        createEffectiveDisp(IProtocolDisposition disp, EnumSet lock)
    {
        // The disposition must be a ProtocolDispositionImpl or the cast throws.
        return new EffectiveProtDispData(
                (ProtocolDispositionImpl)disp, lock);
    }

    @Override protected ICollection<IProtocol> getEffectiveKeys(
        IRole role, WebFilteringImpl wf)
    {
        return wf.getEffectiveProtocols(role);
    }
};

/**
 * Filled by loadFrom and resolved through the view by the getters.
 */
private final IDField<IRole.ID> m_RootRoleID;
private final IDField<ISysAlerts.ID> m_SysAlertsID;
private final IDField<ISettings.ID> m_SettingsID;
}
