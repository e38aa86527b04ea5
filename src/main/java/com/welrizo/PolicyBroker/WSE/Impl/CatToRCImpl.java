/*
 * Links one category to one risk class for a role, and converts that link to and from string
 * tokens. InputParser reads three tokens in the order category ID, risk-class ID, action ordinal,
 * and OutputParser writes the same three in that order, so the two must stay in step. The link
 * stores only IDs and resolves them through the view each time it is read.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.WSE.ICatToRC;
import com.welrizo.PolicyBroker.WSE.ICategory;
import com.welrizo.PolicyBroker.WSE.IRiskClass;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.wfc.collections.Accumulator;

import java.util.Iterator;

final class CatToRCImpl implements ICatToRC {
   static final class InputParser implements
         Accumulator<CatToRCImpl, String> {
      InputParser(ViewImpl view, IRole.ID owner_id) {
         m_View = view;
         m_OwnerID = owner_id;
      }
      /**
       * Reads exactly three tokens, for example "5", "7", "1" gives category 5, risk class 7,
       * Unset. A non-numeric token throws NumberFormatException, and too few tokens throw whatever
       * it.next() throws.
       */
      public CatToRCImpl process(Iterator<? extends String> it) {
         ICategory.ID cat_id = new ICategory.ID(Integer.parseInt(it.next()));
         IRiskClass.ID rc_id = new IRiskClass.ID(Integer.parseInt(it.next()));
         // 0 means set
         // 1 means unset
         CatToRCImpl.Action action = CatToRCImpl.Action.fromOrdinal(Integer
               .parseInt(it.next()));
         // Any ordinal outside the enum, such as 2, is treated as a communication fault and not as
         // a default action.
         if (action == null) // unexpected number
            throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem);

         return new CatToRCImpl(m_View, m_OwnerID, cat_id, rc_id, action);
      }
      private final ViewImpl m_View;
      private final IRole.ID m_OwnerID;
   }

   static final class OutputParser implements Disperser<String, CatToRCImpl>{
      public String[] process(CatToRCImpl val) {
         // Writes the ordinal, so reordering the enum constants would change the wire value of
         // each action.
         return new String[]{
               Integer.toString(val.getCategory().getID().getValue()),
               Integer.toString(val.getRiskClass().getID().getValue()),
               Integer.toString(val.getAction().ordinal())
         };
      }
   }

   enum Action {
      Set, Unset;
      /**
       * Linear scan over the constants; it returns null instead of throwing for an out-of-range
       * value.
       */
      static Action fromOrdinal(int val) {
         for (Action act : Action.values()) {
            if (act.ordinal() == val)
               return act;
         }
         return null;
      }
   }

   CatToRCImpl(ViewImpl view, IRole.ID owner_id, ICategory.ID cat_id,
         IRiskClass.ID rc_id, Action action) {
      m_View = view;
      m_OwnerID = owner_id;
      m_CategoryID = cat_id;
      m_RiskClassID = rc_id;
      m_Action = action;
   }

   public IRole getOwner() {
      // Each getter resolves its ID through the view on every call and casts the result to the
      // expected interface.
      return (IRole) m_View.getObject(m_OwnerID);
   }

   public ICategory getCategory() {
      return (ICategory) m_View.getObject(m_CategoryID);
   }

   public IRiskClass getRiskClass() {
      return (IRiskClass) m_View.getObject(m_RiskClassID);
   }

   public boolean isSet() {
      return m_Action == Action.Set;
   }

   Action getAction() {
      return m_Action;
   }

   void setAction(Action action) {
      m_Action = action;
   }

   private final ViewImpl m_View;
   private final IRole.ID m_OwnerID;
   private final ICategory.ID m_CategoryID;
   private final IRiskClass.ID m_RiskClassID;

   /**
    * Only the action can change after construction; the three IDs are final.
    */
   private Action m_Action;
}
