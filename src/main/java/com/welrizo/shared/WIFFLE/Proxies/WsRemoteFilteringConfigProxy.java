/*
 * Client-side stub for a remote rule-configuration service. Each remote call builds a
 * WsWIFFLEMessage whose first parameter is an operation name string, appends any arguments, sends
 * it with the inherited Send, and reads an int status from the front of the reply.
 * RemoteFilteringRule_wt carries six wrapped values, and RemoteFilteringRuleVector_wt writes a
 * count followed by each rule, so a rule list goes out through SetRemoteFilteringRules and comes
 * back through GetRemoteFilteringRules. A controller-wide setting decides whether failures are
 * thrown or returned as status codes.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.util.Vector;

public class WsRemoteFilteringConfigProxy extends WsWIFFLEServiceProxy
{
   // Creates the proxy on top of an existing config service proxy
   public WsRemoteFilteringConfigProxy(WsConfigServiceProxy serviceProxy)
   {
      super("WsRemoteFilteringConfig", serviceProxy);
   }

   // Creates the proxy for the given object address
   public WsRemoteFilteringConfigProxy(WsWIFFLEObjectAddress objectAddress)
   {
      super("WsRemoteFilteringConfig", objectAddress);
   }

   // The proxy version
   public int GetProxyVersion()
   {
      return 1;
   }


   //=========================
   // complex data type RemoteFilteringRule
   //=========================
public static class RemoteFilteringRule_wt implements WsWIFFLECustomType
   {
      /**
       * Fields start as fresh wrapper objects, so a new rule can be read or serialized before any
       * setter is called.
       */
      public WsWIFFLEUnsignedInteger m_number = new WsWIFFLEUnsignedInteger();
      public WsWIFFLEUnsignedInteger m_active = new WsWIFFLEUnsignedInteger();
      public WsWIFFLEWideString m_workstationSet = new WsWIFFLEWideString();
      public WsWIFFLEUnsignedInteger m_failClosed = new WsWIFFLEUnsignedInteger();
      public WsWIFFLEUnsignedInteger m_failClosedTimeout = new WsWIFFLEUnsignedInteger();
      public WsWIFFLEUnsignedInteger m_logCacheSize = new WsWIFFLEUnsignedInteger();

      public long GetM_number()
      {
         return m_number.getValue();
      }

      public void SetM_number(long number)
      {
         m_number.setValue(number);
      }

      public long GetM_active()
      {
         return m_active.getValue();
      }

      public void SetM_active(long active)
      {
         m_active.setValue(active);
      }

      public String GetM_workstationSet()
      {
         return m_workstationSet.getValue();
      }

      public void SetM_workstationSet(String workstationSet)
      {
         m_workstationSet.setValue(workstationSet);
      }

      public long GetM_failClosed()
      {
         return m_failClosed.getValue();
      }

      public void SetM_failClosed(long failClosed)
      {
         m_failClosed.setValue(failClosed);
      }

      public long GetM_failClosedTimeout()
      {
         return m_failClosedTimeout.getValue();
      }

      public void SetM_failClosedTimeout(long failClosedTimeout)
      {
         m_failClosedTimeout.setValue(failClosedTimeout);
      }

      public long GetM_logCacheSize()
      {
         return m_logCacheSize.getValue();
      }

      public void SetM_logCacheSize(long logCacheSize)
      {
         m_logCacheSize.setValue(logCacheSize);
      }

      /**
       * The message carries no field names, so GetFromMessage must read these six values in
       * exactly this order; reordering either method alone would shift every later value into the
       * wrong field.
       */
      public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         m_number.AddToMessage(message);
         m_active.AddToMessage(message);
         m_workstationSet.AddToMessage(message);
         m_failClosed.AddToMessage(message);
         m_failClosedTimeout.AddToMessage(message);
         m_logCacheSize.AddToMessage(message);
      }

      public void GetFromMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         m_number.GetFromMessage(message);
         m_active.GetFromMessage(message);
         m_workstationSet.GetFromMessage(message);
         m_failClosed.GetFromMessage(message);
         m_failClosedTimeout.GetFromMessage(message);
         m_logCacheSize.GetFromMessage(message);
      }
   }

   //=========================================
   // Complex data type vector RemoteFilteringRuleVector
   //=========================================
   public static class RemoteFilteringRuleVector_wt extends Vector implements WsWIFFLECustomType
   {
      public RemoteFilteringRuleVector_wt()
      {
      }

      /**
       * Copies element references from any Vector, casting each one, so an element of another type
       * throws ClassCastException; the rules are shared, not cloned.
       */
      public RemoteFilteringRuleVector_wt(Vector vectorWithSameElementType)
      {
         for(int i=0;i<vectorWithSameElementType.size();i++)
         {
            RemoteFilteringRule_wt elem = (RemoteFilteringRule_wt)vectorWithSameElementType.elementAt(i);

            addElement(elem);
         }
      }

      public RemoteFilteringRule_wt GetElementAt(int index)
      {
         return (RemoteFilteringRule_wt)super.elementAt(index);
      }

      /**
       * The wire layout is an int count followed by each rule's six values: two rules produce the
       * count 2 and then twelve values, and an empty vector writes only 0.
       */
      public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         message.AddIntParameter(size());

         for (int i = 0; i < size(); i++){
            RemoteFilteringRule_wt elem = (RemoteFilteringRule_wt)elementAt(i);

            elem.AddToMessage(message);
         }
      }

      /**
       * Decoded rules are appended after any elements already present, so a reused vector grows; a
       * count of zero or less adds nothing.
       */
      public void GetFromMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         int size = message.GetIntParameter();

         for (int i = 0; i < size; i++){
            RemoteFilteringRule_wt elem = new RemoteFilteringRule_wt();

            elem.GetFromMessage(message);

            addElement(elem);
         }
      }
   }
   // =========================================
   // Remote calls

   public int SetRemoteFilteringRules(RemoteFilteringRuleVector_wt ruleVector)
   {
      // The setting is read once before the try, so both handlers follow the same choice for the
      // whole call.
      boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
      try
      {
         WsWIFFLEMessage message = new WsWIFFLEMessage();

         message.AddStringParameter("SetRemoteFilteringRules1");

         ruleVector.AddToMessage(message);

         WsWIFFLEMessage response = Send(message);

         // The reply begins with an int status that is returned to the caller unchanged.
         int views = response.GetIntParameter();

         if(views == WIFFLE_SUCCESS)
         {
         }

         return views;
      }
      catch (InterruptedException ie)
      {
         // Java requires this subtype handler to come before the general one; here interruption
         // maps to WIFFLE_INTERRUPTED rather than WIFFLE_ERROR.
         if (throwErrors)
            throw new RuntimeException(ie);
         else
            return WIFFLE_INTERRUPTED;
      }
      catch (Exception e)
      {
         // Other failures, including an IOException from encoding, are either wrapped unchecked or
         // printed and reported as WIFFLE_ERROR.
         if (throwErrors)
            throw new RuntimeException(e);
         else
         {
            e.printStackTrace();
            return WIFFLE_ERROR;
         }
      }
   }
   

   /**
    * The caller's vector is filled only when the status equals WIFFLE_SUCCESS; the request carries
    * only the operation name.
    */
   public int GetRemoteFilteringRules(RemoteFilteringRuleVector_wt ruleVector)
   {
      boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
      try
      {
         WsWIFFLEMessage message = new WsWIFFLEMessage();

         message.AddStringParameter("GetRemoteFilteringRules1");

         WsWIFFLEMessage response = Send(message);

         int getCode = response.GetIntParameter();
         if(getCode == WIFFLE_SUCCESS)
         {
            // Rules are read from the position just after the status int in the same reply.
            ruleVector.GetFromMessage(response);
         }
         return getCode;
      }
      catch (InterruptedException ie)
      {
         if (throwErrors)
            throw new RuntimeException(ie);
         else
            return WIFFLE_INTERRUPTED;
      }
      catch (Exception e)
      {
         if (throwErrors)
            throw new RuntimeException(e);
         else
         {
            e.printStackTrace();
            return WIFFLE_ERROR;
         }
      }
   }
}
