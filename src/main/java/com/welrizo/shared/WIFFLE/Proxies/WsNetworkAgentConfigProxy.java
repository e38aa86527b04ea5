/*
 * Client-side stub for a remote configuration object named WsNetworkAgentConfig. Each typed
 * interface method builds a WsWIFFLEMessage whose first value is the operation name, which is the
 * Java method name plus a trailing 1, then appends its arguments, passes the message to the
 * inherited Send, and reads an int status as the first value of the reply. Get-style calls decode
 * the rest of the reply into an object the caller supplies, and only when that status equals
 * WIFFLE_SUCCESS. The nested _wt classes define the records and count-prefixed lists carried in
 * these messages; each writes its fields in one fixed order and reads them back in that same
 * order. String and Vector overloads wrap plain values into those types and delegate to the typed
 * methods, while failures surface either as status codes or as RuntimeException, depending on a
 * global controller flag read at the start of each typed call.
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
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

//
//  Proxy for class WsNetworkAgentConfig.
//
public class WsNetworkAgentConfigProxy extends WsWIFFLEServiceProxy
{

    // Custom type definitions.

    public static class WsPeriodicLogging_wt implements WsWIFFLECustomType
    {
        /**
         * Both fields are public and can also be reached through the accessors below. AddToMessage
         * writes enabled before sessionTime and GetFromMessage reads them in that same order, so
         * the two methods must be changed together.
         */
        public WsWIFFLEBoolean enabled = new WsWIFFLEBoolean();
        public WsWIFFLEUnsignedInteger sessionTime = new WsWIFFLEUnsignedInteger();

        /**
         * Plain accessors over the wrapper objects. They neither copy the wrapper nor check the
         * value, so a change made through them or through the public fields is what the next
         * AddToMessage writes.
         */
        public boolean GetEnabled()
        {
            return enabled.getValue();
        }

        public void SetEnabled(boolean value)
        {
             enabled.setValue(value);
        }

        /**
         * The unsigned-integer wrapper is exposed as a Java long in both directions.
         */
        public long GetSessionTime()
        {
            return sessionTime.getValue();
        }

        public void SetSessionTime(long value)
        {
             sessionTime.setValue(value);
        }

        /**
         * Writes exactly two values with no count or tag in front, so a reader has to know this
         * layout already. When the record is nested in a larger one, it simply occupies two
         * consecutive slots of the message.
         */
        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
             enabled.AddToMessage(message);
             sessionTime.AddToMessage(message);
        }

        /**
         * Overwrites both wrappers in place with the next two values of the response and consumes
         * exactly what AddToMessage produces. Successive reads advance through the response, so
         * reading from the wrong position would misassign every field after it.
         */
        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
             enabled.GetFromMessage(response);
             sessionTime.GetFromMessage(response);
        }
    }

    /**
     * Count-prefixed list of WsWIFFLEUnsignedShort values built on a raw Vector. Nothing stops
     * other element types from being added through the inherited Vector methods, and such an
     * element makes GetElementAt or AddToMessage throw ClassCastException when it is reached.
     */
    public static class WsPortList_wt extends Vector implements WsWIFFLECustomType
    {
        /**
         * Starts empty; GetFromMessage fills it by appending.
         */
        public WsPortList_wt()
        {
            super();
        }

        /**
         * Copies the references from wsVector in order and casts each one, so the new list shares
         * its element objects with the source. An element of another type throws
         * ClassCastException, and a null wsVector throws NullPointerException.
         */
        public WsPortList_wt(Vector wsVector){
            for(int i=0; i<wsVector.size(); i++) {
                WsWIFFLEUnsignedShort data = (WsWIFFLEUnsignedShort)wsVector.elementAt(i);
                this.addElement(data);
            }
        }

        /**
         * Typed read of one element. An index outside 0 to size()-1 makes Vector.elementAt throw
         * ArrayIndexOutOfBoundsException.
         */
        public WsWIFFLEUnsignedShort GetElementAt(int index)
        {
            return (WsWIFFLEUnsignedShort)super.elementAt(index);
        }

        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // The element count goes first as an int, followed by each port in list order. For
            // ports 80 and 8080 the message gains the count 2, then 80, then 8080. An empty list
            // writes only the count 0.
            message.AddIntParameter(this.size());
            for(int i=0; i<this.size(); i++) {
                WsWIFFLEUnsignedShort data = (WsWIFFLEUnsignedShort)this.elementAt(i);
                data.AddToMessage(message);
            }
        }

        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            // Reads the count written by a matching AddToMessage and appends that many freshly
            // read ports after whatever the list already holds. The list is not emptied first, and
            // a count of zero or less reads nothing more.
            int size = response.GetIntParameter();
            for(int i=0; i<size; i++) {
                WsWIFFLEUnsignedShort data = new WsWIFFLEUnsignedShort();
                data.GetFromMessage(response);
                this.addElement(data);
            }
        }
    }

    /**
     * One range held as two wide strings, lower bound first. The text is carried exactly as given;
     * nothing here parses the addresses or compares the two ends.
     */
    public static class WsIPRange_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString lowerIP = new WsWIFFLEWideString();
        public WsWIFFLEWideString upperIP = new WsWIFFLEWideString();

        public String GetLowerIP()
        {
            return lowerIP.getValue();
        }

        public void SetLowerIP(String value)
        {
             lowerIP.setValue(value);
        }

        public String GetUpperIP()
        {
            return upperIP.getValue();
        }

        public void SetUpperIP(String value)
        {
             upperIP.setValue(value);
        }

        /**
         * Writes lowerIP and then upperIP. A range list relies on this fixed size of two values to
         * lay its entries out back to back.
         */
        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
             lowerIP.AddToMessage(message);
             upperIP.AddToMessage(message);
        }

        /**
         * Reads the two strings in the same order, replacing the current values of both wrappers.
         */
        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
             lowerIP.GetFromMessage(response);
             upperIP.GetFromMessage(response);
        }
    }

    /**
     * Count-prefixed list of WsIPRange_wt records. Two ranges are written as the count 2 followed
     * by lower1, upper1, lower2, upper2.
     */
    public static class WsIPRangeList_wt extends Vector implements WsWIFFLECustomType
    {
        public WsIPRangeList_wt()
        {
            super();
        }

        /**
         * Shares the WsIPRange_wt objects of wsVector instead of copying them, so editing a range
         * afterwards changes it in both lists. Any element that is not a range throws
         * ClassCastException here.
         */
        public WsIPRangeList_wt(Vector wsVector){
            for(int i=0; i<wsVector.size(); i++) {
                WsIPRange_wt data = (WsIPRange_wt)wsVector.elementAt(i);
                this.addElement(data);
            }
        }

        public WsIPRange_wt GetElementAt(int index)
        {
            return (WsIPRange_wt)super.elementAt(index);
        }

        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // An empty list is still written, as the single count 0, so the reader always finds a
            // count where it expects one.
            message.AddIntParameter(this.size());
            for(int i=0; i<this.size(); i++) {
                WsIPRange_wt data = (WsIPRange_wt)this.elementAt(i);
                data.AddToMessage(message);
            }
        }

        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            // Each received range is a new WsIPRange_wt appended after the existing entries. To
            // hold only the reply, start from an empty list.
            int size = response.GetIntParameter();
            for(int i=0; i<size; i++) {
                WsIPRange_wt data = new WsIPRange_wt();
                data.GetFromMessage(response);
                this.addElement(data);
            }
        }
    }

    /**
     * Record for the shared settings: a nested periodic-logging record, a flag, an unsigned
     * interval and two IP range lists. Its wire form is those parts joined in declaration order,
     * so with no ranges it reads enabled, sessionTime, allowManualAuth, bandwidthInterval, 0, 0.
     */
    public static class WsNetworkAgentGlobalData_wt implements WsWIFFLECustomType
    {
        /**
         * Nested records and lists are held by reference, and the getters below return these same
         * objects, so edits to what they return change this record.
         */
        public WsPeriodicLogging_wt sessionLogging = new WsPeriodicLogging_wt();
        public WsWIFFLEBoolean allowManualAuth = new WsWIFFLEBoolean();
        public WsWIFFLEUnsignedInteger bandwidthInterval = new WsWIFFLEUnsignedInteger();
        public WsIPRangeList_wt dstIPsToMonitorList = new WsIPRangeList_wt();
        public WsIPRangeList_wt internalNetworksList = new WsIPRangeList_wt();

        public WsPeriodicLogging_wt GetSessionLogging()
        {
            return sessionLogging;
        }

        /**
         * Replaces the nested record outright. Null is accepted here but makes the next
         * AddToMessage or GetFromMessage throw NullPointerException.
         */
        public void SetSessionLogging(WsPeriodicLogging_wt value)
        {
             sessionLogging = value;
        }

        public boolean GetAllowManualAuth()
        {
            return allowManualAuth.getValue();
        }

        public void SetAllowManualAuth(boolean value)
        {
             allowManualAuth.setValue(value);
        }

        public long GetBandwidthInterval()
        {
            return bandwidthInterval.getValue();
        }

        public void SetBandwidthInterval(long value)
        {
             bandwidthInterval.setValue(value);
        }

        public WsIPRangeList_wt GetDstIPsToMonitorList()
        {
            return dstIPsToMonitorList;
        }

        /**
         * The list passed in is stored, not copied, so later edits by the caller still reach the
         * wire.
         */
        public void SetDstIPsToMonitorList(WsIPRangeList_wt value)
        {
             dstIPsToMonitorList = value;
        }

        public WsIPRangeList_wt GetInternalNetworksList()
        {
            return internalNetworksList;
        }

        public void SetInternalNetworksList(WsIPRangeList_wt value)
        {
             internalNetworksList = value;
        }

        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
             // The nested record is expanded inline, then the two scalar fields follow, then each
             // list with its own count. Changing this order breaks agreement with GetFromMessage
             // below and with whatever reads the message.
             sessionLogging.AddToMessage(message);
             allowManualAuth.AddToMessage(message);
             bandwidthInterval.AddToMessage(message);
             dstIPsToMonitorList.AddToMessage(message);
             internalNetworksList.AddToMessage(message);
        }

        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
             // Fills the existing nested objects in place. The two range lists are appended to, so
             // a record reused across calls builds up ranges unless its lists are replaced or
             // cleared first.
             sessionLogging.GetFromMessage(response);
             allowManualAuth.GetFromMessage(response);
             bandwidthInterval.GetFromMessage(response);
             dstIPsToMonitorList.GetFromMessage(response);
             internalNetworksList.GetFromMessage(response);
        }
    }

    /**
     * Diagnostic settings: two wide strings followed by an unsigned short, written and read in
     * that order.
     */
    public static class WsDiagnosticInfo_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString traceMode = new WsWIFFLEWideString();
        public WsWIFFLEWideString outputFormat = new WsWIFFLEWideString();
        public WsWIFFLEUnsignedShort port = new WsWIFFLEUnsignedShort();

        public String GetTraceMode()
        {
            return traceMode.getValue();
        }

        public void SetTraceMode(String value)
        {
             traceMode.setValue(value);
        }

        public String GetOutputFormat()
        {
            return outputFormat.getValue();
        }

        public void SetOutputFormat(String value)
        {
             outputFormat.setValue(value);
        }

        /**
         * The unsigned-short port wrapper is exposed as an int in both directions.
         */
        public int GetPort()
        {
            return port.getValue();
        }

        public void SetPort(int value)
        {
             port.setValue(value);
        }

        /**
         * Three values with no count in front; the port goes last.
         */
        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
             traceMode.AddToMessage(message);
             outputFormat.AddToMessage(message);
             port.AddToMessage(message);
        }

        /**
         * Replaces all three values in the order AddToMessage writes them.
         */
        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
             traceMode.GetFromMessage(response);
             outputFormat.GetFromMessage(response);
             port.GetFromMessage(response);
        }
    }

    /**
     * Record carrying an id string, a flag and an unsigned count. SetEimServerInfo and
     * GetEimServerInfo use it on its own, and WsNetworkAgentData_wt nests it.
     */
    public static class WsEimServerData_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString uid = new WsWIFFLEWideString();
        public WsWIFFLEBoolean blockOnFailure = new WsWIFFLEBoolean();
        public WsWIFFLEUnsignedInteger connectionCount = new WsWIFFLEUnsignedInteger();

        public String GetUid()
        {
            return uid.getValue();
        }

        public void SetUid(String value)
        {
             uid.setValue(value);
        }

        public boolean GetBlockOnFailure()
        {
            return blockOnFailure.getValue();
        }

        public void SetBlockOnFailure(boolean value)
        {
             blockOnFailure.setValue(value);
        }

        public long GetConnectionCount()
        {
            return connectionCount.getValue();
        }

        public void SetConnectionCount(long value)
        {
             connectionCount.setValue(value);
        }

        /**
         * The order is uid, blockOnFailure, connectionCount. The uid inside this record is
         * separate from the uid argument that SetEimServerInfo sends in front of it.
         */
        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
             uid.AddToMessage(message);
             blockOnFailure.AddToMessage(message);
             connectionCount.AddToMessage(message);
        }

        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
             uid.GetFromMessage(response);
             blockOnFailure.GetFromMessage(response);
             connectionCount.GetFromMessage(response);
        }
    }

    /**
     * Per-adapter record of eleven scalar fields followed by two IP range lists. It is the element
     * type of WsAdapterInfoList_wt.
     */
    public static class WsAdapterInfo_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString identifier = new WsWIFFLEWideString();
        public WsWIFFLEBoolean captureFlag = new WsWIFFLEBoolean();
        public WsWIFFLEWideString ipAddress = new WsWIFFLEWideString();
        public WsWIFFLEWideString name = new WsWIFFLEWideString();
        public WsWIFFLEWideString displayName = new WsWIFFLEWideString();
        public WsWIFFLEWideString description = new WsWIFFLEWideString();
        public WsWIFFLEWideString injectNIC = new WsWIFFLEWideString();
        public WsWIFFLEWideString injectDestMACAddress = new WsWIFFLEWideString();
        public WsWIFFLEBoolean bandwidthEnabled = new WsWIFFLEBoolean();
        public WsWIFFLEBoolean httpOnAnyPort = new WsWIFFLEBoolean();
        public WsWIFFLEWideString operationMode = new WsWIFFLEWideString();
        /**
         * Both range lists belong to this record by reference. SetMonitorIPRangeList and
         * SetIgnoreIPRangeList store the caller's list object itself.
         */
        public WsIPRangeList_wt monitorIPRangeList = new WsIPRangeList_wt();
        public WsIPRangeList_wt ignoreIPRangeList = new WsIPRangeList_wt();

        public String GetIdentifier()
        {
            return identifier.getValue();
        }

        public void SetIdentifier(String value)
        {
             identifier.setValue(value);
        }

        public boolean GetCaptureFlag()
        {
            return captureFlag.getValue();
        }

        public void SetCaptureFlag(boolean value)
        {
             captureFlag.setValue(value);
        }

        public String GetIpAddress()
        {
            return ipAddress.getValue();
        }

        public void SetIpAddress(String value)
        {
             ipAddress.setValue(value);
        }

        public String GetName()
        {
            return name.getValue();
        }

        public void SetName(String value)
        {
             name.setValue(value);
        }

        public String GetDisplayName()
        {
            return displayName.getValue();
        }

        public void SetDisplayName(String value)
        {
             displayName.setValue(value);
        }

        public String GetDescription()
        {
            return description.getValue();
        }

        public void SetDescription(String value)
        {
             description.setValue(value);
        }

        public String GetInjectNIC()
        {
            return injectNIC.getValue();
        }

        public void SetInjectNIC(String value)
        {
             injectNIC.setValue(value);
        }

        public String GetInjectDestMACAddress()
        {
            return injectDestMACAddress.getValue();
        }

        public void SetInjectDestMACAddress(String value)
        {
             injectDestMACAddress.setValue(value);
        }

        public boolean GetBandwidthEnabled()
        {
            return bandwidthEnabled.getValue();
        }

        public void SetBandwidthEnabled(boolean value)
        {
             bandwidthEnabled.setValue(value);
        }

        public boolean GetHttpOnAnyPort()
        {
            return httpOnAnyPort.getValue();
        }

        public void SetHttpOnAnyPort(boolean value)
        {
             httpOnAnyPort.setValue(value);
        }

        public String GetOperationMode()
        {
            return operationMode.getValue();
        }

        public void SetOperationMode(String value)
        {
             operationMode.setValue(value);
        }

        public WsIPRangeList_wt GetMonitorIPRangeList()
        {
            return monitorIPRangeList;
        }

        public void SetMonitorIPRangeList(WsIPRangeList_wt value)
        {
             monitorIPRangeList = value;
        }

        public WsIPRangeList_wt GetIgnoreIPRangeList()
        {
            return ignoreIPRangeList;
        }

        public void SetIgnoreIPRangeList(WsIPRangeList_wt value)
        {
             ignoreIPRangeList = value;
        }

        /**
         * The scalars go out first in declaration order and the two lists last, each with its own
         * count. A record with empty lists therefore ends in two zero counts.
         */
        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
             identifier.AddToMessage(message);
             captureFlag.AddToMessage(message);
             ipAddress.AddToMessage(message);
             name.AddToMessage(message);
             displayName.AddToMessage(message);
             description.AddToMessage(message);
             injectNIC.AddToMessage(message);
             injectDestMACAddress.AddToMessage(message);
             bandwidthEnabled.AddToMessage(message);
             httpOnAnyPort.AddToMessage(message);
             operationMode.AddToMessage(message);
             monitorIPRangeList.AddToMessage(message);
             ignoreIPRangeList.AddToMessage(message);
        }

        /**
         * Reads into the existing wrappers. The two lists grow by appending, so reusing a record
         * would mix old and new ranges; decode into a new record instead.
         */
        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
             identifier.GetFromMessage(response);
             captureFlag.GetFromMessage(response);
             ipAddress.GetFromMessage(response);
             name.GetFromMessage(response);
             displayName.GetFromMessage(response);
             description.GetFromMessage(response);
             injectNIC.GetFromMessage(response);
             injectDestMACAddress.GetFromMessage(response);
             bandwidthEnabled.GetFromMessage(response);
             httpOnAnyPort.GetFromMessage(response);
             operationMode.GetFromMessage(response);
             monitorIPRangeList.GetFromMessage(response);
             ignoreIPRangeList.GetFromMessage(response);
        }
    }

    /**
     * List of adapter records. SetAdaptersInfo and GetAdaptersInfo use it on its own, and
     * WsNetworkInfo_wt nests it. Its wire form is a count followed by each full adapter record,
     * including that adapter's own counted range lists.
     */
    public static class WsAdapterInfoList_wt extends Vector implements WsWIFFLECustomType
    {
        public WsAdapterInfoList_wt()
        {
            super();
        }

        /**
         * Keeps the same WsAdapterInfo_wt objects as wsVector and casts each one. A raw Vector
         * holding anything else throws ClassCastException.
         */
        public WsAdapterInfoList_wt(Vector wsVector){
            for(int i=0; i<wsVector.size(); i++) {
                WsAdapterInfo_wt data = (WsAdapterInfo_wt)wsVector.elementAt(i);
                this.addElement(data);
            }
        }

        public WsAdapterInfo_wt GetElementAt(int index)
        {
            return (WsAdapterInfo_wt)super.elementAt(index);
        }

        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // Take two adapters, each with one monitor range and no ignore ranges. The message
            // gains 2, then adapter one's eleven scalars, 1, its lower and upper bounds, 0, and
            // then the same shape for adapter two.
            message.AddIntParameter(this.size());
            for(int i=0; i<this.size(); i++) {
                WsAdapterInfo_wt data = (WsAdapterInfo_wt)this.elementAt(i);
                data.AddToMessage(message);
            }
        }

        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            // Every adapter decoded here is a fresh record, so its range lists start empty even
            // though this list itself is appended to.
            int size = response.GetIntParameter();
            for(int i=0; i<size; i++) {
                WsAdapterInfo_wt data = new WsAdapterInfo_wt();
                data.GetFromMessage(response);
                this.addElement(data);
            }
        }
    }

    /**
     * Count-prefixed list of wide strings, used for the proxy entries of WsNetworkInfo_wt.
     */
    public static class WsIPList_wt extends Vector implements WsWIFFLECustomType
    {
        public WsIPList_wt()
        {
            super();
        }

        /**
         * Elements must already be WsWIFFLEWideString wrappers; plain String elements throw
         * ClassCastException.
         */
        public WsIPList_wt(Vector wsVector){
            for(int i=0; i<wsVector.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)wsVector.elementAt(i);
                this.addElement(data);
            }
        }

        public WsWIFFLEWideString GetElementAt(int index)
        {
            return (WsWIFFLEWideString)super.elementAt(index);
        }

        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // For one entry, the message gains 1 and then that string.
            message.AddIntParameter(this.size());
            for(int i=0; i<this.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)this.elementAt(i);
                data.AddToMessage(message);
            }
        }

        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            // Appends new wrappers, so any existing entries stay at the front.
            int size = response.GetIntParameter();
            for(int i=0; i<size; i++) {
                WsWIFFLEWideString data = new WsWIFFLEWideString();
                data.GetFromMessage(response);
                this.addElement(data);
            }
        }
    }

    /**
     * Network settings: six unsigned integers, a boolean, a string list and an adapter list,
     * serialized in that order.
     */
    public static class WsNetworkInfo_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEUnsignedInteger driverBufferSize = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger userBufferSize = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger httpSnapLength = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger protocolSnapLength = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger packetReadTimeout = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger gatewayCheckPeriod = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEBoolean macSpoofing = new WsWIFFLEBoolean();
        /**
         * Held by reference, like the adapter list below. Replacing either one through its setter
         * changes which object the next AddToMessage walks.
         */
        public WsIPList_wt proxyList = new WsIPList_wt();
        public WsAdapterInfoList_wt adapterList = new WsAdapterInfoList_wt();

        public long GetDriverBufferSize()
        {
            return driverBufferSize.getValue();
        }

        public void SetDriverBufferSize(long value)
        {
             driverBufferSize.setValue(value);
        }

        public long GetUserBufferSize()
        {
            return userBufferSize.getValue();
        }

        public void SetUserBufferSize(long value)
        {
             userBufferSize.setValue(value);
        }

        public long GetHttpSnapLength()
        {
            return httpSnapLength.getValue();
        }

        public void SetHttpSnapLength(long value)
        {
             httpSnapLength.setValue(value);
        }

        public long GetProtocolSnapLength()
        {
            return protocolSnapLength.getValue();
        }

        public void SetProtocolSnapLength(long value)
        {
             protocolSnapLength.setValue(value);
        }

        public long GetPacketReadTimeout()
        {
            return packetReadTimeout.getValue();
        }

        public void SetPacketReadTimeout(long value)
        {
             packetReadTimeout.setValue(value);
        }

        public long GetGatewayCheckPeriod()
        {
            return gatewayCheckPeriod.getValue();
        }

        public void SetGatewayCheckPeriod(long value)
        {
             gatewayCheckPeriod.setValue(value);
        }

        public boolean GetMacSpoofing()
        {
            return macSpoofing.getValue();
        }

        public void SetMacSpoofing(boolean value)
        {
             macSpoofing.setValue(value);
        }

        public WsIPList_wt GetProxyList()
        {
            return proxyList;
        }

        public void SetProxyList(WsIPList_wt value)
        {
             proxyList = value;
        }

        public WsAdapterInfoList_wt GetAdapterList()
        {
            return adapterList;
        }

        public void SetAdapterList(WsAdapterInfoList_wt value)
        {
             adapterList = value;
        }

        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
             // The two lists come last. Each begins with its own count, so a reader can tell where
             // the proxy entries stop and the adapters begin.
             driverBufferSize.AddToMessage(message);
             userBufferSize.AddToMessage(message);
             httpSnapLength.AddToMessage(message);
             protocolSnapLength.AddToMessage(message);
             packetReadTimeout.AddToMessage(message);
             gatewayCheckPeriod.AddToMessage(message);
             macSpoofing.AddToMessage(message);
             proxyList.AddToMessage(message);
             adapterList.AddToMessage(message);
        }

        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
             // Overwrites the seven scalars. proxyList and adapterList are appended to rather than
             // replaced.
             driverBufferSize.GetFromMessage(response);
             userBufferSize.GetFromMessage(response);
             httpSnapLength.GetFromMessage(response);
             protocolSnapLength.GetFromMessage(response);
             packetReadTimeout.GetFromMessage(response);
             gatewayCheckPeriod.GetFromMessage(response);
             macSpoofing.GetFromMessage(response);
             proxyList.GetFromMessage(response);
             adapterList.GetFromMessage(response);
        }
    }

    /**
     * Cache settings as a flag and two unsigned integers. The field named size is this record's
     * own value and has no link to Vector.size in the list types.
     */
    public static class WsPolicyCacheInfo_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEBoolean enabled = new WsWIFFLEBoolean();
        public WsWIFFLEUnsignedInteger size = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger timeToLive = new WsWIFFLEUnsignedInteger();

        public boolean GetEnabled()
        {
            return enabled.getValue();
        }

        public void SetEnabled(boolean value)
        {
             enabled.setValue(value);
        }

        public long GetSize()
        {
            return size.getValue();
        }

        public void SetSize(long value)
        {
             size.setValue(value);
        }

        public long GetTimeToLive()
        {
            return timeToLive.getValue();
        }

        public void SetTimeToLive(long value)
        {
             timeToLive.setValue(value);
        }

        /**
         * Three values with no count, so this record fills three consecutive slots wherever it is
         * nested.
         */
        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
             enabled.AddToMessage(message);
             size.AddToMessage(message);
             timeToLive.AddToMessage(message);
        }

        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
             enabled.GetFromMessage(response);
             size.GetFromMessage(response);
             timeToLive.GetFromMessage(response);
        }
    }

    /**
     * Full per-agent record and the element type of WsNetworkAgentList_wt. It nests the
     * diagnostic, EIM server, network and policy-cache records, so one agent on the wire includes
     * every adapter and range list beneath it.
     */
    public static class WsNetworkAgentData_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString uid = new WsWIFFLEWideString();
        public WsWIFFLEWideString version = new WsWIFFLEWideString();
        /**
         * The four nested records are held by reference and serialized inline, in the order
         * declared here, between version and threadCount.
         */
        public WsDiagnosticInfo_wt diagnosticInfo = new WsDiagnosticInfo_wt();
        public WsEimServerData_wt eimServerInfo = new WsEimServerData_wt();
        public WsNetworkInfo_wt networkInfo = new WsNetworkInfo_wt();
        public WsPolicyCacheInfo_wt policyCacheInfo = new WsPolicyCacheInfo_wt();
        public WsWIFFLEUnsignedShort threadCount = new WsWIFFLEUnsignedShort();
        public WsWIFFLEWideString tunnelingLookup = new WsWIFFLEWideString();
        /**
         * The same WsPortList_wt type is also sent on its own, after a uid, by SetHttpPortsInfo,
         * SetIgnorePortsInfo and SetIPv6IgnorePortsInfo.
         */
        public WsPortList_wt httpPorts = new WsPortList_wt();
        public WsPortList_wt ignorePorts = new WsPortList_wt();
        public WsWIFFLEBoolean blockIPv6 = new WsWIFFLEBoolean();
        public WsIPRangeList_wt ipv6ExceptionIPList = new WsIPRangeList_wt();
        public WsPortList_wt ipv6IgnorePorts = new WsPortList_wt();

        public String GetUid()
        {
            return uid.getValue();
        }

        public void SetUid(String value)
        {
             uid.setValue(value);
        }

        public String GetVersion()
        {
            return version.getValue();
        }

        public void SetVersion(String value)
        {
             version.setValue(value);
        }

        public WsDiagnosticInfo_wt GetDiagnosticInfo()
        {
            return diagnosticInfo;
        }

        public void SetDiagnosticInfo(WsDiagnosticInfo_wt value)
        {
             diagnosticInfo = value;
        }

        public WsEimServerData_wt GetEimServerInfo()
        {
            return eimServerInfo;
        }

        public void SetEimServerInfo(WsEimServerData_wt value)
        {
             eimServerInfo = value;
        }

        public WsNetworkInfo_wt GetNetworkInfo()
        {
            return networkInfo;
        }

        public void SetNetworkInfo(WsNetworkInfo_wt value)
        {
             networkInfo = value;
        }

        public WsPolicyCacheInfo_wt GetPolicyCacheInfo()
        {
            return policyCacheInfo;
        }

        public void SetPolicyCacheInfo(WsPolicyCacheInfo_wt value)
        {
             policyCacheInfo = value;
        }

        /**
         * The unsigned-short wrapper is exposed as an int in both directions.
         */
        public int GetThreadCount()
        {
            return threadCount.getValue();
        }

        public void SetThreadCount(int value)
        {
             threadCount.setValue(value);
        }

        public String GetTunnelingLookup()
        {
            return tunnelingLookup.getValue();
        }

        public void SetTunnelingLookup(String value)
        {
             tunnelingLookup.setValue(value);
        }

        public WsPortList_wt GetHttpPorts()
        {
            return httpPorts;
        }

        public void SetHttpPorts(WsPortList_wt value)
        {
             httpPorts = value;
        }

        public WsPortList_wt GetIgnorePorts()
        {
            return ignorePorts;
        }

        public void SetIgnorePorts(WsPortList_wt value)
        {
             ignorePorts = value;
        }

        public boolean GetBlockIPv6()
        {
            return blockIPv6.getValue();
        }

        public void SetBlockIPv6(boolean value)
        {
             blockIPv6.setValue(value);
        }

        public WsIPRangeList_wt GetIpv6ExceptionIPList()
        {
            return ipv6ExceptionIPList;
        }

        public void SetIpv6ExceptionIPList(WsIPRangeList_wt value)
        {
             ipv6ExceptionIPList = value;
        }

        public WsPortList_wt GetIpv6IgnorePorts()
        {
            return ipv6IgnorePorts;
        }

        public void SetIpv6IgnorePorts(WsPortList_wt value)
        {
             ipv6IgnorePorts = value;
        }

        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
             // With empty lists, the layout is uid, version, the three diagnostic values, the
             // three EIM values, the network block ending in two zero counts, the three cache
             // values, threadCount, tunnelingLookup, 0 for httpPorts, 0 for ignorePorts,
             // blockIPv6, 0, 0.
             uid.AddToMessage(message);
             version.AddToMessage(message);
             diagnosticInfo.AddToMessage(message);
             eimServerInfo.AddToMessage(message);
             networkInfo.AddToMessage(message);
             policyCacheInfo.AddToMessage(message);
             threadCount.AddToMessage(message);
             tunnelingLookup.AddToMessage(message);
             httpPorts.AddToMessage(message);
             ignorePorts.AddToMessage(message);
             blockIPv6.AddToMessage(message);
             ipv6ExceptionIPList.AddToMessage(message);
             ipv6IgnorePorts.AddToMessage(message);
        }

        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
             // Mirrors AddToMessage field for field. The nested records are filled in place, and
             // every list along the way, including those inside networkInfo, is appended to.
             uid.GetFromMessage(response);
             version.GetFromMessage(response);
             diagnosticInfo.GetFromMessage(response);
             eimServerInfo.GetFromMessage(response);
             networkInfo.GetFromMessage(response);
             policyCacheInfo.GetFromMessage(response);
             threadCount.GetFromMessage(response);
             tunnelingLookup.GetFromMessage(response);
             httpPorts.GetFromMessage(response);
             ignorePorts.GetFromMessage(response);
             blockIPv6.GetFromMessage(response);
             ipv6ExceptionIPList.GetFromMessage(response);
             ipv6IgnorePorts.GetFromMessage(response);
        }
    }

    /**
     * Count-prefixed list of whole agent records, used as the payload of SetNetworkAgentsList and
     * GetNetworkAgentsList.
     */
    public static class WsNetworkAgentList_wt extends Vector implements WsWIFFLECustomType
    {
        public WsNetworkAgentList_wt()
        {
            super();
        }

        /**
         * Shares the caller's agent objects after casting each one to WsNetworkAgentData_wt.
         */
        public WsNetworkAgentList_wt(Vector wsVector){
            for(int i=0; i<wsVector.size(); i++) {
                WsNetworkAgentData_wt data = (WsNetworkAgentData_wt)wsVector.elementAt(i);
                this.addElement(data);
            }
        }

        public WsNetworkAgentData_wt GetElementAt(int index)
        {
            return (WsNetworkAgentData_wt)super.elementAt(index);
        }

        @Override
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // Writes the agent count and then each agent's full record in turn, so the message
            // grows with every nested list of every agent.
            message.AddIntParameter(this.size());
            for(int i=0; i<this.size(); i++) {
                WsNetworkAgentData_wt data = (WsNetworkAgentData_wt)this.elementAt(i);
                data.AddToMessage(message);
            }
        }

        @Override
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            // Each agent is decoded into a new record before it is appended, so the nested lists
            // inside it hold only what the response carried.
            int size = response.GetIntParameter();
            for(int i=0; i<size; i++) {
                WsNetworkAgentData_wt data = new WsNetworkAgentData_wt();
                data.GetFromMessage(response);
                this.addElement(data);
            }
        }
    }


    // Class constructors.

    public WsNetworkAgentConfigProxy(WsConfigServiceProxy configProxy)
    {
        // Binds this proxy to the fixed object name WsNetworkAgentConfig and hands the base class
        // the given configuration proxy. Both constructors use the same name.
        super("WsNetworkAgentConfig", configProxy);
    }

    public WsNetworkAgentConfigProxy(WsWIFFLEObjectAddress objectAddress)
    {
        // Same binding, but the base class receives an explicit object address instead of a
        // configuration proxy.
        super("WsNetworkAgentConfig", objectAddress);
    }

    @Override
    public int GetProxyVersion()
    {
       // Returns the literal 4 on every call.
       return(4);
    }


    // Interface methods.

    public int SetNetworkAgentGlobalInfo(WsNetworkAgentGlobalData_wt globalInfo)
    {
        // The global controller flag is read once at entry. It decides below whether a failure
        // becomes a RuntimeException or a returned status code, and changing it during the call
        // does not affect this call.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            // A new message is built on every call, so nothing from an earlier request carries
            // over into it.
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The operation name must be the first value and must match the name the receiver
            // expects exactly, trailing 1 included. The argument record follows it.
            message.AddStringParameter("SetNetworkAgentGlobalInfo1");
            // Serializes the whole global record, including the nested logging record and both
            // range lists. A null argument throws NullPointerException here, which the generic
            // catch below turns into WIFFLE_ERROR or a RuntimeException.
            globalInfo.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            // The first value of the reply is the status. For this Set call nothing else is read
            // from it.
            error = response.GetIntParameter();
            // Neither branch does anything, so the status is returned unchanged below, whatever
            // its value.
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            // Thread interruption is reported apart from other failures: it is wrapped in a
            // RuntimeException when the flag is on, and returned as WIFFLE_INTERRUPTED otherwise.
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            // Catches everything else raised in the try block, checked or unchecked. Examples are
            // an IOException while building or reading the message, or a ClassCastException from a
            // list holding the wrong element type. The stack trace is printed only on the
            // status-code path.
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        // Reached only when no exception occurred, so this is the remote status: WIFFLE_SUCCESS or
        // whatever failure code the reply carried.
        return(error);
    }

    public int GetNetworkAgentGlobalInfo(WsNetworkAgentGlobalData_wt globalInfo)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Only the operation name is sent. The call has no input, and globalInfo serves purely
            // as output.
            message.AddStringParameter("GetNetworkAgentGlobalInfo1");
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // The record is decoded only after a success status; on any other status, or on an
                // exception, globalInfo keeps its previous contents. Its two range lists are
                // appended to, so pass a newly constructed record to receive just the reply.
                globalInfo.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                // On this path the caller sees only WIFFLE_ERROR; the exception itself goes no
                // further than standard error.
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetPeriodicLoggingInfo(WsPeriodicLogging_wt logInfo)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Sends the operation name followed by the two logging values, enabled then
            // sessionTime. No uid is sent, unlike most of the calls below.
            message.AddStringParameter("SetPeriodicLoggingInfo1");
            logInfo.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetPeriodicLoggingInfo(WsPeriodicLogging_wt logInfo)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // No input beyond the operation name.
            message.AddStringParameter("GetPeriodicLoggingInfo1");
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // Overwrites both values of logInfo on success. The record holds no lists, so a
                // reused record ends up with exactly the reply's values.
                logInfo.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetHttpPortsInfo(WsWIFFLEWideString uid, WsPortList_wt portInfo)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The request layout is name, uid, then the counted port list. A uid u with ports 80
            // and 443 gives name, u, 2, 80, 443.
            message.AddStringParameter("SetHttpPortsInfo1");
            uid.AddToMessage(message);
            portInfo.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetHttpPortsInfo(String uid, Vector portInfo)
    {
        // Wraps the plain id in a new wide-string wrapper for the typed overload.
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // The Vector must already hold WsWIFFLEUnsignedShort objects. This conversion runs before
        // the typed overload's try block, so a wrong element type throws ClassCastException
        // straight to the caller, whatever the error flag says.
        WsPortList_wt v_portInfo = new WsPortList_wt(portInfo);
        int error = SetHttpPortsInfo(v_uid, v_portInfo);
        return(error);
    }

    public int GetHttpPortsInfo(WsWIFFLEWideString uid, WsPortList_wt portInfo)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The uid is the only input; portInfo serves as output.
            message.AddStringParameter("GetHttpPortsInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // Only on success, the received ports are appended after any already in portInfo.
                portInfo.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetHttpPortsInfo(String uid, Vector portInfo)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Seeds the typed list with the caller's current elements, which therefore must also be
        // WsWIFFLEUnsignedShort objects; the received ports are appended behind them.
        WsPortList_wt v_portInfo = new WsPortList_wt(portInfo);
        int error = GetHttpPortsInfo(v_uid, v_portInfo);
        // The caller's vector is emptied and refilled from the typed list, so it ends with its
        // earlier elements followed by the reply. Passing two ports and receiving three leaves
        // five, while passing an empty vector leaves exactly the three received. On a failure
        // status the refill restores the original contents, and an exception from the typed call
        // skips this step.
        portInfo.clear();
        for (int i = 0; i < v_portInfo.size(); i++) {
            portInfo.addElement(v_portInfo.elementAt(i));
        }
        return(error);
    }

    public int SetIgnorePortsInfo(WsWIFFLEWideString uid, WsPortList_wt ports)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Same layout as the HTTP port call, name, uid, count, ports, under a different
            // operation name.
            message.AddStringParameter("SetIgnorePortsInfo1");
            uid.AddToMessage(message);
            ports.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetIgnorePortsInfo(String uid, Vector ports)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // The conversion casts each element to WsWIFFLEUnsignedShort outside the typed overload's
        // error handling, so a bad element throws ClassCastException here.
        WsPortList_wt v_ports = new WsPortList_wt(ports);
        int error = SetIgnorePortsInfo(v_uid, v_ports);
        return(error);
    }

    public int GetIgnorePortsInfo(WsWIFFLEWideString uid, WsPortList_wt ports)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Sends the name and uid only; the ports list is filled from the reply.
            message.AddStringParameter("GetIgnorePortsInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // Appends to ports on success and leaves it untouched otherwise.
                ports.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetIgnorePortsInfo(String uid, Vector ports)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // The typed list starts as a copy of the caller's references, so the reply is added after
        // them.
        WsPortList_wt v_ports = new WsPortList_wt(ports);
        int error = GetIgnorePortsInfo(v_uid, v_ports);
        // Rewrites the caller's vector from the combined typed list. With an empty vector passed
        // in, it holds only the received ports afterwards; with a non-empty one, the old entries
        // come first.
        ports.clear();
        for (int i = 0; i < v_ports.size(); i++) {
            ports.addElement(v_ports.elementAt(i));
        }
        return(error);
    }

    public int SetIPv6Blocked(WsWIFFLEWideString uid, WsWIFFLEBoolean bIPv6Blocked)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Sends the uid followed by a single boolean value.
            message.AddStringParameter("SetIPv6Blocked1");
            uid.AddToMessage(message);
            bIPv6Blocked.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetIPv6Blocked(String uid, boolean bIPv6Blocked)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Boxes the primitive into a new boolean wrapper so the typed overload can serialize it.
        WsWIFFLEBoolean v_bIPv6Blocked = new WsWIFFLEBoolean(bIPv6Blocked);
        int error = SetIPv6Blocked(v_uid, v_bIPv6Blocked);
        return(error);
    }

    public int GetIPv6Blocked(WsWIFFLEWideString uid, WsWIFFLEBoolean bIPv6Blocked)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The request carries only the name and uid; the flag arrives in the reply.
            message.AddStringParameter("GetIPv6Blocked1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // On success the caller's wrapper is overwritten with the received flag, to be
                // read afterwards with getValue.
                bIPv6Blocked.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetIPv6Blocked(String uid, WsWIFFLEBoolean bIPv6Blocked)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Only the uid needs wrapping. The boolean wrapper passes straight through as the output,
        // since a primitive boolean parameter could not carry a result back.
        int error = GetIPv6Blocked(v_uid, bIPv6Blocked);
        return(error);
    }

    public int SetIPv6ExceptionIPListInfo(WsWIFFLEWideString uid, WsIPRangeList_wt ipv6Range)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Request layout is name, uid, then a count and the lower and upper bound of each
            // range. One range gives name, uid, 1, lower, upper.
            message.AddStringParameter("SetIPv6ExceptionIPListInfo1");
            uid.AddToMessage(message);
            ipv6Range.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetIPv6ExceptionIPListInfo(String uid, Vector ipv6Range)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Elements of ipv6Range must already be WsIPRange_wt records; anything else throws
        // ClassCastException before any message is built.
        WsIPRangeList_wt v_ipv6Range = new WsIPRangeList_wt(ipv6Range);
        int error = SetIPv6ExceptionIPListInfo(v_uid, v_ipv6Range);
        return(error);
    }

    public int GetIPv6ExceptionIPListInfo(WsWIFFLEWideString uid, WsIPRangeList_wt ipv6Range)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The name and uid are the only input; the range list arrives in the reply.
            message.AddStringParameter("GetIPv6ExceptionIPListInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // Appends the decoded ranges to ipv6Range on success.
                ipv6Range.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetIPv6ExceptionIPListInfo(String uid, Vector ipv6Range)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Seeded with the caller's existing ranges, which are shared rather than copied, so the
        // reply lands after them.
        WsIPRangeList_wt v_ipv6Range = new WsIPRangeList_wt(ipv6Range);
        int error = GetIPv6ExceptionIPListInfo(v_uid, v_ipv6Range);
        // Empties the caller's vector and copies back every range in the typed list. The caller
        // ends up with its earlier ranges followed by the received ones, or only its earlier
        // ranges if the status was not a success.
        ipv6Range.clear();
        for (int i = 0; i < v_ipv6Range.size(); i++) {
            ipv6Range.addElement(v_ipv6Range.elementAt(i));
        }
        return(error);
    }

    public int SetIPv6IgnorePortsInfo(WsWIFFLEWideString uid, WsPortList_wt portInfo)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Same layout as the other port calls, name, uid, count, ports, under its own
            // operation name.
            message.AddStringParameter("SetIPv6IgnorePortsInfo1");
            uid.AddToMessage(message);
            portInfo.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetIPv6IgnorePortsInfo(String uid, Vector portInfo)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Each element must be a WsWIFFLEUnsignedShort, and the cast runs outside the typed
        // overload's error handling.
        WsPortList_wt v_portInfo = new WsPortList_wt(portInfo);
        int error = SetIPv6IgnorePortsInfo(v_uid, v_portInfo);
        return(error);
    }

    public int GetIPv6IgnorePortsInfo(WsWIFFLEWideString uid, WsPortList_wt portInfo)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Input is the uid alone; portInfo is filled from the reply.
            message.AddStringParameter("GetIPv6IgnorePortsInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // Appends received ports after any existing ones, and only on success.
                portInfo.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetIPv6IgnorePortsInfo(String uid, Vector portInfo)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Starts from the caller's elements, so those stay ahead of the received ports.
        WsPortList_wt v_portInfo = new WsPortList_wt(portInfo);
        int error = GetIPv6IgnorePortsInfo(v_uid, v_portInfo);
        // Copies the typed list back into the caller's vector after clearing it. For an empty
        // vector passed in, the result is exactly the reply.
        portInfo.clear();
        for (int i = 0; i < v_portInfo.size(); i++) {
            portInfo.addElement(v_portInfo.elementAt(i));
        }
        return(error);
    }

    public int SetNetworkAgentsList(WsNetworkAgentList_wt infoList)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Sends every agent record in one message. No separate uid precedes the list; each
            // record carries its own uid field.
            message.AddStringParameter("SetNetworkAgentsList1");
            // Writes the agent count followed by each full record, nested lists included. An empty
            // list sends only the count 0.
            infoList.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetNetworkAgentsList(WsNetworkAgentList_wt infoList)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Only the operation name is sent; the whole list arrives in the reply.
            message.AddStringParameter("GetNetworkAgentsList1");
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // On success the decoded agents are appended to infoList, so clear it first to
                // hold only the reply.
                infoList.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetNetworkAgent(WsWIFFLEWideString uid, WsNetworkAgentData_wt infoList)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Sends the uid argument and then the whole record, whose own uid field is serialized
            // again inside it; the two are independent values.
            message.AddStringParameter("SetNetworkAgent1");
            uid.AddToMessage(message);
            // The parameter is a single agent record, despite its name.
            infoList.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetNetworkAgent(String uid, WsNetworkAgentData_wt infoList)
    {
        // Wraps only the uid; the record is already in wire form and passes through unchanged.
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        int error = SetNetworkAgent(v_uid, infoList);
        return(error);
    }

    public int GetNetworkAgent(WsWIFFLEWideString uid, WsNetworkAgentData_wt infoList)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The name and uid form the whole request; infoList serves only as output.
            message.AddStringParameter("GetNetworkAgent1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // Fills infoList in place on success and appends to each of its nested lists, so a
                // new WsNetworkAgentData_wt avoids leftovers from earlier calls.
                infoList.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetNetworkAgent(String uid, WsNetworkAgentData_wt infoList)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        int error = GetNetworkAgent(v_uid, infoList);
        return(error);
    }

    public int DeleteNetworkAgent(WsWIFFLEWideString uid)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The request holds only the name and the uid, and the reply is read only for its
            // status.
            message.AddStringParameter("DeleteNetworkAgent1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int DeleteNetworkAgent(String uid)
    {
        // Wraps the id and returns the typed overload's status or lets its RuntimeException pass
        // through.
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        int error = DeleteNetworkAgent(v_uid);
        return(error);
    }

    public int SetAdaptersInfo(WsWIFFLEWideString uid, WsAdapterInfoList_wt data)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Request layout is name, uid, then the counted adapter list with each adapter's own
            // counted range lists inside it.
            message.AddStringParameter("SetAdaptersInfo1");
            uid.AddToMessage(message);
            data.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetAdaptersInfo(String uid, Vector data)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Elements must be WsAdapterInfo_wt records; the cast runs before the typed overload's try
        // block.
        WsAdapterInfoList_wt v_data = new WsAdapterInfoList_wt(data);
        int error = SetAdaptersInfo(v_uid, v_data);
        return(error);
    }

    public int GetAdaptersInfo(WsWIFFLEWideString uid, WsAdapterInfoList_wt data)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The uid is the only input; the adapter list arrives in the reply.
            message.AddStringParameter("GetAdaptersInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // Decoded adapters are appended to data on success, each as a new record with only
                // the ranges it carried.
                data.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetAdaptersInfo(String uid, Vector data)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // The typed list starts with the caller's adapters, so the received ones follow them.
        WsAdapterInfoList_wt v_data = new WsAdapterInfoList_wt(data);
        int error = GetAdaptersInfo(v_uid, v_data);
        // The caller's vector is cleared and refilled from the typed list. One adapter passed in
        // plus two received leaves three records, with the passed-in one first.
        data.clear();
        for (int i = 0; i < v_data.size(); i++) {
            data.addElement(v_data.elementAt(i));
        }
        return(error);
    }

    public int DeleteAdapters(WsWIFFLEWideString uid)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Sends only the name and the uid; nothing beyond the status is read back.
            message.AddStringParameter("DeleteAdapters1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int DeleteAdapters(String uid)
    {
        // Wraps the id for the typed overload and returns its status unchanged.
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        int error = DeleteAdapters(v_uid);
        return(error);
    }

    public int SetEimServerInfo(WsWIFFLEWideString uid, WsEimServerData_wt eimServer)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Sends the name, the uid argument, and then the three EIM values, uid,
            // blockOnFailure, connectionCount.
            message.AddStringParameter("SetEimServerInfo1");
            uid.AddToMessage(message);
            eimServer.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetEimServerInfo(String uid, WsEimServerData_wt eimServer)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Only the uid needs wrapping; the record is passed straight through.
        int error = SetEimServerInfo(v_uid, eimServer);
        return(error);
    }

    public int GetEimServerInfo(WsWIFFLEWideString uid, WsEimServerData_wt eimServer)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The request carries the name and uid only.
            message.AddStringParameter("GetEimServerInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // On success eimServer is overwritten in place. It holds no lists, so no earlier
                // values survive a successful read.
                eimServer.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetEimServerInfo(String uid, WsEimServerData_wt eimServer)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        int error = GetEimServerInfo(v_uid, eimServer);
        return(error);
    }

    public int SetNetworkInfo(WsWIFFLEWideString uid, WsNetworkInfo_wt networkData)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Request layout is name, uid, then the network block: six unsigned values, the flag,
            // the proxy list and the adapter list.
            message.AddStringParameter("SetNetworkInfo1");
            uid.AddToMessage(message);
            // Serializes both nested lists in full. A null proxyList or adapterList inside the
            // record throws NullPointerException here, which the generic catch handles.
            networkData.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetNetworkInfo(String uid, WsNetworkInfo_wt networkData)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        int error = SetNetworkInfo(v_uid, networkData);
        return(error);
    }

    public int GetNetworkInfo(WsWIFFLEWideString uid, WsNetworkInfo_wt networkData)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Input is the uid alone; networkData receives the reply.
            message.AddStringParameter("GetNetworkInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // On success the scalars are replaced, while proxyList and adapterList gain the
                // received entries after any they already held.
                networkData.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetNetworkInfo(String uid, WsNetworkInfo_wt networkData)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        int error = GetNetworkInfo(v_uid, networkData);
        return(error);
    }

    public int SetDiagnosticInfo(WsWIFFLEWideString uid, WsDiagnosticInfo_wt diagnosticData)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Sends the name, uid, and then the three diagnostic values, with the port last.
            message.AddStringParameter("SetDiagnosticInfo1");
            uid.AddToMessage(message);
            diagnosticData.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetDiagnosticInfo(String uid, WsDiagnosticInfo_wt diagnosticData)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Wraps the id; the diagnostic record is passed through as is.
        int error = SetDiagnosticInfo(v_uid, diagnosticData);
        return(error);
    }

    public int GetDiagnosticInfo(WsWIFFLEWideString uid, WsDiagnosticInfo_wt diagnosticData)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Only the name and uid go out.
            message.AddStringParameter("GetDiagnosticInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // On success all three values of diagnosticData are replaced, since the record has
                // no lists to append to.
                diagnosticData.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetDiagnosticInfo(String uid, WsDiagnosticInfo_wt diagnosticData)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        int error = GetDiagnosticInfo(v_uid, diagnosticData);
        return(error);
    }

    public int SetPolicyCacheInfo(WsWIFFLEWideString uid, WsPolicyCacheInfo_wt policyCacheData)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Sends the name, uid, and then the three cache values: enabled, size, timeToLive.
            message.AddStringParameter("SetPolicyCacheInfo1");
            uid.AddToMessage(message);
            policyCacheData.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetPolicyCacheInfo(String uid, WsPolicyCacheInfo_wt policyCacheData)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Wraps the id and delegates, returning the typed overload's status.
        int error = SetPolicyCacheInfo(v_uid, policyCacheData);
        return(error);
    }

    public int GetPolicyCacheInfo(WsWIFFLEWideString uid, WsPolicyCacheInfo_wt policyCacheData)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The request carries the name and uid only.
            message.AddStringParameter("GetPolicyCacheInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // On success the three cache values are overwritten in place.
                policyCacheData.GetFromMessage(response);
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int GetPolicyCacheInfo(String uid, WsPolicyCacheInfo_wt policyCacheData)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        int error = GetPolicyCacheInfo(v_uid, policyCacheData);
        return(error);
    }

    public int SetEnhancedLoggingInfo(WsWIFFLEWideString uid)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Unlike the other Set calls, only the uid follows the name; no settings record is
            // sent.
            message.AddStringParameter("SetEnhancedLoggingInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int SetEnhancedLoggingInfo(String uid)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Wraps the id for the typed overload.
        int error = SetEnhancedLoggingInfo(v_uid);
        return(error);
    }

    public int DeleteEnhancedLoggingInfo(WsWIFFLEWideString uid)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // Same single-uid request as SetEnhancedLoggingInfo, under the Delete operation name.
            message.AddStringParameter("DeleteEnhancedLoggingInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            } else {
            }
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return(WIFFLE_INTERRUPTED);
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return(WIFFLE_ERROR);
            }
        }
        return(error);
    }

    public int DeleteEnhancedLoggingInfo(String uid)
    {
        WsWIFFLEWideString v_uid = new WsWIFFLEWideString(uid);
        // Wraps the id and returns the typed overload's status, or lets its RuntimeException pass
        // through when the controller flag is on.
        int error = DeleteEnhancedLoggingInfo(v_uid);
        return(error);
    }


}
