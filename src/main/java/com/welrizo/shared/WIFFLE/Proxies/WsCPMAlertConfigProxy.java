/*
 * Client-side proxy for the remote "WsCPMAlertConfig" service that writes and reads an alert
 * configuration made of two unsigned limits plus a list of named thresholds. SetAlertInfo
 * serializes a CPMAlertInfo_wt after the operation name and returns the reply's status.
 * GetAlertInfo sends only the name and, on WIFFLE_SUCCESS, decodes the same layout from the reply
 * into the caller's object. Both methods follow the controller's return-or-throw error policy,
 * read at the start of each call.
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

import java.io.IOException;
import java.util.Vector;

public class WsCPMAlertConfigProxy extends WsWIFFLEServiceProxy
{

    /**
     * One named threshold, sent as a wide string then an unsigned integer; GetFromMessage reads
     * them back in that order.
     */
    public static class ThresholdInfo_wt implements WsWIFFLECustomType
    {

        public WsWIFFLEWideString m_alertName;
        public WsWIFFLEUnsignedInteger m_threshold;

        public ThresholdInfo_wt()
        {
            m_alertName = new WsWIFFLEWideString();
            m_threshold = new WsWIFFLEUnsignedInteger();
        }

        public String GetM_alertName()
        {
            return m_alertName.getValue();
        }

        public void SetM_alertName(String value)
        {
            m_alertName.setValue(value);
        }

        public long GetM_threshold()
        {
            return m_threshold.getValue();
        }

        public void SetM_threshold(long value)
        {
            m_threshold.setValue(value);
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            m_alertName.AddToMessage(message);
            m_threshold.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            m_alertName.GetFromMessage(response);
            m_threshold.GetFromMessage(response);
        }
    } // end of class ThresholdInfo_wt

    /**
     * List of ThresholdInfo_wt sent as an element count followed by each entry; an entry of any
     * other type makes the casts throw ClassCastException.
     */
    public static class ThresholdInfoVector_wt extends Vector implements WsWIFFLECustomType
    {

        public ThresholdInfoVector_wt()
        {
        }

        public ThresholdInfoVector_wt(Vector v)
        {
            ThresholdInfo_wt data;

            for (int i = 0; i < v.size(); ++i)
            {
                data = (ThresholdInfo_wt)v.elementAt(i);
                addElement(data);
            }
        }

        public ThresholdInfo_wt GetElementAt(int i)
        {
            return (ThresholdInfo_wt)super.elementAt(i);
        }

        /**
         * Example: three thresholds go out as 3, then the name and value of each entry in turn.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            ThresholdInfo_wt data;

            message.AddIntParameter(size());

            for (int i = 0; i < size(); ++i)
            {
                data = (ThresholdInfo_wt)elementAt(i);
                data.AddToMessage(message);
            }
        }

        /**
         * Appends decoded entries after any already present, so calling GetAlertInfo on a reused
         * CPMAlertInfo_wt adds to its thresholds rather than replacing them.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            ThresholdInfo_wt data;
            int s = response.GetIntParameter();

            for (int i = 0; i < s; ++i)
            {
                data = new ThresholdInfo_wt();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
    } // end of class ThresholdInfoVector_wt

    /**
     * Full alert configuration; the field order (system limit, usage limit, thresholds) is the
     * layout used in both directions.
     */
    public static class CPMAlertInfo_wt implements WsWIFFLECustomType
    {

        public CPMAlertInfo_wt()
        {
            m_maxSystemAlerts = new WsWIFFLEUnsignedInteger();
            m_maxUsageAlerts = new WsWIFFLEUnsignedInteger();
            m_thresholds = new ThresholdInfoVector_wt();
        }
        public WsWIFFLEUnsignedInteger m_maxSystemAlerts;
        public WsWIFFLEUnsignedInteger m_maxUsageAlerts;
        public ThresholdInfoVector_wt m_thresholds;

        public long GetM_maxSystemAlerts()
        {
            return m_maxSystemAlerts.getValue();
        }

        public void SetM_maxSystemAlerts(long value)
        {
            m_maxSystemAlerts.setValue(value);
        }

        public long GetM_maxUsageAlerts()
        {
            return m_maxUsageAlerts.getValue();
        }

        public void SetM_maxUsageAlerts(long value)
        {
            m_maxUsageAlerts.setValue(value);
        }

        /**
         * Returns the live list, so entries added through it are sent by the next SetAlertInfo.
         */
        public ThresholdInfoVector_wt GetM_thresholds()
        {
            return (m_thresholds);
        }

        public void SetM_thresholds(ThresholdInfoVector_wt value)
        {
            m_thresholds = value;
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            m_maxSystemAlerts.AddToMessage(message);
            m_maxUsageAlerts.AddToMessage(message);
            m_thresholds.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            m_maxSystemAlerts.GetFromMessage(response);
            m_maxUsageAlerts.GetFromMessage(response);
            m_thresholds.GetFromMessage(response);
        }
    } // end of class CPMAlertInfo_wt

    /**
     * Binds the proxy to the service name "WsCPMAlertConfig", reached through a config proxy or an
     * explicit object address.
     */
    public WsCPMAlertConfigProxy(WsConfigServiceProxy proxy)
    {
        super("WsCPMAlertConfig", proxy);
    }

    public WsCPMAlertConfigProxy(WsWIFFLEObjectAddress addr)
    {
        super("WsCPMAlertConfig", addr);
    }

    public int GetProxyVersion()
    {
        return 1;
    }

    /**
     * Serializes info after "SetAlertInfo1"; nothing beyond the status is read back.
     */
    public int SetAlertInfo(CPMAlertInfo_wt info)
    {
        // Read once, so the policy in force at the start of the call decides whether failures
        // return a code or throw.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();

            message.AddStringParameter("SetAlertInfo1");

            info.AddToMessage(message);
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
            // An interruption returns WIFFLE_INTERRUPTED unless the controller asks for
            // exceptions.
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
            // Other failures, such as an IOException while serializing info, are printed and
            // turned into WIFFLE_ERROR, or wrapped and rethrown.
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
     * Sends "GetAlertInfo1" with no arguments and returns the reply's status.
     */
    public int GetAlertInfo(CPMAlertInfo_wt info)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();

            message.AddStringParameter("GetAlertInfo1");

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();

            if (error == WIFFLE_SUCCESS)
            {
                // Decoded only on success; on any other status info keeps its previous contents.
                info.GetFromMessage(response);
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
}
