/*
 * Keeps a sorted set of category-to-risk-class links for one collection. Links arrive one at a
 * time through combine, and each link's own Set or Unset action decides whether it is added or
 * removed. The set is ordered and de-duplicated only by the category ID and risk-class ID pair, so
 * the action takes no part in identity.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.Utils.CollectionImpl;
import com.welrizo.PolicyBroker.WSE.ICatToRC;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

/**
 * The constructor hands m_Set to the base class as its backing set, so combine changes what the
 * collection exposes.
 */
class CatToRCColImpl extends
      CollectionImpl<ICatToRC, CatToRCImpl, OutOfSyncException> {

   private static final class ValueComparator implements
         Comparator<CatToRCImpl> {
      static ValueComparator getInstance() {
         return s_Instance;
      }
      public int compare(CatToRCImpl lhs, CatToRCImpl rhs) {
         // Orders first by category ID and then by risk-class ID; two links with the same ID pair
         // compare as 0, so the TreeSet treats them as the same element even when their actions
         // differ.
         if (lhs.getCategory().getID().equals(rhs.getCategory().getID()))
            return lhs.getRiskClass().getID()
                  .compareTo(rhs.getRiskClass().getID());

         return lhs.getCategory().getID().compareTo(rhs.getCategory().getID());
      }
      // singleton
      private ValueComparator() {
      }
      static final ValueComparator s_Instance = new ValueComparator();
   }

   CatToRCColImpl() {
      super(null, null);
      // m_Set is registered here and not in the super call, because field initializers run only
      // after super(...) returns.
      super.change(m_Set, null);
   }

   void combine(CatToRCImpl object) {
      CatToRCImpl.Action action = object.getAction();
      // contains uses the comparator, so a link matches any stored link with the same ID pair.
      boolean exists = m_Set.contains(object);
      if (action == CatToRCImpl.Action.Set) {
         // Set adds only if no link with this pair is stored yet; Unset removes the stored one,
         // and a null action changes nothing.
         if (!exists)
            m_Set.add(object);
      } else if (action == CatToRCImpl.Action.Unset) {
         if (exists)
            m_Set.remove(object);
      }
   }

   private final Set<CatToRCImpl> m_Set = new TreeSet<CatToRCImpl>(
         ValueComparator.getInstance());
}
