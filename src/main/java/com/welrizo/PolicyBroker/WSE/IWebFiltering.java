/*
 * The root of the web filtering object model, a versioned object with its own type number. It
 * gives access to the top role, the system alert configuration and the general settings. It also
 * answers per-role queries: callers pass the role, and for disposition queries also the category
 * or protocol set to look in. Results come back as collections, maps or single disposition data
 * objects.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface IWebFiltering extends IVersionedObject
{
    public static final short TypeValue = TypeMap.getTypeIdOf(IWebFiltering.class);

    ///////////////////////////////////////////////////////////////////////////////
    // Interface
    ///////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the top-level Role object associated with this Web Filtering object.
     */
    public IRole getRootRole();

    public ISysAlerts getSysAlerts();

    public ISettings getSettings();

    ///////////////////////////////////////////////////////////////////////////////
    // Methods for computing effective values for a Role
    ///////////////////////////////////////////////////////////////////////////////

    public ICollection<ICategory> getEffectiveCategories(IRole role);
    public ICollection<ICatToRC> getEffectiveCatToRCs(IRole role);
    public ICollection<IProtocolGroup> getEffectiveProtocolGroups(IRole role);
    public ICollection<IProtocol> getEffectiveProtocols(IRole role);
    /**
     * The set-wide form returns disposition data as a map keyed by category. The overload below
     * answers for a single category in the same set.
     */
    public IMap<ICategory, ICategoryDispositionData> getEffectiveCategorySet(IRole role, ICategorySet ics);
    public ICategoryDispositionData getEffectiveDisposition(IRole role, ICategory category, ICategorySet cs);
    /**
     * This pair mirrors the category pair for protocols: a map for the whole protocol set, or data
     * for one protocol.
     */
    public IMap<IProtocol, IProtocolDispositionData> getEffectiveProtocolSet(IRole role, IProtocolSet ips);
    public IProtocolDispositionData getEffectiveDisposition(IRole role, IProtocol protocol, IProtocolSet ps);

    public ID getID();

    public static final class ID extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
