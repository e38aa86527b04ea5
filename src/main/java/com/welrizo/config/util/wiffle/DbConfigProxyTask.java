package com.welrizo.config.util.wiffle;

import com.welrizo.shared.WIFFLE.Proxies.WsDbTransferConfigurationProxy;

/**
 * <p>
 * This is the template class for all DbConfigProxyTasks.
 * A task runs a call against a WsDbTransferConfigurationProxy and keeps
 * its result and whether an error occurred.
 *<p>
 * {@link DbConfigProxyFactory}  is a class that contains static methods to  give you working Runnables.
 *
 */

public abstract class DbConfigProxyTask implements Runnable {

    private boolean error = false;
    private Object result = null;
    private WsDbTransferConfigurationProxy dbConfig;
    private String eimServerUID;

    @Override
    public abstract void run();


    public void setDbConfigProxy(WsDbTransferConfigurationProxy dbConfig){
        this.dbConfig = dbConfig;
    }

    public WsDbTransferConfigurationProxy getDbConfigProxy(){
        return dbConfig;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    // Flags the task as having errored.
    public void stopTask() {
        this.error = true;
    }

    public boolean errorOccurred() {
        return error;
    }

    public void setErrorOccurred(boolean status) {
        error = status;
    }

    public void setEIMServerUID(String eimServerUID) {
        this.eimServerUID = eimServerUID;
    }

    public String getEIMServerUID() {
        return eimServerUID;
    }

}
