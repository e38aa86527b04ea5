/*
 * Client stubs for a remote bandwidth service: AddBandwidth uploads one sample, and GetBandwidth
 * fills a caller-supplied usage object from the reply. The types nest. WsBandwidth_wt pairs an int
 * id with an unsigned value, and WsBandwidthList_wt is a count-prefixed list of them.
 * WsBandwidthData_wt holds start time, end time, total bytes and one such list, and
 * WsBandwidthUsage_wt holds a total and two lists. Each type writes its fields by position in
 * declaration order, recursing into lists, and reads them back in the same order. Calls follow the
 * same steps: operation name, arguments, Send, status int, then rethrow or return an error code
 * depending on the controller's throw flag.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;

import java.io.IOException;
import java.util.Vector;

/**
 * Proxy for consuming the WsBandwidthService service
 *
 */
public class WsBandwidthServiceProxy extends WsWIFFLEServiceProxy
{

    // Server Types

    /**
     * Represents the WsBandwidth_wt type.
     *
     */
    static public class WsBandwidth_wt implements WsWIFFLECustomType
    {
        /**
         * Field id for type WsBandwidth_wt.
         *
         */
        public WsWIFFLEInteger id = new WsWIFFLEInteger();
        /**
         * Field bandwidth for type WsBandwidth_wt.
         *
         */
        public WsWIFFLEUnsignedInteger bandwidth = new WsWIFFLEUnsignedInteger();

        /**
         * Getter for field id in type WsBandwidth_wt.
         *
         */
        public int GetId()
        {
            // The signed id is exposed as a Java int, while the unsigned bandwidth field below is
            // exposed as a long.
            return(id.getValue());
        }

        /**
         * Setter for field id in type WsBandwidth_wt.
         *
         */
        public void SetId(int value)
        {
            id.setValue(value);
        }
        /**
         * Getter for field bandwidth in type WsBandwidth_wt.
         *
         */
        public long GetBandwidth()
        {
            return(bandwidth.getValue());
        }

        /**
         * Setter for field bandwidth in type WsBandwidth_wt.
         *
         */
        public void SetBandwidth(long value)
        {
            bandwidth.setValue(value);
        }

        /**
         * Id first, then bandwidth; GetFromMessage reads them in the same order, so each entry
         * takes two values on the wire.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            id.AddToMessage(message);
            bandwidth.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            id.GetFromMessage(response);
            bandwidth.GetFromMessage(response);
        }
    }

    static public class WsBandwidthList_wt extends Vector implements WsWIFFLECustomType    {

        public WsBandwidthList_wt( )
        {
        }

        /**
         * Adds the same element objects that are in v, not copies; an element that is not a
         * WsBandwidth_wt throws ClassCastException after the earlier elements have been added.
         */
        public WsBandwidthList_wt( Vector v )
        {
            for( int i = 0; i < v.size(); i++ )
            {
                WsBandwidth_wt data = (WsBandwidth_wt) v.elementAt(i);
                addElement(data);
            }
        }

        public WsBandwidth_wt GetElementAt(int i)
        {
            return((WsBandwidth_wt) super.elementAt(i));
        }

        public void AddToMessage( WsWIFFLEMessage message) throws IOException
        {
            // Count prefix: a list of entries (7, 100) and (9, 250) is sent as 2, 7, 100, 9, 250,
            // and an empty list sends only 0.
            message.AddIntParameter(size());
            for( int i = 0; i < size(); i++)
            {
                WsBandwidth_wt data = (WsBandwidth_wt) elementAt( i );
                data.AddToMessage(message);
            }
        }

        /**
         * Appends to the current contents; a zero or negative count read from the reply adds
         * nothing.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            int s = response.GetIntParameter();
            for( int i = 0; i < s; i++)
            {
                WsBandwidth_wt data = new WsBandwidth_wt();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
    }

    /**
     * Represents the WsBandwidthData_wt type.
     *
     */
    static public class WsBandwidthData_wt implements WsWIFFLECustomType
    {
        /**
         * Field startTime for type WsBandwidthData_wt.
         *
         */
        public WsWIFFLEUnsignedInteger startTime = new WsWIFFLEUnsignedInteger();
        /**
         * Field endTime for type WsBandwidthData_wt.
         *
         */
        public WsWIFFLEUnsignedInteger endTime = new WsWIFFLEUnsignedInteger();
        /**
         * Field totalBytes for type WsBandwidthData_wt.
         *
         */
        public WsWIFFLEUnsignedInteger totalBytes = new WsWIFFLEUnsignedInteger();
        /**
         * Field protocolBandwidth for type WsBandwidthData_wt.
         *
         */
        public WsBandwidthList_wt protocolBandwidth = new WsBandwidthList_wt();

        /**
         * Getter for field startTime in type WsBandwidthData_wt.
         *
         */
        public long GetStartTime()
        {
            // Unsigned wire values in this type are all exposed as Java long.
            return(startTime.getValue());
        }

        /**
         * Setter for field startTime in type WsBandwidthData_wt.
         *
         */
        public void SetStartTime(long value)
        {
            startTime.setValue(value);
        }
        /**
         * Getter for field endTime in type WsBandwidthData_wt.
         *
         */
        public long GetEndTime()
        {
            return(endTime.getValue());
        }

        /**
         * Setter for field endTime in type WsBandwidthData_wt.
         *
         */
        public void SetEndTime(long value)
        {
            endTime.setValue(value);
        }
        /**
         * Getter for field totalBytes in type WsBandwidthData_wt.
         *
         */
        public long GetTotalBytes()
        {
            return(totalBytes.getValue());
        }

        /**
         * Setter for field totalBytes in type WsBandwidthData_wt.
         *
         */
        public void SetTotalBytes(long value)
        {
            totalBytes.setValue(value);
        }
        /**
         * Getter for field protocolBandwidth in type WsBandwidthData_wt.
         *
         */
        public WsBandwidthList_wt GetProtocolBandwidth()
        {
            // Returns the live list, not a copy, so changes made by the caller change what
            // AddToMessage later sends.
            return(protocolBandwidth);
        }

        /**
         * Setter for field protocolBandwidth in type WsBandwidthData_wt.
         *
         */
        public void SetProtocolBandwidth(WsBandwidthList_wt value)
        {
            // Replaces the list reference outright; a null value makes AddToMessage and
            // GetFromMessage throw NullPointerException.
            protocolBandwidth = value;
        }

        /**
         * Wire order is startTime, endTime, totalBytes, then the protocol list's count and
         * entries; a sample with two protocol entries sends 3 + 1 + 2 × 2 = 8 values.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            startTime.AddToMessage(message);
            endTime.AddToMessage(message);
            totalBytes.AddToMessage(message);
            protocolBandwidth.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            startTime.GetFromMessage(response);
            endTime.GetFromMessage(response);
            totalBytes.GetFromMessage(response);
            // The list is read last and appended to, so reading into a reused object adds its new
            // entries after the old ones.
            protocolBandwidth.GetFromMessage(response);
        }
    }

    /**
     * Represents the WsBandwidthUsage_wt type.
     *
     */
    static public class WsBandwidthUsage_wt implements WsWIFFLECustomType
    {
        /**
         * Field totalBandwidth for type WsBandwidthUsage_wt.
         *
         */
        public WsWIFFLEUnsignedInteger totalBandwidth = new WsWIFFLEUnsignedInteger();
        /**
         * Field protocolBandwidth for type WsBandwidthUsage_wt.
         *
         */
        public WsBandwidthList_wt protocolBandwidth = new WsBandwidthList_wt();
        /**
         * Field groupBandwidth for type WsBandwidthUsage_wt.
         *
         */
        public WsBandwidthList_wt groupBandwidth = new WsBandwidthList_wt();

        /**
         * Getter for field totalBandwidth in type WsBandwidthUsage_wt.
         *
         */
        public long GetTotalBandwidth()
        {
            // Getters for the two list fields below return the live lists, and the setters replace
            // the references, as in WsBandwidthData_wt.
            return(totalBandwidth.getValue());
        }

        /**
         * Setter for field totalBandwidth in type WsBandwidthUsage_wt.
         *
         */
        public void SetTotalBandwidth(long value)
        {
            totalBandwidth.setValue(value);
        }
        /**
         * Getter for field protocolBandwidth in type WsBandwidthUsage_wt.
         *
         */
        public WsBandwidthList_wt GetProtocolBandwidth()
        {
            return(protocolBandwidth);
        }

        /**
         * Setter for field protocolBandwidth in type WsBandwidthUsage_wt.
         *
         */
        public void SetProtocolBandwidth(WsBandwidthList_wt value)
        {
            protocolBandwidth = value;
        }
        /**
         * Getter for field groupBandwidth in type WsBandwidthUsage_wt.
         *
         */
        public WsBandwidthList_wt GetGroupBandwidth()
        {
            return(groupBandwidth);
        }

        /**
         * Setter for field groupBandwidth in type WsBandwidthUsage_wt.
         *
         */
        public void SetGroupBandwidth(WsBandwidthList_wt value)
        {
            groupBandwidth = value;
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // Both lists have the same element type, so on the wire only their position tells
            // protocol entries from group entries; swapping these two lines would swap their
            // meaning.
            totalBandwidth.AddToMessage(message);
            protocolBandwidth.AddToMessage(message);
            groupBandwidth.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            totalBandwidth.GetFromMessage(response);
            protocolBandwidth.GetFromMessage(response);
            // Appends to both existing lists, so passing a used WsBandwidthUsage_wt to
            // GetBandwidth again gives lists that mix old and new entries, while totalBandwidth is
            // overwritten.
            groupBandwidth.GetFromMessage(response);
        }
    }

    /**
    * Initialize the proxy
    */
    public WsBandwidthServiceProxy(WsConfigServiceProxy aConfig)
    {
        // Both constructors pass the same fixed service name and differ only in whether the base
        // class gets a configuration proxy or an explicit object address.
        super("WsBandwidthService", aConfig);
    }

    /**
    * Initialize the proxy
    */
    public WsBandwidthServiceProxy(WsWIFFLEObjectAddress aHostInfo)
    {
        super("WsBandwidthService", aHostInfo);
    }

    /**
    * Return the proxy version
    */
    public int GetProxyVersion() {return 1;}

    /**
     * Calls the WsBandwidthService.AddBandwidth operation.
     */
    public int AddBandwidth(WsBandwidthData_wt bandwidth)
    {
        // The throw-or-return choice is read once, before the message is built, and applies to
        // every failure in this call.
        boolean throwErrors  = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage( );
            message.AddStringParameter("AddBandwidth1");
            // The sample's fields follow the operation name in the order set by
            // WsBandwidthData_wt.AddToMessage, including the nested protocol list.
            bandwidth.AddToMessage(message);
            WsWIFFLEMessage response = Send( message );
            // Only the status is read from the reply; it is returned unchanged, so callers compare
            // it against WIFFLE_SUCCESS.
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
     * Calls the WsBandwidthService.GetBandwidth operation.
     */
    public int GetBandwidth(WsBandwidthUsage_wt data)
    {
        boolean throwErrors  = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage( );
            // This request carries only the operation name, with no arguments.
            message.AddStringParameter("GetBandwidth1");
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            // The usage data is parsed only after a success status, so on any other status the
            // caller's object is left unchanged; if parsing fails partway, data may be partly
            // filled while the call returns WIFFLE_ERROR or throws.
            if( error == WIFFLE_SUCCESS )   {
                data.GetFromMessage(response);
            }
            return( error );
        }
        catch (java.lang.InterruptedException ie)
        {
            // An interrupt while sending or waiting gives WIFFLE_INTERRUPTED, with no stack trace,
            // unless errors are set to be thrown.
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
            // Any other failure, including an IOException while reading the usage data, prints a
            // stack trace and gives WIFFLE_ERROR when errors are not thrown.
            e.printStackTrace();
            return( WIFFLE_ERROR );
        }
    }

}
