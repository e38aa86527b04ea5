/*
 * Client-side stub for a remote service that looks up administrator privileges and client entries
 * for a set of role IDs. Each remote call writes an operation name string and the role ID vector
 * into a WsWIFFLEMessage, sends it with the inherited Send, and reads an int status from the
 * reply; only on WIFFLE_SUCCESS is the rest of the reply decoded into the caller's output object.
 * ClientType_wt encodes a fixed set of literals as ints, WsClient_wt pairs one with a string, and
 * each of the three _wt vector types writes a count followed by its elements. A controller-wide
 * setting decides whether errors are thrown or turned into status codes.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

public class WsRoleAdminInfoServerProxy extends WsWIFFLEServiceProxy
{
   // Creates the proxy on top of an existing config service proxy
   public WsRoleAdminInfoServerProxy(WsConfigServiceProxy serviceProxy)
   {
      super("WsRoleAdminInfoServer", serviceProxy);
   }

   // Creates the proxy for the given object address
   public WsRoleAdminInfoServerProxy(WsWIFFLEObjectAddress objectAddress)
   {
      super("WsRoleAdminInfoServer", objectAddress);
   }

   // The proxy version
   public int GetProxyVersion()
   {
      return 3;
   }
   //=========================
   // enum type ClientType_wt
   //=========================
   public static class ClientType_wt implements com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType
   {
      //
      // Holds the enumerated value.
      //
      private WsEnumValue m_enumValue;

      //
      // Holds the literal enumerated value.
      //
      public static class WsEnumValue
      {
         //
         // Returns the integer value associated with the enumerated type.
         //
         public int GetValue()
         {
            // This is the number written to the wire for the literal.
            return m_val;
         }

         //
         // Constructor.
         //
         private WsEnumValue( int val )
         {
            // The constructor is private, so only code inside the enclosing proxy can create
            // instances; the shown code creates just the four static literals, and GetFromMessage
            // maps ints back to those same objects, so they can be compared with ==.
            m_val = val;
         }

         //
         // Integer value associated with the enumerated type.
         //
         private int m_val;
      }

      //
      // Defines all of the literal type values
      //
      public static final WsEnumValue TYPE_DOMAIN = new WsEnumValue(0);
      /**
       * These ints are the wire values, so they must stay in step with the case labels in
       * GetFromMessage.
       */
      public static final WsEnumValue TYPE_GROUP = new WsEnumValue(1);
      public static final WsEnumValue TYPE_USER = new WsEnumValue(2);
      public static final WsEnumValue TYPE_IP_RANGE = new WsEnumValue(3);


      //
      // Returns the enumerated value as a WsEnumValue object.
      //
      public WsEnumValue GetEnumValue(){ return m_enumValue; }

      //
      // Sets the enumerated type.
      //
      public void SetEnumValue(WsEnumValue value)
      {
         // Null is rejected here and in the constructor, so m_enumValue always holds a literal and
         // AddToMessage can call GetValue without a check.
         if (value == null)
            throw new NullPointerException( "Value parameter must be a valid WsEnumValue object." );
         m_enumValue = value;
      }

      //
      // Constructor.
      //
      public ClientType_wt()
      {
         // Defaults to TYPE_DOMAIN, the literal with value 0.
         m_enumValue = TYPE_DOMAIN;
      }

      //
      // Constructor.
      //
      public ClientType_wt( WsEnumValue value )
      {
         if (value == null)
            throw new NullPointerException( "Value parameter must be a valid WsEnumValue object." );
         m_enumValue = value;
      }

      public void AddToMessage(WsWIFFLEMessage message) throws IOException
      {
            // For example, TYPE_USER goes out as 2.
            message.AddIntParameter(m_enumValue.GetValue());
      }

      public void GetFromMessage(WsWIFFLEMessage message) throws IOException
      {
         // Reading 3 selects TYPE_IP_RANGE; a number with no matching case assigns nothing, so the
         // previous literal (TYPE_DOMAIN for a fresh object) remains, though the int is still
         // consumed.
         int intValue = message.GetIntParameter();
         switch( intValue )
         {
            case 0: m_enumValue = TYPE_DOMAIN; break;
            case 1: m_enumValue = TYPE_GROUP; break;
            case 2: m_enumValue = TYPE_USER; break;
            case 3: m_enumValue = TYPE_IP_RANGE; break;
         }
      }
   }


   //=========================
   // complex data type WsClient
   //=========================
public static class WsClient_wt implements WsWIFFLECustomType
   {
      /**
       * Both fields are pre-created, so GetFromMessage decodes into them in place; SetType
       * replaces the type object by reference, while SetValue updates the existing string wrapper.
       */
      public ClientType_wt type = new ClientType_wt();
      public WsWIFFLEWideString value = new WsWIFFLEWideString();

      public ClientType_wt GetType()
      {
         return type;
      }

      public void SetType(ClientType_wt type)
      {
         this.type = type;
      }

      public String GetValue()
      {
         return value.getValue();
      }

      public void SetValue(String value)
      {
         this.value.setValue(value);
      }

      /**
       * On the wire this gives the type's int and then the string, and GetFromMessage reads them
       * in the same order.
       */
      public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         type.AddToMessage(message);
         value.AddToMessage(message);
      }

      public void GetFromMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         type.GetFromMessage(message);
         value.GetFromMessage(message);
      }
   }

   //=========================================
   // Complex data type vector WsClientVec
   //=========================================
   public static class WsClientVec_wt extends Vector implements WsWIFFLECustomType
   {
      public WsClientVec_wt()
      {
      }

      /**
       * Copies references from a plain Vector, casting each element to WsClient_wt, which throws
       * ClassCastException for any other element type.
       */
      public WsClientVec_wt(Vector vectorWithSameElementType)
      {
         for(int i=0;i<vectorWithSameElementType.size();i++)
         {
            WsClient_wt elem = (WsClient_wt)vectorWithSameElementType.elementAt(i);

            addElement(elem);
         }
      }

      public WsClient_wt GetElementAt(int index)
      {
         return (WsClient_wt)super.elementAt(index);
      }

      /**
       * Three clients produce the count 3 followed by three type-and-string pairs.
       */
      public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         message.AddIntParameter(size());

         for (int i = 0; i < size(); i++){
            WsClient_wt elem = (WsClient_wt)elementAt(i);

            elem.AddToMessage(message);
         }
      }

      /**
       * Decoded clients are appended to whatever the vector already holds, so a reused list keeps
       * its old entries ahead of the new ones.
       */
      public void GetFromMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         int size = message.GetIntParameter();

         for (int i = 0; i < size; i++){
            WsClient_wt elem = new WsClient_wt();

            elem.GetFromMessage(message);

            addElement(elem);
         }
      }
   }

   public static class WsRepPrivileges_wt implements WsWIFFLECustomType
   {
      /**
       * The reply carries no names, so this field order, shared by AddToMessage and
       * GetFromMessage, is the only thing linking each boolean on the wire to its flag.
       */
      public WsWIFFLEBoolean isSuperAdmin = new WsWIFFLEBoolean();
      public WsWIFFLEBoolean dbManagerAllowed = new WsWIFFLEBoolean();
      public WsWIFFLEBoolean explorerAllowed = new WsWIFFLEBoolean();
      public WsWIFFLEBoolean explorerAllUsers = new WsWIFFLEBoolean();
      public WsWIFFLEBoolean explorerAnonymize = new WsWIFFLEBoolean();
      public WsWIFFLEBoolean explorerFavoritesAllowed = new WsWIFFLEBoolean();
      public WsWIFFLEBoolean explorerSchedulingAllowed = new WsWIFFLEBoolean();

      public boolean GetIsSuperAdmin()
      {
         return isSuperAdmin.getValue();
      }

      public void SetIsSuperAdmin(boolean isSuperAdmin)
      {
         this.isSuperAdmin.setValue(isSuperAdmin);
      }

      public boolean GetDbManagerAllowed()
      {
         return dbManagerAllowed.getValue();
      }

      public void SetDbManagerAllowed(boolean dbManagerAllowed)
      {
         this.dbManagerAllowed.setValue(dbManagerAllowed);
      }

      public boolean GetExplorerAllowed()
      {
         return explorerAllowed.getValue();
      }

      public void SetExplorerAllowed(boolean explorerAllowed)
      {
         this.explorerAllowed.setValue(explorerAllowed);
      }

      public boolean GetExplorerAllUsers()
      {
         return explorerAllUsers.getValue();
      }

      public void SetExplorerAllUsers(boolean explorerAllUsers)
      {
         this.explorerAllUsers.setValue(explorerAllUsers);
      }

      public boolean GetExplorerAnonymize()
      {
         return explorerAnonymize.getValue();
      }

      public void SetExplorerAnonymize(boolean explorerAnonymize)
      {
         this.explorerAnonymize.setValue(explorerAnonymize);
      }

      public boolean GetExplorerFavoritesAllowed()
      {
         return explorerFavoritesAllowed.getValue();
      }

      public void SetExplorerFavoritesAllowed(boolean explorerFavoritesAllowed)
      {
         this.explorerFavoritesAllowed.setValue(explorerFavoritesAllowed);
      }

      public boolean GetExplorerSchedulingAllowed()
      {
         return explorerSchedulingAllowed.getValue();
      }

      public void SetExplorerSchedulingAllowed(boolean explorerSchedulingAllowed)
      {
         this.explorerSchedulingAllowed.setValue(explorerSchedulingAllowed);
      }


      public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         isSuperAdmin.AddToMessage(message);
         dbManagerAllowed.AddToMessage(message);
         explorerAllowed.AddToMessage(message);
         explorerAllUsers.AddToMessage(message);
         explorerAnonymize.AddToMessage(message);
         explorerFavoritesAllowed.AddToMessage(message);
         explorerSchedulingAllowed.AddToMessage(message);
      }

      /**
       * Overwrites all seven flags in place, reading from the message's current position.
       */
      public void GetFromMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         isSuperAdmin.GetFromMessage(message);
         dbManagerAllowed.GetFromMessage(message);
         explorerAllowed.GetFromMessage(message);
         explorerAllUsers.GetFromMessage(message);
         explorerAnonymize.GetFromMessage(message);
         explorerFavoritesAllowed.GetFromMessage(message);
         explorerSchedulingAllowed.GetFromMessage(message);
      }
   }

   //=========================================
   // Complex data type vector UserRoleIDs
   //=========================================
   public static class UserRoleIDs_wt extends Vector implements WsWIFFLECustomType
   {
      public UserRoleIDs_wt()
      {
      }

      /**
       * Elements are WsWIFFLEUnsignedInteger wrappers, so each one encodes and decodes itself
       * through the same AddToMessage and GetFromMessage pair as the complex types.
       */
      public UserRoleIDs_wt(Vector vectorWithSameElementType)
      {
         for(int i=0;i<vectorWithSameElementType.size();i++)
         {
            WsWIFFLEUnsignedInteger elem = (WsWIFFLEUnsignedInteger)vectorWithSameElementType.elementAt(i);

            addElement(elem);
         }
      }

      public WsWIFFLEUnsignedInteger GetElementAt(int index)
      {
         return (WsWIFFLEUnsignedInteger)super.elementAt(index);
      }

      /**
       * Two role IDs go out as the count 2 followed by the two values.
       */
      public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         message.AddIntParameter(size());

         for (int i = 0; i < size(); i++){
            WsWIFFLEUnsignedInteger elem = (WsWIFFLEUnsignedInteger)elementAt(i);

            elem.AddToMessage(message);
         }
      }

      public void GetFromMessage(WsWIFFLEMessage message) throws java.io.IOException
      {
         int size = message.GetIntParameter();

         for (int i = 0; i < size; i++){
            WsWIFFLEUnsignedInteger elem = new WsWIFFLEUnsignedInteger();

            elem.GetFromMessage(message);

            addElement(elem);
         }
      }
   }
   // =========================================
   // Remote calls

   public int GetPrivilegesForAdmin(UserRoleIDs_wt roleIDs, WsRepPrivileges_wt rolePrivileges)
   {
      // The error mode is read before the try, so both handlers follow a single decision.
      boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
      try
      {
         WsWIFFLEMessage message = new WsWIFFLEMessage();

         // The request holds the operation name string and then the role ID vector; the reply
         // starts with the status int.
         message.AddStringParameter("GetPrivilegesForAdmin1");

         roleIDs.AddToMessage(message);

         WsWIFFLEMessage response = Send(message);

         int getCode = response.GetIntParameter();

         // rolePrivileges is filled only on WIFFLE_SUCCESS; on any other code its flags keep their
         // prior values.
         if(getCode == WIFFLE_SUCCESS)
         {
            rolePrivileges.GetFromMessage(response);
         }

         return getCode;
      }
      catch (InterruptedException ie)
      {
         // InterruptedException is caught before Exception, as Java requires for a subtype, so
         // interruption returns WIFFLE_INTERRUPTED rather than WIFFLE_ERROR.
         if (throwErrors)
            throw new RuntimeException(ie);
         else
            return WIFFLE_INTERRUPTED;
      }
      catch (Exception e)
      {
         // Other failures, such as an IOException from encoding, are wrapped in RuntimeException
         // or printed and reported as WIFFLE_ERROR.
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
    * Same request shape as GetPrivilegesForAdmin but with its own operation name; a successful
    * reply is decoded as a client vector.
    */
   public int GetClientList(UserRoleIDs_wt roleIDs, WsClientVec_wt clientList)
   {
      boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
      try
      {
         WsWIFFLEMessage message = new WsWIFFLEMessage();

         message.AddStringParameter("GetClientList1");

         roleIDs.AddToMessage(message);

         WsWIFFLEMessage response = Send(message);

         int getCode = response.GetIntParameter();

         if(getCode == WIFFLE_SUCCESS)
         {
            // Decoding appends to clientList, so pass an empty vector to get only this reply's
            // clients.
            clientList.GetFromMessage(response);
         }

         return getCode;
      }
      catch (InterruptedException ie)
      {
         // Error handling matches GetPrivilegesForAdmin: with throwing off, interruption yields
         // WIFFLE_INTERRUPTED.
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
            // The stack trace is printed only when errors are not thrown, and the caller sees
            // WIFFLE_ERROR.
            e.printStackTrace();
            return WIFFLE_ERROR;
         }
      }
   }
   
}
