/*
 * Client stubs that call a remote audit service over the WIFFLE message layer. Each call builds a
 * WsWIFFLEMessage with the operation name first and then the argument's fields, passes it to the
 * inherited Send, and reads an integer status as the first value of the reply. WsAuditDataIn
 * writes its seven wide-string fields by position in declaration order, and WsAuditDataListIn_wt
 * writes a count and then each record, so sender and receiver must agree on that order. A
 * controller-wide flag, read at the start of each call, decides whether failures are rethrown as
 * RuntimeException or returned as WIFFLE_INTERRUPTED or WIFFLE_ERROR codes.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Proxy for consuming the WsAuditService service
 *
 */
public class WsAuditServiceProxy extends WsWIFFLEServiceProxy
{

    // Server Types

    /**
     * Represents the WsAuditDataIn type.
     *
     */
    static public class WsAuditDataIn implements WsWIFFLECustomType
    {
        /**
         * Field username for type WsAuditDataIn.
         *
         */
        public WsWIFFLEWideString username = new WsWIFFLEWideString();
        /**
         * Field sourceIP for type WsAuditDataIn.
         *
         */
        public WsWIFFLEWideString sourceIP = new WsWIFFLEWideString();
        /**
         * Field action for type WsAuditDataIn.
         *
         */
        public WsWIFFLEWideString action = new WsWIFFLEWideString();
        /**
         * Field primaryValue for type WsAuditDataIn.
         *
         */
        public WsWIFFLEWideString primaryValue = new WsWIFFLEWideString();
        /**
         * Field secondaryValue for type WsAuditDataIn.
         *
         */
        public WsWIFFLEWideString secondaryValue = new WsWIFFLEWideString();
        /**
         * Field productName for type WsAuditDataIn.
         *
         */
        public WsWIFFLEWideString productName = new WsWIFFLEWideString();
        /**
         * Field productScope for type WsAuditDataIn.
         *
         */
        public WsWIFFLEWideString productScope = new WsWIFFLEWideString();

        /**
         * Getter for field username in type WsAuditDataIn.
         *
         */
        public String GetUsername()
        {
            return(username.getValue());
        }

        /**
         * Setter for field username in type WsAuditDataIn.
         *
         */
        public void SetUsername(String value)
        {
            username.setValue(value);
        }
        /**
         * Getter for field sourceIP in type WsAuditDataIn.
         *
         */
        public String GetSourceIP()
        {
            return(sourceIP.getValue());
        }

        /**
         * Setter for field sourceIP in type WsAuditDataIn.
         *
         */
        public void SetSourceIP(String value)
        {
            sourceIP.setValue(value);
        }
        /**
         * Getter for field action in type WsAuditDataIn.
         *
         */
        public String GetAction()
        {
            return(action.getValue());
        }

        /**
         * Setter for field action in type WsAuditDataIn.
         *
         */
        public void SetAction(String value)
        {
            action.setValue(value);
        }
        /**
         * Getter for field primaryValue in type WsAuditDataIn.
         *
         */
        public String GetPrimaryValue()
        {
            return(primaryValue.getValue());
        }

        /**
         * Setter for field primaryValue in type WsAuditDataIn.
         *
         */
        public void SetPrimaryValue(String value)
        {
            primaryValue.setValue(value);
        }
        /**
         * Getter for field secondaryValue in type WsAuditDataIn.
         *
         */
        public String GetSecondaryValue()
        {
            return(secondaryValue.getValue());
        }

        /**
         * Setter for field secondaryValue in type WsAuditDataIn.
         *
         */
        public void SetSecondaryValue(String value)
        {
            secondaryValue.setValue(value);
        }
        /**
         * Getter for field productName in type WsAuditDataIn.
         *
         */
        public String GetProductName()
        {
            return(productName.getValue());
        }

        /**
         * Setter for field productName in type WsAuditDataIn.
         *
         */
        public void SetProductName(String value)
        {
            productName.setValue(value);
        }
        /**
         * Getter for field productScope in type WsAuditDataIn.
         *
         */
        public String GetProductScope()
        {
            return(productScope.getValue());
        }

        /**
         * Setter for field productScope in type WsAuditDataIn.
         *
         */
        public void SetProductScope(String value)
        {
            productScope.setValue(value);
        }

        /**
         * Writes the seven fields by position with no names, so the receiver matches values only
         * by order; reordering, adding or removing a field here needs the same change in
         * GetFromMessage and on the service side.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            username.AddToMessage(message);
            sourceIP.AddToMessage(message);
            action.AddToMessage(message);
            primaryValue.AddToMessage(message);
            secondaryValue.AddToMessage(message);
            productName.AddToMessage(message);
            productScope.AddToMessage(message);
        }

        /**
         * Reads the fields in the same order AddToMessage writes them; if the two orders differ,
         * every later value lands in the wrong field.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            username.GetFromMessage(response);
            sourceIP.GetFromMessage(response);
            action.GetFromMessage(response);
            primaryValue.GetFromMessage(response);
            secondaryValue.GetFromMessage(response);
            productName.GetFromMessage(response);
            productScope.GetFromMessage(response);
        }
    }

    /**
     * List of WsAuditDataIn records held in an untyped Vector and cast on access, so an element of
     * any other type added through inherited Vector methods makes GetElementAt and AddToMessage
     * throw ClassCastException.
     */
    static public class WsAuditDataListIn_wt extends Vector implements WsWIFFLECustomType    {

        public WsAuditDataListIn_wt( )
        {
        }

        /**
         * Adds the same record objects that are in v, not copies, so later changes to a record
         * show in both lists; a non-WsAuditDataIn element throws ClassCastException after the
         * earlier elements have already been added.
         */
        public WsAuditDataListIn_wt( Vector v )
        {
            for( int i = 0; i < v.size(); i++ )
            {
                WsAuditDataIn data = (WsAuditDataIn) v.elementAt(i);
                addElement(data);
            }
        }

        public WsAuditDataIn GetElementAt(int i)
        {
            return((WsAuditDataIn) super.elementAt(i));
        }

        public void AddToMessage( WsWIFFLEMessage message) throws IOException
        {
            // Count prefix tells the reader how many records follow: a list of 3 records goes out
            // as the int 3 followed by 3 × 7 = 21 wide strings, and an empty list sends only 0.
            message.AddIntParameter(size());
            for( int i = 0; i < size(); i++)
            {
                WsAuditDataIn data = (WsAuditDataIn) elementAt( i );
                data.AddToMessage(message);
            }
        }

        /**
         * Appends to the current contents instead of clearing first, so reading into a non-empty
         * list keeps the old records ahead of the new ones.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            // The record count comes from the reply; zero or a negative value skips the loop and
            // adds nothing.
            int s = response.GetIntParameter();
            for( int i = 0; i < s; i++)
            {
                WsAuditDataIn data = new WsAuditDataIn();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
    }



    /**
    * Initialize the proxy
    */
    public WsAuditServiceProxy(WsConfigServiceProxy aConfig)
    {
        // Both constructors pass the same fixed service name to the base class and differ only in
        // whether it gets a configuration proxy or an explicit object address.
        super("WsAuditService", aConfig);
    }

    /**
    * Initialize the proxy
    */
    public WsAuditServiceProxy(WsWIFFLEObjectAddress aHostInfo)
    {
        super("WsAuditService", aHostInfo);
    }

    /**
    * Return the proxy version
    */
    public int GetProxyVersion() {return 2;}

    /**
     * Calls the WsAuditService.SetUserName operation.
     */
    public int SetUserName(WsWIFFLEWideString userName)
    {
        // Read once per call, before anything is sent, so this call reports errors in the mode
        // that was active when it started.
        boolean throwErrors  = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage( );
            // The operation name goes in as the first parameter, ahead of the argument fields.
            message.AddStringParameter("SetUserName1");
            userName.AddToMessage(message);
            WsWIFFLEMessage response = Send( message );
            // The first value of the reply is the status, and it is returned unchanged whether or
            // not it equals WIFFLE_SUCCESS, so callers must compare it themselves; this operation
            // reads nothing else from the reply.
            int error = response.GetIntParameter();
            if( error == WIFFLE_SUCCESS )   {
            }
            return( error );
        }
        catch (java.lang.InterruptedException ie)
        {
            // This handler comes before the general Exception handler because Java runs the first
            // catch clause that matches; when errors are not thrown, an interrupt gives
            // WIFFLE_INTERRUPTED without printing a stack trace.
            if( throwErrors )    {
                throw new RuntimeException(ie);
            }
            return( WIFFLE_INTERRUPTED );
        }
        catch (java.lang.Exception e)
        {
            if( throwErrors )    {
                throw new RuntimeException(e);
            }
            // When errors are not thrown, I/O failures and any other exceptions from building,
            // sending or reading the message print a stack trace and become WIFFLE_ERROR.
            e.printStackTrace();
            return( WIFFLE_ERROR );
        }
    }

    /**
     * Overload for plain strings: it wraps the value in a WsWIFFLEWideString and then follows the
     * same path and gives the same return codes.
     */
    public int SetUserName(String userNameData)
    {
        WsWIFFLEWideString userName = new WsWIFFLEWideString(userNameData);
        return( SetUserName(userName) );
    }

    /**
     * Calls the WsAuditService.AddAuditRecord operation.
     */
    public int AddAuditRecord(WsAuditDataIn auditRecord)
    {
        boolean throwErrors  = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage( );
            message.AddStringParameter("AddAuditRecord1");
            // The record's seven fields follow the operation name in the order set by
            // WsAuditDataIn.AddToMessage.
            auditRecord.AddToMessage(message);
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if( error == WIFFLE_SUCCESS )   {
            }
            return( error );
        }
        catch (java.lang.InterruptedException ie)
        {
            if( throwErrors )    {
                throw new RuntimeException(ie);
            }
            return( WIFFLE_INTERRUPTED );
        }
        catch (java.lang.Exception e)
        {
            if( throwErrors )    {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
            return( WIFFLE_ERROR );
        }
    }

    /**
     * Calls the WsAuditService.AddAuditRecords operation.
     */
    public int AddAuditRecords(WsAuditDataListIn_wt auditRecords)
    {
        boolean throwErrors  = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage( );
            message.AddStringParameter("AddAuditRecords1");
            // The whole list goes in one message as a count followed by every record, so one
            // status code covers the whole batch.
            auditRecords.AddToMessage(message);
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if( error == WIFFLE_SUCCESS )   {
            }
            return( error );
        }
        catch (java.lang.InterruptedException ie)
        {
            if( throwErrors )    {
                throw new RuntimeException(ie);
            }
            return( WIFFLE_INTERRUPTED );
        }
        catch (java.lang.Exception e)
        {
            if( throwErrors )    {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
            return( WIFFLE_ERROR );
        }
    }

}
