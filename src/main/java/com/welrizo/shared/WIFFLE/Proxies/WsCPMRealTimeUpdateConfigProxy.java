/*
 * Client proxy for the "WsCPMRealTimeUpdateConfig" service that fetches or stores one small
 * settings record: an unsigned-short interval and a boolean flag. GetConfig sends "GetConfig1"
 * and, on WIFFLE_SUCCESS, reads the record into the caller's object. SetConfig sends "SetConfig1"
 * followed by the record and reads back only the status. Both methods choose between throwing and
 * returning a status code from WsWIFFLEController's setting at call time.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;

import java.io.IOException;

/**
 * This is a proxy for the WsCPMRealTimeUpdateConfig service.
 */
public class WsCPMRealTimeUpdateConfigProxy extends WsWIFFLEServiceProxy {

    //
    // CPMRealTimeUpdateConfig
    //

    /**
     * Handles types of CPMRealTimeUpdateConfig.
     */
    public static class CPMRealTimeUpdateConfig_wt implements WsWIFFLECustomType {

        /**
         * Its accessors take and return int, while the value is held in a WsWIFFLEUnsignedShort
         * wrapper.
         */
        public WsWIFFLEUnsignedShort interval = new WsWIFFLEUnsignedShort();
        public WsWIFFLEBoolean rtuEnabled = new WsWIFFLEBoolean();

        public int GetInterval() {
            return interval.getValue();
        }

        public void SetInterval(int interval) {
            this.interval.setValue(interval);
        }

        public boolean GetRtuEnabled() {
            return rtuEnabled.getValue();
        }

        public void SetRtuEnabled(boolean rtuEnabled) {
            this.rtuEnabled.setValue(rtuEnabled);
        }

        /**
         * The interval is written before rtuEnabled, and GetFromMessage reads them in the same
         * order. The pair must stay aligned, because nothing in the message marks which value is
         * which.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            interval.AddToMessage(message);
            rtuEnabled.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            interval.GetFromMessage(response);
            rtuEnabled.GetFromMessage(response);
        }
    }

    /**
     * Constructs the proxy without a config service
     * by using WIFFLE.
     */
    public WsCPMRealTimeUpdateConfigProxy(WsWIFFLEObjectAddress fullAddress) {
        super("WsCPMRealTimeUpdateConfig", fullAddress);
    }

    public WsCPMRealTimeUpdateConfigProxy(WsConfigServiceProxy proxy) {
        super("WsCPMRealTimeUpdateConfig", proxy);
    }

    public int GetProxyVersion() {
        return 1;
    }

    /**
     * GetConfig
     */
    public int GetConfig(CPMRealTimeUpdateConfig_wt outData) {
        // see if we should throw errors
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetConfig1");

            // Sends the message and waits for the response
            WsWIFFLEMessage response = Send(message);

            // Parses the response
            int errorCode = response.GetIntParameter();
            // On success the record follows the status in the response. On failure outData keeps
            // its previous values.
            if(errorCode==WIFFLE_SUCCESS) {

                // Sets up and parses the "outData" parameter
                outData.GetFromMessage(response);

            }

            return errorCode;
        } catch(InterruptedException ie) {
            // If throwing is off, an interrupted wait returns WIFFLE_INTERRUPTED, while any other
            // exception is printed and returns WIFFLE_ERROR.
            if(throwErrors) throw new RuntimeException(ie);      
            return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
        } catch(Exception e) {
            if(throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WsWIFFLEServiceProxy.WIFFLE_ERROR;
        }
    }

    /**
     * SetConfig
     */
    public int SetConfig(CPMRealTimeUpdateConfig_wt inData) {
        // see if we should throw errors
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetConfig1");

            // The record fields follow the operation name, with interval first.
            inData.AddToMessage(message);

            // Sends the message and waits for the response
            WsWIFFLEMessage response = Send(message);

            // Parses the response
            int errorCode = response.GetIntParameter();
            if(errorCode==WIFFLE_SUCCESS) {
            }

            // Only the status is read; any code, success or not, is returned to the caller
            // unchanged.
            return errorCode;
        } catch(InterruptedException ie) {
            if(throwErrors) throw new RuntimeException(ie);      
            return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
        } catch(Exception e) {
            if(throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WsWIFFLEServiceProxy.WIFFLE_ERROR;
        }
    }
}
