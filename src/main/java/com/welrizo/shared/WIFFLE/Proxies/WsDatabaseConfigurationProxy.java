/*
 * Client proxy for the "WsDatabaseConfiguration" service that reads or writes a database info
 * record for a uid string. WsDatabaseInfo_wt holds three unsigned integers plus a nested
 * WsDatabaseDate_wt of year, month and day, and WsDatabaseInfoNotify_wt pairs a uid with such a
 * record. Each remote call writes its operation name, then the uid, and for the set call the
 * record as well. The response starts with an int status, and only GetDatabaseInfo reads the
 * record back, and only on WIFFLE_SUCCESS. The String overloads wrap the uid and delegate, so
 * error handling lives in one place per operation.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;

public class WsDatabaseConfigurationProxy extends WsWIFFLEServiceProxy {

    //
    // WsDatabaseDate_wt
    //

    public static class WsDatabaseDate_wt implements WsWIFFLECustomType {

        /**
         * The fields are serialized as year, month, day in both directions, and their accessors
         * take and return int.
         */
        public WsWIFFLEUnsignedShort year = new WsWIFFLEUnsignedShort();
        public WsWIFFLEUnsignedShort month = new WsWIFFLEUnsignedShort();
        public WsWIFFLEUnsignedShort day = new WsWIFFLEUnsignedShort();

        public int GetYear() {
            return year.getValue();
        }

        public void SetYear(int year) {
        this.year.setValue(year);
        }

    public int GetMonth() {
            return month.getValue();
        }

    public void SetMonth(int month) {
        this.month.setValue(month);
    }

        public int GetDay() {
            return day.getValue();
        }

        public void SetDay(int day) {
        this.day.setValue(day);
    }

    /**
     * Writes the three values with no count or tag, so the reader relies on their position alone.
     */
    public void AddToMessage(WsWIFFLEMessage message) throws IOException {
        year.AddToMessage(message);
        month.AddToMessage(message);
        day.AddToMessage(message);
    }

    public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
        year.GetFromMessage(response);
        month.GetFromMessage(response);
        day.GetFromMessage(response);
    }

    }

    //
    // WsDatabaseInfo_wt
    //

    public static class WsDatabaseInfo_wt implements WsWIFFLECustomType {

        /**
         * The accessors expose these values as long. They are written in the order version, size,
         * regexVersion, followed by the nested date.
         */
        public WsWIFFLEUnsignedInteger version = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger size = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger regexVersion = new WsWIFFLEUnsignedInteger();
        /**
         * Starts non-null, and SetDbDate replaces the object. After a null is set, AddToMessage
         * and GetFromMessage throw NullPointerException, which the proxy methods report as
         * WIFFLE_ERROR.
         */
        public WsDatabaseDate_wt dbDate = new WsDatabaseDate_wt();

        public long GetVersion() {
            return version.getValue();
        }

        public void SetVersion(long version) {
        this.version.setValue(version);
    }

        public long GetSize() {
            return size.getValue();
        }

        public void SetSize(long size) {
        this.size.setValue(size);
    }
    public long GetRegexVersion() {
            return regexVersion.getValue();
        }

        public void SetRegexVersion(long regexVersion) {
        this.regexVersion.setValue(regexVersion);
    }

    /**
     * Returns the live nested object, not a copy, so changes made to the returned date alter this
     * record.
     */
    public WsDatabaseDate_wt GetDbDate() {
            return dbDate;
        }

        public void SetDbDate(WsDatabaseDate_wt dbDate) {
        this.dbDate = dbDate;
    }
    
        /**
         * The nested date is written after the three integers. On the wire the record is version,
         * size, regexVersion, year, month, day, and GetFromMessage expects that same sequence.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            version.AddToMessage(message);
            size.AddToMessage(message);
            regexVersion.AddToMessage(message);
        dbDate.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            version.GetFromMessage(response);
            size.GetFromMessage(response);
            regexVersion.GetFromMessage(response);
        dbDate.GetFromMessage(response);
        }

    }

    //
    // WsDatabaseInfoNotify_wt
    //

    public static class WsDatabaseInfoNotify_wt implements WsWIFFLECustomType {

        public WsWIFFLEWideString uid = new WsWIFFLEWideString();
        public WsDatabaseInfo_wt info = new WsDatabaseInfo_wt();

        public String GetUid() {
            return uid.getValue();
        }

        public void SetUid(String uid) {
        this.uid.setValue(uid);
    }

    public WsDatabaseInfo_wt GetInfo() {
            return info;
        }

        /**
         * Stores the given object itself, so later edits by the caller show through here. A null
         * info makes serialization throw NullPointerException.
         */
        public void SetInfo(WsDatabaseInfo_wt info) {
        this.info = info;
    }
    
        /**
         * Writes the uid before the nested record, giving the uid followed by the six values of
         * WsDatabaseInfo_wt.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            uid.AddToMessage(message);
            info.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            uid.GetFromMessage(response);
            info.GetFromMessage(response);
        }

    }

    /**
     * Create a client side proxy.  This will let you call the methods 
     * for the socket interface member.
     * @param proxy the config service proxy
     */
    public WsDatabaseConfigurationProxy(WsConfigServiceProxy proxy) {
        super("WsDatabaseConfiguration", proxy);
    }

    /**
     * This function creates a WIFFLE Service Proxy that is directly connect
     * to the specified address.
     */
    public WsDatabaseConfigurationProxy(WsWIFFLEObjectAddress fullAddress) {
        super("WsDatabaseConfiguration", fullAddress);
    }
    
    public int GetProxyVersion() {
        return 4;
    }


    //
    // GetDatabaseInfo
    //

    public int GetDatabaseInfo(WsWIFFLEWideString uid,
            WsDatabaseInfo_wt info) {
    // see if we should throw errors
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        // throwErrors is sampled before the try, so a change to the controller setting while the
        // call runs does not alter how this call reports failure.
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetDatabaseInfo1");
            // The uid follows the operation name and is the only request argument; the record
            // comes back only on success.
            uid.AddToMessage(message);
        
            // Sends the message and waits for the response
            WsWIFFLEMessage response = Send(message);

            // Parses the response
            int errorCode = response.GetIntParameter();
            if (errorCode == WIFFLE_SUCCESS) {
            // info is filled only on WIFFLE_SUCCESS and is otherwise left unchanged. A failure
            // partway through reading may leave some of its fields already overwritten.
            info.GetFromMessage(response);
        }

            return errorCode;
        } catch (InterruptedException ie) {
        if (throwErrors) {
                throw new RuntimeException(ie);
            }
            return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        if (throwErrors) {
                throw new RuntimeException(e);
            }
            // An IOException or other failure, including a NullPointerException from a null uid
            // wrapper, is printed and mapped to WIFFLE_ERROR.
            e.printStackTrace();
            return WsWIFFLEServiceProxy.WIFFLE_ERROR;
        }
    }

    public int GetDatabaseInfo(String uid, WsDatabaseInfo_wt info) {
        // Wraps the string in a new WsWIFFLEWideString and delegates, so status codes and throwing
        // follow the wrapper overload's rules.
        int errorCode = GetDatabaseInfo(new WsWIFFLEWideString(uid), info);
        return errorCode;
    }

    //
    // SetDatabaseInfo
    //
    public int SetDatabaseInfo(WsWIFFLEWideString uid,
                               WsDatabaseInfo_wt info) {
        // see if we should throw errors
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetDatabaseInfo1");
            uid.AddToMessage(message);
        // The record follows the uid, giving the uid, the three integers and the nested date in
        // one message.
        info.AddToMessage(message);

        // Sends the message and waits for the response
            WsWIFFLEMessage response = Send(message);

            // Parses the response
            int errorCode = response.GetIntParameter();
            if (errorCode == WIFFLE_SUCCESS) {
        }

        // Only the status is read back, and it is returned whether or not it equals
        // WIFFLE_SUCCESS.
        return errorCode;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
            return WsWIFFLEServiceProxy.WIFFLE_ERROR;
        }
    }

    public int SetDatabaseInfo(String uid, WsDatabaseInfo_wt info) {
    // Wraps the uid and delegates, so this overload returns whatever status the wrapper overload
    // produces.
    int errorCode = SetDatabaseInfo(new WsWIFFLEWideString(uid), info);
    return errorCode;
    }
}
