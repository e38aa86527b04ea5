package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Client-side proxy for the "WsUsageMonitorConfig" service; each call sends a method name plus
 * arguments and reads back an error code, then any results.
 */
public class WsUsageMonitorConfigProxy extends WsWIFFLEServiceProxy {

    // constructor
    public WsUsageMonitorConfigProxy(WsConfigServiceProxy cfgSvcProxy)
    {
        // The service name passed here must match what the service side registers, or the config
        // service cannot resolve the proxy.
        super( "WsUsageMonitorConfig", cfgSvcProxy );
    }

    public WsUsageMonitorConfigProxy(WsWIFFLEObjectAddress addr)
    {
        super( "WsUsageMonitorConfig", addr );
    }

    public int GetProxyVersion() {
        // Reports the interface revision this proxy was built against; bump it when a method or
        // wire type changes.
        return 4;
    }

    // custom types
    public static class UsageMonitorConfig_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString       ip                  = new WsWIFFLEWideString();       // ip address
        public WsWIFFLEUnsignedShort    port                = new WsWIFFLEUnsignedShort();    // port number


        public UsageMonitorConfig_wt()
        {
        }

        public String GetIp()
        {
            return ip.getValue();
        }
        public void SetIp(String value)
        {
            ip.setValue(value);
        }

        public int GetPort()
        {
            return port.getValue();
        }
        public void SetPort(int value)
        {
            port.setValue(value);
        }

        /**
         * Fields are written in a fixed order, ip then port, and GetFromMessage must read them
         * back in that same order.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            ip.AddToMessage( message );
            port.AddToMessage( message );
        }

        /**
         * Reads in the same order AddToMessage writes; reordering either side desynchronizes every
         * field after it.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            ip.GetFromMessage( response );
            port.GetFromMessage( response );
        }
    }

    public static class RTMConfig_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString       key                  = new WsWIFFLEWideString();       // key string
        public WsWIFFLEWideString       value                = new WsWIFFLEWideString();       // value string

        public RTMConfig_wt()
        {
        }

        public String GetKey()
        {
            return key.getValue();
        }
        public void SetKey(String keyValue)
        {
            key.setValue( keyValue );
        }

        public String GetValue()
        {
            return value.getValue();
        }
        public void SetValue( String valueValue )
        {
            value.setValue( valueValue );
        }

        /**
         * Key is written before value, matching the read order in GetFromMessage.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            key.AddToMessage( message );
            value.AddToMessage( message );
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            key.GetFromMessage( response );
            value.GetFromMessage( response );
        }
    }

    /**
     * Wire form is an int count followed by that many RTMConfig_wt entries.
     */
    public static class RTMConfigList_wt extends Vector implements WsWIFFLECustomType
    {
        public RTMConfigList_wt()
        {
            super();
        }

        /**
         * Throws ClassCastException on the first element that is not an RTMConfig_wt, leaving the
         * earlier ones already added.
         */
        public RTMConfigList_wt(Vector existingVector)
        {
            // elements of the vector must be RTMConfig_wt
            for (int i = 0; i < existingVector.size(); i++)
            {
                RTMConfig_wt data = (RTMConfig_wt)existingVector.elementAt( i );
                addElement( data );
            }
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            int iSize = this.size();
            // The count goes first so the reader knows how many entries follow; an empty list
            // sends just a zero.
            message.AddIntParameter( iSize );

            for (int i = 0; i < size(); i++)
            {
                RTMConfig_wt RTMConfig = (RTMConfig_wt)this.elementAt( i );
                RTMConfig.AddToMessage( message );
            }
        }

        /**
         * Appends to whatever the list already holds rather than replacing it, so pass an empty
         * list to get only the received entries.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            int iSize = response.GetIntParameter();
            // A zero or negative count reads no entries.
            for (int i = 0; i < iSize; i++)
            {
                RTMConfig_wt RTMConfig = new RTMConfig_wt();
                RTMConfig.GetFromMessage( response );
                addElement( RTMConfig );
            }
        }

        public RTMConfig_wt GetElementAt(int i)
        {
            return (RTMConfig_wt)super.elementAt( i );
        }
    }

    /**
     * Enum sent on the wire as its int value: AlwaysOn is 0, OnDemand is 1.
     */
    public static class FlowType_wt implements WsWIFFLECustomType
    {
        public static class WsEnumValue
        {
            private int     m_val = 0;
            /**
             * Private so that AlwaysOn and OnDemand are the only instances, which lets callers
             * compare them with ==.
             */
            private WsEnumValue(int value)
            {
                m_val = value;
            }

            public int GetValue()
            {
                return m_val;
            }

        }

        // enumerated type for class FlowType_wt
        public static final WsEnumValue AlwaysOn = new WsEnumValue( 0 );
        public static final WsEnumValue OnDemand = new WsEnumValue( 1 );

        private WsEnumValue m_enumValue;

        public FlowType_wt()
        {
            super();
            // Defaults to AlwaysOn, so a fresh object sends 0.
            m_enumValue = AlwaysOn;
        }

        public FlowType_wt(WsEnumValue value)
        {
            super();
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
            message.AddIntParameter( m_enumValue.GetValue() );
        }

        /**
         * An unknown int leaves the current value unchanged, so a fresh object reading 7 still
         * reports AlwaysOn.
         */
        public void GetFromMessage(WsWIFFLEMessage message) throws IOException
        {
            int intValue = message.GetIntParameter();
            switch (intValue)
            {
                case 0:
                    m_enumValue = AlwaysOn;
                    break;
                case 1:
                    m_enumValue = OnDemand;
                    break;
                default:
                    break;
            }
        }
    }

    // proxy methods
    public int GetUsageMonitorConfig(
            UsageMonitorConfig_wt pData )    // data out
    {
        // Read once per call; if set, failures escape as RuntimeException instead of returning an
        // error code.
        boolean bRethrow = WsWIFFLEController.isThrowingProxyErrors();  // if configured - rethrow errors
        try
        {
            // create message
            WsWIFFLEMessage request = new WsWIFFLEMessage();

            // add method to message
            request.AddStringParameter( "GetUsageMonitorConfig1" );

            // send message
            WsWIFFLEMessage response = Send( request );

            // get error code from response
            int iErr = response.GetIntParameter();
            // Results follow the error code only on success; reading them on failure would consume
            // data that isn't there.
            if (iErr == WIFFLE_SUCCESS)
            {
                // Get the params you expect in the good case only after checking for success
                pData.GetFromMessage( response );
            }
            // Returns the service's code as is, so callers must check it against WIFFLE_SUCCESS
            // before using pData.
            return iErr;

        }
        catch (InterruptedException caughtEx)
        {
            // If configured, rethrow exception wrapped in a new runtime exception
            if (bRethrow) throw new RuntimeException( caughtEx );
            // An interrupt is reported separately from other failures so callers can tell
            // cancellation apart.
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception caughtEx )
        {
            // If configured, rethrow exception wrapped in a new runtime exception
            if (bRethrow) throw new RuntimeException( caughtEx );

            // print to stderr and return general error code
            caughtEx.printStackTrace();
            // Any other exception, including a malformed response, ends up here as a general
            // error.
            return WIFFLE_ERROR;
        }
    }

    public int SetUsageMonitorConfig(
            UsageMonitorConfig_wt pData )    // data in
    {
        boolean bRethrow = WsWIFFLEController.isThrowingProxyErrors();  // if configured - rethrow errors
        try
        {
            // create message
            WsWIFFLEMessage request = new WsWIFFLEMessage();

            // add method to message
            request.AddStringParameter( "SetUsageMonitorConfig1" );
            // The arguments go after the method name because the service reads the name first.
            pData.AddToMessage( request );

            // send message
            WsWIFFLEMessage response = Send( request );

            // get error code from response
            int iErr = response.GetIntParameter();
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

    public int GetRTMConfig(
            RTMConfigList_wt pData )    // data out
    {
        boolean bRethrow = WsWIFFLEController.isThrowingProxyErrors();  // if configured - rethrow errors
        try
        {
            // create message
            WsWIFFLEMessage request = new WsWIFFLEMessage();

            // add method to message
            request.AddStringParameter( "GetRTMConfig1" );

            // send message
            WsWIFFLEMessage response = Send( request );

            // get error code from response
            int iErr = response.GetIntParameter();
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

    public int SetRTMConfig(
            RTMConfigList_wt pData )    // data in
    {
        boolean bRethrow = WsWIFFLEController.isThrowingProxyErrors();  // if configured - rethrow errors
        try
        {
            // create message
            WsWIFFLEMessage request = new WsWIFFLEMessage();

            // add method to message
            request.AddStringParameter( "SetRTMConfig1" );
            // The count and entries are written right after the method name.
            pData.AddToMessage( request );

            // send message
            WsWIFFLEMessage response = Send( request );

            // get error code from response
            int iErr = response.GetIntParameter();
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

    public int GetRTMFlowType( FlowType_wt pData )    // data out
    {
        boolean bRethrow = WsWIFFLEController.isThrowingProxyErrors();  // if configured - rethrow errors
        try
        {
            // create message
            WsWIFFLEMessage request = new WsWIFFLEMessage();

            // add method to message
            request.AddStringParameter( "GetRTMFlowType1" );

            // send message
            WsWIFFLEMessage response = Send( request );

            // get error code from response
            int iErr = response.GetIntParameter();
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

    public int SetRTMFlowType( FlowType_wt pData )    // data in
    {
        boolean bRethrow = WsWIFFLEController.isThrowingProxyErrors();  // if configured - rethrow errors

        try
        {
            // create message
            WsWIFFLEMessage request = new WsWIFFLEMessage();

            // add method to message
            request.AddStringParameter( "SetRTMFlowType1" );
            // Sends the enum's int value; the service gets 0 for AlwaysOn and 1 for OnDemand.
            pData.AddToMessage( request );

            // send message
            WsWIFFLEMessage response = Send( request );

            // get error code from response
            int iErr = response.GetIntParameter();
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
