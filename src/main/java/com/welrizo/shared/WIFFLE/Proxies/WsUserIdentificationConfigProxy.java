/*
 * Client-side proxy for a remote configuration service that reads and writes a list of
 * selective-authentication entries, each an IP range paired with an auth mode. Every custom type
 * writes its fields into a WsWIFFLEMessage in a fixed order and reads them back in that same
 * order, so writer and reader must stay in step. The config object wraps a vector that writes a
 * count followed by each entry, and each entry writes its start, its end and then an int mode
 * code. Each proxy method sends a request that begins with a method-name string, reads an int
 * error code first, and parses the payload only on success.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;

import java.io.IOException;
import java.util.Vector;

public class WsUserIdentificationConfigProxy extends WsWIFFLEServiceProxy
{

    // constructor
    public WsUserIdentificationConfigProxy(WsConfigServiceProxy cfgSvcProxy)
    {
        // Both constructors pass the same service name to the superclass and differ only in how
        // the target is given: a config service proxy or an object address.
        super( "WsUserIdentificationConfig", cfgSvcProxy );
    }

    public WsUserIdentificationConfigProxy(WsWIFFLEObjectAddress addr)
    {
        super( "WsUserIdentificationConfig", addr );
    }

    public int GetProxyVersion() {
        return 3;
    }

    // custom types
    public static class WsSelectiveAuthType implements WsWIFFLECustomType
    {
        /**
         * The private constructor means only the five constants below can exist, so modes can be
         * compared by reference.
         */
        public static class WsEnumValue
        {
            private int     m_val = 0;
            private WsEnumValue(int value)
            {
                m_val = value;
            }

            public int GetValue()
            {
                return m_val;
            }

        }

        // enumerated type for class WsSelectiveAuthType
        public static final WsEnumValue AUTH_DEFAULT = new WsEnumValue( 0 );
        public static final WsEnumValue NEVER_AUTH_IGNORE_XID = new WsEnumValue( 1 );
        public static final WsEnumValue ALWAYS_AUTH_IGNORE_XID = new WsEnumValue( 2 );
        public static final WsEnumValue NEVER_AUTH_IF_XID_FAILS = new WsEnumValue( 3 );
        public static final WsEnumValue ALWAYS_AUTH_IF_XID_FAILS = new WsEnumValue( 4 );

        /**
         * Never null: both constructors and the setter reject null, and GetFromMessage only ever
         * assigns one of the constants.
         */
        private WsEnumValue m_enumValue;

        public WsSelectiveAuthType()
        {
            super();
            m_enumValue = AUTH_DEFAULT;
        }

        public WsSelectiveAuthType(WsEnumValue value)
        {
            super();
            // Rejecting null here lets AddToMessage call GetValue without a check.
            if( value == null )
                throw new NullPointerException( "Value parameter must be a valid WsEnumValue object." );

            m_enumValue = value;
        }

        public WsEnumValue GetEnumValue()
        {
            return m_enumValue;
        }

        public void SetEnumValue(WsEnumValue value)
        {
            if( value == null )
                throw new NullPointerException( "Value parameter must be a valid WsEnumValue object." );

            m_enumValue = value;
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // Writes the numeric code; for example ALWAYS_AUTH_IGNORE_XID is sent as the int 2.
            message.AddIntParameter( m_enumValue.GetValue() );
        }

        public void GetFromMessage(WsWIFFLEMessage message) throws IOException
        {
            int intValue = message.GetIntParameter();
            switch (intValue)
            {
                case 0:
                    m_enumValue = AUTH_DEFAULT;
                    break;
                case 1:
                    m_enumValue = NEVER_AUTH_IGNORE_XID;
                    break;
                case 2:
                    m_enumValue = ALWAYS_AUTH_IGNORE_XID;
                    break;
                case 3:
                    m_enumValue = NEVER_AUTH_IF_XID_FAILS;
                    break;
                case 4:
                    m_enumValue = ALWAYS_AUTH_IF_XID_FAILS;
                    break;

                // An unknown code such as 7 is still consumed, which keeps the message position
                // aligned, but the previous mode is kept and no error is raised.
                default:
                    break;
            }
        }
    }

    public static class SelectiveAuthEntry_wt implements WsWIFFLECustomType
    {
        /**
         * The range bounds are read and set as long through the unsigned wrappers; nothing here
         * checks that startIP is not greater than endIP.
         */
        public WsWIFFLEUnsignedInteger startIP = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger endIP = new WsWIFFLEUnsignedInteger();
        /**
         * A new entry starts with AUTH_DEFAULT, because the no-argument WsSelectiveAuthType
         * constructor sets that mode.
         */
        public WsSelectiveAuthType type = new WsSelectiveAuthType();

        public SelectiveAuthEntry_wt()
        {
            super();
        }

        public long GetStartIP()
        {
            return startIP.getValue();
        }

        public void SetStartIP(long value)
        {
            startIP.setValue(value);
        }

        public long GetEndIP()
        {
            return endIP.getValue();
        }

        public void SetEndIP(long value)
        {
            endIP.setValue(value);
        }

        public WsSelectiveAuthType GetType()
        {
            return type;
        }

        public void SetType(WsSelectiveAuthType value)
        {
            // Stores the given object itself, so later changes to it show up in this entry; null
            // is not rejected here and would make AddToMessage and GetFromMessage throw.
            type = value;
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // The order start, end, type must match GetFromMessage exactly, because the message
            // carries no field names.
            startIP.AddToMessage(message);
            endIP.AddToMessage(message);
            type.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            startIP.GetFromMessage(response);
            endIP.GetFromMessage(response);
            type.GetFromMessage(response);
        }

    }

    public static class SelectiveAuthVector_wt extends Vector implements WsWIFFLECustomType
    {
        public SelectiveAuthVector_wt()
        {
            super();
        }

        /**
         * Each element is cast, so a foreign element throws ClassCastException during
         * construction; the entries themselves are shared with the source vector.
         */
        public SelectiveAuthVector_wt(Vector existingVector)
        {
            // elements of the vector must be SelectiveAuthEntry_wt

            for (int i = 0; i < existingVector.size(); i++)
            {
                SelectiveAuthEntry_wt data = (SelectiveAuthEntry_wt)existingVector.elementAt( i );
                addElement( data );
            }
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            int iSize = this.size();
            // The count goes first so the reader knows how many entries follow; two entries give
            // the int 2, then start, end and type for the first, then the same for the second.
            message.AddIntParameter( iSize );

            for (int i = 0; i < size(); i++)
            {
                SelectiveAuthEntry_wt data = (SelectiveAuthEntry_wt)this.elementAt( i );
                data.AddToMessage( message );
            }
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            // Entries are appended to any existing contents and the list is not cleared, so
            // reading into a list that already holds items adds to them.
            int iSize = response.GetIntParameter();
            for (int i = 0; i < iSize; i++)
            {
                SelectiveAuthEntry_wt data = new SelectiveAuthEntry_wt();
                data.GetFromMessage( response );
                addElement( data );
            }
        }

        /**
         * Typed access that saves callers a cast; an index out of range throws as Vector.elementAt
         * does.
         */
        public SelectiveAuthEntry_wt GetElementAt(int i)
        {
            return (SelectiveAuthEntry_wt)super.elementAt( i );
        }

    }

    public static class SelectiveAuthConfig_wt implements WsWIFFLECustomType
    {
        public SelectiveAuthVector_wt selectiveAuthClientList;

        public SelectiveAuthConfig_wt()
        {
            super();
            // Starts as an empty list, so sending a fresh config writes a count of 0.
            selectiveAuthClientList = new SelectiveAuthVector_wt();
        }

        public SelectiveAuthVector_wt GetSelectiveAuthClientList()
        {
            return selectiveAuthClientList;
        }

        public void SetSelectiveAuthClientList(SelectiveAuthVector_wt value)
        {
            // Replaces the list reference; a null list would make both serialization methods
            // throw.
            selectiveAuthClientList = value;
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            selectiveAuthClientList.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            selectiveAuthClientList.GetFromMessage(response);
        }

    }


    // proxy methods
    public int GetSelectiveAuthConfig(
            SelectiveAuthConfig_wt pData )    // data out
    {
        // The rethrow setting is read once, before the call, and decides how the catch blocks
        // below behave.
        boolean bRethrow = WsWIFFLEController.isThrowingProxyErrors();  // if configured - rethrow errors
        try
        {
            // create message
            WsWIFFLEMessage request = new WsWIFFLEMessage();

            // add method to message
            request.AddStringParameter( "GetSelectiveAuthConfig1" );

            // send message
            WsWIFFLEMessage response = Send( request );

            // get error code from response
            int iErr = response.GetIntParameter();
            // The payload is read only on success; on any other code pData is left unchanged and
            // the caller must check the returned code.
            if (iErr == WIFFLE_SUCCESS)
            {
                // Get the params you expect in the good case only after checking for success
                pData.GetFromMessage( response );
            }
            return iErr;

        }
        catch (InterruptedException caughtEx)
        {
            // If configured, rethrow exception wrapped in a new runtime exception
            if (bRethrow) throw new RuntimeException( caughtEx );
            // An interrupt returns its own code without printing a stack trace, unlike the general
            // case below.
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception caughtEx )
        {
            // If configured, rethrow exception wrapped in a new runtime exception
            if (bRethrow) throw new RuntimeException( caughtEx );

            // print to stderr and return general error code
            caughtEx.printStackTrace();
            // Any other failure, including an IOException from parsing, is printed to stderr and
            // reported as the general error code.
            return WIFFLE_ERROR;
        }
    }

    public int SetSelectiveAuthConfig(
            SelectiveAuthConfig_wt pData )    // data in
    {
        boolean bRethrow = WsWIFFLEController.isThrowingProxyErrors();  // if configured - rethrow errors
        try
        {
            // create message
            WsWIFFLEMessage request = new WsWIFFLEMessage();

            // add method to message
            request.AddStringParameter( "SetSelectiveAuthConfig1" );
            // The entries are appended after the method name, in the same count-then-entries
            // layout that GetSelectiveAuthConfig reads back.
            pData.AddToMessage( request );

            // send message
            WsWIFFLEMessage response = Send( request );

            // get error code from response
            int iErr = response.GetIntParameter();
            // A set call expects only the error code back, so nothing more is read.
            if (iErr == WIFFLE_SUCCESS)
            {
                // nothing further is expected in the response
            }
            return iErr;

        }
        catch (InterruptedException caughtEx)
        {
            // If configured, rethrow exception wrapped in a new runtime exception
            if (bRethrow) throw new RuntimeException( caughtEx );
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception caughtEx )
        {
            // If configured, rethrow exception wrapped in a new runtime exception
            if (bRethrow) throw new RuntimeException( caughtEx );

            // print to stderr and return general error code
            caughtEx.printStackTrace();
            return WIFFLE_ERROR;
        }
    }

}
