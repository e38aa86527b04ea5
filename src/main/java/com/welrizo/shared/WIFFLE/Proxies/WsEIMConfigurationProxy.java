/*
 * Client-side proxy for the service named "WsEIMConfiguration": each operation builds a
 * WsWIFFLEMessage, sends it through the base class's Send, and turns the reply into an integer
 * status. A request carries the operation name string first, then the input values in a fixed
 * order. A reply carries an int status first; only when that status equals WIFFLE_SUCCESS are
 * output values read, into holder objects the caller passed in. The nested _wt types are composite
 * values that write and read their fields one after another through the same message calls.
 * Failures either come back as status codes or are rethrown, depending on a global flag in
 * WsWIFFLEController that is read once per call.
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

/**
 * Every operation method follows one template (flag, request, send, status, optional output read,
 * two catch arms), so a new operation should copy that shape and its field order exactly.
 */
public class WsEIMConfigurationProxy extends WsWIFFLEServiceProxy {
    /**
     * Five wide-string fields written and read in one fixed order; the public fields and the
     * getter/setter pairs reach the same wrapper objects.
     */
    public static class WsEIMInfo_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString version = new WsWIFFLEWideString();
        public String GetVersion() {
            return version.getValue();
        }
        public void SetVersion(String value) {
            version.setValue(value);
        }

        public WsWIFFLEWideString os = new WsWIFFLEWideString();
        public String GetOs() {
            return os.getValue();
        }
        public void SetOs(String value) {
            os.setValue(value);
        }

        public WsWIFFLEWideString osCode = new WsWIFFLEWideString();
        public String GetOsCode() {
            return osCode.getValue();
        }
        public void SetOsCode(String value) {
            osCode.setValue(value);
        }

        public WsWIFFLEWideString platform = new WsWIFFLEWideString();
        public String GetPlatform() {
            return platform.getValue();
        }
        public void SetPlatform(String value) {
            platform.setValue(value);
        }

        public WsWIFFLEWideString timeLocale = new WsWIFFLEWideString();
        public String GetTimeLocale() {
            return timeLocale.getValue();
        }
        public void SetTimeLocale(String value) {
            timeLocale.setValue(value);
        }

        /**
         * Appends the five fields in declaration order; GetFromMessage reads them back in that
         * same order, so reordering one list without the other would shift every later field into
         * the wrong slot.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            version.AddToMessage(message);
            os.AddToMessage(message);
            osCode.AddToMessage(message);
            platform.AddToMessage(message);
            timeLocale.AddToMessage(message);
        }

        /**
         * Overwrites the existing field wrappers in place rather than creating new ones, so
         * references a caller already holds to these fields see the new values.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            version.GetFromMessage(response);
            os.GetFromMessage(response);
            osCode.GetFromMessage(response);
            platform.GetFromMessage(response);
            timeLocale.GetFromMessage(response);
        }
    }

    /**
     * Five unsigned-integer fields exposed as Java long through their getters and setters,
     * serialized in declaration order the same way as WsEIMInfo_wt.
     */
    public static class WsBWOSettings_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEUnsignedInteger availableBandwidth = new WsWIFFLEUnsignedInteger();
        public long GetAvailableBandwidth() {
            return availableBandwidth.getValue();
        }
        public void SetAvailableBandwidth(long value) {
            availableBandwidth.setValue(value);
        }

        public WsWIFFLEUnsignedInteger minPeriods = new WsWIFFLEUnsignedInteger();
        public long GetMinPeriods() {
            return minPeriods.getValue();
        }
        public void SetMinPeriods(long value) {
            minPeriods.setValue(value);
        }
        
        public WsWIFFLEUnsignedInteger numPeriods = new WsWIFFLEUnsignedInteger();
        public long GetNumPeriods() {
            return numPeriods.getValue();
        }
        public void SetNumPeriods(long value) {
            numPeriods.setValue(value);
        }
        
        public WsWIFFLEUnsignedInteger periodTime = new WsWIFFLEUnsignedInteger();
        public long GetPeriodTime() {
            return periodTime.getValue();
        }
        public void SetPeriodTime(long value) {
            periodTime.setValue(value);
        }
        
        public WsWIFFLEUnsignedInteger deltaTime = new WsWIFFLEUnsignedInteger();
        public long GetDeltaTime() {
            return deltaTime.getValue();
        }
        public void SetDeltaTime(long value) {
            deltaTime.setValue(value);
        }
        
        /**
         * Order here is availableBandwidth, minPeriods, numPeriods, periodTime, deltaTime and must
         * stay aligned with GetFromMessage below.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            availableBandwidth.AddToMessage(message);
            minPeriods.AddToMessage(message);
            numPeriods.AddToMessage(message);
            periodTime.AddToMessage(message);
            deltaTime.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            availableBandwidth.GetFromMessage(response);
            minPeriods.GetFromMessage(response);
            numPeriods.GetFromMessage(response);
            periodTime.GetFromMessage(response);
            deltaTime.GetFromMessage(response);
        }
    }

    /**
     * Composite of a uid followed by a nested WsEIMInfo_wt; on the wire the uid comes first and
     * the five info fields follow it.
     */
    public static class WsEIMInfoNotify_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString uid = new WsWIFFLEWideString();
        public String GetUid() {
            return uid.getValue();
        }
        public void SetUid(String value) {
            uid.setValue(value);
        }
        
        /**
         * GetInfo hands back this same object rather than a copy, so changing what it returns
         * changes this notify value.
         */
        public WsEIMInfo_wt info = new WsEIMInfo_wt();
        public WsEIMInfo_wt GetInfo() {
            return info;
        }
        /**
         * Replaces the reference itself; passing null would make the next AddToMessage or
         * GetFromMessage throw NullPointerException.
         */
        public void SetInfo(WsEIMInfo_wt value) {
            info = value;
        }
        
        /**
         * Serializing delegates to the nested info, so the message ends up with six strings: uid,
         * then version, os, osCode, platform, timeLocale.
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
     * Both constructors pass the fixed service name to the base class; they differ only in whether
     * the target is reached through a WsConfigServiceProxy or a direct object address.
     */
    public WsEIMConfigurationProxy(WsConfigServiceProxy proxy) {
        super("WsEIMConfiguration", proxy);
    }
    public WsEIMConfigurationProxy(WsWIFFLEObjectAddress addr) {
        super("WsEIMConfiguration", addr);
    }

    /**
     * Returns the constant 4 without any message exchange.
     */
    public int GetProxyVersion() {
        return 4;
    }
    
    public int GetEIMInfo(WsWIFFLEWideString uid, WsEIMInfo_wt info) {
        // The flag is sampled before the try, so the error mode for this whole call is fixed at
        // entry even if the controller setting changes while Send is waiting.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The operation name must be the first parameter and the uid follows it; the reply's
            // first value is the status read just below.
            message.AddStringParameter("GetEIMInfo1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message); 
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // On any status other than WIFFLE_SUCCESS, info is left exactly as the caller
                // passed it in, so its old contents must not be taken as a result.
                info.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return WIFFLE_ERROR;
            }
        }
    }

    /**
     * Convenience overload that wraps the plain String and forwards; the result lands in the
     * caller's info object exactly as in the wrapper-typed form.
     */
    public int GetEIMInfo(String uid, WsEIMInfo_wt info) {
        int errorCode = GetEIMInfo(new WsWIFFLEWideString(uid), info);
        return errorCode;
    }
    

    /**
     * Sends uid followed by the five info fields and reads nothing back beyond the status, so the
     * caller's info object is never modified.
     */
    public int SetEIMInfo(WsWIFFLEWideString uid, WsEIMInfo_wt info) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetEIMInfo1");
            uid.AddToMessage(message);
            // Writes info after uid; swapping these two calls would change the order the fields
            // appear in the request.
            info.AddToMessage(message);
            WsWIFFLEMessage response = Send(message); 
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return WIFFLE_ERROR;
            }
        }
    }

    public int SetEIMInfo(String uid, WsEIMInfo_wt info) {
        int errorCode = SetEIMInfo(new WsWIFFLEWideString(uid), info);
        return errorCode;
    }
    
    /**
     * The string lands in ip only on success; ip must be an existing wrapper, since GetFromMessage
     * is called on it and a null would be caught as an exception and turned into WIFFLE_ERROR or a
     * RuntimeException.
     */
    public int GetEIMIP(WsWIFFLEWideString uid,
        WsWIFFLEWideString ip // IP address
        // NOTE: ip should be passed by reference to receive the result.
    ) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetEIMIP1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message); 
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // Reads exactly one wide string after the status.
                ip.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return WIFFLE_ERROR;
            }
        }
    }

    /**
     * Only uid is converted here; ip stays a wrapper because it receives output and a new String
     * could not carry the value back to the caller.
     */
    public int GetEIMIP(String uid, WsWIFFLEWideString ip) {
        int errorCode = GetEIMIP(new WsWIFFLEWideString(uid), ip);
        return errorCode;
    }
    
    public int SetEIMIP(WsWIFFLEWideString uid,
        WsWIFFLEWideString ip
    ) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetEIMIP1");
            uid.AddToMessage(message);
            ip.AddToMessage(message);
            WsWIFFLEMessage response = Send(message); 
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return WIFFLE_ERROR;
            }
        }
    }

    /**
     * Both arguments are inputs, so both can be plain Strings and are wrapped before forwarding.
     */
    public int SetEIMIP(String uid, String ip) {
        int errorCode = SetEIMIP(new WsWIFFLEWideString(uid), new WsWIFFLEWideString(ip));
        return errorCode;
    }
    
    /**
     * One uid goes out; on success three wide strings come back, in the order ip, site, hostname.
     */
    public int GetDatabaseIndexNames(WsWIFFLEWideString uid,
        WsWIFFLEWideString ipIndexFilename,
        WsWIFFLEWideString siteIndexFilename,
        WsWIFFLEWideString hostnameIndexFilename
    ) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetDatabaseIndexNames1");
            uid.AddToMessage(message);
            WsWIFFLEMessage response = Send(message); 
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // The three reads follow the reply's order, so passing the holders in a different
                // argument order would put each filename into the wrong variable.
                ipIndexFilename.GetFromMessage(response);
                siteIndexFilename.GetFromMessage(response);
                hostnameIndexFilename.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return WIFFLE_ERROR;
            }
        }
    }

    /**
     * Only uid is converted; the three filename holders are passed through unchanged so they can
     * receive the results.
     */
    public int GetDatabaseIndexNames(String uid,
        WsWIFFLEWideString ipIndexFilename,
        WsWIFFLEWideString siteIndexFilename,
        WsWIFFLEWideString hostnameIndexFilename
    ) {
        int errorCode = GetDatabaseIndexNames(new WsWIFFLEWideString(uid), ipIndexFilename,
        siteIndexFilename, hostnameIndexFilename);
        return errorCode;
    }

    /**
     * Writes uid and then the three filenames in the same ip, site, hostname order that
     * GetDatabaseIndexNames reads them in.
     */
    public int SetDatabaseIndexNames(WsWIFFLEWideString uid,
        WsWIFFLEWideString ipIndexFilename,
        WsWIFFLEWideString siteIndexFilename,
        WsWIFFLEWideString hostnameIndexFilename
    ) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetDatabaseIndexNames1");
            uid.AddToMessage(message);
            ipIndexFilename.AddToMessage(message);
            siteIndexFilename.AddToMessage(message);
            hostnameIndexFilename.AddToMessage(message);
            WsWIFFLEMessage response = Send(message); 
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return WIFFLE_ERROR;
            }
        }
    }

    public int SetDatabaseIndexNames(String uid,
        String ipIndexFilename,
        String siteIndexFilename,
        String hostnameIndexFilename
    ) {
        int errorCode = SetDatabaseIndexNames(new WsWIFFLEWideString(uid), new WsWIFFLEWideString(ipIndexFilename),
        new WsWIFFLEWideString(siteIndexFilename), new WsWIFFLEWideString(hostnameIndexFilename));
        return errorCode;
    }
    
    /**
     * Unlike the uid-based operations, this request carries no uid, only the operation name and
     * the single value.
     */
    public int SetBWOAvailBandwidth(WsWIFFLEUnsignedInteger value) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetBWOAvailBandwidth1");
            value.AddToMessage(message);
            WsWIFFLEMessage response = Send(message); 
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return WIFFLE_ERROR;
            }
        }
    }

    /**
     * For example, SetBWOAvailBandwidth(5000) wraps 5000 and sends a request of
     * "SetBWOAvailBandwidth1" followed by 5000, then returns the status from the reply.
     */
    public int SetBWOAvailBandwidth(long value) {
        int errorCode = SetBWOAvailBandwidth(new WsWIFFLEUnsignedInteger(value));
        return errorCode;
    }

    /**
     * The request holds only the operation name; on success one unsigned integer is read into the
     * caller's holder, and on any other status the holder keeps its previous value.
     */
    public int GetBWOAvailBandwidth(WsWIFFLEUnsignedInteger value) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetBWOAvailBandwidth1");
            WsWIFFLEMessage response = Send(message); 
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                value.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return WIFFLE_ERROR;
            }
        }
    }

    /**
     * Writes all five settings fields as one block, so a caller that wants to change only one
     * field has to fill in the other four as well.
     */
    public int SetBWOSettings(WsBWOSettings_wt config) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetBWOSettings1");
            config.AddToMessage(message);
            WsWIFFLEMessage response = Send(message); 
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return WIFFLE_ERROR;
            }
        }
    }

    /**
     * Sends only the operation name; the caller passes in the settings object that will be filled.
     */
    public int GetBWOSettings(WsBWOSettings_wt config) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetBWOSettings1");
            WsWIFFLEMessage response = Send(message); 
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // All five fields are read in the order WsBWOSettings_wt defines, so the reply
                // must hold exactly five unsigned integers after the status.
                config.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            } else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
                return WIFFLE_ERROR;
            }
        }
    }
}
