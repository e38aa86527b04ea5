/*
 * Context backed by a HashMap of entries and a MessagesInstallerImpl message list. Every
 * addMessage overload forwards to the message list, and success or failure is decided by that
 * list, not by the stored entries. String varargs are turned into maps keyed by position before
 * forwarding. setSuccessOnWarnings both records the flag and switches the message list's warning
 * handling.
 */
package com.welrizo.config.info.context;

import com.welrizo.config.info.message.Message;
import com.welrizo.config.info.message.MessagesInstallerImpl;
import com.welrizo.config.info.message.MessagesList;
import com.welrizo.config.info.severity.SeverityType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InstallerContext implements Context {

    /**
     * Arbitrary keyed entries; detectors keep their merged Properties here under "properties".
     */
    private Map<Object, Object> context;
    
    private MessagesList messages;
    
    private boolean successOnWarnings;
    
    public InstallerContext() {
        context = new HashMap<Object, Object>();
        messages = new MessagesInstallerImpl();
        successOnWarnings = false;
    }
    
    public Message addMessage(String resourceBundleCode) {
        return messages.addMessage(resourceBundleCode);
    }

    public Message addMessage(String resourceBundleCode, Map<String, Object> params) {
        return messages.addMessage(resourceBundleCode, params);
    }

    public Message addMessage(String resourceBundleCode, String... params) {
        Map<String, Object> map = stringArrayToParamsMap(params);        
        return addMessage(resourceBundleCode, map);
    }

    public Message addMessage(String resourceBundleCode, SeverityType severity) {
        return messages.addMessage(resourceBundleCode, severity);
    }

    public Message addMessage(String resourceBundleCode, SeverityType severity, Map<String, Object> params) {
        return messages.addMessage(resourceBundleCode, severity, params);
    }

    public Message addMessage(String resourceBundleCode, SeverityType severity, String... params) {
        Map<String, Object> paramsMap = stringArrayToParamsMap(params);
        return addMessage(resourceBundleCode, severity, paramsMap);
    }

    /**
     * Only messages are dropped; stored entries remain.
     */
    public void clearMessages() {
        messages.reset();
    }

    /**
     * Always returns null; no locale is held.
     */
    public Locale getLocale() {
        return null;
    }

    public MessagesList getMessages() {
        return messages;
    }

    public boolean getSuccessOnWarnings() {
        return successOnWarnings;
    }

    public Object getValue(Object key) {
        return context.get(key);
    }

    public boolean isFailed() {
        return messages.isFailed();
    }

    public boolean isSuccess() {
        return messages.isSuccess();
    }

    public void putEntry(Object key, Object value) {
        context.put(key, value); 
    }

    /**
     * Clears messages and entries; the successOnWarnings flag keeps its value.
     */
    public void reset() {
        clearMessages();
        context.clear();
    }

    /**
     * isSuccess asks the message list, so the flag must also be pushed to it; otherwise warnings
     * would be judged by the old setting.
     */
    public void setSuccessOnWarnings(boolean successOnWarnings) {
        this.successOnWarnings = successOnWarnings;
        if (this.successOnWarnings){
            messages.allowWarnings();
        } else {
            messages.disallowWarnings();
        }
    }
    
    /**
     * Null or empty input returns null rather than an empty map; e.g. ("a", "b") gives {"0"="a",
     * "1"="b"}.
     */
    private Map<String, Object> stringArrayToParamsMap(String... params){
        Map<String, Object> map = null;
        if (params != null && params.length > 0){
            int length = params.length;
            map = new HashMap<String, Object>(length);
            for (int i = 0; i < length; i++) {
                map.put(String.valueOf(i), params[i]);
            }
        }
        return map;
    }

}
