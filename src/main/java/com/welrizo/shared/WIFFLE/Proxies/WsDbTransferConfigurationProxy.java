/*
 * Turns each transfer and download-configuration operation into a request message, sends it
 * through the inherited Send, and hands back a status code plus any result. Every remote method
 * follows one path: build a WsWIFFLEMessage, add the operation name as a string, append each
 * argument's AddToMessage output, call Send, read an int status, and on success let a
 * caller-supplied output object consume the rest with GetFromMessage. The nested _wt types are the
 * structured arguments and results, and each writes and reads its fields in one fixed order.
 * Failures become WIFFLE_INTERRUPTED or WIFFLE_ERROR, or a RuntimeException when
 * WsWIFFLEController asks for thrown errors.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEPassword;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedByte;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;

/**
 * Keeps no fields of its own beyond what the base class holds for the service name and endpoint
 * given at construction. Every operation builds a fresh message, so calls do not share request
 * buffers.
 */
public class WsDbTransferConfigurationProxy extends WsWIFFLEServiceProxy {
    /**
     * Three unsigned-integer values that travel as one unit, written and read in the order
     * version, size, fileType. It is nested inside WsDbTransferInfoNotify_wt, and it is the result
     * of GetDbTransferInfo and the argument of SetDbTransferInfo.
     */
    public static class WsDbTransferInfo_wt implements WsWIFFLECustomType {
		public WsWIFFLEUnsignedInteger version;
		public WsWIFFLEUnsignedInteger size;
		public WsWIFFLEUnsignedInteger fileType;
		
		/**
		 * Every field is allocated up front, so a new instance can be filled by GetFromMessage or
		 * sent by AddToMessage without null checks. The unsigned integers surface through the
		 * accessors as Java long.
		 */
		public WsDbTransferInfo_wt() {
			version = new WsWIFFLEUnsignedInteger();
			size = new WsWIFFLEUnsignedInteger();
			fileType = new WsWIFFLEUnsignedInteger();
		}

        public long GetVersion() { return version.getValue(); }
        public void SetVersion(long value) { version.setValue(value); }
        public long GetSize() { return size.getValue(); }
        public void SetSize(long value) { size.setValue(value); }
        public long GetFileType() { return fileType.getValue(); }
        public void SetFileType(long value) { fileType.setValue(value); }

        /**
         * Appends the three values in declaration order, and GetFromMessage reads them back in
         * that same order. If one method is reordered without the other, every value shifts into
         * the wrong field; for example, size would be read as version.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            version.AddToMessage(message);
            size.AddToMessage(message);
            fileType.AddToMessage(message);
        }

        /**
         * Consumes the next three values from the response into the existing field objects rather
         * than replacing them, so references held to version, size or fileType see the new values.
         * An IOException from any field stops reading partway: earlier fields are already updated
         * and later ones are unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            version.GetFromMessage(response);
            size.GetFromMessage(response);
            fileType.GetFromMessage(response);
        }
    }

    /**
     * A uid string paired with an unsigned-integer mode, serialized uid first. No proxy method in
     * this class takes or returns it; its wire behavior is only the pair of methods below.
     */
    public static class WsDbTransferDownloadNotify_wt implements WsWIFFLECustomType {
		public WsWIFFLEWideString uid;
		public WsWIFFLEUnsignedInteger mode;
		
		public WsDbTransferDownloadNotify_wt() {
			uid = new WsWIFFLEWideString();
			mode = new WsWIFFLEUnsignedInteger();
		}

        public String GetUid() { return uid.getValue(); }
        public void SetUid(String value) { uid.setValue(value); }
        public long GetMode() { return mode.getValue(); }
        public void SetMode(long value) { mode.setValue(value); }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            uid.AddToMessage(message);
            mode.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            uid.GetFromMessage(response);
            mode.GetFromMessage(response);
        }
    }

    /**
     * A uid followed by a complete WsDbTransferInfo_wt. On the wire this is the uid and then
     * version, size and fileType, four values in all.
     */
    public static class WsDbTransferInfoNotify_wt implements WsWIFFLECustomType {
		public WsWIFFLEWideString uid;
		public WsDbTransferInfo_wt info;
		
		public WsDbTransferInfoNotify_wt() {
			uid = new WsWIFFLEWideString();
			info = new WsDbTransferInfo_wt();
		}

        public String GetUid() { return uid.getValue(); }
        public void SetUid(String value) { uid.setValue(value); }
        /**
         * Returns the live nested object, not a copy, so changes made through it are what the next
         * AddToMessage sends.
         */
        public WsDbTransferInfo_wt GetInfo() { return info; }
        /**
         * Replaces the nested reference. Passing null makes later AddToMessage or GetFromMessage
         * calls on this object throw NullPointerException.
         */
        public void SetInfo(WsDbTransferInfo_wt value) { info = value; }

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
     * Uses the same uid-then-value layout as the download notify type, here carrying a state
     * number. It is the same pair that GetState and SetState pass as separate arguments.
     */
    public static class WsDbTransferStateNotify_wt implements WsWIFFLECustomType {
		public WsWIFFLEWideString uid;
		public WsWIFFLEUnsignedInteger state;
		
		public WsDbTransferStateNotify_wt() {
			uid = new WsWIFFLEWideString();
			state = new WsWIFFLEUnsignedInteger();
		}

        public String GetUid() { return uid.getValue(); }
        public void SetUid(String value) { uid.setValue(value); }
        public long GetState() { return state.getValue(); }
        public void SetState(long value) { state.setValue(value); }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            uid.AddToMessage(message);
            state.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            uid.GetFromMessage(response);
            state.GetFromMessage(response);
        }
    }

    /**
     * A uid followed by an unsigned-integer status, the same pair that GetStatus and SetStatus
     * exchange separately.
     */
    public static class WsDbTransferStatusNotify_wt implements WsWIFFLECustomType {
		public WsWIFFLEWideString uid;
		public WsWIFFLEUnsignedInteger status;
		
		public WsDbTransferStatusNotify_wt() {
			uid = new WsWIFFLEWideString();
			status = new WsWIFFLEUnsignedInteger();
		}

        public String GetUid() { return uid.getValue(); }
        public void SetUid(String value) { uid.setValue(value); }
        public long GetStatus() { return status.getValue(); }
        public void SetStatus(long value) { status.setValue(value); }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            uid.AddToMessage(message);
            status.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            uid.GetFromMessage(response);
            status.GetFromMessage(response);
        }
    }

    /**
     * A uid followed by an unsigned-integer byte count, the same pair that GetBytesDownloaded and
     * SetBytesDownloaded pass as separate arguments.
     */
    public static class WsDbTransferBytesNotify_wt implements WsWIFFLECustomType {
		public WsWIFFLEWideString uid;
		public WsWIFFLEUnsignedInteger bytes;
		
		public WsDbTransferBytesNotify_wt() {
			uid = new WsWIFFLEWideString();
			bytes = new WsWIFFLEUnsignedInteger();
		}

        public String GetUid() { return uid.getValue(); }
        public void SetUid(String value) { uid.setValue(value); }
        public long GetBytes() { return bytes.getValue(); }
        public void SetBytes(long value) { bytes.setValue(value); }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            uid.AddToMessage(message);
            bytes.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            uid.GetFromMessage(response);
            bytes.GetFromMessage(response);
        }
    }

    /**
     * Schedule, credentials and proxy settings, written and read as nine values in declaration
     * order from days to rtuEnabled. It is the sole payload of GetDownloadConfig and
     * SetDownloadConfig, neither of which carries a uid.
     */
    public static class DownloadConfig_wt implements WsWIFFLECustomType {
		public WsWIFFLEUnsignedByte days;
		public WsWIFFLEUnsignedByte startHour;
		public WsWIFFLEUnsignedByte endHour;
		public WsWIFFLEWideString authUsername;
		public WsWIFFLEPassword authPassword;
		public WsWIFFLEWideString authCharset;
		public WsWIFFLEWideString httpProxy;
		public WsWIFFLEUnsignedShort httpProxyPort;
		public WsWIFFLEBoolean rtuEnabled;
		
		/**
		 * Allocates all nine field objects, so a blank instance can be passed straight to
		 * GetDownloadConfig as the output holder.
		 */
		public DownloadConfig_wt() {
			days = new WsWIFFLEUnsignedByte();
			startHour = new WsWIFFLEUnsignedByte();
			endHour = new WsWIFFLEUnsignedByte();
			authUsername = new WsWIFFLEWideString();
			authPassword = new WsWIFFLEPassword();
			authCharset = new WsWIFFLEWideString();
			httpProxy = new WsWIFFLEWideString();
			httpProxyPort = new WsWIFFLEUnsignedShort();
			rtuEnabled = new WsWIFFLEBoolean();
		}

        /**
         * The accessors widen the unsigned wire types: the byte fields come back as short and the
         * port as int, following what each field's getValue returns.
         */
        public short GetDays() { return days.getValue(); }
        public void SetDays(short value) { days.setValue(value); }
        public short GetStartHour() { return startHour.getValue(); }
        public void SetStartHour(short value) { startHour.setValue(value); }
        public short GetEndHour() { return endHour.getValue(); }
        public void SetEndHour(short value) { endHour.setValue(value); }
        public String GetAuthUsername() { return authUsername.getValue(); }
        public void SetAuthUsername(String value) { authUsername.setValue(value); }
        /**
         * The password is handed out as its field object rather than as a String. Changes made to
         * the returned object are what AddToMessage later writes.
         */
        public WsWIFFLEPassword GetAuthPassword() { return authPassword; }
        /**
         * Swaps the object reference instead of copying a value into the existing field, unlike
         * the other setters. A caller who keeps the passed object can therefore still change what
         * gets sent.
         */
        public void SetAuthPassword(WsWIFFLEPassword value) { authPassword = value; }
        public String GetAuthCharset() { return authCharset.getValue(); }
        public void SetAuthCharset(String value) { authCharset.setValue(value); }
        public String GetHttpProxy() { return httpProxy.getValue(); }
        public void SetHttpProxy(String value) { httpProxy.setValue(value); }
        public int GetHttpProxyPort() { return httpProxyPort.getValue(); }
        public void SetHttpProxyPort(int value) { httpProxyPort.setValue(value); }
        public boolean GetRtuEnabled() { return rtuEnabled.getValue(); }
        public void SetRtuEnabled(boolean value) { rtuEnabled.setValue(value); }

        /**
         * The order here is the wire layout. Any change must be made identically in
         * GetFromMessage, or every value after the change point lands in the wrong field; for
         * instance, a string would be read where the port is expected.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            days.AddToMessage(message);
            startHour.AddToMessage(message);
            endHour.AddToMessage(message);
            authUsername.AddToMessage(message);
            authPassword.AddToMessage(message);
            authCharset.AddToMessage(message);
            httpProxy.AddToMessage(message);
            httpProxyPort.AddToMessage(message);
            rtuEnabled.AddToMessage(message);
        }

        /**
         * Fills the existing field objects in the same nine-step order. If a read fails partway,
         * the fields before the failure hold new values and the rest keep their old ones. The
         * IOException then reaches the calling proxy method, which returns WIFFLE_ERROR or
         * rethrows.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            days.GetFromMessage(response);
            startHour.GetFromMessage(response);
            endHour.GetFromMessage(response);
            authUsername.GetFromMessage(response);
            authPassword.GetFromMessage(response);
            authCharset.GetFromMessage(response);
            httpProxy.GetFromMessage(response);
            httpProxyPort.GetFromMessage(response);
            rtuEnabled.GetFromMessage(response);
        }
    }

    /**
     * Three unsigned-integer values, lastSuccessful, lastAttempt and lastEmailWarning, sent and
     * read in that order. It is tied to a uid only through the arguments of GetDbDownloadTimes and
     * SetDbDownloadTimes, not by a field of its own.
     */
    public static class WsDbDownloadTimes_wt implements WsWIFFLECustomType {
		public WsWIFFLEUnsignedInteger lastSuccessful;
		public WsWIFFLEUnsignedInteger lastAttempt;
		public WsWIFFLEUnsignedInteger lastEmailWarning;
		
		public WsDbDownloadTimes_wt() {
			lastSuccessful = new WsWIFFLEUnsignedInteger();
			lastAttempt = new WsWIFFLEUnsignedInteger();
			lastEmailWarning = new WsWIFFLEUnsignedInteger();
		}

        public long GetLastSuccessful() { return lastSuccessful.getValue(); }
        public void SetLastSuccessful(long value) { lastSuccessful.setValue(value); }
        public long GetLastAttempt() { return lastAttempt.getValue(); }
        public void SetLastAttempt(long value) { lastAttempt.setValue(value); }
        public long GetLastEmailWarning() { return lastEmailWarning.getValue(); }
        public void SetLastEmailWarning(long value) { lastEmailWarning.setValue(value); }

        /**
         * This order must match GetFromMessage below, as with the other _wt types.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            lastSuccessful.AddToMessage(message);
            lastAttempt.AddToMessage(message);
            lastEmailWarning.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            lastSuccessful.GetFromMessage(response);
            lastAttempt.GetFromMessage(response);
            lastEmailWarning.GetFromMessage(response);
        }
    }

    
    /**
     * Both constructors hand the base class the same service name. They differ only in whether it
     * receives a config service proxy or a ready object address.
     */
    public WsDbTransferConfigurationProxy(WsConfigServiceProxy configProxy) {
        super("WsDbTransferConfiguration",configProxy);
    }
    
    /**
     * Takes an object address in place of the config proxy; the service name passed on is
     * identical.
     */
    public WsDbTransferConfigurationProxy(WsWIFFLEObjectAddress address) {
        super("WsDbTransferConfiguration",address);
    }

    /**
     * Returns a constant that does not depend on the connected service and is not sent in any
     * message built here.
     */
    public int GetProxyVersion() {
        return 3;
    }

        /**
         * Sends the operation name and the uid, and returns the service's status code unchanged.
         * There is no result payload to read.
         */
        public int StartDownload( WsWIFFLEWideString uid) {
    	// Read once before the try, so the error mode in force when the call starts decides how
    	// any failure in this call is reported, even if the mode changes while Send is waiting.
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The operation name is the first parameter, ahead of any arguments, in every request
            // this class builds.
            message.AddStringParameter("StartDownload1");
            uid.AddToMessage(message);

            // Send hands back the response message, whose first parameter is the status code read
            // next.
            WsWIFFLEMessage response = Send(message);
            // The status is read before anything else, since any result values in the response
            // come after it.
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            // Reached only when throwing is off; the interrupted request's response is never read.
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            // Printed only in the non-throwing mode, because otherwise the exception has already
            // been wrapped and thrown. The caller then sees just WIFFLE_ERROR.
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    /**
     * Wraps the plain string and delegates, so the behavior, status codes and exceptions are those
     * of the wide-string overload.
     */
    public int StartDownload( String uid) {
        return StartDownload(new WsWIFFLEWideString(uid));
    }


        /**
         * Same request shape as StartDownload with a different operation name: name and uid out, a
         * status code back and nothing more.
         */
        public int StopDownload( WsWIFFLEWideString uid) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("StopDownload1");
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    public int StopDownload( String uid) {
        return StopDownload(new WsWIFFLEWideString(uid));
    }


        /**
         * The result is delivered through info, which must be a caller-owned instance. Its fields
         * are overwritten only when the status equals WIFFLE_SUCCESS.
         */
        public int GetDbTransferInfo( WsWIFFLEWideString uid, WsDbTransferInfo_wt info) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetDbTransferInfo1");
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            // On any other status the response is not read further, so info keeps its previous
            // contents. For example, if info.GetSize() returned 512 before a failed call, it still
            // returns 512 after it.
            if (error == WIFFLE_SUCCESS) {
                info.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    /**
     * The info object is passed through unchanged, so the caller reads results from the same
     * instance it supplied.
     */
    public int GetDbTransferInfo( String uid, WsDbTransferInfo_wt info) {
        return GetDbTransferInfo(new WsWIFFLEWideString(uid),info);
    }


        /**
         * The request is the name followed by four values: uid, version, size and fileType.
         */
        public int SetDbTransferInfo( WsWIFFLEWideString uid, WsDbTransferInfo_wt info) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetDbTransferInfo1");
            uid.AddToMessage(message);
            info.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    public int SetDbTransferInfo( String uid, WsDbTransferInfo_wt info) {
        return SetDbTransferInfo(new WsWIFFLEWideString(uid),info);
    }


        /**
         * The caller supplies the holder. On success its value is replaced by the state from the
         * response; otherwise it is left alone.
         */
        public int GetState( WsWIFFLEWideString uid, WsWIFFLEUnsignedInteger state) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetState1");
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                state.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    public int GetState( String uid, WsWIFFLEUnsignedInteger state) {
        return GetState(new WsWIFFLEWideString(uid),state);
    }


        /**
         * Writes the uid and then the state value. The holder is only read here, never modified.
         */
        public int SetState( WsWIFFLEWideString uid, WsWIFFLEUnsignedInteger state) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetState1");
            uid.AddToMessage(message);
            state.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    /**
     * Takes a raw long and boxes it into a fresh unsigned-integer holder. GetState has no long
     * overload because a getter needs a caller-visible holder to write into.
     */
    public int SetState( String uid, long state) {
        return SetState(new WsWIFFLEWideString(uid), new WsWIFFLEUnsignedInteger(state));
    }


        /**
         * Output works as in GetState: status is filled only on success, so check the returned
         * code before reading it.
         */
        public int GetStatus( WsWIFFLEWideString uid, WsWIFFLEUnsignedInteger status) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetStatus1");
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                status.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    public int GetStatus( String uid, WsWIFFLEUnsignedInteger status) {
        return GetStatus(new WsWIFFLEWideString(uid),status);
    }


        /**
         * Sends the uid and then the status value. The returned int is the service's status code
         * for the update, not the status value just sent.
         */
        public int SetStatus( WsWIFFLEWideString uid, WsWIFFLEUnsignedInteger status) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetStatus1");
            uid.AddToMessage(message);
            status.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    /**
     * Boxes the long the same way as SetState(String, long).
     */
    public int SetStatus( String uid, long status) {
        return SetStatus(new WsWIFFLEWideString(uid), new WsWIFFLEUnsignedInteger(status));
    }


        /**
         * The byte count comes back through the holder only on success. After a failed call the
         * holder keeps its earlier count, so reading it without checking the code returns that
         * older figure.
         */
        public int GetBytesDownloaded( WsWIFFLEWideString uid, WsWIFFLEUnsignedInteger bytes) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetBytesDownloaded1");
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                bytes.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    public int GetBytesDownloaded( String uid, WsWIFFLEUnsignedInteger bytes) {
        return GetBytesDownloaded(new WsWIFFLEWideString(uid),bytes);
    }


        /**
         * The request is the name, the uid and the count.
         */
        public int SetBytesDownloaded( WsWIFFLEWideString uid, WsWIFFLEUnsignedInteger bytes) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetBytesDownloaded1");
            uid.AddToMessage(message);
            bytes.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    /**
     * Boxes the count into a new holder and delegates.
     */
    public int SetBytesDownloaded( String uid, long bytes) {
        return SetBytesDownloaded(new WsWIFFLEWideString(uid), new WsWIFFLEUnsignedInteger(bytes));
    }


        /**
         * No uid is sent, so the request is just the operation name. On success all nine config
         * fields are read in DownloadConfig_wt's order. A null config fails only when the status
         * is success, as a NullPointerException reported like any other exception.
         */
        public int GetDownloadConfig( DownloadConfig_wt config) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetDownloadConfig1");

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                config.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


        /**
         * Sends the whole configuration, password object included, in one request. To change one
         * field, a caller must also send all the others, for example by filling config through
         * GetDownloadConfig and then editing it.
         */
        public int SetDownloadConfig( DownloadConfig_wt config) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetDownloadConfig1");
            config.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


        /**
         * Fills the caller's wide-string holder with the server value on success. There is no
         * String overload because the result needs a holder.
         */
        public int GetPrimaryDownloadServer( WsWIFFLEWideString downloadServer) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetPrimaryDownloadServer1");

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                downloadServer.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


        /**
         * Writes the server string as the only argument after the name.
         */
        public int SetPrimaryDownloadServer( WsWIFFLEWideString downloadServer) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetPrimaryDownloadServer1");
            downloadServer.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    /**
     * The String form wraps the value and delegates.
     */
    public int SetPrimaryDownloadServer( String downloadServer) {
        return SetPrimaryDownloadServer(new WsWIFFLEWideString(downloadServer));
    }


        /**
         * Mirrors GetPrimaryDownloadServer with its own operation name, so the two servers are
         * read in separate requests and one can succeed while the other fails.
         */
        public int GetSecondaryDownloadServer( WsWIFFLEWideString downloadServer) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetSecondaryDownloadServer1");

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                downloadServer.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


        /**
         * Same single-string request as the primary setter.
         */
        public int SetSecondaryDownloadServer( WsWIFFLEWideString downloadServer) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetSecondaryDownloadServer1");
            downloadServer.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    public int SetSecondaryDownloadServer( String downloadServer) {
        return SetSecondaryDownloadServer(new WsWIFFLEWideString(downloadServer));
    }


        /**
         * Follows the output-holder pattern: downloadFile is changed only when the status is
         * success.
         */
        public int GetDownloadFile( WsWIFFLEWideString downloadFile) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetDownloadFile1");

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                downloadFile.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


        /**
         * Sends the file string as the sole argument.
         */
        public int SetDownloadFile( WsWIFFLEWideString downloadFile) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetDownloadFile1");
            downloadFile.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    public int SetDownloadFile( String downloadFile) {
        return SetDownloadFile(new WsWIFFLEWideString(downloadFile));
    }


        /**
         * Sends one unsigned-integer interval with no uid.
         */
        public int SetRTUInterval( WsWIFFLEUnsignedInteger interval) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetRTUInterval1");
            interval.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    /**
     * Boxes the long into a new holder and delegates.
     */
    public int SetRTUInterval( long interval) {
        return SetRTUInterval(new WsWIFFLEUnsignedInteger(interval));
    }


        /**
         * Reads the interval back into the caller's holder on success. Like SetRTUInterval, it
         * sends no uid.
         */
        public int GetRTUInterval( WsWIFFLEUnsignedInteger interval) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetRTUInterval1");

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                interval.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


        /**
         * The request is the name plus the uid. On success, times reads three values in its
         * declared order.
         */
        public int GetDbDownloadTimes( WsWIFFLEWideString uid, WsDbDownloadTimes_wt times) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetDbDownloadTimes1");
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            // A non-success status leaves all three times as they were; for example, a lastAttempt
            // of 100 before a failed call stays 100.
            if (error == WIFFLE_SUCCESS) {
                times.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


        /**
         * Wraps the string uid and passes the same times instance through.
         */
        public int GetDbDownloadTimes( String uid, WsDbDownloadTimes_wt times) {
        return GetDbDownloadTimes(new WsWIFFLEWideString(uid), times);
    }


        /**
         * Sends the uid and then the three times, four values after the operation name.
         */
        public int SetDbDownloadTimes( WsWIFFLEWideString uid, WsDbDownloadTimes_wt times) {
    	boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
        	WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetDbDownloadTimes1");
            uid.AddToMessage(message);
            times.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS || true) {
            }
            return error;
        } catch (InterruptedException ie) {
        	if (throwErrors)
        		throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
        	if (throwErrors)
        		throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }


    /**
     * Delegates after wrapping the uid; times is sent as given.
     */
    public int SetDbDownloadTimes( String uid, WsDbDownloadTimes_wt times) {
        return SetDbDownloadTimes(new WsWIFFLEWideString(uid),times);
    }


}
