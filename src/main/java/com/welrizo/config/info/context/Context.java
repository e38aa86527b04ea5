package com.welrizo.config.info.context;

import com.welrizo.config.info.message.Message;
import com.welrizo.config.info.message.MessagesList;
import com.welrizo.config.info.severity.SeverityType;

import java.util.Locale;
import java.util.Map;

public interface Context {

    void putEntry(Object key, Object value);
    
    Object getValue(Object key);
    
    MessagesList getMessages();
    
    /**
     * The code is a resource bundle key rather than display text; the severity then depends on the
     * implementation.
     */
    Message addMessage(String resourceBundleCode);
    
    /**
     * Map keys name the message parameters.
     */
    Message addMessage(String resourceBundleCode, Map<String, Object> params);
    
    /**
     * Positional parameters; implementations may turn them into a map keyed "0", "1", and so on.
     */
    Message addMessage(String resourceBundleCode, String... params);
    
    Message addMessage(String resourceBundleCode, SeverityType severity);
    
    Message addMessage(String resourceBundleCode, SeverityType severity, Map<String, Object> params);
    
    Message addMessage(String resourceBundleCode, SeverityType severity, String... params);
    
    Locale getLocale();
    
    /**
     * isFailed and isSuccess are both exposed, so callers should not assume one is the negation of
     * the other.
     */
    boolean isFailed();
    
    boolean isSuccess();
    
    void clearMessages();
    
    boolean getSuccessOnWarnings();
    
    /**
     * Set this flag to true (default = false) if you want to set success=true in case 
     * if partner detector has returned any messages with SeverityType.WARNING.
     */
    void setSuccessOnWarnings(boolean successOnWarnings);
    
    /**
     * Clears both the messages and every stored entry.
     */
    void reset();
    
}
