/*
 * Builds Runnable tasks that each make one query on a db transfer configuration proxy for a given
 * server UID: bytes downloaded, transfer info, status or state. getTask picks a builder by an
 * integer code, and each builder sets the proxy and UID on an anonymous DbConfigProxyTask. When
 * run, a task clears its error flag, calls Connect, makes the query, and stores the filled output
 * object as its result; callers read getResult and errorOccurred afterwards.
 */
package com.welrizo.config.util.wiffle;

import com.welrizo.shared.WIFFLE.Proxies.WsDbTransferConfigurationProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DbConfigProxyFactory {

    private static DbConfigProxyTask generateGetByteTask(final WsDbTransferConfigurationProxy dbConfig,
            final String eimServerUID) {

        DbConfigProxyTask dbConfigTask = new DbConfigProxyTask() {
            @Override
            public void run() {
                // Clears the flag from any earlier run, so a task object can be run again and
                // report only the latest outcome.
                setErrorOccurred(false);
                try {
                    // If the proxy is null or Connect returns false, nothing is stored: the result
                    // keeps its earlier value (null on a fresh task) and no error is flagged.
                    if (getDbConfigProxy() != null && getDbConfigProxy().Connect()) {
                        WsWIFFLEUnsignedInteger bytes = new WsWIFFLEUnsignedInteger();
                        // The proxy fills the output object passed in, and that object becomes the
                        // result.
                        getDbConfigProxy().GetBytesDownloaded(getEIMServerUID(), bytes);
                        setResult(bytes);
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown by Connect, is logged and shown through
                    // errorOccurred rather than thrown from run.
                    Logger.global.log(Level.SEVERE, "Error occured inside DbConfigThread", e);
                    setErrorOccurred(true);
                }
            }
        };

        // The proxy and UID are stored on the task and read through its getters when run executes,
        // so setting them again before running changes the target.
        dbConfigTask.setDbConfigProxy(dbConfig);

        dbConfigTask.setEIMServerUID(eimServerUID);
        return dbConfigTask;
    }

    private static DbConfigProxyTask generateGetFullSizeTask(final WsDbTransferConfigurationProxy dbConfig,
            final String eimServerUID) {

        DbConfigProxyTask dbConfigTask = new DbConfigProxyTask() {
            @Override
            public void run() {
                setErrorOccurred(false);
                try {
                    if (getDbConfigProxy() != null && getDbConfigProxy().Connect()) {
                        // Result type here is the transfer info struct, not the unsigned integer
                        // the other three tasks return. Callers must cast to match the task type.
                        WsDbTransferConfigurationProxy.WsDbTransferInfo_wt downloadInfo = new WsDbTransferConfigurationProxy.WsDbTransferInfo_wt();
                        getDbConfigProxy().GetDbTransferInfo(getEIMServerUID(), downloadInfo);
                        setResult(downloadInfo);
                    }
                } catch (Exception e) {
                    Logger.global.log(Level.SEVERE, "Error occured inside DbConfigThread", e);
                    setErrorOccurred(true);
                }
            }
        };

        dbConfigTask.setDbConfigProxy(dbConfig);
        dbConfigTask.setEIMServerUID(eimServerUID);
        return dbConfigTask;
    }

    private static DbConfigProxyTask generateGetStatusTask(final WsDbTransferConfigurationProxy dbConfig,
            final String eimServerUID) {

        DbConfigProxyTask dbConfigTask = new DbConfigProxyTask() {
            @Override
            public void run() {
                setErrorOccurred(false);
                try {
                    if (getDbConfigProxy() != null && getDbConfigProxy().Connect()) {
                        WsWIFFLEUnsignedInteger status = new WsWIFFLEUnsignedInteger();
                        getDbConfigProxy().GetStatus(getEIMServerUID(), status);
                        setResult(status);
                    }
                } catch (Exception e) {
                    Logger.global.log(Level.SEVERE, "Error occured inside DbConfigThread", e);
                    setErrorOccurred(true);
                }
            }
        };

        dbConfigTask.setDbConfigProxy(dbConfig);
        dbConfigTask.setEIMServerUID(eimServerUID);
        return dbConfigTask;
    }

    private static DbConfigProxyTask generateGetStateTask(final WsDbTransferConfigurationProxy dbConfig,
            final String eimServerUID) {

        DbConfigProxyTask dbConfigTask = new DbConfigProxyTask() {
            @Override
            public void run() {
                setErrorOccurred(false);
                try {
                    if (getDbConfigProxy() != null && getDbConfigProxy().Connect()) {
                        WsWIFFLEUnsignedInteger state = new WsWIFFLEUnsignedInteger();
                        getDbConfigProxy().GetState(getEIMServerUID(), state);
                        setResult(state);
                    }
                } catch (Exception e) {
                    Logger.global.log(Level.SEVERE, "Error occured inside DbConfigThread", e);
                    setErrorOccurred(true);
                }
            }
        };

        dbConfigTask.setDbConfigProxy(dbConfig);
        dbConfigTask.setEIMServerUID(eimServerUID);
        return dbConfigTask;
    }

    /**
     * Codes accepted by getTask; each picks one of the four builders above.
     */
    public static final int GET_BYTES = 0;
    public static final int GET_FULL_SIZE = 1;
    public static final int GET_STATUS = 2;
    public static final int GET_STATE = 3;

    public static DbConfigProxyTask getTask(int typeOfTask, WsDbTransferConfigurationProxy dbConfig, String eimServerUID) {

        DbConfigProxyTask dbConfigProxyTask = null;
        switch (typeOfTask) {
        case GET_BYTES:
            dbConfigProxyTask = generateGetByteTask(dbConfig, eimServerUID);
            break;

        case GET_FULL_SIZE:
            dbConfigProxyTask = generateGetFullSizeTask(dbConfig, eimServerUID);
            break;

        case GET_STATUS:
            dbConfigProxyTask = generateGetStatusTask(dbConfig, eimServerUID);
            break;

        case GET_STATE:
            dbConfigProxyTask = generateGetStateTask(dbConfig, eimServerUID);
            break;

        default:
            // Unknown codes are only logged; getTask then returns null, so callers must check
            // before running the task.
            Logger.global.log(Level.WARNING, "Unknown task type " + typeOfTask);
            break;
        }
        return dbConfigProxyTask;
    }
}
