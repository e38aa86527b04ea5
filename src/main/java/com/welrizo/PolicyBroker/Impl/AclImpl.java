/*
 * Keeps access rights per user role in a map keyed by role ID, each entry holding self rights and
 * descendant rights. The list constructor loads one entry per bag. saveTo writes the map back as
 * one bag per role under the same three keys.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.IAcl;
import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.IUserRole;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.MapImpl;

import java.util.HashMap;
import java.util.Map;

public final class AclImpl implements IAcl
{
    /*package*/ AclImpl()
    {
    }

    /*package*/ AclImpl(PropertyBagList data)
    {
        // When a role ID appears in more than one bag, only the last bag's rights are kept,
        // because put replaces the earlier entry.
        for (PropertyBag bag: data) {
            IUserRole.ID role_id = new IUserRole.ID(
                BagReader.Read(bag, "UserRoleID", Integer.class)
            );
            int self = BagReader.Read(bag, "SelfRights", Integer.class);
            int desc = BagReader.Read(bag, "DescendantRights", Integer.class);
            m_Map.put(role_id, new Rights(self, desc));
        }
    }

    /*package*/ void saveTo(PropertyBagList list) {
        // Bags follow HashMap iteration order, so their order is unspecified and can differ from
        // the order they were loaded in.
        for (Map.Entry<IUserRole.ID, Rights> entry: m_Map.entrySet()) {
            PropertyBag bag = new PropertyBag();
            bag.insert("UserRoleID", entry.getKey().getValue());
            bag.insert("SelfRights", entry.getValue().getSelf());
            bag.insert("DescendantRights", entry.getValue().getDescendant());
            list.add(bag);
        }
    }

    /**
     * Replaces any rights the role already had.
     */
    public void insert(IUserRole.ID role_id, Rights rights) {
        m_Map.put(role_id, rights);
    }

    public void erase(IUserRole.ID role_id) {
        m_Map.remove(role_id);
    }

    /**
     * Returns null for a role that has no entry.
     */
    public Rights get(IUserRole.ID role_id) {
        return m_Map.get(role_id);
    }

    public IMap<IUserRole.ID, Rights> getMap() {
        return new MapImpl<IUserRole.ID,IUserRole.ID,Rights,Rights,RuntimeException>(m_Map, null, null);
    }

    private final Map<IUserRole.ID, Rights> m_Map =
        new HashMap<IUserRole.ID, Rights>();
}
