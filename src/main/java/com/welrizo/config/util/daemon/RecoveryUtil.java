/*
 * Sets a Windows service's failure actions through the native ChangeServiceConfig2 call, so the
 * service is restarted after its first failure. The constructor prepares the native-call layer. If
 * that throws, it records the error, and changeRecoveryFirstFailure rethrows it wrapped without
 * touching native code. Two inner classes mirror the native failure-actions and action structures
 * passed by pointer. The native call's return code is kept so callers can read it after a failure.
 */
package com.welrizo.config.util.daemon;

import com.jniwrapper.Bool;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Str;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.FunctionName;
import com.jniwrapper.win32.service.Service;
import com.jniwrapper.win32.service.ServiceManager;
import com.jniwrapper.win32.system.AdvApi32;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.misc.JNIWrapperUtil;

public class RecoveryUtil {

    /**
     * Set only by the constructor; once true, every recovery call fails at once with the saved
     * exception.
     */
    private boolean inErrorState;
    private Exception exception;
    /**
     * Holds the value returned by the last native invoke and stays readable through getLastError
     * after an exception.
     */
    private long lastError;

    public void setLastError(long le) {
        this.lastError = le;
    }

    public long getLastError() {
        return lastError;
    }

    public RecoveryUtil() {

        try {
            JNIWrapperUtil.setUp();

        } catch (Throwable e) {
            // Throwable is caught so setup errors are stored for later rather than escaping the
            // constructor.
            exception = new Exception(e);
            this.inErrorState = true;
        }
    }

    /**
     * Mirrors the native failure-actions structure: reset period, reboot message and command
     * string pointers, action count, and a pointer to the action array.
     */
    private class _SERVICE_FAILURE_ACTIONS extends Structure {

        public UInt32 dwResetPeriod = new UInt32(); //DWORD //In seconds.
        public Str lpRebootMsg = new Str(); //LPTSTR
        public Str lpCommand = new Str(); //LPTSTR
        public UInt32 cActions = new UInt32(); //DWORD num actions, since next is pointer to array.
        public Pointer pSC_ACTION = null; //SC_ACTION*

        public _SERVICE_FAILURE_ACTIONS() {
            Parameter[] arr = new Parameter[2];
            // Two actions are built: a restart after 60000 milliseconds for the first failure,
            // then a default action whose type stays 0 (SC_ACTION_NONE) for later ones.
            arr[0] = new _SC_ACTION(_SC_ACTION.SC_ACTION_RESTART, 60000);
            arr[1] = new _SC_ACTION();

            // cActions must equal the array length, because the native side reads that many
            // entries through the pointer.
            cActions.setValue(arr.length);
            pSC_ACTION = new Pointer(new ComplexArray(arr));
            this.init(new Parameter[]{
                        dwResetPeriod, // In seconds.
                        new Pointer(lpRebootMsg),
                        new Pointer(lpCommand), cActions, pSC_ACTION}, (short) 8);
        }
    } // _SERVICE_FAILURE_ACTIONS

    private class _SC_ACTION extends Structure {

        final static int SC_ACTION_NONE = 0;
        final static int SC_ACTION_RESTART = 1;
        /**
         * Type holds one of the SC_ACTION_ constants, and Delay holds the wait in milliseconds
         * before that action.
         */
        public Int Type = new Int(0L);
        public UInt32 Delay = new UInt32();

        public _SC_ACTION() {
            this.init(new Parameter[]{Type, Delay}, (short) 8);
        }

        public _SC_ACTION(int type, int delay) {
            this();
            this.Type.setValue(type);
            this.Delay.setValue(delay);
        }

        /**
         * Returns a new _SC_ACTION whose field values are copied from this one through initFrom,
         * rather than sharing its fields.
         */
        @Override
        public Object clone() {
            _SC_ACTION clone = new _SC_ACTION();
            clone.initFrom(this);
            return clone;
        }
    } // _SC_ACTION

    /**
     *
     * @param serviceName to change
     * @throws WelrizoInstallerException when there's a problem
     * @return true if operation was successful, false otherwise
     */
    public boolean changeRecoveryFirstFailure(String serviceName) throws WelrizoInstallerException {

        boolean ret = false;

        // A setup failure from the constructor surfaces here as an installer exception.
        if (this.inErrorState) {
            throw new WelrizoInstallerException(exception);
        }

        FunctionName fnName = new FunctionName("ChangeServiceConfig2");
        Function changeServiceFailure = AdvApi32.get(fnName);

        ServiceManager servMgr = new ServiceManager();
        Service.AccessRights acc = new Service.AccessRights();
        acc.setAll(true);
        Service service = null;
        try {
            // All access rights are requested; any exception while opening, for example for an
            // unknown name, is reported as service not found.
            service = servMgr.open(serviceName, acc);
        } catch(Exception e) {
            throw new WelrizoInstallerException(serviceName + " service not found", e);
        }
        if (service != null) {
            long value = service.getValue();
            // The raw handle value of the opened service is wrapped as a void pointer to serve as
            // the native service handle argument.
            Pointer.Void hService = new Pointer.Void(value);
            Bool retval = new Bool();

            // info level passed to ChangeServiceConfig2
            int SERVICE_CONFIG_FAILURE_ACTIONS = 2;
            try {
                _SERVICE_FAILURE_ACTIONS newStruct = new _SERVICE_FAILURE_ACTIONS();
                // The code returned by invoke is saved before the boolean result is checked, so a
                // false result carries it into the thrown exception; the catch below wraps that
                // exception again.
                long err = changeServiceFailure.invoke(retval, hService, new UInt32(SERVICE_CONFIG_FAILURE_ACTIONS), new Pointer(newStruct));
                setLastError(err);
                if (false == retval.getValue()) {
                    throw new WelrizoInstallerException(err);
                } else {
                    ret = retval.toBoolean();
                }
            } catch (java.lang.Throwable e) {
                throw new WelrizoInstallerException(e);
            }
            // Reached only when the native call reported success, because every failure above
            // leaves the method by exception.
            service.close();
        }
        return ret;
    }

    /**
     * Manual entry point that applies the restart setting to one hard-coded service name and
     * prints any failure.
     */
    public static void main(String[] args) {

        String serviceName = "WelrizoRtmDb";

        RecoveryUtil recoveryUtil = new RecoveryUtil();

        try {
            recoveryUtil.changeRecoveryFirstFailure(serviceName);
        } catch (WelrizoInstallerException e) {
            e.printStackTrace();
        }
    }
}
