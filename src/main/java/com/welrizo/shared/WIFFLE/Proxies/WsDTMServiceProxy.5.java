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

/**
 * WsDTMServiceProxy.
 * WIFFLE Client Portion
 *
 * This class is intended to provide WIFFLE Clients
 * with a definition to issue commands to the remote master object
 */

public class WsDTMServiceProxy extends WsWIFFLEServiceProxy {

    /**
     * Wire record of two fields. AddToMessage and GetFromMessage must keep the same order,
     * m_fullHash then m_categoryID, or the remote side reads the hash where it expects the ID.
     */
    public static class WsAppSetApp_t implements WsWIFFLECustomType {
        public WsWIFFLEWideString          m_fullHash;
        public WsWIFFLEUnsignedInteger     m_categoryID;

        /**
         * Both fields start as fresh wrappers, so the getters and setters never see null on a new
         * instance.
         */
        public WsAppSetApp_t() {
            m_fullHash = new WsWIFFLEWideString();
            m_categoryID = new WsWIFFLEUnsignedInteger();
        }

        public String GetM_fullHash() {
            return ((WsWIFFLEWideString)m_fullHash).getValue();
        }

        public void SetM_fullHash(String newVal) {
            ((WsWIFFLEWideString)m_fullHash).setValue(newVal);
        }

        /**
         * Returned as long because the wrapper is an unsigned integer; a Java int could not hold
         * values above 2147483647.
         */
        public long GetM_categoryID() {
            return ((WsWIFFLEUnsignedInteger)m_categoryID).getValue();
        }

        public void SetM_categoryID(long newVal) {
            ((WsWIFFLEUnsignedInteger)m_categoryID).setValue(newVal);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {

            m_fullHash.AddToMessage(message);

            m_categoryID.AddToMessage(message);

        }

        /**
         * Reads fields in the same order AddToMessage writes them. It overwrites the existing
         * wrappers in place rather than replacing them.
         */
        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {

            m_fullHash.GetFromMessage(response);

            m_categoryID.GetFromMessage(response);

        }
    }

    /**
     * List encoded as an int count followed by each element in index order. Every element must be
     * a WsHardwareInventoryReport_t, or the casts in GetElementAt and AddToMessage throw
     * ClassCastException.
     */
    public static class WsHardwareInventoryReportVector extends java.util.Vector
            implements WsWIFFLECustomType {

        public WsHardwareInventoryReportVector() {
            super();
        }

        /**
         * Copies references only, casting each element on the way in, so a wrong element type
         * fails here rather than at send time. A null v throws NullPointerException.
         */
        public WsHardwareInventoryReportVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsHardwareInventoryReport_t data = (WsHardwareInventoryReport_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsHardwareInventoryReport_t GetElementAt(int i) {
            return (WsHardwareInventoryReport_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            // The count goes first so GetFromMessage knows how many elements to read. An empty
            // list writes just 0.
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsHardwareInventoryReport_t data = (WsHardwareInventoryReport_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        /**
         * Appends to whatever is already in the vector without clearing it. Reading twice into the
         * same instance therefore doubles the contents. A count of zero or a negative count reads
         * nothing.
         */
        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsHardwareInventoryReport_t data = new WsHardwareInventoryReport_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    /**
     * Same count-then-elements layout as the other vectors, holding WsWIFFLEWideString elements.
     */
    public static class WsFilenames extends java.util.Vector
            implements WsWIFFLECustomType {

        public WsFilenames() {
            super();
        }

        public WsFilenames(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsWIFFLEWideString GetElementAt(int i) {
            return (WsWIFFLEWideString)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        /**
         * Appends without clearing; a count of 0 or less leaves the vector unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsWIFFLEWideString data = new WsWIFFLEWideString();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    /**
     * Same layout as WsFilenames: int count, then each WsWIFFLEWideString.
     */
    public static class WsClientIdVector extends java.util.Vector
            implements WsWIFFLECustomType {

        public WsClientIdVector() {
            super();
        }

        public WsClientIdVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsWIFFLEWideString GetElementAt(int i) {
            return (WsWIFFLEWideString)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        /**
         * Appends without clearing; a count of 0 or less leaves the vector unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsWIFFLEWideString data = new WsWIFFLEWideString();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    /**
     * Count-then-elements list of WsProtocolInfo_t records.
     */
    public static class WsProtocolVector extends java.util.Vector
            implements WsWIFFLECustomType {

        public WsProtocolVector() {
            super();
        }

        public WsProtocolVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsProtocolInfo_t data = (WsProtocolInfo_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsProtocolInfo_t GetElementAt(int i) {
            return (WsProtocolInfo_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsProtocolInfo_t data = (WsProtocolInfo_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        /**
         * Appends without clearing; a count of 0 or less leaves the vector unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsProtocolInfo_t data = new WsProtocolInfo_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    /**
     * Count-then-elements list of WsNetworkActivity_t records.
     */
    public static class WsNetworkActivityVector extends java.util.Vector
            implements WsWIFFLECustomType {

        public WsNetworkActivityVector() {
            super();
        }

        public WsNetworkActivityVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsNetworkActivity_t data = (WsNetworkActivity_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsNetworkActivity_t GetElementAt(int i) {
            return (WsNetworkActivity_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsNetworkActivity_t data = (WsNetworkActivity_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        /**
         * Appends without clearing; a count of 0 or less leaves the vector unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsNetworkActivity_t data = new WsNetworkActivity_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    /**
     * Count-then-elements list of WsAppFrequencyInfo_t records.
     */
    public static class WsAppFrequencyInfoVector extends java.util.Vector
            implements WsWIFFLECustomType {

        public WsAppFrequencyInfoVector() {
            super();
        }

        public WsAppFrequencyInfoVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsAppFrequencyInfo_t data = (WsAppFrequencyInfo_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsAppFrequencyInfo_t GetElementAt(int i) {
            return (WsAppFrequencyInfo_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsAppFrequencyInfo_t data = (WsAppFrequencyInfo_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        /**
         * Appends without clearing; a count of 0 or less leaves the vector unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsAppFrequencyInfo_t data = new WsAppFrequencyInfo_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    /**
     * Count-then-elements list of WsAppSetApp_t records. Each element adds a wide string and an
     * unsigned integer after the count.
     */
    public static class WsApplicationList_t extends java.util.Vector
            implements WsWIFFLECustomType {

        public WsApplicationList_t() {
            super();
        }

        public WsApplicationList_t(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsAppSetApp_t data = (WsAppSetApp_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsAppSetApp_t GetElementAt(int i) {
            return (WsAppSetApp_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsAppSetApp_t data = (WsAppSetApp_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        /**
         * Appends without clearing; a count of 0 or less leaves the vector unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsAppSetApp_t data = new WsAppSetApp_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    /**
     * Count-then-elements list of WsNacWkstn_t records.
     */
    public static class WsNacWkstnVector extends java.util.Vector
            implements WsWIFFLECustomType {

        public WsNacWkstnVector() {
            super();
        }

        public WsNacWkstnVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsNacWkstn_t data = (WsNacWkstn_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsNacWkstn_t GetElementAt(int i) {
            return (WsNacWkstn_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsNacWkstn_t data = (WsNacWkstn_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        /**
         * Appends without clearing; a count of 0 or less leaves the vector unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsNacWkstn_t data = new WsNacWkstn_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    /**
     * Enum sent as a bare int. The private WsEnumValue constructor limits values to the constants
     * below, so identity comparison against them is valid.
     */
    public static class WsEnumSearchField implements WsWIFFLECustomType {
        public static class WsEnumValue {
            private int m_val;

            private WsEnumValue(int value) {
                m_val = value;
            }

            public int GetValue() {
                return m_val;
            }
        }

        // Valid Enum Values.
        public static final WsEnumValue APP_NAME = new WsEnumValue(0);
        /**
         * The ints are the wire values. Changing one, or adding one without a matching case in
         * GetFromMessage, breaks decoding.
         */
        public static final WsEnumValue FILE_NAME = new WsEnumValue(1);
        public static final WsEnumValue VENDOR_NAME = new WsEnumValue(2);
        private WsEnumValue m_enumValue;

        /**
         * Default constructor.
         */
        public WsEnumSearchField() {
            m_enumValue = WsEnumSearchField.APP_NAME;
        }

        /**
         * Constructor.  Initializes a WsEnumSearchField object from a WsEnumValue object.
         *
         * @param value Valid entry in the WsEnumValue class.
         */
        public WsEnumSearchField(WsEnumValue value) {
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        /**
         * @return A reference to the current enum value.
         */
        public WsEnumValue GetEnumValue() {
            return m_enumValue;
        }

        /**
         * Set this enum to the desired WsEnumValue.  Be sure to pass in a
         * reference to the WsEnumValue that is contained in the WsEnumSearchField
         * class.  (For example:  MyEnumField.SetEnumValue(WsEnumSearchField.SOME_VALUE))
         *
         * @param value A valid WsEnumValue object.
         */
        public void SetEnumValue(WsEnumValue value) {
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        public void AddToMessage(WsWIFFLEMessage message)
            throws IOException {
            message.AddIntParameter(m_enumValue.GetValue());
        }

        /**
         * An unknown int, such as 3, is silently ignored, and the previous value is kept instead
         * of raising an error.
         */
        public void GetFromMessage(WsWIFFLEMessage message)
            throws IOException {
            int intValue = message.GetIntParameter();

            switch(intValue) {
                case 0:
                    m_enumValue = WsEnumSearchField.APP_NAME;
                    break;
                case 1:
                    m_enumValue = WsEnumSearchField.FILE_NAME;
                    break;
                case 2:
                    m_enumValue = WsEnumSearchField.VENDOR_NAME;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Enum sent as a bare int. Only the two constants below can exist.
     */
    public static class WsEnumViewType implements WsWIFFLECustomType {
        public static class WsEnumValue {
            private int m_val;

            private WsEnumValue(int value) {
                m_val = value;
            }

            public int GetValue() {
                return m_val;
            }
        }

        // Valid Enum Values.
        public static final WsEnumValue VIEW_SOFTWARE = new WsEnumValue(0);
        /**
         * The ints are the wire values and must match the cases in GetFromMessage.
         */
        public static final WsEnumValue VIEW_EXECUTABLE = new WsEnumValue(1);
        private WsEnumValue m_enumValue;

        /**
         * Default constructor.
         */
        public WsEnumViewType() {
            m_enumValue = WsEnumViewType.VIEW_SOFTWARE;
        }

        /**
         * Constructor.  Initializes a WsEnumViewType object from a WsEnumValue object.
         *
         * @param value Valid entry in the WsEnumValue class.
         */
        public WsEnumViewType(WsEnumValue value) {
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        /**
         * @return A reference to the current enum value.
         */
        public WsEnumValue GetEnumValue() {
            return m_enumValue;
        }

        /**
         * Set this enum to the desired WsEnumValue.  Be sure to pass in a
         * reference to the WsEnumValue that is contained in the WsEnumViewType
         * class.  (For example:  MyEnumField.SetEnumValue(WsEnumViewType.SOME_VALUE))
         *
         * @param value A valid WsEnumValue object.
         */
        public void SetEnumValue(WsEnumValue value) {
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        public void AddToMessage(WsWIFFLEMessage message)
            throws IOException {
            message.AddIntParameter(m_enumValue.GetValue());
        }

        /**
         * Any value other than 0 or 1 leaves m_enumValue unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage message)
            throws IOException {
            int intValue = message.GetIntParameter();

            switch(intValue) {
                case 0:
                    m_enumValue = WsEnumViewType.VIEW_SOFTWARE;
                    break;
                case 1:
                    m_enumValue = WsEnumViewType.VIEW_EXECUTABLE;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Enum sent as a bare int. Only the six constants below can exist.
     */
    public static class WsEnumFilterType implements WsWIFFLECustomType {
        public static class WsEnumValue {
            private int m_val;

            private WsEnumValue(int value) {
                m_val = value;
            }

            public int GetValue() {
                return m_val;
            }
        }

        // Valid Enum Values.
        public static final WsEnumValue FILTER_BYPASS = new WsEnumValue(0);
        public static final WsEnumValue FILTER_APP_NAME = new WsEnumValue(1);
        public static final WsEnumValue FILTER_VENDOR_NAME = new WsEnumValue(2);
        /**
         * The ints are the wire values, 0 through 5, and must match the cases in GetFromMessage.
         */
        public static final WsEnumValue FILTER_FILE_NAME = new WsEnumValue(3);
        public static final WsEnumValue FILTER_FILE_EXT = new WsEnumValue(4);
        public static final WsEnumValue FILTER_SUITE_NAME = new WsEnumValue(5);
        private WsEnumValue m_enumValue;

        /**
         * Default constructor.
         */
        public WsEnumFilterType() {
            m_enumValue = WsEnumFilterType.FILTER_BYPASS;
        }

        /**
         * Constructor.  Initializes a WsEnumFilterType object from a WsEnumValue object.
         *
         * @param value Valid entry in the WsEnumValue class.
         */
        public WsEnumFilterType(WsEnumValue value) {
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        /**
         * @return A reference to the current enum value.
         */
        public WsEnumValue GetEnumValue() {
            return m_enumValue;
        }

        /**
         * Set this enum to the desired WsEnumValue.  Be sure to pass in a
         * reference to the WsEnumValue that is contained in the WsEnumFilterType
         * class.  (For example:  MyEnumField.SetEnumValue(WsEnumFilterType.SOME_VALUE))
         *
         * @param value A valid WsEnumValue object.
         */
        public void SetEnumValue(WsEnumValue value) {
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        public void AddToMessage(WsWIFFLEMessage message)
            throws IOException {
            message.AddIntParameter(m_enumValue.GetValue());
        }

        /**
         * Any value outside 0 to 5 leaves m_enumValue unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage message)
            throws IOException {
            int intValue = message.GetIntParameter();

            switch(intValue) {
                case 0:
                    m_enumValue = WsEnumFilterType.FILTER_BYPASS;
                    break;
                case 1:
                    m_enumValue = WsEnumFilterType.FILTER_APP_NAME;
                    break;
                case 2:
                    m_enumValue = WsEnumFilterType.FILTER_VENDOR_NAME;
                    break;
                case 3:
                    m_enumValue = WsEnumFilterType.FILTER_FILE_NAME;
                    break;
                case 4:
                    m_enumValue = WsEnumFilterType.FILTER_FILE_EXT;
                    break;
                case 5:
                    m_enumValue = WsEnumFilterType.FILTER_SUITE_NAME;
                    break;
                default:
                    break;
            }
        }
    }

    // Constructor from config proxy
    public WsDTMServiceProxy(WsConfigServiceProxy caller)
    {
        // The service name string routes calls to the remote object, so it must match on both
        // ends.
        super("WsDTMService",caller);
    }

    // Constructor from WIFFLE address
    public WsDTMServiceProxy(WsWIFFLEObjectAddress addrSender) {
        super("WsDTMService", addrSender);
    }

    /**
     * Version 2 of this proxy. Method tags such as "FindApplications1" carry their own suffix
     * apart from this number.
     */
    public int GetProxyVersion() { return 2; }

    /**
     * The request is the method tag, then the search field int, then the search string. The
     * response is an int error code, followed by apps only on success. On failure apps is left
     * untouched. Send interruption returns WIFFLE_INTERRUPTED and other failures return
     * WIFFLE_ERROR, unless the controller is set to throw, in which case both are wrapped in
     * RuntimeException.
     */
    public int FindApplications(WsEnumSearchField searchField, WsWIFFLEWideString strSearchString, WsInventory apps) {

        // Read once before the call, so a setting change during the call does not affect how this
        // call reports errors.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            // This tag selects the remote method; its text must match the server exactly.
            message.AddStringParameter("FindApplications1");

            searchField.AddToMessage(message);

            strSearchString.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            // The error code always comes first in a response, and the payload follows only when
            // it equals WIFFLE_SUCCESS.
            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                apps.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * Convenience overload. It wraps apps, calls the typed version, then refills apps from the
     * wrapper.
     */
    public int FindApplications(WsEnumSearchField searchField, String strSearchString, Vector apps) {

        WsInventory v_apps = new WsInventory(apps);
        WsWIFFLEWideString v_strSearchString = new WsWIFFLEWideString(strSearchString);

        int errorCode = FindApplications(searchField, v_strSearchString, v_apps);

        // apps is cleared and refilled even on error. Since the wrapper was built from the
        // original contents and not changed on failure, apps then ends up with those same
        // elements.
        apps.clear();
        for(int i = 0; i < v_apps.size(); i++) {
            apps.addElement(v_apps.elementAt(i));
        }
        return errorCode;
    }

    /**
     * Request is only the method tag. On success the response carries one unsigned integer, which
     * is read into count; on error count is unchanged. The error handling is the same as in
     * FindApplications.
     */
    public int GetInstalledWkstnCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetInstalledWkstnCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * Same request and response shape as GetInstalledWkstnCount, but with its own method tag.
     */
    public int GetNotRespondingWkstnCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetNotRespondingWkstnCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * Same request and response shape as GetInstalledWkstnCount, but with its own method tag.
     */
    public int GetUninstalledWkstnCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetUninstalledWkstnCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * Same request and response shape as GetInstalledWkstnCount, but with its own method tag.
     */
    public int GetHiddenWkstnCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetHiddenWkstnCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * Same request and response shape as GetInstalledWkstnCount, but with its own method tag.
     */
    public int GetActiveClientCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetActiveClientCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * Same request and response shape as GetInstalledWkstnCount, but with its own method tag.
     */
    public int GetUpdatedClientCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetUpdatedClientCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }
}
