/*
 * Client-side proxy for the remote "WsCDSservice": it defines custom types whose AddToMessage and
 * GetFromMessage write and read their fields in a fixed order, and call methods that build a
 * request, send it and decode the reply. Each call method puts an operation name first, then
 * serializes its argument, calls the inherited Send and reads an integer status first from the
 * response. Only on WIFFLE_SUCCESS does it read output into the object the caller passed in.
 * Failures come back as WIFFLE_INTERRUPTED or WIFFLE_ERROR, or are rethrown wrapped in
 * RuntimeException, depending on the controller setting read at the start of each call. Writers
 * and readers must stay in step, because parameters are read back in the order they were written.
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

public class WsCDSserviceProxy extends WsWIFFLEServiceProxy
{

    /**
     * Pair of wide strings sent to identify a client; Abort sends one alone, and
     * WsDeploymentInfo_wt nests one.
     */
    public static class WsClient_wt implements WsWIFFLECustomType
    {

        public WsWIFFLEWideString m_strDomain;
        public WsWIFFLEWideString m_strComputerName;

        public WsClient_wt()
        {
            m_strDomain = new WsWIFFLEWideString();
            m_strComputerName = new WsWIFFLEWideString();
        }

        public String GetM_strDomain()
        {
            return m_strDomain.getValue();
        }

        public void SetM_strDomain(String value)
        {
            m_strDomain.setValue(value);
        }

        public String GetM_strComputerName()
        {
            return m_strComputerName.getValue();
        }

        public void SetM_strComputerName(String value)
        {
            m_strComputerName.setValue(value);
        }

        /**
         * Writes the domain before the computer name, and GetFromMessage reads them in the same
         * order; swapping either side alone would put each value into the other field.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            m_strDomain.AddToMessage(message);
            m_strComputerName.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            m_strDomain.GetFromMessage(response);
            m_strComputerName.GetFromMessage(response);
        }
    } // end of class WsClient_wt

    /**
     * Two-valued enum carried as an integer in the message; an instance always holds one of the
     * shared WsEnumValue constants, so those constants can be compared by reference.
     */
    public static class WsEnumDeploymentMode implements WsWIFFLECustomType
    {

        public static class WsEnumValue
        {   // creates a class that holds all possible enum values

            private int m_val;

            /**
             * Private, so the only values are the constants declared in the enclosing class, each
             * tied to its integer.
             */
            private WsEnumValue(int value)
            {
                m_val = value;
            }

            public int GetValue()
            {
                return (m_val);
            }
        }

        public static final WsEnumValue INSTALL = new WsEnumValue(0);  // add all possible values
        public static final WsEnumValue UNINSTALL = new WsEnumValue(1);

        private WsEnumValue m_enumValue;

        public WsEnumDeploymentMode()
        {
            m_enumValue = INSTALL;     // default with first option
        }

        /**
         * Rejects null up front, so AddToMessage never meets a missing value.
         */
        public WsEnumDeploymentMode(WsEnumValue value)
        {
            if (value == null)
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
            m_enumValue = value;
        }

        public WsEnumValue GetEnumValue()
        {
            return (m_enumValue);
        }

        public void SetEnumValue(WsEnumValue value)
        {
            if (value == null)
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        /**
         * Example: UNINSTALL is sent as the integer 1.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {     // add according to its underlying type (almost always integer)
            message.AddIntParameter(m_enumValue.GetValue());
        }

        /**
         * Maps the received integer back to its constant: 0 gives INSTALL and 1 gives UNINSTALL.
         * Any other number, such as 7, is still consumed from the response but leaves the current
         * value unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            int intValue = response.GetIntParameter();

            switch (intValue)
            {
                case 0:
                    m_enumValue = INSTALL;
                    break;
                case 1:
                    m_enumValue = UNINSTALL;
                    break;
                default:
            }
        }
    } // end of class WsEnumDeploymentMode

    /**
     * Payload of the first Deploy overload: the target client, the mode, and two unsigned
     * integers.
     */
    public static class WsDeploymentInfo_wt implements WsWIFFLECustomType
    {

        /**
         * Every field is created here so that a fresh instance can be serialized or filled without
         * further setup.
         */
        public WsDeploymentInfo_wt()
        {
            m_client = new WsClient_wt();
            m_mode = new WsEnumDeploymentMode();
            m_nDeltaSecs = new WsWIFFLEUnsignedInteger();
            m_nInitTime = new WsWIFFLEUnsignedInteger();
        }
        public WsClient_wt m_client;
        public WsEnumDeploymentMode m_mode;
        public WsWIFFLEUnsignedInteger m_nDeltaSecs;
        public WsWIFFLEUnsignedInteger m_nInitTime;

        /**
         * Returns the live nested object, so changes made through it go out with the next
         * AddToMessage.
         */
        public WsClient_wt GetM_client()
        {
            return (m_client);
        }

        public void SetM_client(WsClient_wt value)
        {
            m_client = value;
        }

        public WsEnumDeploymentMode GetM_mode()
        {
            return (m_mode);
        }

        public void SetM_mode(WsEnumDeploymentMode value)
        {
            m_mode = value;
        }

        /**
         * The unsigned value is passed in and out as a long.
         */
        public long GetM_nDeltaSecs()
        {
            return m_nDeltaSecs.getValue();
        }

        public void SetM_nDeltaSecs(long value)
        {
            m_nDeltaSecs.setValue(value);
        }

        public long GetM_nInitTime()
        {
            return m_nInitTime.getValue();
        }

        public void SetM_nInitTime(long value)
        {
            m_nInitTime.setValue(value);
        }

        /**
         * This field order (client, mode, m_nDeltaSecs, m_nInitTime) is the layout sent under
         * "Deploy1"; GetFromMessage mirrors it.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            m_client.AddToMessage(message);
            m_mode.AddToMessage(message);
            m_nDeltaSecs.AddToMessage(message);
            m_nInitTime.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            m_client.GetFromMessage(response);
            m_mode.GetFromMessage(response);
            m_nDeltaSecs.GetFromMessage(response);
            m_nInitTime.GetFromMessage(response);
        }
    } // end of class WsDeploymentInfo_wt

    /**
     * Payload of the second Deploy overload: the m_nLowIp and m_nHighIp bounds take the place of a
     * client, followed by the same mode and two time fields as WsDeploymentInfo_wt.
     */
    public static class WsIPRangeDeploymentInfo_wt implements WsWIFFLECustomType
    {

        public WsIPRangeDeploymentInfo_wt()
        {
            m_nLowIp = new WsWIFFLEUnsignedInteger();
            m_nHighIp = new WsWIFFLEUnsignedInteger();
            m_mode = new WsEnumDeploymentMode();
            m_nDeltaSecs = new WsWIFFLEUnsignedInteger();
            m_nInitTime = new WsWIFFLEUnsignedInteger();
        }
        public WsWIFFLEUnsignedInteger m_nLowIp;
        public WsWIFFLEUnsignedInteger m_nHighIp;
        public WsEnumDeploymentMode m_mode;
        public WsWIFFLEUnsignedInteger m_nDeltaSecs;
        public WsWIFFLEUnsignedInteger m_nInitTime;

        public long GetM_nLowIp()
        {
            return m_nLowIp.getValue();
        }

        public void SetM_nLowIp(long value)
        {
            m_nLowIp.setValue(value);
        }

        public long GetM_nHighIp()
        {
            return m_nHighIp.getValue();
        }

        public void SetM_nHighIp(long value)
        {
            m_nHighIp.setValue(value);
        }

        public WsEnumDeploymentMode GetM_mode()
        {
            return (m_mode);
        }

        public void SetM_mode(WsEnumDeploymentMode value)
        {
            m_mode = value;
        }

        public long GetM_nDeltaSecs()
        {
            return m_nDeltaSecs.getValue();
        }

        public void SetM_nDeltaSecs(long value)
        {
            m_nDeltaSecs.setValue(value);
        }

        public long GetM_nInitTime()
        {
            return m_nInitTime.getValue();
        }

        public void SetM_nInitTime(long value)
        {
            m_nInitTime.setValue(value);
        }

        /**
         * Sent in the order low, high, mode, delta, init time; GetFromMessage must read in exactly
         * this order.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            m_nLowIp.AddToMessage(message);
            m_nHighIp.AddToMessage(message);
            m_mode.AddToMessage(message);
            m_nDeltaSecs.AddToMessage(message);
            m_nInitTime.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            m_nLowIp.GetFromMessage(response);
            m_nHighIp.GetFromMessage(response);
            m_mode.GetFromMessage(response);
            m_nDeltaSecs.GetFromMessage(response);
            m_nInitTime.GetFromMessage(response);
        }
    } // end of class WsIPRangeDeploymentInfo_wt

    /**
     * Vector of WsWIFFLEWideString, sent as a count followed by each string. It stores plain
     * Object entries, so adding any other type makes the casts in GetElementAt and AddToMessage
     * throw ClassCastException.
     */
    public static class vecWsWString extends Vector implements WsWIFFLECustomType
    {

        public vecWsWString()
        {
        }

        /**
         * Copies the element references of the given vector; each element must be a
         * WsWIFFLEWideString, or the cast throws.
         */
        public vecWsWString(Vector v)
        {
            WsWIFFLEWideString data;

            for (int i = 0; i < v.size(); ++i)
            {
                data = (WsWIFFLEWideString)v.elementAt(i);
                addElement(data);
            }
        }

        public WsWIFFLEWideString GetElementAt(int i)
        {
            return (WsWIFFLEWideString)super.elementAt(i);
        }

        /**
         * Example: two strings go out as the integer 2 followed by both strings, and an empty
         * vector sends just 0.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            WsWIFFLEWideString data;

            message.AddIntParameter(size());

            for (int i = 0; i < size(); ++i)
            {
                data = (WsWIFFLEWideString)elementAt(i);
                data.AddToMessage(message);
            }
        }

        /**
         * Reads the count first, then that many strings, appending them after any elements already
         * present; a count of 0 or less adds nothing.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            WsWIFFLEWideString data;
            int s = response.GetIntParameter();

            for (int i = 0; i < s; ++i)
            {
                data = new WsWIFFLEWideString();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
    } // end of class vecWsWString

    /**
     * Uses the same count-then-strings layout as vecWsWString; GetDomainOverrides fills one of
     * these from the reply.
     */
    public static class WsDomainList extends Vector implements WsWIFFLECustomType
    {

        public WsDomainList()
        {
        }

        public WsDomainList(Vector v)
        {
            WsWIFFLEWideString data;

            for (int i = 0; i < v.size(); ++i)
            {
                data = (WsWIFFLEWideString)v.elementAt(i);
                addElement(data);
            }
        }

        public WsWIFFLEWideString GetElementAt(int i)
        {
            return (WsWIFFLEWideString)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            WsWIFFLEWideString data;

            message.AddIntParameter(size());

            for (int i = 0; i < size(); ++i)
            {
                data = (WsWIFFLEWideString)elementAt(i);
                data.AddToMessage(message);
            }
        }

        /**
         * Appends to the current contents, so reuse a list only after clearing it if the old
         * entries should not stay.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            WsWIFFLEWideString data;
            int s = response.GetIntParameter();

            for (int i = 0; i < s; ++i)
            {
                data = new WsWIFFLEWideString();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
    } // end of class WsDomainList

    /**
     * Both constructors bind the proxy to the service name "WsCDSservice", reached through a
     * config-service proxy or through a given object address.
     */
    public WsCDSserviceProxy(WsConfigServiceProxy proxy)
    {
        super("WsCDSservice", proxy);
    }

    public WsCDSserviceProxy(WsWIFFLEObjectAddress addr)
    {
        super("WsCDSservice", addr);
    }

    public int GetProxyVersion()
    {
        return 1;
    }

    /**
     * Sends "Deploy1" followed by depInfo and returns the reply's status; no output is read, even
     * on success.
     */
    public int Deploy(WsDeploymentInfo_wt depInfo)
    {
        // Read once per call, so the error policy in force when the call starts governs every
        // failure in this call.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();

            message.AddStringParameter("Deploy1");

            depInfo.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            // The reply begins with the status integer, so it must be read before anything else.
            int error = response.GetIntParameter();

            if (error == WIFFLE_SUCCESS)
            {
                // Success!
            }

            return (error);
        }
        catch (InterruptedException ie)
        {
            // An interrupted exchange is reported as WIFFLE_INTERRUPTED unless the controller asks
            // for exceptions.
            if (throwErrors)
            {
                throw new RuntimeException(ie);
            }
            else
            {
                return (WIFFLE_INTERRUPTED);
            }
        }
        catch (Exception e)
        {
            // Any other failure, including an IOException while serializing depInfo, is printed
            // and turned into WIFFLE_ERROR, or wrapped and rethrown.
            if (throwErrors)
            {
                throw new RuntimeException(e);
            }
            else
            {
                e.printStackTrace();
                return (WIFFLE_ERROR);
            }
        }
    }

    /**
     * Sends "Deploy2"; the different name tells the receiver that the range layout follows instead
     * of WsDeploymentInfo_wt's.
     */
    public int Deploy(WsIPRangeDeploymentInfo_wt ipRangeInfo)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();

            message.AddStringParameter("Deploy2");

            ipRangeInfo.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();

            if (error == WIFFLE_SUCCESS)
            {
                // Success!
            }

            return (error);
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
            {
                throw new RuntimeException(ie);
            }
            else
            {
                return (WIFFLE_INTERRUPTED);
            }
        }
        catch (Exception e)
        {
            if (throwErrors)
            {
                throw new RuntimeException(e);
            }
            else
            {
                e.printStackTrace();
                return (WIFFLE_ERROR);
            }
        }
    }

    /**
     * Sends "Abort1" with the target's domain and computer name and returns only the status.
     */
    public int Abort(WsClient_wt target)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();

            message.AddStringParameter("Abort1");

            target.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();

            if (error == WIFFLE_SUCCESS)
            {
                // Success!
            }

            return (error);
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
            {
                throw new RuntimeException(ie);
            }
            else
            {
                return (WIFFLE_INTERRUPTED);
            }
        }
        catch (Exception e)
        {
            if (throwErrors)
            {
                throw new RuntimeException(e);
            }
            else
            {
                e.printStackTrace();
                return (WIFFLE_ERROR);
            }
        }
    }

    /**
     * Sends "GetDomainOverrides1" with no arguments. On success the list that follows the status
     * is appended to domainList, which the caller must supply; on any other status domainList is
     * left untouched.
     */
    public int GetDomainOverrides(WsDomainList domainList)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();

            message.AddStringParameter("GetDomainOverrides1");

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();

            if (error == WIFFLE_SUCCESS)
            {
                domainList.GetFromMessage(response);
            }

            return (error);
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
            {
                throw new RuntimeException(ie);
            }
            else
            {
                return (WIFFLE_INTERRUPTED);
            }
        }
        catch (Exception e)
        {
            if (throwErrors)
            {
                throw new RuntimeException(e);
            }
            else
            {
                e.printStackTrace();
                return (WIFFLE_ERROR);
            }
        }
    }

    /**
     * Sends "IsDomainControlled1" with the domain. On success the boolean answer is read into
     * bRet; otherwise bRet keeps its prior value, and only the returned status shows that no
     * answer arrived.
     */
    public int IsDomainControlled(WsWIFFLEWideString domain, WsWIFFLEBoolean bRet)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();

            message.AddStringParameter("IsDomainControlled1");

            domain.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();

            if (error == WIFFLE_SUCCESS)
            {
                bRet.GetFromMessage(response);
            }

            return (error);
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
            {
                throw new RuntimeException(ie);
            }
            else
            {
                return (WIFFLE_INTERRUPTED);
            }
        }
        catch (Exception e)
        {
            if (throwErrors)
            {
                throw new RuntimeException(e);
            }
            else
            {
                e.printStackTrace();
                return (WIFFLE_ERROR);
            }
        }
    }

    /**
     * Convenience overload that wraps the plain string in a WsWIFFLEWideString and returns the
     * same status.
     */
    public int IsDomainControlled(String domain, WsWIFFLEBoolean bRet)
    {
        int errorCode = IsDomainControlled(new WsWIFFLEWideString(domain), bRet);

        return (errorCode);
    }
}
